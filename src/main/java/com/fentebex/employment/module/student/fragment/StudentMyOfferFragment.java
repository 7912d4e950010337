/*
 * Lists the signed-in student's interview notices in pages of 20, with pull-to-refresh and
 * load-more. onCreateView sets up the list and refresh header first, then initData requests the
 * current page for the id parsed from the cached "user_data" JSON. The shared page counter decides
 * what a response does: page 1 replaces the adapter's list, later pages are appended, and each
 * non-empty page advances the counter. Pull-to-refresh resets page to 1 before reloading, while
 * load-more reuses the current value.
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
import com.fentebex.employment.adapter.student.StudentMyOfferAdapter;
import com.fentebex.employment.model.student.StudentInterviewNoticeListResult;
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
 * @desc 学生面试通知界面的Fragment
 */
public class StudentMyOfferFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Page size passed to the server on every request.
     */
    private static final int rows = 20;
    /**
     * Next page to request, starting at 1; it only grows after a non-empty response.
     */
    private int page = 1;
    /**
     * True until the first response or error, so only the first load shows the blocking progress
     * dialog.
     */
    private boolean firstTime = true;
    private StudentMyOfferAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_my_offer, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("面试通知");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // 进度条初始化
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0)
                .cancelable(false).progressIndeterminateStyle(false);
        // The adapter must exist before any response reaches refreshCard, so the list is set up
        // before initData runs.
        setupRecyclerView();
        initData();
        return view;
    }

    /**
     * 获取面试通知的数据
     */
    private void initData() {
        // 获取学生信息相关数据
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData data = gson.fromJson(strUserData, StudentUserData.class);
            int id = data.id;
            // Later refreshes and load-mores skip the dialog and rely on the refresh layout's own
            // indicator.
            if (firstTime) {
                watingDialog = build.show();
            }
            disposable = Network.getNetworkApi().getStudentInterviewNoticeList(id, page, rows)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StudentInterviewNoticeListResult>() {
                @Override
                public void accept(@NonNull StudentInterviewNoticeListResult result) throws Exception {
                    // Cancelling here and clearing firstTime, both on success and in the error
                    // handler, is what limits the dialog to the first load.
                    if (watingDialog != null) {
                        watingDialog.cancel();
                        firstTime = false;
                    }
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    if (result.code == 0) {
                        // Example: with page 1 and 20 notices returned, refreshCard replaces the
                        // list and page becomes 2. The next load-more asks for page 2, appends it,
                        // and page becomes 3. An empty page changes neither the adapter nor page,
                        // so a later load-more requests the same page again.
                        if (result.data.getList().size() > 0) {
                            if (page <= 1) {
                                refreshCard(result.data.getList());
                            } else {
                                loadMoreCard(result.data.getList());
                            }
                            page ++;
                        }
                    } else {
                        // A non-zero code shows the server's msg and keeps the current list and
                        // page.
                        Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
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
                    // The connection toast appears only for the first page or a refresh; a failed
                    // load-more just ends the indicator and logs the message.
                    if (page <= 1) {
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                    }
                    Log.i("哈哈哈", "error" + throwable.getMessage());
                }
            });
        }
    }

    /**
     * 初始化recyclerview
     */
    private void setupRecyclerView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new StudentMyOfferAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        final ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            // A pull resets page to 1, so the response replaces the list instead of appending to
            // it.
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // 刷新功能
                page = 1;
                initData();
            }

            // Load-more requests the current page, which the last non-empty response already
            // advanced.
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // 加载更多功能
                initData();
            }
        });
    }

    /**
     * 刷新卡片
     */
    void refreshCard(List<StudentInterviewNoticeListResult.Notice> list) {
        // Replaces every item in the adapter with list.
        adapter.setDataList(list);
    }

    /**
     * 加载更多卡片
     */
    void loadMoreCard(List<StudentInterviewNoticeListResult.Notice> list) {
        // Appends list after the existing items.
        adapter.addItems(list);
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Closes the hosting activity rather than only this fragment.
        getActivity().finish();
    }
}
