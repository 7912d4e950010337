/*
 * Connects CompanyRecruitmentDetailFragment to its inflated layout. The constructor looks up each
 * annotated view by id, stores it in the fragment's fields and wires the back button to
 * finishActivity. unbind later reverses all of that.
 */
package com.fentebex.employment.module.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CompanyRecruitmentDetailFragment_ViewBinding implements Unbinder {
  private CompanyRecruitmentDetailFragment target;

  private View view7f0b00db;

  @UiThread
  public CompanyRecruitmentDetailFragment_ViewBinding(final CompanyRecruitmentDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw when the layout lacks the id, so a layout change fails at bind time
    // with the field name in the message.
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    // The back button is kept here so unbind can detach its listener.
    view7f0b00db = view;
    // The debouncing listener ignores a further click delivered before the first one has been
    // handled, so a double tap doesn't run finish twice.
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
    CompanyRecruitmentDetailFragment target = this.target;
    // A second unbind call fails loudly instead of acting on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivImg = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvContent = null;

    // Clearing the listener drops the reference to the fragment that the still-existing view would
    // otherwise hold.
    view7f0b00db.setOnClickListener(null);
    view7f0b00db = null;
  }
}
