/*
 * Home screen for a student: on creation it reads the cached student JSON, asks the server for
 * that student's index summary, and fills four status labels from the reply. Tap handlers open the
 * index navigation activity with a type code. Some handlers run only once a summary has loaded,
 * and some also check its apply and feedback statuses. Returning from request codes 7, 8, 9 or 11
 * with a non-null intent fetches the summary again. App bar scrolling drives mask alpha and
 * small-toolbar visibility, and allows pull-to-refresh only while the bar is fully expanded.
 */
package com.fentebex.employment.module.student.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.Log;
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
import com.fentebex.employment.model.student.NoDataResult;
import com.fentebex.employment.model.student.StudentIndexResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.BaseVfourFragment;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.fentebex.employment.widgets.PopupDialog;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class StudentHomeFragment extends BaseVfourFragment implements AppBarLayout.OnOffsetChangedListener {

    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;

    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;

    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;

    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;

    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;

    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;

    @BindView(R.id.tv_basemsg)
    TextView tvBaseMsg;

    @BindView(R.id.tv_apply)
    TextView tvApply;

    @BindView(R.id.tv_feedback)
    TextView tvFeedback;

    @BindView(R.id.tv_job)
    TextView tvJob;

    /**
     * Created on the first initData or setJobStatus call and reused afterwards, so both requests
     * share one progress dialog.
     */
    private MaterialDialog watingDialog;
    private MaterialDialog.Builder build;

    /**
     * Only the RGB channels of this colour are used; onOffsetChanged supplies the alpha for each
     * mask.
     */
    private int mMaskColor; //toolbar mask color

    private boolean firstTime = true;

    //用来缓存学生信息
    private static final String USERDATA = "user_data";

    /**
     * Last summary whose code was 0. It stays null until one arrives, and the gated click handlers
     * return early while it is null.
     */
    StudentIndexResult resultData;

    /**
     * Built on the first tap that passes the feedback check, then reused for later taps.
     */
    private PopupDialog setJobStatusDialog = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View view = inflater.inflate(R.layout.fragment_student_home, container, false);
        ButterKnife.bind(this, view);
        // The cache is read once here, so strUserData is a snapshot that later initData and
        // setJobStatus calls rely on.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);

        // The builder must exist before initData runs below, because initData shows the dialog
        // from it.
        build = new MaterialDialog.Builder(getActivity())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // Registering here makes onOffsetChanged set the mask colours and the refresh switch as
        // the bar scrolls.
        abl_bar.addOnOffsetChangedListener(this);
        mMaskColor = getResources().getColor(R.color.white);

        // The refresh layout is configured before the first request starts.
        setupRecyclerView();

        initData();

        return view;
    }

    private void initData() {
        //获取学生首页信息。
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            int id = studentUserData.id;
            // Shows a new dialog the first time; later calls reshow the same one only if it is
            // hidden.
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The request runs on the io scheduler and its result is handled on the main thread.
            // The subscription replaces whatever the disposable field held before.
            disposable = Network.getNetworkApi()
                    .getStudentIndex(id)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<StudentIndexResult>() {
                        @Override
                        public void accept(@NonNull StudentIndexResult resultData) throws Exception {
                            // Both the success and the error path close the dialog, so it never
                            // stays up after a reply.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            gson.toJson(resultData);
                            // Any non-zero code keeps the previous resultData and leaves the
                            // labels unchanged.
                            if (resultData.code == 0) {
                                StudentHomeFragment.this.resultData = resultData;
                                initView(resultData.data);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            // Failure only closes the dialog; no message is shown and the old
                            // summary stays in place.
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                        }
                    });
        }
    }

    /**
     * Each status becomes a label. For apply, 0 shows in progress, 1 shows agreed, and any other
     * value such as -1 shows not applied. For the other three, 0 and any non-zero value give the
     * two labels.
     */
    private void initView(StudentIndexResult.Data data) {
        if (data == null) {
            return;
        }
        if (data.getStudentInfo() == 0) {
            tvBaseMsg.setText("未完成");
        } else {
            tvBaseMsg.setText("已完成");
        }

        if (data.getApply() == 0) {
            tvApply.setText("申请中");
        } else if (data.getApply() == 1) {
            tvApply.setText("已同意");
        } else {
            tvApply.setText("未申请");
        }

        if (data.getFeekback() == 0) {
            tvFeedback.setText("未填写");
        } else {
            tvFeedback.setText("已填写");
        }

        if (data.getJob() == 0) {
            tvJob.setText("未实习");
        } else {
            tvJob.setText("已实习");
        }

    }

    /**
     * Types 1 to 4 start without a request code, so coming back from them never triggers a reload.
     */
    @OnClick(R.id.layout_zhaopinhui)
    void toTurnCampusRecruitment() {
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 1);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.layout_jianliliebiao)
    void toTurnResumeCentre() {
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 2);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.layout_jiuyezhinan)
    void toTurnStrategy() {
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 3);
        getActivity().startActivity(intent);
    }

    @OnClick(R.id.layout_xiaoyuanmeishi)
    void toTurnCampusCollege() {
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 4);
        getActivity().startActivity(intent);
    }

    /**
     * Type 10 passes the student object as a Serializable extra. Request code 7 makes
     * onActivityResult fetch again on return.
     */
    @OnClick(R.id.layout_xuesheng_jibenxuneixi)
    void toTurnBaseMsg() {
        if (resultData == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 10);

        Bundle bundle = new Bundle();
        bundle.putSerializable("studentInfo", resultData.data.getStudent());
        intent.putExtras(bundle);
        this.startActivityForResult(intent, 7);
    }

    @OnClick(R.id.layout_shenqingjiuye)
    void toTurnApplyPractice() {
        if (resultData == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 11);
        this.startActivityForResult(intent, 8);
    }

    /**
     * Opens type 12 only when feedback is 0 and apply is 1. For example, apply 0 or -1 returns
     * here, and feedback 1 returns earlier.
     */
    @OnClick(R.id.layout_fankuidiaocha)
    void toTurnFeekback() {
        if (resultData == null) {
            return;
        }
        if (resultData.data.getFeekback() != 0) {
            return;
        }
        if (resultData.data.getApply() == 0 || resultData.data.getApply() == -1) {
            return;
        } else if (resultData.data.getApply() == 1) {
            Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
            intent.putExtra("type", 12);
            this.startActivityForResult(intent, 9);
        }
    }

    /**
     * The job-status popup opens only when feedback equals 1. Its listener closes the popup first,
     * then sends the choice.
     */
    @OnClick(R.id.layout_shixizhuangtai)
    void toTurnJob() {
        if (resultData == null) {
            return;
        }
        if (resultData.data.getFeekback() == 1) {
            if (setJobStatusDialog == null) {
                setJobStatusDialog = new PopupDialog(getActivity(), new PopupDialog.JobStatusListener() {
                    @Override
                    public void isWorking(boolean isWorking) {
                        setJobStatusDialog.dismiss();
                        setJobStatus(isWorking);
                    }
                });
            }
            setJobStatusDialog.show();
        }
    }

    /**
     * Request code 10 is not in the reload list in onActivityResult, so returning from type 13
     * leaves the summary as it is.
     */
    @OnClick(R.id.layout_kaoqinjilu)
    void toTurnTrail() {
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 13);
        this.startActivityForResult(intent, 10);
    }

    /**
     * Request code 11 is in the reload list, so returning with an intent fetches the summary
     * again.
     */
    @OnClick(R.id.layout_zhongxinyungong)
    void toTurnAgain() {
        Intent intent = new Intent(getActivity(), StutentIndexNavigationActivity.class);
        intent.putExtra("type", 15);
        this.startActivityForResult(intent, 11);
    }


    //设置实习状态的接口
    private void setJobStatus(boolean isWorking) {
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData studentUserData = gson.fromJson(strUserData, StudentUserData.class);
            int id = studentUserData.id;
            if (watingDialog == null) {
                watingDialog = build.show();
            } else {
                if (!watingDialog.isShowing()) {
                    watingDialog.show();
                }
            }
            // The server gets 1 for working and 0 for not working.
            int param;
            if (isWorking) {
                param = 1;
            } else {
                param = 0;
            }
            disposable = Network.getNetworkApi()
                    .getStudentSetJobStatus(id, param)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<NoDataResult>() {
                        @Override
                        public void accept(@NonNull NoDataResult result) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // On success the job label changes at once, then initData fetches the
                            // whole summary so resultData matches the server.
                            if (result.code == 0) {
                                if (isWorking) {
                                    tvJob.setText("已实习");
                                } else {
                                    tvJob.setText("未实习");
                                }
                                initData();
                            }
                            // The server's message is shown whatever the code, so failures the
                            // server reports also reach the user.
                            Toast.makeText(getActivity(), result.msg, Toast.LENGTH_SHORT).show();
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(@NonNull Throwable e) throws Exception {
                            if (watingDialog != null && watingDialog.isShowing()) {
                                watingDialog.cancel();
                            }
                            // Network or parsing errors show a fixed retry message instead of a
                            // server text.
                            Toast.makeText(getActivity(), "无法连接服务器，请重试", Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Sets up the pull-to-refresh wrapper around the scroll view with a progress header that
     * floats over the content.
     */
    private void setupRecyclerView() {
        ProgressLayout headerView = new ProgressLayout(getActivity());
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);// 刷新头高度
        refreshLayout.setMaxHeadHeight(240);// 最大滚到的高度
        refreshLayout.setTargetView(scrollView);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pulling does not reload any data; the header just closes after 2000 ms through a
                // main-thread Handler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more is closed at once, so nothing is paged in.
                refreshLayout.finishLoadmore();
            }
        });
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative while it collapses.
        // Refresh is on only at 0, and over-scroll stays off in both branches.
        if (verticalOffset >= 0) {
            refreshLayout.setEnableRefresh(true);// 是否开启下拉刷新功能
            refreshLayout.setEnableOverScroll(false);// 是否开启越界回弹功能
        } else {
            refreshLayout.setEnableRefresh(false);// 是否开启下拉刷新功能
            refreshLayout.setEnableOverScroll(false);// 是否开启越界回弹功能
        }
        int offset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Big-title mask alpha grows in step with collapse: with a scroll range of 400 and an
        // offset of 200, alpha is 200*255/400 = 127.
        int percentage = (offset * 255) / totalScrollRange;
        int newColor = Color.argb(percentage, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        int percentageSolid = (offset * 2);
        int newColorSolid = Color.argb(percentageSolid, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
        // Small-toolbar alpha falls as the offset grows and is clamped at 0 once the offset passes
        // 200, then doubled. An offset of 150 gives (200-150)*2 = 100.
        int toolBarPercentage = 200 - offset;
        if (toolBarPercentage < 0) {
            toolBarPercentage = 0;
        }
        int newToolBarPercentage = toolBarPercentage * 2;
        int toolBarNewColor = Color.argb(newToolBarPercentage, Color.red(mMaskColor),
                Color.green(mMaskColor), Color.blue(mMaskColor));
        // The small toolbar appears only past three quarters of the range. With a range of 400
        // that is past 300, where the clamped toolbar alpha is already 0.
        if (offset <= totalScrollRange * 3 / 4) {
            include_toolbar_small.setVisibility(View.GONE);
        } else {
            include_toolbar_small.setVisibility(View.VISIBLE);
            v_toolbar_small_mask.setBackgroundColor(toolBarNewColor);
            v_title_big_mask.setBackgroundColor(newColor);
        }
        // Set on every call, so the big mask follows the offset even while the small toolbar is
        // hidden.
        v_title_big_mask.setBackgroundColor(newColor);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A null result intent skips the reload. Only request codes 7, 8, 9 and 11 cause a new
        // initData call.
        if (intent != null) {
            if (requestCode == 7 ||
                    requestCode == 8 ||
                    requestCode == 9 ||
                    requestCode == 11) {
                Log.i("回调Result", "哈哈哈");
                initData();
            }
        }
    }
}
