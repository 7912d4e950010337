/*
 * Connects the read-only application fragment's fields and its three image taps to the layout, and
 * releases them on unbind. The constructor assigns the title and five text fields by lookup alone.
 * For each document image and the back button, it finds the view, keeps it in a private field and
 * attaches a debounced listener that calls the matching fragment method. unbind clears the target,
 * its fields and every listener, and throws if it has already run.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentApplyPracticePreFragment_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null afterwards marks the binding as released.
   */
  private StudentApplyPracticePreFragment target;

  /**
   * Only views that carry listeners are kept, because unbind needs them to detach those listeners.
   */
  private View view2131230965;

  private View view2131230999;

  private View view2131230997;

  private View view2131231051;

  @UiThread
  public StudentApplyPracticePreFragment_ViewBinding(final StudentApplyPracticePreFragment target,
      View source) {
    this.target = target;

    View view;
    // These six views only display data, so they are assigned directly and nothing is stored for
    // unbind.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.tvTerm = Utils.findRequiredViewAsType(source, R.id.tv_term, "field 'tvTerm'", TextView.class);
    target.tvBusinessLicenceNum = Utils.findRequiredViewAsType(source, R.id.tv_business_licence, "field 'tvBusinessLicenceNum'", TextView.class);
    // Each image is both a field and a click target. Tapping it calls the preview method, which
    // opens the gallery at that image's fixed index.
    view = Utils.findRequiredView(source, R.id.iv_business_licence, "field 'ivBusinessLicence' and method 'preBusinessLicence'");
    target.ivBusinessLicence = Utils.castView(view, R.id.iv_business_licence, "field 'ivBusinessLicence'", ImageView.class);
    view2131230965 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preBusinessLicence();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_recommend, "field 'ivPracticeRecommend' and method 'prePracticeRecommend'");
    target.ivPracticeRecommend = Utils.castView(view, R.id.iv_practice_recommend, "field 'ivPracticeRecommend'", ImageView.class);
    view2131230999 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prePracticeRecommend();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_practice_contract, "field 'ivPracticeContract' and method 'prePracticeContract'");
    target.ivPracticeContract = Utils.castView(view, R.id.iv_practice_contract, "field 'ivPracticeContract'", ImageView.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prePracticeContract();
      }
    });
    // The back button has no field in the fragment and is bound only for its click.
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
    // Reading and clearing target first makes a second call fail here, before any view is touched.
    StudentApplyPracticePreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvCompany = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvTerm = null;
    target.tvBusinessLicenceNum = null;
    target.ivBusinessLicence = null;
    target.ivPracticeRecommend = null;
    target.ivPracticeContract = null;

    // Each listener captures the fragment, so detaching it stops these views from keeping the
    // fragment reachable.
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
    view2131230999.setOnClickListener(null);
    view2131230999 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131231051.setOnClickListener(null);
    view2131231051 = null;
  }
}
