/*
 * Shows one interview or work notice for a student and lets the student accept or decline it.
 * onCreateView binds the layout, reads the cached user data and the notice id from the hosting
 * activity's intent, prepares a progress dialog builder and starts the detail request. initView
 * then fills the texts and chooses which of two panels to show. Tapping agree or reject sends the
 * choice through toOperation, and on a success code changeOperationType switches the panels
 * locally without fetching the notice again. Network calls run on the IO scheduler and deliver
 * their results on the main thread.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentInterviewNoticeDetailResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StudentInterviewNoticeDetailFragment extends BaseVfourFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_operation_type)
    TextView tvOperationType;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_time_bottom)
    TextView tvTimeBottom;
    @BindView(R.id.rl_no_operation)
    RelativeLayout rlNoOperation;
    @BindView(R.id.rl_alredy_operation)
    RelativeLayout rlAlredyOperation;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    //面试通知id
    private int interviewId = -1;
    /**
     * These two codes equal the agree_status values that initView reads, 1 for agreed and 2 for
     * rejected. As a result, changeOperationType and initView label the same value the same way.
     */
    private final int OPERATION_AGREE = 1;
    private final int OPERATION_REJECT = 2;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_interview_notice_detail,container,false);
        // Binding must come before the title text below, since tvTitle is null until
        // ButterKnife.bind fills it.
        ButterKnife.bind(this, view);
        tvTitle.setText("通知详情");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // The builder is prepared once here and reused by each request to show a fresh
        // non-cancelable indeterminate dialog, so it must exist before initData runs.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // If the intent lacks the extra, interviewId stays -1 and that value is sent to the
        // server.
        interviewId = getActivity().getIntent().getIntExtra("interviewId",-1);
        initData();
        return view;
    }

    private void initData(){
        // Nothing is requested when no user data is cached, which leaves the layout in its
        // inflated state with no dialog shown.
        if (!ExampleUtil.isEmpty(strUserData)){
            StudentUserData userDatas = gson.fromJson(strUserData, StudentUserData.class);
            watingDialog = build.show();
            disposable = Network.getNetworkApi()
                    .getStudentInterviewNoticeDetail(interviewId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentInterviewNoticeDetailResult>() {
                        @Override
                        public void accept(@NonNull StudentInterviewNoticeDetailResult result) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            // A code of 0 means success. Any other code shows the server's message
                            // and leaves the views unfilled.
                            if (result.code == 0){
                                initView(result.data);
                            }else {
                                Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // On a failed call the dialog is closed and a connection-failure toast is
                        // shown. The error message goes only to the info log.
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            Log.i("哈哈哈","error"+e.getMessage());
                        }
                    });
        }
    }

    /**
     * 显示数据
     * @param data
     */
    private void initView(StudentInterviewNoticeDetailResult.Data data){
        // A null payload returns early, so the panels keep their layout defaults.
        if (data == null){
            return;
        }
        tvTime.setText(data.getDelivery_date());
        //通知状态，1是邀请面试，3是上班通知
        if (data.getNotice_type() == 1){
            tvState.setText("面试通知");
        }else if (data.getNotice_type() == 3){
            tvState.setText("上班通知");
        }
        // Four tab characters prefix the body to indent its first line.
        tvContent.setText("\t\t\t\t"+data.getBody());
        tvCompany.setText(data.getEnterprise_name());
        tvTimeBottom.setText(data.getDelivery_date());
        //   是否同意，1是同意，2是拒绝,其他是没有操作
        if (data.getAgree_status() == 1){
            // Statuses 1 and 2 show the already-handled panel with its label and hide the action
            // panel. Any other value, including 0, shows the action panel instead.
            rlAlredyOperation.setVisibility(View.VISIBLE);
            rlNoOperation.setVisibility(View.GONE);
            tvOperationType.setText("已同意");
        }else if (data.getAgree_status() == 2){
            rlAlredyOperation.setVisibility(View.VISIBLE);
            rlNoOperation.setVisibility(View.GONE);
            tvOperationType.setText("已拒绝");
        }else {
            rlAlredyOperation.setVisibility(View.GONE);
            rlNoOperation.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }

    @OnClick(R.id.rl_agree)
    void agree(){
        toOperation(OPERATION_AGREE);
    }

    @OnClick(R.id.rl_reject)
    void reject(){
        toOperation(OPERATION_REJECT);

    }

    /**
     * 网络请求（同意或拒绝面试通知）
     * @param check 1是同意，2是拒绝
     */
    private void toOperation(final int check){
        // As in initData, nothing happens when no user data is cached, so taps on agree or reject
        // are silently ignored.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userDatas = gson.fromJson(strUserData, StudentUserData.class);
            watingDialog = build.show();
            disposable = Network.getNetworkApi()
                    .getStudentAgreeOrRejectInterview(interviewId,check)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            // The server's message is shown whatever the code, but the panels
                            // change only for code 0. A failure leaves the action panel visible so
                            // the user can try again.
                            Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                            if (result.code == 0){
                                changeOperationType(check);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Any value other than OPERATION_AGREE is labelled as rejected. The only callers pass 1 or 2.
     */
    private void changeOperationType(int agree){
        rlAlredyOperation.setVisibility(View.VISIBLE);
        rlNoOperation.setVisibility(View.GONE);
        if (agree == OPERATION_AGREE){
            tvOperationType.setText("已同意");
        }else {
            tvOperationType.setText("已拒绝");
        }
    }
}
