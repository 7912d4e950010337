/*
 * Binding for the campus-news row: it finds the image, title and time views in the row and writes
 * them into the holder's fields. unbind nulls all three, and calling it twice throws
 * IllegalStateException.
 */
package com.fentebex.employment.adapter.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Binds the card holder's views by id. It fails at construction if any of them is missing
 * from the layout.
 */
public class CampusNewsAdapter$CardHolder_ViewBinding implements Unbinder {
  private CampusNewsAdapter.CardHolder target;

  @UiThread
  public CampusNewsAdapter$CardHolder_ViewBinding(CampusNewsAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Each lookup names its field in the error, so a failure points to the view id that is
    // missing.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusNewsAdapter.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above catches any later unbind.
    this.target = null;

    target.ivImg = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
