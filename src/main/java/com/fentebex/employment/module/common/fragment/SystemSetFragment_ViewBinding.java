/*
 * Connects SystemSetFragment to its inflated layout. The constructor stores the title and
 * cache-size TextViews in the fragment's fields. It also attaches click listeners to the
 * clear-cache row and the back icon, which call popClearCacheDialog and finishActivity. The
 * listener views are kept in fields so that unbind can detach them, and unbind nulls target so it
 * can run only once.
 */
package com.fentebex.employment.module.common.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class SystemSetFragment_ViewBinding implements Unbinder {
  private SystemSetFragment target;

  private View rlClearCacheView;
  private View ivTitleBackView;

  @UiThread
  public SystemSetFragment_ViewBinding(final SystemSetFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or has another type; the quoted text names the field in that
    // error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_clear_cache, "method 'popClearCacheDialog'");
    rlClearCacheView = view;
    // The debouncing listener ignores a tap that comes right after another, so a quick double tap
    // does not open the dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popClearCacheDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    ivTitleBackView = view;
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
    SystemSetFragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCacheSize = null;

    // Removing the listeners breaks their links back to the fragment.
    rlClearCacheView.setOnClickListener(null);
    rlClearCacheView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
