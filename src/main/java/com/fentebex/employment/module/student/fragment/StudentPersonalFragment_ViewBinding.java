/*
 * Connects StudentPersonalFragment to its layout. The constructor finds each annotated view by id,
 * stores it in the fragment's field, and gives the clickable ones listeners that call the
 * fragment's handler methods. Each clickable view is also kept in a field of this class, so unbind
 * can detach its listener later. unbind is valid once per binding: it clears the fragment's view
 * fields and the listeners, and a second call throws.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentPersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already cleared.
   */
  private StudentPersonalFragment target;

  /**
   * Each of these fields holds one clicked view, so unbind can remove its listener without looking
   * it up again.
   */
  private View view2131230796;

  private View view2131230931;

  private View view2131231239;

  private View view2131231202;

  private View view2131231187;

  private View view2131231231;

  private View view2131231182;

  @UiThread
  public StudentPersonalFragment_ViewBinding(final StudentPersonalFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with a message naming the field if the layout lacks the id, so a
    // layout change surfaces when the view is bound.
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    // One lookup serves both the field and the click handler; the cast to Button follows, and the
    // description names both uses for error messages.
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btnLogout' and method 'popExitDialog'");
    target.btnLogout = Utils.castView(view, R.id.btn_logout, "field 'btnLogout'", Button.class);
    view2131230796 = view;
    // Debounced listeners let a rapid double tap run the handler only once, which avoids opening
    // the same dialog or activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popExitDialog();
      }
    });
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    view = Utils.findRequiredView(source, R.id.img_head, "field 'imgHead' and method 'popTakePhotoDialog'");
    target.imgHead = Utils.castView(view, R.id.img_head, "field 'imgHead'", ImageView.class);
    view2131230931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popTakePhotoDialog();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.rlFinishMsg = Utils.findRequiredViewAsType(source, R.id.rl_finish_msg, "field 'rlFinishMsg'", RelativeLayout.class);
    target.tvInterviewCount = Utils.findRequiredViewAsType(source, R.id.tv_interview_count, "field 'tvInterviewCount'", TextView.class);
    target.tvCollectCount = Utils.findRequiredViewAsType(source, R.id.tv_collect_count, "field 'tvCollectCount'", TextView.class);
    target.tvApplyCount = Utils.findRequiredViewAsType(source, R.id.tv_apply_count, "field 'tvApplyCount'", TextView.class);
    target.tvLookCount = Utils.findRequiredViewAsType(source, R.id.tv_look_count, "field 'tvLookCount'", TextView.class);
    target.vViewInterviewNew = Utils.findRequiredView(source, R.id.v_view_interview_new, "field 'vViewInterviewNew'");
    // These rows are bound only for clicks; the fragment has no fields for them.
    view = Utils.findRequiredView(source, R.id.rl_offer, "method 'turnToOfferRecord'");
    view2131231239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToOfferRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'turnToCollect'");
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToCollect();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "method 'turnToApply'");
    view2131231187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_look_me, "method 'turnToLookMe'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToLookMe();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_set, "method 'turnToAccountSet'");
    view2131231182 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.turnToAccountSet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentPersonalFragment target = this.target;
    // A second unbind is refused by throwing rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the destroyed view hierarchy be released while
    // the fragment lives on.
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.btnLogout = null;
    target.toolbar = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvSchedule = null;
    target.rlFinishMsg = null;
    target.tvInterviewCount = null;
    target.tvCollectCount = null;
    target.tvApplyCount = null;
    target.tvLookCount = null;
    target.vViewInterviewNew = null;

    // Listeners are removed so the views stop holding the anonymous listeners that refer to the
    // fragment.
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230931.setOnClickListener(null);
    view2131230931 = null;
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231202.setOnClickListener(null);
    view2131231202 = null;
    view2131231187.setOnClickListener(null);
    view2131231187 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
    view2131231182.setOnClickListener(null);
    view2131231182 = null;
  }
}
