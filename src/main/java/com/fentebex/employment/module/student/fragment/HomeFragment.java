/*
 * Student home screen that combines a collapsing app bar, four entry tiles and a paged list of
 * recruitment posts. Each tile opens StutentIndexNavigationActivity with a type extra from 1 to 4.
 * The list loads the same way as the other pages: initData requests page and rows, page 1 replaces
 * the adapter's data and later pages append, and the pull header drives refresh and load-more. A
 * blocking progress dialog is shown only for the first request. The app-bar offset controls
 * whether refresh is allowed, and it also sets the visibility and alpha of two mask views and a
 * small toolbar. mCache, gson and disposable are inherited fields.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.StudentRecruitmentAdapter;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseFragment;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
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

public class HomeFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;

    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;

    @BindView(R.id.rl_campusrecruitment)
    RelativeLayout rlCampusRecruitment;
    @BindView(R.id.rl_resume)
    RelativeLayout rlResume;
    @BindView(R.id.rl_strategy)
    RelativeLayout rlStrategy;
    @BindView(R.id.rl_college)
    RelativeLayout rlCollege;

    @BindView(R.id.v_view)
    View vView;

    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;

    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;

    private StudentRecruitmentAdapter adapter;

    /**
     * Next page to request. It is reset to 1 on refresh and increments only after a non-empty
     * successful response.
     */
    private int page = 1;
    private static final int rows = 20;

    private MaterialDialog.Builder build;
    private static final String USERDATA = "user_data";

    private MaterialDialog watingDialog;
    /**
     * Stays true until the first response or error arrives, so the waiting dialog appears only
     * once.
     */
    private boolean firstTime = true;

    private int mMaskColor;//v_title_big_mask 基准色

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home,container,false);
        ButterKnife.bind(this,view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // The dialog is not cancelable and shows an indeterminate progress bar; the builder is
        // kept so that initData can show it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false).progressIndeterminateStyle(false);
        // From here on, every app-bar movement calls onOffsetChanged.
        abl_bar.addOnOffsetChangedListener(this);
        // The mask views take their red, green and blue from this colour and get their alpha from
        // the scroll offset.
        mMaskColor = getResources().getColor(R.color.statusBar);
        setupRecyclerView();
        initData();
        return view;
    }

    private void initData() {
        // User data is re-read from the cache on every request, so a refresh picks up a changed
        // school_id.
        String strUserData = mCache.getAsString(USERDATA);
        if (!ExampleUtil.isEmpty(strUserData)){
            StudentUserData userData = gson.fromJson(strUserData,StudentUserData.class);
            int school_id = userData.school_id;
            if (firstTime)
                watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentRecruitmentList(school_id,page,rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentRecruitmentListResult>() {
                        @Override
                        public void accept(@NonNull StudentRecruitmentListResult result) throws Exception {
                            // Both callbacks close the dialog and clear firstTime, so later
                            // refreshes never show it.
                            if (firstTime && watingDialog != null){
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if (result.code == 0){

                                // Same paging rule as before: an empty successful page leaves page
                                // unchanged, and a non-empty one replaces the data on page 1 and
                                // appends otherwise.
                                if (result.data.list.size() > 0){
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
                            if (firstTime && watingDialog != null){
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Load-more failures are only logged; the toast appears only when the
                            // first page fails.
                            if (page <= 1){
                                Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈","error"+throwable.getMessage());
                        }
                    });
        }

    }

    //校招
    @OnClick(R.id.rl_campusrecruitment)
    void toTurnCampusRecruitment(){
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        // The type extra selects which section the navigation activity shows: 1 campus
        // recruitment, 2 resume centre, 3 strategy, 4 campus college.
        intent.putExtra("type",1);
        getActivity().startActivity(intent);
    }

    //简历中心
    @OnClick(R.id.rl_resume)
    void toTurnResumeCentre(){
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type",2);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.rl_strategy)
    void toTurnStrategy(){
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type",3);
        getActivity().startActivity(intent);
    }

    //精彩校园
    @OnClick(R.id.rl_college)
    void toTurnCampusCollege(){
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type",4);
        getActivity().startActivity(intent);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new StudentRecruitmentAdapter();
        recyclerview.setAdapter(adapter);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        // Float refresh keeps the list in place while the header floats above it. The header opens
        // to 140 on release and can be pulled to at most 240.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page first makes the response replace the adapter's data instead of
                // appending.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                initData();
            }


        });
    }

    void refreshCard(List<StudentRecruitmentListResult.Recruitment> datas){
        // The adapter's data is replaced; for any non-null list, vView is then made visible.
        adapter.setDataList(datas);
        if (datas != null){
            if (datas.size() <= 3){
                vView.setVisibility(View.VISIBLE);
            } else {
                vView.setVisibility(View.VISIBLE);
            }
        }

    }

    void loadMoreCard(List<StudentRecruitmentListResult.Recruitment> datas){
        // Appending a later page hides vView.
        vView.setVisibility(View.GONE);
        adapter.addItems(datas);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is 0 when the bar is fully expanded and negative while it collapses, so
        // refresh is enabled only at the top. Overscroll stays off in both cases.
        if (i >= 0){
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableOverScroll(false);
        } else {
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableOverScroll(false);
        }
        // With a collapse range of 300, an offset of -150 becomes i = 150.
        i = Math.abs(i);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // 透明度0-255
        int alpha = 255*i/totalScrollRange;
        Log.i("颜色",i+"哈"+totalScrollRange+"呵呵"+alpha);
        int colorValue = Color.argb(alpha, Color.red(mMaskColor),
                    Color.green(mMaskColor), Color.blue(mMaskColor));

        int colorValue2 = Color.argb(2*i, Color.red(mMaskColor),
                Color.green(mMaskColor), Color.blue(mMaskColor));

        // The small toolbar's mask fades out as i grows: i = 150 gives newI = 50 and alpha 100,
        // and any i of 200 or more clamps newI to 0, which is fully transparent.
        int newI = 200 - i;
        if(newI < 0){
            newI = 0;
        }
        int colorValue3 = Color.argb(2*newI, Color.red(mMaskColor),
                Color.green(mMaskColor), Color.blue(mMaskColor));
        // Until half the range has collapsed, the small toolbar and the big mask stay hidden. Past
        // that point the small toolbar appears and the big mask fades in. With a range of 300, i =
        // 200 shows both views, with a big-mask alpha of 170 and a small-mask alpha of 0.
        if (i <= totalScrollRange/2) {
            include_toolbar_small.setVisibility(View.GONE);
            v_title_big_mask.setVisibility(View.GONE);
        } else {
            include_toolbar_small.setVisibility(View.VISIBLE);
            v_toolbar_small_mask.setBackgroundColor(colorValue3);
            v_title_big_mask.setBackgroundColor(colorValue);
            v_title_big_mask.setVisibility(View.VISIBLE);

        }

    }
}
