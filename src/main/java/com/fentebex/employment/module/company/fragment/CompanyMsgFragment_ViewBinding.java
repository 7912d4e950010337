/*
 * Connects CompanyMsgFragment to its layout. The constructor looks up each view by id and fails if
 * one is missing or of the wrong type. It stores the text and image views in the fragment's
 * fields, and it gives ten of those views, plus the save and back buttons, debouncing click
 * listeners that call the fragment's handlers. Each clickable view is also kept in a private field
 * so that unbind can detach its listener. unbind may run once: it nulls the fragment's view
 * fields, removes the listeners, and throws if the bindings were already cleared.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyMsgFragment_ViewBinding implements Unbinder {
  private CompanyMsgFragment target;

  /**
   * One field per clickable view, twelve in all, kept only so that unbind can remove their
   * listeners.
   */
  private View viewCompany;

  private View viewNature;

  private View viewIndustry;

  private View viewCompanySize;

  private View viewMoney;

  private View viewCity;

  private View viewIntroduceDown;

  private View viewIntroduceUp;

  private View viewRightDown;

  private View viewRightUp;

  private View viewSave;

  private View viewBack;

  @UiThread
  public CompanyMsgFragment_ViewBinding(final CompanyMsgFragment target, View source) {
    this.target = target;

    View view;
    // The title text and, further down, the content layout are only looked up; neither gets a
    // listener.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    // Each view is looked up once and used twice: it is cast into the fragment's field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany' and method 'toSetCompany'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    viewCompany = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so one double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetCompany();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nature, "field 'tvNature' and method 'setCompanyNature'");
    target.tvNature = Utils.castView(view, R.id.tv_nature, "field 'tvNature'", TextView.class);
    viewNature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCompanyNature();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_industry, "field 'tvIndustry' and method 'toSetIndustry'");
    target.tvIndustry = Utils.castView(view, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    viewIndustry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetIndustry();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_size, "field 'tvCompanySize' and method 'setCompanySize'");
    target.tvCompanySize = Utils.castView(view, R.id.tv_company_size, "field 'tvCompanySize'", TextView.class);
    viewCompanySize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setCompanySize();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_money, "field 'tvMoney' and method 'setMoney'");
    target.tvMoney = Utils.castView(view, R.id.tv_money, "field 'tvMoney'", TextView.class);
    viewMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'toGetAddress'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    viewCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetAddress();
      }
    });
    // The two introduce rows call different handlers, toSetIntroduce and toSetIntroduce1.
    view = Utils.findRequiredView(source, R.id.tv_introduce_down, "field 'tvIntroduceDown' and method 'toSetIntroduce'");
    target.tvIntroduceDown = Utils.castView(view, R.id.tv_introduce_down, "field 'tvIntroduceDown'", TextView.class);
    viewIntroduceDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_introduce_up, "field 'tvIntroduceUp' and method 'toSetIntroduce1'");
    target.tvIntroduceUp = Utils.castView(view, R.id.tv_introduce_up, "field 'tvIntroduceUp'", TextView.class);
    viewIntroduceUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetIntroduce1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_introduce_down, "field 'ivRightDown' and method 'toDown'");
    target.ivRightDown = Utils.castView(view, R.id.iv_right_introduce_down, "field 'ivRightDown'", ImageView.class);
    viewRightDown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDown();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right__introduce_up, "field 'ivRightUp' and method 'toUp'");
    target.ivRightUp = Utils.castView(view, R.id.iv_right__introduce_up, "field 'ivRightUp'", ImageView.class);
    viewRightUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toUp();
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // The save button has no field in the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'popSaveDialog'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popSaveDialog();
      }
    });
    // The back button likewise has only a click binding, which goes to finishActivity.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    viewBack = view;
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
    // The target is copied to a local and cleared before any other work, so a repeated unbind
    // fails at the check.
    CompanyMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view without still pointing at it.
    target.titleTvTitle = null;
    target.tvCompany = null;
    target.tvNature = null;
    target.tvIndustry = null;
    target.tvCompanySize = null;
    target.tvMoney = null;
    target.tvCity = null;
    target.tvIntroduceDown = null;
    target.tvIntroduceUp = null;
    target.ivRightDown = null;
    target.ivRightUp = null;
    target.llContent = null;

    // Each listener is removed before its reference is dropped, so the views can no longer call
    // into the fragment.
    viewCompany.setOnClickListener(null);
    viewCompany = null;
    viewNature.setOnClickListener(null);
    viewNature = null;
    viewIndustry.setOnClickListener(null);
    viewIndustry = null;
    viewCompanySize.setOnClickListener(null);
    viewCompanySize = null;
    viewMoney.setOnClickListener(null);
    viewMoney = null;
    viewCity.setOnClickListener(null);
    viewCity = null;
    viewIntroduceDown.setOnClickListener(null);
    viewIntroduceDown = null;
    viewIntroduceUp.setOnClickListener(null);
    viewIntroduceUp = null;
    viewRightDown.setOnClickListener(null);
    viewRightDown = null;
    viewRightUp.setOnClickListener(null);
    viewRightUp = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
