/*
 * Connects a HomeFragment to its inflated layout with ButterKnife. The constructor looks up each
 * view by id and stores it in the fragment's fields, and it wires four RelativeLayout rows to the
 * fragment's navigation methods; unbind later undoes all of it. The fragment and the four clicked
 * views are kept here so unbind can still reach them. Construction must come first, and unbind may
 * run only once, because it clears target and throws when it finds it already null.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as already
   * cleared.
   */
  private HomeFragment target;

  /**
   * Kept so unbind can remove this row's click listener; the next three View fields serve the same
   * purpose for the other rows.
   */
  private View view2131231195;

  private View view2131231250;

  private View view2131231263;

  private View view2131231203;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws an IllegalStateException that names the quoted field when the
    // id is absent from source. The AsType form also fails when the view has another class, so a
    // layout mismatch shows up at bind time instead of as a null later.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", TwinklingRefreshLayout.class);
    target.abl_bar = Utils.findRequiredViewAsType(source, R.id.abl_bar, "field 'abl_bar'", AppBarLayout.class);
    target.v_title_big_mask = Utils.findRequiredView(source, R.id.v_title_big_mask, "field 'v_title_big_mask'");
    target.v_toolbar_small_mask = Utils.findRequiredView(source, R.id.v_toolbar_small_mask, "field 'v_toolbar_small_mask'");
    target.include_toolbar_small = Utils.findRequiredView(source, R.id.include_toolbar_small, "field 'include_toolbar_small'");
    // A row that is both a field and a click target is looked up once, then cast for the field,
    // stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_campusrecruitment, "field 'rlCampusRecruitment' and method 'toTurnCampusRecruitment'");
    target.rlCampusRecruitment = Utils.castView(view, R.id.rl_campusrecruitment, "field 'rlCampusRecruitment'", RelativeLayout.class);
    view2131231195 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs the navigation method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnCampusRecruitment();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_resume, "field 'rlResume' and method 'toTurnResumeCentre'");
    target.rlResume = Utils.castView(view, R.id.rl_resume, "field 'rlResume'", RelativeLayout.class);
    view2131231250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnResumeCentre();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_strategy, "field 'rlStrategy' and method 'toTurnStrategy'");
    target.rlStrategy = Utils.castView(view, R.id.rl_strategy, "field 'rlStrategy'", RelativeLayout.class);
    view2131231263 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnStrategy();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_college, "field 'rlCollege' and method 'toTurnCampusCollege'");
    target.rlCollege = Utils.castView(view, R.id.rl_college, "field 'rlCollege'", RelativeLayout.class);
    view2131231203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTurnCampusCollege();
      }
    });
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind call fails here, because the line below cleared target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old view hierarchy be released while the
    // fragment object lives on.
    target.recyclerview = null;
    target.refreshLayout = null;
    target.abl_bar = null;
    target.v_title_big_mask = null;
    target.v_toolbar_small_mask = null;
    target.include_toolbar_small = null;
    target.rlCampusRecruitment = null;
    target.rlResume = null;
    target.rlStrategy = null;
    target.rlCollege = null;
    target.vView = null;

    // The anonymous listeners capture target, so removing them stops these views from holding the
    // fragment.
    view2131231195.setOnClickListener(null);
    view2131231195 = null;
    view2131231250.setOnClickListener(null);
    view2131231250 = null;
    view2131231263.setOnClickListener(null);
    view2131231263 = null;
    view2131231203.setOnClickListener(null);
    view2131231203 = null;
  }
}
