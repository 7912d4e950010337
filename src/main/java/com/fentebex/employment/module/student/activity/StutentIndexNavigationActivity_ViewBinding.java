/*
 * Binds the activity's frameBody field to the frame_body view as a FrameLayout, and sets that
 * field back to null on unbind.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StutentIndexNavigationActivity_ViewBinding implements Unbinder {
  private StutentIndexNavigationActivity target;

  @UiThread
  public StutentIndexNavigationActivity_ViewBinding(StutentIndexNavigationActivity target) {
    // With no source given, views are looked up from the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StutentIndexNavigationActivity_ViewBinding(StutentIndexNavigationActivity target,
      View source) {
    this.target = target;

    // Throws if frame_body is absent or is not a FrameLayout, rather than leaving the field null.
    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StutentIndexNavigationActivity target = this.target;
    // A second unbind is rejected because target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
