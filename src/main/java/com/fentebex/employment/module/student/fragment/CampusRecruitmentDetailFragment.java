/*
 * Shows one campus recruitment posting and lets the student send a resume to it. newInstance puts
 * the posting id and company name into the arguments. onCreateView reads them, sets the title,
 * loads the cached user JSON, prepares a modal progress dialog and requests the detail. The detail
 * response fills the image, address, dates and body, and sets the deliver button to active or
 * delivered. Tapping the button opens a confirmation dialog, and its positive choice posts the
 * resume and, on code 0, switches the button to the delivered look. The cache, Gson, user JSON,
 * dialog builder, wait dialog and subscription are inherited fields that both requests share.
 */
package com.fentebex.employment.module.student.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentRecruitDetailResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CampusRecruitmentDetailFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;//标题
    @BindView(R.id.iv_img)
    ImageView ivImg;//图片

    @BindView(R.id.tv_address)
    TextView tvAddress;//地址
    @BindView(R.id.tv_time)
    TextView tvTime;//时间
    @BindView(R.id.tv_content)
    TextView tvContent;//详情
    @BindView(R.id.btn_deliver)
    Button btnDeliver;//投递

    /**
     * -1 until onCreateView reads the argument; Bundle.getInt yields 0 if the key is absent.
     */
    private int id = -1;
    private String company;


    public static CampusRecruitmentDetailFragment newInstance(int id, String company) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("company", company);
        CampusRecruitmentDetailFragment mFragment = new CampusRecruitmentDetailFragment();
        mFragment.setArguments(bundle);
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_student_campusrecruitment_detail, container, false);
        ButterKnife.bind(this, v);
        // A default title, replaced by the company name when that is non-empty.
        titleTvTitle.setText("校园招聘");
        Bundle bundle = getArguments();
        id = bundle.getInt("id");
        company = bundle.getString("company");
        if (!ExampleUtil.isEmpty(company)) {
            titleTvTitle.setText(company);
        }

        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // cancelable(false) keeps the user from dismissing the wait dialog while a request runs;
        // both requests show it through this builder.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        initData();
        return v;
    }

    /**
     * 初始化界面
     */
    private void initView(StudentRecruitDetailResult.Data data) {

        if (data == null) {
            return;
        }
        // The image path from the server is appended to Network.strURL to form the full address.
        String img_url = Network.strURL + data.getImg_url();
        Glide.with(getActivity()).load(img_url).into(ivImg);
        tvAddress.setText(data.getAddress());
        tvTime.setText("从 " + data.getApply_date() + " 到 " + data.getEnd_date());
        // Four tab characters indent the first line of the body.
        tvContent.setText("\t\t\t\t" + data.getApply_body());
        // A null resume_recruit_id gives the active blue button; any value gives the same
        // delivered look that changeBtn sets.
        if (data.getResume_recruit_id() == null) {
            btnDeliver.setClickable(true);
            btnDeliver.setBackgroundResource(R.drawable.selector_btn_blue);
            btnDeliver.setText("投简历");
            btnDeliver.setTextColor(Color.parseColor("#ffffff"));

        } else {
            // With clickable off, taps on the button no longer reach popupDeliverDialog.
            btnDeliver.setClickable(false);
            btnDeliver.setBackgroundResource(R.drawable.selector_btn_white);
            btnDeliver.setText("已投递");
            btnDeliver.setTextColor(Color.parseColor("#999999"));

        }
    }


    /**
     * 初始化数据
     */
    private void initData() {

        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            // The student id is sent with the posting id, and the detail's resume_recruit_id then
            // decides the button state.
            int student_id = studentUserData.id;

            // The first request creates and shows the dialog from the builder; later ones show the
            // same instance again if it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }

            disposable = Network.getNetworkApi().getStudentRecruitDetail(id, student_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentRecruitDetailResult>() {
                        @Override
                        public void accept(@NonNull StudentRecruitDetailResult result) throws Exception {
                            // The dialog is closed before the code is checked; a non-zero code
                            // leaves the views unfilled and shows nothing.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            if (result.code == 0) {

                                initView(result.data);
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }


    /**
     * The confirmation dialog is built on the first tap and reused after that.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    /**
     * 投递简历
     */
    @OnClick(R.id.btn_deliver)
    void popupDeliverDialog() {


        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("投递简历？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("投递");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));

            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);

            saveMaterialDialog = saveBuilder.build();

            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    // The positive button starts delivery and then closes the dialog; the negative
                    // button only closes it.
                    if (which == DialogAction.POSITIVE) {
                        toDeliverResume();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * 投递简历
     */
    private void toDeliverResume() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            int studentId = studentUserData.id;

            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }

            // Argument order here is student id, then posting id, the reverse of the detail
            // request.
            disposable = Network.getNetworkApi().getStudentRecruitResume(studentId, id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Only code 0 changes the button, but the server message is shown for
                            // any code that carries one.
                            if (result.code == 0) {
                                changeBtn();
                            }
                            if (result.msg != null) {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器,请重试", Toast.LENGTH_SHORT).show();

                        }
                    });
        }
    }

    /**
     * 修改按钮颜色和文字
     */
    private void changeBtn() {
        // Matches the delivered branch of initView, so the button looks the same after a reload.
        btnDeliver.setClickable(false);
        btnDeliver.setBackgroundResource(R.drawable.selector_btn_white);
        btnDeliver.setText("已投递");
        btnDeliver.setTextColor(Color.parseColor("#999999"));
    }

    /**
     * 返回
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Closes the whole hosting activity, not just this fragment.
        getActivity().finish();
    }


}
