/*
 * Wires the view fields of HomeAdapter.HeadViewHolder to the views in its inflated row, and later
 * releases them. ButterKnife.bind(this, itemView) in the holder's constructor runs the constructor
 * here, which looks up each id under the given source view and assigns the result to the matching
 * field. unbind then drops every one of those references. The two steps share only the target
 * reference, which unbind clears so that a binding can be released once.
 */
package com.fentebex.employment.adapter.school;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fentebex.employment.R;
import com.fentebex.employment.widgets.CustomScrollView;

public class HomeAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set in the constructor and nulled by unbind, so a null
   * here means the bindings were already released.
   */
  private HomeAdapter.HeadViewHolder target;

  @UiThread
  public HomeAdapter$HeadViewHolder_ViewBinding(HomeAdapter.HeadViewHolder target, View source) {
    this.target = target;

    target.mFirstIv = Utils.findRequiredViewAsType(source, R.id.first_iv, "field 'mFirstIv'", ImageView.class);
    target.mSecIv = Utils.findRequiredViewAsType(source, R.id.sec_iv, "field 'mSecIv'", ImageView.class);
    target.mThirdIv = Utils.findRequiredViewAsType(source, R.id.third_iv, "field 'mThirdIv'", ImageView.class);
    target.mFourthIv = Utils.findRequiredViewAsType(source, R.id.fourth_iv, "field 'mFourthIv'", ImageView.class);
    target.mFirstTv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'mFirstTv'", TextView.class);
    target.mSecTv = Utils.findRequiredViewAsType(source, R.id.sec_tv, "field 'mSecTv'", TextView.class);
    target.mThirdTv = Utils.findRequiredViewAsType(source, R.id.third_tv, "field 'mThirdTv'", TextView.class);
    target.mTvPastStuNum = Utils.findRequiredViewAsType(source, R.id.tv_past_stu_num, "field 'mTvPastStuNum'", TextView.class);
    target.mTvStuNum = Utils.findRequiredViewAsType(source, R.id.tv_stu_num, "field 'mTvStuNum'", TextView.class);
    target.mTvSchName = Utils.findRequiredViewAsType(source, R.id.tv_shool_name, "field 'mTvSchName'", TextView.class);
    target.mTvSchIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_shool_introduce, "field 'mTvSchIntroduce'", TextView.class);
    target.mFourthTv = Utils.findRequiredViewAsType(source, R.id.fourth_tv, "field 'mFourthTv'", TextView.class);
    target.mTvEmployProportion = Utils.findRequiredViewAsType(source, R.id.tv_employ_proportion, "field 'mTvEmployProportion'", TextView.class);
    target.mTvUnemployProportion = Utils.findRequiredViewAsType(source, R.id.tv_unemploy_proportion, "field 'mTvUnemployProportion'", TextView.class);
    target.mTvOtherProportion = Utils.findRequiredViewAsType(source, R.id.tv_other_proportion, "field 'mTvOtherProportion'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bannar, "field 'mBanner'", ImageView.class);
    target.mPieChartViewGroup = Utils.findRequiredViewAsType(source, R.id.pie_chart_view_group, "field 'mPieChartViewGroup'", RelativeLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRv'", RecyclerView.class);
    target.mScrollingView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mScrollingView'", CustomScrollView.class);
    // The holder's pie chart, menu tiles and title views are not bound here; HeadViewHolder looks
    // them up itself with findViewById.
    target.rv_barchart = Utils.findRequiredViewAsType(source, R.id.rv_barchart, "field 'rv_barchart'", RecyclerView.class);
    target.rv_barchart_layble = Utils.findRequiredViewAsType(source, R.id.rv_barchart_layble, "field 'rv_barchart_layble'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before any view is cleared. A second unbind call
    // therefore hits the null check and throws IllegalStateException instead of clearing twice.
    HomeAdapter.HeadViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the holder's references to the row's views, so a holder kept after
    // unbind no longer keeps them reachable.
    target.mFirstIv = null;
    target.mSecIv = null;
    target.mThirdIv = null;
    target.mFourthIv = null;
    target.mFirstTv = null;
    target.mSecTv = null;
    target.mThirdTv = null;
    target.mTvPastStuNum = null;
    target.mTvStuNum = null;
    target.mTvSchName = null;
    target.mTvSchIntroduce = null;
    target.mFourthTv = null;
    target.mTvEmployProportion = null;
    target.mTvUnemployProportion = null;
    target.mTvOtherProportion = null;
    target.mBanner = null;
    target.mPieChartViewGroup = null;
    target.mRv = null;
    target.mScrollingView = null;
    target.rv_barchart = null;
    target.rv_barchart_layble = null;
  }
}
