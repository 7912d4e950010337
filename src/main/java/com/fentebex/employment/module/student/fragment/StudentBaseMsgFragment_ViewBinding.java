/*
 * Connects a StudentBaseMsgFragment to its inflated layout with ButterKnife: the constructor finds
 * each required view under source, assigns the text views to the fragment's fields and attaches a
 * DebouncingOnClickListener that forwards each tap to a fragment method. Every view that gets a
 * listener is also kept in a field of this binder, so that unbind can later detach the listener
 * and drop the view. Calls must come in order: construct once on the UI thread after the layout
 * exists, then call unbind once when that layout is discarded; a second unbind throws.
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

public class StudentBaseMsgFragment_ViewBinding implements Unbinder {
  /**
   * The bound fragment; set by the constructor and nulled by unbind, and that null is how unbind
   * detects a repeated call.
   */
  private StudentBaseMsgFragment target;

  /**
   * Views that received click listeners, held only so unbind can remove them; the save button and
   * the back view have no field on the fragment and are reachable only through these.
   */
  private View tvNameClickView;
  private View tvSexClickView;
  private View tvBirthDateClickView;
  private View tvPhoneClickView;
  private View tvCityClickView;
  private View tvIdentityClickView;
  private View tvEmailClickView;
  private View tvSchoolClickView;
  private View tvAcademyClickView;
  private View tvProfessionClickView;
  private View tvClassClickView;
  private View tvNumClickView;
  private View tvJobStatusClickView;
  private View btnSaveClickView;
  private View iv_title_back;

  /**
   * Every id looked up below must exist in source, because findRequiredView throws, quoting the
   * description string, when a view is absent; renaming or removing one of these ids in the layout
   * breaks binding.
   */
  @UiThread
  public StudentBaseMsgFragment_ViewBinding(final StudentBaseMsgFragment target, View source) {
    this.target = target;

    View view;
    // The title is the one bound view with no click handler, so it is found and cast in a single
    // call.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // The name view is both a field and a click target; its listener runs setName and then
    // fillName on the same tap, in that order.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName', method 'setName', and method 'fillName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    // Debouncing ignores further taps on any bound view until the current one has been handled, so
    // a quick double tap calls the handlers once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setName();
        target.fillName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'setSex'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthDate' and method 'setBirthDate'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birthdate, "field 'tvBirthDate'", TextView.class);
    tvBirthDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'setPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhone();
      }
    });
    // The city view forwards to toGetAddress rather than to a setter named after the field, unlike
    // the other text fields.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'toGetAddress'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'setIdentity'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    tvIdentityClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIdentity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'setEmail'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    tvEmailClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'setSchool'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSchool();
      }
    });
    // The field and the method it calls are worded differently here and for tvProfession and tvNum
    // below, so a rename in the fragment must be matched on both names.
    view = Utils.findRequiredView(source, R.id.tv_academy, "field 'tvAcademy' and method 'setCollege'");
    target.tvAcademy = Utils.castView(view, R.id.tv_academy, "field 'tvAcademy'", TextView.class);
    tvAcademyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCollege();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'setMajor'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    tvProfessionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMajor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'setClass'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'setStudentNum'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStudentNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_status, "field 'tvJobStatus' and method 'setJobStatus'");
    target.tvJobStatus = Utils.castView(view, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
    tvJobStatusClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJobStatus();
      }
    });
    // The save button is bound only for its click, so target keeps no reference to it.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    iv_title_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
  }

  /**
   * Must run at most once, after which the fragment's view fields are null and the views no longer
   * call back into it.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before clearing anything, so a repeated
    // call fails fast at the null check.
    StudentBaseMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from holding views of a layout that is being
    // discarded; fragment code that touches these fields after unbind sees null.
    target.titleTvTitle = null;
    target.tvName = null;
    target.tvSex = null;
    target.tvBirthDate = null;
    target.tvPhone = null;
    target.tvCity = null;
    target.tvIdentity = null;
    target.tvEmail = null;
    target.tvSchool = null;
    target.tvAcademy = null;
    target.tvProfession = null;
    target.tvClass = null;
    target.tvNum = null;
    target.tvJobStatus = null;

    // Each listener captures target, so removing it from the view breaks the view's link to the
    // fragment; the binder's own reference is dropped right after.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvSexClickView.setOnClickListener(null);
    tvSexClickView = null;
    tvBirthDateClickView.setOnClickListener(null);
    tvBirthDateClickView = null;
    tvPhoneClickView.setOnClickListener(null);
    tvPhoneClickView = null;
    tvCityClickView.setOnClickListener(null);
    tvCityClickView = null;
    tvIdentityClickView.setOnClickListener(null);
    tvIdentityClickView = null;
    tvEmailClickView.setOnClickListener(null);
    tvEmailClickView = null;
    tvSchoolClickView.setOnClickListener(null);
    tvSchoolClickView = null;
    tvAcademyClickView.setOnClickListener(null);
    tvAcademyClickView = null;
    tvProfessionClickView.setOnClickListener(null);
    tvProfessionClickView = null;
    tvClassClickView.setOnClickListener(null);
    tvClassClickView = null;
    tvNumClickView.setOnClickListener(null);
    tvNumClickView = null;
    tvJobStatusClickView.setOnClickListener(null);
    tvJobStatusClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    iv_title_back.setOnClickListener(null);
    iv_title_back = null;
  }
}
