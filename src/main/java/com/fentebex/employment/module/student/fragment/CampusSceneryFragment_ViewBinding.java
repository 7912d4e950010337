/*
 * Fills CampusSceneryFragment's two view fields from the inflated layout and reads one dimension
 * resource into an int field; unbind clears the view fields and may run only once.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.ckr.behavior.SmoothRecyclerView;
import com.scwang.smartrefresh.SmartRefreshLayout;

public class CampusSceneryFragment_ViewBinding implements Unbinder {
  private CampusSceneryFragment target;

  @UiThread
  public CampusSceneryFragment_ViewBinding(CampusSceneryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", SmoothRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The dimension is resolved from the source view's context, giving a pixel size rounded to an
    // int.
    Context context = source.getContext();
    target.paddingSize = context.getResources().getDimensionPixelSize(R.dimen.size_5);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusSceneryFragment target = this.target;
    // A repeated unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    // paddingSize is a plain int and is left as it is.
    target.smartRefreshLayout = null;
  }
}
