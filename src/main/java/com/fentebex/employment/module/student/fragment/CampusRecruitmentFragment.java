/*
 * Shows the campus recruitment list for the student's school, with pull-to-refresh and paged
 * load-more, and a title-bar city label filled from a single location fix that also feeds a city
 * picker. onCreateView reads the cached user JSON, prepares the progress dialog builder and seeds
 * the list with a header placeholder. It then runs initView (hot cities, permission request,
 * location start), setupRecyclerView and initData in that order. initData fetches one page by
 * school id, and refreshCard or loadMoreCard merge it into dataList, which the adapter shares. The
 * location listener sets tvCity, locationCity and locatedCity, which the picker opened by
 * toGetAddress reads.
 */
package com.fentebex.employment.module.student.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.StudentRecruitmentWithHeadAdapter;
import com.fentebex.employment.model.student.StudentRecruitmentListResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.student.activity.StudentRecruitmentInfoActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class CampusRecruitmentFragment extends Fragment implements MultiItemTypeAdapter.OnItemClickListener {

    /**
     * True until the first response or error closes the progress dialog, so only the first
     * initData call shows the dialog.
     */
    private boolean firstTime = true;
    /**
     * Next page to request, starting at 1. It only advances after a non-empty successful page, and
     * pull-to-refresh resets it to 1. Example: the first load requests page 1, refreshCard runs
     * and page becomes 2; load-more then requests page 2, appends it, and page becomes 3.
     */
    private int page = 1;
    /**
     * Page size sent with every list request.
     */
    private static final int rows = 20;

    /**
     * Cache key of the logged-in student's data, stored as JSON and read once in onCreateView.
     */
    private static final String USERDATA = "user_data";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Backing list shared with the adapter. Index 0 always holds null as the header slot, so the
     * recruitment at response index i sits at adapter position i+1.
     */
    List<StudentRecruitmentListResult.Recruitment> dataList;
    private StudentRecruitmentWithHeadAdapter adapter;

    public ACache mCache;
    /**
     * Holds only the latest list request; each initData call overwrites it, and unsubscribe
     * disposes that one.
     */
    public Disposable disposable;
    public Gson gson;
    /**
     * Cached user JSON; when it is empty, initData makes no request.
     */
    private String strUserData;
    /**
     * Shown by the first initData call and closed by its first result; the builder makes it
     * non-cancelable with an indeterminate progress.
     */
    private MaterialDialog watingDialog;
    private MaterialDialog.Builder build;

    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.activity_title_v_view)
    View titleVView;

    private int theme;//主题样式
    /**
     * Last successful location fix passed to the city picker; null until the listener receives a
     * city name.
     */
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    private int anim;

    private static final int REQUEST_CODE_GPS = 1;
    /**
     * Request whose callbacks onRequestPermissionsResult dispatches to; onLocate replaces it each
     * time it asks again.
     */
    private PermissionUtil.PermissionRequestObject mGpsPermissionRequest;
    public LocationClient mLocationClient = null;
    private LocationClientOption mOption, DIYoption;
    /**
     * Text put back into tvCity when the picker returns no city: either the located city name or
     * the failure text.
     */
    private String locationCity;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_campusrecruitment, container, false);
        ButterKnife.bind(this, view);
        mCache = ACache.get(getActivity());
        gson = new Gson();

        build = new MaterialDialog.Builder(getActivity()).content("请稍后...").widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(false).progressIndeterminateStyle(false);

        strUserData = mCache.getAsString(USERDATA);

        titleVView.setVisibility(View.GONE);

        tvTitle.setText("校园招聘");
        dataList = new ArrayList<>();
        // Header placeholder added before the adapter is built, so position 0 is the header even
        // before any data arrives.
        dataList.add(null);

        // Must follow ButterKnife.bind, because getLocation inside initView writes to the bound
        // tvCity.
        initView();

        setupRecyclerView();
        // Runs after setupRecyclerView, so the adapter and refreshLayout exist when results are
        // delivered.
        initData();
        return view;
    }

    private void initView() {
        theme = R.style.CustomTheme;
        anim = R.style.CustomAnim;

        // Applies the custom theme to the host activity before any city picker is opened from it.
        getActivity().setTheme(theme);

        // Cities offered at the top of the picker; each entry takes a name, a province and a code
        // string.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // 请求Gps权限
        mGpsPermissionRequest = PermissionUtil.with(this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        doOnPermissionGranted(REQUEST_CODE_GPS);
                    }
                }).onAnyDenied(new Func() {
                    @Override
                    protected void call() {
                        doOnPermissionDenied("Gps");
                    }
                }).ask(REQUEST_CODE_GPS);

        mLocationClient = new LocationClient(getActivity().getApplicationContext());     //声明LocationClient类
        mLocationClient.registerLocationListener(mListener);    //注册监听函数
        // Starts a fix immediately without waiting for the permission result. If the permission is
        // granted later, doOnPermissionGranted calls getLocation again, which restarts the running
        // client.
        getLocation();
    }

    private void initData(){
        // With no cached user data nothing is requested, and the list keeps only the header
        // placeholder.
        if(!ExampleUtil.isEmpty(strUserData)){
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int schoolId = userData.school_id;

            // Only the first request shows the dialog; refresh and load-more rely on the refresh
            // layout's own indicators.
            if(firstTime){
                watingDialog = build.show();
            }
            disposable = Network.getNetworkApi().getStudentRecruitmentList(schoolId, page, rows).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentRecruitmentListResult>() {
                        @Override
                        public void accept(@NonNull StudentRecruitmentListResult result) throws Exception {
                            // The first delivery, success or error, closes the dialog and clears
                            // firstTime, so later calls skip the dialog.
                            if(firstTime){
                                if(watingDialog != null) {
                                    watingDialog.cancel();
                                    firstTime = false;
                                }
                            }

                            // Both indicators are ended because the same callback serves refresh
                            // and load-more, whichever gesture started the request.
                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            if(result.code == 0){
                                // An empty page leaves dataList and page unchanged, so the next
                                // load-more asks for the same page again.
                                if(result.data.list.size() > 0){
                                    // page <= 1 means an initial load or a pull-to-refresh, so the
                                    // list is replaced; any later page is appended.
                                    if(page <= 1){
                                        refreshCard(result.data.list);
                                    } else {
                                        loadMoreCard(result.data.list);
                                    }
                                    page++;
                                }
                            } else {
                                // A non-zero code shows the server's message and leaves page
                                // unchanged.
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if(firstTime){
                                if(watingDialog != null) {
                                    watingDialog.cancel();
                                    firstTime = false;
                                }
                            }

                            refreshLayout.finishRefreshing();
                            refreshLayout.finishLoadmore();
                            // Only first-page failures reach the user; load-more failures are just
                            // logged.
                            if(page <= 1) {
                                Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    private void setupRecyclerView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        // The adapter receives the same list instance, so refreshCard and loadMoreCard only mutate
        // it and call notifyDataSetChanged.
        adapter = new StudentRecruitmentWithHeadAdapter(getActivity(), dataList);
        adapter.setOnItemClickListener(this);
        recyclerview.setAdapter(adapter);

        ProgressLayout headerView =new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        refreshLayout.setTargetView(recyclerview);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Reset before fetching so the response is routed to refreshCard.
                page = 1;
                initData();
            }
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the current page, which already points one past the last page loaded.
                initData();
            }
        });
    }

    /**
     * Replaces the contents but re-adds the null header first; clearing alone would drop the
     * header and shift every click position. Example: [null, a, b] refreshed with [c, d] becomes
     * [null, c, d].
     */
    void refreshCard(List<StudentRecruitmentListResult.Recruitment> dataList) {
        this.dataList.clear();
        this.dataList.add(null);
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Appends after the existing rows and leaves the header in place. Example: [null, a, b] plus
     * [c] becomes [null, a, b, c].
     */
    void loadMoreCard(List<StudentRecruitmentListResult.Recruitment> dataList) {
        this.dataList.addAll(dataList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Only the GPS request code is handled; any other code does nothing.
     */
    private void doOnPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_GPS:
                getLocation();
                break;
        }
    }

    /**
     * Tells the city picker that locating failed, passing a blank located city with the FAILURE
     * state.
     */
    private void doOnPermissionDenied(String permissionName) {
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .locateComplete(new LocatedCity("", "", ""), LocateState.FAILURE);
    }

    /**
     * 定义声明BDLocationListener类对象，该对象为监听回调函数
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server-error type counts as failure. locatedCity is left
            // untouched, so the picker keeps any earlier fix.
            if (null == location || location.getLocType() == BDLocation.TypeServerError) {
                tvCity.setText("定位失败");
                locationCity = "定位失败";
                return;
            }

            // A fix without a city name is also treated as failure and is not forwarded to the
            // picker.
            if(location.getCity() != null) {
                tvCity.setText(location.getCity());
                locationCity = location.getCity();
                locatedCity = new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode());
                // Passes the new fix to the picker right away, so an open picker updates its
                // located entry.
                cityPickerLocateComplete();
            } else {
                tvCity.setText("定位失败");
                locationCity = "定位失败";
            }
        }
    };

    /**
     * Shows the locating text and requests one fix with the cached options; an already-started
     * client is restarted so a new fix is taken.
     */
    private void getLocation(){
        tvCity.setText("定位中...");
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }

        mLocationClient.setLocOption(getDefaultLocationClientOption());

        if (null != mLocationClient) {
            if (mLocationClient.isStarted()) {
                mLocationClient.restart();
            } else {
                mLocationClient.start();
            }
        }
    }

    //定位完成后回调此方法
    private void cityPickerLocateComplete(){
        // Any exception raised while updating the picker is ignored, so the location callback
        // still returns normally.
        try {
            if(CityPicker.getInstance() != null) {
                // With no stored fix, the picker is sent a blank city in the FAILURE state
                // instead.
                if (locatedCity != null) {
                    CityPicker.getInstance()
                            .setFragmentManager(getActivity().getSupportFragmentManager())
                            .locateComplete(locatedCity, LocateState.SUCCESS);
                } else {
                    CityPicker.getInstance()
                            .setFragmentManager(getActivity().getSupportFragmentManager())
                            .locateComplete(new LocatedCity("", "", ""), LocateState.FAILURE);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the options once and caches them in mOption; later calls return the same object, so a
     * change to it applies to every later getLocation.
     */
    private LocationClientOption getDefaultLocationClientOption(){
        if(mOption == null){
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//高精度定位模式
            mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            int span = 0;
            mOption.setScanSpan(span);//设置发起定位请求的间隔，0即仅定位一次
            mOption.setIsNeedAddress(true);//需要地址信息
            mOption.setIsNeedLocationDescribe(true);//需要地址描述
            mOption.setNeedDeviceDirect(false);//不需要设备方向结果
            mOption.setLocationNotify(false);//gps有效时不按照1S1次频率输出GPS结果
            mOption.setIgnoreKillProcess(true);//stop的时候不杀死定位进程
            mOption.setIsNeedLocationDescribe(true);//需要位置语义化结果
            mOption.setIsNeedLocationPoiList(true);//需要POI结果
            mOption.SetIgnoreCacheException(false);
            mOption.setOpenGps(true);//开启Gps定位
            mOption.setIsNeedAltitude(false);//不需要海拔信息

        }
        return mOption;
    }

    @OnClick(R.id.ll_city)
    void toGetAddress(){
        // Opens the picker with the last fix (null before any fix) and the hot cities. A pick only
        // changes the tvCity text; the list request still uses only the school id.
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)//启用动画效果
                .setAnimationStyle(anim)//设置弹窗动画
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)//设置热门城市
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null pick restores the text the location listener last saved.
                        tvCity.setText(data == null ? locationCity : data.getName());
                    }

                    //点击定位组件回调
                    @Override
                    public void onLocate() {
                        // 请求Gps权限
                        mGpsPermissionRequest = PermissionUtil.with(CampusRecruitmentFragment.this).request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .onAllGranted(new Func() {
                                    // Replaces the stored request so onRequestPermissionsResult
                                    // dispatches this one: a grant restarts location, and a denial
                                    // reports FAILURE to the picker.
                                    @Override
                                    protected void call() {
                                        doOnPermissionGranted(REQUEST_CODE_GPS);
                                    }
                                }).onAnyDenied(new Func() {
                                    @Override
                                    protected void call() {
                                        doOnPermissionDenied("Gps");
                                    }
                                }).ask(REQUEST_CODE_GPS);
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent(getActivity(), StudentRecruitmentInfoActivity.class);
        // Position 0 is the header placeholder, so only positions from 1 open the detail screen.
        // Example: position 3 reads the id at dataList index 3, which is the third recruitment.
        if(adapter != null && position >= 1) {
            intent.putExtra("recruitmentId", adapter.getDatas().get(position).id);
            getActivity().startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns true, so long presses are consumed without any action.
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Hands the result to the stored PermissionUtil request so it can run its granted or
        // denied callback.
        if (mGpsPermissionRequest != null) {
            mGpsPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposes the pending list request before its callbacks can touch the destroyed views,
        // then detaches the location listener.
        unsubscribe();
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);    //注销监听函数
        }
    }

    /**
     * Disposes only while still active, so a second call does nothing.
     */
    protected void unsubscribe(){
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
        }
    }
}
