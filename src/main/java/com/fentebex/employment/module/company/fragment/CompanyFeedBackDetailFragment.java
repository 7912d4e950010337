/*
 * Shows a two-page form in which a company rates one student, and uploads each page through the
 * company API. The student comes in as a Serializable fragment argument, and the company record is
 * parsed from JSON cached under "user_data". Page one collects position, job status, start date
 * and salary through popup pickers. Page two collects six ratings from one shared bottom sheet,
 * plus an overall performance choice. Both save buttons open the same confirm dialog, and
 * isFirstPageSaved decides which page is sent; a code 0 reply to the second upload closes the host
 * activity.
 */
package com.fentebex.employment.module.company.fragment;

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
import android.widget.LinearLayout;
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
import com.fentebex.employment.model.company.CompanyFeedBackListResult;
import com.fentebex.employment.model.company.CompanyInfo;
import com.fentebex.employment.model.student.NoDataResult;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 学生反馈明细页
 */

public class CompanyFeedBackDetailFragment extends BaseVfourFragment {

    /**
     * Views bound by ButterKnife in onCreateView; they are null until that call has run.
     */
    @BindView(R.id.title_tv_title)
    TextView tvTitle;//标题

    @BindView(R.id.tv_company_label)
    TextView tvCompanyLabel;//企业标签

    /**
     * Filled in initView with the same company name as tvCompanyLabel.
     */
    @BindView(R.id.tv_company_label_2)
    TextView tvCompanyLabel2;

    @BindView(R.id.tv_name)
    TextView tvName;//学生姓名
    /**
     * Filled in initView with the same student name as tvName.
     */
    @BindView(R.id.tv_name_2)
    TextView tvName2;

    /**
     * Preset from the student's profession in initView and can be changed through fillPosition;
     * saveFirstPageData sends its raw text without checking it.
     */
    @BindView(R.id.tv_position)
    TextView tvPosition;//岗位
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;//工作状态
    @BindView(R.id.tv_time)
    TextView tvTime;//入职时间
    @BindView(R.id.tv_money)
    TextView tvMoney;//薪资

    @BindView(R.id.tv_knowledge)
    TextView tvKnowledge;//专业知识
    @BindView(R.id.tv_responsibility)
    TextView tvResponsibility;//责任意识
    @BindView(R.id.tv_society)
    TextView tvSociety;//社交能力
    @BindView(R.id.tv_innovate)
    TextView tvInnovate;//创新能力
    @BindView(R.id.tv_fit)
    TextView tvFit;//工作适应
    @BindView(R.id.tv_operation)
    TextView tvOperation;//实操能力
    @BindView(R.id.tv_performance)
    TextView tvPerformance;// 总体表现

    /**
     * The two page containers: after a code 0 reply to the first upload, llFirstPage becomes GONE
     * and llSecondPage becomes VISIBLE.
     */
    @BindView(R.id.ll_first_page)
    LinearLayout llFirstPage;
    @BindView(R.id.ll_second_page)
    LinearLayout llSecondPage;

    /**
     * Created on the first fillTime call and reused afterwards, so its range and starting
     * selection are fixed at that moment.
     */
    private DatePicker enterTimePicker;//入职时间

    /**
     * Chooses which page popSaveDialog uploads. It turns true only after a code 0 reply to the
     * first upload and nothing here resets it, so every later confirm sends page two.
     */
    private boolean isFirstPageSaved = false;//第一页数据是否已保存

    /**
     * Built once in popSaveDialog; saveBuilder is kept so that the button callback can be set
     * again on each call.
     */
    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;

    /**
     * Each popup is created on its first click and reused, and its listener writes the chosen
     * value back into the matching TextView.
     */
    private PopupDialog setPositionDialog = null;//岗位选项
    private PopupDialog setJobStatusDialog = null;//工作状态选项
    private PopupDialog setMoneyDialog = null;//薪资待遇选项
    private PopupDialog setPerformance = null;//表现选项

    /**
     * One bottom sheet serves all six rating rows; showBottomDialog changes which TextView its
     * item click fills.
     */
    private BottomSheetDialog setbottomDialog = null;
    private StringListAdapter bottomSheetAdapter;
    /**
     * The four rating labels that initView adds in order; the adapter built from this list maps a
     * clicked row position to a label.
     */
    private List<String> bottomSheetList;

    /**
     * Read from the arguments in onCreateView. It stays null when there are no arguments, and then
     * initView stops early and both save methods return at once.
     */
    private CompanyFeedBackListResult.FeedBackStudent feedBackStudent;

    /**
     * Puts the student into the arguments under "feedBackStudent", the key that onCreateView reads
     * back; arguments are used so the value survives fragment re-creation.
     */
    public static CompanyFeedBackDetailFragment newInstance(CompanyFeedBackListResult.FeedBackStudent feedBackStudent) {
        Bundle args = new Bundle();
        args.putSerializable("feedBackStudent", feedBackStudent);
        CompanyFeedBackDetailFragment fragment = new CompanyFeedBackDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_feed_back_detail, container, false);
        ButterKnife.bind(this, view);

        tvTitle.setText("学生反馈");

        // getArguments is null when the fragment was made without newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            feedBackStudent = (CompanyFeedBackListResult.FeedBackStudent) bundle.getSerializable("feedBackStudent");
        }

        // mCache, gson, strUserData, build and watingDialog are inherited fields. They must be set
        // here, before initView, which reads strUserData through gson.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // Progress dialog builder reused by both save methods; the dialog cannot be cancelled, so
        // it stays up until a request's success or error callback cancels it.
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
        //除了岗位和总体表现外，其他选项都通用
        bottomSheetList = new ArrayList<>();
        // Order matters: the clicked row position indexes this list, so row 2 writes 一般.
        bottomSheetList.add("很好");
        bottomSheetList.add("较好");
        bottomSheetList.add("一般");
        bottomSheetList.add("很差");

        // The company name is shown only when cached user data exists; otherwise both labels keep
        // their layout text.
        if (!ExampleUtil.isEmpty(strUserData)) {
            CompanyInfo companyInfo = gson.fromJson(strUserData, CompanyInfo.class);
            tvCompanyLabel.setText(companyInfo.getEnterprise_name());
            tvCompanyLabel2.setText(companyInfo.getEnterprise_name());
        }

        // Without a student, the name and position fields keep their layout text.
        if (feedBackStudent == null) {
            return;
        }
        tvName.setText(feedBackStudent.getName());
        tvName2.setText(feedBackStudent.getName());
        tvPosition.setText(feedBackStudent.getProfession());
    }

    @OnClick(R.id.ll_fill_position)
    void fillPosition() {
        // Read only when the popup is first built. Later clicks reuse that popup and do not pass
        // the field's current text again.
        String position = tvPosition.getText().toString().trim();

        if (setPositionDialog == null) {
            setPositionDialog = new PopupDialog(getActivity(), 3, position, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String selectedValue) {
                    tvPosition.setText(selectedValue);
                }
            });
        }
        setPositionDialog.show();
    }

    @OnClick(R.id.ll_fill_job_status)
    void fillJobStatus() {
        // As in fillPosition, the current status reaches the popup only on its first creation.
        String status = tvJobStatus.getText().toString().trim();

        if (setJobStatusDialog == null) {
            setJobStatusDialog = new PopupDialog(getActivity(), 18, status, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String selectedValue) {
                    tvJobStatus.setText(selectedValue);
                }
            });
        }
        setJobStatusDialog.show();
    }

    @OnClick(R.id.ll_fill_money)
    void fillMoney() {
        // The current salary text is passed only when the popup is first built.
        String money = tvMoney.getText().toString().trim();

        if (setMoneyDialog == null) {
            setMoneyDialog = new PopupDialog(getActivity(), 13, money, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String selectedValue) {
                    tvMoney.setText(selectedValue);
                }
            });
        }
        setMoneyDialog.show();
    }

    @OnClick(R.id.rl_fill_time)
    void fillTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so January gives 0 and is shifted to 1 to match the
        // picker's 1-based months.
        int monthOfYear = calendar.get(Calendar.MONTH) + 1;
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        if (enterTimePicker == null) {
            enterTimePicker = new DatePicker(getActivity());
            enterTimePicker.setCanLoop(false);	//禁用循环
            enterTimePicker.setWheelModeEnable(false);
            enterTimePicker.setTopPadding(15);
            // Dates from January 1 of the current year up to the end of 2100 can be chosen, with
            // today selected at first.
            enterTimePicker.setRangeStart(year, 1, 1);//年月日范围
            enterTimePicker.setRangeEnd(2100, 12, 31);
            enterTimePicker.setSelectedItem(year, monthOfYear, dayOfMonth);
            enterTimePicker.setWeightEnable(true);
            enterTimePicker.setLineColor(Color.parseColor("#169AFF"));
            enterTimePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            // Alpha 00 in this ARGB value makes the picker's title text invisible.
            enterTimePicker.setTitleTextColor(Color.parseColor("#00000000"));
            enterTimePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            enterTimePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            enterTimePicker.setCancelTextColor(Color.parseColor("#999999"));
            // Empty unit labels, so the wheels show bare numbers.
            enterTimePicker.setLabel("", "", "");
            enterTimePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                @Override
                public void onDatePicked(String year, final String month, final String day) {
                    // Stored as year-month-day, using the picker's strings unchanged;
                    // saveFirstPageData sends this text as the start time.
                    tvTime.setText(year + "-" + month + "-" + day);
                }
            });
        }
        enterTimePicker.show();
    }

    @OnClick(R.id.ll_fill_performance)
    void fillPerformance() {
        // The current performance text is passed only when the popup is first built.
        String performance = tvPerformance.getText().toString().trim();

        if (setPerformance == null) {
            setPerformance = new PopupDialog(getActivity(), 19, performance, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String selectedValue) {
                    tvPerformance.setText(selectedValue);
                }
            });
        }
        setPerformance.show();
    }

    @OnClick(R.id.ll_fill_knowledge)
    void setKnowledge() {
        // The id of the target TextView serves as a key for the switch in showBottomDialog; it is
        // not used to look up a view.
        showBottomDialog(R.id.tv_knowledge);
    }

    @OnClick(R.id.ll_fill_responsibility)
    void setResponsibility() {
        showBottomDialog(R.id.tv_responsibility);
    }

    @OnClick(R.id.ll_fill_society)
    void setSociety() {
        showBottomDialog(R.id.tv_society);
    }

    @OnClick(R.id.ll_fill_innovate)
    void setInnovate() {
        showBottomDialog(R.id.tv_innovate);
    }

    @OnClick(R.id.ll_fill_fit)
    void setFit() {
        showBottomDialog(R.id.tv_fit);
    }

    @OnClick(R.id.ll_fill_operation)
    void setOperation() {
        showBottomDialog(R.id.tv_operation);
    }

    /**
     * Builds the sheet, list and adapter on the first call only, then sets a fresh click listener
     * on every call so that the captured id always belongs to the row tapped last.
     */
    private void showBottomDialog(int id) {
        if (setbottomDialog == null) {
            setbottomDialog = new BottomSheetDialog(getActivity());
            View bottomSheetView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView listView = (RecyclerView) bottomSheetView.findViewById(R.id.recycler_view);
            LinearLayoutManager businessLayoutManager = new LinearLayoutManager(getActivity());
            businessLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(businessLayoutManager);
            bottomSheetAdapter = new StringListAdapter(getActivity(), bottomSheetList);
            listView.setAdapter(bottomSheetAdapter);
            setbottomDialog.setContentView(bottomSheetView);
        }
        // Replacing the listener each time is what routes one shared list to six different fields;
        // without it, every pick would go to the first field chosen.
        bottomSheetAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An id that matches no case writes nothing, but the sheet is still dismissed.
                switch (id) {
                    case R.id.tv_knowledge:
                        tvKnowledge.setText(bottomSheetAdapter.getDatas().get(position));
                        break;
                    case R.id.tv_responsibility:
                        tvResponsibility.setText(bottomSheetAdapter.getDatas().get(position));
                        break;
                    case R.id.tv_society:
                        tvSociety.setText(bottomSheetAdapter.getDatas().get(position));
                        break;
                    case R.id.tv_innovate:
                        tvInnovate.setText(bottomSheetAdapter.getDatas().get(position));
                        break;
                    case R.id.tv_fit:
                        tvFit.setText(bottomSheetAdapter.getDatas().get(position));
                        break;
                    case R.id.tv_operation:
                        tvOperation.setText(bottomSheetAdapter.getDatas().get(position));
                        break;
                }
                setbottomDialog.dismiss();
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return true;
            }
        });
        setbottomDialog.show();
    }

    @OnClick(R.id.btn_first_page_save)
    void popFirstPageSaveDialog() {
        // Both buttons share one path; which page is saved depends on isFirstPageSaved, not on the
        // button pressed.
        popSaveDialog();
    }

    @OnClick(R.id.btn_second_page_save)
    void popSecondPageSaveDialog() {
        // Same path as the first-page button.
        popSaveDialog();
    }

    /**
     * Shows a confirm dialog. Save starts the upload for the current page and closes the dialog
     * without waiting for the reply, and cancel only closes it.
     */
    private void popSaveDialog() {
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
        }
        // The callback is set on the stored builder on every call, after the dialog itself has
        // been built once.
        saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                if (which == DialogAction.POSITIVE) {
                    // Page one is uploaded until it has succeeded once; after that, every confirm
                    // uploads page two.
                    if (isFirstPageSaved) {
                        saveSecondPageData();
                    } else {
                        saveFirstPageData();
                    }
                    saveMaterialDialog.dismiss();
                } else if (which == DialogAction.NEGATIVE) {
                    saveMaterialDialog.dismiss();
                }
            }
        });
        saveMaterialDialog.show();
    }

    //保存第一页数据
    private void saveFirstPageData() {
        // Checks job status, start time and salary in that order, and the first empty one stops
        // the save with a toast. It then posts page one and, on code 0, switches to page two.
        if (feedBackStudent == null) {
            return;
        }
        String jobStatusStr = tvJobStatus.getText().toString().trim();
        String timeStr = tvTime.getText().toString().trim();
        String moneyStr = tvMoney.getText().toString().trim();
        // Salary stays 0 when its text is not a plain integer: "5000" sends 5000, while a text
        // such as "3000-5000" passes the empty check below and sends 0.
        int money = 0;
        try {
            money = Integer.parseInt(moneyStr);
        } catch (Exception e) {
        }

        if (ExampleUtil.isEmpty(jobStatusStr)) {
            Toast.makeText(getActivity(), "请填写工作状态", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(timeStr)) {
            Toast.makeText(getActivity(), "请选择入职时间", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(moneyStr)) {
            Toast.makeText(getActivity(), "请填写薪资待遇", Toast.LENGTH_SHORT).show();
            return;
        }

        // The company id comes from the cached user JSON; when that cache is empty, nothing is
        // sent and no message is shown.
        if (!ExampleUtil.isEmpty(strUserData)) {
            CompanyInfo companyInfo = gson.fromJson(strUserData, CompanyInfo.class);
            int companyId = companyInfo.getId();
            // The waiting dialog is created from build on first use and only reshown later, so
            // repeated saves never stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // Argument order follows getCompanyFeedBackSaveFirstPage: job id, student id, company
            // id, position, status, time, salary. The subscription is stored in the inherited
            // disposable field.
            disposable = Network.getCompanyApi().getCompanyFeedBackSaveFirstPage(feedBackStudent.getJob_id(),
                    feedBackStudent.getStudent_id(),
                    companyId,
                    tvPosition.getText().toString(),
                    jobStatusStr,
                    timeStr,
                    money)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("result", gson.toJson(result));
                            // Code 0 marks page one as saved and swaps the visible page, so the
                            // next confirm uploads page two.
                            if (result.code == 0) {
                                isFirstPageSaved = true;
                                llFirstPage.setVisibility(View.GONE);
                                llSecondPage.setVisibility(View.VISIBLE);
                            } else {
                                // The server message is shown when present, with a generic failure
                                // text otherwise; the form stays on page one.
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
                            // Any error in the stream, including network failure, only cancels the
                            // waiting dialog and shows a retry toast; the flag stays false.
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    //保存第二页数据
    private void saveSecondPageData() {
        // Checks the six ratings and the overall performance in field order and stops at the first
        // empty one with a toast. It then posts page two and closes the activity on code 0.
        if (feedBackStudent == null) {
            return;
        }
        String knowledgeStr = tvKnowledge.getText().toString().trim();
        String responsibilityStr = tvResponsibility.getText().toString().trim();
        String socialStr = tvSociety.getText().toString().trim();
        String innovate = tvInnovate.getText().toString().trim();
        String fit = tvFit.getText().toString().trim();
        String operation = tvOperation.getText().toString().trim();
        String performance = tvPerformance.getText().toString().trim();

        if (ExampleUtil.isEmpty(knowledgeStr)) {
            Toast.makeText(getActivity(), "请选择专业知识能力", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(responsibilityStr)) {
            Toast.makeText(getActivity(), "请选择责任意识", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(socialStr)) {
            Toast.makeText(getActivity(), "请选择社交能力", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(innovate)) {
            Toast.makeText(getActivity(), "请选择创新能力", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(fit)) {
            Toast.makeText(getActivity(), "请选择工作适应能力", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(operation)) {
            Toast.makeText(getActivity(), "请选择实操能力", Toast.LENGTH_SHORT).show();
            return;
        }

        if (ExampleUtil.isEmpty(performance)) {
            Toast.makeText(getActivity(), "请填写总体表现", Toast.LENGTH_SHORT).show();
            return;
        }

        // As with page one, no request is made when the cached user data is empty.
        if (!ExampleUtil.isEmpty(strUserData)) {
            CompanyInfo companyInfo = gson.fromJson(strUserData, CompanyInfo.class);
            int companyId = companyInfo.getId();
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // This call takes the feedback id first, then company id, then student id, which is a
            // different order from the page-one call; the rating texts are sent exactly as shown.
            disposable = Network.getCompanyApi().getCompanyFeedBackSaveSecondPage(feedBackStudent.getFeekback_id(),
                    companyId,
                    feedBackStudent.getStudent_id(),
                    knowledgeStr,
                    responsibilityStr,
                    socialStr,
                    innovate,
                    fit,
                    operation,
                    performance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            if (result.code == 0) {
                                // Success ends the whole screen by finishing the host activity,
                                // not just this fragment.
                                getActivity().finish();
                            } else {
                                // On a non-zero code the form stays open for another try, showing
                                // the server message or a generic failure text.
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
                            // String.valueOf turns a null message into the text "null", so the log
                            // call does not fail.
                            Log.i("哈哈哈", String.valueOf(throwable.getMessage()));
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试123", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    @OnClick(R.id.ll_back)
    void finishActivity() {
        // The back row closes the host activity, dropping any unsaved input.
        getActivity().finish();
    }
}
