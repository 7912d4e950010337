/*
 * Links the three text views of AboutUsFragment to the inflated root and makes the back image call
 * finishActivity. unbind releases the fields and the listener once.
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

/**
 * Binds the views and the back button of AboutUsFragment.
 */
public class AboutUsFragment_ViewBinding implements Unbinder {
  private AboutUsFragment target;

  private View viewIvTitleBack;

  /**
   * Only the root-view constructor exists, and AboutUsFragment passes the root view it has just
   * inflated.
   */
  @UiThread
  public AboutUsFragment_ViewBinding(final AboutUsFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvAppName = Utils.findRequiredViewAsType(source, R.id.tv_app_name, "field 'tvAppName'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    viewIvTitleBack = view;
    // Debounced, so repeated taps before the main thread's next pass call finishActivity once.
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
    AboutUsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAppName = null;
    target.tvVersion = null;

    // Clearing the listener drops the reference to target held by the anonymous class.
    viewIvTitleBack.setOnClickListener(null);
    viewIvTitleBack = null;
  }
}
