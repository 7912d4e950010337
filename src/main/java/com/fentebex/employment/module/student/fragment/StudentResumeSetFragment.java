/*
 * Shows the settings of one resume (its name, whether it is public, and the quick-apply switch)
 * and lets the user edit them in place before saving them to the server. The values arrive through
 * the Bundle built by newInstance and are copied into fields in onCreateView. The name dialog, the
 * visibility sheet and the switch then change those fields, and saveData sends all four values
 * together with the user id parsed from the cached user JSON. A successful save returns an
 * activity result and finishes. A successful delete and a newly created resume are reported
 * through EventBus events instead.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.event.StudentEvent;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentSetResumeStatusResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.student.activity.StudentResumeOtherFunctionActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 简历设置页
 */

public class StudentResumeSetFragment extends BaseVfourFragment implements SwitchButton.OnCheckedChangeListener {

    /**
     * Cache key for the stored user JSON; saveData and toDeleResume send nothing when this entry
     * is empty.
     */
    private static final String USERDATA = "user_data";
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_open_state)
    TextView tvOpenState;
    @BindView(R.id.switch_button)
    SwitchButton switchButton;

    //简历名字
    private String resumeName;
    //公开状态
    private int openState = 0;
    //快投状态
    private int quickStatus = 0;
    //简历id
    private int resumeId = -1;

    /**
     * Each dialog is created on first use and then reused, so later taps show the same instance
     * rather than building a new one.
     */
    PopupDialog setNameDialog = null;
    BottomSheetDialog setOpenStateDialog = null;
    PopupDialog deleDialog = null;

    /**
     * The Bundle keys written here must match the ones read back in onCreateView.
     */
    public static StudentResumeSetFragment newInstance(int resumeId, String resumeName, int openState, int quickSatus) {
        Bundle bundle = new Bundle();
        bundle.putInt("resumeid", resumeId);
        bundle.putString("resumename", resumeName);
        bundle.putInt("openstate", openState);
        bundle.putInt("quickstatus", quickSatus);
        StudentResumeSetFragment fragment = new StudentResumeSetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_resume_set, container, false);
        ButterKnife.bind(this, view);

        // The cached user JSON is read once per view creation; saveData and toDeleResume use this
        // copy rather than reading the cache again.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);

        // A non-cancelable progress dialog shown while a request runs; both callbacks of each
        // request cancel it.
        build = new MaterialDialog.Builder(getActivity()).content("请稍后...").widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0).cancelable(false).progressIndeterminateStyle(false);

        // The arguments are copied before initView runs so the views start with the passed-in
        // values.
        resumeId = getArguments().getInt("resumeid");
        resumeName = getArguments().getString("resumename");
        openState = getArguments().getInt("openstate");
        quickStatus = getArguments().getInt("quickstatus");

        // After the arguments are read, only this listener changes quickStatus, mapping checked to
        // 1 and unchecked to 0.
        switchButton.setOnCheckedChangeListener(this);

        initView();
        return view;
    }

    private void initView() {
        tvName.setText(resumeName);
        // Example: openState 1 (or any other non-zero value) shows "保密".
        if (openState == 0) {
            tvOpenState.setText("完全公开");
        } else {
            tvOpenState.setText("保密");
        }
        // Any non-zero quickStatus turns the switch on.
        if (quickStatus == 0) {
            switchButton.setChecked(false);
        } else {
            switchButton.setChecked(true);
        }
    }

    @OnClick(R.id.iv_right_1)
    void setName1() {
        setName();
    }

    @OnClick(R.id.tv_name)
    void setName2() {
        setName();
    }

    //简历名字公用点击事件
    private void setName() {
        // The current label is only used when the dialog is first built; later calls reuse the
        // dialog as it is.
        String text = tvName.getText().toString().trim();
        if (setNameDialog == null) {
            // The callback updates both the label and resumeName, and resumeName is the value
            // saveData sends.
            setNameDialog = new PopupDialog(getActivity(), 1, text, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String value) {
                    tvName.setText(value);
                    resumeName = value;
                }
            });
            setNameDialog.show();
        } else {
            setNameDialog.show();
        }

    }

    @OnClick(R.id.iv_right_2)
    void setOpenState1() {
        setOpenState();
    }

    @OnClick(R.id.tv_open_state)
    void setOpenState2() {
        setOpenState();
    }

    //状态公用点击事件
    private void setOpenState() {
        // The sheet and its two row listeners are built once; later calls only show it again.
        if (setOpenStateDialog == null) {
            setOpenStateDialog = new BottomSheetDialog(getActivity());
            // Inflated with a null parent because setContentView attaches the view to the sheet.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_resume_set_openstate, null);
            RelativeLayout rlOpen = view.findViewById(R.id.rl_open);
            RelativeLayout rlClose = view.findViewById(R.id.rl_close);
            final TextView tvOpen = view.findViewById(R.id.tv_open);
            final TextView tvClose = view.findViewById(R.id.tv_close);

            rlOpen.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label copies the row's own text, while initView uses fixed strings for
                    // the same two states.
                    tvOpenState.setText(tvOpen.getText());
                    openState = 0;
                    setOpenStateDialog.dismiss();
                }
            });
            rlClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    tvOpenState.setText(tvClose.getText());
                    openState = 1;
                    setOpenStateDialog.dismiss();
                }
            });

            setOpenStateDialog.setContentView(view);
        }
        setOpenStateDialog.show();
    }

    @OnClick(R.id.btn_save)
    void saveData() {
        // Names made only of whitespace are rejected too, e.g. "  " trims to "" and shows the
        // toast without sending a request.
        if (resumeName == null || resumeName.trim().equals("")) {
            Toast.makeText(getActivity(), "简历名字不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // When there is no cached user the tap does nothing.
            if (!ExampleUtil.isEmpty(strUserData)) {
                StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
                int user_id = userData.id;
                watingDialog = build.show();
                // The request runs on the io scheduler and delivers on the main thread, so the
                // callbacks can touch views and the activity.
                disposable = Network.getNetworkApi().getStudentSetResumeStatus(user_id, resumeId, resumeName, openState, quickStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StudentSetResumeStatusResult>() {
                    @Override
                    public void accept(@NonNull StudentSetResumeStatusResult result) throws Exception {
                        if (watingDialog != null) {
                            watingDialog.cancel();
                        }
                        Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        // Only code 0 counts as success: the caller gets result code 1 with
                        // refreshData and refreshResumeId, and the activity closes. Any other code
                        // only shows the server message.
                        if (result.code == 0) {

                            Intent intent = new Intent();
                            intent.putExtra("refreshData", true);
                            intent.putExtra("refreshResumeId", resumeId);
                            getActivity().setResult(1, intent);
                            getActivity().finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable e) throws Exception {
                        if (watingDialog != null) {
                            watingDialog.cancel();
                        }
                        // After the dialog is dismissed the error is only logged; the user sees no
                        // message.
                        Log.i("哈哈哈", "error" + e.getMessage());
                    }
                });
            }
        }
    }

    //创建新简历
    @OnClick(R.id.title_tv_create)
    void toCreate() {
        // Launched for result with request code 2, which onActivityResult checks; the extra type 4
        // goes to the launched activity.
        Intent intent = new Intent(getActivity(), StudentResumeOtherFunctionActivity.class);
        intent.putExtra("type", 4);
        startActivityForResult(intent, 2);
    }

    //删除简历
    @OnClick(R.id.tv_dele)
    void deleResume() {
        if (deleDialog == null) {
            // A confirmation dialog; only a true answer sends the delete request.
            deleDialog = new PopupDialog(getActivity(), resumeName, new PopupDialog.DeleResumeListener() {
                @Override
                public void isDeleResume(boolean delete) {
                    if (delete) {
                        toDeleResume();
                    }
                }
            });
            deleDialog.show();
        } else {
            deleDialog.show();
        }
    }

    /**
     * The request sends only resumeId, but it still runs only when a cached user exists.
     */
    private void toDeleResume() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentDeleResume(resumeId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<NoDataResult>() {
                @Override
                public void accept(@NonNull NoDataResult result) throws Exception {
                    if (watingDialog != null) {
                        watingDialog.cancel();
                    }
                    Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                    if (result.code == 0) {
                        // Deletion is announced by posting StudentEvent(2, resumeId) on the
                        // default EventBus instead of setting an activity result.
                        EventBus.getDefault().post(new StudentEvent(2, resumeId));
                        getActivity().finish();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    if (watingDialog != null) {
                        watingDialog.cancel();
                    }
                    Log.i("哈哈哈", "error" + e.getMessage());
                }
            });

        }
    }

    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        // Only the local field changes here; the server sees the new value only when saveData
        // runs.
        if (isChecked) {
            quickStatus = 1;
        } else {
            quickStatus = 0;
        }
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 2 comes from toCreate. The result is acted on only when data carries
        // createSuccess set to true.
        if (requestCode == 2) {
            if (data != null) {
                if (data.getBooleanExtra("createSuccess", false)) {
                    // This local variable hides the field, so the resume shown on this screen
                    // keeps its own id. A missing extra yields -1.
                    int resumeId = data.getIntExtra("resumeId", -1);
                    String resumeTitle = data.getStringExtra("resumeTitle");
                    JSONObject jsonObject = new JSONObject();
                    // JSONObject.put declares JSONException, so the call is wrapped; the event is
                    // posted whether or not the puts succeed.
                    try {
                        jsonObject.put("resumeId", resumeId);
                        jsonObject.put("resumeTitle", resumeTitle);
                    } catch (Exception e) {

                    }
                    // Event kind 1 carries the new resume's id and title as JSON; the screen then
                    // closes.
                    EventBus.getDefault().post(new StudentEvent(1, jsonObject));
                    getActivity().finish();
                }
            }
        }
    }

}
