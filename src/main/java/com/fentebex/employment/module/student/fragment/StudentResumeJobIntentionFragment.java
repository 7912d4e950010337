/*
 * Edits the job-intention part of a student's resume: work location, position, expected salary,
 * phone number, job type and start date. newInstance packs the resume's current values into the
 * fragment arguments, and onCreateView reads them back and shows them. It also starts a Baidu
 * location request so the city picker can offer the located city. Each field is edited through its
 * own dialog or picker, built on first use, which writes straight into its TextView, so the views
 * hold the pending edits. Saving reads those views, checks them, and sends them with the student
 * id from the cached user data and the resume id; on success it returns the resume id to the
 * calling activity and finishes it.
 */
package com.fentebex.employment.module.student.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.addapp.pickers.picker.DatePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentResumeCentreResult;
import com.fentebex.employment.model.student.StudentUserData;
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
import com.zaaach.citypicker.model.LocatedCity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The TextViews, not the string fields, are what toSaveData reads, so any new editable field must
 * be written into its view to be saved.
 */
public class StudentResumeJobIntentionFragment extends BaseVfourFragment {

    /**
     * Filled from the arguments in onCreateView and used only to seed the views in initView; later
     * edits never update these fields.
     */
    private String address,position,money,phone,jobType,time;
    /**
     * Stays -1 when newInstance got no resume info; it is sent to the server and put in the result
     * intent unchanged.
     */
    private int resumeId=-1;
    //=====顶部标题控件=====
    @BindView(R.id.title_tv_title)TextView titleTvTitle;
    //=====控件=====
    @BindView(R.id.tv_city)TextView tvCity;//地点
    @BindView(R.id.tv_position)TextView tvPosition;//职位
    @BindView(R.id.tv_money)TextView tvMoney;//期望薪资
    @BindView(R.id.tv_phone)TextView tvPhone;//手机号码
    @BindView(R.id.tv_jobtype)TextView tvJobtype;//工作类型
    @BindView(R.id.tv_time)TextView tvTime;//到岗时间
    //=====dialog======
    private PopupDialog setPositionDialog=null;
    private PopupDialog setMoneyDialog=null;
    private PopupDialog setPhoneDialog=null;
    private BottomSheetDialog setJobTypeDialog=null;

    //=====动画效果=====
    private int theme;
    private int anim;

    //=====定位相关控件======
    private LocatedCity locatedCity;
    private List<HotCity> hotCities;
    /**
     * Shared by both permission requests and by the switch in doOnPermissionGranted, so the three
     * must stay in step.
     */
    private static final int REQUEST_CODE_GPS = 1;//定位
    /**
     * Built from the application context, not the activity; its listener is removed in
     * onDestroyView.
     */
    public LocationClient mLocationClient = null;
    /**
     * Name from the last usable fix, or the failure text; onPick falls back to it when the picker
     * returns no City.
     */
    private String locationCity;
    private LocationClientOption mOption, DIYoption;

    //=====选择时间dialog===
    private DatePicker picker;
    //=====保存dialog=====
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    /**
     * Every argument key is always written, as empty strings and -1 when resumeInfo is null, so
     * onCreateView can read them without checking.
     */
    public static StudentResumeJobIntentionFragment newInstance(StudentResumeCentreResult.ResumeInfo resumeInfo) {
        Bundle bundle = new Bundle();
        String address = "",position = "",money = "",phone = "",jobType = "",time = "";
        int resumeId=-1;
        if(resumeInfo!=null){
            address = resumeInfo.getPosition_work();
            position = resumeInfo.getPosition();
            // The salary is text already; a resume with no intention yet leaves the view empty.
            money = resumeInfo.getSalary();
            phone = resumeInfo.getResume_phone();
            jobType = resumeInfo.getWork_type();
            time = resumeInfo.getCome_date();
            resumeId = resumeInfo.getId();
        }

        bundle.putString("address",address);
        bundle.putString("position",position);
        bundle.putString("money",money);
        bundle.putString("phone",phone);
        bundle.putString("jobType",jobType);
        bundle.putString("time",time);
        bundle.putInt("resumeId",resumeId);

        StudentResumeJobIntentionFragment myFragment = new StudentResumeJobIntentionFragment();
        myFragment.setArguments(bundle);

        return myFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_resume_job_intention, container, false);
        ButterKnife.bind(this, view);

        // getArguments() must be non-null here, so the fragment has to be created through
        // newInstance.
        address= getArguments().getString("address");
        position = getArguments().getString("position");
        money = getArguments().getString("money");
        phone = getArguments().getString("phone");
        jobType= getArguments().getString("jobType");
        time=getArguments().getString("time");
        resumeId=getArguments().getInt("resumeId");

        titleTvTitle.setText("求职意向");

        // mCache, gson, strUserData and build are inherited from the base fragment; strUserData
        // holds the cached user JSON that toSaveData parses for the student id.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // Builder for the indeterminate, non-cancelable wait dialog that is shown while the save
        // request runs.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        initView();
        return view;
    }

    private void initView() {
        tvCity.setText(address);
        tvPosition.setText(position);
        tvMoney.setText(money);
        tvPhone.setText(phone);
        tvJobtype.setText(jobType);
        tvTime.setText(time);

        //设置动画
        theme = R.style.CustomTheme;
        anim = R.style.CustomAnim;
        // The theme is set on the activity before the city picker is used; anim is passed to the
        // picker in toGetAddress.
        getActivity().setTheme(theme);

        //--城市选择开始--

        hotCities = new ArrayList<>();
        // Fixed hot-city list for the top of the picker; each entry is city name, province and
        // city code.
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // Asks for fine location at start-up. A grant goes to getLocation, and a denial tells the
        // picker the location is empty. The request object is kept so onRequestPermissionsResult
        // can pass the result to it.
        mGpsPermissionRequest = PermissionUtil.with(this)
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

        mLocationClient = new LocationClient(getActivity().getApplicationContext());  //声明LocationClient类
        mLocationClient.registerLocationListener(mListener);    //注册监听函数
        // Location also starts right away, not only after the grant, so a grant leads to a second
        // getLocation call, which takes the restart branch.
        getLocation();
    }
    /**
     * Only REQUEST_CODE_GPS leads anywhere; any other code does nothing.
     */
    private void doOnPermissionGranted(int requestCode) {
        switch (requestCode) {
            case REQUEST_CODE_GPS:
                getLocation();
                break;
            default:
                break;
        }
    }

    /**
     * The permission name is not used; every denial sends the picker an empty LocatedCity with
     * 321, the same call cityPickerLocateComplete makes when no city is known.
     */
    private void doOnPermissionDenied(String permission) {
        CityPicker.getInstance().setFragmentManager(getActivity().getSupportFragmentManager()).locateComplete(new LocatedCity("", "", ""), 321);
    }
    //定位
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A fix counts only when it is not a server error and has a city name. Otherwise
            // locationCity gets the failure text, locatedCity keeps its earlier value and the
            // picker is not told.
            if (bdLocation != null && bdLocation.getLocType() != BDLocation.TypeServerError) {
                if (bdLocation.getCity() != null) {
                    locationCity = bdLocation.getCity();
                    // Built from the Baidu city, province and city code, then passed to the picker
                    // at once.
                    locatedCity = new LocatedCity(bdLocation.getCity(), bdLocation.getProvince(), bdLocation.getCityCode());
                    cityPickerLocateComplete();
                } else {
                    locationCity = "定位失败";
                }
            } else {
                locationCity = "定位失败";
            }
        }
    };

    /**
     * Recreates the client if needed and applies the one-shot options. It then starts the client,
     * or restarts it if it is already running; the result comes later in mListener.
     */
    private void getLocation() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }
        mLocationClient.setLocOption(getDefaultLocationClientOption());
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.restart();
            } else {
                mLocationClient.start();
            }
        }
    }

    /**
     * Passes the located city to the shared picker. Any exception, such as from getActivity()
     * returning null once the fragment is detached, is swallowed so a late location callback
     * cannot crash.
     */
    private void cityPickerLocateComplete() {
        try {
            if (CityPicker.getInstance() != null) {
                if (locatedCity != null) {
                    CityPicker.getInstance().setFragmentManager(getActivity().getSupportFragmentManager()).locateComplete(locatedCity, 132);
                } else {
                    CityPicker.getInstance().setFragmentManager(getActivity().getSupportFragmentManager()).locateComplete(new LocatedCity("", "", ""), 321);
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Built once and cached in mOption. A scan span of 0 asks the SDK for a single fix rather than
     * periodic updates, and the address flag is needed for getCity() to be filled, which mListener
     * depends on.
     */
    private LocationClientOption getDefaultLocationClientOption() {
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
            mOption.setCoorType("bd09ll");
            mOption.setScanSpan(0);
            mOption.setIsNeedAddress(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setNeedDeviceDirect(false);
            mOption.setLocationNotify(false);
            mOption.setIgnoreKillProcess(true);
            mOption.setIsNeedLocationDescribe(true);
            mOption.setIsNeedLocationPoiList(true);
            mOption.SetIgnoreCacheException(false);
            mOption.setOpenGps(true);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    //界面回退
    @OnClick(R.id.title_btn_left)
    void finishActivity(){
        getActivity().finish();
    }

    //定位
    @OnClick(R.id.tv_location_city)
    void toGetAddress(){
        // The picker is a shared instance, reconfigured and shown on each tap; locatedCity may
        // still be null if no fix has arrived yet.
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(anim)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City data) {
                        // When the picker hands back no City, the last located name or the failure
                        // text is shown instead.
                        tvCity.setText(data == null ? locationCity : data.getName());
                    }

                    @Override
                    public void onLocate() {
                        // Tapping relocate in the picker runs the permission flow again and
                        // replaces the stored request, so later results go to this newest one.
                        mGpsPermissionRequest = PermissionUtil.with(StudentResumeJobIntentionFragment.this)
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

    private PermissionUtil.PermissionRequestObject mGpsPermissionRequest;
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the result to the stored request, which then runs its onAllGranted or onAnyDenied
        // callback.
        if (mGpsPermissionRequest != null) {
            mGpsPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    //填写职位
    @OnClick(R.id.tv_position)
    void fillPosition() {
        // The current text seeds the dialog only on first use; later taps reuse the dialog built
        // with that first value.
        String dialogEdit = tvPosition.getText().toString().trim();
        if ( setPositionDialog== null) {
            // The int selects the PopupDialog mode; the listener writes the entered value into the
            // view and nothing else.
            setPositionDialog = new PopupDialog(getActivity(), 3, dialogEdit,new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String oneValue) {
                    tvPosition.setText(oneValue);
                }
            });
            setPositionDialog.show();
        } else {
            setPositionDialog.show();
        }
    }

    //设置薪资
    @OnClick(R.id.tv_money)
    void setMoney(){
        // Same pattern as the position dialog; the text is free-form here and turned into a number
        // only on save.
        String dialogEdit = tvMoney.getText().toString().trim();
        if ( setMoneyDialog== null) {
            setMoneyDialog = new PopupDialog(getActivity(), 4, dialogEdit,new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String oneValue) {
                    tvMoney.setText(oneValue);
                }
            });
            setMoneyDialog.show();
        } else {
            setMoneyDialog.show();
        }
    }

    //设置手机号码
    @OnClick(R.id.tv_phone_num)
    void setPhone(){
        // Same pattern again; the phone length is checked only when saving.
        String dialogEdit = tvPhone.getText().toString().trim();
        if ( setPhoneDialog== null) {
            setPhoneDialog = new PopupDialog(getActivity(), 5, dialogEdit,new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String oneValue) {
                    tvPhone.setText(oneValue);
                }
            });
            setPhoneDialog.show();
        } else {
            setPhoneDialog.show();
        }
    }

    //设置工作类型
    @OnClick(R.id.tv_job_type)
    void setJobType() {
        // The sheet is built once; each of the four rows writes a fixed job-type label into the
        // view and closes the sheet.
        if (setJobTypeDialog == null) {
            setJobTypeDialog = new BottomSheetDialog(getActivity());

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_resume_intention_jobtype, null);

            RelativeLayout zhengzhi = (RelativeLayout) view.findViewById(R.id.rl_1);
            RelativeLayout jianzhi = (RelativeLayout) view.findViewById(R.id.rl_2);
            RelativeLayout shixi = (RelativeLayout) view.findViewById(R.id.rl_3);
            RelativeLayout maimai = (RelativeLayout) view.findViewById(R.id.rl_4);


            zhengzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvJobtype.setText("全职");
                    setJobTypeDialog.dismiss();
                }
            });

            jianzhi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvJobtype.setText("兼职");
                    setJobTypeDialog.dismiss();
                }
            });

            shixi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvJobtype.setText("实习");
                    setJobTypeDialog.dismiss();
                }
            });

            maimai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvJobtype.setText("全/兼职");
                    setJobTypeDialog.dismiss();
                }
            });

            setJobTypeDialog.setContentView(view);
        }
        setJobTypeDialog.show();
    }

    //设置到岗时间
    @OnClick(R.id.tv_come_time)
    void setCometime(){
        // Month gets +1 because Calendar months start at 0 while the picker counts from 1, e.g.
        // March is 2 in Calendar and 3 here.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        if(picker==null){
            picker = new DatePicker(getActivity());
            picker.setCanLoop(false);//禁用循环
            picker.setWheelModeEnable(false);//禁用滚轮模式
            picker.setTopPadding(15);
            // The range starts on January 1 of the current year, so earlier days of this year can
            // be chosen. Because the picker is built once, its range and first selection stay as
            // they were on first open.
            picker.setRangeStart(year, 1, 1);//开始范围
            picker.setRangeEnd(2100, 12, 31);//截止范围
            picker.setSelectedItem(year,month, day);
            picker.setWeightEnable(true);
            picker.setLineColor(Color.parseColor("#169AFF"));
            picker.setPressedTextColor(Color.parseColor("#303F9F"));
            picker.setTitleTextColor(Color.parseColor("#00000000"));
            picker.setSelectedTextColor(Color.parseColor("#169AFF"));
            picker.setSubmitTextColor(Color.parseColor("#169AFF"));
            picker.setCancelTextColor(Color.parseColor("#999999"));
            picker.setLabel("","","");
            picker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The picker's year, month and day strings are joined with hyphens and later
                    // sent as come_date unchanged.
                    tvTime.setText(year+"-"+month+"-"+day);
                }
            });

            picker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    // The title previews the date as wheels turn, combining the moved wheel's
                    // value with the other wheels' current picks.
                    picker.setTitleText(year + "-" + picker.getSelectedMonth() + "-" + picker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + month + "-" + picker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    picker.setTitleText(picker.getSelectedYear() + "-" + picker.getSelectedMonth() + "-" + day);
                }
            });
        }
        picker.show();
    }

    //保存
    @OnClick(R.id.iv_save)
    void popSaveDialog(){
        // The dialog and its builder are created on the first tap and reused afterwards.
        if(saveMaterialDialog==null){
            saveBuilder =new MaterialDialog.Builder(getActivity());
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
            saveMaterialDialog=saveBuilder.build();
            // One callback handles both buttons: positive saves and then dismisses, negative only
            // dismisses.
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();//保存
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }


    //保存
    private void toSaveData() {
        // Values are read from the views, so whatever the dialogs wrote is what gets validated and
        // sent.
        String city=tvCity.getText().toString().trim();
        String position = tvPosition.getText().toString().trim();
        String salaryStr = tvMoney.getText().toString().trim();
        // Salary goes out as an int. Text that is not a whole number, e.g. "5000-8000", throws in
        // parseInt and leaves salary at 0, yet the text is not empty, so it still passes the check
        // below.
        int salary=0;
        try{
            salary=Integer.parseInt(salaryStr);
        }catch(Exception e){

        }
        String phone = tvPhone.getText().toString().trim();
        String work_type = tvJobtype.getText().toString().trim();
        String come_date = tvTime.getText().toString().trim();
        // Checks run in order and stop at the first failure with a toast. Job type and start date
        // are not checked and may be sent empty.
        if(ExampleUtil.isEmpty(city)){
            Toast.makeText(getActivity(), "请选择地点", Toast.LENGTH_SHORT).show();
            return;
        }
        if(ExampleUtil.isEmpty(position)){
            Toast.makeText(getActivity(), "请填写职位", Toast.LENGTH_SHORT).show();
            return;
        }
        if(ExampleUtil.isEmpty(salaryStr)){
            Toast.makeText(getActivity(), "请填写期望薪资", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is tested: after trimming the number must be exactly 11 characters,
        // whatever they are.
        if(ExampleUtil.isEmpty(phone) || phone.trim().length()!=11){
            Toast.makeText(getActivity(), "请填写11位数手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without cached user data nothing is sent and no message is shown.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int studentId = userData.id;

            // watingDialog and disposable are inherited fields; the wait dialog opens before the
            // request and is cancelled in both callbacks.
            watingDialog=build.show();
            // Runs on the io scheduler and delivers on the main thread so the callbacks can touch
            // dialogs, toasts and the activity.
            disposable= Network.getNetworkApi()
                    .getStudentSaveJobIntention(studentId,resumeId,city,position,salary,phone,work_type,come_date)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            if(watingDialog!=null){
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            // Code 0 means success: result code 3 with the resume id goes back to
                            // the caller and the activity closes. Other codes only show the
                            // server's message and keep the screen open.
                            if(noDataResult.code==0){
                                Intent intent=new Intent();
                                intent.putExtra("resumeId",resumeId);
                                getActivity().setResult(3,intent);
                                getActivity().finish();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // A network error only closes the wait dialog; the user gets no
                            // message and can try again.
                            if(watingDialog!=null){
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销定位监听
        if (mListener != null) {
            // The listener is removed so location callbacks stop once the views are gone.
            mLocationClient.unRegisterLocationListener(mListener);
        }
    }
}
