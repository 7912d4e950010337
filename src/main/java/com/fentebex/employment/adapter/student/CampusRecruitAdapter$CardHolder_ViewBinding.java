/*
 * Connects the three views of a campus recruit card to the fields of
 * CampusRecruitAdapter.CardHolder, and clears them again. The constructor looks each view up by id
 * and checks its type, throwing if one is missing or of another class. unbind nulls every field
 * and works once.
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

public class CampusRecruitAdapter$CardHolder_ViewBinding implements Unbinder {
  private CampusRecruitAdapter.CardHolder target;

  @UiThread
  public CampusRecruitAdapter$CardHolder_ViewBinding(CampusRecruitAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusRecruitAdapter.CardHolder target = this.target;
    // Because target is nulled below, a second unbind fails here with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvAddress = null;
    target.tvTime = null;
  }
}
