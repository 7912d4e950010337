/*
 * Binds the views of CompanyEmploymentStudentAdapter.CardHolder: the constructor finds three
 * TextViews and one ImageView in the row view by id and assigns them to the holder. unbind then
 * nulls the same four fields. Each lookup is required and type-checked, so a layout without one of
 * these ids or with the wrong view class fails during binding.
 */
package com.fentebex.employment.adapter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyEmploymentStudentAdapter$CardHolder_ViewBinding implements Unbinder {
  private CompanyEmploymentStudentAdapter.CardHolder target;

  @UiThread
  public CompanyEmploymentStudentAdapter$CardHolder_ViewBinding(
      CompanyEmploymentStudentAdapter.CardHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvIntention = Utils.findRequiredViewAsType(source, R.id.tv_intention, "field 'tvIntention'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyEmploymentStudentAdapter.CardHolder target = this.target;
    // The target is cleared on the first call, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivSex = null;
    target.tvSex = null;
    target.tvIntention = null;
  }
}
