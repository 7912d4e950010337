/*
 * Shows a paged list of school recruitment records filtered by the is_agree argument, loaded
 * through a SchRecruitPresent that replies via updaUi or UrlRequestFail. Each reply is appended to
 * mList and handed to the shared adapter through setSchRecruiptListData. Pull-down restarts at
 * page 1 and pull-up advances mPage until the last reply's totalPage. Tapping a row opens the
 * recruitment detail screen for a result, and a result asking for refresh reloads from page 1.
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
import com.fentebex.employment.contract.SchRecruitContract;
import com.fentebex.employment.model.school.SchRecruitData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.school.schActivity.SchRecruitDetailActivity;
import com.fentebex.employment.presenter.SchRecruitPresent;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SchRecruitFragment extends BaseVfourFragment implements SchRecruitContract.IView, CooperationApprovalAdapter.OnclickViewItem {

    /**
     * Rows of every loaded page; refresh and the detail result clear it before asking for page 1
     * again.
     */
    ArrayList<SchRecruitData.DataBean.ListBean> mList = new ArrayList<>();
    private int mStatus = -1;
    protected RecyclerView rv;
    private CooperationApprovalAdapter mAdapter;
    private View mView;
    private TwinklingRefreshLayout mRf;
    private int mPage = 1;
    private int mTotalPage;
    private SchRecruitPresent mPresent;

    public SchRecruitFragment() {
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

        // getArguments() must be non-null; a missing is_agree key reads as 0.
        mStatus = getArguments().getInt("is_agree");
        mPresent = new SchRecruitPresent(getActivity(), this, mStatus);
        // mPage still holds its initial value 1 here, so this asks for the first page.
        mPresent.doUrlRequest(mPage);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        mAdapter = new CooperationApprovalAdapter(mStatus, getActivity(),1);
        mAdapter.setOnclickViewItem(this);
        rv.setAdapter(mAdapter);
        //上下拉刷新
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mList.clear();
                mPage = 1;
                // No refresh flag is set, so a successful pull-down stops the spinner without a
                // toast.
                mPresent.doUrlRequest(mPage);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Stops once the current page reaches the total, e.g. mPage 4 with totalPage 4
                // shows the no-more-data toast; before any reply mTotalPage is 0 and this always
                // stops.
                if (mPage >= mTotalPage) {
                    refreshLayout.finishLoadmore();
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPage++;
                mPresent.doUrlRequest(mPage);
            }
        });
    }

    @Override
    public void updaUi(SchRecruitData data) {
        mRf.finishRefreshing();
        mRf.finishLoadmore();
        mTotalPage = data.data.totalPage;
        List<SchRecruitData.DataBean.ListBean> list = data.data.list;
        // Appends to mList; onRefresh clears it first, so a refresh does not duplicate rows.
        mList.addAll(list);
        mAdapter.setSchRecruiptListData(mList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void UrlRequestFail() {
        // Undoes onLoadMore's advance, e.g. a failed page 2 puts mPage back to 1 so the next
        // pull-up retries page 2; a failed page 1 stays at 1.
        if (mPage > 1) {
            mPage--;
        }
        mRf.finishRefreshing();
        mRf.finishLoadmore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the presenter's subscription together with the view it updates.
        mPresent.unsubscribe();
    }

    @Override
    public void clickItemView(int enterpriseId) {
        Intent intent = new Intent(getActivity(), SchRecruitDetailActivity.class);
        intent.putExtra("enterprise_id", enterpriseId);
        intent.putExtra("statues_approval", mStatus);
        // Request code 1; the reply is read in onActivityResult.
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result code is 1 and the intent sets is_refresh; the request code
        // is not checked and a missing extra reads as false.
        if(resultCode == 1 && data !=null)
        {
            boolean isrefresh = data.getBooleanExtra("is_refresh", false);
            if(isrefresh)
            {
                mPage = 1;
                mList.clear();
                mPresent.doUrlRequest(mPage);
            }
        }
    }

    @Override
    public void clickBtn() {

    }
}
