/*
 * Connects CompanyStudentResumePreFragment to its inflated layout. The constructor looks up each
 * required view by id, casts it to the field's type, stores it on the fragment, and routes
 * back-arrow clicks to finishActivity. unbind reverses this, nulling every view field and removing
 * the click listener. ButterKnife.bind in the fragment's onCreateView creates this object with the
 * fragment and its root view.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyStudentResumePreFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private CompanyStudentResumePreFragment target;

  /**
   * Keeps the back-arrow view so unbind can later remove its listener.
   */
  private View view2131231051;

  @UiThread
  public CompanyStudentResumePreFragment_ViewBinding(final CompanyStudentResumePreFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message; a layout that drops any of these ids fails at bind time.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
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
    target.llIntentionLayout = Utils.findRequiredViewAsType(source, R.id.ll_intention_layout, "field 'llIntentionLayout'", LinearLayout.class);
    target.llFillIntention = Utils.findRequiredViewAsType(source, R.id.ll_fill_intention, "field 'llFillIntention'", LinearLayout.class);
    target.llFillExperiences = Utils.findRequiredViewAsType(source, R.id.ll_fill_experiences, "field 'llFillExperiences'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself on
    // the main thread, so a quick double tap does not call finishActivity twice.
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
    // The target is copied to a local before the field is nulled, so the view fields can still be
    // cleared; a second call finds the field null and throws.
    CompanyStudentResumePreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.recyclerview = null;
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
    target.llIntentionLayout = null;
    target.llFillIntention = null;
    target.llFillExperiences = null;

    // Removing the listener drops the reference from the back view to the fragment, which is held
    // through the anonymous listener.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
