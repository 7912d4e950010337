/*
 * Shows one string, passed in through newInstance, as the single item of a list inside a
 * SmartRefreshLayout. Refresh and load more only set that item again and end both animations at
 * once. The fragment takes app bar offsets from the shared OnSmoothScrollListener, allows pull to
 * refresh only while the bar is fully expanded, and answers offset queries through getTotalRange
 * and getCurrentOffset. newInstance must be used so the arguments exist. onCreateView must build
 * dataList before initView, because setAdapter hands that list to the adapter.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.SchoolIntroduceAdapter;
import com.ckr.behavior.SmoothRecyclerView;
import com.ckr.behavior.listener.OnOffsetListener;
import com.ckr.behavior.listener.OnSmoothScrollListener;
import com.ckr.behavior.util.RefreshLog;
import com.scwang.smartrefresh.SmartRefreshLayout;
import com.scwang.smartrefresh.api.RefreshLayout;
import com.scwang.smartrefresh.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 学校介绍
 */

public class SchoolIntroduceFragment extends Fragment implements OnRefreshLoadmoreListener, AppBarLayout.OnOffsetChangedListener, OnOffsetListener {
    /**
     * Log tag for the RefreshLog calls.
     */
    private final static String TAG = "SchoolIntroduceFragment" ;
    @BindView(R.id.recyclerView)
    SmoothRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Static: newInstance stores the listener for the next instance. Creating another fragment
     * overwrites it for every instance, and it is not restored after recreation.
     */
    static OnSmoothScrollListener scrollListener;
    private SchoolIntroduceAdapter adapter;
    /**
     * Holds the content as the only list item, so refresh and load more just re-set this same
     * single entry.
     */
    private List<String> dataList ;
    /**
     * Last offset received by onOffsetChanged, 0 until the first call; getCurrentOffset reports
     * this value.
     */
    private int verticalOffset;
    /**
     * Filled by the binding with the pixel size of R.dimen.size_5.
     */
    @BindDimen(R.dimen.size_5)
    int paddingSize;
    public static SchoolIntroduceFragment newInstance(OnSmoothScrollListener listener ,String address) {
        scrollListener = listener;
        // The content is kept in the arguments bundle, so each instance shows its own.
        Bundle bundle = new Bundle();
        bundle.putString("address", address);
        SchoolIntroduceFragment fragment = new SchoolIntroduceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_student_schoolintroduce, container, false) ;
        ButterKnife.bind(this, v) ;
        // A new list on each onCreateView keeps the item count at one when the view is recreated.
        dataList = new ArrayList<>() ;
        // Throws a NullPointerException if the fragment was made without arguments; a missing
        // address key adds a null item.
        dataList.add(getArguments().getString("address")) ;
        initView() ;
        return v;
    }

    private void initView(){
        RefreshLog.Logd(TAG,"init: target:"+recyclerView);
        // Registers for the host's offset callbacks, unless newInstance was never called and
        // scrollListener is null. It is removed again in onDestroyView.
        if (scrollListener != null) {
            scrollListener.addOnOffsetChangedListener(this);
            recyclerView.setOnSmoothScrollListener(scrollListener);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // This fragment, as an OnOffsetListener, is given to the layout as its collapsing
        // listener.
        smartRefreshLayout.setOnCollapsingListener(this);
        setAdapter();
    }

    protected void setAdapter(){
        adapter = new SchoolIntroduceAdapter() ;
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        // Auto-measure lets the list size itself to its content when its height is wrap_content.
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        initData(dataList);
    }

    private void initData(List<String> infos){
        adapter.setDataList(infos);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        // Nothing is fetched: the same one-item list is applied again, and both finish calls run
        // so that whichever of refresh or load more is active ends right away.
        initData(dataList);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Works the same as onRefresh, so load more never adds items.
        initData(dataList);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        this.verticalOffset = verticalOffset;
        RefreshLog.Logd(TAG,"onOffsetChanged: verticalOffset:"+this.verticalOffset);
        // Only an offset of exactly 0, with the bar fully expanded, enables pull to refresh; an
        // offset of -1 already disables it. The isEnableRefresh check avoids a repeated set on
        // each further scroll step.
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
        // Without a host listener, the total range is reported as 0.
        return scrollListener == null?0:scrollListener.getTotalRange();
    }

    @Override
    public int getCurrentOffset() {
        return verticalOffset;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // scrollListener is static and outlives this view, so leaving this fragment registered
        // would keep sending offset callbacks to a destroyed view.
        if(scrollListener!=null){
            scrollListener.removeOnOffsetChangedListener(this);
        }
    }
}
