/*
 * Lets a logged-in user change their password. onCreateView binds the views, reads the cached user
 * data and user name, and prepares a progress-dialog builder. The save button validates the three
 * fields and asks for confirmation, and confirming calls toSave, which sends the old and new
 * password for the cached user name. A zero result code blanks the cached login data, starts the
 * login screen and calls AppManager's killAllActivity; any other outcome only shows a toast. The
 * cache reads in onCreateView must run before toSave, which returns early when they found nothing.
 */
package com.fentebex.employment.module.common.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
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
import com.fentebex.employment.AppManager;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.utils.SpUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChangePwdFragment extends BaseVfourFragment {


    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_again_pwd)
    EditText etAgainPwd;
    /**
     * Read from the cache in onCreateView; toSave sends nothing while it is null.
     */
    String userName;

    String loginType;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View savedView = inflater.inflate(R.layout.fragment_change_pwd, container, false);
        // The binding fills the @BindView fields, so it must come before tvTitle is used; until
        // then they are null.
        ButterKnife.bind(this, savedView);
        tvTitle.setText("更改密码");
        //  用来获取保存在本地的userData的信息
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // toSave only tests this for emptiness, and an empty value makes it close the wait dialog
        // and send nothing.
        strUserData = mCache.getAsString("user_data");
        userName = mCache.getAsString("user_name");
        loginType = SpUtil.getString(getActivity(), "user_login");
        // Only configured here; toSave shows it on first use and keeps the resulting dialog as
        // watingDialog. It is non-cancelable and indeterminate, so the user cannot dismiss it
        // while the request runs.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        return savedView;
    }

    /**
     * Confirmation dialog built on the first valid save press and reused afterwards; the builder
     * is kept because its callback is replaced on each press.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;
    //    重设密码前的确认弹窗
    @OnClick(R.id.btn_save)
    void popSaveDialog() {
//        首先验证

        final String  paraOldPwd = etOldPwd.getText().toString().trim();
        final String  paraNewPwd = etNewPwd.getText().toString().trim();
        String  paraAgainPwd = etAgainPwd.getText().toString().trim();

        // All three fields must be 6 to 12 characters after trimming, and they are checked in this
        // order with the same toast for each; for example "  abc12 " trims to 5 characters and is
        // rejected.
        if (paraOldPwd.length() < 6 || paraOldPwd.length() > 12) {
            Toast.makeText(getActivity(), "密码长度为6到12位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paraNewPwd.length() < 6 || paraNewPwd.length() > 12) {
            Toast.makeText(getActivity(), "密码长度为6到12位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (paraAgainPwd.length() < 6 || paraAgainPwd.length() > 12) {
            Toast.makeText(getActivity(), "密码长度为6到12位", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares the trimmed repeat with the trimmed new password exactly, case included, so
        // "abcdef" and "abcdeg" are rejected.
        if (ExampleUtil.isEmpty(paraNewPwd) || !paraAgainPwd.equals(paraNewPwd)) {
            Toast.makeText(getActivity(), "两次新密码输入不一致", Toast.LENGTH_SHORT).show();
            return;
        }


        // Built only once; later presses show the same dialog instance.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));

            saveBuilder.content("确定重设密码？");
            saveBuilder.contentColor(Color.parseColor("#000000"));

            saveBuilder.positiveText("重设");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));

            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);

            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();

        }
        // Registered on every press, outside the null check, so the callback captures this press's
        // paraOldPwd and paraNewPwd rather than those from the press that built the dialog.
        saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                // Only the positive button sends the request; the negative one just closes the
                // dialog.
                if (which == DialogAction.POSITIVE) {
                    toSave(paraOldPwd,paraNewPwd);
                    saveMaterialDialog.dismiss();
                } else if (which == DialogAction.NEGATIVE) {
                    saveMaterialDialog.dismiss();
                }
            }
        });
        saveMaterialDialog.show();
    }

    //    进行提交操作
    private void toSave(String oldPwd,String newPwd) {

        Log.i("结果",userName + "");
        // A missing cached user name ends the save silently, before any wait dialog appears.
        if (userName == null) {
            return;
        }
        // The wait dialog is created from the builder the first time and reshown on later attempts
        // if hidden.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }
        // This returns after the wait dialog is already showing, so it cancels the dialog itself.
        if (ExampleUtil.isEmpty(strUserData)) {
            watingDialog.cancel();
            return;
        }

        // The request runs on an IO thread and both callbacks run on the main thread, so they can
        // touch dialogs and show toasts; the subscription is stored in the inherited disposable
        // field.
        disposable = Network.getNetworkApi().postChangePassword(userName, oldPwd, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<NoDataResult>() {
                    @Override
                    public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                        // The wait dialog closes first, whatever the result.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        // Code 0 is success; the stored user data, user name and login flag are
                        // then overwritten with empty strings rather than removed.
                        if (noDataResult.code == 0) {
                            Toast.makeText(getActivity() ,"密码更改成功",Toast.LENGTH_SHORT).show();
//                            删除本地的用户数据
                            mCache.put("user_data", "");
//                            删除登陆信息
                            mCache.put("user_name", "");
//                          删除本地存储的登陆状态
                            SpUtil.putString(getActivity(), "user_login", "");
                            // The login screen is started before the killAllActivity call.
                            Intent intent = new Intent(getActivity(), LoginActivity.class);
                            getActivity().startActivity(intent);
                            //                关闭所有页面。
                            AppManager.getInstance().killAllActivity();

                        } else {
                            // Other codes show the server's msg, or a fixed failure text when msg
                            // is null.
                            if (noDataResult.msg != null) {
                                Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "密码更改失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Any error from the request stream lands here and shows a generic
                        // connection message.
                        if (watingDialog != null && watingDialog.isShowing()) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());

                    }
                });
    }

    /**
     * Closes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

}
