/*
 * Shows one recruitment posting. The id given to newInstance travels through the fragment
 * arguments into onCreateView. onCreateView reads the cached user record, prepares a progress
 * dialog builder and then calls initData. initData asks the network API for the posting by that id
 * and the current user's id, off the main thread. A successful result goes to initView, which
 * fills the image, address, date range and body views. The cache, Gson, dialog and subscription
 * fields used here come from the base fragment, and onCreateView must set them before initData
 * runs.
 */
package com.fentebex.employment.module.company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentRecruitDetailResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyRecruitmentDetailFragment extends BaseVfourFragment {
    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    /**
     * Stays -1 until onCreateView replaces it with the value that newInstance stored.
     */
    private int id=-1;
    private String company;

    /**
     * The id goes into the arguments Bundle rather than a constructor parameter, so it survives
     * the system recreating the fragment.
     */
    public static CompanyRecruitmentDetailFragment newInstance(int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        CompanyRecruitmentDetailFragment fragment = new CompanyRecruitmentDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_campusrecruitment_detail, container, false);
        ButterKnife.bind(this, view);
        titleTvTitle.setText("招聘详情");
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        id=getArguments().getInt("id");
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // Cached JSON of the logged-in user; initData parses its id field and skips the request
        // entirely when this string is empty.
        strUserData = mCache.getAsString("user_data");
        // Builds an indeterminate, non-cancelable progress dialog; the builder is kept so initData
        // can show it.
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        // Runs last because it relies on id, gson, strUserData and build being set above.
        initData();
        return view;
    }

    private void initView(StudentRecruitDetailResult.Data data) {
        // Guards a success response that carries no data, leaving the views as laid out.
        if(data==null) return;
        // The server returns a relative image path, so it is appended to the network base URL.
        String url=Network.strURL+data.getImg_url();
        Glide.with(getActivity()).load(url).into(ivImg);
        tvAddress.setText(data.getAddress());
        // For apply date A and end date B this produces "从 A 到 B".
        tvTime.setText("从 "+data.getApply_date()+" 到 "+data.getEnd_date());
        // The four leading tabs indent the first line of the body text.
        tvContent.setText("\t\t\t\t"+data.getApply_body());

    }

    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            int userId = gson.fromJson(strUserData,StudentUserData.class).id;
            // The dialog is created once and reused, and it is shown again only when not already
            // visible, so repeated loads don't stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            disposable = Network.getNetworkApi().getStudentRecruitDetail(id,userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentRecruitDetailResult>() {
                        @Override
                        public void accept(@NonNull StudentRecruitDetailResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Any non-zero code is ignored silently: the dialog closes, but the
                            // views stay empty and no message appears.
                            if (result.code == 0) {
                                initView(result.data);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Network or parsing errors only show a toast; there is no automatic
                            // retry.
                            Toast.makeText(getActivity(), "无法连接服务器,请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Closes the hosting activity rather than popping this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }
}
