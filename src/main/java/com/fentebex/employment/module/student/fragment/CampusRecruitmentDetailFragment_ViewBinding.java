/*
 * Binds CampusRecruitmentDetailFragment's views and click handlers for ButterKnife. The
 * constructor finds the title, image, address, time, content and deliver button by id, failing if
 * any is missing or of the wrong type. It routes clicks on the deliver button and the back icon to
 * popupDeliverDialog and finishActivity, and unbind clears the view fields and both click
 * listeners.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;

public class CampusRecruitmentDetailFragment_ViewBinding implements Unbinder {
  private CampusRecruitmentDetailFragment target;

  /**
   * The two clickable views are kept so unbind can detach their listeners; the back icon has no
   * field on the fragment.
   */
  private View btnDeliverView;
  private View backView;

  @UiThread
  public CampusRecruitmentDetailFragment_ViewBinding(final CampusRecruitmentDetailFragment target,
      View source) {
    this.target = target;

    View view;
    target.titleTvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv_title, "field 'titleTvTitle'", TextView.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_deliver, "field 'btnDeliver' and method 'popupDeliverDialog'");
    target.btnDeliver = Utils.castView(view, R.id.btn_deliver, "field 'btnDeliver'", Button.class);
    btnDeliverView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap opens the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popupDeliverDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    backView = view;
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
    CampusRecruitmentDetailFragment target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTvTitle = null;
    target.ivImg = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.tvContent = null;
    target.btnDeliver = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the fragment.
    btnDeliverView.setOnClickListener(null);
    btnDeliverView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
