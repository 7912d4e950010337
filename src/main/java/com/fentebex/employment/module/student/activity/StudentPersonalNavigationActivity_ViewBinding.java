/*
 * Connects StudentPersonalNavigationActivity's frameBody field to the frame_body view found under
 * the given root, which by default is the window's decor view. unbind clears both the field and
 * the stored activity reference.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentPersonalNavigationActivity_ViewBinding implements Unbinder {
  private StudentPersonalNavigationActivity target;

  @UiThread
  public StudentPersonalNavigationActivity_ViewBinding(
      StudentPersonalNavigationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentPersonalNavigationActivity_ViewBinding(StudentPersonalNavigationActivity target,
      View source) {
    this.target = target;

    // Required lookup: it throws if frame_body is absent or is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPersonalNavigationActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
