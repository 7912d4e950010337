/*
 * Runs sign-in for three account kinds. onCreate skips the form when the "user_login" preference
 * and the cached "user_data" are both non-empty. Otherwise toLogin checks the two fields, shows a
 * blocking dialog and sends the request picked by the checked radio button; the request runs on an
 * IO thread and its result is handled on the main thread. Success goes through loginSuccess, which
 * writes exactly the keys the next onCreate checks, then toMain. Failure shows the server message.
 */
package com.fentebex.employment.module.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.model.company.CompanyLoginResult;
import com.fentebex.employment.model.school.SchLoginData;
import com.fentebex.employment.model.student.StudentLoginResult;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.network.SchNetworkRequest;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.utils.SpUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录页（启动页）：学生、学校、企业三种账号登录，已登录时直接进入主页
 */
public class LoginActivity extends AppCompatActivity {

    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rg_login_type)
    RadioGroup rgLoginType;

    /**
     * Shared by the login check in onCreate and by loginSuccess, which writes "user_data" and
     * "user_name".
     */
    private ACache mCache;
    private Gson gson;
    private MaterialDialog.Builder build;
    private MaterialDialog watingDialog;
    private PopupDialog registerDialog;
    /**
     * Holds only the latest request. Each tap on login overwrites it, so onDestroy disposes at
     * most the most recent one.
     */
    protected Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCache = ACache.get(this);
        gson = new Gson();

        // 已登录：直接进入主页
        if (!ExampleUtil.isEmpty(SpUtil.getString(this, "user_login"))
                && !ExampleUtil.isEmpty(mCache.getAsString("user_data"))) {
            toMain();
            // Returning here skips setContentView and ButterKnife.bind. On this path no view field
            // and no build is ever set.
            return;
        }

        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The builder is kept and reused. Each show() in toLogin creates and shows a new
        // non-cancelable, indeterminate progress dialog from it.
        build = new MaterialDialog.Builder(this)
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
    }

    //登录
    @OnClick(R.id.btn_login)
    void toLogin() {
        // Final because the success callbacks below capture it and store it as "user_name".
        final String account = etAccount.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        if (ExampleUtil.isEmpty(account)) {
            Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(pwd)) {
            Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            return;
        }

        // Shown before the request starts. Every outcome path (success, server failure and
        // onError) cancels it.
        watingDialog = build.show();
        // One error handler shared by all three requests. It closes the dialog and shows a generic
        // network toast.
        Consumer<Throwable> onError = new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Exception {
                watingDialog.cancel();
                Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                Log.i("哈哈哈", "error" + throwable.getMessage());
            }
        };

        // With no radio button checked, the id is -1 and falls into the student branch, as does
        // any id other than the school and company buttons.
        switch (rgLoginType.getCheckedRadioButtonId()) {
            case R.id.rb_school://学校
                disposable = SchNetworkRequest.getInstance().getApiServers().getSchLoginData(account, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<SchLoginData>() {
                            @Override
                            public void accept(@NonNull SchLoginData result) throws Exception {
                                watingDialog.cancel();
                                // Success needs code 0 and a non-null payload. Code 0 with no data
                                // is handled as a failure.
                                if (result.code == 0 && result.data != null) {
                                    // Only school logins save account_type and col_1. Both go to
                                    // preferences and to the BaseApplication static fields before
                                    // the shared success steps.
                                    SpUtil.putString(LoginActivity.this, "account_type", result.data.account_type);
                                    SpUtil.putInt(LoginActivity.this, "col_1", result.data.col_1);
                                    BaseApplication.account_type = result.data.account_type;
                                    BaseApplication.col_1 = result.data.col_1;
                                    loginSuccess("sch_login", gson.toJson(result.data), account, result.data.session_id);
                                } else {
                                    loginFail(result.msg);
                                }
                            }
                        }, onError);
                break;
            case R.id.rb_company://企业
                disposable = Network.getCompanyApi().companyLogin(account, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<CompanyLoginResult>() {
                            @Override
                            public void accept(@NonNull CompanyLoginResult result) throws Exception {
                                watingDialog.cancel();
                                if (result.code == 0 && result.data != null) {
                                    // The company payload exposes its session id through a getter,
                                    // unlike the school and student payloads.
                                    loginSuccess("company_login", gson.toJson(result.data), account, result.data.getSession_id());
                                } else {
                                    loginFail(result.msg);
                                }
                            }
                        }, onError);
                break;
            default://学生
                disposable = Network.getNetworkApi().studentLogin(account, pwd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<StudentLoginResult>() {
                            @Override
                            public void accept(@NonNull StudentLoginResult result) throws Exception {
                                watingDialog.cancel();
                                // The student reply carries its payload in data1, not data.
                                if (result.code == 0 && result.data1 != null) {
                                    loginSuccess("stu_login", gson.toJson(result.data1), account, result.data1.session_id);
                                } else {
                                    loginFail(result.msg);
                                }
                            }
                        }, onError);
                break;
        }
    }

    /**
     * 保存登录信息，进入主页
     */
    private void loginSuccess(String userLogin, String userData, String userName, String sessionId) {
        // "user_login" records which kind of account signed in ("sch_login", "company_login" or
        // "stu_login"). Together with "user_data", it is what onCreate checks to skip this screen
        // next time.
        SpUtil.putString(this, "user_login", userLogin);
        mCache.put("user_data", userData);
        mCache.put("user_name", userName);
        // A null session id is not written; the other login data is still saved.
        if (sessionId != null) {
            CacheUtils.putString(this, "sessionId", sessionId);
        }
        toMain();
    }

    private void loginFail(String msg) {
        if (msg != null) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "登录失败", Toast.LENGTH_SHORT).show();
        }
    }

    private void toMain() {
        startActivity(new Intent(this, MainActivity1.class));
        // Finishing drops the login screen from the back stack, so back from the main screen does
        // not return here.
        finish();
    }

    //注册：选择学生或企业注册
    @OnClick(R.id.tv_register)
    void toRegister() {
        // Created on the first tap and reused on later taps.
        if (registerDialog == null) {
            registerDialog = new PopupDialog(this, 0, 0, 0, 0, "");
        }
        registerDialog.show();
    }

    //忘记密码
    @OnClick(R.id.tv_forget_pwd)
    void toForgetPwd() {
        Intent intent = new Intent(this, CommonNavigationActivity.class);
        // Type 1 selects the forgot-password screen in CommonNavigationActivity.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功：学生(1)的手机号就是账号，填入账号；企业(2)以用户名登录，只切换到企业
        if (data == null) {
            // A result with no intent changes nothing. Otherwise the request code alone decides
            // which fields are touched.
            return;
        }
        if (requestCode == 1) {
            etAccount.setText(data.getStringExtra("phone"));
            rgLoginType.check(R.id.rb_student);
        } else if (requestCode == 2) {
            rgLoginType.check(R.id.rb_company);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops pending callbacks, so the dialog and toasts are not used after the
        // activity is destroyed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
