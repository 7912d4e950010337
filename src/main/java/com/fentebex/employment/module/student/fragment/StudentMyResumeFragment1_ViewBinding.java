/*
 * Connects a StudentMyResumeFragment1 to the views of its layout. The constructor looks up each
 * view by resource id under source, stores it in a fragment field, and wires eight clickable views
 * to fragment methods. Those eight views are also kept in this object's own fields, because unbind
 * needs them to detach the listeners again. The constructor runs once, and unbind may follow at
 * most once. Unbind nulls every fragment field the constructor filled and removes every listener
 * it set.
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

public class StudentMyResumeFragment1_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. Unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private StudentMyResumeFragment1 target;

  /**
   * The view found under R.id.rl_set. It is kept only so unbind can remove its listener, and the
   * seven View fields below play the same role for the other clickable views.
   */
  private View view2131231256;

  private View view2131231248;

  private View view2131231246;

  private View view2131230978;

  private View view2131230980;

  private View view2131230979;

  private View view2131230963;

  private View view2131231033;

  /**
   * Must be called on the UI thread because it reads and changes views. source is the root
   * searched for every id.
   */
  @UiThread
  public StudentMyResumeFragment1_ViewBinding(final StudentMyResumeFragment1 target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required: when source has no view with the id, Utils throws an
    // exception whose message includes the quoted field or method text. A layout missing any of
    // these ids therefore fails in this constructor rather than later with a null field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    // This view and the next four are bound as plain View with no cast, so any view class under
    // these ids is accepted. The AsType lookups check the class and fail on a mismatch.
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
    // The field name pb differs from the id pb_pro, and the quoted text uses the field name, so an
    // error for this id reports 'pb'.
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
    // The local view is reused for each clickable view: it is found, saved in its own field for
    // unbind, then given a listener.
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'toSet'");
    view2131231256 = view;
    // DebouncingOnClickListener ignores a click that arrives too soon after the previous one, so a
    // quick double tap calls toSet once. The anonymous listener captures the final target
    // parameter, which is why unbind has to remove it.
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
    // This binding also requires iv_edit_base_msg and iv_edit_experience and wires them to
    // toEditBaseMsg and toEditExperience. StudentMyResumeFragment_ViewBinding below binds neither
    // of them.
    view = Utils.findRequiredView(source, R.id.iv_edit_base_msg, "method 'toEditBaseMsg'");
    view2131230978 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditBaseMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_intention, "method 'toEditIntention'");
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditIntention();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_experience, "method 'toEditExperience'");
    view2131230979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditExperience();
      }
    });
    // The two back views are bound separately, iv_big_back to bigFinish and iv_small_back to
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
   * An override in a subclass must call this method (CallSuper). A second call throws
   * IllegalStateException, because target is cleared at the start of the first call, before any
   * other field.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentMyResumeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields drops its references to this layout's views, so they cannot
    // be reached through the fragment after unbinding.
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

    // Each listener is removed before its field is cleared, because the listener reaches the
    // fragment through the captured target and would otherwise keep it reachable from the view. No
    // null checks are made, so this relies on the constructor having completed.
    view2131231256.setOnClickListener(null);
    view2131231256 = null;
    view2131231248.setOnClickListener(null);
    view2131231248 = null;
    view2131231246.setOnClickListener(null);
    view2131231246 = null;
    view2131230978.setOnClickListener(null);
    view2131230978 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131230979.setOnClickListener(null);
    view2131230979 = null;
    view2131230963.setOnClickListener(null);
    view2131230963 = null;
    view2131231033.setOnClickListener(null);
    view2131231033 = null;
  }
}
