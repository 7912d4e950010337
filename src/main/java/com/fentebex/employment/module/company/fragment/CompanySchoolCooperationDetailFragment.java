/*
 * Shows the details of one company–school cooperation record. newInstance packs the record id and
 * school name into the arguments. onCreateView reads them back, prepares a progress dialog and
 * calls initData, which fetches the record by id and hands the result to initView. The school name
 * is shown from the arguments, while the content and status come from the response.
 */
package com.fentebex.employment.module.company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.company.CompanySchoolCooperationDetailResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanySchoolCooperationDetailFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog  saveMaterialDialog;


    /**
     * Stays -1 only when the fragment has no arguments at all; with arguments but no id key,
     * getInt returns 0.
     */
    private int id = -1;
    private String schoolName;

    public CompanySchoolCooperationDetailFragment() {
    }
    /**
     * Use this factory so that id and schoolName travel in the arguments bundle that onCreateView
     * reads.
     */
    public static CompanySchoolCooperationDetailFragment newInstance(int id,String schoolName) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putString("schoolName", schoolName);
        CompanySchoolCooperationDetailFragment fragment = new CompanySchoolCooperationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_company_school_cooperation_detail, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("合作详情");

        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getInt("id");
            schoolName = bundle.getString("schoolName");
        }

        //获得ACache对象
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // initData sends its request only when this cached user_data string is non-empty.
        strUserData = mCache.getAsString("user_data");

        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // Called after the builder is set, since initData shows a dialog from it.
        initData();

        return view;
    }

    private void initData() {
        // With no cached user data, no request is made and the views keep their layout text.
        if(!ExampleUtil.isEmpty(strUserData)){
            //设置等待框
            if (watingDialog == null) {
                // An existing dialog is reused and only shown again when hidden, so repeated calls
                // do not stack dialogs.
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // Runs on an I/O thread with callbacks on the main thread; the subscription is kept in
            // disposable.
            disposable = Network.getCompanyApi().getCompanySchoolCooperationDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanySchoolCooperationDetailResult>() {
                                   @Override
                                   public void accept(@NonNull CompanySchoolCooperationDetailResult result) throws Exception {
                                       if (watingDialog != null && watingDialog.isShowing()) {
                                           watingDialog.cancel();
                                       }

                                       // Only code 0 fills the views, while the server message is
                                       // toasted whenever it is non-empty, whatever the code.
                                       if(result.code == 0){
                                          initView(result.data);
                                       }

                                       //弹吐司
                                       if(!ExampleUtil.isEmpty(result.msg)){
                                           Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                                       }

                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // On failure the dialog is closed but no message is shown.
                                    if (watingDialog != null && watingDialog.isShowing()) {
                                        watingDialog.cancel();
                                    }
                                }
                            }
                    );
        }
    }

    private void initView(CompanySchoolCooperationDetailResult.Data data) {
        // Null data returns early and leaves the layout's text in place.
        if(data==null) return;

        tvSchool.setText(schoolName);
        tvContent.setText(data.getCooperation_body());
        // Status 0 shows the pending text; every other value, including unexpected ones, shows the
        // cooperating text.
        if(data.getStatus()==0){
            tvStatus.setText("申请中");
        }else{
            tvStatus.setText("已合作");
        }

    }



    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        // Closes the host activity.
        getActivity().finish();
    }
}
