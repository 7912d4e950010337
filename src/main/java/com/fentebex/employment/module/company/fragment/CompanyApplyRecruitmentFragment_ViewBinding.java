/*
 * Connects CompanyApplyRecruitmentFragment to its layout. The constructor looks up the title, both
 * date fields and the content box and stores them in the fragment's fields. It also wires the two
 * date fields, the apply button and the back arrow to the fragment's click methods. Each clicked
 * view is kept in its own field so unbind can detach its listener and clear every reference.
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

public class CompanyApplyRecruitmentFragment_ViewBinding implements Unbinder {
  private CompanyApplyRecruitmentFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131231584;

  private View view2131231464;

  private View view2131230790;

  private View view2131231051;

  /**
   * Each lookup throws if the id is absent from source, with the quoted text naming the field or
   * method that needed that view.
   */
  @UiThread
  public CompanyApplyRecruitmentFragment_ViewBinding(final CompanyApplyRecruitmentFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'setStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231584 = view;
    // The debouncing listener ignores clicks that come in quick succession, so a fast double tap
    // does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'setEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEndTime();
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The apply button has no field in the fragment; only the view that carries its listener is
    // kept here.
    view = Utils.findRequiredView(source, R.id.btn_apply, "method 'popApplyDialog'");
    view2131230790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popApplyDialog();
      }
    });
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
    CompanyApplyRecruitmentFragment target = this.target;
    // A second unbind call throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.etContent = null;

    // Removing the listeners drops their references to the fragment, so the views no longer hold
    // it after unbinding.
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131230790.setOnClickListener(null);
    view2131230790 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
