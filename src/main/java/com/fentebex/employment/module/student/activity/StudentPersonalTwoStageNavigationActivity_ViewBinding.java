/*
 * Connects StudentPersonalTwoStageNavigationActivity's frameBody field to the frame_body view
 * inside the given root view, which the one-argument constructor takes from the window's decor
 * view. unbind nulls that field and drops the activity reference.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentPersonalTwoStageNavigationActivity_ViewBinding implements Unbinder {
  private StudentPersonalTwoStageNavigationActivity target;

  @UiThread
  public StudentPersonalTwoStageNavigationActivity_ViewBinding(
      StudentPersonalTwoStageNavigationActivity target) {
    // Uses the whole window view tree as the search root for frame_body.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentPersonalTwoStageNavigationActivity_ViewBinding(
      StudentPersonalTwoStageNavigationActivity target, View source) {
    this.target = target;

    // Throws if frame_body is missing from the layout or is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPersonalTwoStageNavigationActivity target = this.target;
    // Guards against a repeated unbind, which would otherwise find a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
