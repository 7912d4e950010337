/*
 * Binds the frame_body FrameLayout of CompanyIndexThreeStageNavigationActivity into its field,
 * searching the window's decor view when no root view is given. unbind nulls the field and throws
 * if it is called twice.
 */
package com.fentebex.employment.module.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyIndexThreeStageNavigationActivity_ViewBinding implements Unbinder {
  private CompanyIndexThreeStageNavigationActivity target;

  @UiThread
  public CompanyIndexThreeStageNavigationActivity_ViewBinding(
      CompanyIndexThreeStageNavigationActivity target) {
    // Searches from the window's decor view, which holds the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndexThreeStageNavigationActivity_ViewBinding(
      CompanyIndexThreeStageNavigationActivity target, View source) {
    this.target = target;

    // Throws if frame_body is absent or is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIndexThreeStageNavigationActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
