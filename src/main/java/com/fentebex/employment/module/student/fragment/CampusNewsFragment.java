/*
 * Shows a paged list of campus news for the signed-in student's school and links the list to a
 * collapsing app bar. onCreateView binds the views and reads the cached user JSON. initView then
 * wires the listeners, and setAdapter installs the adapter and asks for the first page.
 * Pull-to-refresh resets page to 1 and load-more keeps the current page; both go through initData,
 * whose callback replaces or appends the adapter's items and moves page forward. App-bar offsets
 * reported to onOffsetChanged allow pull-to-refresh only while the bar is fully expanded, and
 * onDestroyView detaches the listener and disposes the pending request.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.CampusNewsAdapter;
import com.fentebex.employment.model.student.StudentCampusNewsResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.ckr.behavior.SmoothRecyclerView;
import com.ckr.behavior.listener.OnOffsetListener;
import com.ckr.behavior.listener.OnSmoothScrollListener;
import com.ckr.behavior.util.RefreshLog;
import com.google.gson.Gson;
import com.scwang.smartrefresh.SmartRefreshLayout;
import com.scwang.smartrefresh.api.RefreshLayout;
import com.scwang.smartrefresh.listener.OnRefreshLoadmoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园新闻
 */

public class CampusNewsFragment extends Fragment implements OnRefreshLoadmoreListener, AppBarLayout.OnOffsetChangedListener, OnOffsetListener {

    private static final String TAG = "CampusNewsFragment";
    /**
     * Cache key of the logged-in user's JSON, which is read once in onCreateView.
     */
    private static final String USERDATA = "user_data";

    private Gson gson;
    @BindView(R.id.recyclerView)
    SmoothRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Holds only the latest request, since each initData call overwrites it, so unsubscribe
     * disposes just that one.
     */
    private Disposable disposable;
    List<StudentCampusNewsResult.NewsList> dataList;
    private CampusNewsAdapter adapter;
    private ACache mCache;
    private String strUserData;
    @BindDimen(R.dimen.size_5)
    int paddingSize;
    /**
     * 1-based number of the page to request next. It moves forward only after a successful
     * non-empty page, so an empty or failed page leaves it unchanged and the next load-more asks
     * for the same page again.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private final static int rows = 20;


    /**
     * Static, so every instance shares whichever listener the latest newInstance call stored.
     */
    static OnSmoothScrollListener scrollListener;

    /**
     * The bundle is always empty; the listener travels only through the static field, and initView
     * skips it when it is null.
     */
    public static CampusNewsFragment newInstance(OnSmoothScrollListener listener) {
        scrollListener = listener;
        Bundle bundle = new Bundle();
        CampusNewsFragment fragment = new CampusNewsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_campus_news, container, false);
        // Binding must come before initView, which uses recyclerView and smartRefreshLayout.
        ButterKnife.bind(this, v);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // When no user is cached this stays empty, and initData then sends nothing.
        strUserData = mCache.getAsString(USERDATA);

        dataList = new ArrayList<>();
        initView();
        return v;
    }


    private void initView() {
        RefreshLog.Logd(TAG, "init: target:" + recyclerView);
        // Registers this fragment with the shared listener, which onDestroyView undoes, and hands
        // the same listener to the list for its scroll events.
        if (scrollListener != null) {
            scrollListener.addOnOffsetChangedListener(this);
            recyclerView.setOnSmoothScrollListener(scrollListener);
        }

        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // This fragment answers the collapsing callbacks through getTotalRange and
        // getCurrentOffset.
        smartRefreshLayout.setOnCollapsingListener(this);
        setAdapter();
    }


    protected void setAdapter() {


        adapter = new CampusNewsAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // The first page is requested only after the adapter is attached, so a response always
        // finds an adapter to fill.
        initData();
    }


    private void initData() {
        // No request is made without a cached user.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            // The cached user's school id decides which school's news is fetched.
            int school_id = studentUserData.school_id;

            disposable = Network.getNetworkApi().getStudentCampusNews(school_id, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentCampusNewsResult>() {
                        @Override
                        public void accept(@NonNull StudentCampusNewsResult result) throws Exception {
                            // Both indicators are finished whether a refresh or a load-more
                            // started the request.
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadmore();
                            }
                            // Code 0 means success; any other code shows the server's message and
                            // leaves page unchanged.
                            if (result.code == 0) {
                                if (result.data.list.size() > 0) {
                                    // Example: a refresh sets page to 1, so the result replaces
                                    // the list and page becomes 2; the next load-more asks for
                                    // page 2, appends it, and page becomes 3.
                                    if (page <= 1) {
                                        refreshCard(result.data.list);
                                    } else {
                                        loadMoreCard(result.data.list);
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
                            if (smartRefreshLayout != null) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadmore();
                            }
                            // A network error is shown only for a first-page load; a failed
                            // load-more just stops its indicator.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    private void refreshCard(List<StudentCampusNewsResult.NewsList> mDataSet) {
        adapter.setDataList(mDataSet);

    }

    private void loadMoreCard(List<StudentCampusNewsResult.NewsList> mDataSet) {
        adapter.addItems(mDataSet);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting page before the request makes the callback take the replacing branch.
        page = 1;
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Asks for the current page, which already points one past the last page loaded.
        initData();
    }

    private int verticalOffset;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Stored so that getCurrentOffset can report it.
        this.verticalOffset = verticalOffset;
        Log.i("滑动", Math.abs(verticalOffset) + "哈" + appBarLayout.getTotalScrollRange());
        // An offset of 0 means the bar is fully expanded. Any other offset turns refresh off, so a
        // pull only refreshes at the top.
        if (verticalOffset != 0) {
            if (smartRefreshLayout.isEnableRefresh()) {
                smartRefreshLayout.setEnableRefresh(false);
            }
        } else {
            smartRefreshLayout.setEnableRefresh(true);
        }

    }

    @Override
    public int getTotalRange() {
        // Reports 0 when no listener was given.
        return scrollListener == null ? 0 : scrollListener.getTotalRange();
    }

    @Override
    public int getCurrentOffset() {
        return verticalOffset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (scrollListener != null) {
            scrollListener.removeOnOffsetChangedListener(this);
        }

        // Disposing the pending request stops its callbacks from touching views that are gone.
        unsubscribe();
    }

    protected void unsubscribe() {
        // Nothing is done when no request was ever made or the last one is already disposed.
        if (this.disposable != null && !this.disposable.isDisposed()) {
            this.disposable.dispose();
        }
    }
}
