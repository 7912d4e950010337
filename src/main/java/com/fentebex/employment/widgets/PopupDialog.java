/*
 * Builds the app's popup dialogs. Each constructor inflates its own layout, sizes or places the
 * window, and wires click handlers for one task: choosing a registration type, picking a resume to
 * apply with, editing one text value, exiting, choosing job status or photo source, dialing,
 * confirming a resume deletion, or showing a version tip. Most handlers dismiss the dialog and
 * then report the choice through one of the nested listener interfaces. The resume chooser keeps
 * its adapter and switch state in fields that the Apply handler reads later. A static getInstance
 * caches one dialog per Context and repositions it through setLocation when it is reused.
 */
package com.fentebex.employment.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fentebex.employment.AppManager;
import com.fentebex.employment.R;
import com.fentebex.employment.adapter.student.ApplyJobChooseResumeAdapter;
import com.fentebex.employment.model.student.StudentJudgeQuickResult;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;
import com.fentebex.employment.module.student.activity.StudentRegisterActivity;
import com.google.gson.Gson;
import com.suke.widget.SwitchButton;

import java.util.List;

public class PopupDialog extends Dialog {
    /**
     * Instance cached by getInstance; it is replaced whenever a call passes a different Context.
     */
    private static PopupDialog popDialog;
    /**
     * Set only by the five-int constructor; getInstance compares it by reference to decide whether
     * the cached dialog can be reused.
     */
    private Context ctx;
    private Dialog pb_dialog;
    private Gson gson;
    private SetOneValueListener setOneValueListener;
    private ExitloginListener exitlistener;
    private JobStatusListener jobStatusListener;
    private TakePhotoListener takePhotoListener;
    private DeleResumeListener deleResumeListener;
    private StudentApplyListener studentApplyListener;
    /**
     * Created by the resume-choosing constructor and read when Apply is tapped, to learn which row
     * is selected.
     */
    ApplyJobChooseResumeAdapter applyJobChooseResumeAdapter;
    /**
     * Mirrors the switch in the resume-choosing dialog: false until the user toggles it, then
     * passed to chooseResume as-is.
     */
    boolean isJudgeQuickSwich =false;

    public interface DeleResumeListener{
        /**
         * @param isDele     是否确认删除简历
         */
        void isDeleResume(boolean isDele);
    }
    /**
     * The clicked row view is handed back so the caller can tell the camera row from the file row
     * by its id.
     */
    public interface TakePhotoListener{
        /**
         * @param view     返回选择的类型
         */
        void chooseOperation(View view);
    }
    public interface ExitloginListener {
        /**
         * @param isLogin     是否重新登入app
         */
        void exitLoginApp(boolean isLogin);
    }
    /**
     * chooseResume receives the id of the resume at the selected position, the switch state, and
     * that position.
     */
    public interface StudentApplyListener {
        /**
         * @param resumeId     投递简历id
         */
        void chooseResume(int resumeId, boolean isJudgeQuickSwich, int chooseOption);
    }

    public interface JobStatusListener {
        /**
         * @param isWorkings     是否在职
         */
        void isWorking(boolean isWorkings);
    }

    public interface SetOneValueListener {
        /**
         * @param strName     输入的值
         */
        void setOneValue(String strName);
    }

    /**
     * Registration-type chooser. Each row starts a registration screen for a result and then
     * closes the dialog; the window wraps its content.
     */
    public PopupDialog(Activity activity, int x, int y, int width, int height, String message) {
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_register_type);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

        RelativeLayout rl_student = (RelativeLayout) findViewById(R.id.rl_student);
        RelativeLayout rl_company = (RelativeLayout) findViewById(R.id.rl_company);
        //学生注册
        rl_student.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, StudentRegisterActivity.class);
                // Request code 1 lets the activity's onActivityResult tell a student registration
                // result apart from a company one, which uses code 2.
                activity.startActivityForResult(intent, 1);
                dismiss();
            }
        });
        //公司注册
        rl_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CompanyIndexNavigationActivity.class);
                // Passes type 15 as an extra, alongside request code 2, which identifies this path
                // to onActivityResult.
                intent.putExtra("type", 15);
                activity.startActivityForResult(intent, 2);
                dismiss();
            }
        });
    }

    //投递简历选择简历
    public PopupDialog(Activity activity, int width, int height, List<StudentJudgeQuickResult.Data> resumeList, StudentApplyListener studentApplyListener) {
        // Bottom sheet for choosing which resume to apply with. It has a list backed by
        // ApplyJobChooseResumeAdapter, a switch recorded into isJudgeQuickSwich, and an Apply
        // button that reports the selection.
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_bottom_apply);
        this.studentApplyListener = studentApplyListener;
        // Places the window at x 0 and y width/2, with full width and a height of width/2 +
        // height. For example, width 1080 and height 200 put it 540 px from the top with a height
        // of 740.
        setLocation(0, width / 2, ViewGroup.LayoutParams.MATCH_PARENT, width / 2 + height);

        Button applyButton = (Button) this.findViewById(R.id.btn_apply);
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception here is swallowed. One case is a chosen option outside resumeList,
                // such as when the list is empty: the listener is skipped but the dialog still
                // closes.
                try {
                    int chooseOption = applyJobChooseResumeAdapter.getChooseOption();
                    int resumeId = resumeList.get(chooseOption).getId();
                    studentApplyListener.chooseResume(resumeId, isJudgeQuickSwich, chooseOption);
                } catch (Exception e) {

                }
                dismiss();
            }
        });
        SwitchButton switchButton = (SwitchButton) findViewById(R.id.switch_button);
        switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Only recorded here. The value is read when Apply is tapped, so the last toggle
                // before that tap is the one sent.
                isJudgeQuickSwich = isChecked;
            }
        });
        RecyclerView recyclerView = (RecyclerView) this.findViewById(R.id.recyclerview);
        LinearLayoutManager upLinearLayoutManager = new LinearLayoutManager(activity);
        upLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(upLinearLayoutManager);
        applyJobChooseResumeAdapter = new ApplyJobChooseResumeAdapter(activity, resumeList);

        recyclerView.setAdapter(applyJobChooseResumeAdapter);
        if (applyJobChooseResumeAdapter != null) {
            applyJobChooseResumeAdapter.setOnItemClickListener(new ApplyJobChooseResumeAdapter.OnItemClickListener() {
                @Override
                public void setOnItemClick(View view, int position) {
                    // A tap only records the row as the chosen option; nothing is sent until Apply
                    // is tapped.
                    applyJobChooseResumeAdapter.setChooseOption(position);
                }
            });
        }
    }

    /**
     * Single-field editor. The type picks the hint and the input limits, content is prefilled, and
     * commit returns the trimmed text through setOneValueListener.
     */
    public PopupDialog(final Activity activity, int type, String content, SetOneValueListener setOneValueListener) {
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_set_one_value);
        this.setOneValueListener = setOneValueListener;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

        final EditText etName = (EditText) this.findViewById(R.id.et_name);
        // Types 4 and 13 accept digits only, 5 and 7 accept at most 11 digits, and 14 and 19 cap
        // input at 6 characters. A type with no case keeps the layout's own hint and input
        // settings.
        switch (type) {
            case 1:
                etName.setHint("请输入简历名字");
                break;
            case 2:
                etName.setHint("请输入简历名字");
                break;
            case 3:
                etName.setHint("请填写职位");
                break;
            case 4:
                etName.setHint("请填写期望薪资");
                etName.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 5:
                etName.setHint("请输入11位数手机号");
                etName.setInputType(InputType.TYPE_CLASS_NUMBER);
                // setFilters replaces any filters set by the layout, leaving only this length cap.
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 6:
                etName.setHint("请填写名字");
                break;
            case 7:
                etName.setHint("请输入11位数手机号");
                etName.setInputType(InputType.TYPE_CLASS_NUMBER);
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case 8:
                etName.setHint("请填写身份证");
                break;
            case 9:
                etName.setHint("请填写email");
                break;
            case 10:
                etName.setHint("请填写学号");
                break;
            case 11:
                etName.setHint("请填写公司名称");
                break;
            case 12:
                etName.setHint("请填写职位");
                break;
            case 13:
                etName.setHint("请填写薪资");
                etName.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 14:
                etName.setHint("不超过6个字");
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 15:
                etName.setHint("请填写公司名称");
                break;
            case 16:
                etName.setHint("请填写行业");
                break;
            case 17:
                etName.setHint("请填写企业简介");
                break;
            case 18:
                etName.setHint("工作状态,如：实习中");
                break;
            case 19:
                etName.setHint("不超过6个字");
                etName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                break;
            case 41:
                etName.setHint("请填写营业执照编码");

        }
        Button button = (Button) this.findViewById(R.id.bt_commit);

        // The text is prefilled before the cursor moves, so the selection index equals the
        // prefilled length and typing continues at the end.
        etName.setText(content);
        etName.setSelection(etName.getText().toString().length()); //将光标移至字符串尾
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes before the callback runs. The listener gets the text trimmed:
                // " 138 " becomes "138".
                dismiss();
                setOneValueListener.setOneValue(etName.getText().toString().trim());
            }
        });
    }

    /**
     * Exit dialog with two choices: log out, which hands true to ExitloginListener, or quit the
     * whole app through AppManager.
     */
    public PopupDialog(Activity activity, ExitloginListener exitListener) {

        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_exit);
        this.exitlistener = exitListener;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

        RelativeLayout rl_exit_login = (RelativeLayout) this.findViewById(R.id.dialog_exit_login);
        RelativeLayout rl_exit_app = (RelativeLayout) this.findViewById(R.id.dialog_exit_app);

        rl_exit_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                exitlistener.exitLoginApp(true);
            }
        });

        rl_exit_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is added to AppManager before AppExit is called. This path neither
                // dismisses the dialog nor calls the listener.
                AppManager.getInstance().addActivity(activity);
                AppManager.getInstance().AppExit(activity.getApplicationContext());
            }
        });
    }

    //在职选择
    public PopupDialog(Activity activity, JobStatusListener jobListener) {

        // Employment-status chooser. The left row reports true and the right row reports false
        // through JobStatusListener, each after closing the dialog.
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_job_status);
        this.jobStatusListener = jobListener;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);
        LinearLayout rl_left = (LinearLayout) findViewById(R.id.rl_left);
        LinearLayout rl_right = (LinearLayout) findViewById(R.id.rl_right);
        rl_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                jobListener.isWorking(true);
            }
        });
        rl_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dismiss();
                jobListener.isWorking(false);
            }
        });

    }

//拍照
    public PopupDialog(Activity activity, TakePhotoListener takePhotoListener) {

        // Photo-source chooser. Both rows close the dialog and pass their own view, so the
        // listener branches on the view rather than on separate methods.
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_take_photo);
        this.takePhotoListener = takePhotoListener;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

        RelativeLayout rl_draw_another = (RelativeLayout) this.findViewById(R.id.dialog_takephoto_take);
        RelativeLayout rl_redraw = (RelativeLayout) this.findViewById(R.id.dialog_takephoto_file);

        rl_draw_another.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                takePhotoListener.chooseOperation(view);
            }
        });
        rl_redraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                takePhotoListener.chooseOperation(view);
            }
        });
    }

    //拨打电话
    public PopupDialog(Activity activity, final String phone) {

        // Dial prompt for the given number; the window wraps its content.
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_dialing);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);
        Log.i("phone", phone + "哈哈哈");
        RelativeLayout rl_dialing = (RelativeLayout) this.findViewById(R.id.rl_dialing);


        rl_dialing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call itself, so no call permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
        });
    }

    //    确认删除简历
    public PopupDialog(Activity activity, String resumeName, DeleResumeListener deleResumeListener) {

        // Delete confirmation that names the resume. Only the delete row calls the listener, and
        // always with true; cancel just closes the dialog.
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_dele_resume_confirm);
        this.deleResumeListener = deleResumeListener;
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

        RelativeLayout rl_cancle = (RelativeLayout) this.findViewById(R.id.rl_cancle);
        RelativeLayout rl_del = (RelativeLayout) this.findViewById(R.id.rl_del);
        TextView tvContent = (TextView) this.findViewById(R.id.tv_content);
        tvContent.setText("确定要删除简历:"+resumeName+"?");

        rl_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
                deleResumeListener.isDeleResume(true);
            }
        });
        rl_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    //是否最新版本的APP
    public PopupDialog(Activity activity, String tip,boolean isForceUpdate) {

        // Shows only the given tip text; this constructor wires no click handlers.
        super(activity, R.style.dialog);//R.style.dialog是dialog的style
        setContentView(R.layout.dialog_is_newest_app);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

        TextView tvContent = (TextView) this.findViewById(R.id.tv_content);
        tvContent.setText(tip);

    }

    public PopupDialog(Context context, int width, int height, int resLayout, int style) {
        // Backs getInstance. It keeps the context in ctx for reuse checks and inflates the
        // register-type layout. On the first build the window just wraps its content; the position
        // and size passed to getInstance take effect only on a later call with the same context.
        super(context, R.style.dialog);
        this.ctx = context;

        this.setContentView(R.layout.dialog_register_type);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;// 宽度
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;// 高度
        window.setAttributes(lp);

    }

    /**
     * Returns one shared dialog. It is built from the given context on the first call and whenever
     * the context changes; later calls with the same context only move or resize it.
     */
    public static synchronized PopupDialog getInstance(Context context, int width, int height, int resLayout, int style) {
        // Reuse is decided by reference. A different Context object builds a fresh dialog, and the
        // previous one is dropped from the cache.
        if (popDialog == null || popDialog.ctx != context) {
            popDialog = new PopupDialog(context, width, height, resLayout, style);
        } else {
            popDialog.setLocation(width, height, resLayout, style);
        }
        return popDialog;
    }

    private void setLocation(int width, int height, int resLayout, int style) {
        // LEFT|TOP gravity makes lp.x and lp.y offsets from the top-left corner. The third and
        // fourth arguments become the window's width and height, so they may be pixel sizes or
        // MATCH_PARENT/WRAP_CONTENT.
        Window window = PopupDialog.this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        lp.x = width;// 新位置X坐标
        lp.y = height;// 新位置Y坐标
        lp.width = resLayout;// 宽度
        lp.height = style;// 高度
        window.setAttributes(lp);
    }

}
