/*
 * Connects StudentFeedBackPreFragment's ten display TextViews to their layout views and gives the
 * back icon a listener that calls finishActivity. Every lookup is required, so a missing or
 * non-TextView view throws in the constructor. unbind clears the fields and the listener and
 * throws if it is called a second time.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentFeedBackPreFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; null after unbind.
   */
  private StudentFeedBackPreFragment target;

  /**
   * The back icon is the only clickable view here, so this is the only view kept for listener
   * removal.
   */
  private View view2131296463;

  @UiThread
  public StudentFeedBackPreFragment_ViewBinding(final StudentFeedBackPreFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.tvCompanyLabel = Utils.findRequiredViewAsType(source, R.id.tv_company_label, "field 'tvCompanyLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The feedback values are plain display fields here, with no click methods attached.
    target.tvCulture = Utils.findRequiredViewAsType(source, R.id.tv_culture, "field 'tvCulture'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.tvFixed = Utils.findRequiredViewAsType(source, R.id.tv_fixed, "field 'tvFixed'", TextView.class);
    target.tvPractice = Utils.findRequiredViewAsType(source, R.id.tv_practice, "field 'tvPractice'", TextView.class);
    target.tvLeader = Utils.findRequiredViewAsType(source, R.id.tv_leader, "field 'tvLeader'", TextView.class);
    target.tvTotality = Utils.findRequiredViewAsType(source, R.id.tv_totality, "field 'tvTotality'", TextView.class);
    // The back icon has no field on target; it is found only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    view2131296463 = view;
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
    StudentFeedBackPreFragment target = this.target;
    // target is cleared before the fields, so a second unbind call fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.tvCompanyLabel = null;
    target.tvName = null;
    target.tvCulture = null;
    target.tvPlan = null;
    target.tvEnvironment = null;
    target.tvFixed = null;
    target.tvPractice = null;
    target.tvLeader = null;
    target.tvTotality = null;

    // Detaching the listener drops its reference to target before the view reference itself is
    // released.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
  }
}
