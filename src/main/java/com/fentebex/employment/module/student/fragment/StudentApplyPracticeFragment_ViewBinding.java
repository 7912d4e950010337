/*
 * Binds the practice-application fragment's views and click handlers to a layout root, and later
 * releases them. The constructor looks up each required view in source and writes it into the
 * target's fields. For each clickable view it keeps a private reference and attaches a debounced
 * listener that forwards the tap to one of the target's methods. unbind undoes that work: it
 * clears the target's fields, detaches each listener and drops the stored views. The constructor
 * runs first, and unbind may succeed only once per instance.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class StudentApplyPracticeFragment_ViewBinding implements Unbinder {
  private StudentApplyPracticeFragment target;

  /**
   * Each View field below keeps one clickable view so unbind can remove its listener later. The
   * save and back buttons have no field on the target and are held only here.
   */
  private View view2131231419;

  private View view2131231584;

  private View view2131231464;

  private View view2131231592;

  private View view2131231403;

  private View view2131231192;

  private View view2131230965;

  private View view2131231244;

  private View view2131230999;

  private View view2131231242;

  private View view2131230997;

  private View view2131230801;

  private View view2131231051;

  /**
   * Expects source to be the inflated root. Any lookup whose view is missing or has another type
   * fails at once with an exception naming the field or method from the description string, so a
   * layout edit that drops one of these views breaks binding immediately.
   */
  @UiThread
  public StudentApplyPracticeFragment_ViewBinding(final StudentApplyPracticeFragment target,
      View source) {
    this.target = target;

    View view;
    // The title only displays text and gets no listener, so no view is stored for it.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // This view fills a field and also takes a listener, so it is found once and then cast rather
    // than looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'toSetCompany'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // Kept so unbind can detach the listener attached next.
    view2131231419 = view;
    // The debounced listener ignores taps that arrive in quick succession, so a fast double tap
    // does not call toSetCompany twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'toSetStartTime'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    view2131231584 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetStartTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'toSetEndTime'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view2131231464 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetEndTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_term, "field 'tvTerm' and method 'toSetTerm'");
    target.tvTerm = Utils.castView(view, R.id.tv_term, "field 'tvTerm'", TextView.class);
    view2131231592 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetTerm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_business_licence, "field 'tvBusinessLicenceNum' and method 'toSetBusinessLicence'");
    target.tvBusinessLicenceNum = Utils.castView(view, R.id.tv_business_licence, "field 'tvBusinessLicenceNum'", TextView.class);
    view2131231403 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetBusinessLicence();
      }
    });
    // Each document has an add layout and an image, bound to separate methods (add and change), so
    // the target must declare both.
    view = Utils.findRequiredView(source, R.id.rl_business_licence_add, "field 'rlBusinessLicenceAdd' and method 'addBusinessLicence'");
    target.rlBusinessLicenceAdd = Utils.castView(view, R.id.rl_business_licence_add, "field 'rlBusinessLicenceAdd'", RelativeLayout.class);
    view2131231192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBusinessLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'changeBusinessLicence'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeBusinessLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_practice_recommend_add, "field 'rlPracticeRecommendAdd' and method 'addPracticeRecommend'");
    target.rlPracticeRecommendAdd = Utils.castView(view, R.id.rl_practice_recommend_add, "field 'rlPracticeRecommendAdd'", RelativeLayout.class);
    view2131231244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPracticeRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_recommend, "field 'ivPracticeRecommend' and method 'changePracticeRecommend'");
    target.ivPracticeRecommend = Utils.castView(view, R.id.iv_practice_recommend, "field 'ivPracticeRecommend'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePracticeRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_practice_contract_add, "field 'rlPracticeContractAdd' and method 'addPracticeContract'");
    target.rlPracticeContractAdd = Utils.castView(view, R.id.rl_practice_contract_add, "field 'rlPracticeContractAdd'", RelativeLayout.class);
    view2131231242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPracticeContract();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_contract, "field 'ivPracticeContract' and method 'changePracticeContract'");
    target.ivPracticeContract = Utils.castView(view, R.id.iv_practice_contract, "field 'ivPracticeContract'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePracticeContract();
      }
    });
    // Save and back are click targets only; the target has no view field for them, so unbind just
    // clears their listeners.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    view2131230801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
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

  /**
   * Works in a fixed order: it releases the target reference first so a repeat call throws, then
   * clears the target's view fields, then removes each listener and stored view.
   */
  @Override
  @CallSuper
  public void unbind() {
    StudentApplyPracticeFragment target = this.target;
    // A second unbind fails here instead of running into the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields assigned in the constructor are cleared, and the fragment must not use them
    // after this.
    target.titleTvTitle = null;
    target.tvCompany = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTerm = null;
    target.tvBusinessLicenceNum = null;
    target.rlBusinessLicenceAdd = null;
    target.ivBusinessLicence = null;
    target.rlPracticeRecommendAdd = null;
    target.ivPracticeRecommend = null;
    target.rlPracticeContractAdd = null;
    target.ivPracticeContract = null;

    // Each anonymous listener captures target, so leaving it attached would keep the views holding
    // on to the fragment.
    view2131231419.setOnClickListener(null);
    view2131231419 = null;
    view2131231584.setOnClickListener(null);
    view2131231584 = null;
    view2131231464.setOnClickListener(null);
    view2131231464 = null;
    view2131231592.setOnClickListener(null);
    view2131231592 = null;
    view2131231403.setOnClickListener(null);
    view2131231403 = null;
    view2131231192.setOnClickListener(null);
    view2131231192 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131231244.setOnClickListener(null);
    view2131231244 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131231242.setOnClickListener(null);
    view2131231242 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230801.setOnClickListener(null);
    view2131230801 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
