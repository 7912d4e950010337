/*
 * Fills CommonNavigationActivity.frameBody from the layout and clears it again in unbind. The
 * target is held only between construction and unbind, and a null target marks a binding that has
 * already been released.
 */
package com.fentebex.employment.module.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Binds frameBody for CommonNavigationActivity; a layout without R.id.frame_body
 * makes binding throw.
 */
public class CommonNavigationActivity_ViewBinding implements Unbinder {
  private CommonNavigationActivity target;

  @UiThread
  public CommonNavigationActivity_ViewBinding(
      CommonNavigationActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonNavigationActivity_ViewBinding(
      CommonNavigationActivity target, View source) {
    this.target = target;

    // Looks the id up under source and checks that it is a FrameLayout. The message string names
    // the field in the exception thrown when the view is absent.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonNavigationActivity target = this.target;
    // Clearing twice throws instead of silently passing, so each binding may be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
