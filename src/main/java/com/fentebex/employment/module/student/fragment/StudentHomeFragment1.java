/*
 * Shows a student's internship progress as a six-step tracker and sends taps on its rows to
 * StutentIndexNavigationActivity. onCreateView binds the views, reads the cached user JSON,
 * prepares a waiting dialog and pull-to-refresh, then calls initData. initData fetches the index
 * for the cached student id on an IO thread and handles the reply on the main thread, storing it
 * in resultData and painting the steps through initView. The click handlers check resultData's
 * status codes and launch the activity with an integer "type" extra. Request codes 7, 8, 9 and 11
 * come back through onActivityResult and trigger a fresh initData.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentIndexResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Also listens for app bar offset changes, so pull-to-refresh is allowed only while the bar is
 * fully expanded.
 */
public class StudentHomeFragment1 extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener{
    /**
     * Cache key for the logged-in user's JSON; nothing is loaded when this entry is empty.
     */
    private static final String USERDATA = "user_data";
    private int mMaskColor;
    /**
     * build is configured once in onCreateView, and watingDialog is created from it on the first
     * load and reused after that, so repeated reloads never stack dialogs.
     */
    private MaterialDialog.Builder build;
    private MaterialDialog watingDialog;
    /**
     * The term dialog is built on the first tap and then reused, so its content is the duration
     * text that was current when it was built.
     */
    private MaterialDialog.Builder duringBuilder;
    private MaterialDialog duringMaterialDialog;
    private boolean firstTime = true;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_basemsg)
    TextView tvBaseMsg;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_term)
    TextView tvTerm;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_step_status_1)
    ImageView ivStepStatus_1;
    @BindView(R.id.iv_step_status_2)
    ImageView ivStepStatus_2;
    @BindView(R.id.iv_step_status_3)
    ImageView ivStepStatus_3;
    @BindView(R.id.iv_step_status_4)
    ImageView ivStepStatus_4;
    @BindView(R.id.iv_step_status_5)
    ImageView ivStepStatus_5;
    @BindView(R.id.iv_step_status_6)
    ImageView ivStepStatus_6;
    @BindView(R.id.v_view_step1)
    View vViewStep1;
    @BindView(R.id.v_view_step2)
    View vViewStep2;
    @BindView(R.id.v_view_step3)
    View vViewStep3;
    @BindView(R.id.v_view_step4)
    View vViewStep4;
    @BindView(R.id.v_view_step5)
    View vViewStep5;
    @BindView(R.id.v_view_step6)
    View vViewStep6;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;

    /**
     * Null until the first reply with code 0 arrives. The gated handlers return early while it is
     * null; the four plain navigation rows and toTurnTrail do not.
     */
    StudentIndexResult resultData;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_student_home_1,container,false);
        // Binding must come before setupRecyclerView and initData, because both use bound views.
        ButterKnife.bind(this,view);

        mCache =ACache.get(getActivity());
        gson = new Gson();
        // Snapshot read once here; every later initData call, including reloads from
        // onActivityResult, reuses it.
        strUserData = mCache.getAsString(USERDATA);
        // progress(true, 0) gives an indeterminate spinner, and cancelable(false) stops the user
        // from dismissing it, so only the two subscribe callbacks close it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        mMaskColor = getResources().getColor(R.color.white);
        // The refresh layout is configured before the first load starts.
        setupRecyclerView();
        initData();
        return view;
    }

    private void initData() {
        // With no cached user, nothing is requested and resultData stays null, so the gated rows
        // do nothing.
        if(!ExampleUtil.isEmpty(strUserData)){
            // Only the id is taken from the cached user object; it selects whose index is fetched.
            int student_id = gson.fromJson(strUserData, StudentUserData.class).id;
           // Creates the dialog on the first call; on later calls it is shown again only if it is
           // not already visible.
           if(watingDialog==null){
               watingDialog = build.show();
           }else {
               if(!watingDialog.isShowing()){
                   watingDialog.show();
               }
           }
           // subscribeOn(io) runs the request off the main thread, and observeOn(mainThread) lets
           // initView touch views safely.
           disposable = Network.getNetworkApi()
                   .getStudentIndex(student_id)
                   .subscribeOn(Schedulers.io())
                   .observeOn(AndroidSchedulers.mainThread())
                   .subscribe(new Consumer<StudentIndexResult>() {
                       @Override
                       public void accept(@NonNull StudentIndexResult studentIndexResult) throws Exception {
                           // The dialog is closed first on every reply, whatever its code.
                           if(watingDialog!=null && watingDialog.isShowing()){
                               watingDialog.cancel();
                           }
                           gson.toJson(studentIndexResult);
                           int code = studentIndexResult.code;
                           // Only code 0 replaces resultData and repaints. Any other code leaves
                           // the previous data and views unchanged.
                           if(code==0){
                               resultData = studentIndexResult;
                               initView(studentIndexResult.data);
                           }
                       }
                   }, new Consumer<Throwable>() {
                       @Override
                       public void accept(@NonNull Throwable throwable) throws Exception {
                           // On failure the dialog is closed, and resultData and the tracker keep
                           // their earlier state.
                           if(watingDialog!=null && watingDialog.isShowing()){
                               watingDialog.cancel();
                           }
                       }
                   });
        }
    }

    /**
     * Turns three status integers into the tracker. Each step has an icon and a connector, and the
     * connector is grey #999999 when the step is not done and blue #169AFF when it is done.
     */
    private void initView(StudentIndexResult.Data data){
        if(data==null){
            return;
        }
        if(data.getStudent()!=null){
            tvName.setText(data.getStudent().getName());
            tvMajor.setText(data.getStudent().getMajor_name());
        }
        //基本信息
        if(data.getStudentInfo()==0){
            tvBaseMsg.setText("未完成");
            ivStepStatus_1.setImageResource(R.drawable.sit);
            vViewStep1.setBackgroundColor(Color.parseColor("#999999"));
        }else {
            tvBaseMsg.setText("已完成");
            ivStepStatus_1.setImageResource(R.drawable.dui);
            vViewStep1.setBackgroundColor(Color.parseColor("#169AFF"));
        }
        //实习申请
        if(data.getApply()==0){
            tvApply.setText("申请中");
            ivStepStatus_2.setImageResource(R.drawable.wait);
            vViewStep2.setBackgroundColor(Color.parseColor("#999999"));
            tvTerm.setText("未实习");
            ivStepStatus_3.setImageResource(R.drawable.sit);
            vViewStep3.setBackgroundColor(Color.parseColor("#999999"));
        }else if(data.getApply()==1){
            tvApply.setText("已同意");
            ivStepStatus_2.setImageResource(R.drawable.dui);
            vViewStep2.setBackgroundColor(Color.parseColor("#169AFF"));
            tvTerm.setText(data.getDuring());
            ivStepStatus_3.setImageResource(R.drawable.dui);
            vViewStep3.setBackgroundColor(Color.parseColor("#169AFF"));
        }else {
            tvApply.setText("未申请");
            ivStepStatus_2.setImageResource(R.drawable.sit);
            vViewStep2.setBackgroundColor(Color.parseColor("#999999"));
            tvTerm.setText("未实习");
            ivStepStatus_3.setImageResource(R.drawable.sit);
            vViewStep3.setBackgroundColor(Color.parseColor("#999999"));
        }
        //企业反馈
        if(data.getFeekback()==0){
            tvFeedback.setText("未填写");
            ivStepStatus_4.setImageResource(R.drawable.sit);
            vViewStep4.setBackgroundColor(Color.parseColor("#999999"));
            ivStepStatus_5.setImageResource(R.drawable.sit);
            vViewStep5.setBackgroundColor(Color.parseColor("#999999"));
            ivStepStatus_6.setImageResource(R.drawable.sit);
            vViewStep6.setBackgroundColor(Color.parseColor("#999999"));
        }else {
            tvFeedback.setText("已填写");
            ivStepStatus_4.setImageResource(R.drawable.dui);
            vViewStep4.setBackgroundColor(Color.parseColor("#169AFF"));
            ivStepStatus_5.setImageResource(R.drawable.dui);
            vViewStep5.setBackgroundColor(Color.parseColor("#169AFF"));
            ivStepStatus_6.setImageResource(R.drawable.dui);
            vViewStep6.setBackgroundColor(Color.parseColor("#169AFF"));
        }
    }


    /**
     * Rows for types 1 to 4 have no gating and use plain startActivity, so returning from them
     * never reloads the page.
     */
    @OnClick(R.id.rl_campus_recruitment)
    void toTurnCampusRecruitment(){
        Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
        intent.putExtra("type",1);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_resume)
    void toTurnResumeCentre(){
        Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
        intent.putExtra("type",2);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_strategy)
    void toTurnStrategy(){
        Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
        intent.putExtra("type",3);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_college)
    void toTurnCampusCollege(){
        Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
        intent.putExtra("type",4);
        getActivity().startActivity(intent);
    }

    //完善信息
    @OnClick(R.id.rl_basemsg)
    void toTurnBaseMsg(){
        // Ignores taps until data has loaded.
        if(resultData==null) return;
        Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
        intent.putExtra("type",10);
        Bundle bundle = new Bundle();
        // The student object goes along as the serializable "studentInfo", so the next screen can
        // edit it; request code 7 brings a reload on return.
        bundle.putSerializable("studentInfo",resultData.data.getStudent());
        intent.putExtras(bundle);
        startActivityForResult(intent,7);
    }

    //实习申请
    @OnClick(R.id.rl_apply)
    void toTurnApplyPractice(){
        // Ignores taps until data has loaded.
        if(resultData==null) return;
        // Requires studentInfo to be exactly 1. Example: studentInfo 0 shows only a toast.
        if(resultData.data.getStudentInfo()==1){//基本信息完成
            // apply -1 opens the application form (type 11, request 8). Any other value, pending 0
            // or accepted 1, opens the read-only status screen (type 16) without a result.
            if(resultData.data.getApply()==-1){//申请页面
                Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
                intent.putExtra("type",11);
                startActivityForResult(intent,8);
            }else {//申请状态
                Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
                intent.putExtra("type",16);
                startActivity(intent);
            }
        }else{
            Toast.makeText(getActivity(), "先完善基本信息", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick(R.id.rl_term)
    void toShowDuringDialog(){
        // Ignores taps until data has loaded.
        if(resultData==null) return;
        // Only an accepted application (apply 1) shows the duration dialog; 0 and every other
        // value show different toasts.
        if(resultData.data.getApply()==1){
            if(duringMaterialDialog==null){
                duringBuilder = new MaterialDialog.Builder(getActivity());
                duringBuilder.title("实习期限");
                duringBuilder.titleColor(Color.parseColor("#000000"));
                duringBuilder.content(resultData.data.getDuring());
                duringBuilder.contentColor(Color.parseColor("#000000"));
                duringBuilder.positiveText("确定");
                duringBuilder.positiveColor(Color.parseColor("#169AFF"));
                duringBuilder.titleGravity(GravityEnum.CENTER);
                duringBuilder.buttonsGravity(GravityEnum.START);
                duringBuilder.cancelable(true);
                duringMaterialDialog = duringBuilder.build();
                duringBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        if (which == DialogAction.POSITIVE) {
                            duringMaterialDialog.dismiss();
                        } else if (which == DialogAction.NEGATIVE) {
                            duringMaterialDialog.dismiss();
                        }
                    }
                });
            }
            // Shown on every accepted tap, whether the dialog was just built or reused.
            duringMaterialDialog.show();
        }else if(resultData.data.getApply()==0){
            Toast.makeText(getActivity(), "实习申请中", Toast.LENGTH_SHORT).show();
        }else{
            Toast.makeText(getActivity(), "先进行实习申请", Toast.LENGTH_SHORT).show();
        }
    }

    //企业反馈
    @OnClick(R.id.rl_feedback)
    void toTurnFeekback(){
        // Ignores taps until data has loaded.
        if(resultData==null) return;
        // Opening feedback takes three checks in order: apply is 1, end_status is 2, then feekback
        // decides between form and view. Example: apply 1 and end_status 1 stops at the toast in
        // the else branch.
        if(resultData.data.getApply()==1){
            if(resultData.data.getEnd_status()==2){//实习期满
                // feekback 0 opens the feedback form (type 12, request 9); otherwise the read-only
                // view (type 17) opens without a result.
                if(resultData.data.getFeekback()==0){//还未填写企业反馈
                    Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
                    intent.putExtra("type",12);
                    startActivityForResult(intent,9);
                }else {//跳转到查看页面
                    Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
                    intent.putExtra("type",17);
                    startActivity(intent);
                }
            }else {
                Toast.makeText(getActivity(), "实习期未满", Toast.LENGTH_SHORT).show();
            }
        }else if(resultData.data.getApply()==0){
            Toast.makeText(getActivity(), "实习申请中", Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(getActivity(), "先进行实习申请", Toast.LENGTH_SHORT).show();
        }
    }

    //跳转重新申请
    @OnClick(R.id.rl_again)
    void toTurnAgain(){
        // Ignores taps until data has loaded.
        if(resultData==null) return;
        // Reapplying needs feekback to be exactly 1; it then opens type 15 with request 11, which
        // brings a reload on return.
        if(resultData.data.getFeekback()==1){
            Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
            intent.putExtra("type",15);
            startActivityForResult(intent,11);
        }else{
            Toast.makeText(getActivity(), "先填写企业反馈", Toast.LENGTH_SHORT).show();
        }
    }

    //跳转就业试用
    @OnClick(R.id.rl_trail)
    void toTurnTrail(){
        // No gating here. Request code 10 is not in onActivityResult's list, so returning from
        // this screen does not reload.
        Intent intent = new Intent(getActivity(),StutentIndexNavigationActivity.class);
        intent.putExtra("type",13);
        startActivityForResult(intent,10);
    }

    /**
     * Sets up the pull-to-refresh header over the scroll view; load-more is ended at once.
     */
    private void setupRecyclerView(){
        //头部刷新的视图
        ProgressLayout headerView1=new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView1);
        refreshLayout.setFloatRefresh(true);//设置头部悬浮
        refreshLayout.setEnableOverScroll(false);//设置去掉惯性
        // The header is 140 tall and can be pulled to a maximum of 240.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        // Pull gestures are taken from the scroll view, so refresh starts only when it is scrolled
        // to the top.
        refreshLayout.setTargetView(scrollView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            // Ends the spinner 2000 ms after the pull and does not call initData.
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable(){
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                },2000);
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout layout) {
                // Load-more is finished immediately, because the page has nothing to append.
                layout.finishLoadmore();
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the app bar is fully expanded and negative when it is
        // collapsing, so refresh is enabled only at 0.
        if (verticalOffset >= 0) {
            refreshLayout.setEnableRefresh(true);
        } else {
            refreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when a result Intent came back and the request code is 7, 8, 9 or 11.
        // resultCode is not checked, so any returned Intent with those codes reloads.
        if(data!=null){
            if(requestCode==7 || requestCode==8 ||requestCode==9 || requestCode==11){
                Log.i("回调Result","哈哈哈");
                initData();//重新刷新数据
            }
        }
    }
}
