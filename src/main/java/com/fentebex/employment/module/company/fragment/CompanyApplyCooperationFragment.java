/*
 * Shows one school for a company to apply to, takes the cooperation text and sends the
 * application. The school arrives through the fragment arguments and is shown in the header label.
 * Tapping apply opens a confirm dialog, and its positive button calls toApply. toApply checks the
 * text, reads the company id from cached user JSON and calls the company API with a waiting dialog
 * shown. A zero result code closes the host activity. The cache, Gson, user data string,
 * waiting-dialog builder and disposable are fields of BaseVfourFragment that this fragment fills
 * and uses.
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

/**
 * Description：企业合作申请
 */

public class CompanyApplyCooperationFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Set only from the arguments in onCreateView. When it is null, initView and toApply both
     * return without doing anything.
     */
    private CompanyApplyCooperationSchoolListResult.CooperationSchool cooperationSchool;
    /**
     * The builder and the dialog it builds are created once, on the first apply tap, and then
     * reused.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    public CompanyApplyCooperationFragment() {
    }

    /**
     * Stores the school under the key "cooperationSchool", the same key onCreateView reads back,
     * so the school must be Serializable.
     */
    public static CompanyApplyCooperationFragment newInstance(CompanyApplyCooperationSchoolListResult.CooperationSchool cooperationSchool) {
        Bundle args = new Bundle();
        args.putSerializable("cooperationSchool", cooperationSchool);
        CompanyApplyCooperationFragment fragment = new CompanyApplyCooperationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_company_apply_cooperation, container, false);
        ButterKnife.bind(this, rootView);
        tvTitle.setText("合作申请");

        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the arguments lack the key, the cast yields null and the fragment shows no
            // school name.
            cooperationSchool = (CompanyApplyCooperationSchoolListResult.CooperationSchool) bundle.getSerializable("cooperationSchool");
        }

        // These shared base fields must be set before toApply runs, since it reads strUserData and
        // shows the dialog built from build.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");

        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0).cancelable(false)
                .progressIndeterminateStyle(false);

        initView();
        return rootView;
    }

    private void initView() {
        if (cooperationSchool == null) return;

        tvCompany.setText(cooperationSchool.getSchool_name());

    }

    @OnClick(R.id.btn_apply)
    void popApplyDialog() {
        // The dialog is built only on the first tap, and later taps show the same instance.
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
                    // The positive button runs toApply and then always dismisses the dialog, even
                    // when toApply stops early on empty text.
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

    private void toApply() {
        if (cooperationSchool == null) return;
        // Trimmed first, so input made only of spaces counts as empty and is rejected with a
        // toast.
        final String content = etContent.getText().toString().trim();
        if(ExampleUtil.isEmpty(content)){
            Toast.makeText(getActivity(),"请填写合作内容",Toast.LENGTH_SHORT).show();
            return;
        }
        // Without cached user data no request is sent and no message is shown.
        if (!ExampleUtil.isEmpty(strUserData)) {
            // The cached user JSON is parsed as CompanyInfo only to get the company id that the
            // API call needs.
            CompanyInfo companyInfo = gson.fromJson(strUserData, CompanyInfo.class);
            int companyID = companyInfo.getId();
            // The waiting dialog is created on first use and shown again later only when it is not
            // already visible, so one dialog is never stacked.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Sends the company id, the school name, a null third argument and the content text.
            // The call runs on the IO scheduler and its result is handled on the main thread, so
            // the UI work in the callbacks is allowed.
            disposable = Network.getCompanyApi()
                    .getCompanyApplyCooperation(companyID,cooperationSchool.getSchool_name(),null,content)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Code 0 means success and closes the host activity. The server
                            // message is still toasted after that, whatever the code.
                            if (result.code == 0) {
                                getActivity().finish();
                            }
                            if (result.msg != null) {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On a network or parse error, only the waiting dialog is closed, and
                            // the user gets no message.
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
