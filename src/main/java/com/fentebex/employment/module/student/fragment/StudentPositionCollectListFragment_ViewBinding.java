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

/**
 * Connects StudentPositionCollectListFragment to its inflated layout: the constructor finds the
 * list, refresh layout and title views by id, stores them on the fragment, and wires the back
 * arrow to finishActivity; unbind clears all of this and may be called only once.
 */
public class StudentPositionCollectListFragment_ViewBinding implements Unbinder {
  private StudentPositionCollectListFragment target;

  /**
   * Kept so unbind can remove the back arrow's click listener.
   */
  private View view7f08014b;

  @UiThread
  public StudentPositionCollectListFragment_ViewBinding(final StudentPositionCollectListFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view7f08014b = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls finishActivity once.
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
    StudentPositionCollectListFragment target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;

    view7f08014b.setOnClickListener(null);
    view7f08014b = null;
  }
}
