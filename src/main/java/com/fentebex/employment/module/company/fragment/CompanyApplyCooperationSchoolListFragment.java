/*
 * Lists schools for a company in pages and fills a RecyclerView adapter. The type argument picks
 * the mode: cooperation (6), recruitment (9) or school choice (10). Each mode maps to the server's
 * paraType and sets the title and which bars are shown. initData asks for page `page` of `rows`
 * items. A first page replaces the list, later pages are appended, and page advances after each
 * non-empty result. Pull-to-refresh resets page to 1, load-more reuses it, and a search result
 * from another activity resets the list and page before it reloads.
 */
package com.fentebex.employment.module.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.company.CompanyApplyCooperationSchoolAdapter;
import com.fentebex.employment.model.company.CompanyApplyCooperationSchoolListResult;
import com.fentebex.employment.model.company.CompanyInfo;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.company.activity.CompanyIndexThreeStageNavigationActivity;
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
 * Description：企业申请合作学校列表
 */
public class CompanyApplyCooperationSchoolListFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.tv_search_tv)
    TextView tvSearchTv;//搜索栏
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.activity_title_v_view)
    View titleVView;

    /**
     * Page size sent with every request.
     */
    private static final int rows = 20;
    /**
     * The next page to request. It starts at 1 and only goes up after a non-empty successful
     * response.
     */
    private int page;
    private CompanyApplyCooperationSchoolAdapter adapter;
    /**
     * Only the first load shows the blocking wait dialog, so refresh and load-more rely on the
     * refresh layout's own indicator.
     */
    private boolean firstTime = true;
    /**
     * Sent as the server's type parameter: 1 for cooperation, 2 for recruitment, 3 for school
     * choice.
     */
    private int paraType = 1;//合作申请,招聘申请服务内就用这个标记,选择学校的服务用传进来的参数定义
    /**
     * Starts empty, so the first query has no search filter.
     */
    private String paraSearchText = "";
    /**
     * Defaults to 6, but onCreateView replaces it with the type argument. A type other than 6, 9
     * or 10 leaves paraType at 1 and the title unset.
     */
    private int applyType = 6;//标记上一个页面的类型是合作申请还是招聘申请

    public CompanyApplyCooperationSchoolListFragment() {
        page = 1;//初始化页码
    }

    /**
     * The type is read in onCreateView with getArguments(), so this factory is the way to create
     * the fragment.
     */
    public static CompanyApplyCooperationSchoolListFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        CompanyApplyCooperationSchoolListFragment fragment = new CompanyApplyCooperationSchoolListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_apply_cooperation_school_list, container, false);
        ButterKnife.bind(this, rootView);
        // getArguments is used without a null check, so creating the fragment without newInstance
        // fails here.
        applyType = getArguments().getInt("type");
        if (applyType == 6) {//合作申请
            paraType = 1;
            tvTitle.setText("合作申请");
            titleVView.setVisibility(View.GONE);
        } else if (applyType == 9) {//招聘申请
            paraType = 2;
            tvTitle.setText("招聘申请");
            titleVView.setVisibility(View.GONE);
        } else if (applyType == 10) {
            paraType = 3;
            tvTitle.setText("选择学校");
            // Choose-school mode hides the search bar and shows the extra title view instead.
            llSearch.setVisibility(View.GONE);
            titleVView.setVisibility(View.VISIBLE);
        }
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");

        //等待框
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(false)
                .progressIndeterminateStyle(false);

        // The adapter and refresh layout must exist before initData, because the response
        // callbacks use both.
        setupRecyclerView();

        initData();
        return rootView;
    }

    private void initData() {
        // Without cached user data no request is made, and the list stays empty.
        if (!ExampleUtil.isEmpty(strUserData)) {
            CompanyInfo companyInfo = gson.fromJson(strUserData, CompanyInfo.class);
            int companyID = companyInfo.getId();
            if (firstTime) {
                watingDialog = build.show();
            }
            Log.i("参数", companyID + "哈" + paraSearchText + "哈" + paraType + "哈");
            disposable = Network.getCompanyApi()
                    .getCompanyApplyCooperationSchoolList(companyID, paraSearchText, paraType, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyApplyCooperationSchoolListResult>() {
                        @Override
                        public void accept(@NonNull CompanyApplyCooperationSchoolListResult companyApplyCooperationSchoolListResult) throws Exception {
                            // The dialog is cancelled on every response, while firstTime switches
                            // off after the first one, so later loads show no dialog.
                            if (watingDialog != null) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both are called because the same request serves pull-to-refresh and
                            // load-more, and either spinner may be running.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            Log.i("反馈", gson.toJson(companyApplyCooperationSchoolListResult));
                            if (companyApplyCooperationSchoolListResult.code == 0) {
                                // An empty page changes nothing: the adapter keeps its items and
                                // page does not advance.
                                if (companyApplyCooperationSchoolListResult.data.getList().size() > 0) {
                                    // Example: after a refresh, page is 1, so the list is replaced
                                    // and page becomes 2. The next load-more then requests page 2
                                    // and appends its rows.
                                    if (page <= 1) {
                                        refreshCard(companyApplyCooperationSchoolListResult.data.getList());
                                    } else {
                                        loadMoreCard(companyApplyCooperationSchoolListResult.data.getList());
                                    }
                                    page++;
                                }
                            } else {
                                Toast.makeText(getActivity(), companyApplyCooperationSchoolListResult.msg, Toast.LENGTH_SHORT).show();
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
                            // A failed first page shows a connection toast. A failed later page
                            // only stops the spinner, and page is left unchanged for a retry.
                            if (page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 设置CardView的展示形式
     */
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter gets applyType, so each row can act on the mode this list was opened in.
        adapter = new CompanyApplyCooperationSchoolAdapter(applyType);
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Add and remove animations each last 1000 ms.
        animator.setAddDuration(1000);
        animator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(animator);

        //刷新控件配置
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        //禁止越界回弹
        refreshLayout.setEnableOverScroll(false);
        //设置刷新回弹效果
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // A refresh restarts from page 1, so the response replaces the list instead of
                // appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more does not change page, since page already points past the last page
                // loaded.
                initData();
            }
        });
    }

    /**
     * 刷新Card
     */
    void refreshCard(List<CompanyApplyCooperationSchoolListResult.CooperationSchool> newData) {
        adapter.setDataList(newData);
    }

    /**
     * 增加Card
     */
    void loadMoreCard(List<CompanyApplyCooperationSchoolListResult.CooperationSchool> addData) {
        adapter.addItems(addData);
    }

    @OnClick(R.id.rl_search)
    void toSearch() {
        Intent intent = new Intent(getActivity(), CompanyIndexThreeStageNavigationActivity.class);
        // Opens the search screen in type 7 and waits for request code 12, which onActivityResult
        // handles.
        intent.putExtra("type", 7);
        startActivityForResult(intent, 12);
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, such as when the search screen is closed with no result, leaves the list
        // and the filter unchanged.
        if (data != null) {
            if (requestCode == 12) {
                String searchText = data.getStringExtra("searchtext");
                tvSearchTv.setText(searchText);
                // Clears the list and resets to page 1 before the new query, so results for the
                // new search text replace the old ones.
                adapter.setDataList(null);
                paraSearchText = searchText;
                page = 1;
                initData();
            }
        }
    }
}
