/*
 * Shows a school's campus scenery in a two-column grid, fetched page by page and supporting
 * pull-to-refresh, load-more and full-screen preview. onCreateView reads cached user JSON and then
 * calls initView, which calls setAdapter, which calls initData; that chain issues the first
 * request. Refresh and load-more both go back through initData, sharing the page counter. dataList
 * feeds the adapter, and mThumbViewInfoList is filled in the same order so that preview indices
 * match grid positions. The app bar's offset, reported through the static scrollListener, switches
 * pull-to-refresh on and off.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.CampusSceneryAdapter;
import com.fentebex.employment.model.UserViewInfo;
import com.fentebex.employment.model.student.StudentCampusSceneryResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.activity.PicturePreActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.ckr.behavior.SmoothRecyclerView;
import com.ckr.behavior.listener.OnOffsetListener;
import com.ckr.behavior.listener.OnSmoothScrollListener;
import com.ckr.behavior.util.RefreshLog;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;
import com.previewlibrary.ZoomMediaLoader;
import com.scwang.smartrefresh.SmartRefreshLayout;
import com.scwang.smartrefresh.api.RefreshLayout;
import com.scwang.smartrefresh.listener.OnRefreshLoadmoreListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CampusSceneryFragment extends Fragment implements OnRefreshLoadmoreListener, AppBarLayout.OnOffsetChangedListener, OnOffsetListener, MultiItemTypeAdapter.OnItemClickListener {

    private static final String TAG = "CampusSceneryFragment";
    @BindView(R.id.recyclerView)
    SmoothRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindDimen(R.dimen.size_5)
    int paddingSize;
    /**
     * Static, so the latest newInstance() call sets it for every instance. It may be null when the
     * system recreates the fragment without newInstance(), so initView() checks it first.
     */
    static OnSmoothScrollListener scrollListener;
    private ACache mCache;
    private Gson gson;
    /**
     * Next page to request. onRefresh sets it to 1, and it rises by one only after a successful
     * response that contains items.
     */
    private int page = 1;
    private static final int rows = 20;
    private static final String USERDATA = "user_data";
    /**
     * Cached user JSON, read once in onCreateView; when empty, initData sends no request.
     */
    private String strUserData;

    /**
     * Preview entries, kept index-aligned with dataList so that a tapped position opens the same
     * image.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * Last app-bar offset received, returned by getCurrentOffset.
     */
    private int verticalOffset;
    private CampusSceneryAdapter adapter;

    /**
     * The same list instance is handed to the adapter, so refreshCard and loadMoreCard change it
     * in place instead of replacing it.
     */
    List<StudentCampusSceneryResult.SceneryList> dataList;

    /**
     * Each initData call overwrites this, so onDestroyView can dispose only the most recent
     * request.
     */
    private Disposable disposable;

    public static CampusSceneryFragment newInstance(OnSmoothScrollListener listener) {
        CampusSceneryFragment.scrollListener = listener;
        Bundle args = new Bundle();
        CampusSceneryFragment fragment = new CampusSceneryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_campus_scenery, container, false);
        // Binding must come before initView, which uses recyclerView and smartRefreshLayout.
        ButterKnife.bind(this, view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);
        // Created before initView because setAdapter passes this list to the adapter.
        dataList = new ArrayList<>();
        initView();
        return view;
    }

    private void initView() {
        RefreshLog.Logd(TAG, "init: target:" + recyclerView);
        if (scrollListener != null) {
            // Registering here lets onOffsetChanged toggle refresh; onDestroyView removes the
            // registration again.
            scrollListener.addOnOffsetChangedListener(this);
            recyclerView.setOnSmoothScrollListener(scrollListener);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        smartRefreshLayout.setOnCollapsingListener(this);
        setAdapter();
    }

    protected void setAdapter() {
        adapter = new CampusSceneryAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(this);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The first request starts only after the adapter and layout manager are attached, so
        // results always have a grid to land in.
        initData();
    }

    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int school_id = userData.school_id;
            Log.i("哈哈哈canshuF风景", school_id+"哈"+page+"页"+rows);
            // Requests one page of rows for the user's school on an IO thread and delivers the
            // result on the main thread.
            disposable = Network.getNetworkApi().getStudentCampusScenery(school_id,page,rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentCampusSceneryResult>() {
                        @Override
                        public void accept(@NonNull StudentCampusSceneryResult result) throws Exception {
                            // The same callback serves refresh and load-more, so both indicators
                            // are finished whichever one started the request.
                            if (smartRefreshLayout != null ) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadmore();
                            }
                            // Code 0 means success. An empty list leaves page unchanged, so the
                            // next load-more asks for the same page again; for example, if page 3
                            // returns no items, page stays 3.
                            if (result.code == 0){
                                if (result.data.list.size() > 0){
                                    // After a refresh, page is 1, so the response replaces the
                                    // grid and page becomes 2. The next load-more requests page 2,
                                    // appends the results, and moves page to 3.
                                    if (page <= 1){
                                        refreshCard(result.data.list);
                                    } else {
                                        loadMoreCard(result.data.list);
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
                            if (smartRefreshLayout != null ) {
                                smartRefreshLayout.finishRefresh();
                                smartRefreshLayout.finishLoadmore();
                            }
                            // A failed load-more is only logged; the toast appears only when
                            // loading the first page fails.
                            if (page <= 1){
                                Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈","error"+throwable.getMessage());
                        }
                    });
        }

    }

    /**
     * The parameter shadows the field, so this.dataList is the adapter's list. The preview list is
     * rebuilt from scratch, with each image path prefixed by Network.strURL.
     */
    private void refreshCard(List<StudentCampusSceneryResult.SceneryList> dataList){
        this.dataList.clear();
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
        mThumbViewInfoList.clear();
        for(int i = 0; i < dataList.size();i++){
            String imgUrl = Network.strURL + dataList.get(i).getImg();
            mThumbViewInfoList.add(new UserViewInfo(imgUrl, dataList.get(i).getTitle()));
        }
    }

    /**
     * Appends to both lists in the same order, keeping index i of the grid and the preview
     * aligned.
     */
    private void loadMoreCard(List<StudentCampusSceneryResult.SceneryList> dataList){
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
        for(int i = 0; i < dataList.size();i++){
            String imgUrl = Network.strURL + dataList.get(i).getImg();
            mThumbViewInfoList.add(new UserViewInfo(imgUrl, dataList.get(i).getTitle()));
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Resetting before the request makes the response take the replace branch in initData.
        page = 1;
        initData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        initData();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
        RefreshLog.Logd(TAG, "onOffsetChanged: verticalOffset:" + this.verticalOffset);
        // Refresh is allowed only while the app bar is fully expanded, at offset 0.
        // isEnableRefresh is checked first so that a refresh that is already off is not switched
        // off again on every scroll step.
        if (verticalOffset != 0) {
            if (smartRefreshLayout.isEnableRefresh())
                smartRefreshLayout.setEnableRefresh(false);
        } else {
            smartRefreshLayout.setEnableRefresh(true);
        }
    }

    @Override
    public int getTotalRange() {
        // Reports 0 when no scroll listener was supplied.
        return scrollListener == null ? 0 : scrollListener.getTotalRange();
    }

    @Override
    public int getCurrentOffset() {
        return verticalOffset;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Opens the preview over every loaded image, starting at the tapped position; this relies
        // on mThumbViewInfoList being index-aligned with the grid.
        if (adapter != null) {
            GPreviewBuilder.from(getActivity())
                    .to(PicturePreActivity.class)
                    .setData(mThumbViewInfoList)
                    .setCurrentIndex(position)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning true consumes the long click without doing anything.
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering stops the static listener from calling back into a fragment whose view is
        // gone.
        if (scrollListener != null) scrollListener.removeOnOffsetChangedListener(this);
        unsubscribe();
        // Frees the preview image loader's memory cache for this activity.
        ZoomMediaLoader.getInstance().getLoader().clearMemory(getActivity());
    }

    protected void unsubscribe() {
        // Disposes the request only when one exists and is still active.
        if (disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
