/*
 * ButterKnife binding for MainActivity2: it finds the bottom navigation view and the pager under a
 * root view and assigns them to the activity's fields. unbind clears both fields and can run only
 * once per instance.
 */
package com.fentebex.employment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity2_ViewBinding implements Unbinder {
  private MainActivity2 target;

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target) {
    // Uses the window's decor view as the root, so both ids are looked up across the whole screen.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity2_ViewBinding(MainActivity2 target, View source) {
    this.target = target;

    // Throws at bind time if R.id.navigation is missing or is not a BottomNavigationView, so the
    // activity never runs with this field unset.
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", BottomNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity2 target = this.target;
    // target is already null after the first unbind, so a repeat call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigation = null;
    target.viewPager = null;
  }
}
