/*
 * Wires CompanyRegisterFragment to its layout. The constructor looks up each required view by id,
 * casts it to the field's type, assigns it, and attaches click listeners that forward to the
 * fragment's handler methods. Each clickable view is also kept in its own field so that unbind can
 * detach its listener. unbind may run once: it drops the target, nulls every bound field and
 * removes all five listeners.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyRegisterFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which also marks the binding as
   * cleared.
   */
  private CompanyRegisterFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131231192;

  private View view2131230965;

  private View view2131230800;

  private View view2131230804;

  private View view2131231051;

  @UiThread
  public CompanyRegisterFragment_ViewBinding(final CompanyRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // A view with both a field and a click handler is looked up once, cast for the field, stored
    // for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_business_licence_add, "field 'rlBusinessLicenceAdd' and method 'addOrChangeBusinessLicence1'");
    target.rlBusinessLicenceAdd = Utils.castView(view, R.id.rl_business_licence_add, "field 'rlBusinessLicenceAdd'", RelativeLayout.class);
    view2131231192 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrChangeBusinessLicence1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'addOrChangeBusinessLicence2'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrChangeBusinessLicence2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'toRegister'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", Button.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sendmsg, "field 'btnSenMsg' and method 'senMsgToPhone'");
    target.btnSenMsg = Utils.castView(view, R.id.btn_sendmsg, "field 'btnSenMsg'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.senMsgToPhone();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCorporation = Utils.findRequiredViewAsType(source, R.id.et_corporation, "field 'etCorporation'", EditText.class);
    // The back arrow has only a click handler and no field, so it is fetched with findRequiredView
    // and never cast.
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
    CompanyRegisterFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlBusinessLicenceAdd = null;
    target.ivBusinessLicence = null;
    target.btnRegister = null;
    target.btnSenMsg = null;
    target.etName = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.etEmail = null;
    target.etCompanyName = null;
    target.etCorporation = null;

    // Removing each listener stops later clicks from calling into a fragment whose views have been
    // released.
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230804.setOnClickListener(null);
    view2131230804 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
