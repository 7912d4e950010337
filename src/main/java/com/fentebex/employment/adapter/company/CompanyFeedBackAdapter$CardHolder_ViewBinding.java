/*
 * Binds the two TextViews of CompanyFeedBackAdapter.CardHolder from the row view by id and clears
 * them on unbind. The required, type-checked lookups make a mismatched layout fail as soon as the
 * holder is bound.
 */
package com.fentebex.employment.adapter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyFeedBackAdapter$CardHolder_ViewBinding implements Unbinder {
  private CompanyFeedBackAdapter.CardHolder target;

  @UiThread
  public CompanyFeedBackAdapter$CardHolder_ViewBinding(CompanyFeedBackAdapter.CardHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyFeedBackAdapter.CardHolder target = this.target;
    // Nulling target first means a repeated unbind throws IllegalStateException rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPosition = null;
  }
}
