/*
 * Connects the interview notice detail fragment's layout to its fields and click handlers. The
 * constructor looks up nine required views and stores them in the fragment's widget fields. It
 * then attaches debouncing click listeners to three more views, which call agree, reject and
 * finishActivity, and keeps those three views in fields so unbind can reach them later. unbind
 * works only once after construction: it clears target first, so a second call finds it null and
 * throws IllegalStateException.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentInterviewNoticeDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  private StudentInterviewNoticeDetailFragment target;

  /**
   * Holds the rl_agree view so unbind can remove the listener that calls agree.
   */
  private View view2131231185;

  private View view2131231249;

  private View view2131231051;

  @UiThread
  public StudentInterviewNoticeDetailFragment_ViewBinding(
      final StudentInterviewNoticeDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvTimeBottom = Utils.findRequiredViewAsType(source, R.id.tv_time_bottom, "field 'tvTimeBottom'", TextView.class);
    target.rlAlredyOperation = Utils.findRequiredViewAsType(source, R.id.rl_alredy_operation, "field 'rlAlredyOperation'", RelativeLayout.class);
    target.rlNoOperation = Utils.findRequiredViewAsType(source, R.id.rl_no_operation, "field 'rlNoOperation'", RelativeLayout.class);
    target.tvOperationType = Utils.findRequiredViewAsType(source, R.id.tv_operation_type, "field 'tvOperationType'", TextView.class);
    // The same local variable is reused for each clickable view, and is copied into its own field
    // right after lookup.
    view = Utils.findRequiredView(source, R.id.rl_agree, "method 'agree'");
    view2131231185 = view;
    // The debouncing listener ignores further clicks in quick succession, so one tap triggers at
    // most one agree call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reject, "method 'reject'");
    view2131231249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reject();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131231051 = view;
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
    // The field is read into a local before being nulled, so the rest of the method still reaches
    // the fragment.
    StudentInterviewNoticeDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvContent = null;
    target.tvCompany = null;
    target.tvTimeBottom = null;
    target.rlAlredyOperation = null;
    target.rlNoOperation = null;
    target.tvOperationType = null;

    // Removing the listeners drops their captured reference to the fragment, so the views no
    // longer keep it reachable.
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131231249.setOnClickListener(null);
    view2131231249 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
