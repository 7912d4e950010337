/*
 * Binds the views of CompanyCooperationAdapter.CardHolder: the constructor looks up three
 * TextViews in the row view by id and stores them in the holder's fields, and unbind clears them
 * again. findRequiredViewAsType fails at bind time if an id is absent or its view has the wrong
 * type, so layout errors surface then and not at first use.
 */
package com.fentebex.employment.adapter.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyCooperationAdapter$CardHolder_ViewBinding implements Unbinder {
  private CompanyCooperationAdapter.CardHolder target;

  @UiThread
  public CompanyCooperationAdapter$CardHolder_ViewBinding(
      CompanyCooperationAdapter.CardHolder target, View source) {
    this.target = target;

    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tv_school, "field 'tvSchool'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCooperationAdapter.CardHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws and each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatus = null;
    target.tvSchool = null;
    target.tvContent = null;
  }
}
