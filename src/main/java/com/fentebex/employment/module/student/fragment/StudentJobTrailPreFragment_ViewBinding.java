/*
 * Attaches StudentJobTrailPreFragment's title and six detail text views to views found in the
 * inflated layout, and routes taps on the back icon to finishActivity. unbind nulls every bound
 * field and removes the listener, and a second call throws.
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

public class StudentJobTrailPreFragment_ViewBinding implements Unbinder {
  private StudentJobTrailPreFragment target;

  /**
   * Keeps the back-icon view because unbind must clear the listener it set.
   */
  private View view2131231051;

  @UiThread
  public StudentJobTrailPreFragment_ViewBinding(final StudentJobTrailPreFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // Every detail field is looked up by its id and cast to TextView. A missing id or wrong type
    // makes the lookup throw, so the layout must contain all six.
    target.tvEnterTime = Utils.findRequiredViewAsType(source, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    target.tvLeaveTime = Utils.findRequiredViewAsType(source, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvJobType = Utils.findRequiredViewAsType(source, R.id.tv_job_type, "field 'tvJobType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
    // The debouncing listener ignores repeated taps until the main thread has processed the first,
    // so a double tap does not call finishActivity twice.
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
    StudentJobTrailPreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvEnterTime = null;
    target.tvLeaveTime = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvMoney = null;
    target.tvJobType = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
