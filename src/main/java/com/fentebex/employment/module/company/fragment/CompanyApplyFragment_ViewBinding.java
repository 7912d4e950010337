/*
 * Connects CompanyApplyFragment to its layout: it stores the title view and routes clicks on the
 * cooperation, recruitment, customization and back views to the fragment's matching methods.
 * unbind clears the title field, removes all four listeners and drops the view references, and it
 * may run only once.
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

public class CompanyApplyFragment_ViewBinding implements Unbinder {
  private CompanyApplyFragment target;

  /**
   * These four views carry only a click handler; they are kept here so that unbind can remove it.
   */
  private View rlCooperationView;
  private View rlRecruitView;
  private View rlCustomizationView;
  private View ivTitleBackView;

  @UiThread
  public CompanyApplyFragment_ViewBinding(final CompanyApplyFragment target, View source) {
    this.target = target;

    View view;
    // The only view stored in the fragment itself; the fragment sets its text right after binding.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // findRequiredView fails if the layout lacks the id, so every menu entry must be present in
    // fragment_company_apply.
    view = Utils.findRequiredView(source, R.id.rl_cooperation, "method 'toCooperation'");
    rlCooperationView = view;
    // DebouncingOnClickListener ignores a second quick tap, so one tap starts the navigation
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCooperation();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_recruit, "method 'toRecruit'");
    rlRecruitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRecruit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_customization, "method 'toCustomization'");
    rlCustomizationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCustomization();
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
    CompanyApplyFragment target = this.target;
    // Throws on a second call, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The listeners hold the fragment through target, so they are removed before the view
    // references are dropped.
    rlCooperationView.setOnClickListener(null);
    rlCooperationView = null;
    rlRecruitView.setOnClickListener(null);
    rlRecruitView = null;
    rlCustomizationView.setOnClickListener(null);
    rlCustomizationView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
