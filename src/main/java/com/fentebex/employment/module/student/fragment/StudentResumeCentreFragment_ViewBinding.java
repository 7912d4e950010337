package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Connects StudentResumeCentreFragment to its layout: the constructor finds the title bar
 * container, the ViewPager and the title text by id and stores them on the fragment, and sets a
 * debouncing listener on the back arrow that calls finishActivity; unbind clears those fields and
 * the listener and throws if called twice.
 */
public class StudentResumeCentreFragment_ViewBinding implements Unbinder {
  private StudentResumeCentreFragment target;

  private View view7f08014b;

  @UiThread
  public StudentResumeCentreFragment_ViewBinding(final StudentResumeCentreFragment target,
      View source) {
    this.target = target;

    View view;
    // Looked up as a plain View with no type check, because the fragment only needs it to change
    // its visibility.
    target.layout_title = Utils.findRequiredView(source, R.id.layout_title, "field 'layout_title'");
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    // Kept so unbind can detach the back arrow's listener.
    view7f08014b = view;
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
    StudentResumeCentreFragment target = this.target;
    // The first unbind nulls target, so any repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout_title = null;
    target.viewPager = null;
    target.titleTvTitle = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
  }
}
