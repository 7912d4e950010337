/*
 * Shows one student's job details and workplace evaluation read-only: the student id comes in
 * through the fragment arguments, and onCreateView binds the views, prepares a progress dialog and
 * starts the request. The request goes out only when cached user data exists; it runs off the main
 * thread while a non-cancelable dialog is shown. On a zero result code, initView copies the first
 * job record and the first feedback record into the text views; other outcomes close the dialog
 * and show a toast. The only interaction is the back arrow, which finishes the host activity.
 */
package com.fentebex.employment.module.company.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.company.CompanyFeedBackPreviewMsgResult;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class CompanyFeedBackDetailPreviewFragment extends BaseVfourFragment {

    /**
     * Stays -1 when the fragment has no arguments, and that value is then what the request sends.
     */
    private int studentId = -1;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company_label)
    TextView tvCompanyLabel;//学生所在公司名
    @BindView(R.id.tv_name)
    TextView tvName;//学生姓名
    @BindView(R.id.tv_position)
    TextView tvPosition;//学生职位
    @BindView(R.id.tv_job_status)
    TextView tvJobStatus;//在职状态
    @BindView(R.id.tv_time)
    TextView tvTime;//入职时间
    @BindView(R.id.tv_money)
    TextView tvMoney;//工资
    @BindView(R.id.tv_knowledge)
    TextView tvKnowledge;//专业知识
    @BindView(R.id.tv_responsibility)
    TextView tvResponsibility;//职业素养
    @BindView(R.id.tv_society)
    TextView tvSociety;//社交
    @BindView(R.id.tv_innovate)
    TextView tvInnovate;//独立与创新
    @BindView(R.id.tv_fit)
    TextView tvFit;//适应能力
    @BindView(R.id.tv_operation)
    TextView tvOperation;//技能操作
    @BindView(R.id.tv_performance)
    TextView tvPerformance;//工作表现

   /**
    * Stores the id under "student_id", the same key onCreateView reads, so the two strings must
    * stay equal.
    */
   public static CompanyFeedBackDetailPreviewFragment newInstance(int studentId){
        CompanyFeedBackDetailPreviewFragment f=new CompanyFeedBackDetailPreviewFragment();
        Bundle bundle=new Bundle();
        bundle.putInt("student_id",studentId);
        f.setArguments(bundle);
        return f;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_company_feed_back_detail_preview,container,false);
        // Binding has to come before any view access; the title set on the next line would
        // otherwise hit a null field.
        ButterKnife.bind(this,v);
        tvTitle.setText("学生反馈");
        Bundle bundle=getArguments();
        if(bundle!=null){
            studentId=bundle.getInt("student_id");
        }
        // The builder is created before initData runs because initData shows a dialog from it
        // straight away.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // Indeterminate and non-cancelable, so the user cannot dismiss it; only the response or
        // error handler closes it.
        build=new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);
        initData();
        return v;
    }

    /**
     * A null data argument leaves every view with its layout text.
     */
    private void initView(CompanyFeedBackPreviewMsgResult.Data data) {
        if (data == null) return;
        // Only the first job entry is shown; a null or empty list skips the whole job group.
        if (data.getStudent_job() != null && data.getStudent_job().size() > 0) {
            CompanyFeedBackPreviewMsgResult.StudentJob studentJob = data.getStudent_job().get(0);
           if (studentJob != null) {
               tvCompanyLabel.setText(studentJob.getEnterprise_name());//学生所在公司名
               tvName.setText(studentJob.getName());//学生姓名
               tvPosition.setText(studentJob.getProfession());//学生职位
               tvJobStatus.setText(studentJob.getWork_status());//在职状态
              tvTime.setText(studentJob.getEntry_time());//入职时间
               // The salary is shown with a per-month suffix, e.g. a salary of 5000 shows as
               // "5000/月".
               tvMoney.setText(studentJob.getSalary() + "/月");//工资
           }
       }
        // The feedback group follows the same rule: first entry only, skipped when the list is
        // null or empty.
        if (data.getFeekback() != null && data.getFeekback().size() > 0) {
           CompanyFeedBackPreviewMsgResult.Feedback feedback = data.getFeekback().get(0);
           if (feedback != null) {
               tvKnowledge.setText(feedback.getFeedback_major());//专业知识
               tvResponsibility.setText(feedback.getFeedback_duty());//职业素养
               tvSociety.setText(feedback.getFeedback_coordinate());//社交
               tvInnovate.setText(feedback.getFeedback_innovate());//独立与创新
               tvFit.setText(feedback.getFeedback_adapt());//适应能力
               tvOperation.setText(feedback.getFeedback_operation());//技能操作
               tvPerformance.setText(feedback.getFeedback_sum());//工作表现
           }
        }
    }
    /**
     * When ExampleUtil.isEmpty reports the cached user data as empty, no request is made and no
     * dialog appears.
     */
    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            // The dialog is created on first use and shown again later if it already exists, so
            // repeated calls never stack dialogs.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // The call runs on the IO scheduler and delivers on the main thread, which the
            // handlers need because they touch views and show toasts; the subscription is kept in
            // disposable.
            disposable = Network.getCompanyApi().getCompanyFeedBackPreviewMsg(studentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<CompanyFeedBackPreviewMsgResult>() {
                        @Override
                        public void accept(@NonNull CompanyFeedBackPreviewMsgResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // A code of 0 is the only success case; any other code shows the
                            // server message as a toast, or nothing if that message is null.
                            if (result.code == 0) {
                                initView(result.data);
                            } else {
                                if (result.msg != null)
                                    Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On a network or parsing failure the dialog is closed the same way,
                            // then a fixed connection-error toast is shown.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }
    /**
     * Finishes the whole host activity, not just this fragment.
     */
    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }
}
