/*
 * Binds a student basic-information form fragment to its layout with ButterKnife. Thirteen text
 * views are both stored as fragment fields and made clickable, and each click calls the fragment's
 * handler for that item. The save button and the title back arrow get click handlers only, and the
 * title text view is bound without a listener. Every clickable view is also kept in a field of
 * this object so unbind can detach its listener. Construction runs on the UI thread against an
 * inflated layout, and unbind clears the fragment's fields once, throwing if it is repeated.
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

public class StudentIndexBaseMsgFragment_ViewBinding implements Unbinder {
  private StudentIndexBaseMsgFragment target;

  /**
   * There are fifteen view fields, one per clickable view, held by this binding only so that
   * unbind can remove their listeners. The last two have no matching field on the fragment.
   */
  private View tvNameView;

  private View tvSexView;

  private View tvBirthDateView;

  private View tvPhoneView;

  private View tvCityView;

  private View tvIdentityView;

  private View tvEmailView;

  private View tvSchoolView;

  private View tvAcademyView;

  private View tvProfessionView;

  private View tvClassView;

  private View tvNumView;

  private View tvJobStatusView;

  private View btnSaveView;

  private View ivTitleBackView;

  @UiThread
  public StudentIndexBaseMsgFragment_ViewBinding(final StudentIndexBaseMsgFragment target,
      View source) {
    this.target = target;

    // Fails with an IllegalStateException naming 'titleTvTitle' if the id is missing or the view
    // is not a TextView.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    View view;
    // The description string lists every binding on this id, so a missing-view error names all of
    // them. The view is looked up once and then cast, instead of being looked up a second time.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName', method 'setName', and method 'fillName'");
    // castView throws if the found view is not a TextView. Its description names only the field,
    // since the cast concerns only the field binding.
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    // One debounced listener serves both bound methods, so each tap on the name view runs setName
    // and then fillName, always in that order.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setName();
        target.fillName();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'setSex'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birthdate, "field 'tvBirthDate' and method 'setBirthDate'");
    target.tvBirthDate = Utils.castView(view, R.id.tv_birthdate, "field 'tvBirthDate'", TextView.class);
    tvBirthDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirthDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'setPhone'");
    target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    tvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPhone();
      }
    });
    // Method names do not follow the view ids. The city view calls toGetAddress rather than a
    // setter, and the academy and profession views below map to setCollege and setMajor.
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'toGetAddress'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_identity, "field 'tvIdentity' and method 'setIdentity'");
    target.tvIdentity = Utils.castView(view, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    tvIdentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIdentity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tvEmail' and method 'setEmail'");
    target.tvEmail = Utils.castView(view, R.id.tv_email, "field 'tvEmail'", TextView.class);
    tvEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_school, "field 'tvSchool' and method 'setSchool'");
    target.tvSchool = Utils.castView(view, R.id.tv_school, "field 'tvSchool'", TextView.class);
    tvSchoolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSchool();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_academy, "field 'tvAcademy' and method 'setCollege'");
    target.tvAcademy = Utils.castView(view, R.id.tv_academy, "field 'tvAcademy'", TextView.class);
    tvAcademyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCollege();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profession, "field 'tvProfession' and method 'setMajor'");
    target.tvProfession = Utils.castView(view, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    tvProfessionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMajor();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_class, "field 'tvClass' and method 'setClass'");
    target.tvClass = Utils.castView(view, R.id.tv_class, "field 'tvClass'", TextView.class);
    tvClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_num, "field 'tvNum' and method 'setStudentNum'");
    target.tvNum = Utils.castView(view, R.id.tv_num, "field 'tvNum'", TextView.class);
    tvNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStudentNum();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_job_status, "field 'tvJobStatus' and method 'setJobStatus'");
    target.tvJobStatus = Utils.castView(view, R.id.tv_job_status, "field 'tvJobStatus'", TextView.class);
    tvJobStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJobStatus();
      }
    });
    // The save button and back arrow are not fields on the fragment. These lookups therefore use
    // findRequiredView without a cast and keep the view only here.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    ivTitleBackView = view;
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
    StudentIndexBaseMsgFragment target = this.target;
    // A null target means unbind already ran. This guard, together with the immediate null
    // assignment, makes a repeated call throw rather than touch the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fragment fields are nulled before listeners are removed. The order does not matter, since
    // neither step reads state set by the other.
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

    // Each of the fifteen views gets setOnClickListener(null) before its field is dropped, which
    // releases the anonymous listener that captured the fragment. A view bound but not cleared
    // here would keep the fragment reachable.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    tvBirthDateView.setOnClickListener(null);
    tvBirthDateView = null;
    tvPhoneView.setOnClickListener(null);
    tvPhoneView = null;
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvIdentityView.setOnClickListener(null);
    tvIdentityView = null;
    tvEmailView.setOnClickListener(null);
    tvEmailView = null;
    tvSchoolView.setOnClickListener(null);
    tvSchoolView = null;
    tvAcademyView.setOnClickListener(null);
    tvAcademyView = null;
    tvProfessionView.setOnClickListener(null);
    tvProfessionView = null;
    tvClassView.setOnClickListener(null);
    tvClassView = null;
    tvNumView.setOnClickListener(null);
    tvNumView = null;
    tvJobStatusView.setOnClickListener(null);
    tvJobStatusView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
