/*
 * Shows a company's details from a serialized list item passed in the intent. Its description
 * starts collapsed to about one and a half lines. After the first layout pass the full description
 * height is recorded and the view is shrunk to the collapsed height. Each accepted tap then
 * animates the height between those two values and flips the arrow icon. A tap less than 200 ms
 * after the previous one is ignored.
 */
package com.fentebex.employment.module.school.schActivity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.model.school.SchFeedbackCompanyListData;

public class CompanyDetailInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView back;
    private TextView title;
    private TextView tvCompanyName;
    private TextView tvCompanyNature;
    private TextView tvCompanyOperation;
    private TextView tvCompanyPeopleNumber;
    private TextView tvCompanyRegisteredCapital;
    private TextView tvCompanyIntroduce;
    SchFeedbackCompanyListData.DataBean.ListBean listBean;
    /**
     * Collapsed description height in pixels, set in the first layout callback.
     */
    private int mLineHeight;
    /**
     * True while the description is expanded; it flips on each accepted tap.
     */
    private boolean mExplandFlag=false;
    /**
     * Full description height, measured before the view was collapsed.
     */
    private int mTotalHeight;
    private ImageView iv_more;
    private boolean mAnimatorFinish = true;
    private long lastClickTime;
    private int MIN_CLICK_DELAY_TIME = 200;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_detail_info);
        initView();
        initData();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tvCompanyName = (TextView) findViewById(R.id.tv_company_name);
        tvCompanyNature = (TextView) findViewById(R.id.tv_company_nature);
        tvCompanyOperation = (TextView) findViewById(R.id.tv_company_operation);
        tvCompanyPeopleNumber = (TextView) findViewById(R.id.tv_company_people_number);
        tvCompanyRegisteredCapital = (TextView) findViewById(R.id.tv_company_registered_capital);
        tvCompanyIntroduce = (TextView) findViewById(R.id.tv_company_introduce_detail);
        tvCompanyIntroduce.setOnClickListener(this);
        iv_more = (ImageView) findViewById(R.id.iv_more);
        iv_more.setOnClickListener(this);

    }

    private void initData() {

        // The item must be present under this key, since its fields fill every text view below.
        listBean = (SchFeedbackCompanyListData.DataBean.ListBean) getIntent().getSerializableExtra("companydetailinfo");
        title.setText("企业信息");
        tvCompanyName.setText(listBean.enterprise_name);
        tvCompanyNature.setText(listBean.enterprise_nature);
        tvCompanyOperation.setText(listBean.operation);
        tvCompanyPeopleNumber.setText(listBean.people_number);
        tvCompanyRegisteredCapital.setText(listBean.registered_capital);
        tvCompanyIntroduce.setText(listBean.enterprise_introduce);
        tvCompanyIntroduce.setText(listBean.enterprise_introduce);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //获得textview的高度
        tvCompanyIntroduce.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed first so the measure-and-collapse runs only once. Later
                // layouts would otherwise measure the collapsed view and overwrite mTotalHeight
                // with it.
                tvCompanyIntroduce.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                mTotalHeight = tvCompanyIntroduce.getHeight();

                // One and a half line heights, rounded, plus both paddings and 3 px. A 40 px line
                // with 10 px padding top and bottom gives 60 + 20 + 3 = 83.
                mLineHeight=(int)(tvCompanyIntroduce.getLineHeight()*1.5+0.5)+tvCompanyIntroduce.getPaddingTop()
                        +tvCompanyIntroduce.getPaddingBottom()+3;
                ViewGroup.LayoutParams params = tvCompanyIntroduce.getLayoutParams();
                params.height = mLineHeight;
                tvCompanyIntroduce.setLayoutParams(params);
            }
        });
    }
    //高度动画
    private void animator(final View view, final int start, final int end) {
        final ValueAnimator animator = ValueAnimator.ofInt(start, end);

        //设置更新事件，从start到end进行操作
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame writes the current value into the layout height and reapplies the
                // params, so the view resizes step by step over the 300 ms run.
                int i = (Integer) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = i;
                mAnimatorFinish = false;

                if (i == end || i == start) {
                    mAnimatorFinish = true;
                } else {
                    mAnimatorFinish = false;
                }

                view.setLayoutParams(params);

            }
        });
        animator.setDuration(300).start();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_company_introduce_detail:
            case R.id.iv_more:
                // isFastClick returns true when the tap is allowed, so a false result drops the
                // tap.
                if (!isFastClick())
                    return;
                if (!mExplandFlag) {
                    animator(tvCompanyIntroduce, mLineHeight, mTotalHeight);
                    mExplandFlag = !mExplandFlag;

                } else {
                    animator(tvCompanyIntroduce, mTotalHeight, mLineHeight);
                    mExplandFlag = !mExplandFlag;
                }
                // Rotating by 180 on every toggle points the arrow the other way, in step with the
                // height animation.
                ViewCompat.animate(iv_more).rotationBy(180).setDuration(300).start();
                break;
        }
    }

    //防止快速点击
    public boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // True only if at least 200 ms have passed since the previous call; lastClickTime starts
        // at 0, so the first tap always passes. The time is stored even for a rejected tap. With
        // taps at 1000 and 1150 ms, the second is rejected (150 < 200), and a third at 1300 is
        // compared with 1150, so it is rejected too.
        boolean flag = (currentClickTime - lastClickTime) >= MIN_CLICK_DELAY_TIME;

        lastClickTime = currentClickTime;
        return flag;
    }

}
