/*
 * Binds a MyFragment to its layout. Four views and the logout button go into the fragment's
 * fields, and the logout button and the offer row get debounced click listeners that call
 * popExitDialog and turnToOfferRecord. The constructor throws if a required id is missing or, for
 * typed lookups, has the wrong class. unbind reverses all of this and may run only once.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  private View view2131230796;

  private View view2131231239;

  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'popExitDialog'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popExitDialog();
      }
    });
    // The offer row has no field on the fragment, so it is looked up only to attach its listener
    // and is kept in view2131231239 for unbind.
    view = Utils.findRequiredView(source, R.id.rl_offer, "method 'turnToOfferRecord'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToOfferRecord();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind fails here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.btnLogout = null;

    // Removing the listeners drops the anonymous classes that capture the fragment.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
  }
}
