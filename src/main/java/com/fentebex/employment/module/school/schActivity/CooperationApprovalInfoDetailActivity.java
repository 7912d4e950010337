/*
 * Shows one cooperation request to the signed-in school and lets it agree or refuse. onCreate
 * binds the views, and then initData reads the enterprise id, hides the button row and starts the
 * presenter's load, whose data arrives in updaUi. The agree and disagree buttons send result 1 or
 * 2 through isAgreeApproval, which runs the request on an I/O thread and handles the reply on the
 * main thread. The presenter's subscription and the last decision request are both released in
 * onDestroy.
 */
package com.fentebex.employment.module.school.schActivity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.R;
import com.fentebex.employment.contract.CooperateComInfoContract;
import com.fentebex.employment.model.school.CooperationAgreeData;
import com.fentebex.employment.model.school.CooperationComInfoData;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.presenter.CooperationComPresent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 合作审批详情页
 */

public class CooperationApprovalInfoDetailActivity extends AppCompatActivity implements View.OnClickListener,
        CooperateComInfoContract.IView {

    private ImageView back;
    private TextView title;
    private TextView tvSchoolName;
    private TextView tvContent;
    private LinearLayout rlBtn;
    private TextView tvAgree;
    private TextView tvDisagree;
    /**
     * Read from the "enterprise_id" extra, and -1 when it is absent. The presenter's load and
     * every decision request use this same value.
     */
    private int mEnterpriseId;
    private CooperationComPresent mPresent;
    /**
     * Holds only the latest decision request. A second tap replaces it, so onDestroy can dispose
     * only the last one.
     */
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation_approval_info_detail);
        initView();
        initData();
    }

    /**
     * 初始化view
     */
    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        tvSchoolName = (TextView) findViewById(R.id.tv_school_name);
        tvContent = (TextView) findViewById(R.id.tv_content);
        rlBtn = (LinearLayout) findViewById(R.id.rl_btn);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        tvDisagree = (TextView) findViewById(R.id.tv_disagree);
        back.setOnClickListener(this);
        tvAgree.setOnClickListener(this);
        tvDisagree.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        title.setText("合作审批");
        tvSchoolName.setText(BaseApplication.schoolName);
        mEnterpriseId = getIntent().getIntExtra("enterprise_id", -1);
        //审批状态未知前不显示按钮
        rlBtn.setVisibility(View.GONE);
        // The enterprise id must be read before this line, because the presenter is built with it
        // before doUrlRequest starts the load.
        mPresent = new CooperationComPresent(this, this, mEnterpriseId);
        mPresent.doUrlRequest();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv_agree:
                isAgreeApproval(1);//同意
                break;
            case R.id.tv_disagree:
                isAgreeApproval(2);//不同意
                break;
        }
    }

    /**
     * 更新详情
     */
    @Override
    public void updaUi(CooperationComInfoData comInfoData) {
        // The status decides the buttons. For example, status 0 shows them, while 1 or 2 (already
        // decided) keeps the row hidden.
        CooperationComInfoData.DataBean bean = comInfoData.data;
        title.setText(bean.cooperation_title);
        tvContent.setText(bean.cooperation_body);
        //状态为0时未审批，显示同意/不同意
        if (bean.status == 0) {
            rlBtn.setVisibility(View.VISIBLE);
        } else {
            rlBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty, so a failed load keeps the button row hidden as initData set it, and no decision
     * can be sent for an unloaded request.
     */
    @Override
    public void UrlRequestFail() {

    }

    /**
     * 提交审批结果
     */
    private void isAgreeApproval(int result) {
        // Sends the school's account_type and col_1, the enterprise id and the result. The
        // subscribeOn/observeOn pair keeps the network call off the UI thread, while the Toasts
        // and the visibility change run on the main thread.
        disposable = SchNetworkRequest.getInstance()
                .getApiServers()
                .getCooperationAgreeData(BaseApplication.account_type, BaseApplication.col_1, mEnterpriseId, result)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CooperationAgreeData>() {
                    @Override
                    public void accept(@NonNull CooperationAgreeData data) throws Exception {
                        // A reply without msg shows no Toast, but its code is still checked.
                        if (data.msg != null) {
                            Toast.makeText(CooperationApprovalInfoDetailActivity.this, data.msg, Toast.LENGTH_SHORT).show();
                        }
                        // Only code 0 hides the buttons. Any other code leaves them visible so the
                        // choice can be sent again.
                        if (data.code == 0) {
                            rlBtn.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any error, network or parsing, gives the same fixed text and leaves the
                        // buttons as they were.
                        Toast.makeText(CooperationApprovalInfoDetailActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Both requests are released before super.onDestroy, so no callback touches views of a
        // destroyed activity.
        mPresent.unsubscribe();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
