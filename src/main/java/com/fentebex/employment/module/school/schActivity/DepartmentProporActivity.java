/*
 * Shows the employment rates for the majors of one college, which the intent passes by id and
 * name. initData stores a default grade in shared preferences, builds the presenter and adapter,
 * and then asks the presenter for the grade options and the rate data. The presenter answers
 * through upDataGrade, upDataUi or UrlRequestFail. Pull-to-refresh calls mPresent.start, and the
 * next upDataUi then shows a success toast. Tapping a major in the adapter calls forward, which
 * opens GradeProporActivity for that major; onDestroy clears the stored grade.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.DepartDetailAdapter;
import com.fentebex.employment.contract.DepartmDetailContract;
import com.fentebex.employment.model.school.SchMajorSuccessEmployData;
import com.fentebex.employment.model.school.SchSelectGradeData;
import com.fentebex.employment.presenter.DepartDetailPresent;
import com.fentebex.employment.utils.SpUtil;

import java.util.Calendar;

/**
 * 学院就业率界面
 */

public class DepartmentProporActivity extends AppCompatActivity implements DepartmDetailContract.IView,
        DepartDetailAdapter.OnClick{

    RecyclerView mRv;
    TextView mTvTitle;
    SwipeRefreshLayout mRf;
    ImageView mIvBack;
    public DepartDetailPresent mPresent;
    DepartDetailAdapter mAdapter;

    int mCollegeId;
    String mCollegeName;
    /**
     * Set by pull-to-refresh so that only the reply after a refresh shows the success toast.
     */
    private boolean mIsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_department_propor);
        initView();
        initData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

        super.onSaveInstanceState(outState, outPersistentState);
    }

    private void initView() {
        mRv = (RecyclerView) findViewById(R.id.rv_department);
        mTvTitle = (TextView) findViewById(R.id.title);
        mRf = (SwipeRefreshLayout) findViewById(R.id.rf_department);
        mRf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes through start(), while the first load in initData uses getGrade()
                // and doUrlRequest().
                mPresent.start();
                mIsRefresh = true;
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
        // The default grade is the current year minus four, stored as text under "select_grade";
        // onDestroy resets that key to "".
        Calendar calendar = Calendar.getInstance();//此时获取的是系统当前时间
        int year = calendar.get(Calendar.YEAR);
        SpUtil.putString(this, "select_grade", (year - 4) + "");

        Intent intent = getIntent();
        // -1 when the extra is missing; it reaches the presenter as a string.
        mCollegeId = intent.getIntExtra("college_id", -1);
        mCollegeName = intent.getStringExtra("college_name");
        mPresent = new DepartDetailPresent(getApplicationContext(),mCollegeId+"",this);
        mAdapter = new DepartDetailAdapter(this,mCollegeName);
        mAdapter.setOnclickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRv.setAdapter(mAdapter);
        mRv.setLayoutManager(manager);
        mTvTitle.setText(mCollegeName+"就业率");
        // Both requests start together, so their replies may arrive in either order; each reply
        // updates the adapter and stops the spinner.
        mPresent.getGrade();
        mPresent.doUrlRequest();

    }

    @Override
    public void upDataUi(Object object) {

        // The presenter must pass a SchMajorSuccessEmployData here, because any other type throws
        // ClassCastException at this cast.
        SchMajorSuccessEmployData successEmployData = (SchMajorSuccessEmployData) object;
        SchMajorSuccessEmployData.DataBean data = successEmployData.data;
        mAdapter.setData(data);
        mAdapter.notifyDataSetChanged();
        mRf.setRefreshing(false);

        if(mIsRefresh){
            Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        // Reset after each reply so that a later reply not caused by a refresh shows no toast.
        mIsRefresh = false;

    }

    @Override
    public void UrlRequestFail() {
        // A failure only stops the spinner, and the list keeps the data it already shows.
        mRf.setRefreshing(false);
    }

    @Override
    public void upDataGrade(SchSelectGradeData data) {
        mAdapter.setGradeData(data);
        mAdapter.notifyDataSetChanged();
        mRf.setRefreshing(false);
    }



    @Override
    protected void onDestroy() {
        mPresent.unsubscribe();
        // Clears the default grade that initData wrote.
        SpUtil.putString(this, "select_grade","");
        super.onDestroy();
    }

    @Override
    public void forward(int majorId, String majorName) {
        Intent intent = new Intent(this, GradeProporActivity.class);
        // GradeProporActivity reads these same "mayjor_id" and "mayjor_name" keys.
        intent.putExtra("mayjor_id",majorId);
        intent.putExtra("mayjor_name",majorName);
        startActivity(intent);
    }
}
