/*
 * Binding for the application-record row: it finds the title, company, salary and time views and
 * stores them in the holder. unbind nulls all four, and a second unbind throws.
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
public class StudentPositionApplyAdapter$CardHolder_ViewBinding implements Unbinder {
  private StudentPositionApplyAdapter.CardHolder target;

  @UiThread
  public StudentPositionApplyAdapter$CardHolder_ViewBinding(StudentPositionApplyAdapter.CardHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or wrongly typed view throws and the rest
    // are skipped.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPositionApplyAdapter.CardHolder target = this.target;
    // A cleared target means unbind already ran, so this call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCompany = null;
    target.tvMoney = null;
    target.tvTime = null;
  }
}
