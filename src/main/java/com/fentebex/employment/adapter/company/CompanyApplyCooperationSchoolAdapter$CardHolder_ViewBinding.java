/*
 * Binding for the school-list row holder: it finds the school-name text view in the row and
 * assigns it to the holder. unbind clears the field once.
 */
package com.fentebex.employment.adapter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyApplyCooperationSchoolAdapter$CardHolder_ViewBinding implements Unbinder {
  private CompanyApplyCooperationSchoolAdapter.CardHolder target;

  @UiThread
  public CompanyApplyCooperationSchoolAdapter$CardHolder_ViewBinding(CompanyApplyCooperationSchoolAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Throws if tv_school is missing or is not a TextView, so a broken layout shows up when the
    // holder is created.
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyApplyCooperationSchoolAdapter.CardHolder target = this.target;
    // A second unbind throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSchool = null;
  }
}
