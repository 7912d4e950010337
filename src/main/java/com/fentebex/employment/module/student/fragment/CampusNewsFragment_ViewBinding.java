/*
 * Binds CampusNewsFragment's views for ButterKnife. The constructor finds the list and the refresh
 * layout by id, failing if either is missing or of another type, and reads the size_5 dimension in
 * pixels; unbind clears the two view fields.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.ckr.behavior.SmoothRecyclerView;
import com.scwang.smartrefresh.SmartRefreshLayout;

public class CampusNewsFragment_ViewBinding implements Unbinder {
  private CampusNewsFragment target;

  @UiThread
  public CampusNewsFragment_ViewBinding(CampusNewsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SmoothRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    Context context = source.getContext();
    Resources res = context.getResources();
    // paddingSize is a plain int that unbind leaves as it is.
    target.paddingSize = res.getDimensionPixelSize(R.dimen.size_5);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusNewsFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
