/*
 * Shows one job posting, looked up by the id in the launching intent, and lets the cached student
 * user collect or uncollect it and apply to it or cancel the application. onCreate reads the
 * cached user JSON and builds a reusable progress dialog, then initData fetches the posting and
 * initView fills the views and sets the collected and applied flags. The two click handlers read
 * those flags to choose which request to send, and each success callback flips the flag and
 * restyles its button. Applying first asks the server for the user's resumes, then applies
 * directly or opens a chooser. Every request reuses the same disposable field, which onDestroy
 * disposes.
 */
package com.fentebex.employment.module.student.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentJudgeQuickResult;
import com.fentebex.employment.model.student.StudentRecruitmentInfoResult;
import com.fentebex.employment.model.student.StudentSetResumeStatusResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.utils.ScreenUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class StudentRecruitmentInfoActivity extends Activity {
    /**
     * Cache key for the logged-in user's JSON, read once in onCreate.
     */
    private static final String USERDATA = "user_data";
    @BindView(R.id.title_tv_title)
    TextView tvBarTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_people_number)
    TextView tvPeopleNum;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_recruitment_age)
    TextView tvRecruitmentAge;
    @BindView(R.id.tv_ask)
    TextView tvAsk;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_workplace)
    TextView tvWorkplace;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_enterprise_nature)
    TextView tvEnterpriseNature;
    @BindView(R.id.tv_enterprise_people_number)
    TextView tvEnterprisePeopleNumber;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.rl_collect)
    RelativeLayout rlCollect;
    @BindView(R.id.rl_apply)
    RelativeLayout rlApply;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    @BindView(R.id.v_view_bottom_ll)
    View vViewBottom;

    /**
     * Holds only the most recent subscription, because each request assigns it, so unsubscribe can
     * dispose only the latest request.
     */
    protected Disposable disposable;
    public ACache mCache;
    public Gson gson;
    /**
     * Taken from the intent extra "recruitmentId", or -1 if the extra is absent, and sent with
     * every request about this posting.
     */
    private int recruitmentId;
    /**
     * Mirrors the server's collection state; collectJob reads it to choose between the add and
     * cancel requests.
     */
    private boolean isCollected = false;
    /**
     * Mirrors the server's application state; applyJob reads it to choose between applying and
     * cancelling.
     */
    private boolean isApply = false;
    /**
     * Stays -1 until initView reads it from the loaded posting, so any collect or apply request
     * sent before that carries -1.
     */
    private int enterpriseId = -1;//企业ID
    /**
     * Set when the posting reports an existing application, or after a successful apply; applyJob
     * passes it to cancleApply as the delivery id.
     */
    private int resume_id = -1;
    /**
     * Raw user JSON from the cache; each action parses it again for the user id, and sends no
     * request when the JSON is empty.
     */
    String strUserData;
    /**
     * Measured in onCreate and passed to PopupDialog when the resume chooser is built.
     */
    private int screenHeight = 0;
    private int statusBarHeight = 0;
    /**
     * Built lazily on the first call to toChooseResume and reused by every later call.
     */
    PopupDialog resumeDialog = null;
    /**
     * Configured once; each build.show() creates and shows a new dialog from it.
     */
    private MaterialDialog.Builder build;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_recruitment_info);
        ImmersionBar.with(this).statusBarColor(R.color.statusBar).init();
        // Binding must follow setContentView, because the @BindView fields stay null until their
        // views exist.
        ButterKnife.bind(this);
        screenHeight = ScreenUtil.getScreenHeight(this);
        statusBarHeight = ScreenUtil.getStatusBarHeight(this);
        mCache = ACache.get(this);
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);

        // The dialog cannot be cancelled by the user, so each request's callbacks must cancel it
        // themselves, on success and on error.
        build = new MaterialDialog.Builder(this)
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        tvBarTitle.setText("职位信息");

        recruitmentId = getIntent().getIntExtra("recruitmentId", -1);

        // Runs after strUserData and recruitmentId are set, because initData reads both.
        initData();
    }

    /**
     * Shared by all requests; each show replaces the reference, so a callback cancels whichever
     * dialog was shown last.
     */
    private MaterialDialog watingDialog;
    /**
     * Loads the posting for this user; with no cached user data it sends no request, and the
     * bottom bar keeps its layout state.
     */
    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int userId = userData.id;
            Log.i("哈哈哈temp", recruitmentId + "哈" + userId);
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentRecruitmentInfo(recruitmentId, userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentRecruitmentInfoResult>() {
                        @Override
                        public void accept(@NonNull StudentRecruitmentInfoResult studentRecruitmentInfoResult) throws Exception {
                            // Cancelled before the result is checked, so the progress dialog
                            // closes for any server code.
                            watingDialog.cancel();
                            Log.i("哈哈哈",studentRecruitmentInfoResult.code+"哈"+studentRecruitmentInfoResult.msg+(studentRecruitmentInfoResult.data == null ? "" : "呵呵"+studentRecruitmentInfoResult.data.getDelivery_status()+"哈哈哈"+studentRecruitmentInfoResult.data.getResume_id()));
                            // Code 0 means success; any other code hides the collect and apply bar
                            // and toasts the server's message.
                            if(studentRecruitmentInfoResult.code == 0)
                            {
                                initView(studentRecruitmentInfoResult.data);
                            }else {
                                llBottom.setVisibility(View.GONE);
                                vViewBottom.setVisibility(View.GONE);
                                Toast.makeText(StudentRecruitmentInfoActivity.this,studentRecruitmentInfoResult.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A network failure also hides the action bar, so the user cannot
                            // collect or apply on a posting that never loaded.
                            watingDialog.cancel();
                            Log.i("哈哈哈","error"+throwable.getMessage());
                            llBottom.setVisibility(View.GONE);
                            vViewBottom.setVisibility(View.GONE);
                            Toast.makeText(StudentRecruitmentInfoActivity.this,"加载失败，请检查网络",Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Fills the screen from the loaded posting; a null posting hides the action bar, and otherwise
     * the bar is shown and both toggles are set from the server state.
     */
    private void initView(StudentRecruitmentInfoResult.Data tempData) {
        Log.i("哈哈哈tempData",gson.toJson(tempData)+"哈");
        if(tempData == null)
        {
            llBottom.setVisibility(View.GONE);
            vViewBottom.setVisibility(View.GONE);
            return;
        }
        llBottom.setVisibility(View.VISIBLE);
        vViewBottom.setVisibility(View.VISIBLE);
        // Kept because the collect, apply and cancel requests all send it.
        enterpriseId = tempData.getEnterprise_id();//企业ID
        tvTitle.setText(tempData.getTitle());
        // The salary text gets a per-month suffix, so a range of "3000-5000" shows as
        // "3000-5000/月".
        tvMoney.setText(tempData.getSalary_range() + "/月");
        tvPeopleNum.setText("招" + tempData.getPeople_number() + "人");
        tvEducation.setText(tempData.getEducation());
        tvRecruitmentAge.setText("经验：" + tempData.getRecruitment_age());
        tvAsk.setText(tempData.getAsk());
        tvTime.setText("发布时间：" + tempData.getRelease_time());
        tvWorkplace.setText("工作地点：" + tempData.getPosition_work());
        tvCompany.setText(tempData.getEnterprise_name());
        tvEnterpriseNature.setText(tempData.getEnterprise_nature());
        tvEnterprisePeopleNumber.setText(tempData.getEnterprise_people_number());
        tvOperation.setText(tempData.getOperation());
        tvDescribe.setText(tempData.getDescribe());
        //判断是否收藏
        if (tempData.getCollection_status() == 1) {
            isCollected = true;
            rlCollect.setClickable(true);
            rlCollect.setBackgroundResource(R.drawable.btn_white_no_corners_focus);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(Color.parseColor("#ffffff"));
        } else {
            isCollected = false;
            rlCollect.setClickable(true);
            rlCollect.setBackgroundResource(R.drawable.selector_btn_white_no_corners);
            tvCollect.setText("职位收藏");
            tvCollect.setTextColor(Color.parseColor("#000000"));
        }
        //判断是否投递
        if (tempData.getDelivery_status() == 1) {
            isApply = true;
            rlApply.setClickable(true);
            rlApply.setBackgroundResource(R.drawable.btn_white_no_corners_focus);
            tvApply.setText("已申请");
            resume_id = tempData.getResume_id();
            Log.i("哈哈哈resuId","sha"+tempData.getResume_id());
        } else {
            isApply = false;
            rlApply.setClickable(true);
            rlApply.setBackgroundResource(R.drawable.selector_btn_blue_no_corners);
            tvApply.setText("职位申请");
        }
    }

    //添加收藏
    private void toCollect() {
        // Adds the posting to the user's collection; the server message is toasted for any
        // response, but the flag and style change only on code 0.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            Log.i("哈哈哈userdata",strUserData+"哈");
            int userId = userData.id;
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentRecruitmentAddCollect(recruitmentId, userId, enterpriseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            watingDialog.cancel();
                            Log.i("哈哈哈",noDataResult.code+"哈"+noDataResult.msg);
                            Toast.makeText(StudentRecruitmentInfoActivity.this,noDataResult.msg,Toast.LENGTH_SHORT).show();
                            if(noDataResult.code == 0)
                            {
                                isCollected = true;
                                rlCollect.setBackgroundResource(R.drawable.btn_white_no_corners_focus);
                                tvCollect.setText("已收藏");
                                tvCollect.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On failure the dialog is closed and the error only logged, so
                            // isCollected and the button stay unchanged.
                            watingDialog.cancel();
                            Log.i("哈哈哈","error"+throwable.getMessage());
                        }
                    });
        }
    }

    //取消收藏
    private void cancleCollect() {
        // Removes the posting from the collection; it mirrors toCollect, and on code 0 it restores
        // the uncollected flag and style.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            Log.i("哈哈哈userdata",strUserData+"哈");
            int userId = userData.id;
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentRecruitmentCancleCollect(recruitmentId, userId, enterpriseId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            watingDialog.cancel();
                            Log.i("哈哈哈",noDataResult.code+"哈"+noDataResult.msg);
                            Toast.makeText(StudentRecruitmentInfoActivity.this,noDataResult.msg,Toast.LENGTH_SHORT).show();
                            if(noDataResult.code == 0)
                            {
                                isCollected = false;
                                rlCollect.setBackgroundResource(R.drawable.selector_btn_white_no_corners);
                                tvCollect.setText("职位收藏");
                                tvCollect.setTextColor(Color.parseColor("#000000"));
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On failure only the log records it, so the button still shows the
                            // collected state.
                            watingDialog.cancel();
                            Log.i("哈哈哈","error"+throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Opens the resume chooser; the dialog is built once, so later calls ignore their list and
     * show the first one, and the position the listener receives indexes that first list.
     */
    private void toChooseResume(final List<StudentJudgeQuickResult.Data> resumeList) {
        if (resumeDialog == null) {
            resumeDialog = new PopupDialog(this, screenHeight, statusBarHeight,
                    resumeList, new PopupDialog.StudentApplyListener() {
                @Override
                public void chooseResume(int resumeId, boolean isOpen, int position) {
                    // Applies first, then optionally marks the chosen resume for quick delivery;
                    // the two requests run independently, and the second replaces disposable.
                    toApply(resumeId);
                    if (isOpen) {
                        //设置快速投递
                        setResumeQuick(resumeId,resumeList.get(position).getTitle(),-1,1);
                    }
                }
            });
            resumeDialog.show();
        } else {
            resumeDialog.show();
        }
    }

    /**
     * The parameter shadows the resume_id field, which is why the success path assigns the field
     * through the qualified this.
     */
    private void toApply(int resume_id) {
        Log.i("哈哈哈resumeId申请",resume_id+"顶");
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData,StudentUserData.class);
            int userId = userData.id;
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentApplyJob(userId, resume_id, enterpriseId, recruitmentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            watingDialog.cancel();
                            Log.i("哈哈哈申请",noDataResult.code+"哈"+noDataResult.msg);
                            Toast.makeText(StudentRecruitmentInfoActivity.this,noDataResult.msg,Toast.LENGTH_SHORT).show();
                            // On code 0 the button switches to the applied style, and the id is
                            // kept so the next tap cancels this application.
                            if(noDataResult.code == 0)
                            {
                                isApply = true;
                                rlApply.setBackgroundResource(R.drawable.btn_white_no_corners_focus);
                                tvApply.setText("已申请");
                                StudentRecruitmentInfoActivity.this.resume_id = resume_id;
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            watingDialog.cancel();
                            Log.i("哈哈哈","error"+throwable.getMessage());
                        }
                    });
        }
    }

    //设置快速投递
    private void setResumeQuick(int resume_id,String resume_title,int is_front,int ischecked) {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData,StudentUserData.class);
            int userId = userData.id;
            // Runs without a progress dialog; the result is only logged, and code 0 changes
            // nothing on screen.
            disposable = Network.getNetworkApi().getStudentSetResumeStatus(userId, resume_id, resume_title, is_front, ischecked)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentSetResumeStatusResult>() {
                        @Override
                        public void accept(@NonNull StudentSetResumeStatusResult studentSetResumeStatusResult) throws Exception {
                            Log.i("哈哈哈快速投递",studentSetResumeStatusResult.code+"哈"+studentSetResumeStatusResult.msg);
                            if(studentSetResumeStatusResult.code == 0)
                            {

                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Log.i("哈哈哈","error"+throwable.getMessage());                        }
                    });
        }
    }

    /**
     * Cancels an application using the stored resume_id as the delivery id; on code 0 isApply is
     * cleared but resume_id is kept until the next successful apply overwrites it.
     */
    private void cancleApply(int deliveryId) {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData,StudentUserData.class);
            int userId = userData.id;
            watingDialog = build.show();
            Log.i("哈哈哈参数",userId+"哈"+deliveryId+"呵"+enterpriseId+"嘻"+enterpriseId);
            disposable = Network.getNetworkApi().getStudentCancleJobApply(userId, deliveryId, enterpriseId, recruitmentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            // Closed before the code check so the dialog never stays up after a
                            // response.
                            watingDialog.cancel();
                            Log.i("哈哈哈取消",noDataResult.code+"哈"+noDataResult.msg);
                            Toast.makeText(StudentRecruitmentInfoActivity.this,noDataResult.msg,Toast.LENGTH_SHORT).show();
                            if(noDataResult.code == 0)
                            {
                                isApply = false;
                                rlApply.setBackgroundResource(R.drawable.selector_btn_blue_no_corners);
                                tvApply.setText("职位申请");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            watingDialog.cancel();
                            Log.i("哈哈哈","error"+throwable.getMessage());                        }
                    });
        }
    }

    /**
     * Toggles collection: an uncollected posting is added and a collected one removed, each
     * request updating isCollected only on success.
     */
    @OnClick(R.id.rl_collect)
    void collectJob() {
        if (isCollected) {
            //取消收藏
            cancleCollect();
        } else {
            //收藏
            toCollect();
        }
    }

    @OnClick(R.id.rl_apply)
    void applyJob() {

        // An applied posting is cancelled at once; cancleApply itself skips the request when no
        // user data is cached.
        if (isApply) {
            //取消申请
            cancleApply(resume_id);
        } else if (!ExampleUtil.isEmpty(strUserData)) {
            //申请
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            Log.i("哈哈哈userdata",strUserData+"哈");
            int userId = userData.id;
            watingDialog = build.show();
            // Fetches the user's resumes to decide how to apply.
            disposable = Network.getNetworkApi().getStudentJudgeQuick(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentJudgeQuickResult>() {
                        @Override
                        public void accept(@NonNull StudentJudgeQuickResult studentJudgeQuickResult) throws Exception {
                            watingDialog.cancel();
                            // A nonzero code only closes the dialog, with no message to the user.
                            if(studentJudgeQuickResult.code == 0)
                            {
                                if(studentJudgeQuickResult.data != null)
                                {
                                    // The resume count picks the path: none, or a null list, shows
                                    // a create-resume toast; exactly one applies with that
                                    // resume's id; two or more open the chooser, so three resumes
                                    // lead to the popup.
                                    if(studentJudgeQuickResult.data.size() == 0)
                                    {
                                        Toast.makeText(StudentRecruitmentInfoActivity.this,"请先创建简历",Toast.LENGTH_SHORT).show();
                                    }
                                    else if (studentJudgeQuickResult.data.size() == 1)
                                    {
                                        toApply(studentJudgeQuickResult.data.get(0).getId());
                                    }
                                    else if(studentJudgeQuickResult.data.size()>=2)
                                    {
                                        toChooseResume(studentJudgeQuickResult.data);
                                    }
                                }
                                else {
                                    Toast.makeText(StudentRecruitmentInfoActivity.this,"请先创建简历",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            watingDialog.cancel();
                            Log.i("哈哈哈","error"+throwable.getMessage());                        }
                    });
        }
    }

    /**
     * Closes the screen; onDestroy then disposes the latest request.
     */
    @OnClick(R.id.rl_back)
    void finishActivity() {
        this.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending request so its callbacks no longer touch this activity's views
        // after destruction.
        unsubscribe();
    }

    /**
     * Disposes only the subscription held in disposable, and skips it when it is null or already
     * disposed.
     */
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
