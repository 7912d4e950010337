/*
 * Binds the frame_body FrameLayout of CompanyIndexNavigationActivity into its field. The
 * one-argument constructor searches the window's decor view. unbind nulls the field and may run
 * only once.
 */
package com.fentebex.employment.module.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyIndexNavigationActivity_ViewBinding implements Unbinder {
  private CompanyIndexNavigationActivity target;

  @UiThread
  public CompanyIndexNavigationActivity_ViewBinding(CompanyIndexNavigationActivity target) {
    // The decor view is the root of the whole window, so frame_body is found wherever it sits in
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndexNavigationActivity_ViewBinding(CompanyIndexNavigationActivity target,
      View source) {
    this.target = target;

    // Throws if frame_body is missing or is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIndexNavigationActivity target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
