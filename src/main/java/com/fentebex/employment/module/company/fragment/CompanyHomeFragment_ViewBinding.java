/*
 * Binds the list and the TwinklingRefreshLayout of CompanyHomeFragment from the given root, and
 * clears both in unbind.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CompanyHomeFragment_ViewBinding implements Unbinder {
  private CompanyHomeFragment target;

  @UiThread
  public CompanyHomeFragment_ViewBinding(CompanyHomeFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // The field name differs from the id: refreshLayout is looked up under R.id.refresh. It must
    // be a TwinklingRefreshLayout, or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means any later unbind call on this object fails at the
    // check above.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
