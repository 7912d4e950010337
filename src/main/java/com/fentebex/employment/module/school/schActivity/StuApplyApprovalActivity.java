/*
 * Lists students' employment applications awaiting approval, page by page, with pull-to-refresh,
 * load-more and a button that calls the presenter's agreeApproval with 1. initData sets up a
 * vertical list and a StuApplyApprovalPresent, then asks it for page 1. The presenter answers
 * through updaUi, UrlRequestFail or approvalResult. mPage, mTotalPage and mLoadingMore are shared
 * between the refresh listener and those callbacks, and mList gathers every page loaded since the
 * last reset.
 */
package com.fentebex.employment.module.school.schActivity;

import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.StuApplyApprovalAdapter;
import com.fentebex.employment.contract.StuApplyApprovalContract;
import com.fentebex.employment.model.school.SchStuApplyData;
import com.fentebex.employment.presenter.StuApplyApprovalPresent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
* 学生就业审批
*/

public class StuApplyApprovalActivity extends AppCompatActivity implements View.OnClickListener ,StuApplyApprovalContract.IView{
	private ImageView back;
	private TextView title;
	private StuApplyApprovalAdapter mAdapter;
	private TextView tvBtnAgree;
	private RecyclerView rv;
	private StuApplyApprovalPresent mPresent;
	private int mPage = 1;
	private ArrayList<SchStuApplyData.DataBean.ListBean> mList = new ArrayList<>();
	private TwinklingRefreshLayout rf;
	private int mTotalPage;
	/**
	 * True only while a load-more request is pending, so UrlRequestFail knows whether to roll
	 * mPage back.
	 */
	private boolean mLoadingMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stu_apply_approval);
		initView();
		initData();
	}

	private void initView() {
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		title = (TextView) findViewById(R.id.title);
		title.setText("就业审批");
		rf = (TwinklingRefreshLayout) findViewById(R.id.rf);
		rv = (RecyclerView) findViewById(R.id.rv);
		tvBtnAgree = (TextView) findViewById(R.id.tv_btn_agree);
		tvBtnAgree.setOnClickListener(this);

	}

	private void initData() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);

		mAdapter = new StuApplyApprovalAdapter(this);
		rv.setLayoutManager(layoutManager);
		rv.setAdapter(mAdapter);

		//present获取网络数据
		mPresent = new StuApplyApprovalPresent(this, this);
		mPresent.getStuApplyApproval(mPage);

		//设置rf监听
		rf.setOnRefreshListener(new RefreshListenerAdapter() {
			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				super.onRefresh(refreshLayout);
				mPage = 1;
				mList.clear();
				mPresent.getStuApplyApproval(mPage);
			}

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				super.onLoadMore(refreshLayout);
				// Example: with mTotalPage 2 and mPage 2, the footer closes with a toast. With
				// mPage 1, it moves to page 2 and marks a load-more as in flight.
				if (mPage >= mTotalPage) {
					Toast.makeText(StuApplyApprovalActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
					rf.finishLoadmore();
					return;
				} else {
					mPage++;
					mLoadingMore = true;
					mPresent.getStuApplyApproval(mPage);
				}
			}
		});





	}

	@Override
	public void onClick(View v) {

		int id = v.getId();
		switch (id) {
			case R.id.back:
				finish();
				break;
			case R.id.tv_btn_agree:
				// After sending, a 200 ms pulse plays. Because the one-cycle interpolator swings
				// from 0 to 1, to -1 and back to 0, the scale goes from 1 down to 0.6, up to 1.4
				// and ends at 1.
				mPresent.agreeApproval(1);
				//动画
				ViewCompat.animate(tvBtnAgree)
                         .scaleX(0.6f)
                         .scaleY(0.6f)
                         .setDuration(200)
                         .setInterpolator(new CycleInterpolator(1))
	                     .start();
				break;
			default:

				break;
		}
	}

	@Override
	public void updaUi(SchStuApplyData data) {

		List<SchStuApplyData.DataBean.ListBean> list = data.data.list ;
		mTotalPage = data.data.totalPage;
		// Any reply ends a pending load-more, so a later failure will not roll mPage back twice.
		mLoadingMore = false;
		// Pages are appended here. Refresh and approvalResult clear mList first, so a new page 1
		// starts a fresh list.
		mList.addAll(list);
		mAdapter.setData(mList);
		mAdapter.notifyDataSetChanged();

		//结束刷新
		rf.finishRefreshing();
		rf.finishLoadmore();

		// The button state follows the size of the page just received, not of all of mList. An
		// empty page disables the button and hides the list.
		if (list.size() == 0 ) {
			tvBtnAgree.setText("已全部审批");
			tvBtnAgree.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_dialog_half_alpha));
			tvBtnAgree.setClickable(false);
			rv.setVisibility(View.GONE);
		} else {
			tvBtnAgree.setText("一键同意");
			tvBtnAgree.setBackgroundDrawable(getResources().getDrawable(R.drawable.selector_btn_blue));
			rv.setVisibility(View.VISIBLE);
			tvBtnAgree.setClickable(true);

		}

	}

	@Override
	public void approvalResult(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
		// Reloads from page 1 with an empty list, so the screen shows the entries as the server
		// returns them after the approval.
		mPage = 1;
		mList.clear();
		mPresent.getStuApplyApproval(mPage);
	}

	@Override
	public void UrlRequestFail() {
		// Only a failed load-more steps mPage back; a failed refresh or reload leaves it at 1.
		if (mLoadingMore) {
			mLoadingMore = false;
			mPage--;
		}
		rf.finishRefreshing();
		rf.finishLoadmore();
	}

	@Override
	protected void onDestroy() {
		// Lets the presenter drop its pending request before the activity is destroyed.
		mPresent.unsubscribe();
		super.onDestroy();
	}
}
