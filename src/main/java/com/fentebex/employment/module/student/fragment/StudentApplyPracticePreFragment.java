/*
 * Shows a read-only summary of the student's internship application and lets the user open its
 * three document images in a full-screen gallery. onCreateView inflates and binds the layout,
 * prepares the preview list, reads the cached user JSON, builds a progress dialog and then calls
 * initData. initData requests the application for the cached student id off the main thread and
 * passes a successful result to initView. initView fills the text fields, loads the images and
 * records their URLs in mThumbViewInfoList. The three image click handlers pass fixed indices to
 * preImg, which depends on initView having added the URLs in the same order.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.UserViewInfo;
import com.fentebex.employment.model.student.StudentApplyInfoResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.common.fragment.PicturePreFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class StudentApplyPracticePreFragment extends BaseVfourFragment {

  @BindView(R.id.title_tv_title)
  TextView titleTvTitle;
  @BindView(R.id.tv_company)
  TextView tvCompany;
  @BindView(R.id.tv_start_time)
  TextView tvStartTime;
  @BindView(R.id.tv_end_time)
  TextView tvEndTime;
  @BindView(R.id.tv_term)
  TextView tvTerm;
  @BindView(R.id.tv_business_licence)
  TextView tvBusinessLicenceNum;
  @BindView(R.id.iv_business_licence)
  ImageView ivBusinessLicence;
  @BindView(R.id.iv_practice_recommend)
  ImageView ivPracticeRecommend;
  @BindView(R.id.iv_practice_contract)
  ImageView ivPracticeContract;
  //查看大图的集合
  private ArrayList<UserViewInfo> mThumbViewInfoList;

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_student_apply_practice_pre, container, false);
    // Binding has to come before the setText below, because the view fields stay null until then.
    ButterKnife.bind(this, view);

    titleTvTitle.setText("申请内容");

    mThumbViewInfoList =  new ArrayList<>();

    // mCache, gson, strUserData, build, watingDialog and disposable are inherited, and they must
    // be set here before initData reads them.
    mCache = ACache.get(getActivity());
    gson = new Gson();

    // The value under user_data is parsed as StudentUserData JSON. If it is missing or empty,
    // initData sends no request and the screen keeps its layout defaults.
    strUserData = mCache.getAsString("user_data");

    // The builder is stored instead of shown, so initData can create the dialog when first needed.
    // cancelable(false) stops the user from closing it while the request runs.
    build = new MaterialDialog.Builder(getActivity())
        .content("请稍后...")
        .widgetColor(getResources().getColor(R.color.statusBar))
        .progress(true, 0)
        .cancelable(false)
        .progressIndeterminateStyle(false);

    initData();

    return view;
  }

  //初始化数据
  private void initData() {
    if (!ExampleUtil.isEmpty(strUserData)) {
      StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);

      int studentId = userData.id;
      // Reuses an existing dialog and re-shows it only when hidden, so repeated calls never stack
      // dialogs.
      if (watingDialog == null) {
        watingDialog = build.show();
      } else if (!watingDialog.isShowing()) {
        watingDialog.show();
      }

      // The request runs on the io scheduler while both callbacks run on the main thread, which
      // they need because they touch views and show toasts. The subscription is kept in
      // disposable.
      disposable = Network.getNetworkApi().getStudentApplyPracticePre(studentId)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new Consumer<StudentApplyInfoResult>() {
            @Override
            public void accept(@NonNull StudentApplyInfoResult result) throws Exception {
              // Each callback closes the dialog first so it never stays up after a reply or an
              // error.
              if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
              }
              Log.i("result", gson.toJson(result));
              // Code 0 means success. Any other code shows the server's msg, or a generic retry
              // toast when msg is null.
              if (result.code == 0) {
                initView(result.data);
              } else {
                if (result.msg != null) {
                  Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                } else {
                  Toast.makeText(getActivity(), "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                }
              }
            }
          }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable e) throws Exception {
              if (watingDialog != null && watingDialog.isShowing()) {
                watingDialog.cancel();
              }
              Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
            }
          });
    }

  }

  //初始化界面
  private void initView(StudentApplyInfoResult.Data data) {
    // With no application data the text fields keep their defaults and all three images are
    // hidden. The preview list stays empty, so preImg ignores taps.
    if (data == null) {
      ivBusinessLicence.setVisibility(View.GONE);
      ivPracticeRecommend.setVisibility(View.GONE);
      ivPracticeContract.setVisibility(View.GONE);
    } else {
      tvCompany.setText(data.getEnterprise_name());
      tvStartTime.setText(data.getApply_date());
      tvEndTime.setText(data.getEnd_date());
      tvTerm.setText(data.getDuring());
      tvBusinessLicenceNum.setText(data.getEnterprise_number());

      // Each URL is Network.strURL followed by the relative path. It is added to the list even
      // when the path is empty, which keeps indices 0 to 2 aligned with the click handlers; the
      // image is then hidden further down.
      String url1 = Network.strURL + data.getLicense_url();
      mThumbViewInfoList.add(new UserViewInfo(url1, "营业执照书"));
      Glide.with(getActivity()).load(url1).into(ivBusinessLicence);
      Log.i("图片1", url1);

      String url2 = Network.strURL + data.getRecommend_url();
      mThumbViewInfoList.add(new UserViewInfo(url2, "实习推荐书"));
      Glide.with(getActivity()).load(url2).into(ivPracticeRecommend);
      Log.i("图片2", url2);

      String url3 = Network.strURL + data.getContract_url();
      mThumbViewInfoList.add(new UserViewInfo(url3, "实习合同书"));
      Glide.with(getActivity()).load(url3).into(ivPracticeContract);
      Log.i("图片3", url3);

      //没有图片地址时隐藏图片
      if (ExampleUtil.isEmpty(data.getLicense_url())) {
        ivBusinessLicence.setVisibility(View.GONE);
      }
      if (ExampleUtil.isEmpty(data.getRecommend_url())) {
        ivPracticeRecommend.setVisibility(View.GONE);
      }
      if (ExampleUtil.isEmpty(data.getContract_url())) {
        ivPracticeContract.setVisibility(View.GONE);
      }

    }


  }

  @OnClick(R.id.iv_business_licence)
  void preBusinessLicence() {
    preImg(0);
  }

  @OnClick(R.id.iv_practice_recommend)
  void prePracticeRecommend() {
    preImg(1);
  }

  @OnClick(R.id.iv_practice_contract)
  void prePracticeContract() {
    preImg(2);
  }
  //查看图片
  private void preImg(int current){
    Log.i("current", "current" + current);
    // Opens the gallery only when the list holds the requested index. For example, once all three
    // URLs are added the size is 3 and preImg(2) opens the contract, while before any data arrives
    // the size is 0 and the tap does nothing.
    if (mThumbViewInfoList.size() > 0 && mThumbViewInfoList.size() > current) {
      GPreviewBuilder.from(getActivity())
          .setData(mThumbViewInfoList)
          .setCurrentIndex(current)
          .setUserFragment(PicturePreFragment.class)
          .setType(GPreviewBuilder.IndicatorType.Dot)
          .start();
    }
  }

  /**
   * Closes the whole hosting activity, not only this fragment.
   */
  @OnClick(R.id.iv_title_back)
  void finishActivity() {
    getActivity().finish();
  }
}
