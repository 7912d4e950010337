/*
 * Drives the school home screen: a HomePresenter fetches a header summary and per-department
 * employment figures, which arrive separately through updateUI and barChartData and are merged
 * into one HomeAdapter. Each of these callbacks caches its own data and re-applies the other's
 * cached copy, so the adapter holds both whichever reply comes last. Swipe-to-refresh reruns
 * presenter.start, and any reply or failure stops the spinner. Adapter callbacks open the college,
 * feedback, company and approval screens with a shared slide animation.
 */
package com.fentebex.employment.module.school.schFragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.HomeAdapter;
import com.fentebex.employment.contract.HomeContract;
import com.fentebex.employment.model.school.SchHomeData;
import com.fentebex.employment.model.school.SchHomeDepartmentEmpPro;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.school.schActivity.CompanyInfoActivity;
import com.fentebex.employment.module.school.schActivity.DepartmentProporActivity;
import com.fentebex.employment.module.school.schActivity.EmployFeekbackSelect;
import com.fentebex.employment.module.school.schActivity.SchApprovalActivity;
import com.fentebex.employment.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class SchHomeFragment extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener
        , View.OnClickListener, HomeContract.IView, HomeAdapter.OnclickListenerHomeAdapter {
    /**
     * Latest header reply, kept so barChartData can re-apply it to the adapter.
     */
    SchHomeData mData;
    @BindView(R.id.rf_home)
    SwipeRefreshLayout mRf;
    @BindView(R.id.rv_home)
    RecyclerView rv_home;
    private HomePresenter presenter;
    private View mView;
    private boolean mIsRefresh = false;
    /**
     * Latest department list, null until the first barChartData; updateUI re-applies it only when
     * present.
     */
    private List<SchHomeDepartmentEmpPro.DataBean> mDataList;

    public SchHomeFragment() {
        // Required empty public constructor
    }

    private HomeAdapter mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragm_sch_home_, container, false);
        // Binding must come before initData, which uses rv_home and mRf.
        ButterKnife.bind(this, mView);
        initView();
        initData();
        return mView;
    }

    private void initView() {


    }

    /**
     * 初始化数据
     */
    private void initData() {

        presenter = new HomePresenter(this, getActivity());
        presenter.start();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_home.setLayoutManager(manager);
        mAdapter = new HomeAdapter(getActivity(),rv_home);
        mAdapter.setOnclickListener(this);
        rv_home.setAdapter(mAdapter);
        mRf.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.start();
                // Only updateUI checks this flag, so the refresh toast appears when the header
                // reply arrives, not the chart reply.
                mIsRefresh = true;
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

    }

    @Override
    public void updateUI(SchHomeData mData) {

        // Publishes the school name through the static BaseApplication.schoolName before the
        // adapter is updated.
        BaseApplication.schoolName = mData.data.school_info.school_name;
        this.mData = mData;
        mAdapter.setHeadData(mData);
        // Re-applies a department list that arrived earlier, so a header reply coming second does
        // not leave the chart empty.
        if (mDataList != null) {
            mAdapter.setmDataList(mDataList);
        }
        mAdapter.notifyDataSetChanged();
        mRf.setRefreshing(false);
        if(mIsRefresh)
        {
            Toast.makeText(getActivity(), "刷新成功", Toast.LENGTH_SHORT).show();
            mIsRefresh = false;
        }
    }

    @Override
    public void barChartData(SchHomeDepartmentEmpPro pro) {
        mDataList = pro.data;
        mAdapter.setmDataList(pro.data);
        // Re-applies the cached header so a chart reply arriving second keeps it.
        if (mData != null) {
            mAdapter.setHeadData(mData);
        }
        mAdapter.notifyDataSetChanged();
        mRf.setRefreshing(false);

    }

    @Override
    public void UrlRequestFail() {
        // Only stops the spinner; the adapter keeps whatever data it already had.
        mRf.setRefreshing(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's requests when the fragment itself is destroyed, not when only
        // its view is.
        presenter.unsubscribe();
    }

    private long lastClickTime = 0;
    private int MIN_CLICK_DELAY_TIME = 500;

    /**
     * Returns true when at least MIN_CLICK_DELAY_TIME (500 ms) has passed since the previous call,
     * and records the time on every call: calls at 1000 and 1300 ms give false for the second,
     * since 300 is below 500, and a third at 1900 ms gives true.
     */
    public boolean isFastClick(){
        long time = System.currentTimeMillis();
        boolean flag = time - lastClickTime >= MIN_CLICK_DELAY_TIME;
        lastClickTime = time;
        return flag;
    }



    @Override
    public void forwardClickListener(int id, String collegeName) {

        Intent intent_pron = new Intent(getActivity(), DepartmentProporActivity.class);
        intent_pron.putExtra("college_id", id);
        intent_pron.putExtra("college_name", collegeName);
        startActivity(intent_pron);
        // Applied right after startActivity so the new screen uses the slide-in and slide-out
        // animations.
        getActivity().overridePendingTransition(R.anim.act_to_act_in, R.anim.act_to_act_out);

    }

    @Override
    public void feedBackClickListener() {
        List<Integer> typeId = new ArrayList<>();

        Intent feedIntent = new Intent(getActivity(), EmployFeekbackSelect.class);

        startActivity(feedIntent);
        getActivity().overridePendingTransition(R.anim.act_to_act_in, R.anim.act_to_act_out);
    }

    @Override
    public void companyInfoClickListener() {
        startActivity(new Intent(getActivity(), CompanyInfoActivity.class));
        getActivity().overridePendingTransition(R.anim.act_to_act_in, R.anim.act_to_act_out);
    }

    @Override
    public void schoolRecruitmentListener() {
        startActivity(new Intent(getActivity(), SchApprovalActivity.class));
        getActivity().overridePendingTransition(R.anim.act_to_act_in, R.anim.act_to_act_out);
    }

    @Override
    public void schComCooperation() {
        Toast.makeText(getActivity(),"开发中，敬请期待...",Toast.LENGTH_SHORT).show();
    }
}
