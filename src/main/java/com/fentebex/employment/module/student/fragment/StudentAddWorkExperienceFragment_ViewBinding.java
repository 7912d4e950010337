/*
 * Connects a StudentAddWorkExperienceFragment to its inflated layout. The constructor looks up
 * each required view in source, stores the text views in the fragment's fields, and attaches a
 * debounced click listener that calls one handler method on the fragment. Each clicked view is
 * also kept in a private field here so that unbind can detach its listener later. unbind may run
 * only once per instance: it clears the fragment's view fields and every listener, and a second
 * call throws IllegalStateException.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentAddWorkExperienceFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment, held until unbind sets it to null; a null value marks the bindings as
   * already cleared.
   */
  private StudentAddWorkExperienceFragment target;

  private View view2131231466;

  private View view2131231516;

  private View view2131231419;

  private View view2131231551;

  private View view2131231439;

  private View view2131231522;

  private View view2131231432;

  private View view2131230801;

  private View view2131231051;

  /**
   * findRequiredView and findRequiredViewAsType throw if source has no view with the id, and the
   * quoted string names the field or method in that error, so a missing id in the layout fails
   * here and not later at a click.
   */
  @UiThread
  public StudentAddWorkExperienceFragment_ViewBinding(final StudentAddWorkExperienceFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // One lookup serves both the field and its click handler; castView then checks that the view
    // really is a TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.tv_enter_time, "field 'tvEnterTime' and method 'toSetEnterTime'");
    target.tvEnterTime = Utils.castView(view, R.id.tv_enter_time, "field 'tvEnterTime'", TextView.class);
    view2131231466 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a double tap does not open the date picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetEnterTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave_time, "field 'tvLeaveTime' and method 'toSetLeaveTime'");
    target.tvLeaveTime = Utils.castView(view, R.id.tv_leave_time, "field 'tvLeaveTime'", TextView.class);
    view2131231516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetLeaveTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'fillCompany'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view2131231419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'fillPosition'");
    target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
    view2131231551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillPosition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_size, "field 'tvCompanySize' and method 'setCompanySize'");
    target.tvCompanySize = Utils.castView(view, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    view2131231439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCompanySize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'setMoney'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view2131231522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_nature, "field 'tvCompanyNature' and method 'setCompanyNature'");
    target.tvCompanyNature = Utils.castView(view, R.id.tv_company_nature, "field 'tvCompanyNature'", TextView.class);
    view2131231432 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCompanyNature();
      }
    });
    // The save button is only clicked, never read, so it gets a listener but no field on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    // The back icon likewise has only a listener, which calls the fragment's finishActivity.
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
    StudentAddWorkExperienceFragment target = this.target;
    // The reference is read into a local and cleared before the other work, so a repeated unbind
    // fails at once, before any view field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views that belong to a destroyed
    // layout; code in the fragment must not use these fields after unbind.
    target.titleTvTitle = null;
    target.tvEnterTime = null;
    target.tvLeaveTime = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvCompanySize = null;
    target.tvMoney = null;
    target.tvCompanyNature = null;

    // Each listener is an anonymous class that holds target, so it is removed from its view before
    // the view reference is dropped; otherwise the view would keep the fragment reachable.
    view2131231466.setOnClickListener(null);
    view2131231466 = null;
    view2131231516.setOnClickListener(null);
    view2131231516 = null;
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231551.setOnClickListener(null);
    view2131231551 = null;
    view2131231439.setOnClickListener(null);
    view2131231439 = null;
    view2131231522.setOnClickListener(null);
    view2131231522 = null;
    view2131231432.setOnClickListener(null);
    view2131231432 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
