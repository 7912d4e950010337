/*
 * Attaches StudentMyOfferFragment's list, refresh layout and title to views found in the inflated
 * layout, and routes taps on the back icon to finishActivity. unbind nulls those fields and
 * removes the listener.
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

public class StudentMyOfferFragment_ViewBinding implements Unbinder {
  private StudentMyOfferFragment target;

  /**
   * Held so unbind can take the click listener back off the back icon.
   */
  private View view2131231051;

  @UiThread
  public StudentMyOfferFragment_ViewBinding(final StudentMyOfferFragment target, View source) {
    this.target = target;

    View view;
    // Lookups throw if an id is missing or the view has another type, so all three ids must be in
    // the layout.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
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
    StudentMyOfferFragment target = this.target;
    // A cleared target means unbind already ran, and calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
