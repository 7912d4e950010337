/*
 * Lets a company view, replace and upload its business licence image. newInstance passes the
 * current image path, which onCreateView loads from the server and keeps as preUrl for full-screen
 * preview. Tapping the add area opens a popup, and the tapped option goes to CustomHelper together
 * with the TakePhoto instance. takeSuccess then stores the compressed local path, shows it and
 * enables the post button. postImg uploads that file as a multipart form and, on success, returns
 * the server's image URL to the calling activity and finishes it; onDestroyView disposes any
 * pending upload.
 */
package com.fentebex.employment.module.company.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.helper.CustomHelper;
import com.fentebex.employment.model.UserViewInfo;
import com.fentebex.employment.model.company.CompanyPostBusinessLicenceResult;
import com.fentebex.employment.module.common.fragment.PicturePreFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;

public class CompanyRegisterBusinessLicenceFragment extends TakePhotoFragment {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.btn_post)
    Button btnPost;
    PopupDialog takePhotoDialog = null;
    private CustomHelper customHelper;
    /**
     * Empty until a photo is picked, and postImg does nothing while it is empty.
     */
    private String paraImgPath = "";
    private String url = "";
    /**
     * Holds whatever the preview should show: the server image at first, then the local file once
     * a photo is picked.
     */
    private String preUrl = "";
    private MaterialDialog watingDialog;
    private Disposable disposable;
    private MaterialDialog.Builder build;
    private Gson gson;
    private String strUserData;
    private ACache mCache;
    private ArrayList<UserViewInfo> mThumbViewInfoList;

    public static CompanyRegisterBusinessLicenceFragment newInstance(String u) {
        Bundle bundle = new Bundle();
        bundle.putString("url", u);
        CompanyRegisterBusinessLicenceFragment fragment = new CompanyRegisterBusinessLicenceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_company_business_licence, container, false);
        ButterKnife.bind(this, view);
        mThumbViewInfoList = new ArrayList<>();
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            url = bundle.getString("url");
        }
        // A missing "url" argument leaves url null, so no server image is loaded and preUrl stays
        // empty, which also makes tapping the image do nothing.
        if (url != null) {
            preUrl = Network.strURL + url;
            Glide.with(getActivity()).load(preUrl).into(ivBusinessLicence);
        }
        // The helper is built once over the root view and reused for every pick.
        customHelper = CustomHelper.of(view, 1600, 1200);
        tvTitle.setText("营业执照");
        // This must follow ButterKnife.bind, because attaching a click listener makes a view
        // clickable and would undo an earlier disable. Upload stays off until takeSuccess turns it
        // back on.
        btnPost.setClickable(false);
        btnPost.setBackgroundResource(R.drawable.btn_white_focus);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        return view;
    }

    @OnClick(R.id.iv_business_licence)
    void preBusinessLicence() {
        // The preview is skipped when there is no image to show.
        if (!ExampleUtil.isEmpty(preUrl)) {
            // The list is rebuilt on each tap so it holds exactly the current image.
            mThumbViewInfoList.clear();
            mThumbViewInfoList.add(new UserViewInfo(preUrl));
            if (mThumbViewInfoList.size() > 0) {
                GPreviewBuilder.from(getActivity())
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(0)
                        .setUserFragment(PicturePreFragment.class)
                        .setType(GPreviewBuilder.IndicatorType.Dot)
                        .start();//启动
            }
        }
    }

    @OnClick(R.id.rl_business_licence_add)
    void addOrChangeBusinessLicence() {
        // The popup is created lazily on the first tap and reused afterwards.
        if (takePhotoDialog == null) {
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    // Forwards the tapped option view and this fragment's TakePhoto instance to
                    // the helper.
                    customHelper.onClick(v, getTakePhoto());
                }
            });
        }
        takePhotoDialog.show();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);

    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        // Only the first image is used, and an empty result leaves the path, preview and button
        // unchanged.
        if (result.getImages() != null && result.getImages().size() > 0) {
            btnPost.setClickable(true);
            btnPost.setBackgroundResource(R.drawable.selector_btn_blue);
            paraImgPath = result.getImages().get(0).getCompressPath();
            // From now on the preview points at the local file instead of the server copy.
            preUrl = paraImgPath;
            Glide.with(getActivity()).load(paraImgPath).into(ivBusinessLicence);
        }
    }

    @OnClick(R.id.btn_post)
    void postImg() {
        Log.i("paraImgPath", paraImgPath + "哈哈");
        if (!ExampleUtil.isEmpty(paraImgPath)) {
            File file = new File(paraImgPath);
            // The file becomes the body of a single form part named "imgfile" with the file's own
            // name; parts() extracts that part for the API's list argument.
            RequestBody requestFlie = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("imgfile", file.getName(), requestFlie);
            List<MultipartBody.Part> parts = builder.build().parts();
            // A new dialog is shown for each upload, and both callbacks cancel it.
            watingDialog = build.show();
            disposable = Network.getCompanyApi().PostBusinessLicence(parts)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyPostBusinessLicenceResult>() {
                        @Override
                        public void accept(@NonNull CompanyPostBusinessLicenceResult result) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            if (result.code == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("imgUrl", result.data);
                                // The caller receives result code 13, with the "imgUrl" extra
                                // carrying the path the server returned; the activity finishes
                                // only when the code is 0.
                                getActivity().setResult(13, intent);
                                getActivity().finish();
                            } else {
                                // A non-zero code keeps the screen open, so the user can tap post
                                // again.
                                Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
                            Log.i("哈哈哈", "error" + throwable.getMessage());

                        }
                    });
        }

    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing stops a pending upload from running its callbacks after the views are gone.
        unsubscribe();
    }

    /**
     * The isDisposed check means repeated calls, or a call before any upload started, do nothing.
     */
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
