/*
 * Connects the views of an inflated layout to CampusRecruitmentFragment's fields and attaches
 * click handlers that forward to its toGetAddress and finishActivity methods. The constructor
 * performs every lookup, and unbind later undoes it. The two click-target views are kept in fields
 * so that unbind can detach their listeners. unbind may run only once per binding.
 */
package com.fentebex.employment.module.student.fragment;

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

public class CampusRecruitmentFragment_ViewBinding implements Unbinder {
  private CampusRecruitmentFragment target;

  /**
   * The ll_wz view, held only so unbind can remove its click listener.
   */
  private View view2131231103;

  private View view2131231051;

  @UiThread
  public CampusRecruitmentFragment_ViewBinding(final CampusRecruitmentFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source, and the quoted text names the
    // field in that error, so a layout lacking any of these ids fails here rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.titleVView = Utils.findRequiredView(source, R.id.activity_title_v_view, "field 'titleVView'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wz, "method 'toGetAddress'");
    view2131231103 = view;
    // The debouncing listener ignores a click that arrives before the previous click's debounce
    // has reset, so a double tap calls toGetAddress only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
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
    CampusRecruitmentFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.titleVView = null;
    target.tvTitle = null;
    target.tvCity = null;

    // Clearing the listeners drops the anonymous classes that capture target, so the views stop
    // holding the fragment.
    view2131231103.setOnClickListener(null);
    view2131231103 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
