/*
 * Connects StudentHomeFragment1's view fields and click handlers to the inflated layout, and
 * undoes the connection on unbind. The constructor looks up each required id, assigns the matching
 * fragment field, and for ten row ids installs a debouncing click listener that calls the matching
 * handler method. It keeps the row views so that unbind can later detach their listeners. unbind
 * clears its target, nulls every field, removes the listeners, and throws if called a second time.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StudentHomeFragment1_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared.
   */
  private StudentHomeFragment1 target;

  /**
   * Row views kept only so that unbind can remove their click listeners.
   */
  private View rlCampusRecruitment;
  private View rlResume;
  private View rlStrategy;
  private View rlCollege;
  private View rlBasemsg;
  private View rlApply;
  private View rlTerm;
  private View rlFeedback;
  private View rlAgain;
  private View rlTrail;

  /**
   * Runs on the UI thread against the inflated layout. Every id is required: a missing view
   * throws, with the quoted description naming the field or method in the message.
   */
  @UiThread
  public StudentHomeFragment1_ViewBinding(final StudentHomeFragment1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts to the given class, so a view of the wrong type fails here
    // rather than later in the fragment.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_basemsg, "field 'tvBaseMsg'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.ivStepStatus_1 = Utils.findRequiredViewAsType(source, R.id.iv_step_status_1, "field 'ivStepStatus_1'", ImageView.class);
    target.ivStepStatus_2 = Utils.findRequiredViewAsType(source, R.id.iv_step_status_2, "field 'ivStepStatus_2'", ImageView.class);
    target.ivStepStatus_3 = Utils.findRequiredViewAsType(source, R.id.iv_step_status_3, "field 'ivStepStatus_3'", ImageView.class);
    target.ivStepStatus_4 = Utils.findRequiredViewAsType(source, R.id.iv_step_status_4, "field 'ivStepStatus_4'", ImageView.class);
    target.ivStepStatus_5 = Utils.findRequiredViewAsType(source, R.id.iv_step_status_5, "field 'ivStepStatus_5'", ImageView.class);
    target.ivStepStatus_6 = Utils.findRequiredViewAsType(source, R.id.iv_step_status_6, "field 'ivStepStatus_6'", ImageView.class);
    // Connector views are used only for background colors, so plain View lookups without a cast
    // are enough.
    target.vViewStep1 = Utils.findRequiredView(source, R.id.v_view_step1, "field 'vViewStep1'");
    target.vViewStep2 = Utils.findRequiredView(source, R.id.v_view_step2, "field 'vViewStep2'");
    target.vViewStep3 = Utils.findRequiredView(source, R.id.v_view_step3, "field 'vViewStep3'");
    target.vViewStep4 = Utils.findRequiredView(source, R.id.v_view_step4, "field 'vViewStep4'");
    target.vViewStep5 = Utils.findRequiredView(source, R.id.v_view_step5, "field 'vViewStep5'");
    target.vViewStep6 = Utils.findRequiredView(source, R.id.v_view_step6, "field 'vViewStep6'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    // view is reused for each row, and the row is also saved in its own field before its listener
    // is attached.
    view = Utils.findRequiredView(source, R.id.rl_campus_recruitment, "method 'toTurnCampusRecruitment'");
    rlCampusRecruitment = view;
    // DebouncingOnClickListener ignores a rapid second click, so a double tap cannot start the
    // navigation activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnCampusRecruitment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resume, "method 'toTurnResumeCentre'");
    rlResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnResumeCentre();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strategy, "method 'toTurnStrategy'");
    rlStrategy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnStrategy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_college, "method 'toTurnCampusCollege'");
    rlCollege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnCampusCollege();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_basemsg, "method 'toTurnBaseMsg'");
    rlBasemsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnBaseMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "method 'toTurnApplyPractice'");
    rlApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnApplyPractice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_term, "method 'toShowDuringDialog'");
    rlTerm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShowDuringDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'toTurnFeekback'");
    rlFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnFeekback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_again, "method 'toTurnAgain'");
    rlAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnAgain();
      }
    });
    // Last of the ten rows. The count must match the listener removals in unbind.
    view = Utils.findRequiredView(source, R.id.rl_trail, "method 'toTurnTrail'");
    rlTrail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnTrail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and then clears the field, so a repeated unbind sees null and
    // throws IllegalStateException.
    StudentHomeFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it holds no views after unbinding.
    target.scrollView = null;
    target.refreshLayout = null;
    target.tvBaseMsg = null;
    target.tvApply = null;
    target.tvTerm = null;
    target.tvFeedback = null;
    target.ivStepStatus_1 = null;
    target.ivStepStatus_2 = null;
    target.ivStepStatus_3 = null;
    target.ivStepStatus_4 = null;
    target.ivStepStatus_5 = null;
    target.ivStepStatus_6 = null;
    target.vViewStep1 = null;
    target.vViewStep2 = null;
    target.vViewStep3 = null;
    target.vViewStep4 = null;
    target.vViewStep5 = null;
    target.vViewStep6 = null;
    target.tvName = null;
    target.tvMajor = null;

    // Each listener captures the fragment, so removing it drops that reference before the row
    // field is cleared.
    rlCampusRecruitment.setOnClickListener(null);
    rlCampusRecruitment = null;
    rlResume.setOnClickListener(null);
    rlResume = null;
    rlStrategy.setOnClickListener(null);
    rlStrategy = null;
    rlCollege.setOnClickListener(null);
    rlCollege = null;
    rlBasemsg.setOnClickListener(null);
    rlBasemsg = null;
    rlApply.setOnClickListener(null);
    rlApply = null;
    rlTerm.setOnClickListener(null);
    rlTerm = null;
    rlFeedback.setOnClickListener(null);
    rlFeedback = null;
    rlAgain.setOnClickListener(null);
    rlAgain = null;
    rlTrail.setOnClickListener(null);
    rlTrail = null;
  }
}
