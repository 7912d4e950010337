/*
 * Shows the student's own page. It binds views and listens to the AppBarLayout so that, as the
 * header collapses, a small toolbar and two mask views take on the statusBar color with changing
 * alpha. The logout button opens a confirmation dialog, and confirming empties the cached user
 * data and returns to LoginActivity; another row opens StudentPersonalNavigationActivity.
 * onCreateView must run before any click or offset callback, because it binds the views, sets
 * mMaskColor and loads mCache.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentebex.employment.R;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.module.common.fragment.BaseFragment;
import com.fentebex.employment.module.student.activity.StudentPersonalNavigationActivity;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.widgets.PopupDialog;

/**
 * 我的页面
 */
public class MyFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {
  private int mMaskColor; // statusBar 的颜色
  @BindView(R.id.abl_bar) AppBarLayout abl_bar ;
  @BindView(R.id.v_title_big_mask) View v_title_big_mask ;
  @BindView(R.id.v_toolbar_small_mask) View v_toolbar_small_mask;
  @BindView(R.id.include_toolbar_small) View include_toolbar_small ;
  @BindView(R.id.btn_logout)
  Button btnLogout;
  /**
   * Created on the first logout click and reused after that, so its listener is attached only
   * once.
   */
  PopupDialog exitDialog = null;
  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_student_my,container,false) ;
    ButterKnife.bind(this,v) ;
    abl_bar.addOnOffsetChangedListener(this) ;
    mMaskColor = getResources().getColor(R.color.statusBar) ;
    mCache = ACache.get(getActivity());
    return v;
  }

  @OnClick(R.id.btn_logout)
  void popExitDialog(){
    if(exitDialog==null){
      exitDialog = new PopupDialog(getActivity(), new PopupDialog.ExitloginListener() {
        @Override
        public void exitLoginApp(boolean flag) {
          // Only a true flag logs out; on false this callback does nothing.
          if(flag){
            // The user_data entry is overwritten with an empty string. LoginActivity is then
            // started and the host activity finished, so pressing back does not return here.
            mCache.put("user_data","");
            Intent mIntent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(mIntent);
            getActivity().finish();

          }
        }
      });
      exitDialog.show() ;
    }else {
      exitDialog.show() ;
    }
  }

  @OnClick(R.id.rl_offer)
  void turnToOfferRecord(){
    Intent intent = new Intent(getActivity(), StudentPersonalNavigationActivity.class);
    intent.putExtra("type",5);
    getActivity().startActivity(intent);
  }

  /**
   * AppBarLayout 发生位移时会调用这个方法
   * @param appBarLayout
   * @param verticalOffset 移动的位移
   */
  @Override
  public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
    Log.d("aaa", "verticalOffset="+verticalOffset);
    // AppBarLayout offsets are zero or negative, so the value is made positive before scaling.
    verticalOffset = Math.abs(verticalOffset)  ;
    int totalRange = appBarLayout.getTotalScrollRange() ;
    // Alpha grows linearly with the collapse. With totalRange 400 and offset 300, a = 300 * 255 /
    // 400 = 191; multiplying before dividing keeps integer division from dropping it to 0.
    int a = verticalOffset * 255 / totalRange ;
    Log.i("颜色",verticalOffset+"哈"+totalRange+"呵呵"+a);
    int maskColor = Color.argb(a , Color.red(mMaskColor) , Color.green(mMaskColor) , Color.blue(mMaskColor)) ;
    int argb = Color.argb(verticalOffset*2 , Color.red(mMaskColor) , Color.green(mMaskColor) , Color.blue(mMaskColor)) ;
    // The small mask's alpha falls as the offset grows and is clamped at 0. At offset 300, v2 =
    // 200 - 300 = -100 becomes 0, so that mask is fully transparent.
    int v2 = 200 - verticalOffset ;
    v2 = v2 < 0 ? 0 : v2 ;
    int smallMaskColor = Color.argb(v2 * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
    // Up to half the range, the small toolbar and big mask are hidden and no colors are set. With
    // totalRange 400, offset 150 returns here while offset 300 goes on.
    if(verticalOffset <= totalRange/2 ){
      include_toolbar_small.setVisibility(View.GONE);
      v_title_big_mask.setVisibility(View.GONE);
      return;
    }
    if(verticalOffset > totalRange/2){
      include_toolbar_small.setVisibility(View.VISIBLE) ;
      v_toolbar_small_mask.setBackgroundColor(smallMaskColor);
      v_title_big_mask.setBackgroundColor(maskColor);
      v_title_big_mask.setVisibility(View.VISIBLE);
    }

  }
}
