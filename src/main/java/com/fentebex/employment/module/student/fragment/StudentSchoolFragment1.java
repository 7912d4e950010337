/*
 * Shows a student's school page: a collapsing header with the school name and image, and three
 * tabs (news, introduction, scenery), each backed by its own RecyclerView inside one
 * pull-to-refresh layout. The cached "user_data" JSON supplies the id for the header request and
 * the school_id for the paged news and scenery requests. Each request runs on the io scheduler,
 * delivers on the main thread and is added to compositeDisposable for disposal in onDestroyView.
 * Two tab bars are kept in step, tabType tells refresh and load-more which loader to call, and the
 * app bar offset drives the mask alphas and whether pull-to-refresh is enabled.
 */
package com.fentebex.employment.module.student.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.fentebex.employment.adapter.student.CampusNewsAdapter;
import com.fentebex.employment.adapter.student.CampusSceneryAdapter;
import com.fentebex.employment.adapter.student.SchoolIntroduceAdapter;
import com.fentebex.employment.model.UserViewInfo;
import com.fentebex.employment.model.student.StudentCampusNewsResult;
import com.fentebex.employment.model.student.StudentCampusSceneryResult;
import com.fentebex.employment.model.student.StudentCampusSchoolResult;
import com.fentebex.employment.model.student.StudentUserData;
import com.fentebex.employment.module.common.fragment.PicturePreFragment;
import com.fentebex.employment.network.Network;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.ExampleUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;
import com.previewlibrary.GPreviewBuilder;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the offset listener to react to header collapse, and the item click listener for taps
 * in the scenery grid, which is the only adapter it is registered on.
 */
public class StudentSchoolFragment1 extends Fragment implements AppBarLayout.OnOffsetChangedListener, MultiItemTypeAdapter.OnItemClickListener {
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.v_view)
    View vView;
    @BindView(R.id.abl_bar)
    AppBarLayout abl_bar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.smalltabLayout)
    TabLayout smallTabLayout;
    @BindView(R.id.v_title_big_mask)
    View v_title_big_mask;
    @BindView(R.id.v_toolbar_small_mask)
    View v_toolbar_small_mask;
    @BindView(R.id.title_tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_school)
    ImageView ivSchool;
    @BindView(R.id.iv_title_back)
    ImageView ivBack;
    @BindView(R.id.include_toolbar_small)
    View include_toolbar_small;
    @BindView(R.id.recyclerviewNews)
    RecyclerView recyclerviewNews;
    @BindView(R.id.recyclerviewIntroduce)
    RecyclerView recyclerviewIntroduce;
    @BindView(R.id.recyclerviewScenery)
    RecyclerView recyclerviewScenery;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refreshLayout;


    /**
     * Next page to request for each paged list, starting at 1. It grows only after a successful
     * non-empty page and is reset to 1 by pull-to-refresh; page 1 replaces the list, later pages
     * append to it.
     */
    private int pageNews=1;
    private int pageScenery=1;
    /**
     * Page size sent with every news and scenery request.
     */
    private static final int rows = 20;

    private SchoolIntroduceAdapter adapterIntroduce;

    private CampusNewsAdapter adapterNews;
    private CampusSceneryAdapter adapterScenery;
    private Disposable disposable;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private Gson gson;
    private ACache mCache;
    private String strUserData;
    private static final String USERDATA="user_data";
    /**
     * This instance is handed to the CampusSceneryAdapter constructor and is afterwards only
     * cleared or appended in place, followed by notifyDataSetChanged.
     */
    List<StudentCampusSceneryResult.SceneryList> sceneryDataList ;    //学校风景集合
    /**
     * Gains one entry for each successful header response and is handed to adapterIntroduce.
     */
    private List<String> IntroduceDataList;                           //学校简介List
    private String strSchoolIntroduce;                                //学校简介数据
    private MaterialDialog watingDialog;                              //数据获取框
    private MaterialDialog.Builder build;
    /**
     * Rebuilt and extended alongside sceneryDataList, so a tapped grid position is also a valid
     * index into this preview list.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();//图片浏览数据集合
    /**
     * Only its red, green and blue parts are used; onOffsetChanged supplies its own alpha.
     */
    private int mMaskColor;
    /**
     * 0 is news, 1 is introduction, 2 is scenery; both tab listeners write it, and the refresh
     * listener reads it.
     */
    private int tabType=0;      //默认tab:新闻
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_school_1, container, false);
        ButterKnife.bind(this, view);
        // The user JSON is read once here; if it is empty, all three network loaders return early
        // and every list stays empty.
        mCache = ACache.get(getActivity());
        gson = new Gson();
        strUserData = mCache.getAsString(USERDATA);
        sceneryDataList = new ArrayList<>();
        IntroduceDataList = new ArrayList<>();
        abl_bar.addOnOffsetChangedListener(this);
        mMaskColor = getResources().getColor(R.color.white);
        // Kept as a builder so initIndexData can show a non-cancelable indeterminate progress
        // dialog while the header loads.
        build = new MaterialDialog.Builder(getContext())
                .content("请稍后...")
                .widgetColor(getResources().getColor(R.color.statusBar))
                .progress(true, 0)
                .cancelable(false)
                .progressIndeterminateStyle(false);

        // setupRecyclerView must run first, because initIndexData's callback and initView's
        // initSchoolIntroduce write into the adapters it creates.
        setupRecyclerView();
        initIndexData();
        initView();
        return view;
    }
    /**
     * 初始化基础视图
     */
    private void initView() {
        // Both bars get the same three titles in the same order, so a position means the same tab
        // in either bar, which both listeners rely on through getTabAt(tabType).
        tabLayout.addTab(tabLayout.newTab().setText("校园新闻"));
        tabLayout.addTab(tabLayout.newTab().setText("学校简介"));
        tabLayout.addTab(tabLayout.newTab().setText("校园风景"));
        smallTabLayout.addTab(smallTabLayout.newTab().setText("校园新闻"));
        smallTabLayout.addTab(smallTabLayout.newTab().setText("学校简介"));
        smallTabLayout.addTab(smallTabLayout.newTab().setText("校园风景"));
        // The big bar does the real switching: it shows exactly one list, makes it the refresh
        // target and mirrors the selection into the small bar.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i("change","啥");
                tabType=tab.getPosition();
                //外层和SmallTab同步
                smallTabLayout.getTabAt(tabType).select();
                // Refresh stays off after a switch until the next onOffsetChanged call re-enables
                // it with the header fully expanded.
                refreshLayout.setEnableRefresh(false);
                refreshLayout.setEnableOverScroll(false);
                switch (tabType){
                    case 0:
                        recyclerviewNews.setVisibility(View.VISIBLE);
                        recyclerviewIntroduce.setVisibility(View.GONE);
                        recyclerviewScenery.setVisibility(View.GONE);
                        // Retargeting makes the pull and load-more gestures follow whichever list
                        // is visible.
                        refreshLayout.setTargetView(recyclerviewNews);
                        break;
                    case 1:
                        recyclerviewNews.setVisibility(View.GONE);
                        recyclerviewIntroduce.setVisibility(View.VISIBLE);
                        recyclerviewScenery.setVisibility(View.GONE);
                        refreshLayout.setTargetView(recyclerviewIntroduce);

                        break;
                    case 2:
                        recyclerviewNews.setVisibility(View.GONE);
                        recyclerviewIntroduce.setVisibility(View.GONE);
                        recyclerviewScenery.setVisibility(View.VISIBLE);
                        refreshLayout.setTargetView(recyclerviewScenery);
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The small bar only forwards its selection to the big bar, and only when that tab is not
        // already selected there, so all list switching stays in one listener.
        smallTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tabType=tab.getPosition();
                if (!tabLayout.getTabAt(tabType).isSelected()){
                    tabLayout.getTabAt(tabType).select();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // All three tabs are loaded up front, not when first opened.
        initSchoolNews();
        // The introduction list is usually still empty here; the header response appends the text
        // later.
        initSchoolIntroduce(IntroduceDataList);
        initSchoolScenery();
    }

    /**
     *  初始化基础数据（在主界面）
     *
     */
    private void initIndexData() {
        // Without cached user data, neither the dialog nor the request is started.
        if (ExampleUtil.isEmpty(strUserData)) {
            return;
        }
        // The header request uses the user's id, while the news and scenery requests use school_id
        // from the same JSON.
        int id = gson.fromJson(strUserData, StudentUserData.class).id;
        //网络加载提示框
        watingDialog = build.show();
        // All three loaders write to this single field and also add each subscription to
        // compositeDisposable, which is cleared in onDestroyView.
        disposable = Network.getNetworkApi()
                .getStudentCampusSchool(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentCampusSchoolResult>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull StudentCampusSchoolResult result) throws Exception {
                        // The dialog is cancelled on both the success and the error path, so it
                        // cannot stay up after a response.
                        watingDialog.cancel();
                        // Code 0 means success; any other code shows the server's msg as a toast
                        // and leaves the header unchanged.
                        if (result.code == 0) {
                            initSchoolMsg(result.data);
                        } else {
                            Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        watingDialog.cancel();
                        Log.i("哈哈哈", "error" + e.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     *  初始化头部信息
     *
     */

    private void initSchoolMsg(StudentCampusSchoolResult.Data  data) {
        // A null payload leaves the header at its layout defaults and the introduction list
        // untouched.
        if (data==null){
            return;
        }
        // Only the big title falls back to the fixed text; the small title is set to the raw name
        // even when it is empty.
        if (ExampleUtil.isEmpty(data.getSchool_name())){
            tvTitle.setText("校园风采");
        }else {
            tvTitle.setText(data.getSchool_name());
        }
        tvSmallTitle.setText(data.getSchool_name());
        // The image URL is plain concatenation with no separator added: base "B" and path "p.png"
        // give "Bp.png".
        String imgUrl=Network.strURL+data.getSchool_url();
        Glide.with(getContext()).load(imgUrl).into(ivSchool);
        // The introduction is appended, not replaced, so each further successful header response
        // would add another entry.
        strSchoolIntroduce=data.getSchool_introduction();
        // The adapter copies the list it is handed, and initView may have handed it before the
        // header arrived, so the list is handed to it again.
        IntroduceDataList.add(strSchoolIntroduce);
        adapterIntroduce.setDataList(IntroduceDataList);
    }
    /**
     *  初始化校园新闻数据
     *
     */
    private void initSchoolNews() {
        if (ExampleUtil.isEmpty(strUserData)) {
            return;
        }
        // Parsed again on every call, so page requests always use the cached school_id.
        int school_id = gson.fromJson(strUserData, StudentUserData.class).school_id;
        disposable = Network.getNetworkApi()
                .getStudentCampusNews(school_id,pageNews,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentCampusNewsResult>() {
                               @Override
                               public void accept(@io.reactivex.annotations.NonNull StudentCampusNewsResult result) throws Exception {
                                   // Both indicators are finished whether the call came from the
                                   // initial load, a pull or a load-more, so whichever one is
                                   // spinning stops.
                                   refreshLayout.finishRefreshing();
                                   refreshLayout.finishLoadmore();
                                   if (result.code == 0) {
                                        // An empty page changes nothing, including pageNews: if
                                        // load-more on page 3 returns no rows, the next load-more
                                        // asks for page 3 again.
                                        if (result.data.list.size()>0){
                                            // Page 1 replaces the list, as for the initial load
                                            // and a pull (which resets pageNews to 1); any later
                                            // page is appended.
                                            if (pageNews<=1){
                                                refreshSchoolNews(result.data.list);
                                            }else{
                                                loadMoreSchoolNews(result.data.list);
                                            }
                                            // Incremented only after a non-empty page, so after
                                            // the first load pageNews is 2 and load-more asks for
                                            // page 2.
                                            pageNews++;
                                        }
                                   } else {
                                       Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // Only a failed first page is shown to the user; a failed load-more is
                        // only logged and keeps the same page number for the next try.
                        if(pageNews<=1){
                            Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
                        }
                        Log.i("哈哈哈", "error" + e.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }
    /**
     *  初始化校园风景数据
     *
     */
    private void initSchoolScenery() {
        if (ExampleUtil.isEmpty(strUserData)) {
            return;
        }
        // Same paging rules as initSchoolNews, using pageScenery and the scenery handlers.
        int school_id = gson.fromJson(strUserData, StudentUserData.class).school_id;
        Log.i("哈哈哈canshuF风景",school_id+"哈"+pageScenery+"页20");
        disposable = Network.getNetworkApi()
                .getStudentCampusScenery(school_id,pageScenery,rows)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<StudentCampusSceneryResult>() {
                               @Override
                               public void accept(@io.reactivex.annotations.NonNull StudentCampusSceneryResult result) throws Exception {
                                   refreshLayout.finishRefreshing();
                                   refreshLayout.finishLoadmore();
                                   if (result.code == 0) {
                                       // An empty page leaves pageScenery and both scenery lists
                                       // unchanged.
                                       if (result.data.list.size()>0){
                                           if (pageScenery<=1){
                                               refreshSchoolScenery(result.data.list);
                                           }else{
                                               loadMoreSchoolScenery(result.data.list);
                                           }
                                           pageScenery++;
                                       }
                                   } else {
                                       Toast.makeText(getActivity(),result.msg,Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                , new Consumer<Throwable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Throwable e) throws Exception {
                        refreshLayout.finishRefreshing();
                        refreshLayout.finishLoadmore();
                        // As for news, only a failed first page shows a toast.
                        if(pageScenery<=1){
                            Toast.makeText(getActivity(),"网络异常",Toast.LENGTH_SHORT).show();
                        }
                        Log.i("哈哈哈", "error" + e.getMessage());
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     *  初始化学校简介数据
     *
     */
    private void initSchoolIntroduce(List<String> IntroduceDataList) {
        // Makes no request: it hands the current list to the adapter again and stops both
        // indicators, so pulling or loading more on the introduction tab just ends at once.
        adapterIntroduce.setDataList(IntroduceDataList);
        refreshLayout.finishRefreshing();
        refreshLayout.finishLoadmore();
    }


    /**
     *  初始化各个recyclerView的适配器
     *
     */
    private void setupRecyclerView() {
        // News and introduction use vertical linear lists; scenery uses a vertical grid of 2
        // columns.
        LinearLayoutManager linearLayout1 = new LinearLayoutManager(getActivity());
        linearLayout1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewNews.setLayoutManager(linearLayout1);
        LinearLayoutManager linearLayout2 = new LinearLayoutManager(getActivity());
        linearLayout2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewIntroduce.setLayoutManager(linearLayout2);
        GridLayoutManager gridLayout = new GridLayoutManager(getActivity(), 2);
        gridLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewScenery.setLayoutManager(gridLayout);
        adapterNews = new CampusNewsAdapter();
        adapterIntroduce = new SchoolIntroduceAdapter();
        // Only the scenery adapter gets its list at construction; news and introduction get data
        // later through setDataList.
        adapterScenery = new CampusSceneryAdapter(getActivity(),sceneryDataList);
        // Routes scenery taps to onItemClick; news and introduction items have no click handling
        // here.
        adapterScenery.setOnItemClickListener(this);
        recyclerviewNews.setAdapter(adapterNews);
        recyclerviewIntroduce.setAdapter(adapterIntroduce);
        recyclerviewScenery.setAdapter(adapterScenery);
        //设置下拉刷新样式
        ProgressLayout headerView = new ProgressLayout(getActivity());
        // The header is a progress-style view; the heights are passed to the library as they
        // stand.
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(true);
        refreshLayout.setEnableOverScroll(false);
        refreshLayout.setHeaderHeight(140);
        refreshLayout.setMaxHeadHeight(240);
        // News is the first target, matching the default tabType of 0.
        refreshLayout.setTargetView(recyclerviewNews);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull resets the page counter to 1, so the response replaces the list instead
                // of appending.
                switch (tabType){
                    case 0:
                        pageNews=1;
                        initSchoolNews();
                        break;
                    case 1:
                        initSchoolIntroduce(IntroduceDataList);
                        break;
                    case 2:
                        pageScenery=1;
                        initSchoolScenery();
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more keeps the page counter, so the loader fetches the next page and
                // appends it.
                switch (tabType){
                    case 0:
                        initSchoolNews();
                        break;
                    case 1:
                        initSchoolIntroduce(IntroduceDataList);
                        break;
                    case 2:
                        initSchoolScenery();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     *  校园新闻刷新事件
     *
     */
    void refreshSchoolNews(List<StudentCampusNewsResult.NewsList> newsList) {
        // Replaces the adapter's news items with the first page.
        adapterNews.setDataList(newsList);

    }
    /**
     *  校园新闻加载更多
     *
     */
    void loadMoreSchoolNews(List<StudentCampusNewsResult.NewsList> newsList) {
        // Appends the next page of news and hides vView once data has been appended.
        adapterNews.addItems(newsList);
        vView.setVisibility(View.GONE);
    }

    /**
     *  校园风景刷新事件
     *
     */
    void refreshSchoolScenery(List<StudentCampusSceneryResult.SceneryList> sceneryList) {
        // The list is cleared and refilled in place, then the preview list is rebuilt from the
        // same page so both start at index 0 with the same items.
        sceneryDataList.clear();
        sceneryDataList.addAll(sceneryList);
        adapterScenery.notifyDataSetChanged();
        mThumbViewInfoList.clear();
        // Each preview entry holds the full image URL (base plus relative path) and the item's
        // title.
        UserViewInfo userViewInfo = null;
        for (int i=0;i<sceneryList.size();i++){
            String imgUrl=Network.strURL+sceneryList.get(i).getImg();
            userViewInfo=new UserViewInfo(imgUrl,sceneryList.get(i).getTitle());
            mThumbViewInfoList.add(userViewInfo);
        }
    }
    /**
     *  校园风景加载更多
     *
     */
    void loadMoreSchoolScenery(List<StudentCampusSceneryResult.SceneryList> sceneryList) {
        // Appends in place; the preview list grows by the same items in the same order just below.
        sceneryDataList.addAll(sceneryList);
        adapterScenery.notifyDataSetChanged();
        // 预览数据与列表保持一致，避免点击后加载的图片时下标越界
        for (int i=0;i<sceneryList.size();i++){
            String imgUrl=Network.strURL+sceneryList.get(i).getImg();
            mThumbViewInfoList.add(new UserViewInfo(imgUrl,sceneryList.get(i).getTitle()));
        }
    }
    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returning true consumes the long press and does nothing else.
        return true;
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // adapterScenery is set in setupRecyclerView, so this check passes once the view exists;
        // the preview opens at the tapped position with a dot indicator.
        if (adapterScenery!=null){
            GPreviewBuilder.from(getActivity())
                    .setData(mThumbViewInfoList)
                    .setCurrentIndex(position)
                    .setUserFragment(PicturePreFragment.class)
                    .setType(GPreviewBuilder.IndicatorType.Dot)
                    .start();
        }

    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        Log.i("哈哈哈verticalOffset", verticalOffset + "哈");
        // AppBarLayout reports 0 when fully expanded and negative values down to minus the total
        // scroll range as it collapses, so refresh is enabled only at 0.
        if (verticalOffset >= 0) {/*当垂直偏移量verticalOffset>=0时，说明AppBarLayout完全展开*/
            {
                refreshLayout.setEnableRefresh(true);
                refreshLayout.setEnableOverScroll(false);
            }
        } else {/*verticalOffset <0时,AppBarLayout逐渐关闭，状态栏和Toolbar也逐渐加载透明*/
            refreshLayout.setEnableRefresh(false);
            refreshLayout.setEnableOverScroll(false);
        }

        // The offset is made positive so both masks scale with how far the header has collapsed.
        int absVerticalOffset = Math.abs(verticalOffset);/*取绝对值*/
        int scrollRange = appBarLayout.getTotalScrollRange();/*getTotalScrollRange返回范围值*/
        // The guard avoids dividing by zero when the header cannot scroll.
        if (scrollRange > 0) {
            // Linear from 0 to 255 across the range: an offset of -150 with range 300 gives 150 *
            // 255 / 300 = 127.
            int bigAlpha = (absVerticalOffset * 255) / scrollRange;
            Log.i("颜色",absVerticalOffset+"哈"+scrollRange+"呵呵"+bigAlpha);
            int bigMaskColor = Color.argb(bigAlpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            int smallAlpha=absVerticalOffset*2;
            int smallMaskColor = Color.argb(smallAlpha, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // The small mask fades out as the header collapses: an offset of 150 gives 50, doubled
            // to an alpha of 100; 200 or more clamps to 0, which is fully transparent.
            smallAlpha=200-absVerticalOffset;
            if (smallAlpha<0){
                smallAlpha=0;
            }
            smallMaskColor = Color.argb(smallAlpha*2, Color.red(mMaskColor), Color.green(mMaskColor), Color.blue(mMaskColor));
            // With integer math, a range of 300 hides the small toolbar up to an offset of 225 and
            // shows it, with its mask, from 226.
            if (absVerticalOffset<=scrollRange*3/4){
                include_toolbar_small.setVisibility(View.GONE);
            }else{
                include_toolbar_small.setVisibility(View.VISIBLE);
                v_toolbar_small_mask.setBackgroundColor(smallMaskColor);
            }
            // The big mask is recolored and kept visible on every offset change once the range is
            // positive.
            v_title_big_mask.setBackgroundColor(bigMaskColor);
            v_title_big_mask.setVisibility(View.VISIBLE);
        }
    }

    /**返回*/
    @OnClick(2131231051)
    void finishActivity(){
        // Both click handlers close the host activity.
        getActivity().finish();
    }
    /**返回*/
    @OnClick(2131231035)
    void finishActivity1(){
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing on view teardown stops a late response from touching views that no longer
        // exist, for every request added to compositeDisposable.
        unsubscribe();
        // Dismisses the dialog if the view goes away before the header response has cancelled it.
        if (watingDialog != null && watingDialog.isShowing()) {
            watingDialog.dismiss();
        }
    }
    /**
     * 取消订阅，释放Disposable对象
     */
    protected void unsubscribe() {
        // disposable holds only the last subscription, which is also in compositeDisposable;
        // clear() disposes every added request but keeps the container usable, so a recreated view
        // can add new ones.
        if (disposable!=null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        compositeDisposable.clear();
    }

}
