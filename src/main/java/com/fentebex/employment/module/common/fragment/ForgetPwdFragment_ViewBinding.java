/*
 * Connects ForgetPwdFragment to its inflated layout. The constructor finds each required view by
 * ID, stores it in the fragment's fields, and gives the post, send-code and back views debounced
 * listeners calling toPopPostDialog, senMsgToPhone and finishActivity. Post and send-code are both
 * a field and a click target, so one lookup serves both. unbind nulls every field and detaches the
 * three listeners, and a second call throws.
 */
package com.fentebex.employment.module.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class ForgetPwdFragment_ViewBinding implements Unbinder {
  private ForgetPwdFragment target;

  private View view2131230799;

  private View view2131230804;

  private View view2131231051;

  @UiThread
  public ForgetPwdFragment_ViewBinding(final ForgetPwdFragment target, View source) {
    this.target = target;

    View view;
    target.titleVView = Utils.findRequiredView(source, R.id.activity_title_v_view, "field 'titleVView'");
    // The description names the field and method that need this view and appears in the error if
    // the ID is missing; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'toPopPostDialog'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    // Kept so unbind can detach the listener.
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPopPostDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendmsg, "field 'btnSenMsg' and method 'senMsgToPhone'");
    target.btnSenMsg = Utils.castView(view, R.id.btn_sendmsg, "field 'btnSenMsg'", Button.class);
    view2131230804 = view;
    // Debounced like the others, so fast repeated taps trigger the countdown and code request
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.senMsgToPhone();
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    // The back view is only a click target, so it gets no field.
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
    ForgetPwdFragment target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleVView = null;
    target.btnPost = null;
    target.btnSenMsg = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;

    // Detaching the listeners stops clicks from reaching a fragment whose view fields are now
    // null.
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
