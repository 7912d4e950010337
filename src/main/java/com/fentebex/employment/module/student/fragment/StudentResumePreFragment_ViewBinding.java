/*
 * Binds StudentResumePreFragment to its inflated layout with ButterKnife. The constructor resolves
 * fifteen required views by id into the fragment's fields and attaches a debounced listener that
 * calls finishActivity when the back icon is tapped. unbind clears those fields and the listener.
 * The constructor must run on the UI thread with the fragment's inflated view, and unbind can
 * succeed only once.
 */
package com.fentebex.employment.module.student.fragment;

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

public class StudentResumePreFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses it to detect a repeated call.
   */
  private StudentResumePreFragment target;

  /**
   * Kept only so unbind can remove the listener, since the fragment has no field for the back
   * icon.
   */
  private View ivTitleBackView;

  @UiThread
  public StudentResumePreFragment_ViewBinding(final StudentResumePreFragment target, View source) {
    this.target = target;

    View view;
    // Any id missing from the layout makes the lookup throw with the field named in the message,
    // and a view of another type fails the cast the same way.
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
    ivTitleBackView = view;
    // The debounced listener ignores further taps until the main thread's next frame, so a fast
    // double tap finishes the activity once.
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
    StudentResumePreFragment target = this.target;
    // Throws on a second call, since the first call already cleared target.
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

    // Removing the listener drops the anonymous class's captured reference to the fragment.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
