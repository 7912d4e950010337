/*
 * Wires a student home fragment to its inflated layout with ButterKnife. The constructor looks up
 * ten views and stores them in the fragment's fields, then finds ten clickable rows and attaches a
 * debounced listener to each that calls one navigation method on the fragment. The rows are also
 * kept in this object's own fields so that unbind can later detach the listeners and drop every
 * reference. The constructor must run on the UI thread after the layout exists, and unbind may be
 * called only once, since a second call throws.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class StudentHomeFragment_ViewBinding implements Unbinder {
  private StudentHomeFragment target;

  /**
   * Each of these ten fields holds a clickable row found in the constructor. They exist only so
   * unbind can clear the listener and release the view, because the fragment itself has no field
   * for these rows.
   */
  private View campusRecruitmentView;

  private View resumeView;

  private View strategyView;

  private View collegeView;

  private View baseMsgView;

  private View applyView;

  private View feedbackView;

  private View jobView;

  private View trailView;

  private View againView;

  @UiThread
  public StudentHomeFragment_ViewBinding(final StudentHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the id is absent from
    // source. The typed variant also throws if the view is not of the given class, so a layout
    // change fails here at bind time rather than later.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    target.tvBaseMsg = Utils.findRequiredViewAsType(source, R.id.tv_basemsg, "field 'tvBaseMsg'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    target.tvFeedback = Utils.findRequiredViewAsType(source, R.id.tv_feedback, "field 'tvFeedback'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    // One local is reused for every clickable row, so it is copied into the matching field before
    // the next lookup overwrites it.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_campus_recruitment, "method 'toTurnCampusRecruitment'");
    campusRecruitmentView = view;
    // The debouncing listener drops a further click that arrives before its posted re-enable step
    // has run, so a quick double tap calls the fragment method once. The anonymous class captures
    // target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnCampusRecruitment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resume, "method 'toTurnResumeCentre'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnResumeCentre();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strategy, "method 'toTurnStrategy'");
    strategyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnStrategy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_college, "method 'toTurnCampusCollege'");
    collegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnCampusCollege();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_basemsg, "method 'toTurnBaseMsg'");
    baseMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnBaseMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "method 'toTurnApplyPractice'");
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnApplyPractice();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'toTurnFeekback'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnFeekback();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job, "method 'toTurnJob'");
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trail, "method 'toTurnTrail'");
    trailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnTrail();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_again, "method 'toTurnAgain'");
    againView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnAgain();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentHomeFragment target = this.target;
    // Clearing this.target first makes the method fail fast on a second call instead of writing
    // into the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.refreshLayout = null;
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.tvBaseMsg = null;
    target.tvApply = null;
    target.tvFeedback = null;
    target.tvJob = null;

    // Removing each listener matters as well as nulling the field. The view still holds the
    // listener and the listener still holds the fragment, so without this step the view tree would
    // keep the fragment reachable.
    campusRecruitmentView.setOnClickListener(null);
    campusRecruitmentView = null;
    resumeView.setOnClickListener(null);
    resumeView = null;
    strategyView.setOnClickListener(null);
    strategyView = null;
    collegeView.setOnClickListener(null);
    collegeView = null;
    baseMsgView.setOnClickListener(null);
    baseMsgView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    jobView.setOnClickListener(null);
    jobView = null;
    trailView.setOnClickListener(null);
    trailView = null;
    againView.setOnClickListener(null);
    againView = null;
  }
}
