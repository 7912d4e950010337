/*
 * Runs the company sign-up screen: it collects account, contact and company details, sends a phone
 * verification code, lets the user attach a business licence image, and submits everything to the
 * registration endpoint. A Handler drives the resend countdown on the send-code button, and
 * senMsgToPhone starts it. Choosing a licence opens CompanyIndexTwoStageNavigationActivity for a
 * result; onActivityResult stores the returned path in imgUrl and shows a preview. toRegister
 * refuses to submit until imgUrl is set. After a successful registration the hosting activity gets
 * result code 2 with the phone number and is finished.
 */
package com.fentebex.employment.module.company.fragment;

import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.SendPhoneCodeResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyRegisterFragment extends BaseVfourFragment {
    /**
     * Filled by ButterKnife.bind in onCreateView. These views are null before that call and again
     * after the binding's unbind clears them.
     */
    @BindView(R.id.title_tv_title)
    TextView tvTitle;

    @BindView(R.id.rl_business_licence_add)
    RelativeLayout rlBusinessLicenceAdd;
    @BindView(R.id.iv_business_licence)
    ImageView ivBusinessLicence;
    @BindView(R.id.btn_register)
    Button btnRegister;

    @BindView(R.id.btn_sendmsg)
    Button btnSenMsg;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.et_email)
    EditText etEmail;

    @BindView(R.id.et_company_name)
    EditText etCompanyName;
    @BindView(R.id.et_corporation)
    EditText etCorporation;
    /**
     * The only message code the countdown Handler acts on; any other what value falls through to
     * default and is ignored.
     */
    private static final int MSG_TIME = 1;
   /**
    * Seconds left on the resend countdown, decremented once per tick. senMsgToPhone sets it to 6
    * before each run and the handler sets it back to 6 when a run ends, so the initializer only
    * holds until the first send.
    */
   int time = 60;
    Handler mHandler; //页面创建时初始化Handler
    /**
     * Server path of the uploaded business licence, set in onActivityResult. While it is empty,
     * registration is blocked.
     */
    private String imgUrl="";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_company_register, container, false);
        ButterKnife.bind(this, view);
        tvTitle.setText("企业注册");

        // The Handler is created on the main thread, so handleMessage runs there and can touch the
        // button directly.
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_TIME:
                        // Each tick decrements first, then shows the value. Example: starting from
                        // 6, ticks show 5, 4, 3, 2, 1 one second apart, and the tick that reaches
                        // 0 resets the button about five seconds after the send.
                        time--;
                        btnSenMsg.setText(time+"s后重新发送");

                        // While time is still positive, the next tick is posted one second later
                        // and the button stays disabled with the focus background.
                        if(time>0){
                            Message message= mHandler.obtainMessage(MSG_TIME);
                            mHandler.sendMessageDelayed(message, 1000);
                            btnSenMsg.setClickable(false);
                            btnSenMsg.setEnabled(false);
                            btnSenMsg.setBackgroundResource(R.drawable.btn_white_focus);
                        }else{
                            // At zero, the label written just above is replaced by the default
                            // text and the button becomes usable again.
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

        //获得ACache对象
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");


        // Built once and reused: toRegister shows a blocking indeterminate progress dialog from it
        // during the request. cancelable(false) keeps the user from dismissing it with back or an
        // outside touch.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);


        return view;
    }


    //发送手机验证码
    @OnClick(R.id.btn_sendmsg)
    void senMsgToPhone(){
        // A number passes only if, after trimming, it is non-empty and exactly 11 characters long;
        // the characters are not checked to be digits.
        if(ExampleUtil.isEmpty(etPhone.getText().toString().trim()) ||etPhone.getText().toString().trim().length()!=11){
            Toast.makeText(getActivity(),"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
        }else{
            Log.i("手机",etPhone.getText().toString().trim()+"哈");

            // The countdown starts at once, with zero delay, before the request is sent, so the
            // button stays locked even if the request later fails.
            time = 6;
            btnSenMsg.setClickable(false);
            btnSenMsg.setEnabled(false);
            Message message= mHandler.obtainMessage(MSG_TIME);
            mHandler.sendMessageDelayed(message, 0);


            // The second argument 0 is passed to getPhoneCodeResult as it stands. The call runs on
            // an I/O thread and both callbacks return on the main thread, where the toasts and
            // cache writes happen; the subscription is kept in disposable.
            disposable = Network.getNetworkApi().getPhoneCodeResult(etPhone.getText().toString().trim(), 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SendPhoneCodeResult>() {
                                   @Override
                                   public void accept(@NonNull SendPhoneCodeResult grantResult) throws Exception {
                                       Log.i("哈哈哈",grantResult.code+"哈"+grantResult.msg);

                                       // The server message is shown on every response, success or
                                       // not.
                                       Toast.makeText(getActivity(),grantResult.msg,Toast.LENGTH_SHORT).show();
                                       if(grantResult.code==0){
                                           if(grantResult.data!=null){
                                               // On code 0 with non-null data, that value is cached
                                               // under sessionId. A non-zero code or null data
                                               // leaves any earlier value in place.
                                               CacheUtils.putString(getActivity(),"sessionId",grantResult.data);
                                           }
                                       }


                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(@NonNull Throwable throwable) throws Exception {
                                    // Failures are only logged; the countdown keeps running and
                                    // the user sees no message.
                                    Log.i("哈哈哈","error"+throwable.getMessage());
                                }
                            }
                    );

        }
    }

    //添加或更改营业执照
    @OnClick(R.id.rl_business_licence_add)
    void addOrChangeBusinessLicence1(){
        // The placeholder click passes an empty path, while the preview click passes the current
        // imgUrl to the picker.
        addOrChangeBusinessLicence("");
    }

    @OnClick(R.id.iv_business_licence)
    void addOrChangeBusinessLicence2(){
        addOrChangeBusinessLicence(imgUrl);
    }

    private void addOrChangeBusinessLicence(String imgPath1) {
        Intent intent = new Intent(getActivity(), CompanyIndexTwoStageNavigationActivity.class);
        intent.putExtra("type", 16);
        intent.putExtra("imgPath", imgPath1);
        // Request code 13 must match the case in onActivityResult, or the chosen licence is never
        // stored.
        startActivityForResult(intent, 13);
    }


    //立即注册
    @OnClick(R.id.btn_register)
    void toRegister(){
        // Every field is trimmed before it is checked and sent, so surrounding spaces never reach
        // the server.
        String userName = etName.getText().toString().trim();
        String pwd = etPwd.getText().toString().trim();
        String pwdAgain = etPwdAgain.getText().toString().trim();
        String email = etEmail.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // The typed verification code goes into sessionID and is sent as that argument; the
        // sessionId cached by senMsgToPhone is not read here.
        String sessionID = etCode.getText().toString().trim();
        String companyName = etCompanyName.getText().toString().trim();
        String corporation = etCorporation.getText().toString().trim();

        // Checks run in a fixed order and stop at the first failure, showing a single toast: user
        // name at least 6 characters, password present, both passwords equal, password 6 to 12
        // characters, email non-empty, phone exactly 11 characters, code, company name, legal
        // representative, then a licence image. Example: a 5-character name with everything else
        // valid shows only the user name message.
        if(ExampleUtil.isEmpty(userName)||userName.length()<6){
            Toast.makeText(getActivity(),"用户名6到18位",Toast.LENGTH_SHORT).show();
        }else{
            if(ExampleUtil.isEmpty(pwd)){
                Toast.makeText(getActivity(),"请输入密码",Toast.LENGTH_SHORT).show();
            }else{
                if(ExampleUtil.isEmpty(pwdAgain) || !pwdAgain.equals(pwd)){
                    Toast.makeText(getActivity(),"两次密码不一致",Toast.LENGTH_SHORT).show();
                }else{
                    // Length is checked after equality, so a mismatched pair reports the mismatch
                    // even when both passwords are too short.
                    if(pwd.length()<6 || pwd.length()>12){
                        Toast.makeText(getActivity(),"密码长度为6到12位",Toast.LENGTH_SHORT).show();
                    }else{
                        if(ExampleUtil.isEmpty(email)){
                            Toast.makeText(getActivity(),"请输入正确的Email地址",Toast.LENGTH_SHORT).show();
                        }else{
                            if(ExampleUtil.isEmpty(phone)|| phone.length()!=11){
                                Toast.makeText(getActivity(),"请输入正确的手机号码",Toast.LENGTH_SHORT).show();
                            }else{
                                if(ExampleUtil.isEmpty(sessionID)){
                                    Toast.makeText(getActivity(),"请输入验证码",Toast.LENGTH_SHORT).show();
                                }else{
                                    if(ExampleUtil.isEmpty(companyName)){
                                        Toast.makeText(getActivity(),"请输入企业名称",Toast.LENGTH_SHORT).show();
                                    }else{
                                        if(ExampleUtil.isEmpty(corporation)){
                                            Toast.makeText(getActivity(),"请输入企业法人代表",Toast.LENGTH_SHORT).show();
                                        }else{
                                            if(ExampleUtil.isEmpty(imgUrl)){
                                                Toast.makeText(getActivity(),"请上传营业执照",Toast.LENGTH_SHORT).show();
                                            }else{


                                                // The progress dialog is shown before the request
                                                // and cancelled in both callbacks, so it closes once
                                                // the call ends either way.
                                                watingDialog = build
                                                        .show();

                                                // Arguments are passed in this order: user name,
                                                // password, phone, typed code, email, licence path,
                                                // company name, legal representative.
                                                disposable = Network.getCompanyWithHeadApi().getCompanyRegister(userName,
                                                        pwd,
                                                        phone,
                                                        sessionID,
                                                        email, imgUrl,
                                                        companyName,
                                                        corporation
                                                        )
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(new Consumer<NoDataResult>() {
                                                                       @Override
                                                                       public void accept(@NonNull NoDataResult result) throws Exception {
                                                                           watingDialog.cancel();
                                                                           if(result.code==0){
                                                                               Toast.makeText(getActivity(),"注册成功", Toast.LENGTH_SHORT).show();

                                                                               Intent intent = new Intent();
                                                                               // The phone is read again from the field when the
                                                                               // response arrives, not taken from the value checked
                                                                               // before sending.
                                                                               intent.putExtra("phone",etPhone.getText().toString().trim());
                                                                               // Result code 2 with the phone extra tells the
                                                                               // caller that registration succeeded; finish then
                                                                               // closes the screen.
                                                                               getActivity().setResult(2,intent);

                                                                               getActivity().finish();
                                                                           }else{
                                                                               // A non-zero code shows the server message, or a
                                                                               // generic failure text when msg is null.
                                                                               if(result.msg!=null){
                                                                                   Toast.makeText(getActivity(),result.msg, Toast.LENGTH_SHORT).show();
                                                                               }else{
                                                                                   Toast.makeText(getActivity(),"注册失败", Toast.LENGTH_SHORT).show();
                                                                               }

                                                                           }

                                                                       }
                                                                   },
                                                                new Consumer<Throwable>() {
                                                                    @Override
                                                                    public void accept(@NonNull Throwable throwable) throws Exception {
                                                                        watingDialog.cancel();
                                                                        // Transport or parse errors show a network-error
                                                                        // toast and log the message.
                                                                        Toast.makeText(getActivity(),"网络异常", Toast.LENGTH_SHORT).show();
                                                                        Log.i("哈哈哈","error"+throwable.getMessage());

                                                                    }
                                                                });


                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }



    }

    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        // The back arrow closes the whole host activity without setting a result.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted as long as data is non-null. A return with no Intent leaves
        // imgUrl and the views unchanged.
        if (data != null) {
            switch (requestCode){
                case 13:
                    imgUrl = data.getStringExtra("imgUrl");
                    // The returned imgUrl is a path relative to Network.strURL; prefixing it gives
                    // the address that Glide loads into the preview.
                    String url2 =  Network.strURL+imgUrl;
                    Glide.with(getActivity())
                            .load(url2)
                            .into(ivBusinessLicence);

                    // After a pick, the add placeholder is hidden and the preview takes its place,
                    // so later clicks go through addOrChangeBusinessLicence2 with the stored path.
                    rlBusinessLicenceAdd.setVisibility(View.GONE);
                    ivBusinessLicence.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }
}
