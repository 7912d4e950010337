/*
 * Shows the student's school recruitment list with pull-to-refresh and paged load-more, with no
 * city selector or item clicks. mCache, gson, strUserData, build, watingDialog and disposable are
 * not declared here, so they come from BaseVfourFragment. onCreateView fills them before
 * setupRecyclerView and initData run. initData requests one page by school id and passes non-empty
 * results to refreshCard (replace) or loadMoreCard (append), which hand them to
 * CampusRecruitAdapter; no header slot is kept.
 */
package com.fentebex.employment.module.student.fragment;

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
import com.fentebex.employment.adapter.student.CampusRecruitAdapter;
import com.fentebex.employment.model.student.StudentRecruitListResult;
import com.fentebex.employment.model.student.StudentUserData;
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

public class CampusRecruitmentFragment1 extends BaseVfourFragment {

    private boolean firstTime = true;
    /**
     * Next page to request, starting at 1. It advances after each non-empty successful page, and
     * pull-to-refresh resets it to 1. Example: page 1 loads, page becomes 2, and load-more fetches
     * page 2.
     */
    private int page = 1;
    private static final int rows = 20;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Keeps its own list; this class only passes pages to it.
     */
    private CampusRecruitAdapter adapter;

    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_campusrecruitment_1, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("校园招聘");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // Read once; if it is empty, initData never sends a request.
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...").widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(false).progressIndeterminateStyle(false);

        setupRecyclerView();
        initData();
        return view;
    }

    private void initData(){
        if(!ExampleUtil.isEmpty(strUserData)){
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int schoolId = userData.school_id;

            // The dialog is built on the first call and shown again for every later request,
            // including refresh and load-more, unless it is already visible.
            if(watingDialog == null) {
                watingDialog = build.show();
            } else {
                if(!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = Network.getNetworkApi().getStudentRecruitList(schoolId, page, rows).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentRecruitListResult>() {
                        @Override
                        public void accept(@NonNull StudentRecruitListResult result) throws Exception {
                            // Closed only when showing, on success and on error alike, so each
                            // request ends with the dialog hidden.
                            if(watingDialog != null) {
                                if(watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                    firstTime = false;
                                }
                            }

                            // Ends both gestures because this one callback serves refresh and
                            // load-more.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if(result.code == 0){
                                // An empty page changes neither the list nor page, so the next
                                // load-more repeats the same page.
                                if(result.data.getList().size() > 0){
                                    // page <= 1 means an initial load or a refresh, which replaces
                                    // the list; any later page is appended.
                                    if(page <= 1){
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
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if(watingDialog != null) {
                                if(watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                    firstTime = false;
                                }
                            }

                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Only first-page failures show a message; load-more failures are only
                            // logged.
                            if(page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        adapter = new CampusRecruitAdapter();
        recyclerview.setAdapter(adapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Added and removed rows animate over 1000 ms each.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);

        ProgressLayout headerView =new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset first so the response is routed to refreshCard.
                page = 1;
                initData();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Requests the current page, which already points past the last page loaded.
                initData();
            }
        });
    }

    /**
     * Replaces the adapter's whole list with the first page.
     */
    void refreshCard(List<StudentRecruitListResult.Recruit> dataList) {
        adapter.setDataList(dataList);
    }

    /**
     * Appends a later page after the rows already shown.
     */
    void loadMoreCard(List<StudentRecruitListResult.Recruit> dataList) {
        adapter.addItems(dataList);
    }

    /**
     * Back button closes the host activity.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }
}
