/*
 * Drives a student's internship application form. Text fields are filled through popup dialogs, a
 * shared date picker and a bottom-sheet list. Three document images are captured through the photo
 * library, uploaded at once, and their returned server paths are kept for the final submit.
 * photoType is set before each capture and read when the upload reply arrives, so it decides which
 * of the three slots receives the image. Saving asks for confirmation, validates every field, then
 * posts the form with the user id from the cached profile; on success the host activity finishes
 * with a result.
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
import android.widget.ImageView;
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
import com.fentebex.employment.helper.CustomHelper;
import com.fentebex.employment.model.company.CompanyPostBusinessLicenceResult;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

/**
 * Extends TakePhotoFragment so the photo library's callbacks (takeSuccess, takeFail, takeCancel)
 * come back to this fragment after customHelper starts a camera or gallery request.
 */
public class StudentApplyPracticeFragment extends TakePhotoFragment {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    /**
     * Built in onCreateView from the root view; it turns a click in takePhotoDialog into the
     * matching TakePhoto call.
     */
    private CustomHelper customHelper;

    /**
     * One shared chooser dialog serves all three image slots; photoType tells them apart.
     */
    PopupDialog takePhotoDialog = null;
    /**
     * Each popup is created on the first tap and reused afterwards, so the initial text handed to
     * its constructor is the field value at that first tap.
     */
    private PopupDialog setCompanyDialog = null;
    private PopupDialog setBusinessLicenceNumDialog = null;

    /**
     * Built once; its year range and preselected day come from the moment it is first opened.
     */
    private DatePicker timePicker;

    private BottomSheetDialog setTermDialog = null;
    private StringListAdapter companyTermAdapter;
    /**
     * Filled by initView with the two term choices that the bottom sheet adapter displays.
     */
    private List<String> companyTermList;

    @BindView(R.id.tv_company) TextView tvCompany;
    @BindView(R.id.tv_start_time) TextView tvStartTime;
    @BindView(R.id.tv_end_time) TextView tvEndTime;
    @BindView(R.id.tv_term) TextView tvTerm;
    @BindView(R.id.tv_business_licence) TextView tvBusinessLicenceNum;
    @BindView(R.id.rl_business_licence_add) RelativeLayout rlBusinessLicenceAdd;
    @BindView(R.id.iv_business_licence) ImageView ivBusinessLicence;
    @BindView(R.id.rl_practice_recommend_add) RelativeLayout rlPracticeRecommendAdd;
    @BindView(R.id.iv_practice_recommend) ImageView ivPracticeRecommend;
    @BindView(R.id.rl_practice_contract_add) RelativeLayout rlPracticeContractAdd;
    @BindView(R.id.iv_practice_contract) ImageView ivPracticeContract;

    /**
     * 0 is the business licence image, 1 the recommendation image and 2 the contract image; each
     * add and change click handler sets it before capture starts.
     */
    private int photoType = 0;

    /**
     * These hold the relative paths returned by the upload endpoint, not local files; they stay
     * empty until an upload succeeds, and toSaveData refuses to submit while any is empty.
     */
    private String paraBusinessLicenceImgPath = "";
    private String paraPracticeRecommendImgPath = "";
    private String paraPracticeContractImgPath = "";

    /**
     * A single progress dialog shared by image uploads and the final submit; created lazily from
     * build on first use and cancelled in every reply and error callback.
     */
    private MaterialDialog watingDialog;

    /**
     * Configured in onCreateView as an indeterminate, non-cancelable progress dialog so the user
     * cannot dismiss it while a request runs.
     */
    private MaterialDialog.Builder build;

    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    /**
     * Holds only the most recent request subscription; onDestroyView disposes it.
     */
    private Disposable disposable;

    private ACache mCache;

    private Gson gson;

    /**
     * Read once from the cache when the view is created; toSaveData parses it to get the user id
     * and submits nothing when it is empty.
     */
    private String strUserData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_apply_practice, container, false);
        // Binding must come before any @BindView field is touched, starting with the title view on
        // the next line.
        ButterKnife.bind(this, view);
        titleTvTitle.setText("实习申请");
        customHelper = CustomHelper.of(view,1600,1200);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // Cached JSON under the "user_data" key; it is parsed later into StudentUserData.
        strUserData = mCache.getAsString("user_data");
        build =new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        initView();
        return view;
    }

    /**
     * Must run before the first toSetTerm call, because the term adapter is built over
     * companyTermList; onCreateView guarantees this order.
     */
    private void initView() {
        companyTermList = new ArrayList<>();
        companyTermList.add("3个月");
        companyTermList.add("6个月");
    }

    @OnClick(R.id.rl_company)
    void toSetCompany() {
        // The current company text seeds the popup only when it is first created.
        String startTime = tvCompany.getText().toString().trim();
        if (setCompanyDialog == null) {
            // The callback writes the entered value back into tvCompany, which toSaveData later
            // reads.
            setCompanyDialog = new PopupDialog(getActivity(), 11, startTime, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvCompany.setText(value);
                }
            });
        }
        setCompanyDialog.show();
    }

    @OnClick(R.id.rl_start_time)
    void toSetStartTime() {
        toSetTime(0);
    }

    @OnClick(R.id.rl_end_time)
    void toSetEndTime() {
        toSetTime(1);
    }

    /**
     * type 0 fills the start date and any other value fills the end date; both buttons share one
     * picker.
     */
    private void toSetTime(int type) {
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so the value is shifted by one for the picker; the
        // third month yields 2 and becomes 3.
        int currentMonth = calendar.get(Calendar.MONTH)+1;
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        if (timePicker == null) {
            timePicker = new DatePicker(getActivity());
            timePicker.setCanLoop(false);
            timePicker.setWheelModeEnable(false);
            timePicker.setTopPadding(15);
            // Selectable dates run from the first day of the current year through the end of 2100,
            // with today preselected.
            timePicker.setRangeStart(currentYear, 1, 1);
            timePicker.setRangeEnd(2100, 12, 31);
            timePicker.setSelectedItem(currentYear, currentMonth, currentDay);
            timePicker.setWeightEnable(true);
            timePicker.setLineColor(Color.parseColor("#169AFF"));
            timePicker.setPressedTextColor(Color.parseColor("#303F9F"));
            timePicker.setTitleTextColor(Color.parseColor("#00000000"));
            timePicker.setSelectedTextColor(Color.parseColor("#169AFF"));
            timePicker.setSubmitTextColor(Color.parseColor("#169AFF"));
            timePicker.setCancelTextColor(Color.parseColor("#999999"));
            timePicker.setLabel("", "", "");
        }
        // The listener is replaced on every call so the shared picker writes into the field for
        // this tap; without this, a later end-date pick would still update the start field.
        timePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
            @Override
            public void onDatePicked(String year, String month, String day) {
                if (type==0) {
                    // Joined as year-month-day with dashes, matching the yyyy-MM-dd pattern that
                    // isDateOneBigger parses.
                    tvStartTime.setText(year+"-"+month+"-"+day);
                } else {
                    tvEndTime.setText(year+"-"+month+"-"+day);
                }
            }
        });
        timePicker.show();
    }

    @OnClick(R.id.rl_term)
    void toSetTerm() {
        // The sheet, its RecyclerView and adapter are built on the first tap only; later taps just
        // show the same sheet.
        if (setTermDialog == null) {
            setTermDialog = new BottomSheetDialog(getActivity());
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_only_title_list, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            companyTermAdapter = new StringListAdapter(getActivity(),companyTermList);
            companyTermAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Reads the tapped text from the adapter's data, which is companyTermList,
                    // then closes the sheet.
                    tvTerm.setText(companyTermAdapter.getDatas().get(position));
                    setTermDialog.dismiss();
                }

                @Override
                public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                    // Returns true to report the long press as handled, without changing the term.
                    return true;
                }
            });
            recyclerView.setAdapter(companyTermAdapter);
            setTermDialog.setContentView(view);
        }
        setTermDialog.show();
    }

    @OnClick(R.id.rl_business_licence)
    void toSetBusinessLicence() {
        String businessLicence = tvBusinessLicenceNum.getText().toString().trim();
        if (setBusinessLicenceNumDialog == null) {
            // Same lazy-popup pattern as the company field; the entered number goes into
            // tvBusinessLicenceNum.
            setBusinessLicenceNumDialog = new PopupDialog(getActivity(), 41, businessLicence, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvBusinessLicenceNum.setText(value);
                }
            });
        }
        setBusinessLicenceNumDialog.show();
    }

    @OnClick(R.id.rl_business_licence_add)
    void addBusinessLicence() {
        // The add placeholder and the image view pass the same slot number, so tapping an uploaded
        // image replaces it through the same flow.
        addOrChangeBusinessLicence(0);
    }

    @OnClick(R.id.iv_business_licence)
    void changeBusinessLicence() {
        addOrChangeBusinessLicence(0);
    }

    @OnClick(R.id.rl_practice_recommend_add)
    void addPracticeRecommend() {
        // Slot 1 is the recommendation image, shown in ivPracticeRecommend after upload.
        addOrChangeBusinessLicence(1);
    }

    @OnClick(R.id.iv_practice_recommend)
    void changePracticeRecommend() {
        addOrChangeBusinessLicence(1);
    }

    @OnClick(R.id.rl_practice_contract_add)
    void addPracticeContract() {
        // Slot 2 is the contract image, shown in ivPracticeContract after upload.
        addOrChangeBusinessLicence(2);
    }

    @OnClick(R.id.iv_practice_contract)
    void changePracticeContract() {
        addOrChangeBusinessLicence(2);
    }

    /**
     * Records the target slot first, then shows the chooser; the capture result arrives later in
     * takeSuccess, which relies on photoType still naming this slot.
     */
    private void addOrChangeBusinessLicence(int type) {
        photoType = type;
        if (takePhotoDialog == null) {
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {

                @Override
                public void chooseOperation(View view) {
                    // Forwards the tapped option view and the fragment's TakePhoto instance to
                    // customHelper, which starts the camera or gallery request.
                    customHelper.onClick(view, getTakePhoto());
                }
            });
        }
        takePhotoDialog.show();
    }

    @OnClick(R.id.btn_save)
    void popSaveDialog() {
        // The confirmation dialog is built once and reused on later save taps.
        if (saveMaterialDialog==null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存修改信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("保存");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);//标题的位置居中
            saveBuilder.buttonsGravity(GravityEnum.START);//按钮的位置居左
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    // Confirming runs validation and submission, then closes the dialog;
                    // cancelling only closes it.
                    if (which== DialogAction.POSITIVE){
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    }else if (which== DialogAction.NEGATIVE){
                        saveMaterialDialog.dismiss();
                    }

                }
            });
        }
        saveMaterialDialog.show();
    }

    /**
     * Validates in a fixed order, stopping at the first empty value with a toast: company, start
     * date, end date, term, licence number, then the three uploaded image paths. Only then is date
     * order checked and the request sent.
     */
    private void toSaveData() {
        String paraCompany = tvCompany.getText().toString().trim();
        String paraStartTime = tvStartTime.getText().toString().trim();
        String paraEndTime = tvEndTime.getText().toString().trim();
        String paraTerm = tvTerm.getText().toString().trim();
        String paraBusinessLicenceNum = tvBusinessLicenceNum.getText().toString().trim();
        if (ExampleUtil.isEmpty(paraCompany)) {
            Toast.makeText(getActivity(), "请输入企业名称", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraStartTime)) {
            Toast.makeText(getActivity(), "请选择实习开始时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraEndTime)) {
            Toast.makeText(getActivity(), "请选择实习结束时间", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraTerm)) {
            Toast.makeText(getActivity(), "请选择实习期限", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraBusinessLicenceNum)) {
            Toast.makeText(getActivity(), "请输入营业执照号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraBusinessLicenceImgPath)) {
            Toast.makeText(getActivity(), "请上传营业执照", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraPracticeRecommendImgPath)) {
            Toast.makeText(getActivity(), "请上传实习推荐书", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(paraPracticeContractImgPath)) {
            Toast.makeText(getActivity(), "请上传实习合同书", Toast.LENGTH_SHORT).show();
            return;
        }

        // The check is strict, so equal start and end dates pass and are submitted.
        if (isDateOneBigger(paraStartTime,paraEndTime)==true) {
            Toast.makeText(getActivity(), "实习开始时间不能比结束时间晚", Toast.LENGTH_SHORT).show();
            return;
        }
        // With no cached user data the method returns silently after validation, sending no
        // request.
        if (!ExampleUtil.isEmpty(strUserData)) {
            // The numeric id from the cached profile JSON identifies the applicant in the request.
            int uid = (gson.fromJson(strUserData, StudentUserData.class)).id;
            // Creates the progress dialog on first use, or reshows it if an earlier request
            // already hid it.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Sends the form text plus the three server-side image paths; the request runs on the
            // io scheduler and the reply is handled on the main thread so it can touch views.
            disposable=Network.getNetworkApi().getStudentApplyPractice(uid,paraCompany,paraStartTime,paraEndTime,paraTerm,paraBusinessLicenceNum,
                    paraBusinessLicenceImgPath,paraPracticeRecommendImgPath,paraPracticeContractImgPath)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            // The progress dialog is closed before the reply is examined, in both
                            // the success and error branches.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Log.i("result",gson.toJson(noDataResult));
                            // Code 0 means success: the host activity receives result code 8 with
                            // an empty intent and then finishes.
                            if (noDataResult.code==0) {
                                Intent intent = new Intent();
                                getActivity().setResult(8, intent);
                                getActivity().finish();
                            } else {
                                // Any other code shows the server's msg text to the user.
                                Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Network or parsing errors show a generic retry message and log the
                            // throwable's message.
                            Toast.makeText(getActivity(), "提交失败，请重试", Toast.LENGTH_SHORT).show();
                            Log.i("result", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 撤回拍照事件，照相机或相册
     */
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 拍照失败回调事件
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 拍照成功回调事件
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片","来了");
        // Only the first returned image is used, by its compressed path; any further images are
        // ignored.
        if (result.getImages()!=null&&result.getImages().size()>0) {
            postImg(result.getImages().get(0).getCompressPath());
        }
    }

    /**
     * Uploads one local image as a multipart form and hands the returned server path to
     * postImgSuccess; all three slots share this endpoint.
     */
    void postImg(String paraImgPath) {
        if (ExampleUtil.isEmpty(paraImgPath)) {
            return;
        }
        Log.i("paraImgPath",paraImgPath+"哈哈");
        if (ExampleUtil.isEmpty(paraImgPath)) return;
        File file = new File(paraImgPath);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file goes in the form field named "imgfile" and keeps its local file name.
        builder.addFormDataPart("imgfile",file.getName(),requestFile);
        // The API takes a list of parts, so the parts are taken out of the built multipart body.
        List<MultipartBody.Part> parts = builder.build().parts();
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        disposable=Network.getCompanyApi().PostBusinessLicence(parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CompanyPostBusinessLicenceResult>() {
                    @Override
                    public void accept(@NonNull CompanyPostBusinessLicenceResult postImgResult) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Code 0 carries the stored path in data; any other code only shows the
                        // upload-failed toast, leaving the slot unchanged.
                        if (postImgResult.code==0) {
                            postImgSuccess(postImgResult.data);
                        } else {
                            Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈","error"+throwable.getMessage());
                    }
                });
    }

    /**
     * Checks the returned path, builds a display URL by prefixing Network.strURL, and stores the
     * bare path for submission. photoType then selects the slot, whose add placeholder is hidden,
     * whose image view is shown, and which loads the image with Glide.
     */
    private void postImgSuccess(String paraImgPath) {
        // An empty path in a code-0 reply counts as an upload failure, so the slot keeps its
        // previous state.
        if (ExampleUtil.isEmpty(paraImgPath)) {
            Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the display URL carries the host prefix; the stored field keeps the relative path
        // that the submit request expects.
        String imgUrl = Network.strURL + paraImgPath;
        switch (photoType) {
            case 0:
                rlBusinessLicenceAdd.setVisibility(View.GONE);
                ivBusinessLicence.setVisibility(View.VISIBLE);
                paraBusinessLicenceImgPath = paraImgPath;
                Glide.with(getActivity()).load(imgUrl).into(ivBusinessLicence);
                break;
            case 1:
                rlPracticeRecommendAdd.setVisibility(View.GONE);
                ivPracticeRecommend.setVisibility(View.VISIBLE);
                paraPracticeRecommendImgPath = paraImgPath;
                Glide.with(getActivity()).load(imgUrl).into(ivPracticeRecommend);
                break;
            case 2:
                rlPracticeContractAdd.setVisibility(View.GONE);
                ivPracticeContract.setVisibility(View.VISIBLE);
                paraPracticeContractImgPath = paraImgPath;
                Glide.with(getActivity()).load(imgUrl).into(ivPracticeContract);
                break;
        }
    }

    @OnClick(R.id.title_rl_back)
    void finishActivity() {
        // Finishes the host activity without setting a result.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending reply from touching views or the activity after they are
        // gone.
        unsubscribe();
    }

    /**
     * Disposes the latest subscription only when one exists and is still active.
     */
    protected void unsubscribe() {
        if (disposable!=null) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

    /**
     * 比较两个日期格式的时间大小，返回比较的布尔值，true：date1大，false：date2大
     *
     * @param startTime "yyyy-MM-dd"
     * @param endTime  "yyyy-MM-dd"
     * @return true or false
     */
    public static boolean isDateOneBigger(String startTime, String endTime) {
        boolean isBigger = false;
        // A new formatter is created on each call, since SimpleDateFormat keeps parsing state and
        // should not be shared across callers.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date dateStart = null;
        Date dateEnd = null;
        try {
            dateStart = sdf.parse(startTime);
            dateEnd = sdf.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        isBigger = dateStart.getTime() > dateEnd.getTime();
        return isBigger;
    }
}
