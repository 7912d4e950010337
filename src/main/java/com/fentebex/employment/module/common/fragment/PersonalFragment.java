/*
 * Runs the personal-center screen. On creation it reads the saved login type to choose one of
 * three headers. For the student type it loads the profile using the id in the cached "user_data"
 * JSON, and it asks the server for the latest Android version to label the version row. Clicks
 * bound through ButterKnife open the photo chooser, the navigation pages, a manual version check
 * or the logout dialog. A picked photo comes back through takeSuccess and is uploaded before the
 * avatar reloads. Each request stores its subscription in the one disposable field, which
 * onDestroyView disposes.
 */
package com.fentebex.employment.module.common.fragment;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.helper.CustomHelper;
import com.fentebex.employment.model.common.UpdateInfo;
import com.fentebex.employment.model.student.StudentPersonalCenterResult;
import com.fentebex.employment.model.student.StudentPhotoResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.activity.CommonNavigationActivity;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.utils.SpUtil;
import com.fentebex.employment.utils.UpdateAppHttpUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.service.DownloadService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.devio.takephoto.app.TakePhotoFragment;
import org.devio.takephoto.model.TResult;

/**
 * Extends TakePhotoFragment so that, after customHelper starts a capture or pick, the photo
 * library reports back through takeSuccess, takeFail and takeCancel here.
 */
public class PersonalFragment extends TakePhotoFragment {
    /**
     * Built from the inflated view in onCreateView; it turns a click in the photo dialog into a
     * call on the base fragment's TakePhoto instance.
     */
    private CustomHelper customHelper;
    @BindView(R.id.rl_top_student)
    RelativeLayout rlTopStudent;
    @BindView(R.id.rl_top_school)
    RelativeLayout rlTopSchool;
    @BindView(R.id.rl_top_company)
    RelativeLayout rlTopCompany;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.v_update_tips)
    View vUpdateTips;
    /**
     * Non-cancelable, indeterminate progress dialog builder, shown during the manual version check
     * and the avatar upload.
     */
    public MaterialDialog.Builder build;
    /**
     * The progress dialog last shown: toCheckVersion reuses it, while showImg replaces it with a
     * freshly shown one.
     */
    public MaterialDialog watingDialog;
    /**
     * Holds only the subscription started most recently, because every request assigns to it and
     * overwrites the one before.
     */
    public Disposable disposable;
    public ACache mCache;
    public Gson gson;
    /**
     * JSON of the logged-in user read once from ACache; when it is empty, no profile request or
     * upload is made.
     */
    public String strUserData;
    /**
     * These popups are created on first use and reused by later clicks.
     */
    PopupDialog exitDialog = null;
    PopupDialog takePhotoDialog = null;
    PopupDialog isNewestDialog = null;
    /**
     * Built the first time a newer version is found; later checks show that same dialog with the
     * text and download path captured then.
     */
    private MaterialDialog.Builder updateAppBuilder;
    private MaterialDialog updateAppMaterialDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_personal, container, false);
        ButterKnife.bind(this, view);
        customHelper = CustomHelper.of(view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0)
                .cancelable(false).progressIndeterminateStyle(false);

        // The login type saved by SpUtil selects the header. Any value other than the three below
        // leaves every header at its layout visibility.
        String userType = SpUtil.getString(getActivity(), "user_login");
        if(userType.equals("stu_login")){
            rlTopStudent.setVisibility(View.VISIBLE);
            rlTopCompany.setVisibility(View.GONE);
            rlTopSchool.setVisibility(View.GONE);
            // Only the student branch fetches profile data; the other headers show only what their
            // layout holds.
            initStudentData();
        }else if(userType.equals("company_login")){
            rlTopCompany.setVisibility(View.VISIBLE);
            rlTopStudent.setVisibility(View.GONE);
            rlTopSchool.setVisibility(View.GONE);
        }else if(userType.equals("sch_login")){
            rlTopSchool.setVisibility(View.VISIBLE);
            rlTopCompany.setVisibility(View.GONE);
            rlTopStudent.setVisibility(View.GONE);
        }
        // The silent version check runs for every login type, after the header is chosen.
        checkVersion();
        return view;
    }


    /**
     * Parses the cached user JSON only to get its id. It fetches the personal center on the io
     * scheduler and handles the result on the main thread. A response with code 0 fills the
     * header; any other code is ignored and errors are only logged.
     */
    private void initStudentData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int studentId = userData.id;
            disposable = Network.getNetworkApi().StudentPersonalCenter(studentId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentPersonalCenterResult>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull StudentPersonalCenterResult studentPersonalResult) throws Exception {
                            if (studentPersonalResult.code == 0) {
                                iniStudentView(studentPersonalResult.data);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    // 检查版本号
    private void checkVersion() {
        // Updates only the version row text and the tip dot, with no dialog. When the code is
        // non-zero or the data or version name is null, the row keeps its layout text.
        disposable = Network.getNetworkApi().getAppVersionCheck("android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UpdateInfo updateInfo) throws Exception {

                        if (updateInfo.code == 0) {
                            if (updateInfo.data != null) {
                                if (updateInfo.data.getVersion_no() != null) {
                                    // Both conditions must hold. With local "1.2"/12 and remote
                                    // "1.3"/13 the row shows the update text and the dot. With
                                    // remote "1.3"/12, or with "1.2" and any code, it shows the
                                    // latest-version text and hides the dot.
                                    if (!updateInfo.data.getVersion_no().equals(getPackageInfo().versionName)
                                            && updateInfo.data.getNature_no() > getPackageInfo().versionCode) {
                                        tvVersion.setText("发现新版本");
                                        vUpdateTips.setVisibility(View.VISIBLE);
                                    } else {
                                        tvVersion.setText("已是最新版本");
                                        vUpdateTips.setVisibility(View.GONE);
                                    }
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });

    }

    /**
     * Fills name and school name from the info block and does nothing when data or info is null.
     * An empty head image shows the bundled placeholder. Otherwise the relative path is appended
     * to Network.strURL, so "a/b.jpg" loads from strURL + "a/b.jpg".
     */
    private void iniStudentView(StudentPersonalCenterResult.Data data) {
        if (data != null) {
            if (data.getInfo() != null) {
                tvName.setText(data.getInfo().getName());
                tvMajor.setText(data.getInfo().getSchool_name());
                if (ExampleUtil.isEmpty(data.getInfo().getHead_img())) {
                    Glide.with(this).load(R.drawable.pod).into(imgHead);
                } else {
                    String url = Network.strURL + data.getInfo().getHead_img();
                    Log.i("头像", url + "哈");
                    Glide.with(this).load(url).into(imgHead);
                }

            }
        }
    }

    /**
     * Tapping the avatar shows the chooser dialog, created once and then reused.
     */
    @OnClick(R.id.img_head)
    void popTakePhotoDialog() {
        if (takePhotoDialog == null) {
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View view) {
                    // Passes the view clicked in the dialog and the base fragment's TakePhoto; the
                    // chosen image then arrives in takeSuccess.
                    customHelper.onClick(view, getTakePhoto());
                }
            });
        }
        takePhotoDialog.show();
    }


    /**
     * These rows all open CommonNavigationActivity and differ only in the int "type" extra, which
     * that activity reads to pick its page.
     */
    @OnClick(R.id.rl_account_set)
    void toAccountSet() {
        Intent intent = new Intent(getActivity(), CommonNavigationActivity.class);
        intent.putExtra("type", 4);
        startActivity(intent);
    }

    @OnClick(R.id.rl_system_set)
    void toSystemSet() {
        Intent intent = new Intent(getActivity(), CommonNavigationActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    @OnClick(R.id.rl_about_us)
    void toAboutUs() {
        Intent intent = new Intent(getActivity(), CommonNavigationActivity.class);
        intent.putExtra("type", 3);
        startActivity(intent);
    }

    /**
     * Shows the progress dialog first, reusing it when it exists and is not already showing, then
     * calls the same version API as checkVersion.
     */
    @OnClick(R.id.rl_check_version)
    void toCheckVersion() {
        if (watingDialog == null) {
            watingDialog = build.show();
        } else {
            if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
        }
        disposable = Network.getNetworkApi().getAppVersionCheck("android")
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateInfo>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull UpdateInfo updateInfo) throws Exception {
                        // The progress dialog is closed on both the success path and the error
                        // path before anything else is shown.
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        // Code 0 hands the data to the dialog logic; any other code shows the
                        // server's msg as a toast.
                        if (updateInfo.code == 0) {
                            checkVersionResult(updateInfo.data);
                        } else {
                            Toast.makeText(getActivity(), updateInfo.msg, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                        if (watingDialog != null) {
                            if (watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });
    }

    /**
     * Applies the same rule as checkVersion: names must differ and the remote number must be
     * greater. Unlike checkVersion it answers with a dialog either way. Null data or a null remote
     * name shows nothing.
     */
    private void checkVersionResult(UpdateInfo.Data data) {
        if (data == null) {
            return;
        }
        String localVersionName = getPackageInfo().versionName;
        String remoteVersionName = data.getVersion_no();
        int localVersionCode = getPackageInfo().versionCode;
        int remoteVersionCode = data.getNature_no();
        if (remoteVersionName != null) {
            if (!remoteVersionName.equals(localVersionName) && remoteVersionCode > localVersionCode) {
                // Captured as final for the button callback. The callback is attached only when
                // the dialog is first built, so later clicks keep this first path.
                final String downloadPath = data.getUrl();
                if (updateAppMaterialDialog == null) {
                    updateAppBuilder = new MaterialDialog.Builder(getActivity());
                    updateAppBuilder.title("更新提示");
                    updateAppBuilder.titleColor(Color.parseColor("#000000"));
                    updateAppBuilder.content("发现新版本 V" + data.getVersion_no() + "，是否更新？");
                    updateAppBuilder.contentColor(Color.parseColor("#000000"));
                    updateAppBuilder.positiveText("更新");
                    updateAppBuilder.positiveColor(Color.parseColor("#169AFF"));
                    updateAppBuilder.titleGravity(GravityEnum.CENTER);
                    updateAppBuilder.buttonsGravity(GravityEnum.START);
                    updateAppBuilder.negativeText("暂不");
                    updateAppBuilder.negativeColor(Color.parseColor("#999999"));
                    updateAppBuilder.cancelable(true);
                    updateAppMaterialDialog = updateAppBuilder.build();

                    // The positive button starts the download and then dismisses the dialog. The
                    // negative button only dismisses it. Because the dialog is cancelable, back or
                    // an outside touch also closes it without a download.
                    updateAppBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            if (which == DialogAction.POSITIVE) {
                                updateApp(downloadPath);
                                updateAppMaterialDialog.dismiss();
                            } else if (which == DialogAction.NEGATIVE) {
                                updateAppMaterialDialog.dismiss();
                            }
                        }
                    });


                }
                updateAppMaterialDialog.show();
            } else {
                // When the installed version counts as current, a reused popup says so.
                if (isNewestDialog == null) {
                    isNewestDialog = new PopupDialog(getActivity(), "当前已经是最新版本", true);
                }
                isNewestDialog.show();
            }
        }
    }

    /**
     * Does nothing on a null path. Otherwise it joins Network.strURL and the relative path into
     * the APK URL, chooses a folder to save to, and starts the download through UpdateAppManager
     * with UpdateAppHttpUtil.
     */
    private void updateApp(String downloadPath) {
        if (downloadPath == null) {
            return;
        }
        String url = Network.strURL + downloadPath;
        UpdateAppBean updateAppBean = new UpdateAppBean();
        updateAppBean.setApkFileUrl(url);
        String targetPath = "";
        //判断sd卡是否存在
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                || !Environment.isExternalStorageRemovable()) {
            // getExternalCacheDir may return null. The resulting exception is caught and leaves
            // targetPath empty, so the public Downloads folder below is used.
            try {
                targetPath = getActivity().getExternalCacheDir().getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
            //如果上面设置存放路径之后文件还是为null,则保存到默认路径
            if (TextUtils.isEmpty(targetPath)) {
                targetPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            }
        } else {
            //没有SD卡的情况下,则获取系统的缓存目录
            targetPath = getActivity().getCacheDir().getAbsolutePath();
        }
        updateAppBean.setTargetPath(targetPath);
        updateAppBean.setHttpManager(new UpdateAppHttpUtil());
        // Apart from their fixed return values, these download callbacks are empty, so progress
        // and errors are not shown here.
        UpdateAppManager.download(getActivity(), updateAppBean, new DownloadService.DownloadCallback() {
            @Override
            public void onStart() {

            }

            @Override
            public void onProgress(float progress, long totalSize) {

            }

            @Override
            public void setMax(long totalSize) {

            }

            @Override
            public boolean onFinish(File file) {
                return true;
            }

            @Override
            public void onError(String msg) {

            }

            @Override
            public boolean onInstallAppAndAppOnForeground(File file) {
                return false;
            }
        });
    }

    /**
     * Logout goes through a confirm popup that is created once.
     */
    @OnClick(R.id.btn_logout)
    void popExitDialog() {
        if (exitDialog == null) {
            exitDialog = new PopupDialog(getActivity(), new PopupDialog.ExitloginListener() {
                @Override
                public void exitLoginApp(boolean ifLogin) {
                    // A false answer leaves the session untouched. A true answer blanks the cached
                    // user data, the user name and the login type, then opens LoginActivity and
                    // finishes the host activity, so back does not return here.
                    if (ifLogin == true) {
                        mCache.put("user_data", "");
                        mCache.put("user_name", "");
                        SpUtil.putString(getActivity(), "user_login", "");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        getActivity().finish();
                    }
                }
            });
        }
        exitDialog.show();
    }


    @Override
    public void takeCancel() {
        super.takeCancel();

    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Only the first image's compressed path is uploaded; a null or empty list does nothing beyond
     * the base call.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Log.i("选择图片","来了");
        if(result.getImages()!=null){
            if(result.getImages().size()>0){
                showImg(result.getImages().get(0).getCompressPath());
            }
        }
    }

    /**
     * Needs the cached user JSON for the student id; without it no upload happens. The file goes
     * as one form part named "imgfile" with its own file name, and the built parts are passed to
     * updateOnePicture.
     */
    private void showImg(String compressPath) {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int studentId = userData.id;
            File file = new File(compressPath);
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);

            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("imgfile", file.getName(), fileBody);
            MultipartBody requestBody = builder.build();
            List<MultipartBody.Part> partList = requestBody.parts();

            // Always shows a new progress dialog and stores it in watingDialog, replacing any
            // earlier reference.
            watingDialog = build.show();
            disposable = Network.getNetworkApi().updateOnePicture(studentId, partList)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentPhotoResult>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull StudentPhotoResult studentPhotoResult) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            // The server msg is toasted whatever the code is. Only code 0 reloads
                            // the avatar from the returned relative path, prefixed with
                            // Network.strURL.
                            Toast.makeText(getActivity(), studentPhotoResult.msg, Toast.LENGTH_SHORT).show();

                            if (studentPhotoResult.code == 0) {
                                String url = Network.strURL + studentPhotoResult.data.getHead_img();
                                Log.i("头像", url + "呵");
                                Glide.with(getActivity()).load(url).into(imgHead);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@io.reactivex.annotations.NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 获取APP的版本信息
     */
    protected PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo;
    }

    /**
     * Disposes the current request when the views go away, so its callback no longer writes to the
     * cleared views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unsubscribe();
    }

    /**
     * Acts only on the subscription in the field, and only when it has not already been disposed.
     */
    protected void unsubscribe() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
