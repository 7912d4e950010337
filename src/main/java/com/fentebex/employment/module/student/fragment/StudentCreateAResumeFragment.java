/*
 * Builds a new resume from three values the user picks on screen and submits them to the server.
 * The name dialog, the open-state dialog and the switch write into the shared fields resumeName,
 * openState and quickStatus, initView renders them, and saveData reads them to make the network
 * request. onCreateView has to run first, since it binds the views and fills the cache, Gson
 * instance, cached user data and dialog builder that saveData depends on; those four are not
 * declared in this class. On a success code the host activity receives the new resume's id and
 * title and closes.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentCreateResumeResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 创建一份新简历的Fragment
 */

public class StudentCreateAResumeFragment extends BaseVfourFragment implements SwitchButton.OnCheckedChangeListener{
    /**
     * Cache key under which the user's JSON is read in onCreateView.
     */
    private static final String USERDATA = "user_data";
    @BindView(R.id.tv_name)
    TextView tvName;            // 设置简历名字框
    @BindView(R.id.tv_open_state)
    TextView tvOpenState;       // 设置公开状态框

    /**
     * Starts as null and is set only by the name dialog callback; saveData refuses to submit while
     * it is null or blank.
     */
    private String resumeName;       // 简历名字
    /**
     * 0 is shown as fully public and any other value as confidential; the open-state dialog writes
     * only 0 or 1.
     */
    private int openState = 0;       // 公开状态
    /**
     * Mirrors the switch: 1 when checked, 0 when not, and sent as-is with the request.
     */
    private int quickStatus = 0;      // 快速招聘状态
    @BindView(R.id.switch_button)
    SwitchButton switchButton;  // 快速招聘按钮
    @BindView(R.id.btn_save)
    Button btnSave;
    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    PopupDialog setNameDialog = null;  // 设置简历名字的Dialog
    BottomSheetDialog setOpenStateDialog = null;  // 设置简历公开状态的Dialog

    public StudentCreateAResumeFragment(){}

    public static StudentCreateAResumeFragment newInstance(){
        Bundle bundle = new Bundle();
        StudentCreateAResumeFragment fragment = new StudentCreateAResumeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_student_create_resume,container,false);
        ButterKnife.bind(this,rootView);
        // 初始化缓存，网络请求，提示用户的一些参数
        mCache = ACache.get(getActivity());
        gson = new Gson();
        // User data is read once here, so saveData uses this snapshot even if the cache changes
        // while the screen is open.
        strUserData = mCache.getAsString(USERDATA);
        // The builder is kept and shown by saveData; the indeterminate, non-cancelable progress
        // keeps the user from dismissing it while a request runs.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // 控制开关的回调
        switchButton.setOnCheckedChangeListener(this);
        // With the initial field values this shows an empty name, the fully public label and the
        // switch off.
        initView();
        return rootView;
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // 简历名字
        tvName.setText(resumeName);
        // 公开状态
        if(openState == 0){
            tvOpenState.setText("完全公开");
        }else{
            tvOpenState.setText("保密");
        }
        // 快速招聘按钮
        if(quickStatus == 0){
            switchButton.setChecked(false);
        }else{
            switchButton.setChecked(true);
        }
    }

    /**
     * 设置简历名字
     */
    @OnClick(R.id.iv_right_1)
    void setName1(){
        setName();
    }

    @OnClick(R.id.tv_name)
    void setName2(){
        setName();
    }

    /**
     * 向PopupDialog中传递名字数据，设置简历名字
     */
    private void setName() {
        // The current text is handed to the dialog only when it is first built; later opens reuse
        // that dialog as it was constructed.
        String s = tvName.getText().toString().trim();
        if(setNameDialog == null){
            setNameDialog = new PopupDialog(getActivity(), 2, s, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String values) {
                    // Updating resumeName as well as the label matters because saveData reads the
                    // field, not the text view.
                    tvName.setText(values);
                    resumeName = values;
                }
            });
            setNameDialog.show();
        }else{
            setNameDialog.show();
        }
    }

    /**
     * 设置公开状态，并向BottomSheetDailog中填充数据
     */
    @OnClick(R.id.iv_right_2)
    void setOpenState1(){
        setOpenState();
    }

    @OnClick(R.id.tv_open_state)
    void setOpenState2(){
        setOpenState();
    }

    /**
     * 设置公开状态
     */
    private void setOpenState() {
        if(setOpenStateDialog == null){
            setOpenStateDialog = new BottomSheetDialog(getActivity());
            // Inflated with no parent because the bottom sheet supplies its own container through
            // setContentView below.
            View contentView = LayoutInflater.from(getActivity())
                    .inflate(R.layout.dialog_resume_set_openstate,null);
            RelativeLayout rl_open = (RelativeLayout) contentView.findViewById(R.id.rl_open);
            RelativeLayout rl_close = (RelativeLayout) contentView.findViewById(R.id.rl_close);
            final TextView tv_open = (TextView) contentView.findViewById(R.id.tv_open);
            final TextView tv_close = (TextView) contentView.findViewById(R.id.tv_close);

            // 完全公开
            rl_open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label is copied from the chosen row so the screen matches the stored
                    // code, here 0 for public.
                    tvOpenState.setText(tv_open.getText());
                    openState = 0;
                    setOpenStateDialog.dismiss();
                }
            });
            // 简历保密
            rl_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvOpenState.setText(tv_close.getText());
                    // Choosing the confidential row stores 1, which initView shows as
                    // confidential.
                    openState = 1;
                    setOpenStateDialog.dismiss();
                }
            });
            setOpenStateDialog.setContentView(contentView);
        }
        setOpenStateDialog.show();
    }

    /**
     * 点击保存，将数据同步到服务器中。成功后返回结果并结束当前Activity
     */
    @OnClick(R.id.btn_save)
    void saveData(){
        // A name of only spaces trims to an empty string and is rejected the same way as null,
        // with a toast and no request.
        if (resumeName == null || resumeName.trim().equals("")){
            Toast.makeText(getActivity(), "简历名字不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        // Without cached user data the method returns silently: no request, no dialog and no
        // message.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            int userId = userData.id;

            // The waiting dialog is shown before subscribing, and each of the two callbacks
            // cancels it first.
            watingDialog = build.show();
            // The call runs on the io scheduler and its results arrive on the main thread, where
            // the toasts and activity calls are allowed.
            disposable = Network.getNetworkApi()
                    .getStudentCreateResume(userId, resumeName, openState, quickStatus)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentCreateResumeResult>() {
                        @Override
                        public void accept(@NonNull StudentCreateResumeResult studentCreateResumeResult) throws Exception {
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), studentCreateResumeResult.msg, Toast.LENGTH_SHORT).show();
                            // The server message is shown for any code, but only code 0 passes the
                            // new id and title back with result code 2 and closes the activity.
                            if (studentCreateResumeResult.code == 0) {
                                Intent intent = new Intent();
                                intent.putExtra("createSuccess", true);
                                intent.putExtra("resumeId", studentCreateResumeResult.data.getId());
                                intent.putExtra("resumeTitle", studentCreateResumeResult.data.getTitle());
                                getActivity().setResult(2, intent);
                                getActivity().finish();
                            }

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On failure the dialog is closed and the error only logged, so the
                            // user stays on this screen with their choices intact.
                            if (watingDialog != null) {
                                watingDialog.cancel();
                            }
                            Log.i("哈哈哈", "error" + throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * 快速招聘按钮开关的回调，根据开关状态更新快速招聘状态
     */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        if(isChecked){
            quickStatus = 1;
        }else{
            quickStatus = 0;
        }
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity(){
        // Closes the host activity without setting a result, unlike a successful save.
        getActivity().finish();
    }

}
