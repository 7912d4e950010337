/*
 * Connects the school list's RecyclerView, refresh layout, title, extra title view, search label
 * and search bar to the fragment's fields. It routes taps on the search row to toSearch and taps
 * on the back icon to finishActivity. unbind clears every field and both listeners, and a second
 * unbind throws.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class CompanyApplyCooperationSchoolListFragment_ViewBinding implements Unbinder {
  private CompanyApplyCooperationSchoolListFragment target;

  private View rlSearchView;
  private View ivTitleBackView;

  @UiThread
  public CompanyApplyCooperationSchoolListFragment_ViewBinding(
      final CompanyApplyCooperationSchoolListFragment target, View source) {
    this.target = target;

    // Each required lookup fails at once if the layout lacks the id or the view has another type.
    // The text names the field that was bound.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // Bound as a plain View with no cast, since it is only shown or hidden.
    target.titleVView = Utils.findRequiredView(source, R.id.activity_title_v_view, "field 'titleVView'");
    target.tvSearchTv = Utils.findRequiredViewAsType(source, R.id.tv_search_tv, "field 'tvSearchTv'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    View view;
    // The search row is kept so unbind can remove its debounced click listener.
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'toSearch'");
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    ivTitleBackView = view;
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
    CompanyApplyCooperationSchoolListFragment target = this.target;
    // Nulling target first makes any second unbind fail with this exception instead of clearing
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.titleVView = null;
    target.tvSearchTv = null;
    target.llSearch = null;

    // Removing the listeners stops the search row and back icon from keeping the fragment
    // reachable after unbinding.
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
