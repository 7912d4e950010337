/*
 * Resets a forgotten password by phone. The send button checks the number, starts a short
 * countdown that locks the button, and requests a code, caching the session ID the server returns.
 * The post button checks all four fields, asks for confirmation, then sends phone, new password
 * and code. A main-thread Handler drives the countdown through the shared time counter, and each
 * request stores its subscription in the inherited disposable field, which onDestroy disposes. A
 * successful reset closes the host activity, and failures show a toast.
 */
package com.fentebex.employment.module.common.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.SendPhoneCodeResult;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ForgetPwdFragment extends BaseVfourFragment {

    /**
     * The only message type the countdown handler acts on.
     */
    private static final int MSG_TIME = 1;


    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    @BindView(R.id.btn_sendmsg)
    Button btnSenMsg;
    @BindView(R.id.btn_post)
    Button btnPost;
    @BindView(R.id.activity_title_v_view)
    View titleVView;

    Handler mHandler;

    /**
     * Countdown counter shared by the handler and senMsgToPhone; 6 is the reset value, and because
     * the handler decrements before displaying, the button shows 5s down to 1s.
     */
    int time = 6;



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View savedView = inflater.inflate(R.layout.fragment_forget_pwd, container, false);
        ButterKnife.bind(this, savedView);
        titleVView.setVisibility(View.GONE);
        // Created in onCreateView on the main thread, so its messages run there and may update the
        // button.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MSG_TIME) {

                    // Decrement comes before display. Starting from 6, the messages show 5s, 4s,
                    // 3s, 2s and 1s one second apart, and the sixth brings time to 0, takes the
                    // reset branch and re-enables the button.
                    time--;
                    btnSenMsg.setText(time + "s后重新发送");
                    // Disabling again on each tick keeps the button locked for the whole
                    // countdown.
                    if (time > 0) {
                        Message message = mHandler.obtainMessage(MSG_TIME);
                        mHandler.sendMessageDelayed(message, 1000);
                        btnSenMsg.setClickable(false);
                        btnSenMsg.setEnabled(false);
                        btnSenMsg.setBackgroundResource(R.drawable.btn_white_focus);
                    } else {
                        btnSenMsg.setText("发送验证码");
                        btnSenMsg.setClickable(true);
                        btnSenMsg.setEnabled(true);
                        btnSenMsg.setBackgroundResource(R.drawable.selector_btn_blue);
                        // Reset so the next press counts down from 6 again.
                        time = 6;

                    }
                }
            }
        };
        //  用来获取保存在本地的userData的信息
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        return savedView;
    }

    @OnClick(R.id.btn_sendmsg)
    void senMsgToPhone() {

        // Only the trimmed length is checked, so any 11 characters pass, digits or not.
        if (ExampleUtil.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().toString().trim().length() != 11) {
            Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Resets the counter and locks the button before the first tick, which is posted with no
        // delay.
        time = 6;
        btnSenMsg.setClickable(false);
        btnSenMsg.setEnabled(false);
        Message message = mHandler.obtainMessage(MSG_TIME);
        mHandler.sendMessageDelayed(message, 0);

        // The code request is sent at once, alongside the countdown; its outcome does not affect
        // the countdown.
        disposable = Network
                .getNetworkApi()
                .getPhoneCodeResult(etPhone.getText().toString().trim(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SendPhoneCodeResult>() {
                    @Override
                    public void accept(@NonNull SendPhoneCodeResult sendPhoneCodeResult) throws Exception {
                        Log.i("哈哈哈", sendPhoneCodeResult.code + "哈" + sendPhoneCodeResult.msg);
                        // The server's msg is shown whatever the code.
                        Toast.makeText(getActivity(), sendPhoneCodeResult.msg, Toast.LENGTH_SHORT).show();
                        // Only a zero code with non-null data stores the session ID under
                        // sessionId; other replies leave any earlier value in place.
                        if (sendPhoneCodeResult.code == 0) {
//                        为0的时候说明发送成功，拿到SessionId并且存储在缓存里
                            if (sendPhoneCodeResult.data != null) {
                                CacheUtils.putString(getActivity(), "sessionId", sendPhoneCodeResult.data);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        // Only a toast; the countdown keeps running and unlocks the button as
                        // usual.
                        Toast.makeText(getActivity(), "发送失败", Toast.LENGTH_SHORT).show();
                        Log.i("哈哈哈", "error" + throwable.getMessage());
                    }
                });


    }

    /**
     * Confirmation dialog built once and reused. Its callback needs no refresh because toPost
     * reads the fields itself when it runs.
     */
    private MaterialDialog.Builder saveBuilder;
    private MaterialDialog saveMaterialDialog;

    //    重设密码前的确认弹窗
    @OnClick(R.id.btn_post)
    void toPopPostDialog() {
        //        判断手机号码是否有问题

        if (ExampleUtil.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().toString().trim().length() != 11) {
            Toast.makeText(getActivity(), "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        //        验证码是否为空
        if (ExampleUtil.isEmpty(etCode.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(etPwd.getText().toString().trim())) {
            Toast.makeText(getActivity(), "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        // Compares trimmed values, so " abc123" and "abc123 " count as equal.
        if (ExampleUtil.isEmpty(etPwdAgain.getText().toString().trim()) || !etPwdAgain.getText().toString().trim().equals(etPwd.getText().toString().trim())) {
            Toast.makeText(getActivity(), "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }

        // Length is checked last and only on etPwd, since the repeat already equals it; for
        // example "abc" typed twice passes the earlier checks and is rejected here.
        if (etPwd.getText().toString().trim().length() < 6 || etPwd.getText().toString().trim().length() > 12) {
            Toast.makeText(getActivity(), "密码长度为6到12位", Toast.LENGTH_SHORT).show();
            return;
        }

        // Built on first use only.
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

            // Registered once, inside the null check; since toPost reads the fields, each
            // confirmation uses the input present at that moment.
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        toPost();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }

        saveMaterialDialog.show();

    }

    private void toPost() {
        // The inherited wait dialog is created from build the first time and reshown later if
        // hidden.
        if (watingDialog == null) {
            watingDialog = build.show();
        } else if (!watingDialog.isShowing()) {
            watingDialog.show();
        }


        Log.i("手机",etPhone.getText().toString().trim()+"哈");

        // Uses getNetworkWithHeadApi, a different accessor from the code request, and re-reads
        // phone, password and code from the fields in that order.
        disposable =
                Network
                        .getNetworkWithHeadApi()
                        .postModifyPassword(etPhone.getText().toString().trim(), etPwd.getText().toString().trim(), etCode.getText().toString().trim())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<NoDataResult>() {
                            @Override
                            public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                                // The wait dialog closes first in both callbacks.
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                if (noDataResult.code == 0) {
                                    Toast.makeText(getActivity(), "密码重设成功", Toast.LENGTH_SHORT).show();
                                    // Success closes the host activity, which also removes this
                                    // fragment.
                                    getActivity().finish();
                                } else {
                                    // Other codes show the server's msg, or a fixed text when it
                                    // is null.
                                    if (noDataResult.msg != null) {
                                        Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                                    } else {
                                        Toast.makeText(getActivity(), "重设失败", Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                if (watingDialog != null && watingDialog.isShowing()) {
                                    watingDialog.cancel();
                                }
                                // Any error from the request stream shows a generic network
                                // message.
                                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                                Log.i("哈哈哈", "error" + throwable.getMessage());

                            }
                        });
    }


    /**
     * Closes the host activity rather than only this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing on destroy keeps a late reply from running callbacks that call getActivity on
        // a detached fragment.
        unsubscribe();
    }

    @Override
    protected void unsubscribe() {
        // Holds only the latest of the two requests, since both assign disposable; the null and
        // isDisposed checks make repeated calls harmless.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
