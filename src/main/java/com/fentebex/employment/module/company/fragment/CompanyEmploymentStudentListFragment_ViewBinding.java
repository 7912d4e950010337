/*
 * Connects the fragment's three view fields and its back-arrow click handler to the views of an
 * inflated layout, and reverses that in unbind. The constructor looks up each view by id and fails
 * if one is missing or of the wrong type. It keeps the clicked view so its listener can be
 * detached later. unbind can succeed only once per binding.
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

public class CompanyEmploymentStudentListFragment_ViewBinding implements Unbinder {
  private CompanyEmploymentStudentListFragment target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View view2131231051;

  @UiThread
  public CompanyEmploymentStudentListFragment_ViewBinding(
      final CompanyEmploymentStudentListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
    // Forwards clicks on the back arrow to the fragment's finishActivity through a debouncing
    // listener.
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
    CompanyEmploymentStudentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any second unbind call throw.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
