/*
 * Shows a paged list of custom records filtered by the is_agree argument, fetching each page
 * directly through the school network API rather than a presenter. requestNet runs the call on an
 * IO thread and handles the reply on the main thread, appending rows to mList and passing the list
 * to the shared adapter through setCustomList. Pull-down restarts from page 1, pull-up advances
 * until totalPage, and a detail screen opened from a row can ask for a full reload through its
 * result. Spinner state and the page counter are shared between the gesture handlers and the reply
 * callbacks.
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

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.CooperationApprovalAdapter;
import com.fentebex.employment.model.school.CustomData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.school.schActivity.CustomDetailActivity;
import com.fentebex.employment.network.SchNetworkRequest;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CustomFragment extends BaseVfourFragment implements CooperationApprovalAdapter.OnclickViewItem {


    private int mStatus = -1;
    protected RecyclerView rv;
    private CooperationApprovalAdapter mAdapter;
    private View mView;
    private int mTotalPage;
    private TwinklingRefreshLayout mRf;
    private boolean mIsRefresh = false;
    /**
     * Page most recently requested; onLoadMore raises it before the request and the failure paths
     * in requestNet lower it again.
     */
    private int mPage =1;

    public CustomFragment() {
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
        // The call runs on the IO scheduler and its reply is posted to the main thread, so it is
        // handled only after initData has created mAdapter below.
        requestNet(mPage);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(manager);
        mAdapter = new CooperationApprovalAdapter(mStatus,getActivity(),2);
        mAdapter.setOnclickViewItem(this);
        rv.setAdapter(mAdapter);
        //上下拉刷新
        mRf.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                mList.clear();
                mPage = 1;
                requestNet(mPage);
                mIsRefresh = true;
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Stops once the current page reaches the total, e.g. mPage 2 with totalPage 2
                // shows the no-more-data toast instead of requesting page 3; before any reply
                // mTotalPage is 0 and this always stops.
                if(mPage >=mTotalPage){
                    refreshLayout.finishLoadmore();
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPage++;
                requestNet(mPage);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void clickItemView(int enterpriseId) {
        Intent intent = new Intent(getActivity(), CustomDetailActivity.class);
        intent.putExtra("enterprise_id",enterpriseId);
        intent.putExtra("statues_approval", mStatus);
        // Request code 1 ties the returned result to onActivityResult; mStatus travels along as
        // statues_approval.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 1 that carry an intent are read; the result code itself is not
        // checked, so a reload follows whenever is_refresh is true.
        if(requestCode == 1 && data !=null)
        {
            boolean isrefresh = data.getBooleanExtra("is_refresh", false);
            if(isrefresh)
            {
                // Resets to page 1 and empties mList before asking, so the reloaded first page is
                // not appended after the old rows.
                mPage = 1;
                mList.clear();
                requestNet(mPage);
            }
        }
    }

    @Override
    public void clickBtn() {

    }

    /**
     * Rows of every page loaded so far; clearing it is how refresh and reload start over, since
     * replies only append.
     */
    ArrayList<CustomData.DataBean.ListBean> mList = new ArrayList<>();
    /**
     * The subscription is stored in the inherited disposable and released in onDestroy. A nonzero
     * code shows msg if present and stops both spinners.
     */
    private void requestNet(int page) {
        disposable = SchNetworkRequest.getInstance().getApiServers().getCustomData(BaseApplication.account_type, BaseApplication.col_1, mStatus, page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CustomData>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull CustomData cooperationApprovalData) throws Exception {
                        if(cooperationApprovalData.code != 0)
                        {
                            if(cooperationApprovalData.msg != null)
                            {
                                Toast.makeText(getActivity(), cooperationApprovalData.msg, Toast.LENGTH_SHORT).show();

                            }
                            // Steps back only the page this call advanced: a failed page 3 returns
                            // mPage from 3 to 2, but if a refresh has since reset mPage to 1, page
                            // 3 differs from 1 and mPage is left alone.
                            if(page > 1 && mPage == page) mPage--;
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                        }else
                        {
                            // data and its list are read without null checks, so a zero code must
                            // come with a body holding both.
                            mTotalPage = cooperationApprovalData.data.totalPage;
                            List<CustomData.DataBean.ListBean> list = cooperationApprovalData.data.list;
                            mList.addAll(list);
                            mAdapter.setCustomList(mList);
                            mAdapter.notifyDataSetChanged();
                            mRf.finishRefreshing();
                            mRf.finishLoadmore();
                            // Only onRefresh sets this flag, so reloads from onActivityResult and
                            // ordinary page loads show no toast.
                            if(mIsRefresh)
                            {
                                Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
                                mIsRefresh = false;
                            }
                        }


                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        Toast.makeText(getActivity(), "网络异常" + throwable, Toast.LENGTH_SHORT).show();
                        // Same rollback rule as the error-code branch, so a transport failure and
                        // a nonzero code leave the page counter in the same state.
                        if(page > 1 && mPage == page) mPage--;
                        mRf.finishRefreshing();
                        mRf.finishLoadmore();

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribe();
    }
}
