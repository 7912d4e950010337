/*
 * Wires CompanyRegisterBusinessLicenceFragment to its layout. The constructor finds each view by
 * id, assigns the fragment's fields and attaches click listeners that call its handler methods.
 * unbind clears those fields and listeners again. The image and post button are both fields and
 * click targets, while the add area and back button are click targets only.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyRegisterBusinessLicenceFragment_ViewBinding implements Unbinder {
  private CompanyRegisterBusinessLicenceFragment target;

  /**
   * The four View fields keep the clicked views so unbind can remove their listeners.
   */
  private View view7f0b00a6;

  private View view7f0b00db;

  private View view7f0b00f6;

  private View view7f0b0114;

  @UiThread
  public CompanyRegisterBusinessLicenceFragment_ViewBinding(final CompanyRegisterBusinessLicenceFragment target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // One lookup serves both the field and the click handler; castView then checks the type and
    // fails with the field name if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'preBusinessLicence'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    view7f0b00a6 = view;
    // Debouncing ignores a second click delivered before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preBusinessLicence();
      }
    });
    // The post button is bound before the fragment disables it, so its clickable state here is
    // overridden later in onCreateView.
    view = Utils.findRequiredView(source, R.id.btn_post, "field 'btnPost' and method 'postImg'");
    target.btnPost = Utils.castView(view, R.id.btn_post, "field 'btnPost'", Button.class);
    view7f0b00f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.postImg();
      }
    });
    // This view is only a click target; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.rl_business_licence_add, "method 'addOrChangeBusinessLicence'");
    view7f0b0114 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addOrChangeBusinessLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view7f0b00db = view;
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
    CompanyRegisterBusinessLicenceFragment target = this.target;
    // Calling unbind a second time throws instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBusinessLicence = null;
    target.btnPost = null;

    // Removing the listeners means the views no longer reference the fragment after unbinding.
    view7f0b00a6.setOnClickListener(null);
    view7f0b00a6 = null;
    view7f0b00f6.setOnClickListener(null);
    view7f0b00f6 = null;
    view7f0b0114.setOnClickListener(null);
    view7f0b0114 = null;
    view7f0b00db.setOnClickListener(null);
    view7f0b00db = null;
  }
}
