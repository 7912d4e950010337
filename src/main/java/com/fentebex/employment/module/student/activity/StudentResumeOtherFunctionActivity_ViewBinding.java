/*
 * Wires StudentResumeOtherFunctionActivity's frameBody to the view with id frame_body, and clears
 * it again on unbind. The one-argument constructor hands over to the two-argument one, using the
 * window's decor view as the search root. unbind nulls the stored target before anything else, so
 * a second call finds null and throws.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Binds frameBody for StudentResumeOtherFunctionActivity; a layout without R.id.frame_body
 * makes binding throw.
 */
public class StudentResumeOtherFunctionActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; after unbind it is null, which marks this binding
   * as spent.
   */
  private StudentResumeOtherFunctionActivity target;

  @UiThread
  public StudentResumeOtherFunctionActivity_ViewBinding(
      StudentResumeOtherFunctionActivity target) {
    // Searches the decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentResumeOtherFunctionActivity_ViewBinding(
      StudentResumeOtherFunctionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing from source
    // or the view found is not a FrameLayout.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentResumeOtherFunctionActivity target = this.target;
    // Clearing twice throws instead of silently passing, so each binding may be unbound once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field stops the activity from holding a view of a layout that is being torn
    // down.
    target.frameBody = null;
  }
}
