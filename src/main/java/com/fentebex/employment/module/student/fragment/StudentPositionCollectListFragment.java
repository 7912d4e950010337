/*
 * Shows a student's collected positions as a paged, pull-to-refresh list. onCreateView binds the
 * views, reads the cached "user_data" JSON, prepares a progress dialog builder and calls
 * setupRecyclerView, which creates the adapter that onResume later clears. Each resume, pull-down
 * refresh or pull-up load calls initData. initData parses the user id and requests one page of 20
 * rows off the main thread, then handles the result on the main thread: page 1 goes to refreshCard
 * and later pages to loadMoreCard. All three entry points share the page counter, and it only
 * advances after a non-empty page.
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
import com.fentebex.employment.adapter.student.StudentPositionCollectAdapter;
import com.fentebex.employment.model.student.StudentPositionCollectListResult;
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
 * 学生版  收藏的职位列表
 */
public class StudentPositionCollectListFragment extends BaseVfourFragment {

    /**
     * Created in setupRecyclerView, so it must exist before onResume and the network callbacks use
     * it.
     */
    private StudentPositionCollectAdapter adapter;
    /**
     * Next page to request, starting at 1; reset on resume and on pull-down, and advanced only
     * when a page returns items, so after pages 1 and 2 load it holds 3.
     */
    private int page = 1;
    /**
     * While true, initData shows the blocking progress dialog; the first response or error sets it
     * false, so later loads rely on the refresh layout's own indicator.
     */
    private boolean firstTime = true;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private static final int rows = 20;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_position_collect,container,false);
        ButterKnife.bind(this,view);
        tvTitle.setText("我的收藏");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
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
        // Clearing and restarting at page 1 on every resume reloads the list from scratch each
        // time the user comes back to this screen.
        adapter.clearDatas();
        page = 1;
        initData();
    }

    private void initData(){
        // No request is made when the cached user data is empty.
        if(!ExampleUtil.isEmpty(strUserData)){
            StudentUserData userData = gson.fromJson(strUserData,StudentUserData.class);
            final int id = userData.id;
            if(firstTime){
                watingDialog = build.show();
            }
            // subscribeOn runs the call on the io scheduler and observeOn delivers both callbacks
            // on the main thread, where views and the adapter may be touched.
            disposable = Network.getNetworkApi().getStudentPositionCollectList(id,page,rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentPositionCollectListResult>() {
                        @Override
                        public void accept(@NonNull StudentPositionCollectListResult model) throws Exception {
                            int code = model.code;
                            if(watingDialog!=null){
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both indicators are finished whichever gesture started the request,
                            // since the callback cannot tell which one did.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if(code==0){
                                // An empty page changes nothing: page does not advance, so a
                                // further pull-up asks for the same page again, and the items
                                // already shown stay in place.
                                if(model.data.getList().size() >0){
                                    // page<=1 means a resume or pull-down load, so the items go to
                                    // refreshCard; otherwise they are appended. Example: page 1
                                    // goes to refreshCard and page becomes 2, then load-more
                                    // requests 2, goes to loadMoreCard and page becomes 3.
                                    if(page<=1){
                                        refreshCard(model.data.getList());
                                    }else {
                                        loadMoreCard(model.data.getList());
                                    }
                                    page++;
                                }
                            }else {
                                // A non-zero code shows the server's msg and leaves page
                                // unchanged.
                                Toast.makeText(getActivity(),model.msg,Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            if(watingDialog!=null){
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Connection errors are toasted only for a first-page load; a failed
                            // load-more is only logged.
                            if(page<=1){
                                Toast.makeText(getActivity(),"无法连接服务器，请重试",Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈","error"+e.getMessage());
                        }
                    });
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        adapter = new StudentPositionCollectAdapter();
        recyclerview.setAdapter(adapter);
        // 添加默认的动画效果
        DefaultItemAnimator animator = new DefaultItemAnimator();
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        // 悬浮效果
        refreshLayout.setFloatRefresh(true);
        // 越界回弹
        refreshLayout.setEnableOverScroll(false);
        //刷新顶部开始的位置
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-down restarts at page 1 without clearing the adapter; the response then
                // reaches refreshCard.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Pull-up keeps page as it is, because it already points at the next unloaded
                // page.
                initData();
            }
        });


    }

    void refreshCard(List<StudentPositionCollectListResult.PositionCollect> resultData) {
        adapter.setDataList(resultData);
    }

    void loadMoreCard(List<StudentPositionCollectListResult.PositionCollect> resultData){
        adapter.addItems(resultData);
    }

    /**
     * The title-bar back arrow closes the whole host activity.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }
}
