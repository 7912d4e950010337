/*
 * Shows one enterprise customization request to the school and lets the user approve or reject it.
 * onCreate inflates the layout, looks up the views, reads the enterprise id and status from the
 * launching intent and requests the detail data. The reply fills the title, date and body and
 * stores the server's record id and status. Clicking approve or reject posts that stored id with
 * code 1 or 2; a reply hides the approve button and sets result code 1 with an is_refresh extra
 * for the caller. Both requests run on the io scheduler, deliver on the main thread and share one
 * disposable field that onDestroy disposes.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.R;
import com.fentebex.employment.model.school.CustomDetailData;
import com.fentebex.employment.model.school.SchStuApplyAgreeResult;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.PhoneUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 定制详情页
 */

public class CustomDetailActivity extends AppCompatActivity implements View.OnClickListener {


    private ImageView back;
    private TextView title;
    private TextView tvApprovalTime;
    private TextView tvContent;
    private LinearLayout rlBtn;
    private TextView tvAgree;
    private TextView tvDisagree;
    private TextView tv_btn_agree;
    /**
     * Enterprise id from the "enterprise_id" extra, -1 when the extra is absent; it is the key of
     * the detail request.
     */
    private int mEnterpriseId;
    /**
     * Approval status: it starts as the "statues_approval" extra (-1 when absent) and is
     * overwritten by custom_status from the detail reply, where 0 means not yet approved.
     */
    private int mStatues;
    /**
     * Holds whichever request was started last; each new request replaces the reference.
     */
    private Disposable disposable;
    private String custom_date;
    private String custom_title;
    private String custom_body;
    /**
     * Record id from the detail reply; it stays 0 until that reply arrives, and the approval
     * request sends it.
     */
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view ids looked up in initView must exist in this layout.
        setContentView(R.layout.activity_cooperation_approval_info_detail);
        // initView must run before initData, because initData writes to the views that initView
        // looks up.
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tvApprovalTime = (TextView) findViewById(R.id.tv_school_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        rlBtn = (LinearLayout) findViewById(R.id.rl_btn);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        tvDisagree = (TextView) findViewById(R.id.tv_disagree);
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
        tv_btn_agree = (TextView) findViewById(R.id.tv_btn_agree);
        tv_btn_agree.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Intent intent = getIntent();
        mEnterpriseId = intent.getIntExtra("enterprise_id", -1);
        mStatues = intent.getIntExtra("statues_approval", -1);

        // The agree button is shown by updataUi from the server status, once the custom id it
        // sends has arrived.
        if (mStatues == 0) { //状态为未审批
            // The blue selector is applied only when the intent passes status 0; any other status
            // keeps the layout's default background.
            tvAgree.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_blue));
        }

        updataUi();
        // The school name fills the time field until the detail reply replaces it with
        // custom_date.
        tvApprovalTime.setText(BaseApplication.schoolName);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 按钮点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_btn_agree:
                // Code 1 is sent for approval and code 2 for rejection below.
                isAgreeApproal(1);

                // The pulse plays only when PhoneUtil.isFastClick(300) returns true, while the
                // request above is sent on every click. CycleInterpolator(1) runs one full sine
                // cycle, so the scale goes down toward 0.6, back through 1, out the same distance
                // on the other side, and ends at full size after 200 ms.
                if (PhoneUtil.isFastClick(300)) {
                    ViewCompat.animate(tv_btn_agree)
                            .scaleX(0.6f)
                            .scaleY(0.6f)
                            .setDuration(200)
                            .setInterpolator(new CycleInterpolator(1))
                            .start();
                }

                break;
            case R.id.tv_disagree:
                isAgreeApproal(2);
                break;
        }
    }


    private void updataUi() {
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getCustomDetailData(BaseApplication.account_type, BaseApplication.col_1, mEnterpriseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomDetailData>() {
                    @Override
                    public void accept(@NonNull CustomDetailData data) throws Exception {
                        // A nonzero code counts as an error: its msg is toasted when present, and
                        // no field or view changes.
                        if (data.code != 0) {
                            if (data.msg != null) {
                                Toast.makeText(CustomDetailActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        custom_date = data.data.custom_date;
                        custom_title = data.data.custom_title;
                        custom_body = data.data.custom_body;
                        // The server's status replaces the intent value, so the button visibility
                        // below follows the server rather than the caller.
                        mStatues = data.data.custom_status;
                        id = data.data.id;
                        title.setText(custom_title);
                        tvApprovalTime.setText(custom_date);
                        tvContent.setText(custom_body);
                        // Only status 0 leaves the approve button visible.
                        if (mStatues == 0) {
                            tv_btn_agree.setVisibility(View.VISIBLE);
                        } else {
                            tv_btn_agree.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Network and parsing errors end here, and the screen keeps its initial
                        // content.
                        Toast.makeText(CustomDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * 提交审批结果
     */
    private void isAgreeApproal(int distinction) {

        // Sends the id stored by the detail reply; if that reply has not arrived yet, the id is
        // still 0.
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getCustomApprovalResult(BaseApplication.account_type, BaseApplication.col_1, id, distinction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SchStuApplyAgreeResult>() {
                    @Override
                    public void accept(@NonNull SchStuApplyAgreeResult data) throws Exception {

                        // The reply's msg is toasted without checking its code, and the steps
                        // below run for any reply that arrives.
                        Toast.makeText(CustomDetailActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent();
                        intent.putExtra("is_refresh", true);
                        tv_btn_agree.setVisibility(View.GONE);

                        // Result code 1 with is_refresh=true lets the caller reload its list; this
                        // activity stays open.
                        setResult(1, intent);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        Toast.makeText(CustomDetailActivity.this, "网络异常" + throwable, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Disposes the most recently started request.
        disposable.dispose();
        super.onDestroy();
    }
}
