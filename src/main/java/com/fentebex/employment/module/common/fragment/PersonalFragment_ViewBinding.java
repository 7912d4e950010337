/*
 * Connects PersonalFragment's fields and click handlers to views in its inflated layout, and later
 * undoes that. The constructor looks up each id in the source view and assigns the cast view to
 * the fragment field. It also attaches click listeners that forward to the fragment's handler
 * methods. unbind nulls those fields, detaches the listeners and clears its own references, so the
 * views stop pointing back at the fragment.
 */
package com.fentebex.employment.module.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Keeps each clickable view so unbind can remove its listener without looking the view up again.
 */
public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null means the bindings are already cleared.
   */
  private PersonalFragment target;

  private View imgHeadView;

  private View rlAccountSetView;

  private View rlSystemSetView;

  private View rlAboutUsView;

  private View rlCheckVersionView;

  private View btnLogoutView;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    target.rlTopStudent = Utils.findRequiredViewAsType(source, R.id.rl_top_student, "field 'rlTopStudent'", RelativeLayout.class);
    target.rlTopSchool = Utils.findRequiredViewAsType(source, R.id.rl_top_school, "field 'rlTopSchool'", RelativeLayout.class);
    target.rlTopCompany = Utils.findRequiredViewAsType(source, R.id.rl_top_company, "field 'rlTopCompany'", RelativeLayout.class);
    View view;
    // img_head is both a field and a click target, so a single lookup serves the field, the stored
    // view and the listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'popTakePhotoDialog'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    imgHeadView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a fast double tap
    // calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popTakePhotoDialog();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.vUpdateTips = Utils.findRequiredView(source, R.id.v_update_tips, "field 'vUpdateTips'");
    view = Utils.findRequiredView(source, R.id.rl_account_set, "method 'toAccountSet'");
    rlAccountSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAccountSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_system_set, "method 'toSystemSet'");
    rlSystemSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSystemSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'toAboutUs'");
    rlAboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAboutUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_check_version, "method 'toCheckVersion'");
    rlCheckVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCheckVersion();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'popExitDialog'");
    btnLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popExitDialog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalFragment target = this.target;
    // A second unbind throws instead of failing later on the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call sees that the bindings are gone.
    this.target = null;

    target.rlTopStudent = null;
    target.rlTopSchool = null;
    target.rlTopCompany = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvMajor = null;
    target.tvVersion = null;
    target.vUpdateTips = null;

    // Removing each listener drops the inner classes that hold the fragment, then the stored view
    // is released.
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    rlAccountSetView.setOnClickListener(null);
    rlAccountSetView = null;
    rlSystemSetView.setOnClickListener(null);
    rlSystemSetView = null;
    rlAboutUsView.setOnClickListener(null);
    rlAboutUsView = null;
    rlCheckVersionView.setOnClickListener(null);
    rlCheckVersionView = null;
    btnLogoutView.setOnClickListener(null);
    btnLogoutView = null;
  }
}
