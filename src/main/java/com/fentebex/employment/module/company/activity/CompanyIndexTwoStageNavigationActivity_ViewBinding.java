/*
 * Binds the activity's body container so it can host content, and clears that reference when
 * unbound. The binding looks the view up by id on creation and nulls the field on unbind.
 */
package com.fentebex.employment.module.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyIndexTwoStageNavigationActivity_ViewBinding implements Unbinder {
  private CompanyIndexTwoStageNavigationActivity target;

  @UiThread
  public CompanyIndexTwoStageNavigationActivity_ViewBinding(
      CompanyIndexTwoStageNavigationActivity target) {
    // With no root view given, the window's decor view is used, so the container is searched for
    // across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyIndexTwoStageNavigationActivity_ViewBinding(CompanyIndexTwoStageNavigationActivity target,
      View source) {
    this.target = target;

    target.frameBody = Utils.findRequiredViewAsType(source, R.id.frame_body, "field 'frameBody'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyIndexTwoStageNavigationActivity target = this.target;
    // A second unbind call fails here because the target was already nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameBody = null;
  }
}
