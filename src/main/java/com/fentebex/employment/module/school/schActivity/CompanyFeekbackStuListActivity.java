/*
 * Lists the students tied to one company's feedback, loaded page by page by the presenter inside a
 * pull-to-refresh layout. Refresh and load-more set mPage and mIsLoadMore and then call
 * doUrlRequest. The presenter answers through updataUi or updataFail, which read mIsLoadMore to
 * close the right indicator and to decide whether to replace or extend mList. Tapping a student
 * opens StuFeedbackActivity for that student.
 */
package com.fentebex.employment.module.school.schActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.contract.FeekbackCompanyStuListContract;
import com.fentebex.employment.model.school.SchSelectMajorAdapter;
import com.fentebex.employment.model.school.StuFeekbackListData;
import com.fentebex.employment.presenter.FeekbackCompanyStuListPresent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class CompanyFeekbackStuListActivity extends AppCompatActivity implements FeekbackCompanyStuListContract.IView ,SchSelectMajorAdapter.OnClickItem{

    private ImageView back;
    private TextView title;
    private RecyclerView mRv;
    private FeekbackCompanyStuListPresent mPresent;
    private int mEnterpriseid;
    private SchSelectMajorAdapter mAdapter;
    private TwinklingRefreshLayout rf;
    /**
     * Page number of the last request, starting at 1; updataFail steps it back when a load-more
     * fails.
     */
    private int mPage = 1;
    private boolean mIsLoadMore = false;
    /**
     * Total page count from the last successful response. It is 0 until then, so a load-more
     * before the first answer fails the page check and shows the no-more toast.
     */
    private int mTotalPage;
    private List<StuFeekbackListData.DataBean.ListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_company_feekback);
        initView();
        initData();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        rf = (TwinklingRefreshLayout) findViewById(R.id.rf);
        mRv = (RecyclerView) findViewById(R.id.rv);
    }

    private void initData() {
        title.setText(R.string.company_feedback);
        // Falls back to -1 when the caller supplied no enterprise id.
        mEnterpriseid = getIntent().getIntExtra("enterprise_id", -1);

        mPresent = new FeekbackCompanyStuListPresent(this,mEnterpriseid, this);
        // The first page is requested at once; the list fills when the presenter calls updataUi.
        mPresent.doUrlRequest(mPage);

        LinearLayoutManager manager = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        mAdapter = new SchSelectMajorAdapter(this,2);
        mAdapter.setOnClickItem(this);
        mRv.setLayoutManager(manager);
        mRv.setAdapter(mAdapter);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mPage = 1;
                mIsLoadMore = false;
                mPresent.doUrlRequest(mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // With mTotalPage 3 and mPage 3 no request is sent, and the loading indicator is
                // still closed so it does not stay open.
                if (mPage >= mTotalPage) {
                    Toast.makeText(CompanyFeekbackStuListActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    rf.finishLoadmore();
                    return;
                }
                // The page is incremented before the request and stepped back if it fails.
                mPage++;
                mIsLoadMore = true;
                mPresent.doUrlRequest(mPage);
            }
        });
    }

    @Override
    public void updataUi(StuFeekbackListData data) {
        if (mIsLoadMore) {
            rf.finishLoadmore();
        } else {
            rf.finishRefreshing();
        }
        mTotalPage = data.data.totalPage;
        List<StuFeekbackListData.DataBean.ListBean> list = data.data.list;
        // A refresh starts the list over; load-more appends the page just loaded to it.
        if (!mIsLoadMore) {
            mList.clear();
        }
        if (list != null) {
            mList.addAll(list);
        }
        // The whole accumulated list goes to the adapter each time, followed by a full redraw.
        mAdapter.setCommpanyFeekbackStuList(mList);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void updataFail() {
        if (mIsLoadMore) {
            mPage--;
            rf.finishLoadmore();
        } else {
            rf.finishRefreshing();
        }
    }

    @Override
    protected void onDestroy() {
        mPresent.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setOnClickCompany(int enterpriseId, int position) {

    }

    @Override
    public void setOnClickListener(int stuId) {
        // Tells the detail screen it was opened from the company feedback list and which student
        // to show.
        Intent intent = new Intent(this, StuFeedbackActivity.class);
        intent.putExtra("feekback_com_stu_Detail", 1);//值为1代表从企业反馈单子进来
        intent.putExtra("stu_id",stuId);
        intent.putExtra("is_from_feekback", 1);//从企业反馈进入详情才会有的字段值,为1
        startActivity(intent);
    }
}
