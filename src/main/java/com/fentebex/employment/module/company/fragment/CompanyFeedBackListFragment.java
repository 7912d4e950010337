/*
 * Shows a paged, pull-to-refresh list of student feedback for the signed-in company. Each request
 * reads the company id from the cached "user_data" JSON and sends it, the page and the row count
 * to the feedback endpoint on an IO thread. The result comes back on the main thread, where page 1
 * replaces the adapter's items and later pages are appended. The page counter, first-call flag and
 * waiting dialog are shared by onResume, the refresh listener and both result callbacks, and every
 * request goes through initData, which reads the current page.
 */
package com.fentebex.employment.module.company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.company.CompanyFeedBackAdapter;
import com.fentebex.employment.model.company.CompanyFeedBackListResult;
import com.fentebex.employment.model.company.CompanyInfo;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CompanyFeedBackListFragment extends BaseVfourFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    private CompanyFeedBackAdapter adapter;
    /**
     * Page size sent with every request; any non-empty page is accepted, and the next load-more
     * asks for the following page.
     */
    private final static int rows = 20;
    /**
     * Next page to request, starting at 1; it advances only after a successful, non-empty
     * response, so an empty or failed page is requested again on the next load-more.
     */
    private int page = 1;//页数
    /**
     * While true, a request shows the blocking progress dialog; whichever callback dismisses it
     * clears the flag, so later loads rely on the refresh layout's own indicators.
     */
    private boolean firstTime = true;//是否是第一次调用接口

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_feedback_list, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("学生反馈");
        // The cache, Gson, user data and dialog builder are base-fragment fields filled here, so
        // they are ready before onResume calls initData; strUserData is read once per view
        // creation.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // The builder is kept so the indeterminate, non-cancelable dialog can be shown again
        // without rebuilding it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to this screen starts over: items are cleared and paging resets to 1, so the
        // reload replaces the list instead of appending to it.
        adapter.clearDatas();
        page = 1;
        initData();
    }

    private void initData() {
        // Without cached user data nothing is requested.
        if (!ExampleUtil.isEmpty(strUserData)) {
            // The cached JSON is parsed on every call just to get the company id.
            int id = gson.fromJson(strUserData, CompanyInfo.class).getId();
            if (firstTime) {
                watingDialog = build.show();
            }
            disposable = Network.getCompanyApi().getCompanyFeedBackList(id, page, rows).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyFeedBackListResult>() {
                        @Override
                        public void accept(@NonNull CompanyFeedBackListResult result) throws Exception {
                            // Dismisses the dialog and clears the flag so that later loads do not
                            // block the screen.
                            if (watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both indicators are ended because the same callback serves
                            // pull-to-refresh and load-more.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(result));
                            // A code of 0 means success; any other code shows the server's
                            // message.
                            if (result.code == 0) {
                                // An empty page leaves both the list and the page counter
                                // unchanged.
                                if (result.data.getList().size() > 0) {
                                    // Example: after onResume page is 1, so 20 items replace the
                                    // list and page becomes 2; the next load-more asks for page 2
                                    // and appends its items.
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
                            if (watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Connection errors are toasted only for the first page; a failed
                            // load-more just stops the footer spinner.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈", "error" + e.getMessage());
                        }
                    });
        }
    }

    /**
     * Must run before onResume, which calls adapter.clearDatas. It also wires pull-down to reload
     * page 1 and pull-up to fetch whatever page is current.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new CompanyFeedBackAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Adding and removing rows each animate over one second.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);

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
                // Resetting page makes the success callback replace the list instead of appending
                // to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page already points at the next unread page, so the call needs no change to it
                // first.
                initData();
            }
        });
    }

    /**
     * Replaces all adapter items with the first page.
     */
    void refreshCard(List<CompanyFeedBackListResult.FeedBackStudent> list) {
        adapter.setDataList(list);
    }

    /**
     * Appends a later page after the adapter's existing items.
     */
    void loadMoreCard(List<CompanyFeedBackListResult.FeedBackStudent> list) {
        adapter.addItems(list);
    }

    /**
     * Bound to the title-bar back button; it finishes the hosting activity instead of popping the
     * fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }
}
