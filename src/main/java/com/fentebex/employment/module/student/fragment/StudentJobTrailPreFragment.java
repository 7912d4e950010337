/*
 * Shows the details of one employment-trail entry: the entry and leave dates, company, position,
 * salary and job type. A caller builds it through newInstance, which stores the Trail in the
 * arguments under "trail". onCreateView binds the views, and then initView reads that same key and
 * fills each text view. The back icon in the title closes the hosting activity.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentJobTrailResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.utils.ACache;
import com.google.gson.Gson;

/**
 * @desc vfour的后台学生信息模块里面的学生就业预览界面的Fragment
 */
public class StudentJobTrailPreFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    private StudentJobTrailResult.Trail trailInfo;

    public static StudentJobTrailPreFragment newInstance(StudentJobTrailResult.Trail trail) {
        Bundle args = new Bundle();
        // Trail is stored as a Serializable, and the "trail" key must match the one initView
        // reads.
        args.putSerializable("trail", trail);
        StudentJobTrailPreFragment fragment = new StudentJobTrailPreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_job_trail_pre, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("轨迹详情");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // 进度条初始化
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0)
                .cancelable(false).progressIndeterminateStyle(false);
        // 初始化界面
        initView();
        return view;
    }

    private void initView() {
        Bundle args = getArguments();
        // Without arguments or a stored Trail the method returns early, leaving the layout's own
        // text in every field.
        if (args == null) {
            return;
        }
        trailInfo = (StudentJobTrailResult.Trail) args.getSerializable("trail");
        if (trailInfo == null) {
            return;
        }
        // Each getter's value is shown as it is, with no formatting of dates or salary.
        tvEnterTime.setText(trailInfo.getEntry_date());
        tvLeaveTime.setText(trailInfo.getQuit_date());
        tvCompany.setText(trailInfo.getEnterprise_name());
        tvPosition.setText(trailInfo.getPosition());
        tvMoney.setText(trailInfo.getSalary());
        tvJobType.setText(trailInfo.getJob_type());
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Closes the hosting activity rather than only this fragment.
        getActivity().finish();
    }
}
