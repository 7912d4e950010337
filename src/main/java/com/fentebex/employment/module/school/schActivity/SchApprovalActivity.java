/*
 * Hub for the school's approval categories, where each row opens its own list screen. initView
 * looks up the views; initData sets the title, wires the row clicks and builds ApprovalPresent.
 * onResume asks the presenter for counts each time the screen comes to the foreground, so counts
 * changed in the list screens show up on return. Replies arrive through updaUi, which writes
 * completed/total counts into four of the rows, and failures leave the screen as it is. onDestroy
 * unsubscribes the presenter, and finish adds a custom exit animation.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.contract.ApprovalContract;
import com.fentebex.employment.model.school.ApprovalData;
import com.fentebex.employment.presenter.ApprovalPresent;

/**
 * 学校审批界面
 */

public class SchApprovalActivity extends AppCompatActivity implements View.OnClickListener,
        ApprovalContract.IView {

    private ImageView back;
    private TextView title;
    private RelativeLayout rlCooperation;
    private ImageView ivCooperation;
    private TextView tvCooperationNum;
    private RelativeLayout rlStuApply;
    private ImageView ivStuApply;
    private TextView tvApplyNum;
    private RelativeLayout rlHire;
    private ImageView ivRecruit;
    private TextView tvRecruitNum;
    private RelativeLayout rlCustomized;
    private ImageView ivCustomized;
    private TextView tvCustomizedNum;
    private RelativeLayout rlClassmateActivity;
    private ImageView ivClassmateActivity;
    private TextView tvIvClassmateActivityNum;

    /**
     * Created in initData and used from onResume; onCreate runs before the first onResume, so the
     * presenter exists by then.
     */
    private ApprovalPresent mPresent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sch_approval);
        initView();
        initData();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);

        ivCooperation = (ImageView) findViewById(R.id.iv_cooperation);
        tvCooperationNum = (TextView) findViewById(R.id.tv_cooperation_num);

        ivStuApply = (ImageView) findViewById(R.id.iv_stu_apply);
        tvApplyNum = (TextView) findViewById(R.id.tv_apply_num);

        ivRecruit = (ImageView) findViewById(R.id.iv_recruit);
        tvRecruitNum = (TextView) findViewById(R.id.tv_recruit_num);

        ivCustomized = (ImageView) findViewById(R.id.iv_customized);
        tvCustomizedNum = (TextView) findViewById(R.id.tv_customized_num);

        ivClassmateActivity = (ImageView) findViewById(R.id.iv_classmate_activity);
        tvIvClassmateActivityNum = (TextView) findViewById(R.id.tv_iv_classmate_activity_num);

        rlCooperation = (RelativeLayout) findViewById(R.id.rl_cooperation);
        rlStuApply = (RelativeLayout) findViewById(R.id.rl_stu_apply);
        rlHire = (RelativeLayout) findViewById(R.id.rl_hire);
        rlCustomized = (RelativeLayout) findViewById(R.id.rl_customized);
        rlClassmateActivity = (RelativeLayout) findViewById(R.id.rl_classmate_activity);

    }

    private void initData() {
        title.setText("学校审批");
        rlCooperation.setOnClickListener(this);
        rlClassmateActivity.setOnClickListener(this);
        rlCustomized.setOnClickListener(this);
        rlHire.setOnClickListener(this);
        rlStuApply.setOnClickListener(this);
        // Building the presenter does not request anything; the first request comes from onResume.
        mPresent = new ApprovalPresent(this, this);
    }

    /**
     * onResume时候调用api请求
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first display and again after returning from any list screen opened below.
        mPresent.doUrlRequest();
    }

    @Override
    protected void onDestroy() {
        mPresent.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_cooperation://合作审批
                startActivity(new Intent(this, CooperationApprovalListActivity.class));
                break;
            case R.id.rl_stu_apply://学生实习申请
                startActivity(new Intent(this, StuApplyApprovalActivity.class));
                break;
            case R.id.rl_hire://人才招聘
                startActivity(new Intent(this, SchRecruitActivity.class));
                break;
            case R.id.rl_customized://企业定制
                startActivity(new Intent(this, CustomActivity.class));
                break;
        }
    }

    /**
     * 更新数据
     *
     * @param object
     */
    @Override
    public void updaUi(ApprovalData object) {
        ApprovalData.DataBean dataBean = object.data;
        // Each text is the completed count, a slash and the total count; for example 3 and 10 give
        // "3/10".
        tvCooperationNum.setText(dataBean.hz.hz_wc + "/" + dataBean.hz.hz_sum);
        tvApplyNum.setText(dataBean.sx.sx_wc + "/" + dataBean.sx.sx_sum);
        tvRecruitNum.setText(dataBean.zp.zp_wc + "/" + dataBean.zp.zp_sum);
        tvCustomizedNum.setText(dataBean.dz.dz_wc + "/" + dataBean.dz.dz_sum);
    }

    /**
     * 退出Activity动画
     */
    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so that this exit transition replaces the default one.
        overridePendingTransition(R.anim.finish_act_in, R.anim.finish_act_out);
    }


    @Override
    public void UrlRequestFail() {

    }
}
