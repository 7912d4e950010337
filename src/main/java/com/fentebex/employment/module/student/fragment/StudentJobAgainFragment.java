/*
 * Collects one employment record (entry and leave year-month, company, position, salary and job
 * type) from tappable text fields and submits it to the server. Each field's click handler opens a
 * picker or dialog that is built on first use, then reused, and whose callback writes the chosen
 * value back into the TextView, so the TextViews hold all input until saving. popSaveDialog copies
 * the fields into the para* fields, validates them, then shows a confirmation dialog whose
 * positive button calls toSaveData. toSaveData reads the user id from the cached user JSON and
 * posts the record, finishing the activity with result code 11 on success. onCreateView must run
 * first, because it sets up the cache, Gson, cached user string and progress dialog builder that
 * toSaveData uses.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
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
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @ClassName StudentJobAgainFragment
 * @Description 添加就业轨迹界面
 */
public class StudentJobAgainFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    /**
     * Holds a year-month text written by the picker; popSaveDialog reads it back as the value to
     * send.
     */
    @BindView(R.id.tv_enter_time)
    TextView tvEnterTime;
    @BindView(R.id.tv_leave_time)
    TextView tvLeaveTime;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_job_type)
    TextView tvJobType;
    @BindView(R.id.btn_save)
    TextView btnSave;

    /**
     * One picker serves both time fields; it is created on the first setTime call.
     */
    private DatePicker timePicker;

    /**
     * Salary parsed from tvMoney in popSaveDialog; it becomes 0 when the text is not an integer,
     * while strMoney keeps the raw text.
     */
    int paraMoney = 0;
    /**
     * These are snapshots taken by the latest popSaveDialog call, and toSaveData sends exactly
     * these values.
     */
    String paraEnterTime;
    String paraLeaveTime;
    String paraCompany;
    String paraPosition;
    String strMoney;
    String paraJobType;


    /**
     * Each dialog is built on the first tap of its field; the initial text it receives is the
     * field's text at that first tap only.
     */
    private PopupDialog setCompanyDialog = null;
    private PopupDialog setPositionDialog = null;
    private PopupDialog setMoneyDialog = null;
    private BottomSheetDialog setJobTypeDialog = null;


    /**
     * The confirmation builder and dialog are created on the first save that passes validation,
     * then reused.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_job_again, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("添加就业轨迹");
        // mCache, gson, strUserData and build are not declared in this class; toSaveData relies on
        // their being set here.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // The cached user JSON is read once, at view creation, so later changes to the cache are
        // not seen by toSaveData.
        strUserData = mCache.getAsString("user_data");
        // An indeterminate progress dialog that cannot be cancelled; toSaveData shows it while the
        // request is running.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        return view;

    }

    /**
     * Type 0 targets the entry time; setTime treats any other value as the leave time.
     */
    @OnClick(R.id.tv_enter_time)
    void setEnterTime() {
        setTime(0);
    }

    @OnClick(R.id.tv_leave_time)
    void setLeaveTime() {
        setTime(1);
    }


    /**
     * Opens the shared year-month picker and routes its result to the field chosen by type.
     */
    private void setTime(final int type) {
        //获取当前年月
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives the calendar month; March yields 2 + 1 =
        // 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        //年月选择器
        if (timePicker == null) {
            timePicker = new DatePicker(getActivity(), 1);
            timePicker.setCanLoop(false);
            timePicker.setWheelModeEnable(false);
            timePicker.setTopPadding(15);
            timePicker.setRangeStart(1900, 1, 1);//设置可选择时间范围
            timePicker.setRangeEnd(2100, 12, 31);//设置可选择时间范围
            timePicker.setSelectedItem(year, month);//默认选中的时间
            timePicker.setWeightEnable(true);
            timePicker.setLineColor(Color.parseColor("#169AFF"));
            timePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            timePicker.setTitleTextColor(Color.parseColor("#00000000"));
            timePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            timePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            timePicker.setCancelTextColor(Color.parseColor("#999999"));
            timePicker.setLabel("", "", "");

        }

        // The listener is replaced on every call so its captured type matches the field tapped
        // last; without this, the second field would write into the first.
        timePicker.setOnDatePickListener(new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                if (type == 0) {
                    // The text is year + "-" + month as strings from the picker, the form that
                    // isDateOneBigger parses with "yyyy-MM".
                    tvEnterTime.setText(year + "-" + month);
                } else {
                    tvLeaveTime.setText(year + "-" + month);
                }

            }
        });
        timePicker.show();


    }

    @OnClick(R.id.tv_company)
    void setCompany() {
        // The current text is used only when the dialog is first created; later taps show the
        // existing dialog unchanged.
        String company = tvCompany.getText().toString().trim();
        if (setCompanyDialog == null) {
            setCompanyDialog = new PopupDialog(getActivity(), 11, company, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvCompany.setText(value);
                }
            });
        }
        setCompanyDialog.show();
    }


    @OnClick(R.id.tv_position)
    void setPosition() {
        String position = tvPosition.getText().toString().trim();
        if (setPositionDialog == null) {
            setPositionDialog = new PopupDialog(getActivity(), 3, position, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvPosition.setText(value);
                }
            });
        }
        setPositionDialog.show();
    }

    @OnClick(R.id.tv_money)
    void setMoney() {
        String money = tvMoney.getText().toString().trim();
        if (setMoneyDialog == null) {
            setMoneyDialog = new PopupDialog(getActivity(), 13, money, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvMoney.setText(value);
                }
            });
        }
        setMoneyDialog.show();
    }

    @OnClick(R.id.tv_job_type)
    void setJobType() {
        // The bottom sheet is built once; each of the four rows writes its fixed label into
        // tvJobType and closes the sheet.
        if (setJobTypeDialog == null) {
            setJobTypeDialog = new BottomSheetDialog(getActivity());
            View layout = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_resume_intention_jobtype, null);
            RelativeLayout rl1 = (RelativeLayout) layout.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) layout.findViewById(R.id.rl_2);
            RelativeLayout rl3 = (RelativeLayout) layout.findViewById(R.id.rl_3);
            RelativeLayout rl4 = (RelativeLayout) layout.findViewById(R.id.rl_4);
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvJobType.setText("全职");
                    setJobTypeDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvJobType.setText("兼职");
                    setJobTypeDialog.dismiss();
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvJobType.setText("实习");
                    setJobTypeDialog.dismiss();
                }
            });
            rl4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvJobType.setText("全/兼职");
                    setJobTypeDialog.dismiss();
                }
            });
            setJobTypeDialog.setContentView(layout);
        }

        setJobTypeDialog.show();
    }


    @OnClick(R.id.btn_save)
    void popSaveDialog() {
        // All values are trimmed, so text made only of spaces counts as empty in the checks below.
        paraEnterTime = tvEnterTime.getText().toString().trim();
        paraLeaveTime = tvLeaveTime.getText().toString().trim();
        paraCompany = tvCompany.getText().toString().trim();
        paraPosition = tvPosition.getText().toString().trim();
        strMoney = tvMoney.getText().toString().trim();
        // Any parse failure, including an empty string, falls back to 0; "8k" gives paraMoney 0.
        try {
            paraMoney = Integer.parseInt(strMoney);
        } catch (Exception e) {
            paraMoney = 0;
        }
        paraJobType = tvJobType.getText().toString().trim();

        // The checks run in field order and stop at the first failure, so only one toast appears
        // per tap.
        if (ExampleUtil.isEmpty(paraEnterTime)) {
            Toast.makeText(getActivity(), "请选择入职时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraLeaveTime)) {
            Toast.makeText(getActivity(), "请选择离职时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraCompany)) {
            Toast.makeText(getActivity(), "请填写企业名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraPosition)) {
            Toast.makeText(getActivity(), "请填写职位", Toast.LENGTH_SHORT).show();
            return;
        }
        // This checks strMoney rather than paraMoney, so a non-integer salary passes here and is
        // sent as 0.
        if (ExampleUtil.isEmpty(strMoney)) {
            Toast.makeText(getActivity(), "请填写薪资", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraJobType)) {
            Toast.makeText(getActivity(), "请选择工作类型", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only an entry strictly later than the leave date is rejected: "2020-05" against
        // "2020-03" returns true and shows the toast, while two equal months return false and
        // continue.
        if (isDateOneBigger(paraEnterTime, paraLeaveTime)) {
            Toast.makeText(getActivity(), "离职时间不能比入职时间早", Toast.LENGTH_SHORT).show();
            return;
        }
        // The null check on the built dialog keeps the builder and callback from being set up
        // again on later saves.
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
            // A positive click saves and then dismisses; a negative click only dismisses.
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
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

    //保存数据
    private void toSaveData() {
        // When no user JSON was cached, nothing is sent and no message is shown.
        if (ExampleUtil.isEmpty(strUserData)) {
        } else {
            // The user id sent with the record comes from the cached JSON parsed into
            // StudentUserData.
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int userId = userData.id;

            // The waiting dialog is created from build once, and is shown again only when hidden,
            // so repeated saves never stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();

                }
            }
            // The request runs on the IO scheduler, and results arrive on the main thread so the
            // handlers can touch views, dialogs and the activity; the subscription is kept in
            // disposable.
            disposable = Network.getNetworkApi()
                    .getStudentJobAgain(null, userId, paraEnterTime, paraLeaveTime, paraCompany, paraPosition, paraMoney, paraJobType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            // Both the success and error handlers close the waiting dialog before
                            // anything else.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("result", gson.toJson(result));
                            // Code 0 is success: the activity's caller gets result code 11 with an
                            // empty Intent, and the activity closes.
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(11, intent);
                                getActivity().finish();

                            } else {
                                // A server message is shown when present; otherwise a generic
                                // save-failed text is shown.
                                if (result.msg != null) {
                                    Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(getActivity(), "保存失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }

    }

    /**
     * 比较两个年月的大小
     *
     * @param date1 日期1 (yyyy-MM)
     * @param date2 日期2
     * @return 返回结果（true：如果date1大  false：date1小或相等）
     */
    public static boolean isDateOneBigger(String date1, String date2) {
        // Parses both strings as yyyy-MM and compares their millisecond times; only a strictly
        // later date1 makes the result true.
        boolean isBigger = false;
        boolean isEqual = false;  //true:两个时间相等  false：两个时间不等
        // A new formatter is built on each call, so the method holds no shared state between
        // calls.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");

        Date dt1 = null;
        Date dt2 = null;
        try {
            dt1 = sdf.parse(date1);
            dt2 = sdf.parse(date2);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (dt1.getTime() > dt2.getTime()) {
            isBigger = true;
        } else if (dt1.getTime() < dt2.getTime()) {
            isBigger = false;
        } else {
            isEqual = true;
        }
        return isBigger;
    }

    /**
     * The back arrow closes the hosting activity without saving.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }


}
