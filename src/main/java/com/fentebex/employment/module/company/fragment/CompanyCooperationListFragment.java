/*
 * Shows the logged-in company's cooperation schools as a paged list with pull-down refresh and
 * load-more. initData reads the company id from the cached user data JSON and requests the page
 * number held in page, using a fixed page size. A non-empty reply replaces the adapter's data when
 * page is 1 and appends otherwise, then advances page. Pull-down resets page to 1 before calling
 * initData, while load-more keeps the current page, so page and firstTime are shared between the
 * request callbacks and the refresh callbacks.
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
import com.fentebex.employment.adapter.company.CompanyCooperationAdapter;
import com.fentebex.employment.model.company.CompanyCooperationListResult;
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

/**
 * 合作学校列表
 */

public class CompanyCooperationListFragment extends BaseVfourFragment {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.title_tv_title) TextView tvTitle;
    @BindView(R.id.refresh) TwinklingRefreshLayout refreshLayout;
    /**
     * Next page number to request; starts at 1, advances after each non-empty reply and goes back
     * to 1 on pull-down.
     */
    private int page = 1;

    /**
     * Page size sent with every request.
     */
    private static final int rows = 20;
    /**
     * True until the waiting dialog has been closed once; later loads show only the refresh header
     * or footer.
     */
    private boolean firstTime = true;

    private CompanyCooperationAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_cooperation_list, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("用人需求");

        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // The refresh layout and adapter must be ready before initData, because its reply calls
        // finishRefreshing and fills the adapter.
        setupRecyclerView();
        initData();
        return view;
    }

    private void initData(){
        // Without cached user data no request is made and the list stays empty.
        if (!ExampleUtil.isEmpty(strUserData)){
            CompanyInfo companyInfo = gson.fromJson(strUserData,CompanyInfo.class);
            int companyId = companyInfo.getId();
            if (firstTime){
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }
            }

            disposable = Network.getCompanyApi()
                    .getCompanyCooperationList(companyId, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyCooperationListResult>() {
                        @Override
                        public void accept(@NonNull CompanyCooperationListResult result) throws Exception {
                            gson.toJson(result);

                            if (watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both finish calls run on every reply, so whichever of the pull-down
                            // or load-more gestures is in progress stops.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();


                            if (result.code == 0){
                                // An empty list leaves page and the adapter unchanged; after a
                                // pull-down that returns no rows, the previous rows stay on
                                // screen.
                                if (result.data.getList().size() > 0){
                                    // Example: the first load asks for page 1, sets its 20 rows
                                    // and moves page to 2; load-more then asks for page 2, appends
                                    // and moves page to 3; a pull-down sets page back to 1, so the
                                    // next reply replaces the list.
                                    if (page <= 1) {
                                        refreshCard(result.data.getList());
                                    }else{
                                        loadMoreCard(result.data.getList());
                                    }
                                    page++;
                                }
                            }else if (result.msg != null){
                                Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(getActivity(),"获取数据失败",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()){
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Connection errors are reported only for the first page; a failed
                            // load-more just stops the footer and leaves page as it was, so the
                            // next load-more asks for the same page again.
                            if (page <= 1) {
                                Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈","error" + throwable.getMessage());
                        }
                    });

        }

    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new CompanyCooperationAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Add and remove animations last one second each.
        animator.setAddDuration(1000L);
        animator.setRemoveDuration(1000L);
        recyclerview.setItemAnimator(animator);

        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);

        // Refresh and load-more gestures are tied to the recycler view.
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page before initData makes the reply go through refreshCard.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more asks for the current page, which the last successful reply has already
                // moved past the rows shown.
                initData();
            }
        });
    }

    /**
     * Replaces all adapter rows; called only for page 1.
     */
    void refreshCard(List<CompanyCooperationListResult.CooperationSchool> list){
        adapter.setDataList(list);
    }

    /**
     * Appends rows after the existing ones.
     */
    void loadMoreCard(List<CompanyCooperationListResult.CooperationSchool> list){
        adapter.addItems(list);
    }

    /**
     * The back arrow closes the whole host activity.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }


}
