/*
 * Connects the work-experience row's check box and three text views to the holder's fields, and
 * sets them back to null in unbind. The holder's own constructor reads cbCheckbox straight after
 * its super call, so these lookups must be complete before that read.
 */
package com.fentebex.employment.adapter.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.refactor.library.SmoothCheckBox;

import com.fentebex.employment.R;

/**
 * Binds the card holder's views by id. It fails at construction if any of them is missing
 * from the layout.
 */
public class StudentWorkExperienceAdapter$CardHolder_ViewBinding implements Unbinder {
  private StudentWorkExperienceAdapter.CardHolder target;

  @UiThread
  public StudentWorkExperienceAdapter$CardHolder_ViewBinding(StudentWorkExperienceAdapter.CardHolder target,
      View source) {
    this.target = target;

    // The view must be a SmoothCheckBox in the layout, or the cast fails naming 'cbCheckbox'.
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", SmoothCheckBox.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentWorkExperienceAdapter.CardHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheckbox = null;
    target.tvCompany = null;
    target.tvPosition = null;
    target.tvTime = null;
  }
}
