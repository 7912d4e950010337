/*
 * Shows the signed-in student's employment trail as a vertical card list with pull-to-refresh.
 * onCreateView reads the cached "user_data" JSON and prepares a progress dialog builder. initData
 * then requests the trail for the student's id, and setupRecyclerView creates the adapter and
 * refresh header. Results arrive on the main thread, where refreshCard replaces the adapter's
 * whole list. The endpoint is not paged, so pulling down simply repeats initData and load-more
 * ends at once.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fentebex.employment.adapter.student.StudentJobTrailAdapter;
import com.fentebex.employment.model.student.StudentJobTrailResult;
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

import java.util.ArrayList;
import java.util.List;

public class StudentJobTrailFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    private StudentJobTrailAdapter adapter;
    private List<StudentJobTrailResult.Trail> mDataList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_job_trail, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("就业轨迹");
        // The cache, Gson and user-data string are inherited fields that initData reads, so they
        // and the dialog builder must be assigned before initData runs below.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // 进度条初始化
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0)
                .cancelable(false).progressIndeterminateStyle(false);
        mDataList = new ArrayList<>();
        // 初始化数据
        initData();
        // initData runs before the adapter exists. This holds because the response is delivered
        // through the main-thread scheduler, so it cannot reach refreshCard until this method has
        // returned and setupRecyclerView has assigned adapter.
        setupRecyclerView();
        return view;
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Closes the whole hosting activity rather than popping this fragment.
        getActivity().finish();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // 获取学生信息相关数据
        if (!ExampleUtil.isEmpty(strUserData)) {
            // Only the id of the parsed student record is used; it selects whose trail the server
            // returns.
            StudentUserData data = gson.fromJson(strUserData, StudentUserData.class);
            int id = data.id;
            // The first call creates the dialog from build; later calls, such as a
            // pull-to-refresh, reshow the same dialog only if it is hidden, so it is never stacked
            // twice.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // The request runs on an io thread and its result on the main thread; each call
            // overwrites disposable with the newest subscription.
            disposable = Network.getNetworkApi().getStudentJobTrail(id).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StudentJobTrailResult>() {
                @Override
                public void accept(@NonNull StudentJobTrailResult result) throws Exception {
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }
                    // Both refresh and load-more indicators are ended whatever the outcome, since
                    // either gesture may have started this call.
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
                    // Code 0 means success; any other code leaves the current list in place and
                    // shows the server's msg as a toast.
                    if (result.code == 0) {
                        refreshCard(result.data);
                    } else {
                        Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable throwable) throws Exception {
                    // A failure only stops the dialog and indicators; no message is shown and the
                    // list keeps its last contents.
                    if (watingDialog != null && watingDialog.isShowing()) {
                        watingDialog.cancel();
                    }
                    refreshLayout.finishRefreshing();
                    refreshLayout.finishLoadmore();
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
        adapter = new StudentJobTrailAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        final ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // The header rests at 140 and can be pulled to at most 240, and overscroll bounce is
        // turned off.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull reloads the full trail, which refreshCard then swaps in for the old list.
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // 没有分页，直接结束加载
                refreshLayout.finishLoadmore();
            }
        });
    }

    /**
     * 刷新卡片
     */
    void refreshCard(List<StudentJobTrailResult.Trail> list) {
        // Replaces every item in the adapter with list.
        adapter.setDataList(list);
    }

    /**
     * 加载更多卡片
     */
    void loadMoreCard(List<StudentJobTrailResult.Trail> list) {
        // Appends list after the existing items instead of replacing them.
        adapter.addItems(list);
    }
}
