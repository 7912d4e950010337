/*
 * Registers a student with a phone number, an SMS code and a password typed twice. The send button
 * starts a Handler countdown that keeps the button disabled, and it requests a code through
 * getPhoneCodeResult; a code-0 reply with data stores that data under "sessionId" in CacheUtils.
 * The register button checks the inputs in a fixed order, shows a progress dialog that cannot be
 * cancelled, and calls studentRegister through Network.getNetworkWithHeadApi. Both requests share
 * one disposable field, which onDestroy disposes.
 */
package com.fentebex.employment.module.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.SendPhoneCodeResult;
import com.fentebex.employment.model.student.StudentRegisterResult;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.ExampleUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 学生注册：手机号、短信验证码、密码。注册成功后把手机号以结果1返回登录页
 */
public class StudentRegisterActivity extends AppCompatActivity {
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_sendmsg)
    Button btnSenMsg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;

    /**
     * The only message type handleMessage acts on; any other what value falls into the empty
     * default branch.
     */
    private static final int MSG_TIME = 1;
    /**
     * Seconds left in the countdown. It is decremented before it is shown, so the first text is
     * one less than the value stored here.
     */
    int time = 60;
    /**
     * Created in onCreate with no looper argument, so it uses the main thread's looper and
     * handleMessage may touch views directly.
     */
    Handler mHandler; //页面创建时初始化Handler

    /**
     * Configured once and reused: every build.show() makes a new dialog, which is stored in
     * watingDialog.
     */
    private MaterialDialog.Builder build;
    private MaterialDialog watingDialog;
    /**
     * Shared by the code request and the register request; starting one overwrites the other's
     * reference.
     */
    protected Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_register);
        ButterKnife.bind(this);
        tvTitle.setText("学生注册");

        //重新发送验证码的倒计时
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TIME:
                        // Example: senMsgToPhone sets time to 6, so the first message makes it 5
                        // and shows "5s后重新发送". Messages one second apart then count it down to 0,
                        // which takes the else branch.
                        time--;
                        btnSenMsg.setText(time + "s后重新发送");

                        if (time > 0) {
                            // Each message queues exactly one successor, so only one chain runs at
                            // a time as long as senMsgToPhone cannot start another while the
                            // button is disabled.
                            Message message = mHandler.obtainMessage(MSG_TIME);
                            mHandler.sendMessageDelayed(message, 1000);
                            btnSenMsg.setClickable(false);
                            btnSenMsg.setEnabled(false);
                            btnSenMsg.setBackgroundResource(R.drawable.btn_white_focus);
                        } else {
                            // At 0 this overwrites the "0s" text just set and enables the button
                            // again; time is reset for the next run.
                            btnSenMsg.setText("发送验证码");
                            btnSenMsg.setClickable(true);
                            btnSenMsg.setEnabled(true);
                            btnSenMsg.setBackgroundResource(R.drawable.selector_btn_blue);
                            time = 6;
                        }
                        break;
                    default:
                        break;
                }
            }
        };

        // Because the dialog is not cancelable, the back key cannot close it; only the cancel()
        // calls in the register callbacks do.
        build = new MaterialDialog.Builder(this)
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
    }

    //发送手机验证码
    @OnClick(R.id.btn_sendmsg)
    void senMsgToPhone() {
        // The trimmed text must be non-empty and exactly 11 characters long; digits are not
        // checked, so " 13800000000 " passes once trimmed.
        if (ExampleUtil.isEmpty(etPhone.getText().toString().trim()) || etPhone.getText().toString().trim().length() != 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
        } else {
            // Disables the button at once, before the first tick is handled, so a second tap
            // cannot start a second countdown chain.
            time = 6;
            btnSenMsg.setClickable(false);
            btnSenMsg.setEnabled(false);
            Message message = mHandler.obtainMessage(MSG_TIME);
            // A delay of 0 queues the first tick right away. The countdown runs whether or not the
            // request later succeeds.
            mHandler.sendMessageDelayed(message, 0);

            disposable = Network.getNetworkApi().getPhoneCodeResult(etPhone.getText().toString().trim(), 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SendPhoneCodeResult>() {
                                   @Override
                                   public void accept(@NonNull SendPhoneCodeResult grantResult) throws Exception {
                                       Log.i("哈哈哈", grantResult.code + "哈" + grantResult.msg);
                                       // The server's message is shown on every reply, whatever
                                       // its code.
                                       Toast.makeText(StudentRegisterActivity.this, grantResult.msg, Toast.LENGTH_SHORT).show();
                                       //发送成功，保存sessionId，注册时作为Cookie带上
                                       if (grantResult.code == 0) {
                                           // A null data leaves the value already stored under
                                           // "sessionId" untouched by this method.
                                           if (grantResult.data != null) {
                                               CacheUtils.putString(StudentRegisterActivity.this, "sessionId", grantResult.data);
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // An error is only logged. The countdown keeps running, so the
                                    // user must wait for it to end before asking again.
                                    Log.i("哈哈哈", "error" + throwable.getMessage());
                                }
                            }
                    );
        }
    }

    //立即注册
    @OnClick(R.id.btn_register)
    void toRegister() {
        // All inputs are trimmed, so spaces around a password are dropped before it is compared
        // and sent.
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();

        // The checks run in this order: password empty, mismatch, length, phone, code. The first
        // one that fails shows its toast and returns. For example, "12345" typed twice passes the
        // mismatch check and stops at the length check.
        if (ExampleUtil.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(pwdAgain) || !pwdAgain.equals(pwd)) {
            Toast.makeText(this, "两次密码不一致", Toast.LENGTH_SHORT).show();
            return;
        }
        // Counts characters of the trimmed password; 6 and 12 are both allowed.
        if (pwd.length() < 6 || pwd.length() > 12) {
            Toast.makeText(this, "密码长度为6到12位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(phone) || phone.length() != 11) {
            Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(code)) {
            Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown before the request starts and cancelled in both callbacks, so it blocks input
        // until a reply or an error arrives.
        watingDialog = build.show();
        disposable = Network.getNetworkWithHeadApi().studentRegister(phone, pwd, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentRegisterResult>() {
                               @Override
                               public void accept(@NonNull StudentRegisterResult result) throws Exception {
                                   // Cancelled first on every reply path, so the dialog never
                                   // stays open after a response.
                                   watingDialog.cancel();
                                   if (result.code == 0) {
                                       Toast.makeText(StudentRegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                                       Intent intent = new Intent();
                                       intent.putExtra("phone", phone);
                                       // The caller receives result code 1 and reads the number
                                       // from the "phone" extra; phone is final so this callback
                                       // can capture it.
                                       setResult(1, intent);
                                       finish();
                                   } else {
                                       // Falls back to a fixed failure text when the server sends
                                       // no message.
                                       if (result.msg != null) {
                                           Toast.makeText(StudentRegisterActivity.this, result.msg, Toast.LENGTH_SHORT).show();
                                       } else {
                                           Toast.makeText(StudentRegisterActivity.this, "注册失败", Toast.LENGTH_SHORT).show();
                                       }
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(@NonNull Throwable throwable) throws Exception {
                                watingDialog.cancel();
                                Toast.makeText(StudentRegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                                Log.i("哈哈哈", "error" + throwable.getMessage());
                            }
                        });
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing a pending register request stops its callbacks from cancelling the dialog or
        // calling finish after the activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
