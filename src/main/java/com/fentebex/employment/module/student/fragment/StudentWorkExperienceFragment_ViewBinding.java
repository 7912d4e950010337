/*
 * Connects the fragment to its inflated layout: the constructor looks up each view by id, stores
 * it in the fragment's fields and routes clicks on five views to the fragment's handler methods,
 * and unbind reverses this. The binding must be created after the layout exists and unbound once.
 * The target field doubles as the marker of whether bindings are live, so a second unbind fails
 * instead of touching cleared views.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StudentWorkExperienceFragment_ViewBinding implements Unbinder {
  private StudentWorkExperienceFragment target;

  /**
   * Clickable views are kept apart from the fragment's fields so unbind can detach their
   * listeners; the back icon has no fragment field and is reachable only through ivTitleBackView.
   */
  private View rlEditView;
  private View rlCompleteView;
  private View btnAddView;
  private View btnDeleView;
  private View ivTitleBackView;

  @UiThread
  public StudentWorkExperienceFragment_ViewBinding(final StudentWorkExperienceFragment target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field when the id is
    // absent from source or the view has another type, so a layout change fails here at bind time
    // rather than later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.rl_edit, "field 'rlEdit' and method 'toEdit'");
    target.rlEdit = Utils.castView(view, R.id.rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    // The debouncing listener ignores further debounced clicks until a reset posted to the main
    // thread runs, so a quick double tap calls toEdit only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_complete, "field 'rlComplete' and method 'toComlete'");
    target.rlComplete = Utils.castView(view, R.id.rl_complete, "field 'rlComplete'", RelativeLayout.class);
    rlCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toComlete();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'toAdd'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dele, "field 'btnDele' and method 'toDele'");
    target.btnDele = Utils.castView(view, R.id.btn_dele, "field 'btnDele'", Button.class);
    btnDeleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDele();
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
    StudentWorkExperienceFragment target = this.target;
    // target is cleared before the fields, so calling unbind twice throws here rather than nulling
    // views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvTitle = null;
    target.rlEdit = null;
    target.rlComplete = null;
    target.btnAdd = null;
    target.btnDele = null;

    // Listeners are removed because each anonymous listener holds the fragment, and a view that
    // outlives the fragment would otherwise keep it reachable.
    rlEditView.setOnClickListener(null);
    rlEditView = null;
    rlCompleteView.setOnClickListener(null);
    rlCompleteView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
    btnDeleView.setOnClickListener(null);
    btnDeleView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
