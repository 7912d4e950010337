/*
 * Finds StudentRegisterActivity's title, send button and four input fields in the layout and
 * assigns them to the activity's fields. It routes clicks on the send, register and back views to
 * senMsgToPhone, toRegister and finishActivity. The three clickable views are kept in this object
 * so unbind can remove their listeners after clearing the activity's fields, and a second unbind
 * call throws.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Binds the form fields and buttons of StudentRegisterActivity.
 */
public class StudentRegisterActivity_ViewBinding implements Unbinder {
  private StudentRegisterActivity target;

  /**
   * Only views with listeners are kept here; the register and back views have no field in the
   * activity at all.
   */
  private View viewBtnSendmsg;

  private View viewBtnRegister;

  private View viewIvTitleBack;

  @UiThread
  public StudentRegisterActivity_ViewBinding(StudentRegisterActivity target) {
    // The decor view is the lookup root, so setContentView must already have run or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRegisterActivity_ViewBinding(final StudentRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // Found untyped first and then cast, so btn_sendmsg must exist and also be a Button; each
    // failure has its own message.
    view = Utils.findRequiredView(source, R.id.btn_sendmsg, "field 'btnSenMsg' and method 'senMsgToPhone'");
    target.btnSenMsg = Utils.castView(view, R.id.btn_sendmsg, "field 'btnSenMsg'", Button.class);
    viewBtnSendmsg = view;
    // Debounced clicks are ignored until the main thread has run a pass, so a fast double tap on
    // send calls senMsgToPhone once.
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
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'toRegister'");
    viewBtnRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    viewIvTitleBack = view;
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
    StudentRegisterActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.btnSenMsg = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;

    // Uses this class's own view references, since the activity's btnSenMsg field was just nulled.
    viewBtnSendmsg.setOnClickListener(null);
    viewBtnSendmsg = null;
    viewBtnRegister.setOnClickListener(null);
    viewBtnRegister = null;
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
