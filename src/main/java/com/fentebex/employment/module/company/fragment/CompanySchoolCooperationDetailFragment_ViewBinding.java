/*
 * Binds the four text views of CompanySchoolCooperationDetailFragment and forwards the back
 * arrow's clicks to finishActivity. unbind, which may run once, nulls those fields, removes the
 * listener and drops the target.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanySchoolCooperationDetailFragment_ViewBinding implements Unbinder {
  private CompanySchoolCooperationDetailFragment target;

  /**
   * Kept so unbind can remove the back arrow's listener.
   */
  private View view2131231051;

  @UiThread
  public CompanySchoolCooperationDetailFragment_ViewBinding(
      final CompanySchoolCooperationDetailFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
    // The debounced listener ignores a repeat click that arrives before the first has been
    // handled.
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
    CompanySchoolCooperationDetailFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSchool = null;
    target.tvContent = null;
    target.tvStatus = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
