/*
 * Shows and edits a company's basic profile. On view creation it reads the cached user JSON,
 * fetches the stored profile for that company id and fills the text views. The user then changes
 * each field through text popups, bottom-sheet lists or a city picker, and all fields are posted
 * back together. The TextViews are the only copy of the edited values: every editor writes into a
 * view and the save step reads the same views back. Alongside this, a fine-location permission
 * request and a Baidu LocationClient fill locatedCity, which is pushed into the CityPicker
 * singleton as its located entry. onCreateView must bind the views and set up the cache, parser
 * and wait-dialog builder before initData and initView use them.
 */
package com.fentebex.employment.module.company.fragment;

import android.Manifest;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.common.StringListAdapter;
import com.fentebex.employment.model.company.CompanyBaseMsgResult;
import com.fentebex.employment.model.company.CompanyInfo;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.github.kayvannj.permission_utils.Func;
import com.github.kayvannj.permission_utils.PermissionUtil;
import com.google.gson.Gson;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.HotCity;
import com.zaaach.citypicker.model.LocateState;
import com.zaaach.citypicker.model.LocatedCity;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明：公司基本信息
 */
public class CompanyMsgFragment extends BaseVfourFragment {
    /**
     * Views injected by ButterKnife.bind in onCreateView; they stay null until that call, so click
     * handlers and network callbacks depend on it having run.
     */
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_nature)
    TextView tvNature;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_introduce_up)
    TextView tvIntroduceUp;
    @BindView(R.id.tv_introduce_down)
    TextView tvIntroduceDown;
    @BindView(R.id.iv_right_introduce_down)
    ImageView ivRightDown;
    @BindView(R.id.iv_right__introduce_up)
    ImageView ivRightUp;

    /**
     * Editor dialogs are created on the first click and reused afterwards, so each keeps the
     * listener and initial value it was built with.
     */
    private PopupDialog setCompanyDialog = null;
    private PopupDialog setIndustryDialog = null;
    private PopupDialog setIntroduceDialog = null;
    private BottomSheetDialog setNatureDialog = null;
    private BottomSheetDialog setCompanySizeDialog = null;
    private BottomSheetDialog setMoneyDialog = null;
    /**
     * Save confirmation dialog and its builder, both created once on the first tap of save.
     */
    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;


    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_msg, container, false);
        ButterKnife.bind(this, view);
        titleTvTitle.setText("企业信息");
        // The cache, parser and user-data string must be set before initData, which parses
        // strUserData to get the company id.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // Builder for the blocking wait dialog; cancelable(false) stops the user dismissing it
        // while a request is in flight, and both initData and toSaveData show it through
        // watingDialog.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // initData starts the fetch first; initView then builds the option lists and starts
        // location, so the lists exist before any bottom sheet can be opened.
        initData();
        initView();
        return view;
    }

    private void initData() {
        // With no cached user data no request is made, so llContent is never switched to VISIBLE
        // here and the fields keep their layout contents.
        if (!ExampleUtil.isEmpty(strUserData)) {
            CompanyInfo info = gson.fromJson(strUserData, CompanyInfo.class);
            // The company id comes from the cached login JSON parsed as CompanyInfo.
            int company_id = info.getId();

            // Creates the wait dialog on first use and otherwise re-shows it only if hidden, so
            // repeated calls reuse one dialog instead of stacking new ones.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            // The request runs on the io scheduler and its result arrives on the main thread, so
            // both consumers may touch views directly; the Disposable goes into the inherited
            // disposable field.
            disposable = Network.getCompanyApi()
                    .getCompanyBaseMsg(company_id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyBaseMsgResult>() {
                        @Override
                        public void accept(@NonNull CompanyBaseMsgResult companyBaseMsgResult) throws Exception {
                            // The dialog is closed before any result handling, so it disappears on
                            // success and on a server-side error code alike.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 means success: the content area is revealed and filled. Any
                            // other code only toasts the server message, if there is one, and
                            // leaves the content area as it was.
                            if (companyBaseMsgResult.code == 0) {
                                llContent.setVisibility(View.VISIBLE);
                                handlerData(companyBaseMsgResult.data);
                            } else if (companyBaseMsgResult.msg != null) {
                                Toast.makeText(getActivity(), companyBaseMsgResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // Network or parsing failures land here; the dialog is closed and a
                            // generic connection-error toast is shown.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    /**
     * Fixed option lists for the nature, size and capital sheets, filled in initView. Each adapter
     * is built over its list the first time its sheet opens.
     */
    private List<String> companyNatureList;
    private List<String> companySizeList;
    private List<String> companyMoneyList;
    private StringListAdapter companyNatureAdapter;
    private StringListAdapter companySizeAdapter;
    private StringListAdapter companyMoneyAdapter;
    /**
     * Style resources for the city picker: theme is applied to the host activity in initView, and
     * anim is passed to CityPicker when it opens.
     */
    private int theme;
    private int anim;
    /**
     * Shortcut cities handed to the picker on every open.
     */
    private List<HotCity> hotCities;

    private void initView() {
        // The order here is the order shown in the nature sheet; the chosen string itself, not its
        // index, is what is written to tvNature and later saved.
        companyNatureList = new ArrayList<>();
        companyNatureList.add("外资(欧美)");
        companyNatureList.add("外资(非欧美)");
        companyNatureList.add("合资");
        companyNatureList.add("国企");
        companyNatureList.add("民营公司");
        companyNatureList.add("私有企业");
        companyNatureList.add("外企代表处");
        companyNatureList.add("政府机关");
        companyNatureList.add("事业单位");
        companyNatureList.add("非盈利组织");
        companyNatureList.add("上市公司");
        companyNatureList.add("创业公司");

        companySizeList = new ArrayList<>();
        companySizeList.add("少于50人");
        companySizeList.add("50-150人");
        companySizeList.add("150-500人");
        companySizeList.add("500-1000人");
        companySizeList.add("1000-5000人");
        companySizeList.add("5000-10000人");

        companyMoneyList = new ArrayList<>();
        companyMoneyList.add("0～500万");
        companyMoneyList.add("500～2000万");
        companyMoneyList.add("2000～5000万");
        companyMoneyList.add("5000万以上");

        theme = R.style.CustomTheme;
        anim = R.style.CustomAnim;
        // The theme is set on the whole host activity, not just this fragment.
        getActivity().setTheme(theme);

        hotCities = new ArrayList<>();
        // Each HotCity is given a name, a province and a city code string.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        //请求Gps权限, 并获取当前城市
        mGpsPermissionRequest = PermissionUtil.with(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .onAllGranted(new Func() {
                    @Override
                    protected void call() {
                        // Granted: start a location fix right away, so the picker can receive a
                        // located city.
                        doOnPermissionGranted(REQUEST_CODE_GPS);
                    }
                })
                .onAnyDenied(new Func() {
                    @Override
                    protected void call() {
                        // Denied: the picker is told that locating failed, with an empty city.
                        doOnPermissionDenied("Gps");
                    }
                })
                .ask(REQUEST_CODE_GPS);



        //百度地图获取定位城市
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // 注册定位监听
        mLocationClient.registerLocationListener(mListener);
        // getLocation runs here whether or not the permission prompt has been answered. If
        // permission is granted later, doOnPermissionGranted calls it again, and getLocation
        // restarts a client that is already running.
        getLocation();
    }

    private void handlerData(CompanyBaseMsgResult.CompanyInfo info) {
        // A null data block leaves every view untouched.
        if (info == null) return;
        // Server fields map one to one onto views: operation feeds industry, people_number feeds
        // size, registered_capital feeds money and address feeds city. The introduction goes into
        // both introduction views.
        tvCompany.setText(info.getEnterprise_name());
        tvNature.setText(info.getEnterprise_nature());
        tvIndustry.setText(info.getOperation());
        tvCompanySize.setText(info.getPeople_number());
        tvMoney.setText(info.getRegistered_capital());
        tvCity.setText(info.getAddress());
        tvIntroduceDown.setText(info.getEnterprise_introduce());
        tvIntroduceUp.setText(info.getEnterprise_introduce());
    }



    /**
     * Request code shared by both permission requests and by the switch in doOnPermissionGranted;
     * onRequestPermissionsResult forwards results to mGpsPermissionRequest.
     */
    private static final int REQUEST_CODE_GPS = 1;

    /**
     * Holds the most recent permission request; onLocate replaces it, so only the latest request
     * receives forwarded results.
     */
    private PermissionUtil.PermissionRequestObject mGpsPermissionRequest;
    /**
     * Text used when the picker returns no city: the city name after a fix, or the failure text
     * otherwise.
     */
    private String locationCity;
    /**
     * Stays null until a fix yields a city, and keeps the last good fix after later failures,
     * because the failure branches never reset it.
     */
    private LocatedCity locatedCity;
    /**
     * Created in initView, and again in getLocation if it is null; the listener is registered on
     * it in initView.
     */
    public LocationClient mLocationClient = null;

    // 处理百度地图定位结果
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result or a server error sets the failure text and returns without notifying
            // the picker.
            if (location == null || location.getLocType() == BDLocation.TypeServerError) {
                locationCity = "定位失败";
                return;
            }

            // A fix without a city name also counts as a failure. With a name, locatedCity is
            // built from city, province and city code and pushed to the picker.
            if (location.getCity() != null) {
                //定位成功回调信息，设置相关消息
                locationCity = location.getCity();
                locatedCity = new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode());
                cityPickerLocateComplete();
            } else {
                locationCity = "定位失败";
            }
        }
    };

    /**
     * Only REQUEST_CODE_GPS is handled; any other code does nothing.
     */
    private void doOnPermissionGranted(int permission_code) {
        switch (permission_code) {
            case REQUEST_CODE_GPS:
                getLocation();
                break;
        }
    }

    /**
     * permissionName is not read: whatever was denied, the picker is sent an empty LocatedCity
     * with the FAILURE state.
     */
    private void doOnPermissionDenied(String permissionName) {
        //没有Gps权限
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .locateComplete(new LocatedCity("", "", ""), LocateState.FAILURE);
    }

    /**
     * 定位当前城市
     */
    private void getLocation() {
        // Creates the client if it is missing, then applies the cached option object on every
        // call.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }

        mLocationClient.setLocOption(getDefaultLocationClientOption());
        if (mLocationClient != null) {
            // A running client is restarted so that a new request produces a fresh fix; otherwise
            // it is started.
            if (mLocationClient.isStarted()) {
                mLocationClient.restart();
            } else {
                mLocationClient.start();
            }
        }

    }

    /**
     * Pushes the current located city to the CityPicker singleton, or a FAILURE state when no city
     * is known yet.
     */
    private void cityPickerLocateComplete() {
        // Any exception is swallowed; for example, when the fragment is detached, getActivity
        // returns null and getSupportFragmentManager would throw. A late location callback
        // therefore cannot crash the screen.
        try {
            if (CityPicker.getInstance() != null) {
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
        }catch (Exception e){
            // ignored
        }
    }

    private LocationClientOption DIYoption;
    /**
     * Option object built once by getDefaultLocationClientOption and reused for every start and
     * restart.
     */
    private LocationClientOption mOption;

    /**
     * 默认的定位参数包括：
     * <p>
     * <ul>
     * <li>定位模式：Hight_Accuracy：高精度</li>
     * <li>返回坐标类型：bd09ll</li>
     * <li>是否返回地址信息：true</li>
     * <li>定位时间间隔：0ms，即仅定位一次</li>
     * <li>是否返回位置语义化信息：true</li>
     * <li>是否打开GPS：true</li>
     * </ul>
     *
     * @return 默认的定位参数
     */
    private LocationClientOption getDefaultLocationClientOption() {
        // Built only on the first call; later calls return the same instance, so settings here are
        // fixed for the life of this fragment.
        if (mOption == null) {

            mOption = new LocationClientOption();
            // 可选，设置定位模式
            // LocationMode.Hight_Accuracy：高精度；
            // LocationMode. Battery_Saving：低功耗；
            // LocationMode. Device_Sensors：仅使用设备；
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

            // 可选，设置返回经纬度坐标类型
            // gcj02：国测局坐标；
            // bd09ll：百度经纬度坐标；
            // bd09：百度墨卡托坐标；
            mOption.setCoorType("bd09ll");

            // 可选，设置发起定位请求的间隔，int类型，单位ms
            // 如果设置为0，则代表单次定位，即仅定位一次
            mOption.setScanSpan(0);

            // 可选，设置是否需要地址信息
            mOption.setIsNeedAddress(true);

            // 可选，设置是否需要地址描述
            mOption.setIsNeedLocationDescribe(true);

            // 可选，设置是否需要设备方向结果
            mOption.setNeedDeviceDirect(false);

            // 可选，是否需要位置语义化结果
            // 可以在BDLocation.getLocationDescribe里得到
            mOption.setIsNeedLocationDescribe(true);

            // 可选，是否需要周边POI信息
            // 可以在BDLocation.getPoiList里得到
            mOption.setIsNeedLocationPoiList(true);

            // 可选，设置是否使用gps
            mOption.setOpenGps(true);

            // 可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果
            mOption.setLocationNotify(false);

            // 可选，定位SDK内部是一个service，并放到了独立进程。
            // 设置是否在stop的时候杀死这个进程
            mOption.setIgnoreKillProcess(true);

            // 可选，设置是否忽略缓存异常
            mOption.SetIgnoreCacheException(false);

            // 可选，设置是否需要海拔信息
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    @OnClick(R.id.tv_city)
    void toGetAddress() {
        // Each tap configures the shared CityPicker singleton with this fragment's manager,
        // animation style, located city and hot cities before showing it; locatedCity may still be
        // null if no fix has arrived.
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(anim)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // A null City falls back to locationCity, which holds either the last
                        // fix's city name or the failure text once a result has come in.
                        tvCity.setText(data == null ? locationCity : data.getName());
                    }

                    @Override
                    public void onLocate() {
                        // Tapping the picker's locate entry asks for permission again. On grant,
                        // getLocation refreshes the fix, and the listener then calls
                        // cityPickerLocateComplete.
                        mGpsPermissionRequest = PermissionUtil.with(CompanyMsgFragment.this)
                                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                                .onAllGranted(new Func() {
                                    @Override
                                    protected void call() {
                                        doOnPermissionGranted(REQUEST_CODE_GPS);
                                    }
                                })
                                .onAnyDenied(new Func() {
                                    @Override
                                    protected void call() {
                                        doOnPermissionDenied("Gps");
                                    }
                                })
                                .ask(REQUEST_CODE_GPS);
                    }
                })
                .show();
    }

    @OnClick(R.id.tv_company)
    void toSetCompany() {
        // The current text is read on every tap but is only used when the dialog is first built;
        // later taps reuse the existing dialog.
        String company = tvCompany.getText().toString().trim();
        if (setCompanyDialog == null) {
            // PopupDialog is given the activity, an int argument (15 here, 16 for industry, 17 for
            // introduction), the initial text and a callback that writes the entered value back.
            setCompanyDialog = new PopupDialog(getActivity(), 15, company, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvCompany.setText(data);
                }
            });
        }
        setCompanyDialog.show();
    }


    @OnClick(R.id.tv_industry)
    void toSetIndustry() {
        // Same pattern as the company editor: the initial text is taken only when the dialog is
        // first built.
        String industry = tvIndustry.getText().toString().trim();
        if (setIndustryDialog == null) {
            setIndustryDialog = new PopupDialog(getActivity(), 16, industry, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvIndustry.setText(data);
                }
            });
        }
        setIndustryDialog.show();
    }

    @OnClick(R.id.tv_introduce_down)
    void toSetIntroduce() {
        String introduce = tvIntroduceDown.getText().toString().trim();
        if (setIntroduceDialog == null) {
            setIntroduceDialog = new PopupDialog(getActivity(), 17, introduce, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    // Both introduction views are updated, so whichever one is visible shows the
                    // new text.
                    tvIntroduceDown.setText(data);
                    tvIntroduceUp.setText(data);
                }
            });
        }
        setIntroduceDialog.show();
    }

    @OnClick(R.id.tv_introduce_up)
    void toSetIntroduce1() {
        // Tapping either introduction view opens the same editor.
        toSetIntroduce();
    }

    @OnClick(R.id.iv_right_introduce_down)
    void toDown() {
        ivRightDown.setVisibility(View.GONE);
        tvIntroduceDown.setVisibility(View.GONE);
        ivRightUp.setVisibility(View.VISIBLE);
        tvIntroduceUp.setVisibility(View.VISIBLE);
    }
    @OnClick(R.id.iv_right__introduce_up)
    void toUp() {
        ivRightUp.setVisibility(View.GONE);
        tvIntroduceUp.setVisibility(View.GONE);
        ivRightDown.setVisibility(View.VISIBLE);
        tvIntroduceDown.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.tv_nature)
    void setCompanyNature() {
        // The sheet, its RecyclerView and its adapter are built once and reused; a tap writes the
        // selected string to tvNature and closes the sheet.
        if (setNatureDialog == null) {
            setNatureDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            companyNatureAdapter = new StringListAdapter(getActivity(), companyNatureList);
            companyNatureAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // The text is taken from the adapter's data list by position; for example,
                    // position 3 writes the fourth entry, the state-owned option.
                    tvNature.setText(companyNatureAdapter.getDatas().get(position));
                    setNatureDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning true consumes long presses, so they do nothing.
                    return true;
                }
            });
            recyclerView.setAdapter(companyNatureAdapter);
            setNatureDialog.setContentView(sheetView);
        }
        setNatureDialog.show();
    }

    @OnClick(R.id.tv_company_size)
    void setCompanySize() {
        // Same one-time construction as the nature sheet, over companySizeList, writing into
        // tvCompanySize.
        if (setCompanySizeDialog == null) {
            setCompanySizeDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            companySizeAdapter = new StringListAdapter(getActivity(), companySizeList);
            companySizeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvCompanySize.setText(companySizeAdapter.getDatas().get(position));
                    setCompanySizeDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(companySizeAdapter);
            setCompanySizeDialog.setContentView(sheetView);
        }
        setCompanySizeDialog.show();
    }

    @OnClick(R.id.tv_money)
    void setMoney() {
        // Same one-time construction again, over companyMoneyList, writing into tvMoney.
        if (setMoneyDialog == null) {
            setMoneyDialog = new BottomSheetDialog(getActivity());
            View sheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) sheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            companyMoneyAdapter = new StringListAdapter(getActivity(), companyMoneyList);
            companyMoneyAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    tvMoney.setText(companyMoneyAdapter.getDatas().get(position));
                    setMoneyDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    return true;
                }
            });
            recyclerView.setAdapter(companyMoneyAdapter);
            setMoneyDialog.setContentView(sheetView);
        }
        setMoneyDialog.show();
    }

    @OnClick(R.id.title_tv_save)
    void popSaveDialog() {
        // The dialog is built once. Its onAny handler saves on the positive button and only
        // dismisses on the negative one.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存修改信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("保存");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Positive runs validation and the request, then dismisses; the dismiss
                    // happens even when validation stops toSaveData early.
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    private void toSaveData() {
        // Every value is read back from the views and trimmed; the introduction comes from the
        // down view, since both views hold the same text.
        String company = tvCompany.getText().toString().trim();
        String nature = tvNature.getText().toString().trim();
        String industry = tvIndustry.getText().toString().trim();
        String company_size = tvCompanySize.getText().toString().trim();
        String money = tvMoney.getText().toString().trim();
        String city = tvCity.getText().toString().trim();
        String introduce = tvIntroduceDown.getText().toString().trim();

        // Checks run in screen order and stop at the first field ExampleUtil.isEmpty rejects, with
        // a matching toast, so one message appears per tap. For example, if both nature and city
        // are empty, only nature is reported.
        if (ExampleUtil.isEmpty(company)) {
            Toast.makeText(getActivity(), "请填写企业名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(nature)) {
            Toast.makeText(getActivity(), "请选择企业性质", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(industry)) {
            Toast.makeText(getActivity(), "请填写企业行业", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(company_size)) {
            Toast.makeText(getActivity(), "请选择企业规模", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(money)) {
            Toast.makeText(getActivity(), "请选择企业资金", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(city)) {
            Toast.makeText(getActivity(), "请选择企业地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(introduce)) {
            Toast.makeText(getActivity(), "请填写企业简介", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without cached user data there is no company id, so nothing is sent.
        if (!ExampleUtil.isEmpty(strUserData)) {
            CompanyInfo info = gson.fromJson(strUserData, CompanyInfo.class);
            int company_id = info.getId();

            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            // Sends the company id and the seven values in this fixed order, which must match the
            // parameter order of getCompanySaveCompanyMsg.
            disposable = Network.getCompanyApi()
                    .getCompanySaveCompanyMsg(company_id,company,nature,industry,company_size,money,city,introduce)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult commonResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }

                            // Success closes the host activity. The server message, when present,
                            // is toasted whether or not the save succeeded.
                            if (commonResult.code == 0) {
                                getActivity().finish();
                            }
                            if (commonResult.msg != null) {
                                Toast.makeText(getActivity(), commonResult.msg, Toast.LENGTH_SHORT).show();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A failed request only closes the wait dialog.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });

        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Results go first to the latest permission request object, so that its onAllGranted or
        // onAnyDenied callback can run, and then to the superclass.
        if (mGpsPermissionRequest != null) {
            mGpsPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.title_img_back)
    void finishActivity() {
        // The title-bar back button closes the host activity without saving.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is unregistered when the view is destroyed, so location results stop
        // reaching this fragment.
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
    }
}
