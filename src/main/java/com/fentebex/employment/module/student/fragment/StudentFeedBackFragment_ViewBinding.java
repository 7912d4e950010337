/*
 * Connects the views of a StudentFeedBackFragment layout to that fragment's fields and click
 * methods, then undoes the connection in unbind. The constructor finds each view by id in source,
 * stores it in a field of target, and attaches a debounced listener that calls one method on
 * target. Clickable views are also kept in this object's own fields, so unbind can later detach
 * their listeners. The constructor must run first. unbind may run only once, because a second call
 * finds target null and throws.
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

public class StudentFeedBackFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in; set to null by unbind, which marks the bindings as
   * cleared.
   */
  private StudentFeedBackFragment target;

  /**
   * Each viewNNN field keeps one clicked view only so unbind can remove its listener.
   */
  private View view2131296344;

  private View view2131296363;

  private View view2131296371;

  private View view2131296635;

  private View view2131296656;

  private View view2131296659;

  private View view2131296663;

  private View view2131296331;

  private View view2131296463;

  @UiThread
  public StudentFeedBackFragment_ViewBinding(final StudentFeedBackFragment target, View source) {
    this.target = target;

    // Reused for every find-then-cast pair below: the view is found once, cast into the target
    // field, and the same reference is kept for the listener.
    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView;
    // the quoted text names the field in that error message.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tvCompanyLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both
    // uses.
    view = Utils.findRequiredView(source, R.id.tv_culture, "field 'tvCulture' and method 'toSetCulture'");
    target.tvCulture = Utils.castView(view, R.id.tv_culture, "field 'tvCulture'", TextView.class);
    view2131296344 = view;
    // The debouncing listener drops extra clicks that arrive in quick succession, so a burst of
    // taps does not open several copies of the same picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetCulture();
      }
    });
    // The plan, environment, fixed, practice, leader and totality views follow the same pattern:
    // bind the TextView field, keep the view for unbind, forward clicks to the matching toSet
    // method.
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'toSetPlan'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetPlan();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_environment, "field 'tvEnvironment' and method 'toSetEnvironment'");
    target.tvEnvironment = Utils.castView(view, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    view2131296363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetEnvironment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fixed, "field 'tvFixed' and method 'toSetFixed'");
    target.tvFixed = Utils.castView(view, R.id.tv_fixed, "field 'tvFixed'", TextView.class);
    view2131296635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetFixed();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_practice, "field 'tvPractice' and method 'toSetPractice'");
    target.tvPractice = Utils.castView(view, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetPractice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leader, "field 'tvLeader' and method 'toSetLeader'");
    target.tvLeader = Utils.castView(view, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    view2131296656 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetLeader();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_totality, "field 'tvTotality' and method 'toSetTotality'");
    target.tvTotality = Utils.castView(view, R.id.tv_totality, "field 'tvTotality'", TextView.class);
    view2131296663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetTotality();
      }
    });
    // The save button and the back icon are only click targets, so no field on target is assigned
    // for them.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    view2131296331 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131296463 = view;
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
    // Reads target into a local and clears this.target first, so a repeated unbind fails fast on
    // the null check instead of clearing fields twice.
    StudentFeedBackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views that belong to a layout that is
    // being torn down.
    target.titleTvTitle = null;
    target.tvCompanyLabel = null;
    target.tvName = null;
    target.tvCulture = null;
    target.tvPlan = null;
    target.tvEnvironment = null;
    target.tvFixed = null;
    target.tvPractice = null;
    target.tvLeader = null;
    target.tvTotality = null;

    // Listeners capture target, so each one is detached before its view reference is dropped;
    // otherwise a view would keep the fragment reachable.
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131296363.setOnClickListener(null);
    view2131296363 = null;
    view2131296635.setOnClickListener(null);
    view2131296635 = null;
    view2131296659.setOnClickListener(null);
    view2131296659 = null;
    view2131296656.setOnClickListener(null);
    view2131296656 = null;
    view2131296663.setOnClickListener(null);
    view2131296663 = null;
    view2131296331.setOnClickListener(null);
    view2131296331 = null;
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
