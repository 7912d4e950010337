/*
 * Connects CampusRecruitmentFragment1 to its inflated layout. The constructor finds the recycler
 * view, refresh layout and title text by id, stores them in the fragment's fields, and wires the
 * back button to finishActivity. unbind clears those fields and the listener, and may run only
 * once per binding.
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

public class CampusRecruitmentFragment1_ViewBinding implements Unbinder {
  private CampusRecruitmentFragment1 target;

  private View view2131231051;

  @UiThread
  public CampusRecruitmentFragment1_ViewBinding(final CampusRecruitmentFragment1 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has a different type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    // Kept so unbind can remove the click listener later.
    view2131231051 = view;
    // Debounced listener, so a burst of taps triggers finishActivity only once.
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
    CampusRecruitmentFragment1 target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
