/*
 * Shows company statistics. onCreate finds every view by id, wires the back image and the four
 * type rows to onClick, then asks a CompanyHomeInfoPresent, built with this activity as its IView,
 * to load the data. updataUi writes the total, four per-type counts and four multi-line monthly
 * breakdowns. Tapping a type row opens FeekbackActivity for that type. The presenter is
 * unsubscribed in onDestroy.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.contract.CompanyHomeInfoContract;
import com.fentebex.employment.contract.CompanyHomeInfoData;
import com.fentebex.employment.presenter.CompanyHomeInfoPresent;

/**
 * 企业信息：各类型企业数量及每月数量，点击类型进入该类型的企业列表
 */

public class CompanyInfoActivity extends AppCompatActivity implements View.OnClickListener,
        CompanyHomeInfoContract.IView {

    private ImageView back;
    private TextView title;
    private TextView tvSum;
    private LinearLayout llTactic;
    private LinearLayout llCooperation;
    private LinearLayout llRecruit;
    private LinearLayout llPractice;
    private TextView tvTacticNum;
    private TextView tvCooperationNum;
    private TextView tvRecruitNum;
    private TextView tvPracticeNum;
    private TextView tvTacticMonths;
    private TextView tvCooperationMonths;
    private TextView tvRecruitMonths;
    private TextView tvPracticeMonths;

    private CompanyHomeInfoPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_info);
        initView();
        initData();
    }

    private void initView() {
        // A missing id leaves the field null, and a view of another class makes the cast throw
        // here.
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tvSum = (TextView) findViewById(R.id.tv_sum);
        llTactic = (LinearLayout) findViewById(R.id.ll_tactic);
        llCooperation = (LinearLayout) findViewById(R.id.ll_cooperation);
        llRecruit = (LinearLayout) findViewById(R.id.ll_recruit);
        llPractice = (LinearLayout) findViewById(R.id.ll_practice);
        tvTacticNum = (TextView) findViewById(R.id.tv_tactic_num);
        tvCooperationNum = (TextView) findViewById(R.id.tv_cooperation_num);
        tvRecruitNum = (TextView) findViewById(R.id.tv_recruit_num);
        tvPracticeNum = (TextView) findViewById(R.id.tv_practice_num);
        tvTacticMonths = (TextView) findViewById(R.id.tv_tactic_months);
        tvCooperationMonths = (TextView) findViewById(R.id.tv_cooperation_months);
        tvRecruitMonths = (TextView) findViewById(R.id.tv_recruit_months);
        tvPracticeMonths = (TextView) findViewById(R.id.tv_practice_months);
        back.setOnClickListener(this);
        llTactic.setOnClickListener(this);
        llCooperation.setOnClickListener(this);
        llRecruit.setOnClickListener(this);
        llPractice.setOnClickListener(this);
    }

    private void initData() {
        title.setText("企业信息");
        // The presenter gets this activity as both context and IView. doUrlRequest must follow
        // initView, because the IView callbacks write to the fields set there.
        mPresent = new CompanyHomeInfoPresent(this, this);
        mPresent.doUrlRequest();
    }

    @Override
    public void onClick(View v) {
        // 企业类型与FeekbackActivity筛选的顺序一致：1战略 2合作 3校招 4实习
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_tactic:
                toCompanyList("1");
                break;
            case R.id.ll_cooperation:
                toCompanyList("2");
                break;
            case R.id.ll_recruit:
                toCompanyList("3");
                break;
            case R.id.ll_practice:
                toCompanyList("4");
                break;
        }
    }

    /**
     * 跳转到该类型的企业列表
     */
    private void toCompanyList(String companyType) {
        Intent intent = new Intent(this, FeekbackActivity.class);
        // FeekbackActivity receives a fixed "to_feekback" value of 2 and the type code as a
        // String, not an int.
        intent.putExtra("to_feekback", 2);
        intent.putExtra("company_type", companyType);
        startActivity(intent);
    }

    /**
     * 更新数据
     */
    @Override
    public void updataUi(CompanyHomeInfoData companyHomeInfoData) {
        CompanyHomeInfoData.DataBean bean = companyHomeInfoData.data;
        tvSum.setText("企业总数：" + bean.sum);
        // Appending an empty string turns an int count into text, since setText with a bare int
        // would look it up as a string resource id.
        tvTacticNum.setText(bean.zhanlue + "");
        tvCooperationNum.setText(bean.hezuo + "");
        tvRecruitNum.setText(bean.zhaoping + "");
        tvPracticeNum.setText(bean.shixi + "");

        StringBuilder tactic = new StringBuilder();
        // A null list leaves the builder empty, so the months view is set to empty text rather
        // than keeping older content.
        if (bean.tactic_list != null) {
            for (CompanyHomeInfoData.DataBean.TacticListBean item : bean.tactic_list) {
                appendMonth(tactic, item.months, item.count);
            }
        }
        tvTacticMonths.setText(tactic);

        StringBuilder cooperation = new StringBuilder();
        if (bean.cooperation_list != null) {
            for (CompanyHomeInfoData.DataBean.CooperationListBean item : bean.cooperation_list) {
                appendMonth(cooperation, item.months, item.count);
            }
        }
        tvCooperationMonths.setText(cooperation);

        StringBuilder recruit = new StringBuilder();
        if (bean.recruit_list != null) {
            for (CompanyHomeInfoData.DataBean.RecruitListBean item : bean.recruit_list) {
                appendMonth(recruit, item.months, item.count);
            }
        }
        tvRecruitMonths.setText(recruit);

        StringBuilder practice = new StringBuilder();
        // The practice column is filled from student_apply_list.
        if (bean.student_apply_list != null) {
            for (CompanyHomeInfoData.DataBean.StudentApplyListBean item : bean.student_apply_list) {
                appendMonth(practice, item.months, item.count);
            }
        }
        tvPracticeMonths.setText(practice);
    }

    //每月一行，如 "2018-05：3家"
    private void appendMonth(StringBuilder sb, String months, int count) {
        // The separator goes before every line but the first, so there is no leading or trailing
        // newline. For counts 3 then 5 the text is "<month1>：3家\n<month2>：5家".
        if (sb.length() > 0) {
            sb.append("\n");
        }
        sb.append(months).append("：").append(count).append("家");
    }

    @Override
    public void urlRequestFail() {

    }

    @Override
    protected void onDestroy() {
        // Unsubscribing before super.onDestroy keeps the presenter's request from delivering a
        // result to this destroyed activity.
        mPresent.unsubscribe();
        super.onDestroy();
    }

    /**
     * 退出Activity动画
     */
    @Override
    public void finish() {
        super.finish();
        // Runs right after super.finish, so every close through finish, including the back image,
        // plays the finish_act_in and finish_act_out animations.
        overridePendingTransition(R.anim.finish_act_in, R.anim.finish_act_out);
    }
}
