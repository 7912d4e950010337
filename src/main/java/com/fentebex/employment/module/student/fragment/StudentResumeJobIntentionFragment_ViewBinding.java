/*
 * Wires a StudentResumeJobIntentionFragment to its inflated layout using ButterKnife. The
 * constructor looks up each required view by id, puts the text views into the fragment's fields
 * and attaches debounced click listeners that call the fragment's handler methods; unbind reverses
 * all of it. Views that carry a listener are also kept in this object's own fields, because unbind
 * needs them to detach the listeners after the fragment's references are cleared. The constructor
 * runs on the UI thread with the inflated view, and unbind can succeed only once per binding.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentResumeJobIntentionFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, and also serves as the flag that tells whether the bindings
   * are still live.
   */
  private StudentResumeJobIntentionFragment target;

  /**
   * Each of these keeps a clicked view so unbind can remove its listener; the save button and back
   * icon are stored only here, since the fragment has no field for them.
   */
  private View tvCityView;
  private View tvPositionView;
  private View tvMoneyView;
  private View tvPhoneView;
  private View tvJobtypeView;
  private View tvTimeView;
  private View btnSaveView;
  private View ivTitleBackView;

  @UiThread
  public StudentResumeJobIntentionFragment_ViewBinding(final StudentResumeJobIntentionFragment target,
                                                       View source) {
    this.target = target;

    View view;
    // The title only receives text, so no listener or view field is kept for it; if the id is
    // missing from the layout the lookup throws, with the quoted description in the message.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'toGetAddress'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener ignores further clicks until the main thread's next frame, so a
    // quick double tap on the city row calls toGetAddress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'fillPosition'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    tvPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'setMoney'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    tvMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'setPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jobtype, "field 'tvJobtype' and method 'setJobType'");
    target.tvJobtype = Utils.castView(view, R.id.tv_jobtype, "field 'tvJobtype'", TextView.class);
    tvJobtypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJobType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'setCometime'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCometime();
      }
    });
    // Only the listener is bound here; the description names just the method because the fragment
    // keeps no field for the save button.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentResumeJobIntentionFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvCity = null;
    target.tvPosition = null;
    target.tvMoney = null;
    target.tvPhone = null;
    target.tvJobtype = null;
    target.tvTime = null;

    // Clearing each listener matters because every anonymous listener captures the fragment;
    // leaving them in place would keep the fragment reachable from its views.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvPositionView.setOnClickListener(null);
    tvPositionView = null;
    tvMoneyView.setOnClickListener(null);
    tvMoneyView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvJobtypeView.setOnClickListener(null);
    tvJobtypeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
