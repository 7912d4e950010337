/*
 * Shows the employment rates for the classes of one major. initData reads the major id and name
 * from the intent, sets the title and asks GradePresnent for data; the presenter replies through
 * upDataUi or UrlRequestFail. The adapter is created on the first reply and reused after that.
 * Tapping a class opens SchClassStuJobInfoActivity with the major id, class id and class name.
 * Pull-to-refresh repeats the request, and onDestroy unsubscribes the presenter.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.GradeProporAdapter;
import com.fentebex.employment.contract.GradeContarct;
import com.fentebex.employment.model.school.SchClassJobInfoData;
import com.fentebex.employment.presenter.GradePresnent;

/**
 * 年级界面
 */

public class GradeProporActivity extends AppCompatActivity implements GradeContarct.IView, GradeProporAdapter.OnClick {

    RecyclerView mRv;
    TextView mTvTitle;
    SwipeRefreshLayout mRf;
    ImageView mIvBack;
    GradePresnent mPresent;
    /**
     * True only between a pull-to-refresh and the next data reply.
     */
    private boolean mIsRefresh = false;
    /**
     * -1 when "mayjor_id" is missing; it is sent to the presenter and passed on to the class
     * screen.
     */
    private int mMayjorId;
    private String mayjorName;

    private GradeProporAdapter mAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same layout as DepartmentProporActivity, so the view ids below are shared.
        setContentView(R.layout.activity_department_propor);
        initView();
        initData();
    }


    private void initView() {
        mRv = (RecyclerView) findViewById(R.id.rv_department);
        mTvTitle = (TextView) findViewById(R.id.title);
        mRf = (SwipeRefreshLayout) findViewById(R.id.rf_department);
        mRf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh stops the spinner, marks the flag and sends a new request;
                // the toast shows on its reply.
                mRf.setRefreshing(false);
                mIsRefresh = true;
                mPresent.doUrlRequest();
            }
        });
        mIvBack = (ImageView) findViewById(R.id.back);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        mMayjorId = intent.getIntExtra("mayjor_id", -1);
        mayjorName = intent.getStringExtra("mayjor_name");

        mTvTitle.setText(mayjorName + "就业率");
        mPresent = new GradePresnent(this, mMayjorId, this);
        // No adapter is attached until the first reply reaches upDataUi, so the list stays empty
        // until then.
        mPresent.doUrlRequest();
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setLayoutManager(manager);

    }

    @Override
    public void upDataUi(Object object) {
        // The presenter must pass a SchClassJobInfoData here, because any other type throws
        // ClassCastException.
        SchClassJobInfoData data = (SchClassJobInfoData) object;
        SchClassJobInfoData.DataBean dataBean = data.data;
        // The adapter is created once on the first reply; later replies only replace its data.
        if (mAdapter == null) {
            mAdapter = new GradeProporAdapter(this, mayjorName);
            mAdapter.setOnclickListener(this);
            mRv.setAdapter(mAdapter);
        }
        mAdapter.setData(dataBean);
        mAdapter.notifyDataSetChanged();

        if (mIsRefresh) {
            Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;


    }

    @Override
    public void UrlRequestFail() {
        // A failure only stops the spinner, and the list keeps its current data.
        mRf.setRefreshing(false);
    }


    @Override
    protected void onDestroy() {
        mPresent.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void forward(int calsssId, String calssName) {
        Intent intent = new Intent(this, SchClassStuJobInfoActivity.class);
        // The major id travels with the class so that the next screen gets both ids.
        intent.putExtra("mayjor_id",mMayjorId);
        intent.putExtra("class_id",calsssId);
        intent.putExtra("class_name",calssName);
        startActivity(intent);
    }
}
