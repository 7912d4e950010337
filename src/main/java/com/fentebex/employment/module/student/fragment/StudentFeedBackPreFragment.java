/*
 * Shows a read-only copy of a student's company feedback. onCreateView inflates and binds the
 * layout, reads the cached "user_data" JSON to show the student's name, and prepares a progress
 * dialog. It then calls initData, which asks the network API for the feedback detail of that
 * student id on an io thread and handles the reply on the main thread. initView then copies the
 * first record into the text views. mCache, gson, strUserData, build, watingDialog and disposable
 * are inherited from BaseVfourFragment and shared by these steps.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentFeedBackDetailResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StudentFeedBackPreFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_company_label)
    TextView tvCompanyLabel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_culture)
    TextView tvCulture;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.tv_fixed)
    TextView tvFixed;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_totality)
    TextView tvTotality;
    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;
    private BottomSheetDialog setCultureDialog=null;
    private BottomSheetDialog setPlanDialog=null;
    private BottomSheetDialog setEnvironmentDialog=null;
    private BottomSheetDialog setFixedDialog=null;
    private BottomSheetDialog setPracticeDialog=null;
    private BottomSheetDialog setLeaderDialog=null;
    private PopupDialog setTotalityDialog=null;
    /**
     * Both stay -1 until initView copies them from the first feedback record returned.
     */
    private int enterprise_id=-1;
    private int id=-1;
    private String name;//学生姓名
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_student_feed_back_pre,container,false);
        // Binding has to happen before any bound TextView is touched, or titleTvTitle and tvName
        // would still be null here.
        ButterKnife.bind(this,view);
        titleTvTitle.setText("企业反馈");
        mCache=ACache.get(getActivity());
        gson=new Gson();
        // strUserData is assigned before initData runs, because initData parses it again to get
        // the student id.
        strUserData=mCache.getAsString("user_data");
        // The builder gives an indeterminate, non-cancelable "please wait" dialog; it is only
        // built here, and initData shows it.
        build=new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true,0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // With no cached user data the name stays blank, and initData later sends no request.
        if (!ExampleUtil.isEmpty(strUserData)){
            StudentUserData studentUserData=gson.fromJson(strUserData,StudentUserData.class);
            name=studentUserData.name;
            tvName.setText(name);
        }
        initData();
        return view;
    }

    /**
     * Fills the screen from the first feedback record only. A null list returns at once, an empty
     * list leaves every view unchanged, and any records after index 0 are ignored.
     */
    private void initView(List<StudentFeedBackDetailResult.FeedBackDetail> data){
        StudentFeedBackDetailResult.FeedBackDetail feedBackDetail;
        if (data==null){
            return;
        }
        if (data.size()>0){
            feedBackDetail=data.get(0);
            id=feedBackDetail.getId();
            enterprise_id=feedBackDetail.getEnterprise_id();
            tvCompanyLabel.setText(feedBackDetail.getEnterprise_name());
            tvCulture.setText(feedBackDetail.getFeedback_culture());
            tvPlan.setText(feedBackDetail.getFeedback_plan());
            tvEnvironment.setText(feedBackDetail.getFeedback_ambient());
            tvFixed.setText(feedBackDetail.getFeedback_location());
            tvPractice.setText(feedBackDetail.getFeedback_practice());
            tvLeader.setText(feedBackDetail.getFeedback_ability());
            tvTotality.setText(feedBackDetail.getFeedback_sum());
        }
    }

    /**
     * Loads the feedback for the cached student. If user data is empty, nothing is requested and
     * no dialog appears.
     */
    private void initData(){
        if (!ExampleUtil.isEmpty(strUserData)){
            final StudentUserData studentUserData=gson.fromJson(strUserData,StudentUserData.class);
            int student_id=studentUserData.id;
            // The dialog is created on the first call and only re-shown on later calls, so
            // repeated loads never stack dialogs.
            if (watingDialog==null){
                watingDialog=build.show();
            }else {
                if (!watingDialog.isShowing()){
                    watingDialog.show();
                }
            }
            // The subscription is kept in the inherited disposable field; io() runs the request
            // off the UI thread, and mainThread() makes both callbacks safe to touch views.
            disposable=Network.getNetworkApi()
                    .getStudentFeedBackDetail(student_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentFeedBackDetailResult>() {
                        @Override
                        public void accept(@NonNull StudentFeedBackDetailResult studentFeedBackDetailResult) throws Exception {
                            // The dialog is closed in both the success and the error callback, so
                            // it never stays up after a reply.
                            if (watingDialog!=null&&watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            // Code 0 means success. Any other code shows the server's msg, or a
                            // generic retry text when msg is null.
                            if (studentFeedBackDetailResult.code==0){
                                initView(studentFeedBackDetailResult.data);
                            }else {
                                if (studentFeedBackDetailResult.msg!=null){
                                    Toast.makeText(getActivity(),studentFeedBackDetailResult.msg,Toast.LENGTH_SHORT).show();
                                }else {
                                    Toast.makeText(getActivity(),"获取数据失败，请重试",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A network or parsing failure shows a fixed "cannot connect to
                            // server" toast instead of a server message.
                            if (watingDialog!=null&&watingDialog.isShowing()){
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }
}
