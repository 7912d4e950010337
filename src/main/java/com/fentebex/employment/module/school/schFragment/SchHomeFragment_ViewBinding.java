/*
 * Looks up the home fragment's RecyclerView and SwipeRefreshLayout by id in a given root view and
 * assigns them to its fields, then nulls those fields again on unbind.
 */
package com.fentebex.employment.module.school.schFragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class SchHomeFragment_ViewBinding implements Unbinder {
  private SchHomeFragment target;

  @UiThread
  public SchHomeFragment_ViewBinding(SchHomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is absent or of another type.
    target.rv_home = Utils.findRequiredViewAsType(source, R.id.rv_home, "field 'rv_home'", RecyclerView.class);
    target.mRf = Utils.findRequiredViewAsType(source, R.id.rf_home, "field 'mRf'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchHomeFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_home = null;
    target.mRf = null;
  }
}
