/*
 * Finds the frame_body view under the given root, assigns it to the activity's frameBody field as
 * a FrameLayout, and sets the field back to null on unbind.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StutentResumeCentreNavigationActivity_ViewBinding implements Unbinder {
  private StutentResumeCentreNavigationActivity target;

  @UiThread
  public StutentResumeCentreNavigationActivity_ViewBinding(
      StutentResumeCentreNavigationActivity target) {
    // Falls back to the window's decor view as the lookup root, which requires setContentView to
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StutentResumeCentreNavigationActivity_ViewBinding(
      StutentResumeCentreNavigationActivity target, View source) {
    this.target = target;

    // Throws when frame_body is missing or is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StutentResumeCentreNavigationActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
