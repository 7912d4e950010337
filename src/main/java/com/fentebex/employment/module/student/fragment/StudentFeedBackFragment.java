/*
 * Collects a student's feedback about the enterprise they are placed with and submits it to the
 * server. On creation it reads the cached user JSON, shows the student's name and requests the
 * existing feedback record, whose first entry supplies the record id, enterprise id and enterprise
 * name. Each rating row opens a picker built on first use, and the chosen label is written
 * straight into a TextView, so those TextViews are the only place the answers are held. Saving
 * needs a loaded record, asks for confirmation, checks that every field is filled, then posts all
 * values and closes the activity on success.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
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

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentFeedBackDetailResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Uses fields inherited from BaseVfourFragment (mCache, gson, strUserData, build, watingDialog,
 * disposable); onCreateView assigns the first four before initData reads them, so that order must
 * be kept.
 */
public class StudentFeedBackFragment extends BaseVfourFragment {

    @BindView(R.id.title_tv_title)
    TextView titleTvTitle;
    @BindView(R.id.tv_company_label)
    TextView tvCompanyLabel;
    @BindView(R.id.tv_culture)
    TextView tvCulture;
    @BindView(R.id.tv_plan)
    TextView tvPlan;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.tv_fixed)
    TextView tvFixed;
    @BindView(R.id.tv_practice)
    TextView tvPractice;
    @BindView(R.id.tv_leader)
    TextView tvLeader;
    @BindView(R.id.tv_totality)
    TextView tvTotality;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Each bottom sheet is created on the first tap and then kept, so later taps reuse the same
     * inflated view and listeners instead of inflating and wiring them again.
     */
    private BottomSheetDialog setCultureDialog = null;
    private BottomSheetDialog setPlanDialog = null;
    private BottomSheetDialog setEnvironmentDialog = null;
    private BottomSheetDialog setFixedDialog = null;
    private BottomSheetDialog setPracticeDialog = null;
    private BottomSheetDialog setLeaderDialog = null;
    /**
     * Created once on the first tap of the overall row; the starting text it receives is whatever
     * tvTotality held at that moment.
     */
    private PopupDialog setTotalityDialog = null;
    /**
     * Built lazily on the first save attempt and reused after that, together with saveBuilder.
     */
    private MaterialDialog saveMaterialDialog;
    private MaterialDialog.Builder saveBuilder;
    /**
     * Stays -1 until initView reads the first feedback entry, and is sent unchanged as the
     * enterprise id when saving.
     */
    private int enterprise_id = -1;
    /**
     * Set from the first loaded feedback entry and sent as the feedback record id by toSaveData;
     * popSaveDialog treats -1 as "nothing loaded".
     */
    private int id = -1;
    /**
     * Read from the cached user data only to fill tvName; it is never sent with the feedback.
     */
    private String name;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_student_feed_back, container, false);
        // Binding has to come before any @BindView field is used, including tvName and the title
        // set just below.
        ButterKnife.bind(this, view);
        titleTvTitle.setText("企业反馈");
        // The cache, Gson and raw user JSON must be ready here, because initData parses
        // strUserData again and relies on gson.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString("user_data");
        // The builder is kept so initData and toSaveData can create the same indeterminate,
        // non-cancelable waiting dialog; since the user cannot dismiss it, only the request
        // callbacks close it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // With no cached user data, name stays null and the name label keeps its layout text;
        // initData makes the same check and then sends no request.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            name = studentUserData.name;
            tvName.setText(name);
        }

        // Runs last, once the cache, Gson and dialog builder it depends on are set.
        initData();
        return view;
    }

    /**
     * Only data.get(0) is used and any later entries are ignored; a null or empty list changes
     * nothing, so id stays -1 and saving remains blocked.
     */
    private void initView(List<StudentFeedBackDetailResult.FeedBackDetail> data) {
        if (data == null) return;
        if (data.size() > 0) {
            StudentFeedBackDetailResult.FeedBackDetail feedBackDetail = data.get(0);
            id = feedBackDetail.getId();
            enterprise_id = feedBackDetail.getEnterprise_id();
            tvCompanyLabel.setText(feedBackDetail.getEnterprise_name());
        }
    }

    private void initData() {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            // This local id is the student id from the cache and hides the id field; the field is
            // only filled later by initView from the server response.
            final int id = studentUserData.id;
            // The first call creates the dialog through build.show(); later calls show the
            // existing dialog again if it is hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }
            // The request runs on the IO scheduler and its result is delivered on the main thread,
            // so the callbacks can update views; the subscription is stored in the inherited
            // disposable.
            disposable = Network.getNetworkApi()
                    .getStudentFeedBackDetail(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentFeedBackDetailResult>() {
                        @Override
                        public void accept(@NonNull StudentFeedBackDetailResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // A code of 0 is handled as success and passes the list on to
                            // initView; any other code shows the server's msg in a toast and
                            // leaves id at -1.
                            if (result.code == 0) {
                                List<StudentFeedBackDetailResult.FeedBackDetail> data = result.data;
                                initView(data);
                            } else {
                                Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On a network or parsing error the waiting dialog is closed and
                            // nothing is loaded, so the save button keeps reporting that loading
                            // failed.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    @OnClick(2131231446)
    void toSetCulture() {
        if (setCultureDialog == null) {
            setCultureDialog = new BottomSheetDialog(getActivity());
            // Inflated with a null parent because the bottom sheet supplies its own container;
            // dialog_student_feedback_1 is also used by the environment, practice and leader
            // pickers and has rows rl_1 to rl_3.
            View SetCultureView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_feedback_1, null);
            RelativeLayout rl1 = (RelativeLayout) SetCultureView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) SetCultureView.findViewById(R.id.rl_2);
            RelativeLayout rl3 = (RelativeLayout) SetCultureView.findViewById(R.id.rl_3);

            // The listeners dismiss setCultureDialog through the field, which is already assigned
            // when any row can be tapped.
            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvCulture.setText("很好");
                    setCultureDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvCulture.setText("较好");
                    setCultureDialog.dismiss();
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvCulture.setText("一般");
                    setCultureDialog.dismiss();
                }
            });
            // The content is set only when the sheet is first built, while show() below runs on
            // every tap.
            setCultureDialog.setContentView(SetCultureView);
        }
        setCultureDialog.show();
    }

    @OnClick(2131231549)
    void toSetPlan() {
        if (setPlanDialog == null) {
            setPlanDialog = new BottomSheetDialog(getActivity());
            View SetPlanView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_feedback_2, null);
            RelativeLayout rl1 = (RelativeLayout) SetPlanView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) SetPlanView.findViewById(R.id.rl_2);

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPlan.setText("明确");
                    setPlanDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPlan.setText("模糊");
                    setPlanDialog.dismiss();
                }
            });
            setPlanDialog.setContentView(SetPlanView);
        }
        setPlanDialog.show();
    }

    @OnClick(2131231470)
    void toSetEnvironment() {
        if (setEnvironmentDialog == null) {
            setEnvironmentDialog = new BottomSheetDialog(getActivity());
            View SetEnvironmentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_feedback_1, null);
            RelativeLayout rl1 = (RelativeLayout) SetEnvironmentView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) SetEnvironmentView.findViewById(R.id.rl_2);
            RelativeLayout rl3 = (RelativeLayout) SetEnvironmentView.findViewById(R.id.rl_3);

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvEnvironment.setText("很好");
                    setEnvironmentDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvEnvironment.setText("较好");
                    setEnvironmentDialog.dismiss();
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvEnvironment.setText("一般");
                    setEnvironmentDialog.dismiss();
                }
            });
            setEnvironmentDialog.setContentView(SetEnvironmentView);
        }
        setEnvironmentDialog.show();
    }

    @OnClick(2131231481)
    void toSetFixed() {
        if (setFixedDialog == null) {
            setFixedDialog = new BottomSheetDialog(getActivity());
            View SetFixedView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_feedback_2, null);
            RelativeLayout rl1 = (RelativeLayout) SetFixedView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) SetFixedView.findViewById(R.id.rl_2);

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvFixed.setText("明确");
                    setFixedDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvFixed.setText("模糊");
                    setFixedDialog.dismiss();
                }
            });
            setFixedDialog.setContentView(SetFixedView);
        }
        setFixedDialog.show();
    }

    @OnClick(R.id.rl_practice)
    void toSetPractice() {
        if (setPracticeDialog == null) {
            setPracticeDialog = new BottomSheetDialog(getActivity());
            View SetPracticeView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_feedback_1, null);
            RelativeLayout rl1 = (RelativeLayout) SetPracticeView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) SetPracticeView.findViewById(R.id.rl_2);
            RelativeLayout rl3 = (RelativeLayout) SetPracticeView.findViewById(R.id.rl_3);

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPractice.setText("很好");
                    setPracticeDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPractice.setText("较好");
                    setPracticeDialog.dismiss();
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvPractice.setText("一般");
                    setPracticeDialog.dismiss();
                }
            });
            setPracticeDialog.setContentView(SetPracticeView);
        }
        setPracticeDialog.show();
    }

    @OnClick(R.id.rl_leader)
    void toSetLeader() {
        if (setLeaderDialog == null) {
            setLeaderDialog = new BottomSheetDialog(getActivity());
            View SetLeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_student_feedback_1, null);
            RelativeLayout rl1 = (RelativeLayout) SetLeaderView.findViewById(R.id.rl_1);
            RelativeLayout rl2 = (RelativeLayout) SetLeaderView.findViewById(R.id.rl_2);
            RelativeLayout rl3 = (RelativeLayout) SetLeaderView.findViewById(R.id.rl_3);

            rl1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvLeader.setText("很好");
                    setLeaderDialog.dismiss();
                }
            });
            rl2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvLeader.setText("较好");
                    setLeaderDialog.dismiss();
                }
            });
            rl3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    tvLeader.setText("一般");
                    setLeaderDialog.dismiss();
                }
            });
            setLeaderDialog.setContentView(SetLeaderView);
        }
        setLeaderDialog.show();
    }

    @OnClick(R.id.rl_totality)
    void toSetTotality() {
        // The current text is read on every tap, but it reaches PopupDialog only when the dialog
        // is first created.
        String oldTotality = tvTotality.getText().toString().trim();
        if (setTotalityDialog == null) {
            // The listener copies the value entered in the popup into tvTotality, which toSaveData
            // later reads as the overall answer.
            setTotalityDialog = new PopupDialog(getActivity(), 14, oldTotality, new PopupDialog.SetOneValueListener() {
                @Override
                public void setOneValue(String totality) {
                    tvTotality.setText(totality);
                }
            });
            // Both branches show the dialog; the only difference is that the first tap also
            // creates it.
            setTotalityDialog.show();
        } else {
            setTotalityDialog.show();
        }
    }

    @OnClick(R.id.fram_save)
    void popSaveDialog() {
        // id stays -1 until the feedback detail has been loaded
        if (id == -1) {
            Toast.makeText(getActivity(), "获取信息失败，请先刷新界面", Toast.LENGTH_SHORT).show();
            return;
        }
        // The builder is set up only on the first save attempt; later taps show the same built
        // dialog.
        if (saveMaterialDialog == null) {
            saveBuilder = new MaterialDialog.Builder(getActivity());
            saveBuilder.title("提示");
            saveBuilder.titleColor(Color.parseColor("#000000"));
            saveBuilder.content("确定保存修改信息？");
            saveBuilder.contentColor(Color.parseColor("#000000"));
            saveBuilder.positiveText("保存");
            saveBuilder.positiveColor(Color.parseColor("#169AFF"));
            saveBuilder.titleGravity(GravityEnum.CENTER);
            saveBuilder.buttonsGravity(GravityEnum.START);
            saveBuilder.negativeText("取消");
            saveBuilder.negativeColor(Color.parseColor("#999999"));
            saveBuilder.cancelable(true);
            saveMaterialDialog = saveBuilder.build();
            saveBuilder.onAny(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    if (which == DialogAction.POSITIVE) {
                        toSaveData();
                        saveMaterialDialog.dismiss();
                    } else if (which == DialogAction.NEGATIVE) {
                        saveMaterialDialog.dismiss();
                    }
                }
            });
        }
        // Runs on every tap that gets past the id check, reusing the same dialog instance.
        saveMaterialDialog.show();
    }

    /**
     * All seven answers are read from their TextViews and trimmed, then checked in a fixed order;
     * the first empty one stops the save with its own toast. For example, if both culture and plan
     * are empty, only the culture message appears and no request is sent.
     */
    private void toSaveData() {
        String culture = tvCulture.getText().toString().trim();
        String plan = tvPlan.getText().toString().trim();
        String environment = tvEnvironment.getText().toString().trim();
        String fixed = tvFixed.getText().toString().trim();
        String practice = tvPractice.getText().toString().trim();
        String leader = tvLeader.getText().toString().trim();
        String totality = tvTotality.getText().toString().trim();

        if (ExampleUtil.isEmpty(culture)) {
            Toast.makeText(getActivity(), "请选择企业文化", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(plan)) {
            Toast.makeText(getActivity(), "请选择企业工作计划", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(environment)) {
            Toast.makeText(getActivity(), "请选择企业环境气氛", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(fixed)) {
            Toast.makeText(getActivity(), "请选择自己的定位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(practice)) {
            Toast.makeText(getActivity(), "请选择企业实践推行", Toast.LENGTH_SHORT).show();
            return;
        }
        if (ExampleUtil.isEmpty(leader)) {
            Toast.makeText(getActivity(), "请选择领导能力", Toast.LENGTH_SHORT).show();
            return;
        }
        // The overall field is the only free-text answer, so it is also the only one that could be
        // spaces alone; trimming turns that into empty and it is rejected here.
        if (ExampleUtil.isEmpty(totality)) {
            Toast.makeText(getActivity(), "请填写总体选择", Toast.LENGTH_SHORT).show();
            return;
        }
        // If there is no cached user data, all checks pass but nothing is sent and no message is
        // shown.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            final int id = studentUserData.id;
            // Same waiting-dialog reuse as in initData, so two requests in a row share one dialog.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else if (!watingDialog.isShowing()) {
                watingDialog.show();
            }

            // this.id is the feedback record, id the student
            disposable = Network.getNetworkApi()
                    .getStudentSaveFeedBack(this.id, id, enterprise_id, culture, plan, environment, fixed, practice, leader, totality)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult noDataResult) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Logs the whole response as JSON under the tag "result" before it is
                            // checked.
                            Log.i("result", gson.toJson(noDataResult));
                            // On success the activity returns result code 9 with an empty Intent
                            // and finishes, so the caller's onActivityResult receives 9.
                            if (noDataResult.code == 0) {
                                Intent intent = new Intent();
                                getActivity().setResult(9, intent);
                                getActivity().finish();
                            } else {
                                Toast.makeText(getActivity(), noDataResult.msg, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable throwable) throws Exception {
                            // On failure only the waiting dialog is closed; the filled-in answers
                            // stay on screen, so the user can confirm again.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    /**
     * Closes the host activity without saving; since setResult is not called here, the caller
     * receives the default canceled result.
     */
    @OnClick(R.id.back)
    void finishActivity() {
        getActivity().finish();
    }
}
