/*
 * Binding for the job-trail row: it finds the company, position and time views in the row and
 * hands them to the holder. unbind nulls them, and a second unbind throws.
 */
package com.fentebex.employment.adapter.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Binds the card holder's views by id. It fails at construction if any of them is missing
 * from the layout.
 */
public class StudentJobTrailAdapter$CardHolder_ViewBinding implements Unbinder {
  private StudentJobTrailAdapter.CardHolder target;

  @UiThread
  public StudentJobTrailAdapter$CardHolder_ViewBinding(StudentJobTrailAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing id throws and the later ones are never
    // tried.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentJobTrailAdapter.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes the guard above reject any repeat call.
    this.target = null;

    target.tvCompany = null;
    target.tvPosition = null;
    target.tvTime = null;
  }
}
