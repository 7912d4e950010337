/*
 * Shows a student's resume centre: the student id is read from cached user data, the resume
 * summary is fetched from the server, and the header, job intention, basic info and experience
 * list are filled from it. The last successful response is kept in requestData, and resumeId,
 * resumeName, openState and quickStatus are copied from it; every click handler reads these fields
 * to choose which screen to open and what to pass. Those screens are started for a result, and
 * onActivityResult calls initData again so the view reflects their changes. The app bar offset
 * listener fades the header masks and swaps between the large and small title bars as the header
 * collapses.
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
import com.fentebex.employment.module.student.activity.StudentResumeOtherFunctionActivity;
import com.fentebex.employment.module.student.activity.StutentResumeCentreNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.CustomLinearLayoutManager;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StudentMyResumeFragment1 extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Cache key under which the logged-in user's JSON is stored; initData parses its id field to
     * build the request.
     */
    private static final String USERDATA = "user_data";
    @BindView(R.id.tv_resume_title)
    TextView tvResumeTitle;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_work_position)
    TextView tvWorkPosition;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.pb_pro)
    ProgressBar pb;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.tv_open_state)
    TextView tvOpenState;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolName;
    @BindView(R.id.tv_graduate_time)
    TextView tvGraduateTime;
    @BindView(R.id.tv_live_city)
    TextView tvLiveCity;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_title_position)
    TextView tvTitlePosition;//简历标题下的title

    private StudentMyResumeExperiencesAdapter adapter;
    @BindView(R.id.ll_fill_experiences)
    LinearLayout llFillExperiences;
    @BindView(R.id.ll_fill_intention)
    LinearLayout llFillIntention;
    @BindView(R.id.ll_intention_layout)
    LinearLayout llIntentionLayout;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.ll_big_dot)
    LinearLayout llBigDot;
    @BindView(R.id.icluce_big)
    View icluceBig;
    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;
    @BindView(R.id.iv_small_title)
    TextView ivSmallTitle;

    /**
     * Data part of the last response with code 0; stays null until one arrives, and the click
     * handlers refuse to navigate while it is null.
     */
    StudentResumeCentreResult.Data requestData;

    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    /**
     * Status bar colour; onOffsetChanged keeps its RGB and only varies the alpha.
     */
    private int mMaskColor;

    private int resumeId = -1;//简历ID，如果未获取到简历ID，新建简历
    /**
     * Copied from the resume's open_status by handleData and forwarded unchanged to the edit
     * screen.
     */
    private int openState = 0;
    private int quickStatus = 0;
    /**
     * Only assigned when the server title is non-empty, so the fallback title shown on screen is
     * never passed on as the name.
     */
    private String resumeName;

    /**
     * The arguments bundle is empty; the fragment takes all its data from the cache and the
     * network.
     */
    public static StudentMyResumeFragment1 newInstance() {
        Bundle args = new Bundle();
        StudentMyResumeFragment1 fragment = new StudentMyResumeFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_my_resume, container, false);
        // Binding must come before anything below touches the @BindView fields, including abl_bar
        // and the views filled by initData.
        ButterKnife.bind(this, view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);

        // Non-cancelable indeterminate progress dialog, built once here and shown for each request
        // in initData.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // Registers this fragment so onOffsetChanged runs while the app bar is scrolled.
        abl_bar.addOnOffsetChangedListener(this);

        mMaskColor = getResources().getColor(R.color.statusBar);
        // Starts the first load; the result arrives asynchronously on the main thread.
        initData();
        return view;
    }

    /**
     * Loads the resume centre for the cached user. If the cache holds no user data nothing
     * happens: no request is sent and no dialog appears. Also called by the refresh button and
     * after returning from edit screens.
     */
    private void initData() {
        Log.i("简历接口", "进来了");
        if (!ExampleUtil.isEmpty(strUserData)) {

            int id = gson
                    .fromJson(strUserData, StudentUserData.class)
                    .id;
            Log.i("简历接口", "yes" + id);

            // Reuses the dialog from an earlier call instead of stacking a second one; it is shown
            // again only when it is not already visible.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // The request runs on the IO scheduler and both callbacks run on the main thread, so
            // they may update views directly.
            disposable = Network
                    .getNetworkApi()
                    .getStudentResumeCentre(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentResumeCentreResult>() {
                                   @Override
                                   public void accept(@NonNull StudentResumeCentreResult result) throws Exception {
                                       // Both the success and error paths close the dialog before
                                       // anything else.
                                       if (watingDialog != null && watingDialog.isShowing()) {
                                           watingDialog.cancel();
                                       }

                                       Log.i("简历接口", gson.toJson(result));
                                       // Only code 0 counts as success; any other code shows the
                                       // server's msg and leaves requestData and the views as they
                                       // were.
                                       if (result.code == 0) {
                                           requestData = result.data;
                                           handleData(result.data);
                                       } else {
                                           Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                                       }
                                   }
                               }, new Consumer<Throwable>() {
                                   @Override
                                   public void accept(@NonNull Throwable throwable) throws Exception {
                                       if (watingDialog != null && watingDialog.isShowing()) {
                                           watingDialog.cancel();
                                       }
                                       Toast.makeText(getActivity(), "无法连接服务器，请刷新", Toast.LENGTH_SHORT).show();
                                       Log.i("哈哈哈", "error" + throwable.getMessage());
                                   }
                               }

                    );


        }
    }

    /**
     * Fills every section from one response; a section whose part of the response is null keeps
     * whatever it showed before.
     */
    private void handleData(StudentResumeCentreResult.Data data) {
        if (data == null) {
            return;
        }

        //顶部基本信息赋值
        tvDegree.setText(data.getDegree());
        // The degree text is expected to start with a number followed by a percent sign. For
        // "75%", split gives "75", so the progress bar is set to 75. Text that does not parse is
        // ignored and the bar keeps its old value.
        if (data.getDegree() != null && !data.getDegree().trim().equals("")) {
            try {
                int degree = Integer.parseInt(data.getDegree().split("%")[0]);
                pb.setProgress(degree);
            } catch (Exception e) {

            }
        }

        if (data.getResume() != null) {
            StudentResumeCentreResult.ResumeInfo resume = data.getResume();
            // From here on the click handlers treat the resume as existing and open its edit
            // screens instead of resume creation.
            resumeId = resume.getId();

            // An empty or null title falls back to a default label, shown in both the large and
            // the small title bar.
            if (resume.getTitle() != null && !resume.getTitle().equals("")) {
                tvResumeTitle.setText(resume.getTitle());
                ivSmallTitle.setText(resume.getTitle());
                resumeName = resume.getTitle();
            } else {
                tvResumeTitle.setText("我的简历");
                ivSmallTitle.setText("我的简历");
            }

            tvTitlePosition.setText(resume.getPosition());

            // open_status 1 gets the confidential label; every other value is shown as fully
            // public.
            if (resume.getOpen_status() == 1) {
                tvOpenState.setText("保密");
            } else {
                tvOpenState.setText("完全公开");
            }

            openState = resume.getOpen_status();
            quickStatus = resume.getQuick_status();

            tvGraduateTime.setText(resume.getGraduation_time());
            tvPosition.setText(resume.getPosition());
            tvWorkPosition.setText(resume.getPosition_work());
            tvMoney.setText(resume.getSalary() + "￥/月");
            // A non-empty position counts as a filled job intention: the summary layout is shown
            // and the prompt to fill one is hidden, and the reverse when it is empty.
            if (resume.getPosition() != null && !resume.getPosition().equals("")) {

                llFillIntention.setVisibility(View.GONE);
                llIntentionLayout.setVisibility(View.VISIBLE);

            } else {
                llFillIntention.setVisibility(View.VISIBLE);
                llIntentionLayout.setVisibility(View.GONE);
            }

        }

        if (data.getStudent_info() != null) {
            StudentResumeCentreResult.StudentInfo student_info = data.getStudent_info();

            tvName.setText(student_info.getName());
            tvMajor.setText(student_info.getMajor_name());
            tvSchoolName.setText(student_info.getSchool_name());
            tvLiveCity.setText(student_info.getAddress());
            tvPhone.setText(student_info.getPhone());
            tvEmail.setText(student_info.getEmail());
        }

        // An empty or null experience list shows the prompt to add experiences in place of the
        // list.
        if (data.getExperiences() != null && data.getExperiences().size() != 0) {
            llFillExperiences.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            List<StudentResumeCentreResult.ExperiencesList> experiences = data.getExperiences();

            List<StudentMyResumeExperiencesEntity> list = new ArrayList<>();

            for (int i = 0; i < experiences.size(); i++) {
                StudentMyResumeExperiencesEntity entity = new StudentMyResumeExperiencesEntity();
                entity.setCompany(experiences.get(i).getEnterprise_name());
                entity.setPosition(experiences.get(i).getPosition());
                // The time column joins the entry and quit dates with a connecting word; a null
                // date is printed as "null" by string concatenation.
                entity.setTime(experiences.get(i).getEntry_date() + "到" + experiences.get(i).getQuit_date());
                list.add(entity);
            }
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);//默认垂直
            // Scrolling of the inner list is turned off here, and a new layout manager and adapter
            // are built on every refresh.
            manager.setScrollEnabled(false);
            recyclerview.setLayoutManager(manager);
            adapter = new StudentMyResumeExperiencesAdapter();
            adapter.setDataList(list);
            recyclerview.setAdapter(adapter);
        } else {
            llFillExperiences.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }


    }


    /**
     * Settings button: opens resume creation (request code 2) when there is no resume yet,
     * otherwise the edit screen (request code 1) with the resume's id, name and status flags.
     */
    @OnClick(R.id.iv_set)
    void toSet() {

        if (requestData == null) {
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }

        // resumeId keeps its initial -1 until a response containing a resume has been handled.
        if (resumeId == -1) {//新建简历

            Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 2);
            return;


        } else {//修改简历
            Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
            intent.putExtra("type", 1);//用于判断是修改简历还是新建简历
            intent.putExtra("resumeId", resumeId);//简历ID
            intent.putExtra("resumeName", resumeName);//简历名称
            intent.putExtra("openState", openState);//公开状态 1私密，0完全公开
            intent.putExtra("quickStatus", quickStatus);//1快速求职外露 0不外露
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Manual reload, the only way to recover after a failed request leaves requestData null.
     */
    @OnClick(R.id.iv_refresh)
    void toRefresh() {
        initData();
    }

    /**
     * Preview opens the navigation activity with type 2 and the whole response as a Serializable
     * extra; it is started without a result, so returning from it triggers no reload.
     */
    @OnClick(R.id.iv_preview)
    void toPre() {

        if (requestData == null) {
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }

        if (resumeId == -1) {//新建简历

            Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 2);

            return;
        }

        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("type", 2);//用于判断是预览，还是编辑简历
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", requestData);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Opening basic-info editing does not need an existing resume, so there is no resumeId check
     * here, unlike the other edit handlers.
     */
    @OnClick(R.id.ll_nav)
    void toEditBaseMsg() {


        if (requestData == null) {
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }


        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("type", 5);
        Bundle bundle = new Bundle();
        bundle.putSerializable("studentInfo", requestData.getStudent_info());//传递学生信息
        intent.putExtras(bundle);
        startActivityForResult(intent, 4);
    }

    /**
     * Opens job-intention editing with the resume part of the response, under request code 3.
     */
    @OnClick(R.id.ll_intention_layout)
    void toEditIntention() {


        if (requestData == null) {
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }

        if (resumeId == -1) {//新建简历

            Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 2);
            return;
        }


        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("type", 3);//用于判断是填写求职意向，还是编辑求职意向
        Bundle bundle = new Bundle();
        bundle.putSerializable("resumeData", requestData.getResume());//传递简历信息
        intent.putExtras(bundle);
        startActivityForResult(intent, 3);

    }

    /**
     * Experience editing receives only the resume id, not the experience list, under request code
     * 5.
     */
    @OnClick(R.id.ll_experiences)
    void toEditExperience() {


        if (requestData == null) {
            Toast.makeText(getActivity(), "获取简历数据失败，请先刷新", Toast.LENGTH_SHORT).show();
            return;
        }

        if (resumeId == -1) {//新建简历

            Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
            intent.putExtra("type", 4);
            startActivityForResult(intent, 2);
            return;
        }


        Intent intent = new Intent(getActivity(), StutentResumeCentreNavigationActivity.class);
        intent.putExtra("resumeId", resumeId);
        intent.putExtra("type", 6);//用于判断是填写实习经历，还是编辑实习经历
        startActivityForResult(intent, 5);

    }

    @OnClick(R.id.iv_finish)
    void bigFinish() {
        getActivity().finish();
    }

    @OnClick(R.id.iv_finish1)
    void smallFinish() {
        getActivity().finish();
    }


    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * With a total range of 400 and an offset of -300: the large mask alpha is 255*300/400 = 191;
     * end is 200-300, clamped to 0, so the small mask is transparent. The small toolbar stays
     * hidden up to 3/4 of the range (300 here) and appears beyond it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        // The toolbar is hidden only when the bar is fully expanded.
        if (verticalOffset == 0) {
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        int abs = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        int maskColor = Color.argb(255 * abs / totalScrollRange, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        int scrollColor = Color.argb(abs * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        // end falls from 200 toward 0 as the bar collapses, so the small mask's alpha (end*2)
        // shrinks and that bar grows clearer.
        int end = 200 - abs;

        if (end < 0) {
            end = 0;
        }

        int scrollEndColor = Color.argb(end * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        if (abs <= totalScrollRange * 3 / 4) {
            include_toolbar_small.setVisibility(View.GONE);
        } else {
            include_toolbar_small.setVisibility(View.VISIBLE);
            v_toolbar_small_mask.setBackgroundColor(scrollEndColor);
        }

        // The large title mask grows from transparent to fully opaque as the offset runs over the
        // whole scroll range.
        v_title_big_mask.setBackgroundColor(maskColor);
        v_title_big_mask.setVisibility(View.VISIBLE);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that carry no Intent are ignored, whatever the request code.
        if (data != null) {
            if (requestCode == 1) {
                boolean refreshData = data.getBooleanExtra("refreshData", false);
                // The default of -2 differs from the -1 no-resume marker, so a missing extra never
                // matches even before a resume is loaded.
                int refreshResumeId = data.getIntExtra("refreshResumeId", -2);
                // Reloads only when the edit screen asks for a refresh and names the resume
                // currently shown.
                if (refreshData && refreshResumeId == resumeId) {
                    initData();
                }
            } else if (requestCode == 3) {
                int resultResumeId = data.getIntExtra("resumeId", -2);
                if (resultResumeId == resumeId) {
                    initData();
                }
            } else if (requestCode == 2) {//创建简历成功后刷新简历数据
                boolean createSuccess = data.getBooleanExtra("createSuccess", false);

                // After a successful creation the whole summary is fetched again, which sets
                // resumeId from the new response.
                if (createSuccess) {
                    int createdResumeId = data.getIntExtra("resumeId", -1);
                    String resumeTitle = data.getStringExtra("resumeTitle");
                    initData();

                }
            } else if (requestCode == 4) {//编辑基本信息后 回到简历中心 刷新个人信息

                // Basic-info and experience edits always reload, without checking any extra.
                initData();
            } else if (requestCode == 5) {//添加实习经历后 刷新实习经历

                initData();
            }
        }
    }


}
