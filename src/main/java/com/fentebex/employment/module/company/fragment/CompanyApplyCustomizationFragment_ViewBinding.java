/*
 * Connects CompanyApplyCustomizationFragment to its layout. The constructor fills the title, time
 * and content fields by id and wires clicks on the time view, apply button and back icon to
 * setTime, popApplyDialog and finishActivity. unbind nulls those fields and detaches every
 * listener, and it can run only once per instance.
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

public class CompanyApplyCustomizationFragment_ViewBinding implements Unbinder {
  private CompanyApplyCustomizationFragment target;

  private View tvTimeView;
  private View btnApplyView;
  private View ivTitleBackView;

  @UiThread
  public CompanyApplyCustomizationFragment_ViewBinding(
      final CompanyApplyCustomizationFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves two bindings: the view is cast into the tvTime field and also receives the
    // setTime click listener.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'setTime'");
    // castView checks that the view really is a TextView before it is assigned.
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    // etContent has no click handler, so only the field is bound.
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'popApplyDialog'");
    btnApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popApplyDialog();
      }
    });
    // The back icon id is shared with the other fragments here; each binding class wires it to its
    // own fragment's finishActivity.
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
    CompanyApplyCustomizationFragment target = this.target;
    // A null target means unbind already ran; calling again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.etContent = null;

    // Detaching the listeners keeps the views from calling into a fragment that has been unbound.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    btnApplyView.setOnClickListener(null);
    btnApplyView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
