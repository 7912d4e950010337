/*
 * Looks up frame_body in the activity's view tree, stores it in frameBody as a FrameLayout, and
 * sets the field back to null on unbind.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StutentIndexTwoStageNavigationActivity_ViewBinding implements Unbinder {
  private StutentIndexTwoStageNavigationActivity target;

  @UiThread
  public StutentIndexTwoStageNavigationActivity_ViewBinding(
      StutentIndexTwoStageNavigationActivity target) {
    // Uses the window's decor view as the root for lookups, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StutentIndexTwoStageNavigationActivity_ViewBinding(
      StutentIndexTwoStageNavigationActivity target, View source) {
    this.target = target;

    // Fails with an exception when the view is missing or has another type.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StutentIndexTwoStageNavigationActivity target = this.target;
    // Guards against unbinding twice, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
