/*
 * Connects StudentRecruitmentInfoActivity's view fields to the views in its layout, and routes
 * three clickable areas to its collectJob, applyJob and finishActivity methods. The constructor
 * finds each id under the source view, assigns the result to the activity's field and keeps its
 * own references to the three clickable views. Utils throws, with a message naming the field or
 * method, when a required view is missing or has another type. unbind undoes all of this: it nulls
 * the activity's fields, removes the three listeners and may be called only once.
 */
package com.fentebex.employment.module.student.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class StudentRecruitmentInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor and cleared by unbind; a null value here means the bindings are
   * already gone.
   */
  private StudentRecruitmentInfoActivity target;

  /**
   * Held here as well as in target.rlCollect, so unbind can still remove the listener after it has
   * nulled the target's fields.
   */
  private View rlCollect;
  private View rlApply;
  /**
   * The back area has no field in the activity; this reference exists only to remove its listener
   * later.
   */
  private View rlBack;

  @UiThread
  public StudentRecruitmentInfoActivity_ViewBinding(StudentRecruitmentInfoActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or every required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentRecruitmentInfoActivity_ViewBinding(final StudentRecruitmentInfoActivity target,
      View source) {
    this.target = target;

    // One local reused for the three views that also get click listeners.
    View view;
    target.tvBarTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'tvBarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_people_number, "field 'tvPeopleNum'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvRecruitmentAge = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_age, "field 'tvRecruitmentAge'", TextView.class);
    target.tvAsk = Utils.findRequiredViewAsType(source, R.id.tv_ask, "field 'tvAsk'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvWorkplace = Utils.findRequiredViewAsType(source, R.id.tv_workplace, "field 'tvWorkplace'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvEnterpriseNature = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_nature, "field 'tvEnterpriseNature'", TextView.class);
    target.tvEnterprisePeopleNumber = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_people_number, "field 'tvEnterprisePeopleNumber'", TextView.class);
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tv_operation, "field 'tvOperation'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_apply, "field 'tvApply'", TextView.class);
    // Found untyped first and then cast, so a missing view and a view of the wrong type give
    // different error messages; the description names both the field and the method bound here.
    view = Utils.findRequiredView(source, R.id.rl_collect, "field 'rlCollect' and method 'collectJob'");
    target.rlCollect = Utils.castView(view, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    rlCollect = view;
    // ButterKnife's DebouncingOnClickListener ignores further debounced clicks until the main
    // thread has run a pass, so a quick double tap calls collectJob once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectJob();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'rlApply' and method 'applyJob'");
    target.rlApply = Utils.castView(view, R.id.rl_apply, "field 'rlApply'", RelativeLayout.class);
    rlApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyJob();
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", RelativeLayout.class);
    // Kept as a plain View; no type is checked for this id.
    target.vViewBottom = Utils.findRequiredView(source, R.id.v_view_bottom_ll, "field 'vViewBottom'");
    // Only a click handler is bound for rl_back, which is why it uses the listener-only
    // description.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'finishActivity'");
    rlBack = view;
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
    // Copies target and clears the field first, so a second unbind call sees null and throws
    // instead of clearing the views twice.
    StudentRecruitmentInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to the layout's views.
    target.tvBarTitle = null;
    target.tvTitle = null;
    target.tvMoney = null;
    target.tvPeopleNum = null;
    target.tvEducation = null;
    target.tvRecruitmentAge = null;
    target.tvAsk = null;
    target.tvTime = null;
    target.tvWorkplace = null;
    target.tvCompany = null;
    target.tvEnterpriseNature = null;
    target.tvEnterprisePeopleNumber = null;
    target.tvOperation = null;
    target.tvDescribe = null;
    target.tvCollect = null;
    target.tvApply = null;
    target.rlCollect = null;
    target.rlApply = null;
    target.llBottom = null;
    target.vViewBottom = null;

    // Uses this class's own references, since the target's fields were just nulled. Removing the
    // listeners also breaks the path from each view back to target through the anonymous
    // listeners.
    rlCollect.setOnClickListener(null);
    rlCollect = null;
    rlApply.setOnClickListener(null);
    rlApply = null;
    rlBack.setOnClickListener(null);
    rlBack = null;
  }
}
