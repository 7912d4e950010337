/*
 * Attaches StudentJobTrailFragment's title text, refresh layout and list to views found in the
 * inflated layout, and routes taps on the back icon to finishActivity. unbind reverses all of it
 * and may be called only once.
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

public class StudentJobTrailFragment_ViewBinding implements Unbinder {
  private StudentJobTrailFragment target;

  /**
   * Holds the back-icon view so unbind can remove the click listener set on it.
   */
  private View view2131231051;

  @UiThread
  public StudentJobTrailFragment_ViewBinding(final StudentJobTrailFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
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
    StudentJobTrailFragment target = this.target;
    // A null target means unbind already ran, so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.recyclerview = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
