/*
 * Edits a student's basic profile: newInstance packs the current values into arguments, and
 * onCreateView passes them to initView, which fills the text views. Each field is edited with its
 * own popup, bottom sheet, date picker or city picker, and toSaveData validates the views and
 * posts everything to the server. School, college, major and class form a chain: choosing one
 * level resets the lower ids to -1, clears their lists and requests the next list. That keeps the
 * shared id fields and the four data lists consistent. All network calls share the inherited
 * waiting dialog and disposable fields, and location comes from the Baidu SDK and is passed to
 * CityPicker.
 */
package com.fentebex.employment.module.student.fragment;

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
import com.fentebex.employment.model.student.StudentIndexResult;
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
 * 首页个人信息 个人基本信息 fragment
 */

public class StudentIndexBaseMsgFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;

    /**
     * Bound by ButterKnife in onCreateView. Every field below is null until then. When saving, the
     * name, sex, birth date, phone, city, identity, email and student number are read back from
     * these views, not from the string fields.
     */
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

    /**
     * Values copied out of the arguments in initView. Apart from the four ids and jobStatus, they
     * only seed the text views.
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
     * -1 means no school is chosen. initView starts the college request only when this is set, and
     * toSaveData sends it as it stands.
     */
    private int schoolId = -1;
    private String academy;
    /**
     * -1 means no college is chosen. A new school selection resets it here.
     */
    private int academyId = -1;
    private String profession;
    /**
     * -1 means no major is chosen. A new school or college selection resets it.
     */
    private int professionId = -1;
    private String className;
    /**
     * -1 means no class is chosen. Any higher-level selection resets it.
     */
    private int classId = -1;
    private String studentNum;
    /**
     * 0 is shown as 未就业 and 1 as 已就业. Any other value is shown as 其他(创业), and the job status sheet
     * stores 2 for that choice.
     */
    private int jobStatus;

    /**
     * Each single-value dialog is created on first click and reused afterwards. Its listener
     * writes the entered value straight into the matching text view.
     */
    private PopupDialog setNameDialog = null;
    private PopupDialog setPhoneDialog = null;
    private PopupDialog setIdentityDialog = null;
    private PopupDialog setEmailDialog = null;
    private PopupDialog setStudentNumDialog = null;
    private BottomSheetDialog setSexDialog = null;
    private BottomSheetDialog setJobStatusDialog = null;
    /**
     * The four list sheets are reused, but their content view and adapter are rebuilt on every
     * click. Each sheet therefore always shows the list as it stands at that moment.
     */
    private BottomSheetDialog setSchoolDialog = null;
    private BottomSheetDialog setCollegeDialog = null;
    private BottomSheetDialog setMajorDialog = null;
    private BottomSheetDialog setClassDialog = null;

    private DatePicker birthPicker = null;

    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    private StudentBaseMsgSelectSchoolAdapter schoolAdapter;
    private StudentBaseMsgSelectCollegeAdapter collegeAdapter;
    private StudentBaseMsgSelectMajorAdapter majorAdapter;
    private StudentBaseMsgSelectClassAdapter classAdapter;

    /**
     * Options for each level of the chain. Network callbacks replace a list object outright, while
     * selections clear the current one in place. A sheet opened before its request returns shows
     * an empty list.
     */
    List<StudentBaseMsgSchoolListResult.School> schoolDataList;
    List<StudentBaseMsgCollegeListResult.College> collegeDataList;
    List<StudentBaseMsgMajorListResult.Major> majorDataList;
    List<StudentBaseMsgClassListResult.Class> classDataList;

    /**
     * Request code shared by both permission requests and matched in doOnPermissionGranted.
     */
    private static final int REQUEST_CODE_GPS = 0x01;
    /**
     * The latest pending permission request. onRequestPermissionsResult forwards results to it so
     * that its grant and deny callbacks can run.
     */
    private PermissionUtil.PermissionRequestObject mGpsPermissionRequest;

    //SDK
    private LocationClientOption mOption;
    private LocationClientOption DIYoption;
    public LocationClient mLocationClient = null;
    /**
     * Text used by the picker's onPick when it is handed a null city. It holds the city name or
     * the failure text 定位失败.
     */
    private String locationCity;
    /**
     * Stays null until the first fix that includes a city. It is passed to CityPicker both through
     * setLocatedCity and through locateComplete.
     */
    private LocatedCity locatedCity;

    /**
     * Shown in the picker's hot-city section. The list is built once in initView.
     */
    private List<HotCity> hotCities;
    private int theme;//主题
    private int anim;//动画效果

    /**
     * Builds the fragment with the profile stored in its arguments. With a null studentInfo, every
     * string is empty, every id is -1 and the job status is 0. With a non-null one, each value
     * comes from its getter as is, so a null string is stored as null.
     */
    public static StudentIndexBaseMsgFragment newInstance(StudentIndexResult.StudentInfo studentInfo) {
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


        // The keys must match the ones initView reads back. A misspelled key makes getString
        // return null and getInt return 0, not -1, which would turn a missing id into id 0.
        Bundle args = new Bundle();
        args.putString("name", name);
        args.putString("sex", sex);
        args.putString("birthDate", birthDate);
        args.putString("phone", phone);
        args.putString("address", address);
        args.putString("identity", identity);
        args.putString("email", email);
        args.putString("school", school);
        args.putInt("schoolId", schoolId);
        args.putString("academy", academy);
        args.putInt("academyId", academyId);
        args.putString("profession", profession);
        args.putInt("professionId", professionId);
        args.putString("className", className);
        args.putInt("classId", classId);
        args.putString("studentNum", studentNum);
        args.putInt("jobStatus", jobStatus);

        StudentIndexBaseMsgFragment fragment = new StudentIndexBaseMsgFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view must have every @BindView id, or ButterKnife fails when binding.
        View view = inflater.inflate(R.layout.fragment_student_base_msg, container, false);
        ButterKnife.bind(this, view);

        // These lists are created before initView, because later selections call clear() on them
        // and the sheets hand them to adapters.
        schoolDataList = new ArrayList<>();
        collegeDataList = new ArrayList<>();
        majorDataList = new ArrayList<>();
        classDataList = new ArrayList<>();


        Bundle arguments = getArguments();
        titleTvTitle.setText("基本信息");

        // mCache, gson, strUserData, build, watingDialog and disposable are inherited from
        // BaseVfourFragment. strUserData is the cached user JSON that toSaveData parses for the
        // user id.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");

        // An indeterminate, non-cancelable progress dialog builder shared by every request in this
        // fragment. The first request shows it through build.show(), and later ones re-show the
        // same dialog.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // initView runs first, so any college, major and class requests for existing ids start
        // before the school list request. Whichever response arrives first hides the shared
        // dialog.
        initView(arguments);

        initSchoolList();

        return view;
    }

    /**
     * Restores the fields from the arguments. It starts only the list requests whose parent ids
     * are known, fills the views, then prepares the city picker data, the location permission
     * request and the location client.
     */
    private void initView(Bundle arguments) {
        name = arguments.getString("name");
        sex = arguments.getString("sex");
        birthDate = arguments.getString("birthDate");
        phone = arguments.getString("phone");
        address = arguments.getString("address");
        identity = arguments.getString("identity");
        email = arguments.getString("email");
        school = arguments.getString("school");
        schoolId = arguments.getInt("schoolId");
        academy = arguments.getString("academy");
        academyId = arguments.getInt("academyId");
        profession = arguments.getString("profession");
        professionId = arguments.getInt("professionId");
        className = arguments.getString("className");
        classId = arguments.getInt("classId");
        studentNum = arguments.getString("studentNum");
        jobStatus = arguments.getInt("jobStatus");

        // Requests nest so that a level is fetched only when all its parents are set. For example,
        // schoolId 3, academyId 5 and professionId -1 fetch the colleges of 3 and the majors of
        // 3/5, but no classes.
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
        // Only the exact string "1" and null show 男. Any other stored value, such as "2" or an
        // empty string, shows 女.
        if (sex == null) {
            tvSex.setText("男");
        } else if (sex.equals("1")) {
            tvSex.setText("男");
        } else {
            tvSex.setText("女");
        }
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

        if (jobStatus == 0) {
            tvJobStatus.setText("未就业");
        } else if (jobStatus == 1) {
            tvJobStatus.setText("已就业");
        } else {
            tvJobStatus.setText("其他(创业)");
        }


        // The animation style is handed to CityPicker in toGetAddress. The theme is set on the
        // hosting activity.
        theme = R.style.CustomTheme;
        anim = R.style.CustomAnim;
        getActivity().setTheme(theme);

        hotCities = new ArrayList<>();
        hotCities.add(new HotCity("北京", "北京", "101010100"));
        hotCities.add(new HotCity("上海", "上海", "101020100"));
        hotCities.add(new HotCity("广州", "广东", "101280101"));
        hotCities.add(new HotCity("深圳", "广东", "101280601"));
        hotCities.add(new HotCity("杭州", "浙江", "101210101"));

        // Asks for fine location. A grant calls getLocation through doOnPermissionGranted, and a
        // denial reports a failed locate to CityPicker.
        mGpsPermissionRequest = PermissionUtil.with(this).request("android.permission.ACCESS_FINE_LOCATION").onAllGranted(new Func() {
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

        //初始化定位服务
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(mListener);

        // Runs right away without waiting for the permission answer. If permission is granted
        // later, getLocation runs again and restarts the already started client.
        getLocation();
    }


    /**
     * Fetches the school list off the main thread and delivers it on the main thread. On code 0 it
     * replaces schoolDataList. On any other code or an error it only hides the waiting dialog, so
     * the list keeps its previous contents.
     */
    private void initSchoolList() {
        // The dialog is created on first use and re-shown if a previous response hid it.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        // Assigning disposable keeps only the latest subscription, since every request in this
        // fragment writes the same field.
        disposable = Network.getNetworkApi().getStudentBaseMsgSchoolList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgSchoolListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgSchoolListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school",result.data.size() +"size");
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
     * Loads the colleges of one school into collegeDataList with the same dialog and result
     * handling as initSchoolList. It is called from initView and after a school is picked.
     */
    private void initCollegeList(int schoolId) {
        Log.i("学校-college",schoolId + "---schoolId--");
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        // The literal "school" is passed as the first argument of each list request in this
        // fragment.
        disposable = Network.getNetworkApi().getStudentBaseMsgCollegelList("school", schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgCollegeListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgCollegeListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school",result.data.size() +"size");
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
     * Loads the majors for a school and college pair into majorDataList. It is called from
     * initView and after a college is picked, always with the current schoolId.
     */
    private void initMajorList(int schoolId, int collegeId) {
        Log.i("学校-major",schoolId+"--schoolId--"+collegeId+"--collegeId--");
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        disposable = Network.getNetworkApi().getStudentBaseMsgMajorlList("school", schoolId, collegeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgMajorListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgMajorListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school",result.data.size() +"size");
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
     * Loads the classes for a school, college and major into classDataList. It is called from
     * initView and after a major is picked.
     */
    private void initClassList(int schoolId, int collegeId, int majorId) {
        Log.i("学校-class",schoolId+"--schoolId--"+collegeId+"--collegeId--"+majorId+"--majorId--");
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }

        disposable = Network.getNetworkApi().getStudentBaseMsgClasslList("school", schoolId, collegeId,majorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentBaseMsgClassListResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentBaseMsgClassListResult result) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        if (result.code == 0) {
                            Log.i("school",result.data.size() +"size");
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
     * 通过权限
     *
     * @param requestCode
     */
    private void doOnPermissionGranted(int requestCode) {
        // Only REQUEST_CODE_GPS is handled. Any other code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_GPS:
                getLocation();
                break;
        }

    }

    /**
     * The permission argument is not read. Any denial reports an empty located city with the
     * failure state.
     */
    private void doOnPermissionDenied(String permission) {
        // 321: 定位失败状态
        CityPicker.getInstance().setFragmentManager(getActivity().getSupportFragmentManager())
                .locateComplete(new LocatedCity("", "", ""), 321);
    }

    //    百度定位信息
    private void getLocation() {
        // initView already creates the client, so this branch only matters if getLocation runs
        // before initView's assignment.
        if (mLocationClient == null) {
            mLocationClient = new LocationClient(getActivity().getApplicationContext());
        }
        // Options are built once by getDefaultLocationClientOption and reapplied on every call.
        mLocationClient.setLocOption(getDefaultLocationClientOption());
        if (mLocationClient != null) {
            // A running client is restarted so that each call asks for a fresh fix, not a second
            // start.
            if (mLocationClient.isStarted()) {
                mLocationClient.restart();
            } else {
                mLocationClient.start();
            }
        }
    }

    /**
     * Receives Baidu fixes on a client registered in initView. A fix counts as usable only if it
     * is non-null, not a server error and has a city. Only then is locatedCity built and pushed to
     * the picker.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                // A fix without a city name leaves locatedCity at its previous value and sets only
                // the fallback text.
                if (null != location.getCity()) {
                    locationCity = location.getCity();
                    locatedCity = new LocatedCity(location.getCity(), location.getProvince(), location.getCityCode());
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
     * Reports the located city, or an empty failure entry, to the shared CityPicker. Any exception
     * thrown while doing so is caught and dropped, so it never propagates back into the location
     * callback.
     */
    private void cityPickerLocateComplete() {
        try {

            if (CityPicker.getInstance() != null) {
                if (locatedCity != null) {
                    // 132: 定位成功状态
                    CityPicker.getInstance().setFragmentManager(getActivity().getSupportFragmentManager())
                            .locateComplete(locatedCity, 132);
                } else {
                    CityPicker.getInstance().setFragmentManager(getActivity().getSupportFragmentManager())
                            .locateComplete(new LocatedCity("", "", ""), 321);
                }

            }
        } catch (Exception e) {
        }

    }

    /**
     * Builds the option set once and caches it in mOption. Later calls return the same instance,
     * so a change here takes effect only on first use.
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

    /**
     * Opens the city picker with the current located city and hot cities. Picking a city writes
     * its name to tvCity, and tapping locate starts a new permission request and fix.
     */
    @OnClick(R.id.tv_city)
    void toGetAddress() {
        CityPicker.getInstance()
                .setFragmentManager(getActivity().getSupportFragmentManager())
                .enableAnimation(true)
                .setAnimationStyle(anim)
                .setLocatedCity(locatedCity)
                .setHotCities(hotCities)
                .setOnPickListener(new OnPickListener() {
                    @Override
                    public void onPick(int position, City city) {
                        // With a null city, the view shows locationCity, which is the last located
                        // city name, the failure text, or null if no fix has arrived yet.
                        tvCity.setText(city == null ? locationCity : city.getName());
                    }

                    @Override
                    public void onLocate() {
                        // Replaces mGpsPermissionRequest so that the forwarded permission results
                        // reach this newer request.
                        mGpsPermissionRequest = PermissionUtil.with(StudentIndexBaseMsgFragment.this).request("android.permission.ACCESS_FINE_LOCATION").onAllGranted(new Func() {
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
                }).show();
    }


    /**
     * Opens the name editor seeded with the current text. The dialog is created once, so later
     * clicks reuse the text captured on the first click as its seed.
     */
    @OnClick({R.id.tv_name})
    void fillName() {
        String trim = tvName.getText().toString().trim();
        if (setNameDialog == null) {
            // The integer argument differs for each field: 6 for name, 7 for phone, 8 for
            // identity, 9 for email and 10 for student number.
            setNameDialog = new PopupDialog(getActivity(), 6, trim, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvName.setText(value);
                }
            });
            setNameDialog.show();
        } else {
            setNameDialog.show();
        }

    }

    /**
     * Same reuse pattern as fillName for the phone number. Length is checked only at save time,
     * where exactly 11 characters are required.
     */
    @OnClick({R.id.tv_phone})
    void setPhone() {
        String trim = tvPhone.getText().toString().trim();
        if (setPhoneDialog == null) {
            setPhoneDialog = new PopupDialog(getActivity(), 7, trim, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvPhone.setText(value);
                }
            });
            setPhoneDialog.show();
        } else {
            setPhoneDialog.show();
        }
    }

    /**
     * Same reuse pattern for the identity number. At save time it is only checked for being
     * non-empty.
     */
    @OnClick({R.id.tv_identity})
    void setIdentity() {
        String trim = tvIdentity.getText().toString().trim();
        if (setIdentityDialog == null) {
            setIdentityDialog = new PopupDialog(getActivity(), 8, trim, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvIdentity.setText(value);
                }
            });
            setIdentityDialog.show();
        } else {
            setIdentityDialog.show();
        }
    }

    /**
     * Same reuse pattern for the email. At save time it is only checked for being non-empty.
     */
    @OnClick({R.id.tv_email})
    void setEmail() {
        String trim = tvEmail.getText().toString().trim();
        if (setEmailDialog == null) {
            setEmailDialog = new PopupDialog(getActivity(), 9, trim, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvEmail.setText(value);
                }
            });
            setEmailDialog.show();
        } else {
            setEmailDialog.show();
        }
    }

    /**
     * Same reuse pattern for the student number. At save time it is only checked for being
     * non-empty.
     */
    @OnClick({R.id.tv_num})
    void setStudentNum() {
        String trim = tvNum.getText().toString().trim();
        if (setStudentNumDialog == null) {
            setStudentNumDialog = new PopupDialog(getActivity(), 10, trim, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvNum.setText(value);
                }
            });
            setStudentNumDialog.show();
        } else {
            setStudentNumDialog.show();
        }
    }


    /**
     * The sex sheet is built once. It writes only the view text, and toSaveData later maps 男 to
     * code 1 and anything else to 2.
     */
    @OnClick({R.id.tv_sex})
    void setSex() {
        if (setSexDialog == null) {
            setSexDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_base_msg_sex, null);
            RelativeLayout rl_male = view.findViewById(R.id.rl_male);
            RelativeLayout rl_female = view.findViewById(R.id.rl_female);

            rl_male.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSex.setText("男");
                    setSexDialog.dismiss();
                }
            });
            rl_female.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvSex.setText("女");
                    setSexDialog.dismiss();
                }
            });

            setSexDialog.setContentView(view);

        }

        setSexDialog.show();

    }

    /**
     * Shows the current schoolDataList in a fresh list inside the reused sheet.
     */
    @OnClick({R.id.tv_school})
    void setSchool() {
        if (setSchoolDialog == null) {
            setSchoolDialog = new BottomSheetDialog(getActivity());
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        ////直接从网络获取 适配器
        schoolAdapter = new StudentBaseMsgSelectSchoolAdapter(getActivity(), schoolDataList);
        // A pick stores the school name and id, then clears college, major and class text, ids and
        // lists before fetching the colleges. This way no lower-level choice from the old school
        // survives.
        schoolAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

                tvSchool.setText(schoolAdapter.getDatas().get(position).getSchool_name());
                schoolId = schoolAdapter.getDatas().get(position).getId();

                tvAcademy.setText(null);
                academyId = -1;
                // This clears the list object currently held. The college request below then
                // replaces it when its response succeeds.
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

            // Returning true consumes the long press, so no further handling happens.
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        recycler_view.setAdapter(schoolAdapter);

        setSchoolDialog.setContentView(view);
        setSchoolDialog.show();

        //选择学校
    }


    /**
     * Lists collegeDataList for the current school. Before a school is chosen, or before the
     * college request returns, the sheet shows what the list holds at that moment, possibly
     * nothing.
     */
    @OnClick({R.id.tv_academy})
    void setCollege() {
        //选择学院

        if (setCollegeDialog == null) {
            setCollegeDialog = new BottomSheetDialog(getActivity());
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        ////直接从网络获取 适配器
        collegeAdapter = new StudentBaseMsgSelectCollegeAdapter(getActivity(), collegeDataList);
        // A pick stores the college, resets major and class, then fetches majors using the
        // schoolId already held.
        collegeAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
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
        recycler_view.setAdapter(collegeAdapter);

        setCollegeDialog.setContentView(view);
        setCollegeDialog.show();


    }

    /**
     * Lists majorDataList. Picking one resets the class and fetches the classes for schoolId,
     * academyId and the new major.
     */
    @OnClick({R.id.tv_profession})
    void setMajor() {
        //选择专业
        if (setMajorDialog == null) {
            setMajorDialog = new BottomSheetDialog(getActivity());
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        ////直接从网络获取 适配器
        majorAdapter = new StudentBaseMsgSelectMajorAdapter(getActivity(), majorDataList);
        // The position indexes the adapter's own data list, which is the majorDataList handed to
        // it when the sheet was built.
        majorAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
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
        recycler_view.setAdapter(majorAdapter);

        setMajorDialog.setContentView(view);
        setMajorDialog.show();


    }

    /**
     * The class is the last level, so a pick only stores its name and id and closes the sheet.
     */
    @OnClick({R.id.tv_class})
    void setClass() {
        //选择班级

        if (setClassDialog == null) {
            setClassDialog = new BottomSheetDialog(getActivity());
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
        RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        ////直接从网络获取 适配器
        classAdapter = new StudentBaseMsgSelectClassAdapter(getActivity(), classDataList);
        classAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                tvClass.setText(classAdapter.getDatas().get(position).getClass_name());
                classId = classAdapter.getDatas().get(position).getId();
                setClassDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        recycler_view.setAdapter(classAdapter);

        setClassDialog.setContentView(view);
        setClassDialog.show();
    }


    /**
     * The sheet is built once. Each row sets both the stored code and its label, with 0 for 未就业, 1
     * for 已就业 and 2 for 其他(创业).
     */
    @OnClick({R.id.tv_job_status})
    void setJobStatus() {
        if (setJobStatusDialog == null) {
            setJobStatusDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_base_msg_job_status, null);
            RelativeLayout rl_1 = view.findViewById(R.id.rl_1);
            RelativeLayout rl_2 = view.findViewById(R.id.rl_2);
            RelativeLayout rl_3 = view.findViewById(R.id.rl_3);

            rl_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvJobStatus.setText("未就业");
                    jobStatus = 0;
                    setJobStatusDialog.dismiss();
                }
            });
            rl_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jobStatus = 1;
                    tvJobStatus.setText("已就业");
                    setJobStatusDialog.dismiss();
                }
            });
            rl_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    jobStatus = 2;
                    tvJobStatus.setText("其他(创业)");
                    setJobStatusDialog.dismiss();
                }
            });

            setJobStatusDialog.setContentView(view);
        }
        setJobStatusDialog.show();
    }

    /**
     * Calendar.MONTH starts at 0, so 1 is added: in March it returns 2, and the picker receives 3.
     */
    @OnClick({R.id.tv_birthdate})
    void setBirthDate() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);//当前年份
        int month = c.get(Calendar.MONTH) + 1;//当前月份
        int day = c.get(Calendar.DATE);

        // The picker is created once, so the initial selection is the date of the first click.
        // Later clicks show the last position of the wheels.
        if (birthPicker == null) {

            birthPicker = new DatePicker(getActivity());
            birthPicker.setCanLoop(false);
            birthPicker.setWheelModeEnable(false);

            birthPicker.setTopPadding(15);
            // Allowed range is 1900-01-01 to 2100-12-31.
            birthPicker.setRangeStart(1900, 1, 1);
            birthPicker.setRangeEnd(2100, 12, 31);
            birthPicker.setSelectedItem(year, month, day);
            birthPicker.setWeightEnable(true);
            birthPicker.setLineColor(Color.parseColor("#169AFF"));
            birthPicker.setPressedTextColor(Color.parseColor("#303F9F"));
            birthPicker.setTitleTextColor(Color.parseColor("#00000000"));
            birthPicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            birthPicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            birthPicker.setCancelTextColor(Color.parseColor("#999999"));

            birthPicker.setLabel("", "", "");
            // The picked parts are joined with dashes as the picker supplies them, for example
            // "1999-05-07" if the picker pads them. That text is what toSaveData sends.
            birthPicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    tvBirthDate.setText(year + "-" + month + "-" + day);
                }
            });
            // Each wheel move rebuilds the title from the moved part plus the other two selected
            // parts, so the title tracks the date being chosen.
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
     * The confirm dialog is built and stored on the first click and shown on every click after
     * that.
     */
    @OnClick({R.id.rl_save})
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
            // In this callback, POSITIVE validates and saves through toSaveData and then
            // dismisses. NEGATIVE only dismisses.
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@io.reactivex.annotations.NonNull MaterialDialog dialog, @io.reactivex.annotations.NonNull DialogAction which) {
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

    /**
     * Reads every text field from the views, checks them in a fixed order, and stops at the first
     * failure with a toast. It then posts the values together with the current ids and jobStatus.
     */
    private void toSaveData() {
        String tname = tvName.getText().toString().trim();
        String tsex = tvSex.getText().toString().trim();
        // Anything other than exactly 男 becomes 2, including an empty text. An empty sex text is
        // rejected by the check below anyway.
        int sexCode;
        if (tsex.equals("男")) {
            sexCode = 1;
        } else {
            sexCode = 2;
        }

        String tvbirthdate = tvBirthDate.getText().toString().trim();
        String tvphone = tvPhone.getText().toString().trim();
        String tvaddress = tvCity.getText().toString().trim();
        String tvidentity = tvIdentity.getText().toString().trim();
        String tvemail = tvEmail.getText().toString().trim();
        String Tvschool = tvSchool.getText().toString().trim();
        String tvacademy = tvAcademy.getText().toString().trim();
        String tvprofession = tvProfession.getText().toString().trim();
        String tvclassName = tvClass.getText().toString().trim();
        String tvstudentNum = tvNum.getText().toString().trim();

        if (ExampleUtil.isEmpty(tname)) {
            Toast.makeText(getActivity(), "请填写名字", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tsex)) {
            Toast.makeText(getActivity(), "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvbirthdate)) {
            Toast.makeText(getActivity(), "请选择出生日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // The phone must be exactly 11 characters after trimming. "12345" fails, and so does a
        // 12-character string.
        if (ExampleUtil.isEmpty(tvphone) || tvphone.trim().length() != 11) {
            Toast.makeText(getActivity(), "请填写11位数手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvaddress)) {
            Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvidentity)) {
            Toast.makeText(getActivity(), "请填写身份证", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvemail)) {
            Toast.makeText(getActivity(), "请填写Email", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(Tvschool)) {
            Toast.makeText(getActivity(), "请选择学校", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvacademy)) {
            Toast.makeText(getActivity(), "请选择学院", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvprofession)) {
            Toast.makeText(getActivity(), "请选择专业", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvclassName)) {
            Toast.makeText(getActivity(), "请选择班级", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(tvstudentNum)) {
            Toast.makeText(getActivity(), "请填写学号", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without cached user JSON nothing is sent and no message is shown. Otherwise the JSON is
        // parsed and its id is used as the user to update.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            int userId = studentUserData.id;

            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            // Ids that are still -1 are sent as -1, since the checks above test only the text
            // views.
            disposable = Network.getNetworkApi().getStudentSaveBaseMsg(userId, tname, sexCode, tvbirthdate, tvphone, tvaddress, tvidentity, tvemail, schoolId, academyId, professionId, classId, tvstudentNum, jobStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // The server message is shown for every response, successful or not.
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();

                            // Only code 0 ends the screen. The host activity receives result code
                            // 7 with an empty intent.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(7, intent);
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
     * Without this forwarding, the PermissionUtil request would never learn the outcome, and
     * neither its grant callback nor its deny callback would run.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (mGpsPermissionRequest != null) {
            mGpsPermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @OnClick({R.id.iv_return})
    void finishActivity() {
        getActivity().finish();
    }

    /**
     * Removes the location listener when the view goes away, so fixes that arrive later no longer
     * reach this fragment's fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //退出时注销定位监听
        if (mListener != null) {
            mLocationClient.unRegisterLocationListener(mListener);
        }

    }

    /**
     * Bound to the same tv_name id as fillName, with an empty body.
     */
    @OnClick({R.id.tv_name})
    void setName() {
    }
}
