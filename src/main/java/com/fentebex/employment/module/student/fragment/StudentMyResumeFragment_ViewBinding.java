/*
 * Connects a StudentMyResumeFragment to the views of its layout, the same way
 * StudentMyResumeFragment1_ViewBinding above does for its fragment. The constructor fills the same
 * twenty-seven fragment fields from source, but wires only six clickable views. iv_edit_base_msg
 * and iv_edit_experience are never looked up here, so the layout needs neither id. Unbind reverses
 * the constructor: it clears the fragment's fields and removes the six listeners.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentMyResumeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is nulled first in unbind, so unbind can run only once.
   */
  private StudentMyResumeFragment target;

  /**
   * The view under R.id.rl_set, held so unbind can detach its listener. The five View fields below
   * do the same for the remaining clickable views.
   */
  private View view2131231256;

  private View view2131231248;

  private View view2131231246;

  private View view2131230980;

  private View view2131230963;

  private View view2131231033;

  /**
   * Runs on the UI thread. All view references come from searching source by id.
   */
  @UiThread
  public StudentMyResumeFragment_ViewBinding(final StudentMyResumeFragment target, View source) {
    this.target = target;

    View view;
    // A missing id makes Utils throw with the quoted field name in the message, so a layout
    // lacking any of these views fails at construction. AsType lookups also reject a view of the
    // wrong class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // This view and the next four stay typed as plain View, so no class check applies to them.
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.icluceBig = Utils.findRequiredView(source, R.id.icluce_big, "field 'icluceBig'");
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.llBigDot = Utils.findRequiredViewAsType(source, R.id.ll_big_dot, "field 'llBigDot'", LinearLayout.class);
    target.ivSmallTitle = Utils.findRequiredViewAsType(source, R.id.iv_small_title, "field 'ivSmallTitle'", TextView.class);
    target.llIntentionLayout = Utils.findRequiredViewAsType(source, R.id.ll_intention_layout, "field 'llIntentionLayout'", LinearLayout.class);
    target.llFillIntention = Utils.findRequiredViewAsType(source, R.id.ll_fill_intention, "field 'llFillIntention'", LinearLayout.class);
    target.llFillExperiences = Utils.findRequiredViewAsType(source, R.id.ll_fill_experiences, "field 'llFillExperiences'", LinearLayout.class);
    target.tvResumeTitle = Utils.findRequiredViewAsType(source, R.id.tv_resume_title, "field 'tvResumeTitle'", TextView.class);
    target.tvTitlePosition = Utils.findRequiredViewAsType(source, R.id.tv_title_position, "field 'tvTitlePosition'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    // The field is pb while the id is pb_pro, and an error message names the field.
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_pro, "field 'pb'", ProgressBar.class);
    target.tvOpenState = Utils.findRequiredViewAsType(source, R.id.tv_open_state, "field 'tvOpenState'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_schoolname, "field 'tvSchoolName'", TextView.class);
    target.tvLiveCity = Utils.findRequiredViewAsType(source, R.id.tv_live_city, "field 'tvLiveCity'", TextView.class);
    target.tvGraduateTime = Utils.findRequiredViewAsType(source, R.id.tv_graduate_time, "field 'tvGraduateTime'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvWorkPosition = Utils.findRequiredViewAsType(source, R.id.tv_work_position, "field 'tvWorkPosition'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Each clickable view is found into the shared local, stored in its field, then given a
    // listener that calls one fragment method.
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'toSet'");
    view2131231256 = view;
    // The debouncing listener drops a click that follows another too quickly. Its captured target
    // keeps the fragment reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refresh, "method 'toRefresh'");
    view2131231248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRefresh();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pre, "method 'toPre'");
    view2131231246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPre();
      }
    });
    // Only the intention edit view is wired here. The base-message and experience edit handlers
    // bound by the other binding have no listener in this one.
    view = Utils.findRequiredView(source, R.id.iv_edit_intention, "method 'toEditIntention'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditIntention();
      }
    });
    // The back views are bound separately, iv_big_back to bigFinish and iv_small_back to
    // smallFinish.
    view = Utils.findRequiredView(source, R.id.iv_big_back, "method 'bigFinish'");
    view2131230963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bigFinish();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_back, "method 'smallFinish'");
    view2131231033 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smallFinish();
      }
    });
  }

  /**
   * Overrides must call super (CallSuper). A second call throws IllegalStateException because
   * this.target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentMyResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the fragment from holding views of the unbound layout.
    target.recyclerview = null;
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.icluceBig = null;
    target.toolbar = null;
    target.llBigDot = null;
    target.ivSmallTitle = null;
    target.llIntentionLayout = null;
    target.llFillIntention = null;
    target.llFillExperiences = null;
    target.tvResumeTitle = null;
    target.tvTitlePosition = null;
    target.tvDegree = null;
    target.pb = null;
    target.tvOpenState = null;
    target.tvName = null;
    target.tvMajor = null;
    target.tvSchoolName = null;
    target.tvLiveCity = null;
    target.tvGraduateTime = null;
    target.tvPhone = null;
    target.tvEmail = null;
    target.tvPosition = null;
    target.tvWorkPosition = null;
    target.tvMoney = null;

    // Listeners are removed before the fields are cleared, so no view keeps the fragment through a
    // captured target. Every field is dereferenced without a check, which assumes the constructor
    // finished.
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
