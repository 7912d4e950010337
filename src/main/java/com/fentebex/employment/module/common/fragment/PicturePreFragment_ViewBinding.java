/*
 * Binds PicturePreFragment.tvTitle to the TextView with id tv_title under the given root, and
 * clears it in unbind.
 */
package com.fentebex.employment.module.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class PicturePreFragment_ViewBinding implements Unbinder {
  private PicturePreFragment target;

  @UiThread
  public PicturePreFragment_ViewBinding(PicturePreFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy lets the field be nulled first, so a second unbind call throws instead
    // of clearing twice.
    PicturePreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
