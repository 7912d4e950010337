/*
 * Shows one student resume as a single page of a paged set. The page index, page count and resume
 * id come from the fragment arguments. The resume is then loaded over the network for the
 * logged-in student whose JSON sits in the cache, and the result fills the header, intention,
 * contact and experience views. The collapsing app bar drives the toolbar visibility and the
 * fading masks through onOffsetChanged. requestData keeps the last successful payload: the set,
 * preview and edit-intention actions refuse to open the navigation activity until it is filled,
 * and results coming back from those screens reload only when their id matches the resume shown.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.StudentMyResumeExperiencesAdapter;
import com.fentebex.employment.model.student.StudentMyResumeExperiencesEntity;
import com.fentebex.employment.model.student.StudentResumeCentreResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.student.activity.StutentResumeCentreNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.utils.ScreenUtil;
import com.fentebex.employment.widgets.CustomLinearLayoutManager;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudentMyResumeFragment extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Cache key under which onCreateView reads the logged-in user's JSON.
     */
    private static final String USERDATA = "user_data";
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_work_position)
    TextView tvWorkPosition;
    @BindView(R.id.ll_fill_experiences)
    LinearLayout llFillExperiences;
    @BindView(R.id.ll_fill_intention)
    LinearLayout llFillIntention;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_title_position)
    TextView tvTitlePosition;
    @BindView(R.id.tv_open_state)
    TextView tvOpenState;
    @BindView(R.id.ll_big_dot)
    LinearLayout llBigDot;
    @BindView(R.id.iv_small_title)
    TextView ivSmallTitle;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;
    @BindView(R.id.icluce_big)
    View icluceBig;
    @BindView(R.id.pb_pro)
    ProgressBar pb;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_live_city)
    TextView tvLiveCity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_intention_layout)
    LinearLayout llIntentionLayout;
    @BindView(R.id.tv_resume_title)
    TextView tvResumeTitle;
    @BindView(R.id.tv_graduate_time)
    TextView tvGraduateTime;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Base color for the header masks; onOffsetChanged recomputes only its alpha on each scroll
     * offset.
     */
    private int mMaskColor;

    private StudentMyResumeExperiencesAdapter adapter;
    /**
     * Number of resume pages in the set; below 2, initView draws no dot indicator.
     */
    private int totalPage = 0;
    /**
     * Zero-based position of this page; its dot is the one drawn black.
     */
    private int pageIndex = 0;
    /**
     * -1 means there is no resume to load, and initData then skips the request. Once data arrives
     * this is replaced by the server's id, which onActivityResult compares against.
     */
    private int resumeId=-1;
    /**
     * Stays null while the server title is empty, so the set screen then receives no name.
     */
    private String resumeName;
    /**
     * Raw open status copied from the loaded resume and forwarded to the set screen.
     */
    private int openState;
    /**
     * Raw quick status copied from the loaded resume and forwarded to the set screen.
     */
    private int quickStatus;


    /**
     * Packs position, page count and resume id into arguments so they survive fragment recreation;
     * onCreateView reads them back under the same keys.
     */
    public static StudentMyResumeFragment newInstance(int index, int total, int resumeid) {

        Bundle args = new Bundle();
        args.putInt("index", index);
        args.putInt("total", total);
        args.putInt("resumeid",resumeid);
        StudentMyResumeFragment fragment = new StudentMyResumeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_my_resume, container, false);
        // Binding must happen before any annotated view field is touched below.
        ButterKnife.bind(this, view);
        // The cache, the parser and strUserData (all inherited fields) must be ready before
        // initData parses the user id.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);
        // The builder is kept and shown anew on every load; making it non-cancelable stops the
        // user dismissing it while a request runs.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        abl_bar.addOnOffsetChangedListener(this);

        mMaskColor = getResources().getColor(R.color.statusBar);

        // Arguments are read before initData and initView because both depend on them.
        pageIndex = getArguments().getInt("index");
        totalPage=getArguments().getInt("total");
        resumeId=getArguments().getInt("resumeid");
        initData();
        initView();
        return view;
    }

    /**
     * The single reload path: onCreateView, the refresh button and onActivityResult all call this
     * method. It parses the student id out of the cached user JSON and requests that student's
     * resume by resumeId.
     */
    private void initData() {

        // A missing id or missing cached user skips the request silently. requestData then stays
        // null, so the action buttons ask the user to refresh.
        if(resumeId==-1||ExampleUtil.isEmpty(strUserData)){
            return;
        }
        int student_id = gson.fromJson(strUserData, StudentUserData.class).id;
        watingDialog = build.show();
        // The request runs on the io scheduler, and results are delivered on the main thread so
        // that views may be updated. Each call replaces the inherited disposable with the new
        // subscription.
        disposable = Network.getNetworkApi().getStudentMyResumeById(student_id,resumeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentResumeCentreResult>() {
                    @Override
                    public void accept(@NonNull StudentResumeCentreResult result) throws Exception {
                        // The dialog is closed first on both the success and error paths, so it
                        // never outlives the request.
                        if (watingDialog != null) {
                            watingDialog.cancel();
                        }
                        // Code 0 means success. Any other code toasts the server message and keeps
                        // whatever requestData an earlier load stored.
                        if (result.code == 0) {
                            requestData=result.data;
                            handleData(result.data);

                        } else {
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (watingDialog != null) {
                            watingDialog.cancel();
                        }
                        // Failures are only logged; the views keep their previous content.
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });
    }

    /**
     * Builds the page-dot indicator from totalPage and pageIndex.
     */
    private void initView() {
        // Clearing first keeps repeated calls from stacking extra dots.
        llBigDot.removeAllViews();
        Log.i("哈哈哈哈哈哈哈哈哈哈哈哈哈哈", totalPage+"哈哈哈");
        if(totalPage<2){
            return;
        }
        // For example, totalPage 3 and pageIndex 1 give three 10dp dots with 5dp side margins, and
        // only the middle one is black.
        for (int i = 0; i < totalPage; i++) {
            View view = new View(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            params.width = ScreenUtil.dip2px(getActivity(), 10);
            params.height = ScreenUtil.dip2px(getActivity(), 10);
            params.setMargins(ScreenUtil.dip2px(getActivity(), 5), 0, ScreenUtil.dip2px(getActivity(), 5), 0);
            view.setLayoutParams(params);
            if (i == pageIndex) {
                view.setBackgroundResource(R.drawable.dot_black);
            } else {
                view.setBackgroundResource(R.drawable.dot_white);
            }
            llBigDot.addView(view);
        }
    }

    /**
     * Last successful payload. It is null until the first load succeeds and is serialized whole
     * into the preview intent.
     */
    StudentResumeCentreResult.Data requestData;

    /**
     * Pushes one response into the views; a null payload leaves every view untouched.
     */
    private void handleData(StudentResumeCentreResult.Data data) {
        if(data==null){
            return;
        }
        tvDegree.setText(data.getDegree());

        if (data.getDegree() != null && !data.getDegree().trim().equals("")) {
            try {
                // Uses the text before the first '%': "75%" sets the progress to 75. A non-numeric
                // prefix throws, the exception is swallowed, and the bar keeps its old value.
                String[] split = data.getDegree().split("%");
                int i = Integer.parseInt(split[0]);
                pb.setProgress(i);

            } catch (Exception e) {
            }
        }

        if(data.getResume()!=null){
            StudentResumeCentreResult.ResumeInfo resume = data.getResume();
            // From here on the server's id replaces the argument id, for both reloads and result
            // matching.
            resumeId=resume.getId();
            // A null or empty title falls back to a fixed default on both the big and the small
            // title, and resumeName is left unchanged.
            if(resume.getTitle()==null||resume.getTitle().equals("")){
                tvResumeTitle.setText("我的简历");
                ivSmallTitle.setText("我的简历");
            }else{
                tvResumeTitle.setText(resume.getTitle());
                ivSmallTitle.setText(resume.getTitle());
                resumeName=resume.getTitle();
            }
            tvTitlePosition.setText(resume.getPosition());

            // Open status 1 selects the first label; any other value selects the second.
            if(resume.getOpen_status()==1){
                tvOpenState.setText("保密");
            }else{
                tvOpenState.setText("完全公开");
            }
            openState=resume.getOpen_status();

            quickStatus=resume.getQuick_status();

            tvGraduateTime.setText(resume.getGraduation_time());
            tvPosition.setText(resume.getPosition());
            tvWorkPosition.setText(resume.getPosition_work());
            // The salary is concatenated with a per-month currency suffix.
            tvMoney.setText(resume.getSalary()+"￥/月");

            // A non-empty position shows the intention block and hides the fill prompt; an empty
            // or null one does the reverse.
            if (resume.getPosition() != null && !resume.getPosition().equals("")) {
                llFillIntention.setVisibility(View.GONE);
                llIntentionLayout.setVisibility(View.VISIBLE);
            } else {
                llFillIntention.setVisibility(View.VISIBLE);
                llIntentionLayout.setVisibility(View.GONE);
            }
        }

        // Contact fields are set only when student info is present; otherwise the previous text
        // stays.
        if(data.getStudent_info()!=null){
            StudentResumeCentreResult.StudentInfo studentInfo = data.getStudent_info();
            tvName.setText(studentInfo.getName());
            tvMajor.setText(studentInfo.getMajor_name());
            tvSchoolName.setText(studentInfo.getSchool_name());
            tvLiveCity.setText(studentInfo.getAddress());
            tvPhone.setText(studentInfo.getPhone());
            tvEmail.setText(studentInfo.getEmail());
        }

        // A non-empty list maps each experience to an adapter entity whose time joins the entry
        // and quit dates. A null or empty list shows the fill prompt instead.
        if (data.getExperiences() != null && data.getExperiences().size() != 0) {
            llFillExperiences.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            List<StudentResumeCentreResult.ExperiencesList> experiences = data.getExperiences();
            List<StudentMyResumeExperiencesEntity> entities = new ArrayList<>();
            for (int i = 0; i < experiences.size(); i++) {
                StudentMyResumeExperiencesEntity entity = new StudentMyResumeExperiencesEntity();
                entity.setCompany(experiences.get(i).getEnterprise_name());
                entity.setPosition(experiences.get(i).getPosition());
                entity.setTime(experiences.get(i).getEntry_date() + "到" + experiences.get(i).getQuit_date());
                entities.add(entity);
            }
            // A fresh layout manager and adapter are created on every load, replacing the previous
            // ones; scrolling is switched off on the custom manager.
            CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(getActivity());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            layoutManager.setScrollEnabled(false);
            recyclerview.setLayoutManager(layoutManager);
            adapter = new StudentMyResumeExperiencesAdapter();
            adapter.setDataList(entities);
            recyclerview.setAdapter(adapter);
        } else {
            llFillExperiences.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the argument id until a load succeeds, and the server's id after that.
     */
    public int getResumeId() {
        return resumeId;
    }

    /**
     * Opens the navigation activity as type 1 with the current id, name and statuses.
     * onActivityResult matches request code 1.
     */
    @OnClick(R.id.tv_set)
    void toSet() {

        if(requestData==null){
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("resumeId",resumeId);
        intent.putExtra("resumeName",resumeName);
        intent.putExtra("openState",openState);
        intent.putExtra("quickStatus",quickStatus);
        startActivityForResult(intent,1);
    }

    @OnClick(R.id.tv_refresh)
    void toRefresh(){

        initData();

    }

    /**
     * Type 2 receives the whole serialized payload and returns no result.
     */
    @OnClick(R.id.tv_priview)
    void toPre() {

        if(requestData==null){
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }

        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("type", 2);
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", requestData);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * Type 3 receives only the resume part, under request code 3.
     */
    @OnClick(R.id.tv_edit_intention)
    void toEditIntention() {
        if(requestData==null){
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("type", 3);
        Bundle bundle = new Bundle();
        bundle.putSerializable("resumeData", requestData.getResume());
        intent.putExtras(bundle);
        startActivityForResult(intent,3);
    }

    /**
     * Both back controls, in the big header and the small toolbar, finish the host activity.
     */
    @OnClick(R.id.ll_return_big)
    void bigFinish() {
        getActivity().finish();
    }

    @OnClick(R.id.ll_return_small)
    void smallFinish(){
        getActivity().finish();
    }

    /**
     * @param appBarLayout
     * @param i            偏移量
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

        // Offset i is 0 when the bar is fully expanded and grows negative as it collapses, so the
        // full toolbar is hidden only at full expansion.
        if (i == 0) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }

        // Maps the offset onto an alpha from 0 to 255. For example, a scroll range of 400 and i of
        // -200 give 127.
        int percent = Math.abs(i) * 255 / appBarLayout.getTotalScrollRange();
        int alpha = percent;
        int mBigMaskColor = Color.argb(alpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int mSmallMaskColor = Color.argb(Math.abs(i) * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // The edge mask's alpha falls as the bar collapses: |i| of 150 gives i1 50 and alpha 100,
        // and from 200 on it is 0.
        int i1 = 200 - Math.abs(i);
        if (i1 < 0) {
            i1 = 0;
        }
        int mSmallEdageMaskColor = Color.argb(i1 * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        // The small toolbar appears only past three quarters of the range; with a range of 400,
        // that means beyond 300.
        if (Math.abs(i) <= appBarLayout.getTotalScrollRange() * 3 / 4) {
            include_toolbar_small.setVisibility(View.GONE);
        } else {
            include_toolbar_small.setVisibility(View.VISIBLE);
            v_toolbar_small_mask.setBackgroundColor(mSmallEdageMaskColor);
        }

        // The big mask is always visible, and its opacity tracks how far the bar has collapsed.
        v_title_big_mask.setBackgroundColor(mBigMaskColor);
        v_title_big_mask.setVisibility(View.VISIBLE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no intent data is ignored.
        if(data==null){
            return;
        }

        // Request code 1 needs refreshData true and a matching id. The default of -2 differs from
        // the -1 no-resume marker, so a missing extra never matches.
        if(requestCode==1){
            boolean isSuccess = data.getBooleanExtra("refreshData", false);
            int resume_id = data.getIntExtra("refreshResumeId", -2);
            if(isSuccess&&resume_id==resumeId){
                initData();
            }
        }else if(requestCode==3){
            // Request code 3 reloads on a matching id alone.
            int resume_id = data.getIntExtra("resumeId", -2);
            if(resume_id==resumeId){
                initData();
            }
        }
    }
}
