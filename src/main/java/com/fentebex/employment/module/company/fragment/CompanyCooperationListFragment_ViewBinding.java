/*
 * Connects CompanyCooperationListFragment to its layout. The constructor finds the recycler view,
 * refresh layout and title, stores them in the fragment, and sends back-arrow clicks to
 * finishActivity. unbind clears those fields, detaches the back-arrow listener and drops the
 * fragment reference.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CompanyCooperationListFragment_ViewBinding implements Unbinder {
  private CompanyCooperationListFragment target;

  /**
   * Kept only so unbind can remove the back arrow's click listener.
   */
  private View view2131231051;

  @UiThread
  public CompanyCooperationListFragment_ViewBinding(final CompanyCooperationListFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, with the quoted text naming the field
    // that needed that view.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
    // The debouncing listener ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyCooperationListFragment target = this.target;
    // Calling unbind a second time throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removing the listener drops its reference to the fragment.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
