/*
 * Shows the student's school: a collapsing header with the school name and image above three tabs
 * for news, introduction and scenery. On view creation it reads the cached user JSON and requests
 * the school data with the user's id. On success initSchoolMsg fills the header and keeps the
 * introduction text; on a failure code or an error the default title stays. Either path then calls
 * initView, initFragment and initTabLayout in that order, because the adapter needs the fragment
 * list. The request is disposed when the view is destroyed.
 */
package com.fentebex.employment.module.student.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentCampusSchoolResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.adapter.FragmentSupportAdapter;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.ckr.behavior.SmoothAppBarLayout;
import com.google.gson.Gson;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生端
 * 我的学校界面
 */

public class StudentSchoolFragment extends Fragment implements ViewPager.OnPageChangeListener, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.statusBarPaddingView)
    View statusBarPaddingView;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.appBarLayout)
    SmoothAppBarLayout appBarLayout;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layout_title)
    View layoutTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Indexes match fragmentList: 0 news, 1 introduction, 2 scenery.
     */
    private String[] tabTitles;
    private List<Fragment> fragmentList;

    int currentColor = -1;

    private int mMaskColor;
    private static final String TAG = "StudentSchoolFragment";

    /**
     * Header height in pixels, read from the mine_info_height dimension in initView.
     */
    private int totalHeight;  //整个Header高度
    /**
     * Header height minus the collapsed height. Example: a 300 px header and a 78 px bottom bar
     * give 222.
     */
    private int totalScrollRange; //整个可滑动范围
    private static final String USERDATA = "user_data";

    private ACache mCache;
    private Gson gson;
    private String strUserData;
    private MaterialDialog watingDialog;
    private MaterialDialog.Builder build;

    private Disposable disposable;
    /**
     * Stays null unless initSchoolMsg runs, so the introduction tab may receive null.
     */
    private String strSchoolIntroduce;

    public static StudentSchoolFragment newInstance() {
        Bundle bundle = new Bundle();

        StudentSchoolFragment fragment = new StudentSchoolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_school, container, false);
        ButterKnife.bind(this, view);
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);
        // Default title; initSchoolMsg replaces it with the school name.
        tvTitle.setText("校园风采");
        mMaskColor = getResources().getColor(R.color.white);
        // The tab order must match the order in which initFragment adds pages.
        tabTitles = new String[]{"校园新闻", "学校简介", "校园风景"};

        build = new MaterialDialog.Builder(getContext()).content("请稍后...").widgetColor(getResources().getColor(R.color.statusBar)).progress(true, 0).cancelable(false).progressIndeterminateStyle(false);

        initData();
        return view;
    }

    //拉取学校信息
    private void initData() {
        // With no cached user no request is sent and the tabs are never built, so the pager has no
        // adapter.
        if (!ExampleUtil.isEmpty(strUserData)) {
            StudentUserData userData = gson.fromJson(strUserData, StudentUserData.class);
            // The user's id is the value passed to the school lookup.
            int subject = userData.id;
            watingDialog = build.show();
            disposable = Network.getNetworkApi().getStudentCampusSchool(subject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<StudentCampusSchoolResult>() {
                @Override
                public void accept(@NonNull StudentCampusSchoolResult result) throws Exception {
                    watingDialog.cancel();
                    // Code 0 leads to initSchoolMsg, which builds the tabs itself, but only when
                    // data is not null.
                    if (result.code == 0) {
                        initSchoolMsg(result.data);
                    } else {
                        // A non-zero code still builds the tabs, with the default title and a null
                        // introduction.
                        initView();
                        initFragment();
                        initTabLayout();
                        Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(@NonNull Throwable e) throws Exception {
                    watingDialog.cancel();

                    initView();
                    initFragment();
                    initTabLayout();
                    Log.i("哈哈哈", "error" + e.getMessage());
                }
            });
        }
    }

    private void initSchoolMsg(StudentCampusSchoolResult.Data data) {
        // A null payload returns before the tabs are built.
        if (data == null) return;
        tvTitle.setText(data.getSchool_name());
        // The image URL is the relative school_url joined onto the Network.strURL prefix.
        String img = Network.strURL + data.getSchool_url();

        Glide.with(getContext()).load(img).into(ivSchool);

        strSchoolIntroduce = data.getSchool_introduction();

        initView();
        initFragment();
        initTabLayout();
    }

    private void initView() {
        // getDimension returns pixels as a float; the cast drops the fraction.
        int bottomHeight = (int) getResources().getDimension(R.dimen.size_78);
        // On API 19 and above the toolbar top margin and the status-bar spacer height are zeroed,
        // and the app bar's minimum height is set to the bottom height. Below 19 that minimum is
        // not set, but the same bottom height still feeds totalScrollRange.
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.MarginLayoutParams toolbarParams = (ViewGroup.MarginLayoutParams) toolbar.getLayoutParams();
            toolbarParams.topMargin = 0;
            toolbar.setLayoutParams(toolbarParams);
            ViewGroup.LayoutParams layoutParams = statusBarPaddingView.getLayoutParams();
            layoutParams.height = 0;
            statusBarPaddingView.setLayoutParams(layoutParams);
            statusBarPaddingView.setVisibility(View.VISIBLE);
            bottomHeight = bottomHeight + 0;
            appBarLayout.setMinimumHeight(bottomHeight);
        }

        totalHeight = (int) getResources().getDimension(R.dimen.mine_info_height);

        totalScrollRange = totalHeight - bottomHeight;
        // Each load path runs initView only once, so the listener is added once per view creation.
        appBarLayout.addOnOffsetChangedListener(this);
    }

    private void initFragment() {
        fragmentList = new ArrayList<>();
        // Each page gets the same appBarLayout reference; only the introduction page also gets the
        // text.
        fragmentList.add(CampusNewsFragment.newInstance(appBarLayout));
        fragmentList.add(SchoolIntroduceFragment.newInstance(appBarLayout, strSchoolIntroduce));
        fragmentList.add(CampusSceneryFragment.newInstance(appBarLayout));
    }

    private void initTabLayout() {
        // setupWithViewPager rebuilds the tabs from the adapter's titles, replacing the tab added
        // here.
        tabLayout.addTab(tabLayout.newTab().setText(tabTitles[0]), true);
        FragmentSupportAdapter adapter = new FragmentSupportAdapter(getChildFragmentManager(), fragmentList, tabTitles);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        // A limit of 3 covers the two pages beside the current one, so all three pages stay alive.
        viewPager.setOffscreenPageLimit(3);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        // The offset is only logged; totalHeight and totalScrollRange are not used here.
        Log.i("滑动距离", i + "哈哈");
    }

    @OnClick(R.id.iv_title_back)
    void finishActivity() {
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing here keeps a late response from touching views that have already been
        // destroyed.
        unsubscribe();
    }

    protected void unsubscribe() {
        // The checks skip the call when no request was made or it has already been disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
