/*
 * Connects ChangePwdFragment to its inflated layout. The constructor looks up each required view
 * by ID, stores it in the fragment's fields, and wires the save and back buttons to popSaveDialog
 * and finishActivity through debounced click listeners; unbind reverses this. The two listener
 * views are kept in fields so unbind can detach their listeners.
 */
package com.fentebex.employment.module.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class ChangePwdFragment_ViewBinding implements Unbinder {
  private ChangePwdFragment target;

  private View view2131230801;

  private View view2131231051;

  @UiThread
  public ChangePwdFragment_ViewBinding(final ChangePwdFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup raises an error naming the quoted field or method when the ID is absent from the
    // layout.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'etOldPwd'", EditText.class);
    target.etNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etNewPwd'", EditText.class);
    target.etAgainPwd = Utils.findRequiredViewAsType(source, R.id.et_again_pwd, "field 'etAgainPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    view2131230801 = view;
    // The debouncing listener drops a click that arrives before the previous one is handled, so a
    // quick double tap opens one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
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
    ChangePwdFragment target = this.target;
    // A second unbind call throws here instead of touching the already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etAgainPwd = null;

    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
