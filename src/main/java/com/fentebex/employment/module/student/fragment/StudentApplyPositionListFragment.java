/*
 * Shows the student's position applications as a paged list with pull-to-refresh and load-more.
 * onCreateView binds the views, reads the cached "user_data" JSON and prepares a progress dialog
 * builder and the list. onResume then clears the adapter and asks for page 1. initData fetches one
 * page of 20 rows for the user's id off the main thread. On the main thread it either replaces the
 * list (page 1) or appends to it, and moves page forward only when the page returned items.
 * mCache, gson, strUserData, build, watingDialog and disposable are inherited fields that these
 * methods share.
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
import com.fentebex.employment.adapter.student.StudentPositionApplyAdapter;
import com.fentebex.employment.model.student.StudentPositionApllyListResult;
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

/**
 * 学生端职位申请记录列表
 */

public class StudentApplyPositionListFragment extends BaseVfourFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    /**
     * The next page to request, starting at 1. After a successful, non-empty reply it goes up by
     * one: the first load of 20 items leaves it at 2, so the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Page size sent to the server with every request.
     */
    private static final int rows = 20;

    private StudentPositionApplyAdapter adapter;
    /**
     * True until the first reply or error comes back; only that first request shows the blocking
     * progress dialog.
     */
    private boolean firstTime = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_position_apply, container, false);
        ButterKnife.bind(this,view);
        tvTitle.setText("申请记录");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // The cached user JSON is read once per view creation; when it is empty, initData sends no
        // request and the list stays empty.
        strUserData = mCache.getAsString("user_data");
        // A non-cancelable, indeterminate progress dialog; the builder is kept so that initData
        // can show it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // The adapter must exist before onResume runs, because onResume calls adapter.clearDatas.
        setupRecyclerView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the fragment throws away the loaded pages and starts again from page 1,
        // so the list reflects the server's current state.
        adapter.clearDatas();
        page = 1;
        initData();
    }

    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData,StudentUserData.class);
            int uid = studentUserData.id;
            // Later requests come from pull-to-refresh or load-more, which show the refresh
            // layout's own indicator instead of the dialog.
            if (firstTime) {
                watingDialog = build.show();
            }
            // The request runs on the io scheduler and its result is delivered on the main thread,
            // where the adapter and views may be touched; the subscription is stored in
            // disposable.
            disposable = Network.getNetworkApi()
                    .getStudentPositionApplyList(uid,page,rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentPositionApllyListResult>() {
                        @Override
                        public void accept(@NonNull StudentPositionApllyListResult result) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // The same callback serves both refresh and load-more, so it stops
                            // both indicators whichever gesture started the request.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if (result.code == 0) {
                                // An empty list changes neither the adapter nor page, so load-more
                                // past the last page just stops with nothing added.
                                if (result.data.getList().size() > 0) {
                                    // Page 1 replaces the adapter's data and any later page is
                                    // appended, which keeps a refresh from duplicating rows.
                                    if (page <= 1) {
                                        refreshCard(result.data.getList());
                                    } else {
                                        loadMoreCard(result.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // A failed first page shows a toast; a failed load-more is only
                            // logged, and page is not advanced, so the next load-more retries the
                            // same page.
                            if (page <= 1) {
                                Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈","error" + throwable.getMessage());
                        }
                    });
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(mLayoutManager);
        adapter = new StudentPositionApplyAdapter();
        recyclerview.setAdapter(adapter);

        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Items fade in and out over 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);

        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        // Settings for the header: a floating refresh header, no overscroll bounce, and a header
        // height of 140 that can be pulled to at most 240.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A pull-to-refresh restarts at page 1, so the reply goes through refreshCard and
                // replaces the list.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // page already points one past the last page loaded, so load-more asks for the
                // next page without changing it here.
                initData();
            }

        });
    }
    
    void refreshCard(List<StudentPositionApllyListResult.PositionApply> list) {
        adapter.setDataList(list);
    }

    void loadMoreCard(List<StudentPositionApllyListResult.PositionApply> list) {
        adapter.addItems(list);
    }

    /**
     * The back icon closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

}
