/*
 * Shows a paged list of cooperation approval records, filtered by the is_agree status passed in
 * the fragment arguments. initData builds a presenter for that status and asks for page 1. The
 * presenter answers through updaUi, which appends the page to mList and hands the whole list to
 * the adapter, or through UrlRequestFail. Pull-down restarts at page 1 and pull-up advances mPage
 * until it reaches the totalPage of the last reply. Tapping a row opens the detail screen for its
 * enterprise id, and the presenter is unsubscribed when the view is destroyed.
 */
package com.fentebex.employment.module.school.schFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.CooperationApprovalAdapter;
import com.fentebex.employment.contract.CooperationApprovalListContract;
import com.fentebex.employment.model.school.CooperationApprovalData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.school.schActivity.CooperationApprovalInfoDetailActivity;
import com.fentebex.employment.presenter.CooperationApprovalListPresent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class CooperationApprovalLisFragment extends BaseVfourFragment implements CooperationApprovalListContract.IView, CooperationApprovalAdapter.OnclickViewItem {


    private int mStatus = -1;
    protected RecyclerView rv;
    private CooperationApprovalAdapter mAdapter;
    private View mView;
    private TwinklingRefreshLayout mRf;
    private int mPage=1;
    /**
     * Page count from the latest successful reply; it starts at 0, so a pull-up before any reply
     * already passes the no-more-data check.
     */
    private int mTotalPage;
    /**
     * Set by pull-down so that the next successful updaUi shows the refresh-succeeded toast once,
     * then cleared there.
     */
    private boolean mIsRefresh = false;
    private CooperationApprovalListPresent mPresent;
    private ArrayList<CooperationApprovalData.DataBean.ListBean> mList = new ArrayList<>();

    public CooperationApprovalLisFragment() {
        // Required empty public constructor

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_approval, container, false);
        initView();
        initData();
        return mView;
    }

    private void initView() {
        rv = mView.findViewById(R.id.rv);
        mRf = mView.findViewById(R.id.rf);
    }

    private void initData() {

        // getArguments() must be non-null here; a missing is_agree key reads as 0.
        mStatus = getArguments().getInt("is_agree");
        mPresent = new CooperationApprovalListPresent(getActivity(), this, mStatus);
        // Empties the list and resets to page 1 before the first request, so the first reply
        // starts a fresh list.
        mList.clear();
        mPage = 1;
        mPresent.doUrlRequest(mPage);
        mAdapter = new CooperationApprovalAdapter(mStatus,getActivity());
        mAdapter.setOnclickViewItem(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        rv.setAdapter(mAdapter);
        //上下拉刷新
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mList.clear();
                mPage = 1;
                mPresent.doUrlRequest(mPage);
                mIsRefresh = true;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Stops once the current page reaches the total, e.g. mPage 3 with totalPage 3
                // ends the spinner with a no-more-data toast instead of asking for page 4.
                if(mPage >= mTotalPage){
                    refreshLayout.finishLoadmore();
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The page is advanced before the reply; a failed request steps mPage back in
                // UrlRequestFail.
                mPage++;
                mPresent.doUrlRequest(mPage);
            }
        });
    }

    @Override
    public void updaUi(CooperationApprovalData data) {
        mRf.finishRefreshing();
        mRf.finishLoadmore();
        // Both spinners are stopped whichever gesture started the request; the stored total is
        // what onLoadMore compares against.
        mTotalPage = data.data.totalPage;
        List<CooperationApprovalData.DataBean.ListBean> list = data.data.list;
        // Appends rather than replaces, so a refresh depends on onRefresh having cleared mList
        // first.
        mList.addAll(list);
        mAdapter.setData(mList);
        mAdapter.notifyDataSetChanged();
        if(mIsRefresh)
        {
            Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
            mIsRefresh = false;
        }
    }

    @Override
    public void UrlRequestFail() {
        mRf.finishRefreshing();
        mRf.finishLoadmore();
        // Steps back the page onLoadMore advanced, e.g. a failed load of page 3 leaves mPage at 2
        // so the next pull-up asks for page 3 again; page 1 is never lowered.
        if (mPage > 1) {
            mPage--;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscription together with the view it updates.
        mPresent.unsubscribe();
    }

    @Override
    public void clickItemView(int enterpriseId) {
        Intent intent = new Intent(getActivity(), CooperationApprovalInfoDetailActivity.class);
        intent.putExtra("enterprise_id",enterpriseId);
        startActivity(intent);
    }

    @Override
    public void clickBtn() {

    }
}
