/*
 * Binds StudentApplyPositionListFragment's list, refresh layout and title view from source, and
 * connects the back icon's click to finishActivity through a debounced listener. The constructor
 * throws if any of these ids is missing from the layout. unbind clears the fields and the
 * listener, and throws IllegalStateException if it is called a second time.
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

public class StudentApplyPositionListFragment_ViewBinding implements Unbinder {
  private StudentApplyPositionListFragment target;

  private View view2131231051;

  @UiThread
  public StudentApplyPositionListFragment_ViewBinding(final StudentApplyPositionListFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    // The back icon has no field on the fragment, so it is kept here only so unbind can remove its
    // listener.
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
    StudentApplyPositionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
