/*
 * Shows a student's personal center. On each resume it reads the cached user record, fetches a
 * profile summary from the server and fills in the name, avatar, completion degree and four
 * counters. Tapping the avatar opens a photo dialog whose choice is handed to CustomHelper
 * together with the TakePhoto instance; a successful pick reaches takeSuccess, which uploads the
 * first image and reloads the avatar. Logout clears the cached user data and opens the login
 * screen, and the other rows open navigation activities selected by a "type" extra. As the app bar
 * collapses, onOffsetChanged fades the mask views and swaps the toolbars.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.helper.CustomHelper;
import com.fentebex.employment.model.student.StudentPersonalCenterResult;
import com.fentebex.employment.model.student.StudentPhotoResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.activity.CommonNavigationActivity;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.module.student.activity.StudentPersonalNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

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
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class StudentPersonalFragment extends TakePhotoFragment implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.btn_logout)
    Button btnLogout;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;
    @BindView(R.id.img_head)
    ImageView imgHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_schedule)
    TextView tvSchedule;
    @BindView(R.id.rl_finish_msg)
    RelativeLayout rlFinishMsg;
    @BindView(R.id.tv_interview_count)
    TextView tvInterviewCount;
    @BindView(R.id.tv_collect_count)
    TextView tvCollectCount;
    @BindView(R.id.tv_apply_count)
    TextView tvApplyCount;
    @BindView(R.id.tv_look_count)
    TextView tvLookCount;
    @BindView(R.id.v_view_interview_new)
    View vViewInterviewNew;

    /**
     * Base color for the collapsing masks; onOffsetChanged keeps its red, green and blue parts and
     * only varies the alpha.
     */
    private int mMaskColor;
    /**
     * Holds the subscription started last, by either the profile fetch or the avatar upload;
     * onDestroyView disposes it.
     */
    private Disposable disposable;
    private Gson gson;
    private ACache mCache;
    /**
     * User record as JSON, read from the cache once when the view is created; when it is empty,
     * neither the profile fetch nor the avatar upload is sent.
     */
    private String strUserData;
    private CustomHelper customHelper;
    /**
     * Non-cancelable, indeterminate progress dialog builder; showImg calls show() on it for each
     * upload and keeps the result in watingDialog.
     */
    private MaterialDialog.Builder build;
    private MaterialDialog watingDialog;
    /**
     * Both popups are created on first use and then reused, so their listeners are attached once.
     */
    PopupDialog exitDialog = null;
    PopupDialog takePhotoDialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_student_my, container, false);
        // Views must be bound before the next lines use abl_bar and before CustomHelper is built
        // from the same root view.
        ButterKnife.bind(this, rootView);
        customHelper = CustomHelper.of(rootView);
        abl_bar.addOnOffsetChangedListener(this);
        // Resources.getColor(int) is deprecated on newer API levels but still returns the resolved
        // color here.
        mMaskColor = getResources().getColor(R.color.statusBar);
        gson = new Gson();
        mCache = ACache.get(getActivity());
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreateView refreshes the counts each time the user
        // returns to this screen.
        initData();

    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The user id needed by the request comes from the cached record, so nothing is fetched
        // without one.
        if (!ExampleUtil.isEmpty(strUserData)) {
            //从缓冲中取出用户数据
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int id = userData.id;
            disposable = Network.getNetworkApi().StudentPersonalCenter(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentPersonalCenterResult>() {
                        @Override
                        public void accept(@NonNull StudentPersonalCenterResult studentPersonalCenterResult) throws Exception {
                            // Only code 0 updates the UI; other codes leave the previous values on
                            // screen, and errors are only logged.
                            if (studentPersonalCenterResult.code == 0)
                                initView(studentPersonalCenterResult.data);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 初始化界面UI
     */
    private void initView(StudentPersonalCenterResult.Data d) {
        // Guards against a success code that comes with no data.
        if (d == null) {
            return;
        }
        // Name and school are shown joined by a hyphen, for example "Li-Some University".
        tvName.setText(d.getInfo().getName() + "-" + d.getInfo().getSchool_name());
        // The server returns a relative image path, which is appended to the base address in
        // Network.strURL.
        String url = Network.strURL + d.getInfo().getHead_img();
        Glide.with(this).load(url).into(imgHead);
        tvSchedule.setText("你的资料完成了" + d.getDegree());
        // The degree text is shown above even when null; only the warning row depends on it and
        // keeps its current visibility for null.
        if (d.getDegree() != null) {
            //如果次数是100%直接隐藏感叹号信息
            if (d.getDegree().trim().equals("100%")) {
                rlFinishMsg.setVisibility(View.GONE);
            } else {
                rlFinishMsg.setVisibility(View.VISIBLE);
            }
        }
        // Appending an empty string turns each count into text before it is set on the view.
        tvInterviewCount.setText(d.getInterview().getSum() + "");
        tvCollectCount.setText(d.getCollection().getCollection() + "");
        tvApplyCount.setText(d.getDelivery().getDelivery() + "");
        tvLookCount.setText(d.getSee().getSee() + "");
        // The new-interview marker is shown only for a positive notice count; zero or negative
        // hides it.
        if (d.getInterview().getNew_notice() > 0) {
            vViewInterviewNew.setVisibility(View.VISIBLE);
        } else {
            vViewInterviewNew.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.rl_account_set)
    void turnToAccountSet() {
        startActivity(new Intent(getActivity(), CommonNavigationActivity.class).putExtra("type", 4));
    }

    /**
     * 退出登录
     */
    @OnClick(R.id.btn_logout)
    void popExitDialog() {
        // The dialog and its listener are built once; later taps only show it again.
        if (exitDialog == null) {
            exitDialog = new PopupDialog(getActivity(), new PopupDialog.ExitloginListener() {
                @Override
                public void exitLoginApp(boolean isSuccess) {
                    // A false result means the user backed out, so nothing changes.
                    if (isSuccess) {
                        // An empty string is stored rather than removing the key, which the
                        // isEmpty checks elsewhere treat as logged out.
                        mCache.put("user_data", "");
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        getActivity().startActivity(intent);
                        // Finishing the host activity removes this screen from the back stack, so
                        // Back does not return to it after logout.
                        getActivity().finish();
                    }
                }
            });
            exitDialog.show();
        } else {
            exitDialog.show();
        }
    }


    /**
     * 更换头像
     */
    @OnClick(R.id.img_head)
    void popTakePhotoDialog() {
        if (takePhotoDialog == null) {
            takePhotoDialog = new PopupDialog(getActivity(), new PopupDialog.TakePhotoListener() {
                @Override
                public void chooseOperation(View v) {
                    // The tapped option view is passed to CustomHelper, which starts capture or
                    // selection through getTakePhoto(); the result comes back through takeSuccess,
                    // takeFail or takeCancel.
                    customHelper.onClick(v, getTakePhoto());
                }
            });
            takePhotoDialog.show();
        } else {
            takePhotoDialog.show();
        }
    }

    /**
     * 跳转到我的offer
     */
    @OnClick(R.id.rl_offer)
    void turnToOfferRecord() {
        // Each row opens the same navigation activity and differs only in the "type" extra: 5
        // here, 7 for collect, 8 for apply and 9 for look-me.
        Intent intent = new Intent(getActivity(), StudentPersonalNavigationActivity.class);
        intent.putExtra("type", 5);
        getActivity().startActivity(intent);
    }

    /**
     * 我的收藏
     */
    @OnClick(R.id.rl_collect)
    void turnToCollect() {
        Intent intent = new Intent(getActivity(), StudentPersonalNavigationActivity.class);
        intent.putExtra("type", 7);
        getActivity().startActivity(intent);
    }

    /**
     * 我的投递
     */
    @OnClick(R.id.rl_apply)
    void turnToApply() {
        Intent intent = new Intent(getActivity(), StudentPersonalNavigationActivity.class);
        intent.putExtra("type", 8);
        getActivity().startActivity(intent);
    }


    /**
     * 谁看过自己
     */
    @OnClick(R.id.rl_look_me)
    void turnToLookMe() {
        Intent intent = new Intent(getActivity(), StudentPersonalNavigationActivity.class);
        intent.putExtra("type", 9);
        getActivity().startActivity(intent);
    }


    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // An offset of zero means the bar is fully expanded, so the pinned toolbar is hidden.
        if (verticalOffset == 0) {
            //展开状态
            toolbar.setVisibility(View.GONE);
        } else {
            toolbar.setVisibility(View.VISIBLE);
        }
        //获取偏移量（负数）
        int absOffset = Math.abs(verticalOffset);
        //获取滑动最大范围
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Alpha grows linearly from 0 when expanded to 255 when fully collapsed. For a scroll
        // range of 240 and an offset of -190, alpha is 190*255/240 = 201.
        int alpha = absOffset * 255 / totalScrollRange;
        //设置大标题
        int bigMask = Color.argb(alpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        int smallMaskTemp = absOffset * 2;
        int smallMask = Color.argb(smallMaskTemp, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));

        // The small mask fades out over the first 200 pixels of offset, reaching zero at 200 and
        // beyond, and its alpha is twice the remainder. At offset 190, temp is 10 and the alpha is
        // 20.
        int temp = 200 - absOffset;
        temp = temp < 0 ? 0 : temp;
        int smallMask1 = Color.argb(temp * 2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // The small toolbar appears only past three quarters of the range; with a range of 240
        // that is any offset beyond 180, so 190 shows it.
        if (absOffset <= totalScrollRange * 3 / 4) {
            include_toolbar_small.setVisibility(View.GONE);
        } else {
            include_toolbar_small.setVisibility(View.VISIBLE);
            v_toolbar_small_mask.setBackgroundColor(smallMask1);
        }
        v_title_big_mask.setBackgroundColor(bigMask);
        // The big mask is kept visible at every offset, and its alpha alone decides how opaque it
        // looks.
        v_title_big_mask.setVisibility(View.VISIBLE);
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
        // The superclass call is kept so TakePhoto's own result handling still runs before the
        // upload.
        super.takeSuccess(result);
        Log.i("选择图片", "来了");
        // Only the first image is used, taken from its compressed path, so that compression must
        // be enabled for the path to exist.
        if (result.getImages() != null) {
            if (result.getImages().size() > 0)
                showImg(result.getImages().get(0).getCompressPath());
        }
    }

    /**
     * 选择一张图片，上传头像
     */
    private void showImg(String path) {
        //从缓冲中取出用户数据
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int id = userData.id;
            //获取到图片文件
            File file = new File(path);
            // The file becomes a single form part named "imgfile", and only the parts list is sent
            // together with the user id.
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            builder.addFormDataPart("imgfile", file.getName(), requestBody);
            List<MultipartBody.Part> list = builder.build().parts();
            // The progress dialog is shown before subscribing and cancelled in both callbacks, so
            // it cannot remain after success or failure.
            watingDialog = build.show();
            disposable = Network.getNetworkApi().updateOnePicture(id, list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentPhotoResult>() {
                        @Override
                        public void accept(@NonNull StudentPhotoResult studentPhotoResult) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            // The server message is shown whatever the code; the avatar is
                            // reloaded only for code 0, using the new relative path on the base
                            // address.
                            Toast.makeText(getActivity(), studentPhotoResult.msg, Toast.LENGTH_SHORT).show();
                            if (studentPhotoResult.code == 0) {
                                String url = Network.strURL + studentPhotoResult.data.getHead_img();
                                Glide.with(getActivity()).load(url).into(imgHead);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here stops a pending fetch or upload from touching views after the fragment's
        // view is gone.
        unsubscribe();
    }

    protected void unsubscribe() {
        // Skips disposal when nothing was ever subscribed or the subscription is already finished.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

}
