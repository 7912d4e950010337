/*
 * Connects the cooperation form's title, school label and content field to the fragment's fields,
 * and routes taps on the apply button and the back icon to popApplyDialog and finishActivity.
 * unbind clears the fields and the listeners, and a second call throws.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyApplyCooperationFragment_ViewBinding implements Unbinder {
  private CompanyApplyCooperationFragment target;

  private View btnApplyView;
  private View ivTitleBackView;

  @UiThread
  public CompanyApplyCooperationFragment_ViewBinding(final CompanyApplyCooperationFragment target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given type, and the text names the field so a missing
    // view can be traced.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    View view;
    // Each clickable view is kept so unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'popApplyDialog'");
    btnApplyView = view;
    // The debouncing listener drops repeated taps that come too close together, so a double tap
    // does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popApplyDialog();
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
    CompanyApplyCooperationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCompany = null;
    target.etContent = null;

    // Removing the listeners stops the views from holding the fragment after unbind.
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
