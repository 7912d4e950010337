/*
 * Shows the company's recruitment postings as a paged, pull-to-refresh list and opens a posting's
 * detail screen on tap. The fragment owns dataList and builds the adapter around it, so
 * refreshCard and loadMoreCard edit that list in place and then notify the adapter. Index 0 of the
 * list is a null placeholder, added at creation and re-added on every refresh, and real postings
 * start at index 1. Data loads once in onCreateView and again on pull gestures, and page and
 * firstTime are shared by every request and both callbacks.
 */
package com.fentebex.employment.module.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.company.CompanyHomeAdapter;
import com.fentebex.employment.model.company.CompanyInfo;
import com.fentebex.employment.model.company.CompanyRecruitmentListResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CompanyHomeFragment extends BaseVfourFragment implements MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    private CompanyHomeAdapter adapter;
    /**
     * Position 0 always holds null, so the list is never empty and postings sit at positions 1 and
     * up.
     */
    List<CompanyRecruitmentListResult.Recruitment> dataList;
    /**
     * Only while this is true does a request show the blocking dialog, and only then do the
     * callbacks dismiss it.
     */
    private boolean firstTime = true;//是否是第一次调用接口
    private int page = 1;//页数
    /**
     * Cached login JSON that holds the company id; when it is empty, no request is made.
     */
    private String strUserData;
    private final static int rows = 20;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_home, container, false);
        ButterKnife.bind(this, view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        dataList = new ArrayList<>();
        // The placeholder fills slot 0 before the adapter is created, so that row exists even
        // before any data arrives.
        dataList.add(null);

        setupRecyclerView();
        // Unlike the feedback list, this fragment loads once per view creation, not on every
        // resume.
        initData();//初始化数据
        return view;
    }

    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            int id = gson.fromJson(strUserData, CompanyInfo.class).getId();
            if (firstTime) {
                // Reuses an already built dialog and shows it again only when it is hidden.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = Network.getCompanyApi().getCompanyRecruitmentList(id, page, rows).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyRecruitmentListResult>() {
                        @Override
                        public void accept(@NonNull CompanyRecruitmentListResult result) throws Exception {
                            // Only the first load dismisses the dialog; later pulls use the
                            // refresh header and footer instead.
                            if (firstTime && watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both indicators are ended because this callback serves refresh and
                            // load-more alike.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if (result.code == 0) {
                                // An empty page changes nothing, so page does not advance and the
                                // same page is requested again on the next load-more.
                                if (result.data.getList().size() > 0) {
                                    // Example: a refresh sets page to 1, 20 postings replace the
                                    // list behind the placeholder (21 entries), and page becomes
                                    // 2. The next load-more appends page 2, giving 41 entries.
                                    if (page <= 1) {
                                        refreshCard(result.data.getList());
                                    } else {
                                        loadMoreCard(result.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            if (firstTime && watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Network errors are toasted only for the first page; a failed
                            // load-more just stops the spinner.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈", "error" + e.getMessage());
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        // The adapter is built around dataList, and refreshCard and loadMoreCard notify it after
        // every edit to that list.
        adapter = new CompanyHomeAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting page makes the success callback take the replace path.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the current page, which already points past the last loaded one.
                initData();
            }
        });
    }

    //刷新卡片
    void refreshCard(List<CompanyRecruitmentListResult.Recruitment> list) {
        // Clearing and then re-adding the null placeholder keeps slot 0 reserved in front of the
        // new postings.
        dataList.clear();
        dataList.add(null);
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    void loadMoreCard(List<CompanyRecruitmentListResult.Recruitment> list) {
        // New postings go after the existing ones, and the placeholder stays at slot 0.
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    //item的点击事件
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the null placeholder and has no id, so it is skipped; any other position
        // indexes straight into the adapter's data.
        if (adapter != null && position > 0) {
            Intent intent = new Intent(getActivity(), CompanyIndexNavigationActivity.class);
            // The navigation activity receives type 17 and the tapped posting's id as extras.
            intent.putExtra("type", 17);
            intent.putExtra("id", adapter.getDatas().get(position).getId());
            getActivity().startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning true consumes long presses, so they trigger nothing else.
        return true;
    }
}
