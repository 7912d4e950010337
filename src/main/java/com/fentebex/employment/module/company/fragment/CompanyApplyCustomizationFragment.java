/*
 * Lets a logged-in company ask for a major customization with one cooperation school. newInstance
 * passes the school in the arguments; onCreateView reads it back, loads the cached user data and
 * prepares a progress dialog builder. The user picks a date through a DatePicker that writes into
 * tvTime and types the content; the apply button opens a confirm dialog whose positive button
 * calls toApply. toApply checks the input, sends the company id, school id, date and content to
 * the company API, and finishes the activity when the response code is 0. The DatePicker and
 * confirm dialog are created on first use and then reused.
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
import com.fentebex.employment.model.company.CompanyApplyCooperationSchoolListResult.CooperationSchool;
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

import java.util.Calendar;

public class CompanyApplyCustomizationFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Null when the fragment was created without arguments; toApply then does nothing.
     */
    private CooperationSchool cooperationSchool;
    /**
     * Created on the first tap of tvTime and reused afterwards, so its range and start date stay
     * as they were on that first tap.
     */
    private DatePicker timePicker;
    /**
     * Built once in popApplyDialog and reshown on later taps.
     */
    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;

    /**
     * Use this factory so the school survives fragment re-creation through the arguments Bundle;
     * the school must be Serializable.
     */
    public static CompanyApplyCustomizationFragment newInstance(CooperationSchool cooperationSchool) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cooperationSchool", cooperationSchool);
        CompanyApplyCustomizationFragment fragment = new CompanyApplyCustomizationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_apply_customization, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("专业定制申请");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The key must match the one newInstance writes.
            cooperationSchool = (CompanyApplyCooperationSchoolListResult.CooperationSchool) bundle.getSerializable("cooperationSchool");
        }

        mCache = ACache.get(getActivity());
        gson = new Gson();
        // Cached login data as JSON; toApply treats empty data as not logged in and sends nothing.
        strUserData = mCache.getAsString("user_data");

        // Builder for the shared waiting dialog; toApply shows it while the request runs. It is
        // not cancelable, so only the response or error callback closes it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        initView();
        return view;
    }

    /**
     * 初始化View
     */
    private void initView() {
        // Returns early without a school; the method does nothing else either way.
        if (cooperationSchool == null) {
            return;
        }
    }

    @OnClick(R.id.tv_time)
    void setTime() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so March gives 2 and becomes 3, the 1-based value the
        // picker's setSelectedItem expects.
        int mMonth = calendar.get(Calendar.MONTH)+1;
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        // The current date is read on every tap but used only when the picker is first built.
        if (timePicker == null) {
            timePicker = new DatePicker(getActivity());
            timePicker.setCanLoop(false);//禁用循环
            timePicker.setWheelModeEnable(false);//禁用滚轮效果
            timePicker.setTopPadding(15);
            // Selectable dates run from January 1 of the current year through December 31, 2100.
            timePicker.setRangeStart(mYear, 1, 1);//开始范围
            timePicker.setRangeEnd(2100, 12, 31);//结束范围
            timePicker.setSelectedItem(mYear, mMonth, mDay);//设置初始日期
            timePicker.setWeightEnable(true);
            timePicker.setLineColor(Color.parseColor("#169AFF"));
            timePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            // ARGB with zero alpha, so the title text is invisible.
            timePicker.setTitleTextColor(Color.parseColor("#00000000"));
            timePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            timePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            timePicker.setCancelTextColor(Color.parseColor("#999999"));
            // Empty labels leave the wheels showing bare numbers.
            timePicker.setLabel("", "", "");
            timePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, String month, String day) {
                    // Stored as year-month-day joined with dashes; toApply sends this text
                    // unchanged as the time.
                    tvTime.setText(year + "-" + month + "-" + day);
                }
            });
        }
        timePicker.show();
    }

    @OnClick(R.id.btn_apply)
    void popApplyDialog() {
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
                    if (which == DialogAction.POSITIVE) {
                        // The network request starts before the confirm dialog is dismissed;
                        // toApply returns early with a Toast when input is missing.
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
     * Requires a school, a chosen date, non-empty content and cached user data; each missing piece
     * ends the method, the first two with a Toast.
     */
    private void toApply() {
        if (cooperationSchool == null) {
            return;
        }
        String strTime = tvTime.getText().toString().trim();
        String strContent = etContent.getText().toString().trim();
        // tvTime holds only what the picker wrote, so an empty value means no date was chosen.
        if (ExampleUtil.isEmpty(strTime)) {
            Toast.makeText(getActivity(), "请选择时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(strContent)) {
            Toast.makeText(getActivity(), "请填写合作内容", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without cached user data no request is sent and no message is shown.
        if (!ExampleUtil.isEmpty(strUserData)) {//登录
            CompanyInfo userInfo = gson.fromJson(strUserData, CompanyInfo.class);
            // The company id comes from the cached CompanyInfo and becomes the first request
            // argument.
            int cropId = userInfo.getId();

            // Reuses the waiting dialog if it already exists and shows it again only when hidden,
            // so a repeated apply never stacks two dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // The subscription is kept in the base fragment's disposable field.
            disposable = Network.getCompanyApi().getCompanyApplyCustomization(
                    cropId,
                    cooperationSchool.getId(),
                    strTime,
                    strContent
            )
                    .subscribeOn(Schedulers.io())             //请求在新的线程中执行
                    .observeOn(AndroidSchedulers.mainThread())       //请求完成后在主线程更新UI
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult responseBody) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Only code 0 finishes the activity; any other code leaves the form
                            // open and shows msg if present.
                            if (responseBody.code == 0) {
                                getActivity().finish();
                            }
                            // The server message is shown for success and failure alike when it is
                            // non-null.
                            if (responseBody.msg != null) {
                                Toast.makeText(getActivity(), responseBody.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On a network error the dialog is closed with no message to the user.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

}
