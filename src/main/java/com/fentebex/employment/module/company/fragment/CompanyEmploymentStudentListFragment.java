/*
 * Shows a paged, pull-to-refresh list of the students who applied, for the id passed in the
 * fragment arguments. onCreateView binds the views, reads the id, loads the cached user data and
 * prepares a progress dialog. It then sets up the list and fetches the first page. Every fetch
 * (initial, pull-down refresh or load-more) goes through initData, which calls the company API on
 * an IO thread and handles the result on the main thread. A result replaces the adapter data for
 * page 1 and is appended for later pages; the shared page counter is reset by refresh and advanced
 * by each non-empty successful response.
 */
package com.fentebex.employment.module.company.fragment;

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
import com.fentebex.employment.adapter.company.CompanyEmploymentStudentAdapter;
import com.fentebex.employment.model.company.CompanyEmploymentStudentListResult;
import com.fentebex.employment.model.company.CompanyInfo;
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

public class CompanyEmploymentStudentListFragment extends BaseVfourFragment {

    /**
     * Stays -1 unless the arguments carry an "id"; it is sent as the first request parameter.
     */
    private int id = -1;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    private CompanyEmploymentStudentAdapter adapter;
    /**
     * Next page to request, starting at 1; when it is above 1, a response is appended instead of
     * replacing the list.
     */
    private int page = 1;
    /**
     * Page size sent with every request.
     */
    private static final int rows = 20;
    /**
     * Set to false only when a response or error closes a showing dialog, so later refresh and
     * load-more fetches rely on the refresh layout's own indicator.
     */
    private boolean firstTime = true;

    /**
     * Stores the id in the arguments bundle, which onCreateView reads back.
     */
    public static CompanyEmploymentStudentListFragment newInstance(int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        CompanyEmploymentStudentListFragment fragment = new CompanyEmploymentStudentListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_employment_student_list, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("应聘学生");
        Bundle bundle = getArguments();
        // Without arguments the id keeps its default of -1.
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // initData skips fetching entirely whenever ExampleUtil.isEmpty reports this cached string
        // empty.
        strUserData = mCache.getAsString("user_data");
        // Only the builder is created here; initData shows it lazily. cancelable(false) keeps the
        // user from dismissing it while the first load runs.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // Must run before initData, because the response handlers use the adapter and
        // refreshLayout that it sets up.
        setupRecyclerView();
        initData();
        return view;
    }

    /**
     * Fetches the current page for this id and routes the rows to refreshCard or loadMoreCard. It
     * is also re-entered from both refresh-layout callbacks.
     */
    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            gson.fromJson(strUserData, CompanyInfo.class).getId();
            if (firstTime) {
                // The dialog is created on first use and reused afterwards, being reshown only if
                // it is not already visible.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing())
                        watingDialog.show();
                }
            }
            Log.i("反馈", this.id + "哈" + page + "呵" + rows);

            // The subscription is stored in the inherited disposable field, and each call
            // overwrites the previous one.
            disposable = Network.getCompanyApi().getCompanyEmploymentStudentList(this.id, page, rows)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyEmploymentStudentListResult>() {
                        @Override
                        public void accept(@NonNull CompanyEmploymentStudentListResult companyEmploymentStudentListResult) throws Exception {
                            Log.i("反馈", gson.toJson(companyEmploymentStudentListResult));
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            // Both are called because the handler cannot tell whether a pull-down
                            // or a load-more started this fetch.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Code 0 is success. Example: on page 1, 20 rows go to refreshCard and
                            // page becomes 2; the next load-more asks for page 2 and appends. An
                            // empty list leaves page unchanged, so another load-more asks for the
                            // same page again, and an empty refresh leaves the old rows on screen.
                            if (companyEmploymentStudentListResult.code == 0) {
                                // the page only advances when rows came back
                                if (companyEmploymentStudentListResult.data.getList().size() > 0) {
                                    if (page > 1)
                                        loadMoreCard(companyEmploymentStudentListResult.data.getList());
                                    else
                                        refreshCard(companyEmploymentStudentListResult.data.getList());
                                    page++;
                                }

                            } else {
                                // Shows the server message when there is one, otherwise a generic
                                // failure text.
                                if (companyEmploymentStudentListResult.msg != null)
                                    Toast.makeText(getActivity(), companyEmploymentStudentListResult.msg, Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                                firstTime = false;
                            }
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // The connection toast appears only for page 1 fetches; failed
                            // load-mores just stop the spinner and log.
                            if (page <= 1)
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Wires a vertical list to the adapter and hooks both refresh gestures to initData.
     */
    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        adapter = new CompanyEmploymentStudentAdapter();
        recyclerview.setAdapter(adapter);
        DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
        // Item adds and removals animate over 1000 ms.
        defaultItemAnimator.setAddDuration(1000);
        defaultItemAnimator.setRemoveDuration(1000);
        recyclerview.setItemAnimator(defaultItemAnimator);

        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        // The header progress view floats over the list; setTargetView makes the list the view
        // that is pulled.
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Resetting to 1 makes the response go to refreshCard, which replaces the list.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Uses the current page, which the last successful non-empty response already
                // advanced.
                initData();
            }
        });

    }

    /**
     * Replaces the adapter contents with page-1 rows.
     */
    void refreshCard(List<CompanyEmploymentStudentListResult.EmploymentStudent> list) {
        adapter.setDataList(list);
    }

    /**
     * Appends rows from pages after the first.
     */
    void loadMoreCard(List<CompanyEmploymentStudentListResult.EmploymentStudent> list) {
        adapter.addItems(list);
    }

    /**
     * The title bar's back arrow closes the hosting activity.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }
}
