/*
 * Shows one class's students in a three-column grid with that class's employed-over-total count,
 * paged through pull-to-refresh and load-more. onCreate binds the views, then initData reads the
 * class and major ids from the launching intent, builds a ClassStuPresent and asks it for page 1.
 * The presenter answers through updaUi or UrlRequestFail, which append pages to mList and stop the
 * spinners. mPage, mTotalPage and mIsRefresh are shared between the refresh listener and those
 * callbacks. Tapping a student opens StuFeedbackActivity with that student's id.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.ClassStuAdapter;
import com.fentebex.employment.contract.ClassStuContract;
import com.fentebex.employment.model.school.SchStuData;
import com.fentebex.employment.presenter.ClassStuPresent;
import com.fentebex.employment.utils.ScreenUtil;
import com.fentebex.employment.widgets.RvItemDecoration;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

public class SchClassStuJobInfoActivity extends AppCompatActivity implements ClassStuContract.IView,
ClassStuAdapter.OnStuClick{

	private ClassStuPresent mPresnet;

	private boolean mIsRefresh = false;
	private int mTotalPage;
	private List<SchStuData.StudetnListBean.ListBean> mListData;
	private int mPage = 1;
	/**
	 * Rows from every page loaded since the last refresh; the adapter is always handed this
	 * accumulated list, never a single page.
	 */
	private ArrayList<SchStuData.StudetnListBean.ListBean> mList = new ArrayList<>();
	private ClassStuAdapter mAdapter;

	private int mMayjorId ;
	private int mClassId;
	private ImageView back;
	private TextView title;
	private TextView tvClassName;
	private TextView tvEmpNum;
	private RecyclerView rvStu;
	TwinklingRefreshLayout mRf;
	private ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sch_class_stu_job_info);
		initView();
		initData();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.back);
		title = (TextView) findViewById(R.id.title);
		title.setText("全班同学");
		tvClassName = (TextView) findViewById(R.id.tv_class_name);
		tvEmpNum = (TextView) findViewById(R.id.tv_emp_num);
		rvStu = (RecyclerView) findViewById(R.id.rv_stu);
		mRf = (TwinklingRefreshLayout) findViewById(R.id.rf);

	}

	private void initData() {
		Intent intent = getIntent();
		String class_name = intent.getStringExtra("class_name");
		// A missing extra leaves the id at -1, and that value is passed to the presenter
		// unchanged.
		mMayjorId = intent.getIntExtra("mayjor_id", -1);
		mClassId = intent.getIntExtra("class_id",-1);
		tvClassName.setText(class_name);
		mPresnet = new ClassStuPresent(this ,mClassId,mMayjorId, this);
		mPresnet.doUrlRequest(1);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
		rvStu.setLayoutManager(gridLayoutManager);
		mAdapter = new ClassStuAdapter(this);
		mAdapter.setOnStuClick(this);
		// Only the last spacing argument is non-zero: 15dp converted to pixels for the current
		// screen density.
		RvItemDecoration rvItemDecoration = new RvItemDecoration(0,0,0 , ScreenUtil.dip2px(this,15));
		rvStu.setAdapter(mAdapter);
		rvStu.addItemDecoration(rvItemDecoration);

		//下拉刷新
		ProgressLayout headerView = new ProgressLayout(this);
		mRf.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// Refresh restarts at page 1 and empties the accumulated list, so the new first
				// page is not appended to stale rows. mIsRefresh makes updaUi show the success
				// toast once.
				mPage = 1;
				mList.clear();
				mPresnet.doUrlRequest(1);
				mIsRefresh = true;
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				// Example: with mTotalPage 3 and mPage 3, no request is made and the footer closes
				// at once. With mPage 2, it advances to 3 before asking.
				if (mPage < mTotalPage) {
					mPage++;
					mPresnet.doUrlRequest(mPage);
				} else {
					Toast.makeText(SchClassStuJobInfoActivity.this, "没有更多数据", Toast.LENGTH_SHORT).show();
					mRf.finishLoadmore();
				}
			}
		});

		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});
	}

	@Override
	public void updaUi(SchStuData data) {
		// Both spinners are stopped whichever gesture started the request, since the reply does
		// not say which one it was.
		mRf.finishLoadmore();
		mRf.finishRefreshing();
		int class_em = data.class_info.class_em;
		int class_sum = data.class_info.class_sum;
		tvEmpNum.setText(class_em+"/" +class_sum);
		// The page count is taken from every reply and is the bound that onLoadMore checks.
		mTotalPage = data.studetn_list.totalPage;
		mListData = data.studetn_list.list;
		// Pages are appended in arrival order, so mList keeps growing until the next refresh
		// clears it.
		mList.addAll(mListData);
		mAdapter.setData(mList);
		mAdapter.notifyDataSetChanged();
		if (mIsRefresh) {
			Toast.makeText(this, "刷新成功", Toast.LENGTH_SHORT).show();
			mIsRefresh = false;
		}
	}

	@Override
	public void UrlRequestFail() {
		// Undoes the increment from onLoadMore so the same page is asked for again next time. Page
		// 1 is never taken below 1.
		if (mPage > 1) {
			mPage--;
		}
		mRf.finishLoadmore();
		mRf.finishRefreshing();
	}

	@Override
	protected void onDestroy() {
		// Lets the presenter drop its pending request before the activity is destroyed.
		mPresnet.unsubscribe();
		super.onDestroy();
	}

	@Override
	public void onStuClick(int stuId) {
		Intent intent = new Intent(this, StuFeedbackActivity.class);
		intent.putExtra("stu_id", stuId);
		startActivity(intent);
	}
}
