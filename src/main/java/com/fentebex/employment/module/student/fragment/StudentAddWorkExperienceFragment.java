/*
 * Edits a single work-experience entry of a student resume. The entry can be new or already saved.
 * Field values arrive through the arguments Bundle and are copied into seven TextViews. Each
 * editor writes its result into one of those views: two date pickers, three PopupDialog text
 * inputs, a company-size sheet and a company-nature list sheet. The views are the only state that
 * saving reads. Saving asks for confirmation, then validates the fields and sends them to the
 * network API. If the server replies with code 0, the hosting activity finishes with result code
 * 6. Every dialog is built on its first tap and reused after that.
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
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.common.StringListAdapter;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.model.student.StudentWorkExperienceListResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StudentAddWorkExperienceFragment extends BaseVfourFragment {

    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_company_size)
    TextView tvCompanySize;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_company_nature)
    TextView tvCompanyNature;

    /**
     * These only seed the TextViews in initView. After that, toSaveData reads the views, so these
     * fields never change after onCreateView.
     */
    private String enterTime, leaveTime, company, position, companySize, money, companyNature;
    /**
     * Stays -1 only when the fragment has no arguments. newInstance always stores the caller's
     * value.
     */
    private int resumeId = -1;

    /**
     * null without arguments. newInstance gives "" for a new entry or the numeric id as text for
     * an existing one. The value is passed to the API unchanged.
     */
    private String experienceId = null;

    /**
     * Created on the first tap of the matching field and kept for the fragment's lifetime.
     */
    private DatePicker enterTimePicker, leaveTimePicker;
    /**
     * Created on the first tap of its field. Its starting text is fixed at that moment, so later
     * reopenings show the dialog's own state, not the current view text.
     */
    private PopupDialog setCompanyDialog = null;
    private PopupDialog setPositionDialog = null;
    private PopupDialog setMoneyDialog = null;
    private BottomSheetDialog setCompanySizeDialog = null;
    private BottomSheetDialog setCompanyNatureDialog = null;
    /**
     * Built together with setCompanyNatureDialog, over companyNatureList.
     */
    private StringListAdapter companyNatureAdapter;
    /**
     * Filled in onCreateView with the twelve options the nature sheet shows.
     */
    private List<String> companyNatureList;

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;

    /**
     * Kept only while popSaveDialog builds saveMaterialDialog. After that, the built dialog is
     * reused.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    /**
     * Packs an experience into arguments. A null experience gives every field, including
     * experienceId, the empty string, so the form opens blank.
     */
    public static StudentAddWorkExperienceFragment newInstance(StudentWorkExperienceListResult.Experience experience, int resumeId) {
        String experienceId = "";
        String enterTime = "";
        String leaveTime = "";
        String company = "";
        String position = "";
        String companySize = "";
        String money = "";
        String companyNature = "";
        if (experience != null) {
            // Concatenating with "" turns the numeric id into text, for example 42 becomes "42".
            experienceId = experience.getId() + "";
            enterTime = experience.getEntry_date();
            leaveTime = experience.getQuit_date();
            company = experience.getEnterprise_name();
            position = experience.getPosition();
            companySize = experience.getScale();
            money = experience.getSalary();
            companyNature = experience.getNature();
        }

        // The keys must match the ones onCreateView reads, or that field silently comes back null.
        Bundle args = new Bundle();
        args.putString("enterTime", enterTime);
        args.putString("leaveTime", leaveTime);
        args.putString("company", company);
        args.putString("position", position);
        args.putString("companySize", companySize);
        args.putString("money", money);
        args.putString("companyNature", companyNature);
        args.putString("experienceId", experienceId);
        args.putInt("resumeId", resumeId);

        StudentAddWorkExperienceFragment fragment = new StudentAddWorkExperienceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_add_work_experience, container, false);
        ButterKnife.bind(this, view);

        Bundle args = getArguments();

        // Without arguments, the string fields stay null and initView shows empty views.
        if (args != null) {
            enterTime = args.getString("enterTime");
            leaveTime = args.getString("leaveTime");
            company = args.getString("company");
            position = args.getString("position");
            companySize = args.getString("companySize");
            money = args.getString("money");
            companyNature = args.getString("companyNature");
            resumeId = args.getInt("resumeId");
            experienceId = args.getString("experienceId");
        }

        titleTvTitle.setText("工作经验");

        // Rebuilt on every onCreateView. Order here is the display order in the nature sheet, and
        // the tapped item's text is stored as is.
        companyNatureList = new ArrayList<String>();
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

        // mCache, gson, strUserData, build, watingDialog and disposable are not declared in this
        // class and are used as inherited fields. strUserData must be non-empty or toSaveData
        // sends nothing.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");

        // Indeterminate progress dialog that cannot be cancelled. toSaveData shows it for the
        // duration of the save request.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // Must run after the arguments are read, because it copies the fields into the views.
        initView();

        return view;
    }

    private void initView() {

        // The views become the working copy of the form. Every editor and toSaveData go through
        // them.
        tvEnterTime.setText(enterTime);
        tvLeaveTime.setText(leaveTime);
        tvCompany.setText(company);
        tvPosition.setText(position);
        tvCompanySize.setText(companySize);
        tvMoney.setText(money);
        tvCompanyNature.setText(companyNature);

    }

    /**
     * 关闭Activity
     */
    @OnClick(R.id.title_iv_finish)
    void finishActivity() {
        // Leaves without saving. No result is set here.
        getActivity().finish();
    }

    /**
     * 设置入职时间
     */
    @OnClick(R.id.tv_enter_time)
    void toSetEnterTime() {

        // The picker opens at today's date and offers years from 1900 to 2100.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based while the picker's months start at 1. In March, get returns
        // 2 and this gives 3.
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Configured once. Later taps reopen the same picker at whatever date it last showed, not
        // at today.
        if (enterTimePicker == null) {
            enterTimePicker = new DatePicker(getActivity());
            enterTimePicker.setCanLoop(false);
            enterTimePicker.setWheelModeEnable(false);
            enterTimePicker.setTopPadding(15);
            enterTimePicker.setRangeStart(1900, 1, 1);
            enterTimePicker.setRangeEnd(2100, 12, 31);
            enterTimePicker.setSelectedItem(currentYear, currentMonth, currentDay);
            enterTimePicker.setWeightEnable(true);
            enterTimePicker.setLineColor(Color.parseColor("#169AFF"));
            enterTimePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            enterTimePicker.setTitleTextColor(Color.parseColor("#00000000"));
            enterTimePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            enterTimePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            enterTimePicker.setCancelTextColor(Color.parseColor("#999999"));
            enterTimePicker.setLabel("", "", "");
            // Writes "year-month-day" using the strings the picker supplies. toSaveData later
            // parses this back with the yyyy-MM-dd pattern.
            enterTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    tvEnterTime.setText(year + "-" + month + "-" + day);
                }
            });
            // While a wheel turns, the title is rebuilt from the wheel that moved and the picker's
            // current selection on the other two.
            enterTimePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    enterTimePicker.setTitleText(year + "-" + enterTimePicker.getSelectedMonth() + "-" + enterTimePicker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    enterTimePicker.setTitleText(enterTimePicker.getSelectedYear() + "-" + month + "-" + enterTimePicker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    enterTimePicker.setTitleText(enterTimePicker.getSelectedYear() + "-" + enterTimePicker.getSelectedMonth() + "-" + day);
                }
            });
        }

        // The existing view text does not preselect a date. The picker starts from today on first
        // use.
        enterTimePicker.show();

    }

    /**
     * 设置离职时间
     */
    @OnClick(R.id.tv_leave_time)
    void toSetLeaveTime() {

        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Same setup as the entry picker, so leave dates also cannot be earlier than January 1,
        // 1900.
        if (leaveTimePicker == null) {
            // Independent of enterTimePicker, so choosing an entry date does not move or limit
            // this picker.
            leaveTimePicker = new DatePicker(getActivity());
            leaveTimePicker.setCanLoop(false);
            leaveTimePicker.setWheelModeEnable(false);
            leaveTimePicker.setTopPadding(15);
            leaveTimePicker.setRangeStart(1900, 1, 1);
            leaveTimePicker.setRangeEnd(2100, 12, 31);
            leaveTimePicker.setSelectedItem(currentYear, currentMonth, currentDay);
            leaveTimePicker.setWeightEnable(true);
            leaveTimePicker.setLineColor(Color.parseColor("#169AFF"));
            leaveTimePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            leaveTimePicker.setTitleTextColor(Color.parseColor("#00000000"));
            leaveTimePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            leaveTimePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            leaveTimePicker.setCancelTextColor(Color.parseColor("#999999"));
            leaveTimePicker.setLabel("", "", "");
            // Same format as the entry date. The order between the two dates is checked only on
            // save.
            leaveTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    tvLeaveTime.setText(year + "-" + month + "-" + day);
                }
            });
            leaveTimePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                @Override
                public void onYearWheeled(int index, String year) {
                    leaveTimePicker.setTitleText(year + "-" + leaveTimePicker.getSelectedMonth() + "-" + leaveTimePicker.getSelectedDay());
                }

                @Override
                public void onMonthWheeled(int index, String month) {
                    leaveTimePicker.setTitleText(leaveTimePicker.getSelectedYear() + "-" + month + "-" + leaveTimePicker.getSelectedDay());
                }

                @Override
                public void onDayWheeled(int index, String day) {
                    leaveTimePicker.setTitleText(leaveTimePicker.getSelectedYear() + "-" + leaveTimePicker.getSelectedMonth() + "-" + day);
                }
            });
        }

        leaveTimePicker.show();

    }

    /**
     * 填写公司名称
     */
    @OnClick(R.id.tv_company)
    void fillCompany() {
        // Read on every tap but used only when the dialog is first created.
        String currentCompany = tvCompany.getText().toString().trim();
        if (setCompanyDialog == null) {
            // The second argument is an integer code for PopupDialog; 12 and 13 are used for the
            // other two text fields.
            setCompanyDialog = new PopupDialog(getActivity(), 11, currentCompany, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String companyName) {
                    // The callback only updates the view. Nothing is sent until the save flow
                    // runs.
                    tvCompany.setText(companyName);
                }
            });
        }
        setCompanyDialog.show();
    }

    /**
     * 填写职位
     */
    @OnClick(R.id.tv_position)
    void fillPosition() {
        // As with the company, only the text present at the first tap seeds the dialog.
        String currentPosition = tvPosition.getText().toString().trim();
        if (setPositionDialog == null) {
            setPositionDialog = new PopupDialog(getActivity(), 12, currentPosition, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String positionName) {
                    tvPosition.setText(positionName);
                }
            });
        }
        setPositionDialog.show();
    }

    /**
     * 设置薪资待遇
     */
    @OnClick(R.id.tv_money)
    void setMoney() {
        // Seeds the dialog on the first tap only. Whatever is entered is later parsed as an
        // integer when saving.
        String currentMoney = tvMoney.getText().toString().trim();
        if (setMoneyDialog == null) {
            setMoneyDialog = new PopupDialog(getActivity(), 13, currentMoney, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String money) {
                    tvMoney.setText(money);
                }
            });
        }
        setMoneyDialog.show();
    }

    @OnClick(R.id.tv_company_size)
    void setCompanySize() {

        // The sheet is inflated once. Its four rows each write a fixed label and close the sheet.
        if (setCompanySizeDialog == null) {
            setCompanySizeDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_experience_company_size, null);

            RelativeLayout rl_1 = (RelativeLayout) view.findViewById(R.id.rl_1);
            RelativeLayout rl_2 = (RelativeLayout) view.findViewById(R.id.rl_2);
            RelativeLayout rl_3 = (RelativeLayout) view.findViewById(R.id.rl_3);
            RelativeLayout rl_4 = (RelativeLayout) view.findViewById(R.id.rl_4);

            // The stored text is the label itself, and toSaveData sends it as the scale value.
            rl_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCompanySize.setText("少于50人");
                    setCompanySizeDialog.dismiss();
                }
            });

            rl_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCompanySize.setText("50-150人");
                    setCompanySizeDialog.dismiss();
                }
            });

            rl_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCompanySize.setText("150-500人");
                    setCompanySizeDialog.dismiss();
                }
            });

            rl_4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvCompanySize.setText("500-1000人");
                    setCompanySizeDialog.dismiss();
                }
            });

            setCompanySizeDialog.setContentView(view);
        }
        // With no row tapped, the view keeps its previous value.
        setCompanySizeDialog.show();
    }

    @OnClick(R.id.tv_company_nature)
    void setCompanyNature() {

        // The list sheet is built once over companyNatureList.
        if (setCompanyNatureDialog == null) {
            setCompanyNatureDialog = new BottomSheetDialog(getActivity());

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            companyNatureAdapter = new StringListAdapter(getActivity(), companyNatureList);
            companyNatureAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads from the adapter's data at the tapped index. The view then holds the
                    // exact option string, which is sent as nature.
                    tvCompanyNature.setText(companyNatureAdapter.getDatas().get(position));
                    setCompanyNatureDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returning true consumes the long press, so it does nothing.
                    return true;
                }
            });
            recyclerView.setAdapter(companyNatureAdapter);
            setCompanyNatureDialog.setContentView(view);
        }
        setCompanyNatureDialog.show();
    }

    /**
     * 保存数据
     */
    @OnClick(R.id.title_right_normal_tv_edit)
    void popSaveDialog() {
        // 弹出窗口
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
                    // Saving runs before the dialog is dismissed. A validation failure still
                    // closes the dialog and only shows a toast.
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        // No save happens here. The positive button alone starts toSaveData.
        saveMaterialDialog.show();
    }

    /**
     * 保存数据到服务器
     */
    private void toSaveData() {
        // All values come from the views, which reflect the arguments plus any edits.
        String enterDate = tvEnterTime.getText().toString().trim();
        String quitDate = tvLeaveTime.getText().toString().trim();
        String enterprint = tvCompany.getText().toString().trim();
        String position = tvPosition.getText().toString().trim();
        String moneyStr = tvMoney.getText().toString().trim();
        // If Integer.parseInt rejects the text, for example "5000.5", money stays 0. The emptiness
        // check below tests moneyStr, not money.
        int money = 0;
        try {
            money = Integer.parseInt(moneyStr);
        } catch (Exception e) {

        }
        String scale = tvCompanySize.getText().toString().trim();
        String nature = tvCompanyNature.getText().toString().trim();

        // The checks run in screen order, and the first empty field shows its toast and stops the
        // save.
        if (ExampleUtil.isEmpty(enterDate)) {
            Toast.makeText(getActivity(), "请选择入职时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(quitDate)) {
            Toast.makeText(getActivity(), "请选择离职时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(enterprint)) {
            Toast.makeText(getActivity(), "请填写公司", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(position)) {
            Toast.makeText(getActivity(), "请填写职位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(moneyStr)) {
            Toast.makeText(getActivity(), "请填写薪资待遇", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(scale)) {
            Toast.makeText(getActivity(), "请选择公司规模", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(nature)) {
            Toast.makeText(getActivity(), "请选择公司性质", Toast.LENGTH_SHORT).show();
            return;
        }

        // Runs only once both dates are non-empty. Entering on 2020-05-01 and leaving on
        // 2020-04-30 gives true and blocks the save. Equal dates pass.
        boolean isDateBigger = isDateOneBigger(enterDate, quitDate);
        if (isDateBigger) {
            Toast.makeText(getActivity(), "离职时间不能比入职时间早", Toast.LENGTH_SHORT).show();
            return;
        }

        // When there is no cached user data, the method returns quietly with no request and no
        // message.
        if (!ExampleUtil.isEmpty(strUserData)) {

            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);

            // The first save creates the progress dialog from build. Later saves reuse it and show
            // it again only if it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            // The request runs on the io scheduler and the callbacks run on the main thread, so
            // they can touch views and toasts. The Disposable goes to the inherited disposable
            // field.
            disposable = Network.getNetworkApi()
                    .getStudentAddWorkExperience(experienceId,resumeId,enterDate, quitDate, enterprint, position, money, scale, nature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            // Closed before the result is handled, so it disappears whether the
                            // server accepts or rejects the entry.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("result", gson.toJson(noDataResult));
                            // Code 0 means success. Result code 6 with an empty Intent tells the
                            // calling activity to refresh.
                            if (noDataResult.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(6, intent);
                                getActivity().finish();
                            } else {
                                // Any other code shows the server's msg and leaves the form open
                                // for another try.
                                Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On a transport or parsing error, the dialog closes and a generic
                            // connection message is shown. The form keeps its values.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * 判断前面的日期是否比后面的日期晚（true 前面比后面大 默认前面早）
     */
    public static boolean isDateOneBigger(String firstDate, String secondDate) {
        // Returns true only when the first date is strictly later than the second. Equal dates and
        // earlier first dates give false.
        boolean flag = false;
        // A new formatter per call. Both strings are read as midnight local time of the given day.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(firstDate);
            dt2 = sdf.parse(secondDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Compares epoch milliseconds. For "2021-01-02" against "2021-01-01", the first is
        // 86400000 ms larger, so the result is true.
        if (dt1.getTime() > dt2.getTime()) {
            flag = true;
        }
        return flag;
    }

}
