/*
 * Collects a date range and cooperation text for one cooperation school and submits a recruitment
 * application for the logged-in company. The school comes in through the fragment arguments set by
 * newInstance and is read back in onCreateView. The two date fields share one date picker that is
 * built on first use. The apply button opens a confirm dialog whose positive button runs toApply,
 * which validates the inputs, reads the company id from the cached user data JSON and sends the
 * request on an IO thread, with the reply handled on the main thread. A reply with code 0 finishes
 * the host activity.
 */
package com.fentebex.employment.module.company.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.fentebex.employment.model.company.CompanyApplyCooperationSchoolListResult;
import com.fentebex.employment.model.company.CompanyInfo;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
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
 * 申请招聘页面
 */

public class CompanyApplyRecruitmentFragment extends BaseVfourFragment {
    /**
     * Filled by the date picker as year, month and day strings joined by hyphens; toApply parses
     * this text with the yyyy-MM-dd pattern, so the two formats must stay in step.
     */
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.tv_end_time) TextView tvEndTime;
    @BindView(R.id.et_content) EditText etContent;
    @BindView(R.id.title_tv_title) TextView tvTitle;
    /**
     * Created on the first date tap and reused for both date fields; only its listener is swapped
     * on each tap.
     */
    private DatePicker timePicker;
    /**
     * Target school for the application; stays null when no arguments were passed, and then
     * toApply does nothing.
     */
    private CompanyApplyCooperationSchoolListResult.CooperationSchool cooperationSchool;
    /**
     * Confirm dialog and its builder are set up on the first apply tap and reused on later taps.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    /**
     * Stores the school as a Serializable under the "cooperationSchool" key; onCreateView reads
     * the same key, so both must change together.
     */
    public static CompanyApplyRecruitmentFragment newInstance(CompanyApplyCooperationSchoolListResult.CooperationSchool cooperationSchool){
        Bundle args = new Bundle();
        args.putSerializable("cooperationSchool",cooperationSchool);
        CompanyApplyRecruitmentFragment fragment = new CompanyApplyRecruitmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_apply_recruitment, container, false);
        // Views must be bound before tvTitle is used on the next line, or the field would still be
        // null.
        ButterKnife.bind(this, view);
        tvTitle.setText("招聘申请");
        Bundle arguments = getArguments();
        if (arguments != null){
            cooperationSchool = (CompanyApplyCooperationSchoolListResult.CooperationSchool) arguments.getSerializable("cooperationSchool");
        }
        // The cache, Gson, user data string and waiting dialog builder are fields of the base
        // fragment; toApply needs all four to be set here before the apply button can be pressed.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // An indeterminate progress dialog that cannot be cancelled; toApply shows it with
        // build.show() the first time and reuses the resulting dialog afterwards.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        initView();
        return view;
    }


    private void initView(){

        // Without a school there is nothing to set up, and toApply will also return early.
        if (cooperationSchool == null){
            return;
        }

    }

    @OnClick(R.id.tv_start_time)
    void setStartTime(){
        // type 1 marks the start field; any other value makes the picked date go to the end field.
        setTime(1);
    }

    @OnClick(R.id.tv_end_time)
    void setEndTime(){
        setTime(2);
    }

    private void setTime(final int type) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so one is added to get the month number the picker
        // takes; in the fourth month Calendar gives 3 and 4 is passed.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // The range and initial selection are set only when the picker is first created, so later
        // taps reopen it on the user's last choice, and the range start stays at the year of that
        // first tap.
        if (null == timePicker) {
            timePicker = new DatePicker(getActivity());
            timePicker.setCanLoop(false);
            timePicker.setWheelModeEnable(false);
            timePicker.setTopPadding(15);
            // The selectable range starts at the first day of the current year, so earlier days of
            // this year can still be chosen.
            timePicker.setRangeStart(year, 1, 1);
            timePicker.setRangeEnd(2100, 12, 31);
            timePicker.setSelectedItem(year, month, day);
            timePicker.setWeightEnable(true);
            timePicker.setLineColor(Color.parseColor("#169AFF"));
            timePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            timePicker.setTitleTextColor(Color.parseColor("#00000000"));
            timePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            timePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            timePicker.setCancelTextColor(Color.parseColor("#999999"));
            timePicker.setLabel("", "", "");
        }

        // The listener is replaced on every call, so the type argument of the latest tap decides
        // which field receives the picked date.
        timePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String s, String s1, String s2) {
                if (type == 1){
                    tvStartTime.setText(s + "-" + s1 + "-" + s2);
                }else{
                    tvEndTime.setText(s + "-" + s1 + "-" + s2);
                }

            }
        });
        timePicker.show();
    }

    @OnClick(R.id.btn_apply)
    void popApplyDialog() {

        // A non-null saveMaterialDialog marks that the builder has already been set up.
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
            this.saveMaterialDialog = saveBuilder.build();

            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Positive runs the submission before closing; toApply returns after a toast
                    // when validation fails, so the dialog closes either way.
                    if (which == DialogAction.POSITIVE) {
                        toApply();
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
     * Checks run in a fixed order and stop at the first failure with a single toast: school
     * present (silent), start date, end date, content, then date order.
     */
    private void toApply(){
        if (cooperationSchool == null){
            return;
        }

        String startTime = tvStartTime.getText().toString().trim();
        String endTime = tvEndTime.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        if (ExampleUtil.isEmpty(startTime)){
            Toast.makeText(getActivity(),"请选择开始时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(endTime)){
            Toast.makeText(getActivity(),"请选择结束时间",Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(content)){
            Toast.makeText(getActivity(),"请填写合作内容",Toast.LENGTH_SHORT).show();
            return;
        }

        // Equal start and end dates pass, because isDateOneBigger is true only when the start is
        // strictly later.
        boolean startOneBigger = isDateOneBigger(startTime, endTime);
        if (startOneBigger){
            Toast.makeText(getActivity(),"结束时间不能比开始时间早",Toast.LENGTH_SHORT).show();
            return;
        }


        // With no cached user data nothing is sent and no message is shown.
        if (!ExampleUtil.isEmpty(strUserData)){
                CompanyInfo companyInfo = gson.fromJson(strUserData,CompanyInfo.class);
                int companyId = companyInfo.getId();

                // The waiting dialog is created from the builder once and afterwards reshown only
                // if hidden, so repeated submits never stack a second dialog.
                if (watingDialog == null) {
                    watingDialog = build.show();
                } else {
                    if (!watingDialog.isShowing()) {
                        watingDialog.show();
                    }
                }

                // The returned Disposable is stored in the base fragment field, replacing any
                // earlier one.
                disposable = Network.getCompanyApi()
                        .getCompanyApplyRecruit(companyId,cooperationSchool.getId(),startTime,endTime,content)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NoDataResult>() {
                            @Override
                            public void accept(@NonNull NoDataResult result) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()){
                                    watingDialog.cancel();
                                }
                                // Code 0 finishes the host activity; the server message is still
                                // shown afterwards when present, for success and failure alike.
                                if (result.code == 0){
                                    getActivity().finish();
                                }

                                if (result.msg != null){
                                    Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                // A network failure only closes the waiting dialog; no message is
                                // shown and the form keeps what was entered.
                                if (watingDialog != null && watingDialog.isShowing()){
                                    watingDialog.cancel();
                                }
                            }
                        });

        }

    }

    /**
     * 给定两个String格式日期，判断前面是否比后面大
     * @param start
     * @param end
     * @return 如果startDate在end之后则true
     */
    public static boolean isDateOneBigger(String start, String end) {
        // Both strings are parsed with the pattern the picker output follows, so comparing their
        // millisecond values compares calendar days.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = sdf.parse(start);
            endDate = sdf.parse(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // An equal or earlier start gives false; only a strictly later start gives true.
        return startDate.getTime() > endDate.getTime() ? true : startDate.getTime() == endDate.getTime() ? false : false;
    }

    /**
     * The back arrow closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        getActivity().finish();
    }

}
