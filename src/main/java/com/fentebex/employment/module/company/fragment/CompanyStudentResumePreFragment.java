/*
 * Shows a company user a read-only preview of one student's resume. newInstance stores the student
 * id, resume id and display name in the fragment arguments. onCreateView binds the views, reads
 * those arguments back, sets the title, and prepares the cache, Gson instance and progress dialog
 * builder before calling initData. initData fetches the resume on an IO thread and passes the
 * result, on the main thread, to handleData. handleData fills the personal, intention and
 * experience sections and switches each section between its filled layout and its empty
 * placeholder.
 */
package com.fentebex.employment.module.company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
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

public class CompanyStudentResumePreFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView                          titleTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView                      recyclerview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolName;
    @BindView(R.id.tv_live_city)
    TextView tvLiveCity;
    @BindView(R.id.tv_graduate_time)
    TextView               tvGraduateTime;
    @BindView(R.id.tv_phone)
    TextView                  tvPhone;
    @BindView(R.id.tv_email)
    TextView                  tvEmail;
    @BindView(R.id.tv_position)
    TextView               tvPosition;
    @BindView(R.id.tv_work_position)
    TextView               tvWorkPosition;
    @BindView(R.id.tv_money)
    TextView                  tvMoney;
    @BindView(R.id.ll_intention_layout)
    LinearLayout llIntentionLayout;
    @BindView(R.id.ll_fill_intention)
    LinearLayout llFillIntention;
    @BindView(R.id.ll_fill_experiences)
    LinearLayout           llFillExperiences;
    private   StudentMyResumeExperiencesAdapter adapter;
    /**
     * Both ids are set from the arguments in onCreateView; -1 remains only when there is no
     * argument bundle, because a bundle that lacks a key makes getInt return 0, not -1.
     */
    private   int                               student_id = -1;
    private   int                               resume_id  = -1;
    /**
     * Starts empty so the title check in onCreateView sees no name when no arguments were passed;
     * getString can still replace it with null if the bundle lacks the "name" key.
     */
    private String studentName="";

    /**
     * Stores the three values under the keys "student_id", "resume_id" and "name", which
     * onCreateView reads back; arguments survive the system re-creating the fragment, unlike
     * constructor parameters.
     */
    public static CompanyStudentResumePreFragment newInstance(int student_id,int resume_id,String name) {
        Bundle bundle = new Bundle();
        bundle.putInt("student_id", student_id);
        bundle.putInt("resume_id", resume_id);
        bundle.putString("name", name);
        CompanyStudentResumePreFragment fragment = new CompanyStudentResumePreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_student_resume_pre, container, false);
        ButterKnife.bind(this, view);
        // Arguments are read after ButterKnife.bind, so the title view already exists when the
        // title is set below.
        Bundle arguments = getArguments();
        if (arguments != null) {
            student_id = arguments.getInt("student_id");
            resume_id = arguments.getInt("resume_id");
            studentName=arguments.getString("name");
        }

        // With no name the title falls back to "学生简历" (student resume); otherwise the name gets
        // the "的简历" suffix, so a name "A" shows "A的简历" (A's resume).
        if(ExampleUtil.isEmpty(studentName)){
            titleTvTitle.setText("学生简历");
        }else {
            titleTvTitle.setText(studentName+"的简历");
        }


        // The cached "user_data" string gates the request: initData loads nothing unless it is
        // non-empty.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // Builder for a non-cancelable indeterminate "please wait" dialog; it is kept so initData
        // can show the dialog and both result callbacks can cancel it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // Must come last, because initData reads strUserData and build, which are assigned just
        // above.
        initData();
        return view;
    }

    /**
     * With no cached user data this does nothing: no dialog appears and the views keep their
     * layout defaults.
     */
    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            // The dialog is built from the builder once and then reused; on later calls it is
            // shown again only if it is currently hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the IO scheduler and is observed on the main thread, so both
            // callbacks may touch views; the subscription is kept in disposable.
            disposable = Network.getNetworkApi()
                    .getStudentMyResumeById(student_id, resume_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentResumeCentreResult>() {
                        @Override
                        public void accept(@NonNull StudentResumeCentreResult studentResumeCentreResult) throws Exception {
                            // Both the success and error paths cancel the dialog first, so it
                            // closes whatever the outcome.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 is success; any other code shows the server's msg, or the
                            // generic "获取数据失败" (failed to get data) toast when msg is null.
                            if (studentResumeCentreResult.code == 0) {
                                handleData(studentResumeCentreResult.data);
                            } else {
                                if (studentResumeCentreResult.msg != null) {
                                    Toast.makeText(getActivity(), studentResumeCentreResult.msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Any error from the request ends here, showing a "cannot connect to
                        // server, please retry" toast instead of any data.
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing())
                                watingDialog.cancel();
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * Each section is filled only when its part of the data is non-null; a missing part leaves
     * those views as the layout defined them.
     */
    private void handleData(StudentResumeCentreResult.Data data) {
        if (data == null){
            return;
        }
        if (data.getResume() != null) {
            StudentResumeCentreResult.ResumeInfo r = data.getResume();
            tvGraduateTime.setText(r.getGraduation_time());
            tvPosition.setText(r.getPosition());
            tvWorkPosition.setText(r.getPosition_work());
            // The salary gets a per-month yuan suffix, so a salary of 5000 displays as "5000￥/月".
            tvMoney.setText(r.getSalary()+"￥/月");
            // A non-empty position counts as a filled job intention: the intention block is shown
            // and the "fill intention" placeholder is hidden, and otherwise the reverse.
            if (r.getPosition() != null && !r.getPosition().equals("")) {
                llFillIntention.setVisibility(View.GONE);
                llIntentionLayout.setVisibility(View.VISIBLE);
            } else {
                llFillIntention.setVisibility(View.VISIBLE);
                llIntentionLayout.setVisibility(View.GONE);
            }
        }
        if (data.getStudent_info() != null) {
            StudentResumeCentreResult.StudentInfo info = data.getStudent_info();
            tvName.setText(info.getName());
            tvMajor.setText(info.getMajor_name());
            tvSchoolName.setText(info.getSchool_name());
            tvLiveCity.setText(info.getAddress());
            tvPhone.setText(info.getPhone());
            tvEmail.setText(info.getEmail());

        }
        // A null or empty experience list shows the placeholder and hides the list.
        if (data.getExperiences() != null && data.getExperiences().size() != 0) {
            llFillExperiences.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            List<StudentResumeCentreResult.ExperiencesList> experiencesList = data.getExperiences();
            List<StudentMyResumeExperiencesEntity> list = new ArrayList<>();
            // Each server entry becomes one adapter row; its period joins entry and quit dates
            // with "到" ("to"), so an entry "A" and a quit "B" become "A到B".
            for (int i = 0; i < experiencesList.size(); i++) {
                StudentMyResumeExperiencesEntity ent = new StudentMyResumeExperiencesEntity();
                ent.setCompany(experiencesList.get(i).getEnterprise_name());
                ent.setPosition(experiencesList.get(i).getPosition());
                ent.setTime(experiencesList.get(i).getEntry_date() + "到" + experiencesList.get(i).getQuit_date());
                list.add(ent);
            }
            // A new layout manager and adapter are created on each call, replacing any set by an
            // earlier call.
            CustomLinearLayoutManager linearLayoutManager = new CustomLinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);  //设置 recyclerview 布局方式为纵向布局
            linearLayoutManager.setScrollEnabled(false);
            recyclerview.setLayoutManager(linearLayoutManager);
            adapter = new StudentMyResumeExperiencesAdapter();
            adapter.setDataList(list);
            recyclerview.setAdapter(adapter);
        } else {
            llFillExperiences.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    /**
     * The back arrow finishes the whole hosting activity rather than popping this fragment from a
     * back stack.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }
}
