/*
 * Connects CompanyApplyCooperationSchoolSearchFragment to its inflated layout. The constructor
 * looks up the flow layout, search field and empty-record text by id and stores them in the
 * fragment's fields. It also attaches click listeners that route the search, delete and back views
 * to toSearch, deleRecord and finishActivity. unbind reverses all of this, and it may be called
 * only once.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class CompanyApplyCooperationSchoolSearchFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private CompanyApplyCooperationSchoolSearchFragment target;

  private View tvSearchView;
  private View ivDeleView;
  private View ivTitleBackView;

  @UiThread
  public CompanyApplyCooperationSchoolSearchFragment_ViewBinding(
      final CompanyApplyCooperationSchoolSearchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or the view has another type, so the layout
    // must contain all three views.
    target.mFlowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'mFlowLayout'", TagFlowLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.tvNoRecord = Utils.findRequiredViewAsType(source, R.id.tv_no_record, "field 'tvNoRecord'", TextView.class);
    // Views that only carry a click handler are kept in fields so that unbind can detach their
    // listeners.
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'toSearch'");
    tvSearchView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap calls toSearch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_dele, "method 'deleRecord'");
    ivDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleRecord();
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
    CompanyApplyCooperationSchoolSearchFragment target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlowLayout = null;
    target.etSearch = null;
    target.tvNoRecord = null;

    // Removing the listeners stops the click callbacks from keeping the fragment reachable through
    // its views.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleView.setOnClickListener(null);
    ivDeleView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
