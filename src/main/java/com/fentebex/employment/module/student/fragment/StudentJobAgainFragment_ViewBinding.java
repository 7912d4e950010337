/*
 * Connects StudentJobAgainFragment's layout to its fields and click handlers. For each of seven
 * input views it looks the view up once, casts it to TextView into the matching field and attaches
 * a debouncing listener that calls the fragment's handler. The back arrow gets a listener but no
 * field, and the title gets a field but no listener. Each clicked view is kept in a field so
 * unbind can detach its listener. unbind clears target first, so a second call throws
 * IllegalStateException, then nulls eight widget fields and removes eight listeners.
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

public class StudentJobAgainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StudentJobAgainFragment target;

  /**
   * Holds the tv_enter_time view so unbind can remove its listener.
   */
  private View view2131231466;

  private View view2131231516;

  private View view2131231419;

  private View view2131231551;

  private View view2131231522;

  private View view2131231508;

  private View view2131230801;

  private View view2131231051;

  @UiThread
  public StudentJobAgainFragment_ViewBinding(final StudentJobAgainFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the listener; the quoted text names both in the error
    // raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_enter_time, "field 'tvEnterTime' and method 'setEnterTime'");
    // castView throws when the found view is not a TextView, so a layout change of type fails here
    // at bind time.
    target.tvEnterTime = Utils.castView(view, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    view2131231466 = view;
    // The debouncing listener ignores repeat clicks in quick succession, so one tap opens a single
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEnterTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_time, "field 'tvLeaveTime' and method 'setLeaveTime'");
    target.tvLeaveTime = Utils.castView(view, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setLeaveTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'setCompany'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'setPosition'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'setMoney'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_type, "field 'tvJobType' and method 'setJobType'");
    target.tvJobType = Utils.castView(view, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    view2131231508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJobType();
      }
    });
    // The save button is bound the same way, so popSaveDialog runs only through this listener.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'popSaveDialog'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    // The back arrow has only a listener; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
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
    // The field is read into a local before being cleared, so the nulling below still reaches the
    // fragment.
    StudentJobAgainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEnterTime = null;
    target.tvLeaveTime = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvMoney = null;
    target.tvJobType = null;
    target.btnSave = null;

    // Removing each listener drops its captured reference to the fragment, so the views no longer
    // keep it reachable.
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
