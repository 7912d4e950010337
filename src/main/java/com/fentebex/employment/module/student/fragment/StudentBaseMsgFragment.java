/*
 * Shows a student's basic profile for editing, lets each field be changed through dialogs and
 * pickers, and submits the whole form in one save request. newInstance packs a profile record into
 * arguments, and onCreateView reads them back through initView, fills the text views and starts
 * the school, college, major and class list requests, each keyed by the ids above it, with -1
 * meaning nothing chosen. The selection sheets keep that cascade consistent by clearing lower
 * levels whenever a higher one changes. A location client and a city picker share the located city
 * for the address field, and toSaveData validates and sends everything.
 */
package com.fentebex.employment.module.student.fragment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.fentebex.employment.adapter.student.StudentBaseMsgSelectClassAdapter;
import com.fentebex.employment.adapter.student.StudentBaseMsgSelectCollegeAdapter;
import com.fentebex.employment.adapter.student.StudentBaseMsgSelectMajorAdapter;
import com.fentebex.employment.adapter.student.StudentBaseMsgSelectSchoolAdapter;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentBaseMsgClassListResult;
import com.fentebex.employment.model.student.StudentBaseMsgCollegeListResult;
import com.fentebex.employment.model.student.StudentBaseMsgMajorListResult;
import com.fentebex.employment.model.student.StudentBaseMsgSchoolListResult;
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
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Besides its own fields, the fragment assigns inherited ones (mCache, gson, strUserData, build,
 * watingDialog, disposable), so their state is shared with the base fragment.
 */
public class StudentBaseMsgFragment extends BaseVfourFragment {

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_birthdate)
    TextView tvBirthDate;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_identity)
    TextView tvIdentity;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_academy)
    TextView tvAcademy;
    @BindView(R.id.tv_profession)
    TextView tvProfession;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;

    /**
     * Copies of the argument values. Only the four ids and jobStatus are changed later and sent on
     * save; the text values are read back from the views in toSaveData, where locals of the same
     * names shadow these fields.
     */
    private String name;
    private String sex;
    private String birthDate;
    private String phone;
    private String address;
    private String identity;
    private String email;
    private String school;
    /**
     * -1 marks no school chosen, and initView skips the college request in that case; academyId,
     * professionId and classId use the same sentinel at their own levels.
     */
    private int schoolId = -1;
    private String academy;
    private int academyId = -1;
    private String profession;
    private int professionId = -1;
    private String className;
    private int classId = -1;
    private String studentNum;
    /**
     * 0 is shown as not employed, 1 as employed, and any other value as the other
     * (entrepreneurship) label; the job status sheet writes 2 for that last choice.
     */
    private int jobStatus;

    /**
     * Built on the first save press and reused for every later press.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    /**
     * Lists backing the four selection sheets. They start empty in onCreateView and are replaced
     * wholesale by each successful list response, so a sheet opened before a response arrives
     * shows the older list.
     */
    List<StudentBaseMsgSchoolListResult.School> schoolDataList;
    List<StudentBaseMsgCollegeListResult.College> collegeDataList;
    List<StudentBaseMsgMajorListResult.Major> majorDataList;
    List<StudentBaseMsgClassListResult.Class> classDataList;

    private StudentBaseMsgSelectSchoolAdapter schoolAdapter;
    private StudentBaseMsgSelectCollegeAdapter collegeAdapter;
    private StudentBaseMsgSelectMajorAdapter majorAdapter;
    private StudentBaseMsgSelectClassAdapter classAdapter;

    /**
     * Edit dialogs and bottom sheets, each created on its first click and reused afterwards.
     */
    private PopupDialog setNameDialog = null;
    private PopupDialog setPhoneDialog = null;
    private PopupDialog setIdentityDialog = null;
    private PopupDialog setEmailDialog = null;
    private PopupDialog setStudentNumDialog = null;
    private BottomSheetDialog setSexDialog = null;
    private BottomSheetDialog setJobStatusDialog = null;
    private BottomSheetDialog setSchoolDialog = null;
    private BottomSheetDialog setCollegeDialog = null;
    private BottomSheetDialog setMajorDialog = null;
    private BottomSheetDialog setClassDialog = null;

    /**
     * Created on the first birth date click and kept, so its selection carries over between opens.
     */
    private DatePicker birthPicker;

    /**
     * Request code given to ask() and checked in doOnPermissionGranted; onRequestPermissionsResult
     * hands results to mGpsPermissionRequest, which runs its granted or denied callback.
     */
    private static final int REQUEST_CODE_GPS = 1;
    private PermissionUtil.PermissionRequestObject mGpsPermissionRequest;

    /**
     * A null studentInfo gives empty strings, -1 ids and job status 0, so the form opens blank and
     * only the school list is requested. Every key is always written, so initView never falls back
     * to the Bundle's getString or getInt defaults.
     */
    public static StudentBaseMsgFragment newInstance(StudentResumeCentreResult.StudentInfo studentInfo) {

        StudentBaseMsgFragment fragment = new StudentBaseMsgFragment();

        String name = "";
        String sex = "";
        String birthDate = "";
        String phone = "";
        String address = "";
        String identity = "";
        String email = "";
        String school = "";
        int schoolId = -1;
        String academy = "";
        int academyId = -1;
        String profession = "";
        int professionId = -1;
        String className = "";
        int classId = -1;
        String studentNum = "";
        int jobStatus = 0;

        if (studentInfo != null) {
            name = studentInfo.getName();
            sex = studentInfo.getSex();
            birthDate = studentInfo.getBirth();
            phone = studentInfo.getPhone();
            address = studentInfo.getAddress();
            identity = studentInfo.getIdentity();
            email = studentInfo.getEmail();
            school = studentInfo.getSchool_name();
            schoolId = studentInfo.getSchool_id();
            academy = studentInfo.getCollege_name();
            academyId = studentInfo.getCollege_id();
            profession = studentInfo.getMajor_name();
            professionId = studentInfo.getMajor_id();
            className = studentInfo.getClass_name();
            classId = studentInfo.getClass_id();
            studentNum = studentInfo.getStudent_number();
            jobStatus = studentInfo.getJob_status();
        }

        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("sex", sex);
        bundle.putString("birthDate", birthDate);
        bundle.putString("phone", phone);
        bundle.putString("address", address);
        bundle.putString("identity", identity);
        bundle.putString("email", email);
        bundle.putString("school", school);
        bundle.putInt("schoolId", schoolId);
        bundle.putString("academy", academy);
        bundle.putInt("academyId", academyId);
        bundle.putString("profession", profession);
        bundle.putInt("professionId", professionId);
        bundle.putString("className", className);
        bundle.putInt("classId", classId);
        bundle.putString("studentNum", studentNum);
        bundle.putInt("jobStatus", jobStatus);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_student_base_msg, container, false);
        ButterKnife.bind(this, view);

        // The lists must exist before initView, because its cascaded responses replace them and
        // the selection handlers call clear() on them.
        schoolDataList = new ArrayList<>();
        collegeDataList = new ArrayList<>();
        majorDataList = new ArrayList<>();
        classDataList = new ArrayList<>();

        Bundle bundle = getArguments();

        titleTvTitle.setText("基本信息");

        // strUserData is the cached user JSON that toSaveData parses for the user id. build has to
        // be assigned before initView, since each list request it triggers calls build.show().
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // initView runs first, so when saved ids exist the college, major and class requests go
        // out ahead of the school request; up to four requests can be pending at once.
        initView(bundle);
        initSchoolList();

        return view;
    }

    private void initView(Bundle bundle) {

        name = bundle.getString("name");
        sex = bundle.getString("sex");
        birthDate = bundle.getString("birthDate");
        phone = bundle.getString("phone");
        address = bundle.getString("address");
        identity = bundle.getString("identity");
        email = bundle.getString("email");
        school = bundle.getString("school");
        schoolId = bundle.getInt("schoolId");
        academy = bundle.getString("academy");
        academyId = bundle.getInt("academyId");
        profession = bundle.getString("profession");
        professionId = bundle.getInt("professionId");
        className = bundle.getString("className");
        classId = bundle.getInt("classId");
        studentNum = bundle.getString("studentNum");
        jobStatus = bundle.getInt("jobStatus");

        // The nested checks load only levels whose parents are known. For example, schoolId 12,
        // academyId 3 and professionId -1 request the colleges of school 12 and the majors of
        // college 3, but no classes.
        if (schoolId != -1) {
            initCollegeList(schoolId);
            if (academyId != -1) {
                initMajorList(schoolId, academyId);
                if (professionId != -1) {
                    initClassList(schoolId, academyId, professionId);
                }
            }
        }

        tvName.setText(name);
        // "1" and a missing value show as male. Anything else, including an empty string, shows as
        // female.
        if (sex == null || sex.equals("1")) {
            tvSex.setText("男");
        }else {
            tvSex.setText("女");
        }
        // Values are shown exactly as received; a null string leaves the view empty.
        tvBirthDate.setText(birthDate);
        tvPhone.setText(phone);
        tvCity.setText(address);
        tvIdentity.setText(identity);
        tvEmail.setText(email);
        tvSchool.setText(school);
        tvAcademy.setText(academy);
        tvProfession.setText(profession);
        tvClass.setText(className);
        tvNum.setText(studentNum);
        // Maps the stored job status onto the three labels used by the job status sheet, so the
        // sheet and this display agree.
        if (jobStatus == 0) {
            tvJobStatus.setText("未就业");
        }else if (jobStatus == 1) {
            tvJobStatus.setText("已就业");
        }else {
            tvJobStatus.setText("其他(创业)");
        }

        // 自定义主题和动画效果
        theme = R.style.CustomTheme;
        anim = R.style.CustomAnim;
        // The theme is applied to the activity here, before the city picker can be opened with
        // anim.
        getActivity().setTheme(theme);

        // Fixed entries for the picker's hot city list. Each is a name, a province and a code,
        // passed through as given.
        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));
        // 申请动态权限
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
                }).ask(REQUEST_CODE_GPS);
        // 初始化定位
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // 设置定位监听器
        mLocationClient.registerLocationListener(mListener);
        // 开始定位
        getLocation();
    }

    /**
     * Shows the shared waiting dialog, creating it on first use, then fetches all schools on the
     * io scheduler and handles the reply on the main thread. Only a reply with code 0 replaces
     * schoolDataList; other codes and errors just close the dialog and keep the previous list.
     */
    private void initSchoolList() {
        if (watingDialog == null) {
            watingDialog = build.show();
        }else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        // disposable is overwritten by every request in this fragment, so it holds only the
        // subscription started last.
        disposable = Network.getNetworkApi().getStudentBaseMsgSchoolList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgSchoolListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgSchoolListResult result) throws Exception {
                        // The dialog is shared by all requests, so whichever reply comes first
                        // closes it, even while others are still pending.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school", result.data.size()+"size");
                            if (result != null) {
                                schoolDataList = result.data;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Fetches the colleges of one school; every caller passes schoolId. The dialog and
     * replace-on-code-0 handling match initSchoolList.
     */
    private void initCollegeList(int out_college_id) {
        Log.i("学校-college", out_college_id+"---schoolId--");
        if (watingDialog == null) {
            watingDialog = build.show();
        }else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        // The fixed "school" argument is shared by the college, major and class requests.
        disposable = Network.getNetworkApi().getStudentBaseMsgCollegelList("school", out_college_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgCollegeListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgCollegeListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school", result.data.size()+"size");
                            if (result != null) {
                                collegeDataList = result.data;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Fetches majors for a school and college; callers pass schoolId then academyId. Replies are
     * handled as in initSchoolList.
     */
    private void initMajorList(int out_college_id, int in_college_id) {
        Log.i("学校-major", out_college_id+"--schoolId--"+in_college_id+"--collegeId--");
        if (watingDialog == null) {
            watingDialog = build.show();
        }else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = Network.getNetworkApi().getStudentBaseMsgMajorlList("school", out_college_id, in_college_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgMajorListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgMajorListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school", result.data.size()+"size");
                            if (result != null) {
                                majorDataList = result.data;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                    }
                });
    }

    /**
     * Fetches classes for the school, college and major, passed as schoolId, academyId and
     * professionId. Class is the last level, so no further list follows.
     */
    private void initClassList(int out_college_id, int in_college_id, int major_id) {
        Log.i("学校-class", out_college_id+"--schoolId--"+in_college_id+"--collegeId--"+major_id+"--majorId--");
        if (watingDialog == null) {
            watingDialog = build.show();
        }else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable = Network.getNetworkApi().getStudentBaseMsgClasslList("school", out_college_id, in_college_id, major_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgClassListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgClassListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school", result.data.size()+"size");
                            if (result != null) {
                                classDataList = result.data;
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }

                    }
                });
    }

    /**
     * Only REQUEST_CODE_GPS triggers a new location request; other codes are ignored.
     */
    private void doOnPermissionGranted(int requestCode) {
        if (requestCode == REQUEST_CODE_GPS) {
            getLocation();
        }
    }

    /**
     * source is not read. A denial always reports an empty LocatedCity with the failure code to
     * the picker.
     */
    private void doOnPermissionDenied(String source) {
        // 321: 定位失败
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .locateComplete(new LocatedCity("", "", ""), 321);
    }

    /**
     * Both are set in initView: theme on the activity, and anim as the city picker's animation
     * style.
     */
    private int theme, anim;

    private List<HotCity> hotCities;
    /**
     * Shown as the picked city when the picker returns a null City. It is set to the failure text
     * when a result has no usable city, and stays null until the first location callback.
     */
    private String locationCity;
    /**
     * Last located city with a name, offered to the picker as its located entry; null until such a
     * result arrives.
     */
    private LocatedCity locatedCity;
    public LocationClient mLocationClient = null;
    /**
     * A result is used only when it is non-null, its locType is not 167 and it carries a city.
     * Only then is locatedCity rebuilt and pushed to the picker; every other case changes only
     * locationCity.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && location.getLocType() != 167) {
                if (location.getCity() != null) {
                    locationCity = location.getCity();
                    // 当前定位城市
                    locatedCity = new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode());
                    // 完成定位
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
     * mOption caches the option built by getDefaultLocationClientOption.
     */
    private LocationClientOption mOption, DIYoption;

    /**
     * Creates the client if needed, applies the cached option, then restarts a running client or
     * starts an idle one. This lets the call at view creation and the calls after each permission
     * grant each begin a new request.
     */
    private void getLocation() {
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }
        LocationClientOption option = getDefaultLocationClientOption();
        mLocationClient.setLocOption(option);
        if (mLocationClient != null) {
            if (mLocationClient.isStarted()) {
                mLocationClient.restart();
            } else {
                mLocationClient.start();
            }
        }
    }

    /**
     * Hands the picker the current located city with the success code, or an empty city with the
     * failure code when none is known. Exceptions from the picker calls are caught here so they do
     * not escape the location callback.
     */
    private void cityPickerLocateComplete() {
        try {
            if (CityPicker.getInstance() != null) {
                // 132: 定位成功, 321: 定位失败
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
     * 默认定位参数包 可以自己来修改大部分定位SDK提供的参数详情参照官方文档
     */
    private LocationClientOption getDefaultLocationClientOption() {
        // Built on the first call and returned unchanged afterwards, so these settings are fixed
        // for the life of the fragment.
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
            mOption.setIsNeedLocationDescribe(true);  //可选，是否需要位置描述信息，默认为不需要，即参数为false
            mOption.setIsNeedLocationPoiList(true);  //可选，是否需要周边POI信息，默认为不需要，即参数为false
            mOption.SetIgnoreCacheException(false);
            mOption.setOpenGps(true);
            mOption.setIsNeedAltitude(false);
        }
        return mOption;
    }

    /**
     * Opens the city picker with the latest located city and the hot list. The picked name goes
     * straight into tvCity, which toSaveData reads as the address.
     */
    @OnClick(R.id.ll_city)
    void toGetAddress() {
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(anim)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {


                    @Override
                    public void onPick(int position, City data) {
                        // A null City falls back to locationCity, which may hold the failure text,
                        // or may still be null if no location callback has run yet.
                        tvCity.setText(data == null ? locationCity : data.getName());
                    }

                    @Override
                    public void onLocate() {
                        // 开始定位
                        mGpsPermissionRequest = PermissionUtil.with(StudentBaseMsgFragment.this)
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
                                }).ask(REQUEST_CODE_GPS);
                    }

                })
                .show();
    }

    /**
     * The current name is read on every click but reaches the dialog only when it is first built;
     * later opens reuse that dialog. Its callback writes straight into tvName, which is what
     * toSaveData reads.
     */
    @OnClick(R.id.ll_name)
    void fillName() {

        String name = tvName.getText().toString().trim();
        if (setNameDialog == null) {
            setNameDialog = new PopupDialog(getActivity(), 6, name, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvName.setText(data);
                }
            });
            setNameDialog.show();
        } else {
            setNameDialog.show();
        }
    }

    /**
     * Same create-once pattern as fillName. No length check happens here; the 11-character rule is
     * enforced only on save.
     */
    @OnClick(R.id.ll_phone)
    void setPhone() {
        String phone = tvPhone.getText().toString().trim();
        if (setPhoneDialog == null) {
            setPhoneDialog = new PopupDialog(getActivity(), 7, phone, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvPhone.setText(data);
                }
            });
            setPhoneDialog.show();
        } else {
            setPhoneDialog.show();
        }
    }

    /**
     * Same create-once pattern; the value is checked only for being non-empty on save.
     */
    @OnClick(R.id.ll_identity)
    void setIdentity() {
        String identity = tvIdentity.getText().toString().trim();
        if (setIdentityDialog == null) {
            setIdentityDialog = new PopupDialog(getActivity(), 8, identity, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvIdentity.setText(data);
                }
            });
            setIdentityDialog.show();
        } else {
            setIdentityDialog.show();
        }
    }

    /**
     * Same create-once pattern; the only check on save is that the text is non-empty.
     */
    @OnClick(R.id.ll_email)
    void setEmail() {
        String email = tvEmail.getText().toString().trim();
        if (setEmailDialog == null) {
            setEmailDialog = new PopupDialog(getActivity(), 9, email, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvEmail.setText(data);
                }
            });
            setEmailDialog.show();
        } else {
            setEmailDialog.show();
        }
    }

    /**
     * Same create-once pattern; tvNum is read on save as the student number.
     */
    @OnClick(R.id.ll_student_num)
    void setStudentNum() {
        String studentNum = tvNum.getText().toString().trim();
        if (setStudentNumDialog == null) {
            setStudentNumDialog = new PopupDialog(getActivity(), 10, studentNum, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String data) {
                    tvNum.setText(data);
                }
            });
            setStudentNumDialog.show();
        } else {
            setStudentNumDialog.show();
        }
    }

    /**
     * The sheet is built once. Each choice changes only the label, and toSaveData turns that label
     * back into 1 or 2.
     */
    @OnClick(R.id.ll_sex)
    void setSex() {
        if (setSexDialog == null) {
            setSexDialog = new BottomSheetDialog(getActivity());
            View sexView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_base_msg_sex, null);
            RelativeLayout rlMale = (RelativeLayout) sexView.findViewById(R.id.rl_male);
            RelativeLayout rlFemale = (RelativeLayout) sexView.findViewById(R.id.rl_female);
            rlMale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSex.setText("男");
                    setSexDialog.dismiss();
                }
            });
            rlFemale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSex.setText("女");
                    setSexDialog.dismiss();
                }
            });
            setSexDialog.setContentView(sexView);
        }
        setSexDialog.show();
    }

    /**
     * The sheet itself is reused, but its content view and adapter are rebuilt on every open, so
     * it always shows the current schoolDataList. That list is empty until the school request
     * succeeds.
     */
    @OnClick(R.id.ll_school)
    void setSchool() {
        if (setSchoolDialog == null) {
            setSchoolDialog = new BottomSheetDialog(getActivity());
        }
        View schoolView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);//属于底部弹出的列表类
        RecyclerView recyclerView = (RecyclerView) schoolView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        schoolAdapter = new StudentBaseMsgSelectSchoolAdapter(getActivity(), schoolDataList);
        schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Picking a school invalidates everything below it. The college, major and class
                // labels and ids are reset and their lists cleared before that school's colleges
                // are fetched. For example, switching from school 12 to school 15 with class 40
                // chosen leaves classId at -1 and the class label empty, so save stops until a
                // class is chosen again.
                tvSchool.setText(schoolAdapter.getDatas().get(position).getSchool_name());
                schoolId = schoolAdapter.getDatas().get(position).getId();
                tvAcademy.setText(null);
                academyId = -1;
                collegeDataList.clear();
                tvProfession.setText(null);
                professionId = -1;
                majorDataList.clear();
                tvClass.setText(null);
                classId = -1;
                classDataList.clear();
                initCollegeList(schoolId);
                setSchoolDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes the long press, so it has no effect here.
                return true;
            }
        });
        recyclerView.setAdapter(schoolAdapter);
        setSchoolDialog.setContentView(schoolView);
        setSchoolDialog.show();
    }

    /**
     * Rebuilt on each open like setSchool, over collegeDataList, which stays empty until a school
     * is known and its colleges load.
     */
    @OnClick(R.id.ll_academy)
    void setCollege() {
        if (setCollegeDialog == null) {
            setCollegeDialog = new BottomSheetDialog(getActivity());
        }
        View zyView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);//属于底部弹出的列表类
        RecyclerView recyclerView = (RecyclerView) zyView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        collegeAdapter = new StudentBaseMsgSelectCollegeAdapter(getActivity(), collegeDataList);
        collegeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A new college clears the major and class but keeps the school, then fetches
                // majors for schoolId and the new academyId.
                tvAcademy.setText(collegeAdapter.getDatas().get(position).getCollege_name());
                academyId = collegeAdapter.getDatas().get(position).getId();
                tvProfession.setText(null);
                professionId = -1;
                majorDataList.clear();
                tvClass.setText(null);
                classId = -1;
                classDataList.clear();
                initMajorList(schoolId, academyId);
                setCollegeDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        recyclerView.setAdapter(collegeAdapter);
        setCollegeDialog.setContentView(zyView);
        setCollegeDialog.show();
    }

    @OnClick(R.id.ll_profession)
    void setMajor() {
        if (setMajorDialog == null) {
            setMajorDialog = new BottomSheetDialog(getActivity());
        }
        View zyView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);//属于底部弹出的列表类
        RecyclerView recyclerView = (RecyclerView) zyView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        majorAdapter = new StudentBaseMsgSelectMajorAdapter(getActivity(), majorDataList);
        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // A new major clears only the class, then fetches classes using all three current
                // ids.
                tvProfession.setText(majorAdapter.getDatas().get(position).getMajor_name());
                professionId = majorAdapter.getDatas().get(position).getId();
                tvClass.setText(null);
                classId = -1;
                classDataList.clear();
                initClassList(schoolId, academyId, professionId);
                setMajorDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        recyclerView.setAdapter(majorAdapter);
        setMajorDialog.setContentView(zyView);
        setMajorDialog.show();
    }

    @OnClick(R.id.ll_class)
    void setClass() {
        if (setClassDialog == null) {
            setClassDialog = new BottomSheetDialog(getActivity());
        }
        View zyView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);//属于底部弹出的列表类
        RecyclerView recyclerView = (RecyclerView) zyView.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        classAdapter = new StudentBaseMsgSelectClassAdapter(getActivity(), classDataList);
        classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Class is the last level, so picking one only records its label and id.
                tvClass.setText(classAdapter.getDatas().get(position).getClass_name());
                classId = classAdapter.getDatas().get(position).getId();
                setClassDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        recyclerView.setAdapter(classAdapter);
        setClassDialog.setContentView(zyView);
        setClassDialog.show();
    }

    /**
     * Each choice sets the label and jobStatus together, using the same 0/1/2 mapping that
     * initView reads, so the value sent on save always matches the text shown.
     */
    @OnClick(R.id.ll_job_status)
    void setJobStatus() {
        if (setJobStatusDialog == null) {
            setJobStatusDialog = new BottomSheetDialog(getActivity());
            View jobStateView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_base_msg_job_status, null);
            RelativeLayout rl1 = (RelativeLayout) jobStateView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) jobStateView.findViewById(R.id.rl_2);
            RelativeLayout rl3 = (RelativeLayout) jobStateView.findViewById(R.id.rl_3);
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvJobStatus.setText("未就业");
                    jobStatus = 0;
                    setJobStatusDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jobStatus = 1;
                    tvJobStatus.setText("已就业");
                    setJobStatusDialog.dismiss();
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jobStatus = 2;
                    tvJobStatus.setText("其他(创业)");
                    setJobStatusDialog.dismiss();
                }
            });
            setJobStatusDialog.setContentView(jobStateView);
        }
        setJobStatusDialog.show();
    }

    @OnClick(R.id.ll_birthdate)
    void setBirthDate() {

        //取当前系统时间
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so in March it returns 2 and month becomes 3, matching the
        // 1-based months used in the range settings below.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Configured only on the first open. Today's date becomes the initial selection once;
        // later opens show the same picker without resetting it.
        if (birthPicker == null) {
            //日期选择器
            birthPicker = new DatePicker(getActivity());
            //禁用循环滚动
            birthPicker.setCanLoop(false);
            //禁止偏移(偏移后无法获得正确的日期数据)
            birthPicker.setWheelModeEnable(false);
            //设置标题栏样式
            birthPicker.setTopPadding(15);
            //设置选择器允许选择的范围
            birthPicker.setRangeStart(1900, 1, 1);
            birthPicker.setRangeEnd(2100, 12, 31);
            //设置选择器日期默认值
            birthPicker.setSelectedItem(year, month, day);
            birthPicker.setWeightEnable(true);//内部 item 宽度等分
            birthPicker.setLineColor(Color.parseColor("#169AFF"));
            //激活状态颜色
            birthPicker.setPressedTextColor(Color.parseColor("#303F9F"));
            birthPicker.setTitleTextColor(Color.parseColor("#00000000"));
            //选中的字体颜色，默认黑色
            birthPicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            //submit确认按钮文字颜色
            birthPicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            //cancel字体颜色
            birthPicker.setCancelTextColor(Color.parseColor("#999999"));
            //设置标签
            birthPicker.setLabel("", "", "");

            birthPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // The three parts are joined with hyphens as the picker supplies them; for
                    // example "1998", "05" and "12" give "1998-05-12". This text is sent unchanged
                    // as the birth date.
                    tvBirthDate.setText(year + "-" + month + "-" + day);
                }
            });
            // Each wheel move rewrites the title from the moved part plus the other two current
            // selections, so the title previews the whole date.
            birthPicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    birthPicker.setTitleText(year + "-" + birthPicker.getSelectedMonth() + "-" + birthPicker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    birthPicker.setTitleText(birthPicker.getSelectedYear() + "-" + month + "-" + birthPicker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    birthPicker.setTitleText(birthPicker.getSelectedYear() + "-" + birthPicker.getSelectedMonth() + "-" + day);
                }
            });
        }
        birthPicker.show();
    }

    /**
     * Only the positive button leads to a save; the negative button just closes the dialog.
     */
    @OnClick(R.id.ll_save)
    void popSaveDialog() {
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
                    // The dialog is dismissed once toSaveData returns, including when a validation
                    // toast stopped it early. The save request itself completes later on its own.
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    }else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * Every value is read back from the views rather than from the fields, so edits made through
     * the dialogs are what gets validated and sent.
     */
    private void toSaveData() {

        String name = tvName.getText().toString().trim();
        String sexStr = tvSex.getText().toString().trim();
        int sex;
        // Any label other than "男" becomes 2. Together with initView's display rule, a stored "1"
        // round-trips as 1, and any other stored value is saved as 2.
        if (sexStr.equals("男")) {
            sex = 1;
        }else {
            sex = 2;
        }
        String birthDate = tvBirthDate.getText().toString().trim();
        String phone = tvPhone.getText().toString().trim();
        String address = tvCity.getText().toString().trim();
        String identity = tvIdentity.getText().toString().trim();
        String email = tvEmail.getText().toString().trim();
        String school = tvSchool.getText().toString().trim();
        String academy = tvAcademy.getText().toString().trim();
        String profession = tvProfession.getText().toString().trim();
        String className = tvClass.getText().toString().trim();
        String studentNum = tvNum.getText().toString().trim();

        // The checks run in screen order and stop at the first failure with its own toast, so each
        // press reports at most one problem.
        if (ExampleUtil.isEmpty(name)) {
            Toast.makeText(getActivity(), "请填写名字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(sexStr)) {
            Toast.makeText(getActivity(), "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(birthDate)) {
            Toast.makeText(getActivity(), "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone must be exactly 11 characters after trimming, so a 10-character entry is
        // rejected here.
        if (ExampleUtil.isEmpty(phone) || phone.trim().length() != 11) {
            Toast.makeText(getActivity(), "请填写11位数手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(address)) {
            Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(identity)) {
            Toast.makeText(getActivity(), "请填写身份证", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(email)) {
            Toast.makeText(getActivity(), "请填写Email", Toast.LENGTH_SHORT).show();
            return;
        }
        // School, college, major and class are checked only through their labels. The request
        // sends schoolId, academyId, professionId and classId, which the selection handlers keep
        // in step with those labels.
        if (ExampleUtil.isEmpty(school)) {
            Toast.makeText(getActivity(), "请选择学校", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(academy)) {
            Toast.makeText(getActivity(), "请选择学院", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(profession)) {
            Toast.makeText(getActivity(), "请选择专业", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(className)) {
            Toast.makeText(getActivity(), "请选择班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(studentNum)) {
            Toast.makeText(getActivity(), "请填写学号", Toast.LENGTH_SHORT).show();
            return;
        }

        // With no cached user data, no request is made and no message appears.
        if (!ExampleUtil.isEmpty(strUserData)) {

            // The cached JSON is parsed only to get the user id sent with the save.
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int user_id = userData.id;

            if (watingDialog == null) {
                watingDialog = build.show();
            }else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            disposable = Network.getNetworkApi().getStudentSaveBaseMsg(user_id, name, sex, birthDate, phone, address, identity, email,
                    schoolId, academyId, professionId, classId, studentNum, jobStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // The server message is shown for every reply, whether it succeeded or
                            // not.
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();

                            // Code 0 ends the hosting activity with result code 4 and an empty
                            // intent. Any other code leaves the form open for another try.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(4, intent);
                                getActivity().finish();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    /**
     * Results go first to mGpsPermissionRequest, so its granted or denied callback can run, and
     * then to the base class. The field stays null until initView has asked.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mGpsPermissionRequest != null) {
            mGpsPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Closes the hosting activity without saving and without setting a result.
     */
    @OnClick(R.id.title_iv_back)
    void finishActivity() {
        getActivity().finish();
    }

    /**
     * Unregisters the location listener once the views are gone, so its callbacks stop updating
     * this fragment's state and the picker.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }
    }

    @OnClick(R.id.ll_name)
    void setName() {
    }
}
