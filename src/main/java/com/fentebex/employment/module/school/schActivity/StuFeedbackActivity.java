/*
 * Displays one student's employment record and feedback in one of two modes, chosen by the integer
 * extra "feekback_com_stu_Detail". onCreate binds the views, then initData reads the student id,
 * sets the title, hides or wires the sections, and starts requests through both presenters. Their
 * results come back through the two contract callbacks, and each callback fills the screen only in
 * the mode it serves, except the two name fields, which upDataStuDetailUi always writes. Three
 * collapsible sections toggle on tap behind a shared 300 ms debounce, and the three document
 * images open CompanyImg with the full URL list. Pull-to-refresh repeats the request for the
 * current mode.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.contract.FeekbackStuDetailContract;
import com.fentebex.employment.contract.StuFeedbackContract;
import com.fentebex.employment.model.school.FeekbackStuDetailData;
import com.fentebex.employment.model.school.SchStuFeedback;
import com.fentebex.employment.presenter.FeekbackStuDetailPresent;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.presenter.StuFeedbackPresent;
import com.fentebex.employment.utils.ScreenUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * 就业反馈的学生开栏详情页面
 */

public class StuFeedbackActivity extends AppCompatActivity implements StuFeedbackContract.IView, FeekbackStuDetailContract.IView, View.OnClickListener {
    private RelativeLayout rlCompanyFeedback;//企业反馈，点击进入
    private RelativeLayout rlStuFeedback;//学生内部信息，点击进入
    private RelativeLayout rlDuringApply;//对学生申请就业期间的介绍，mIsFromStuListActivity为1时不显示

    /**
     * Plain rows of the layout; they are hidden in mode 1 and otherwise left as the layout sets
     * them.
     */
    private RelativeLayout rl1, rl2, rl3, rl4;
    private ImageView back;//返回
    private ImageView tvComFeekback;//向上箭头
    private ImageView tvStuFeekback;//向上箭头
    private ImageView ivBusiness, ivContract, ivRecommend;//营业执照，三方合同，就业回执单
    private LinearLayout ll1, ll2, applyInfo;//展示企业反馈、学生反馈、就业期间申请信息

    private TextView comFeekback;//展示企业反馈
    private TextView stuFeekback;//展示学生反馈
    private TextView title;
    private TextView tvStuName, tvCompanyName,
            tvJob, tvJobStatu, tvEnterTime, tvIncome, tvAbility, tvDuty, tvSocialContact;
    private TextView tvCreate, tvAdapt, tvReadPower, tvOverall;

    private TextView tvCompanyCulture, tvCompanyPlan, tvCompanyEnv, tvCompanyLocation, tvCompanyFulfill, tvCompanyAbility, tvCompanyOver;

    private TextView tvApplyStart, tvApplyEnd, tvApplyLimit, tvBusinessNum;
    private TextView job, jobStatu, enterTime, income, ability, duty, socialContact;//mIsFromStuListActivity为1时复用这些标题，显示学生反馈的字段

    private String license_url, contract_url, recommend_url;//用来保存图片链接
    private ArrayList<String> mUrl;//用来保存，在查看大图时可以左右滑动切换

    private StuFeedbackPresent mPresent;//通过就业反馈列表进入的presenter
    private FeekbackStuDetailPresent mStuDetailPresent;//通过企业动态就业反馈列表进入的presenter

    //为0时标题显示学生反馈，为1时标题显示企业反馈
    private int mIsFromFeekBack;

    private int mFlagCom = 0;//企业反馈的转态0收起、1展开
    private int mFlagStu = 0;//学生内部信息的转态0收起、1展开
    private int mFlagApply = 0;//就业期间申请信息的转态0收起、1展开

    /**
     * Read from the extra "feekback_com_stu_Detail". Only 1 selects the reduced detail mode; any
     * other value, including the -1 default for a missing extra, selects the full feedback mode.
     */
    private int mIsFromStuListActivity;


    /**
     * Scrolled by a fixed dp distance after a section expands.
     */
    private ScrollView scrollingView;
    /**
     * Pull-to-refresh container; the spinner is stopped by the failure callbacks and by the
     * success callback of the current mode.
     */
    private SwipeRefreshLayout rf;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_feedback);
        // initView must run before initData, because initData sets listeners and text on the views
        // that initView looks up.
        initView();
        initData();

    }

    /**
     * Looks up every widget in activity_stu_feedback, so it must run after setContentView.
     * ivDuringApply, declared near the bottom of the class, is bound here as well.
     */
    private void initView() {
        back = findViewById(R.id.back);
        title = findViewById(R.id.title);
        tvCompanyName = findViewById(R.id.tv_company_name);
        tvStuName = findViewById(R.id.tv_stu_name);

        tvJob = findViewById(R.id.tv_job);
        tvJobStatu = findViewById(R.id.tv_job_statu);
        tvEnterTime = findViewById(R.id.tv_enter_time);
        tvIncome = findViewById(R.id.tv_income);

        tvAbility = findViewById(R.id.tv_ability);
        tvDuty = findViewById(R.id.tv_duty);
        tvSocialContact = findViewById(R.id.tv_social_contact);

        tvCreate = findViewById(R.id.tv_create);
        tvAdapt = findViewById(R.id.tv_adapt);
        tvReadPower = findViewById(R.id.tv_read_power);
        tvOverall = findViewById(R.id.tv_overall);
        rf = findViewById(R.id.rf);


        job = findViewById(R.id.job);
        jobStatu = findViewById(R.id.job_statu);
        enterTime = findViewById(R.id.enter_time);
        income = findViewById(R.id.income);

        ability = findViewById(R.id.ability);
        duty = findViewById(R.id.duty);
        socialContact = findViewById(R.id.social_contact);


        rl1 = findViewById(R.id.rl_1);
        rl2 = findViewById(R.id.rl_2);
        rl3 = findViewById(R.id.rl_3);
        rl4 = findViewById(R.id.rl_4);


        rlCompanyFeedback = findViewById(R.id.rl_company_feedback);
        comFeekback = findViewById(R.id.com_feekback);
        tvComFeekback = findViewById(R.id.tv_com_feekback);

        rlStuFeedback = findViewById(R.id.rl_stu_feedback);
        rlDuringApply = findViewById(R.id.rl_during_apply);
        ivDuringApply = findViewById(R.id.iv_during_apply);

        stuFeekback = findViewById(R.id.stu_feekback);
        tvStuFeekback = findViewById(R.id.tv_stu_feekback);


        ll1 = findViewById(R.id.ll_1);
        ll2 = findViewById(R.id.ll_2);


        tvCompanyCulture = findViewById(R.id.tv_company_culture);
        tvCompanyPlan = findViewById(R.id.tv_company_plan);
        tvCompanyEnv = findViewById(R.id.tv_company_env);
        tvCompanyLocation = findViewById(R.id.tv_company_location);
        tvCompanyFulfill = findViewById(R.id.tv_company_fulfill);
        tvCompanyAbility = findViewById(R.id.tv_company_ability);
        tvCompanyOver = findViewById(R.id.tv_company_over);

        applyInfo = findViewById(R.id.apply_info);
        tvApplyStart = findViewById(R.id.tv_apply_start);
        tvApplyEnd = findViewById(R.id.tv_apply_end);
        tvApplyLimit = findViewById(R.id.tv_apply_limit);
        tvBusinessNum = findViewById(R.id.tv_business_num);
        ivBusiness = findViewById(R.id.iv_business);
        ivRecommend = findViewById(R.id.iv_recommend);
        ivContract = findViewById(R.id.iv_contract);
        scrollingView = findViewById(R.id.scroll_view);

    }


    private void initData() {
        // Registered in both modes. In mode 1, tapping this header can still show ll1, even though
        // initData hides it.
        rlCompanyFeedback.setOnClickListener(this);

        final Intent intent = getIntent();
        // A missing extra gives -1, and that value is passed unchanged to both presenters.
        final int stuId = intent.getIntExtra("stu_id", -1);
        mIsFromFeekBack = intent.getIntExtra("is_from_feekback", -1);
        mIsFromStuListActivity = intent.getIntExtra("feekback_com_stu_Detail", -1);

        // The resource title stays when is_from_feekback is missing (-1) or is any value other
        // than 0 or 1.
        title.setText(R.string.emp_info);
        if (mIsFromFeekBack == 0) {
            title.setText("学生反馈");
        } else if (mIsFromFeekBack == 1) {
            title.setText("企业反馈");
        }
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Mode 1 hides the student-feedback and application headers, rows rl1 to rl4 and both
        // expandable bodies. It also attaches no listeners to those headers or to the three
        // images.
        if (mIsFromStuListActivity == 1) {
            rlStuFeedback.setVisibility(View.GONE);
            rlDuringApply.setVisibility(View.GONE);
            rl1.setVisibility(View.GONE);
            rl2.setVisibility(View.GONE);
            rl3.setVisibility(View.GONE);
            rl4.setVisibility(View.GONE);
            ll1.setVisibility(View.GONE);
            ll2.setVisibility(View.GONE);
        } else {
            rlStuFeedback.setOnClickListener(this);
            rlDuringApply.setOnClickListener(this);
            ivBusiness.setOnClickListener(this);
            ivContract.setOnClickListener(this);
            ivRecommend.setOnClickListener(this);
        }
        // Both presenters are created and both requests are sent in either mode. Each view
        // callback then checks mIsFromStuListActivity to decide whether to use its result.
        mStuDetailPresent = new FeekbackStuDetailPresent(this, this);
        mStuDetailPresent.doUrlRequest(stuId);

        mPresent = new StuFeedbackPresent(this, stuId, this);
        mPresent.doUrlRequest();
        // A refresh repeats only the request that the current mode displays.
        rf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (mIsFromStuListActivity == 1) {

                    mStuDetailPresent.doUrlRequest(stuId);

                } else {
                    mPresent.doUrlRequest();
                }
            }
        });
    }

    @Override
    public void updataUi(SchStuFeedback data) {
        // In mode 1 this response is ignored completely, including the spinner, which
        // upDataStuDetailUi stops instead.
        if (mIsFromStuListActivity != 1) {
            // get(0) expects feekback and student_job to each hold at least one entry. An empty list
            // throws here. student_feekback is empty until the student gives feedback.
            SchStuFeedback.DataBean.FeekbackBean feekback = data.data.feekback.get(0);
            SchStuFeedback.DataBean.StudentJobBean student_job = data.data.student_job.get(0);
            // With the empty placeholder bean, the seven company-side fields below are filled from
            // its default field values, so the code never indexes an empty list.
            SchStuFeedback.DataBean.StudentFeekbackBean student_feekback = data.data.student_feekback.isEmpty()
                    ? new SchStuFeedback.DataBean.StudentFeekbackBean() : data.data.student_feekback.get(0);
            SchStuFeedback.DataBean.ApplyInfoBean apply_info = data.data.apply_info;


            tvCompanyName.setText(student_job.enterprise_name);
            tvStuName.setText(student_job.name);

            tvJob.setText(student_job.profession);
            tvJobStatu.setText(student_job.work_status);
            tvEnterTime.setText(student_job.create_time);
            // String concatenation turns salary into text, so the CharSequence form of setText is
            // used whatever salary's type.
            tvIncome.setText(student_job.salary + "");

            tvAbility.setText(feekback.feedback_major);
            tvDuty.setText(feekback.feedback_duty);
            tvSocialContact.setText(feekback.feedback_coordinate);

            tvCreate.setText(feekback.feedback_innovate);
            tvAdapt.setText(feekback.feedback_adapt);
            tvReadPower.setText(feekback.feedback_operation);
            tvOverall.setText(feekback.feedback_sum);

            tvCompanyCulture.setText(student_feekback.feedback_culture);
            tvCompanyPlan.setText(student_feekback.feedback_plan);
            tvCompanyEnv.setText(student_feekback.feedback_ambient);
            tvCompanyLocation.setText(student_feekback.feedback_location);
            tvCompanyFulfill.setText(student_feekback.feedback_practice);
            tvCompanyAbility.setText(student_feekback.feedback_ability);
            tvCompanyOver.setText(student_feekback.feedback_sum);

            tvApplyStart.setText(apply_info.apply_date);
            tvApplyEnd.setText(apply_info.end_date);
            tvApplyLimit.setText(apply_info.during);
            tvBusinessNum.setText(apply_info.enterprise_number);
            license_url = apply_info.license_url;
            contract_url = apply_info.contract_url;
            recommend_url = apply_info.recommend_url;
            // The response holds paths that are relative to Network.strURL, so each image URL is
            // formed by prefixing that base.
            Glide.with(this).load(Network.strURL + apply_info.license_url).into(ivBusiness);
            Glide.with(this).load(Network.strURL + apply_info.contract_url).into(ivContract);
            Glide.with(this).load(Network.strURL + apply_info.recommend_url).into(ivRecommend);
            // A new list is built on each update. The order license, contract, recommend fixes the
            // indexes 0, 1 and 2 that onClick sends as which_picture.
            mUrl = new ArrayList<>();
            mUrl.add(Network.strURL + apply_info.license_url);
            mUrl.add(Network.strURL + apply_info.contract_url);
            mUrl.add(Network.strURL + apply_info.recommend_url);
            // The spinner is stopped only after every field has been written.
            rf.setRefreshing(false);
        }
    }




    @Override
    public void UrlRequestFail() {
        rf.setRefreshing(false);
    }

    @Override
    protected void onDestroy() {
        if (mIsFromStuListActivity == 1) {

            // Unsubscribes the presenter that the refresh listener uses in this mode.
            mStuDetailPresent.unsubscribe();
        } else {

            mPresent.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public void upDataStuDetailUi(FeekbackStuDetailData data) {
        // data.data is a list and only its first entry is read; an empty list throws here. The two
        // name fields below are set in both modes, so in the full mode they end up holding the
        // values from whichever response arrives last.
        FeekbackStuDetailData.DataBean feekback_stu_detail = data.data.get(0);

        tvCompanyName.setText(feekback_stu_detail.enterprise_name);
        tvStuName.setText(feekback_stu_detail.name);

       if (mIsFromStuListActivity == 1) {

            //和就业期间信息复用，接口数据对应的字段就传他们
            tvJob.setText(feekback_stu_detail.feedback_culture);
            tvJobStatu.setText(feekback_stu_detail.feedback_plan);
            tvEnterTime.setText(feekback_stu_detail.feedback_ambient);
            tvIncome.setText(feekback_stu_detail.feedback_location);

            tvAbility.setText(feekback_stu_detail.feedback_practice);
            tvDuty.setText(feekback_stu_detail.feedback_ability);
            tvSocialContact.setText(feekback_stu_detail.feedback_sum);

            // The row captions are replaced so that the reused job rows read as the student's
            // feedback on the company.
            job.setText("企业核心文化");
            jobStatu.setText("企业的工作计划");
            enterTime.setText("企业环境氛围");
            income.setText("自己的定位");

            ability.setText("企业的实践推行");
            duty.setText("领导的能力");
            socialContact.setText("总体选择");
            rf.setRefreshing(false);
        }
    }

    @Override
    public void updataStuDetaiFail() {
        rf.setRefreshing(false);
    }

    @Override
    public void onClick(View v) {
        // The intent is built for every click but is used only by the three image cases.
        Intent intent = new Intent(this, CompanyImg.class);
        switch (v.getId()) {
            case R.id.rl_company_feedback:
                //企业反馈，点击进入
                if (isFastClick()) {
                    if (mFlagCom == 0) {
                        ll1.setVisibility(View.VISIBLE);
                        mFlagCom = 1;
                        // Scrolls only when neither of the other two sections is expanded. The 300
                        // ms delay gives the newly visible ll1 time to lay out before the view
                        // scrolls by 360 dp.
                        if (mFlagStu == 0 && mFlagApply == 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollingView.smoothScrollBy(0, ScreenUtil.dip2px(StuFeedbackActivity.this, 360));
                                }
                            }, 300);
                        }


                    } else {
                        ll1.setVisibility(View.GONE);
                        mFlagCom = 0;
                    }
                    // rotationBy adds 180 degrees on each toggle, so the arrow flips between two
                    // orientations. Rejected taps change neither the flag nor the arrow, which
                    // keeps the two in step.
                    ViewCompat.animate(tvComFeekback).rotationBy(180).setDuration(200).start();
                }
                break;

            case R.id.rl_stu_feedback:
                //学生内部信息，点击进入
                if (isFastClick()) {
                    if (mFlagStu == 0) {
                        ll2.setVisibility(View.VISIBLE);
                        mFlagStu = 1;
                        // Scrolls by 400 dp only when the application section is collapsed; the
                        // state of the company section does not matter here.
                        if (mFlagApply == 0) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    scrollingView.smoothScrollBy(0, ScreenUtil.dip2px(StuFeedbackActivity.this, 400));
                                }
                            }, 300);
                        }

                    } else {
                        ll2.setVisibility(View.GONE);
                        mFlagStu = 0;
                    }
                    ViewCompat.animate(tvStuFeekback).rotationBy(180).setDuration(200).start();
                }
                break;
            case R.id.rl_during_apply:
                if (isFastClick()) {
                    if (mFlagApply == 0) {
                        mFlagApply = 1;
                        applyInfo.setVisibility(View.VISIBLE);
                        // This section always scrolls by 460 dp after it opens, whatever the other
                        // two sections show.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                scrollingView.smoothScrollBy(0, ScreenUtil.dip2px(StuFeedbackActivity.this, 460));
                            }
                        }, 300);

                    } else {
                        mFlagApply = 0;
                        applyInfo.setVisibility(View.GONE);
                    }
                    // ivDuringApply rotates in step with mFlagApply, as the other two arrows do
                    // with their flags.
                    ViewCompat.animate(ivDuringApply).rotationBy(180).setDuration(200).start();
                }
                break;
            case R.id.iv_business:

                // imag_url carries the raw path without the Network.strURL prefix, while the list
                // holds prefixed URLs. which_picture 0 points at the license entry in mUrl.
                intent.putExtra("imag_url", license_url);
                intent.putStringArrayListExtra("imag_url_list", mUrl);
                intent.putExtra("which_picture", 0);
                startActivity(intent);
                break;
            case R.id.iv_contract:
                intent.putExtra("imag_url", contract_url);
                intent.putStringArrayListExtra("imag_url_list", mUrl);
                intent.putExtra("which_picture", 1);
                startActivity(intent);
                break;
            case R.id.iv_recommend:
                intent.putExtra("imag_url", recommend_url);
                intent.putStringArrayListExtra("imag_url_list", mUrl);
                intent.putExtra("which_picture", 2);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Arrow of the application-period header, bound in initView.
     */
    private ImageView ivDuringApply;
    /**
     * Static, so the debounce is shared by all three section headers and by every instance of this
     * activity.
     */
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 300;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME ms have passed since the previous call.
     * Because lastClickTime starts at 0, the first call returns true. For taps at t, t+200 and
     * t+450, the second returns false (200 < 300), and so does the third (250 < 300), because it
     * is compared with t+200.
     */
    public static boolean isFastClick() {
        boolean flag = true;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        } else {
            flag = false;
        }
        // The timestamp is updated even on rejected calls, so steady rapid tapping keeps every tap
        // rejected until a gap of 300 ms occurs.
        lastClickTime = currentClickTime;
        return flag;
    }
}
