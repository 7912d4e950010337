/*
 * Binds SchoolIntroduceFragment's recycler view and refresh layout by id, failing at bind time if
 * either is missing or of another class. It also reads R.dimen.size_5 in pixels into paddingSize.
 * unbind nulls the two view fields and may run only once.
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

public class SchoolIntroduceFragment_ViewBinding implements Unbinder {
  private SchoolIntroduceFragment target;

  @UiThread
  public SchoolIntroduceFragment_ViewBinding(SchoolIntroduceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SmoothRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The dimension is resolved through the layout's own context, so it follows that context's
    // resources and screen density.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.paddingSize = res.getDimensionPixelSize(R.dimen.size_5);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolIntroduceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // paddingSize is a plain int that holds no view, so only the two view fields are cleared.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
