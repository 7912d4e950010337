/*
 * Connects the company and time text views of a who-viewed-me row to the holder's fields. unbind
 * releases them so the holder no longer keeps the views.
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
public class StudentWhoLookMeAdapter$CardHolder_ViewBinding implements Unbinder {
  private StudentWhoLookMeAdapter.CardHolder target;

  @UiThread
  public StudentWhoLookMeAdapter$CardHolder_ViewBinding(StudentWhoLookMeAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Both views are looked up below source by id and cast to TextView; a missing or wrongly typed
    // view fails naming the quoted field.
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentWhoLookMeAdapter.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCompany = null;
    target.tvTime = null;
  }
}
