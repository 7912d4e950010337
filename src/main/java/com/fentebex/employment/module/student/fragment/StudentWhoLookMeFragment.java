/*
 * Shows a paged list loaded from the network API for the student whose id is stored in the cached
 * user_data JSON. onCreateView binds the views, reads the cache, prepares a progress-dialog
 * builder, sets up the list and refresh layout, and then calls initData for the first page.
 * initData sends the user id, the current page and rows. Its callback replaces the adapter's data
 * for page 1, appends it for later pages, and then advances page. Pull-to-refresh resets page to 1
 * before calling initData, while load-more calls it with the current page.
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
import com.fentebex.employment.adapter.student.StudentWhoLookMeAdapter;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.model.student.StudentWhoLookMeListResult;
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

public class StudentWhoLookMeFragment extends BaseVfourFragment {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    /**
     * Sent as the third argument of every list request, next to the page number; it never changes.
     */
    private static final int rows = 20;
    /**
     * Next page to request. It starts at 1 and pull-to-refresh resets it to 1. It only advances
     * after a successful non-empty response, so after an empty page the next load-more asks for
     * the same page again.
     */
    private int page = 1;
    private StudentWhoLookMeAdapter adapter;
    /**
     * While true, initData shows the blocking progress dialog. It is cleared in either callback
     * once a dialog exists, so later refreshes rely on the refresh header alone.
     */
    private boolean firstTime = true;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_who_look_me, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("谁看过我");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // Read once here and reused by every initData call to get the user id.
        strUserData = mCache.getAsString("user_data");
        // Only the builder is kept here; initData calls show on it to get a non-cancelable,
        // indeterminate dialog.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // setupRecyclerView must run before initData, because the response callbacks use adapter
        // and refreshLayout.
        setupRecyclerView();
        initData();
        return view;
    }

    private void initData(){
        // No request is made unless cached user data is present.
        if(!ExampleUtil.isEmpty(strUserData)){
            int uid = gson.fromJson(strUserData, StudentUserData.class).id;

            if(firstTime){
                watingDialog = build.show();
            }

            disposable = Network.getNetworkApi()
                    .getStudentWhoLookMeList(uid, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentWhoLookMeListResult>() {
                        @Override
                        public void accept(@NonNull StudentWhoLookMeListResult studentWhoLookMeListResult) throws Exception {
                            // The success and error handlers both close the dialog and stop both
                            // refresh animations, so whichever gesture started the call has its
                            // spinner ended.
                            if(watingDialog != null ){
                                watingDialog.cancel();

                                if(firstTime){
                                    firstTime = false;
                                }
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if(studentWhoLookMeListResult.code == 0){
                                if(studentWhoLookMeListResult.data.getList().size() > 0){
                                    // Example: the first load with page 1 returning 20 items
                                    // replaces the list and sets page to 2. A load-more then
                                    // fetches page 2, appends it, and sets page to 3.
                                    if(page <= 1){
                                        refreshCard(studentWhoLookMeListResult.data.getList());
                                    }else{
                                        loadMoreCard(studentWhoLookMeListResult.data.getList());
                                    }
                                    page ++;
                                }
                            }else{
                                // A non-zero code shows the server message and leaves both page
                                // and the list untouched.
                                Toast.makeText(getActivity(), studentWhoLookMeListResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if(watingDialog != null ){
                                watingDialog.cancel();
                                if(firstTime){
                                    firstTime = false;
                                }
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Connection errors show a toast only for the first page. A failed
                            // load-more just stops its spinner, and the same page can be retried.
                            if(page <= 1){
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈","error" + throwable.getMessage());
                        }
                    });


        }
    }



    private void setupRecyclerView(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        adapter = new StudentWhoLookMeAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Rows fade in and out over one second each.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);
        ProgressLayout header = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(header);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        // The header rests at 140 and can be pulled to at most 240, in the units
        // TwinklingRefreshLayout uses.
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // 刷新资料
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // 加载更多资料
                initData();
            }
        });

    }

    /**
     * Page-1 results replace whatever the adapter currently holds.
     */
    void refreshCard(List<StudentWhoLookMeListResult.LookMeCompany> items){
        adapter.setDataList(items);
    }

    /**
     * Later pages are appended after the rows already shown.
     */
    void loadMoreCard(List<StudentWhoLookMeListResult.LookMeCompany> items){
        adapter.addItems(items);
    }

    /**
     * The back arrow closes the whole hosting activity, not just this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){ getActivity().finish();}
}
