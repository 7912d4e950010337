/*
 * Connects a StudentCreateAResumeFragment to its layout with ButterKnife: the constructor finds
 * each required view under source, assigns four of them to fragment fields and gives six clickable
 * views a DebouncingOnClickListener that calls one fragment method. unbind, which may run only
 * once, clears those fields and removes the listeners.
 */
package com.fentebex.employment.module.student.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.suke.widget.SwitchButton;

public class StudentCreateAResumeFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses that null to reject a second call with IllegalStateException.
   */
  private StudentCreateAResumeFragment target;

  private View tvNameClickView;
  private View tvOpenStateClickView;
  private View btnSaveClickView;
  private View iv_right_1ClickView;
  private View iv_right_2ClickView;
  private View iv_title_backClickView;

  @UiThread
  public StudentCreateAResumeFragment_ViewBinding(final StudentCreateAResumeFragment target,
      View source) {
    this.target = target;

    View view;
    // The name and open-state text views call setName2 and setOpenState2, while iv_right_1 and
    // iv_right_2 below call setName1 and setOpenState1; both pairs lead to the same private
    // fragment methods.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'setName2'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setName2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_open_state, "field 'tvOpenState' and method 'setOpenState2'");
    target.tvOpenState = Utils.castView(view, R.id.tv_open_state, "field 'tvOpenState'", TextView.class);
    tvOpenStateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpenState2();
      }
    });
    // The switch gets no listener here; the fragment registers its own change listener in
    // onCreateView.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    // The save button is kept as a field and also routes its clicks to saveData.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'saveData'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    // These two views exist only as click targets, so only the binder holds them.
    view = Utils.findRequiredView(source, R.id.iv_right_1, "method 'setName1'");
    iv_right_1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setName1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_2, "method 'setOpenState1'");
    iv_right_2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOpenState1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'finishActivity'");
    iv_title_backClickView = view;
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
    // The target is copied and nulled first so that a repeated call fails at the check before any
    // view is touched.
    StudentCreateAResumeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOpenState = null;
    target.switchButton = null;
    target.btnSave = null;

    // Removing each listener drops the views' references to the fragment captured in the
    // listeners.
    tvNameClickView.setOnClickListener(null);
    tvNameClickView = null;
    tvOpenStateClickView.setOnClickListener(null);
    tvOpenStateClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    iv_right_1ClickView.setOnClickListener(null);
    iv_right_1ClickView = null;
    iv_right_2ClickView.setOnClickListener(null);
    iv_right_2ClickView = null;
    iv_title_backClickView.setOnClickListener(null);
    iv_title_backClickView = null;
  }
}
