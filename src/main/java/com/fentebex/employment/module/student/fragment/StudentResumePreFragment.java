/*
 * Shows a read-only preview of a student's resume from a StudentResumeCentreResult.Data supplied
 * when the fragment is created. newInstance stores that data in the argument bundle under the key
 * "data". onCreateView inflates the layout, binds views with ButterKnife, reads the data back and
 * hands it to initData, which fills the personal, intention and experience sections. The intention
 * and experience sections each switch between their content view and a prompt layout, depending on
 * whether there is data to show. The back icon closes the host activity.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.StudentMyResumeExperiencesAdapter;
import com.fentebex.employment.model.student.StudentMyResumeExperiencesEntity;
import com.fentebex.employment.model.student.StudentResumeCentreResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.widgets.CustomLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class StudentResumePreFragment extends BaseVfourFragment {

    private StudentMyResumeExperiencesAdapter adapter;
    /**
     * Set in onCreateView from the arguments; initData reads this field, so it must be assigned
     * before that call.
     */
    StudentResumeCentreResult.Data data;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_schoolname)
    TextView tvSchoolName;
    @BindView(R.id.tv_live_city)
    TextView tvLiveCity;
    @BindView(R.id.tv_graduate_time)
    TextView tvGraduateTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_work_position)
    TextView tvWorkPosition;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.ll_intention_layout)
    LinearLayout llIntentionLayout;
    @BindView(R.id.ll_fill_intention)
    LinearLayout llFillIntention;
    @BindView(R.id.ll_fill_experiences)
    LinearLayout llFillExperiences;

    /**
     * Build the fragment through this factory, because onCreateView expects the argument bundle to
     * exist and to hold the data under the same "data" key used here.
     */
    public static StudentResumePreFragment newInstance(StudentResumeCentreResult.Data data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        StudentResumePreFragment fragment = new StudentResumePreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_resume_pre, container, false);
        ButterKnife.bind(this, view);
        // Order matters here: views are bound before initData writes to them, and this field is
        // set before initData reads it.
        data = (StudentResumeCentreResult.Data) getArguments().getSerializable("data");
        titleTvTitle.setText("简历预览");
        initData(data);
        return view;
    }

    private void initData(StudentResumeCentreResult.Data data) {

        // With no data, every view keeps the text and visibility defined in the layout.
        if (this.data == null) {
            return;
        }
        // A missing resume leaves the intention section's visibility as the layout sets it.
        if (this.data.getResume() != null) {
            StudentResumeCentreResult.ResumeInfo info = this.data.getResume();
            tvGraduateTime.setText(info.getGraduation_time());
            tvPosition.setText(info.getPosition());
            tvWorkPosition.setText(info.getPosition_work());
            // The salary gets a per-month suffix, so a salary of 5000 shows as 5000￥/月.
            tvMoney.setText(info.getSalary()+"￥/月");
            // A null or empty position means no intention was filled in, so the prompt layout
            // replaces the intention details.
            if (info.getPosition() != null && !info.getPosition().equals("")) {
                llFillIntention.setVisibility(View.GONE);
                llIntentionLayout.setVisibility(View.VISIBLE);
            } else {
                llFillIntention.setVisibility(View.VISIBLE);
                llIntentionLayout.setVisibility(View.GONE);
            }
        }
        if (this.data.getStudent_info() != null) {
            StudentResumeCentreResult.StudentInfo info = this.data.getStudent_info();
            tvName.setText(info.getName());
            tvMajor.setText(info.getMajor_name());
            tvSchoolName.setText(info.getSchool_name());
            tvLiveCity.setText(info.getAddress());
            tvPhone.setText(info.getPhone());
            tvEmail.setText(info.getEmail());
        }
        // Both a null list and an empty list show the fill prompt in place of the experience list.
        if (this.data.getExperiences() != null && this.data.getExperiences().size() != 0) {
            llFillExperiences.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            List<StudentResumeCentreResult.ExperiencesList> list = this.data.getExperiences();
            List<StudentMyResumeExperiencesEntity> tList = new ArrayList<>();
            // Each experience becomes an adapter entity; the time text joins the entry and quit
            // dates with 到, so entry X and quit Y display as X到Y.
            for (int i = 0; i < list.size(); i++) {
                StudentMyResumeExperiencesEntity entity = new StudentMyResumeExperiencesEntity();
                entity.setCompany(list.get(i).getEnterprise_name());
                entity.setPosition(list.get(i).getPosition());
                entity.setTime(list.get(i).getEntry_date() + "到" + list.get(i).getQuit_date());
                tList.add(entity);
            }
            // The list uses a vertical layout manager with setScrollEnabled(false) applied, and a
            // new adapter is created on every call.
            CustomLinearLayoutManager manager = new CustomLinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            manager.setScrollEnabled(false);
            recyclerview.setLayoutManager(manager);
            adapter = new StudentMyResumeExperiencesAdapter();
            adapter.setDataList(tList);
            recyclerview.setAdapter(adapter);
        } else {
            llFillExperiences.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);

        }
    }

    /**
     * Bound to the back icon; it finishes the whole activity that hosts this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        this.getActivity().finish();
    }

}
