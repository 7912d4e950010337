/*
 * ButterKnife view binding for StudentWhoLookMeFragment. The constructor looks up the three bound
 * views in the inflated layout and wires the back arrow to finishActivity, and unbind undoes all
 * of it. It keeps a reference to the fragment until unbind clears it.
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

public class StudentWhoLookMeFragment_ViewBinding implements Unbinder {
  private StudentWhoLookMeFragment target;

  private View ivTitleBackView;

  @UiThread
  public StudentWhoLookMeFragment_ViewBinding(final StudentWhoLookMeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    ivTitleBackView = view;
    // DebouncingOnClickListener drops clicks that follow too closely after one it has handled, so
    // a double tap calls finishActivity once.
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
    StudentWhoLookMeFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    // The listener is removed so the back view no longer refers to the fragment.
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
