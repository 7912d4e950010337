/*
 * Offers a choice between two feedback lists. Tapping the student row or the company row opens
 * FeekbackActivity with a "to_feekback" extra of 0 or 1, and the back icon closes the screen with
 * a custom exit animation.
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

/**
 * 回访跳转页
 */

public class EmployFeekbackSelect extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private RelativeLayout rlStuFeedback;
    private RelativeLayout rlCompanyFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employ_feekback_select);
        initView();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        back.setOnClickListener(this);
        title = (TextView) findViewById(R.id.title);
        title.setText(R.string.feedback);

        rlStuFeedback = (RelativeLayout) findViewById(R.id.rl_stu_feedback);
        rlStuFeedback.setOnClickListener(this);

        rlCompanyFeedback = (RelativeLayout) findViewById(R.id.rl_company_feedback);
        rlCompanyFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A new intent is built on every click; the back case never uses it.
        Intent intent = new Intent(this, FeekbackActivity.class);
        switch (v.getId()) {
            case R.id.rl_stu_feedback:
                intent.putExtra("to_feekback", 0);
                startActivity(intent);
                break;
            case R.id.rl_company_feedback:
                intent.putExtra("to_feekback", 1);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
        }
    }

    /**
     * 退出Activity动画
     */
    @Override
    public void finish() {
        super.finish();
        // Must come after super.finish() so that this transition replaces the default one; the
        // back icon reaches it through finish().
        overridePendingTransition(R.anim.finish_act_in, R.anim.finish_act_out);
    }
}
