/*
 * Shows a searchable, filterable list screen whose mode comes from the intent's to_feekback extra.
 * Mode 0 lists classes and searches students through StuFeekbackPresent; modes 1 and 2 list
 * companies through FeedbackCompanyListPresent. Three header rows open full-width dropdowns. In
 * student mode they pick a department, major and grade, save each choice in SpUtil and then ask
 * the presenter for majors or classes; in company modes they set the type, scale and nature
 * filters and reload the list. Each company request builds a fresh presenter from the filter
 * fields and mPage, and the results come back through the updata and UrlRequestFail callbacks,
 * which fill the adapters and stop the TwinklingRefreshLayout spinners. Typing in the search box
 * searches on every change, and pull-to-refresh or load-more re-runs the current query at page 1
 * or at the next page.
 */
package com.fentebex.employment.module.school.schActivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fentebex.employment.R;
import com.fentebex.employment.contract.FeedbackCompanyListContract;
import com.fentebex.employment.contract.FeedbackContract;
import com.fentebex.employment.model.school.SchFeedbackCompanyListData;
import com.fentebex.employment.model.school.SchFeekBackSearchStuData;
import com.fentebex.employment.model.school.SchSelectClass;
import com.fentebex.employment.model.school.SchSelectDepartData;
import com.fentebex.employment.model.school.SchSelectGradeData;
import com.fentebex.employment.model.school.SchSelectMajorAdapter;
import com.fentebex.employment.model.school.SchSelectMajorData;
import com.fentebex.employment.presenter.FeedbackCompanyListPresent;
import com.fentebex.employment.presenter.StuFeekbackPresent;
import com.fentebex.employment.utils.SpUtil;
import com.fentebex.employment.widgets.GradeDialog;
import com.fentebex.employment.widgets.NormalDialog;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 就业反馈页面
 */

public class FeekbackActivity extends AppCompatActivity implements View.OnClickListener, FeedbackContract.IView,
        SchSelectMajorAdapter.OnClickItem, FeedbackCompanyListContract.IView {

    private ImageView back;
    private TextView title;
    private RelativeLayout rlSch, rlMajor, rlGrade;
    /**
     * Screen mode read from the to_feekback extra: 0 is students, 1 is company feedback and 2 is
     * company info. The -1 default matches none of the setup branches, so no presenter or adapter
     * is created for it.
     */
    private int mFeekbackFlag = -1;
    private TextView tvSch, tvMajor, tvGrade;
    private ImageView ivSch, ivMajor, ivGrade;
    private List<SchSelectDepartData.DataBean> mDepartDataList;
    private List<SchSelectMajorData.DataBean> mMajorDataList;
    private List<SchSelectGradeData.DataBean> mGradeDataList;
    private EditText etSearch;
    /**
     * Stays -1 until a major is picked in the dropdown. updaSecUi uses it to decide whether the
     * class list must be fetched again once the majors arrive.
     */
    private int mMajorIdFlag = -1;
    private RecyclerView mRv;
    private TwinklingRefreshLayout mRf;
    /**
     * 1-based page of the company list. Every company request sends it, and updataUiCompanyList
     * and UrlRequestFailCompanyList compare it with 1 to decide whether to append or to step back.
     */
    private int mPage = 1;
    private NormalDialog mDialog;
    private RecyclerView mCompanyList;
    private FeedbackCompanyListPresent mCompanyPresent;
    private List<SchFeedbackCompanyListData.DataBean.ListBean> mCompanyDatalist;
    private SchSelectMajorAdapter mCompanyAdapter;
    /**
     * Page count from the last company response. It stays 0 until one arrives, so an earlier
     * load-more stops at once because 1 >= 0.
     */
    private int mTotalPage;
    /**
     * Tells UrlRequestFailCompanyList which spinner to stop. Only the mode 1 listeners set it:
     * true on load-more and false on refresh.
     */
    private boolean mIsLoadMore = false;
    /**
     * Set when a pull-to-refresh starts. The next success or failure callback shows the refresh
     * toast and clears it, so only one callback reports each refresh.
     */
    private boolean mIsRefresh = false;
    /**
     * Company list filters. Each one is passed to every new FeedbackCompanyListPresent, and ""
     * stands for no filter. The type comes from the intent or from the first dropdown, scale and
     * nature come from the other two dropdowns, and the name comes from the search box.
     */
    private String mCompanyType = "";
    private String mPeopleNum = "";
    private String mEnterprisenature = "";
    private String mRegisteredCapital = "";
    private String mEnterpriseName = "";
    private SchSelectMajorAdapter mAdapter;
    /**
     * Latest search box text. Refresh, load-more and the keyboard send action reuse it for student
     * searches.
     */
    private String mEditTextStr;
    private ArrayList<String> mDepartNameArr;
    private ProgressBar mProgressBar;
    private StuFeekbackPresent mStuPresent;
    private int mCompanyTypeFrom;
    /**
     * Static, so every instance of this activity shares one debounce clock in isFastClick.
     */
    private static long lastClickTime;
    private LinearLayout mLlSelect;
    private RelativeLayout mRlSearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must exist before initData, which sets their text, adapters and listeners.
        setContentView(R.layout.activity_feekback);
        initView();
        initData();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        rlSch = (RelativeLayout) findViewById(R.id.rl_sch);
        rlSch.setOnClickListener(this);
        tvSch = (TextView) findViewById(R.id.tv_sch);
        ivSch = (ImageView) findViewById(R.id.iv_sch);
        rlMajor = (RelativeLayout) findViewById(R.id.rl_major);
        rlMajor.setOnClickListener(this);
        tvMajor = (TextView) findViewById(R.id.tv_major);
        ivMajor = (ImageView) findViewById(R.id.iv_major);
        rlGrade = (RelativeLayout) findViewById(R.id.rl_grade);
        rlGrade.setOnClickListener(this);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        ivGrade = (ImageView) findViewById(R.id.iv_grade);
        etSearch = (EditText) findViewById(R.id.et_search);
        mRv = (RecyclerView) findViewById(R.id.rv_select_major);
        mRf = (TwinklingRefreshLayout) findViewById(R.id.rf);
        mProgressBar = (ProgressBar) findViewById(R.id.progressbar);
        mCompanyList = (RecyclerView) findViewById(R.id.rv_company_list);
        mLlSelect = (LinearLayout) findViewById(R.id.ll_select);
        mRlSearch = (RelativeLayout) findViewById(R.id.rl_search);
    }

    private void initData() {
        Intent intent = getIntent();
        // Clears the department, major and grade choices left in SpUtil by an earlier visit before
        // any presenter is made. The key strings must match the ones written in onClick exactly.
        SpUtil.putString(this, "selec_tmajor", "");
        SpUtil.putString(this, "select_depart", "");
        SpUtil.putString(this, "select_class_feekback", "");
        boolean isFromHome = intent.getBooleanExtra("is_from_home", false);
        mFeekbackFlag = intent.getIntExtra("to_feekback", -1);
        // A missing extra becomes "", so the presenters never receive a null type.
        mCompanyType = intent.getStringExtra("company_type");
       boolean changed = intent.getBooleanExtra("changetitle",false);
        if (mCompanyType == null) {
            mCompanyType = "";
        }
        //点击学生跳转

        if (mFeekbackFlag == 0) {
            title.setText(R.string.stu_feedback);
            if(changed == true){
                title.setText("学生信息");
            }
            // Student mode asks for classes, departments and grades up front. The first dropdown
            // needs mDepartDataList from updaFirstUi, and the grade dropdown needs mGradeDataList
            // from updaThirdUi.
            mStuPresent = new StuFeekbackPresent(this, this);
            //查询班级数据
            mStuPresent.classDataRequest(true);
            //初始化edittext
            etSearch.setHint("搜索学生名字");
            //初始化学院数据
            mStuPresent.firstUrlRequest();
            //查询年级数据
            mStuPresent.thirdRequest();
            // mRv shows the class list through mAdapter, and mCompanyList reuses the same adapter
            // class (type 3) to show student search hits.
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRv.setLayoutManager(manager);
            mAdapter = new SchSelectMajorAdapter(this);
            mAdapter.setOnClickItem(this);
            mRv.setAdapter(mAdapter);
            //搜索学生列表
            LinearLayoutManager managerStu = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mCompanyList.setLayoutManager(managerStu);
            mCompanyAdapter = new SchSelectMajorAdapter(this, 3);
            mCompanyList.setAdapter(mCompanyAdapter);
            mCompanyAdapter.setOnClickItem(this);
            mCompanyAdapter.setSearchClick(new SchSelectMajorAdapter.OnClickSearchStuList() {
                @Override
                public void setOnSearchClickListener(int stuId) {
                    Intent intent = new Intent(FeekbackActivity.this, StuFeedbackActivity.class);
                    intent.putExtra("stu_id", stuId);
                    // isFromHome is the local read from the intent above, captured by this
                    // anonymous class. When it is false, the student page is also told it was
                    // opened from here through is_from_feekback = 0.
                    if (!isFromHome) {
                        intent.putExtra("is_from_feekback", 0);
                    }
                    startActivity(intent);
                }
            });
            // 刷新加载的监听事件
            mRf.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // Refresh starts the current query again at page 1, and updataSearchStuList
                    // then replaces the list instead of appending to it.
                    mStuSearchPage = 1;
                    mStuPresent.fuzzySearch(mEditTextStr, mStuSearchPage);
                    mIsRefresh = true;
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // Example: with 2 pages in total and page 2 shown, 2 >= 2 stops the spinner
                    // and shows "没有更多数据了" without sending a request. mStuListTotalPage is 0 before
                    // the first result, so load-more stops at once.
                    if (mStuSearchPage >= mStuListTotalPage) {
                        mRf.finishLoadmore();
                        Toast.makeText(FeekbackActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mStuSearchPage++;
                    mStuPresent.fuzzySearch(mEditTextStr, mStuSearchPage);
                }
            });
        }
        else if (mFeekbackFlag == 1 || mFeekbackFlag == 2) {
            // Starts mode 1 and mode 2 with every filter empty. Only mode 1 sends the request
            // here; mode 2 builds its own presenter below, with the intent's company type.
            mCompanyPresent = new FeedbackCompanyListPresent(this, this, "",
                    mPage, "", "", "", "");
            if (mFeekbackFlag == 1) {
                mCompanyPresent.doUrlRequestCompanyList();
            }
            title.setText(R.string.company_feedback);
            tvSch.setText("类型");
            tvMajor.setText("规模");
            tvGrade.setText("性质");
            // The class list is hidden and the refresh layout holding mCompanyList is shown,
            // because company modes have no class list.
            mRv.setVisibility(View.GONE);
            mRf.setVisibility(View.VISIBLE);
            etSearch.setHint("搜索企业名字");
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mCompanyList.setLayoutManager(manager);
            mCompanyAdapter = new SchSelectMajorAdapter(this, 1);
            mCompanyList.setAdapter(mCompanyAdapter);
            mCompanyAdapter.setOnClickItem(this);
            // 刷新加载的监听事件
            mRf.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    // Refresh rebuilds the presenter from the current filters at page 1, so the
                    // response replaces the list in updataUiCompanyList instead of appending to
                    // it.
                    mPage = 1;
                    mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                            mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                    mCompanyPresent.doUrlRequestCompanyList();
                    mIsLoadMore = false;
                    mIsRefresh = true;
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // Example: mPage 3 and mTotalPage 3 stop the spinner without a request.
                    // Otherwise the page moves forward first, so UrlRequestFailCompanyList can
                    // step it back if the request fails.
                    if (mPage >= mTotalPage) {
                        mRf.finishLoadmore();
                        return;
                    }
                    mPage++;
                    // Set before the request, so a failure stops the load-more spinner rather than
                    // the refresh spinner.
                    mIsLoadMore = true;
                    mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                            mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                    mCompanyPresent.doUrlRequestCompanyList();
                }
            });
        }
        // Mode 2 also passes the `1 || 2` branch above. This block then replaces that branch's
        // adapter, presenter and refresh listener, and sends the only initial company list request,
        // with the intent's company type.
        if (mFeekbackFlag == 2) {
            if (mFeekbackFlag == 2) {
                title.setText("企业信息");
            }
            tvSch.setText("资金");
            tvMajor.setText("规模");
            tvGrade.setText("性质");
            LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mCompanyList.setLayoutManager(manager);
            mCompanyAdapter = new SchSelectMajorAdapter(this, 1);
            mCompanyList.setAdapter(mCompanyAdapter);
            mCompanyAdapter.setOnClickItem(this);
            mCompanyPresent = new FeedbackCompanyListPresent(this, this, mCompanyType,
                    mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
            mCompanyPresent.doUrlRequestCompanyList();
            // 刷新加载的监听事件
            mRf.setOnRefreshListener(new RefreshListenerAdapter() {
                @Override
                public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                    super.onRefresh(refreshLayout);
                    mPage = 1;
                    mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                            mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                    mCompanyPresent.doUrlRequestCompanyList();
                    mIsRefresh = true;
                }

                @Override
                public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                    super.onLoadMore(refreshLayout);
                    // Same page bound as mode 1, but this one also shows the no-more-data toast.
                    if (mPage >= mTotalPage) {
                        mRf.finishLoadmore();
                        Toast.makeText(FeekbackActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    mPage++;
                    mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                            mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                    mCompanyPresent.doUrlRequestCompanyList();
                }
            });
        }
        //软键盘搜索事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Reacts to the keyboard's send action or to an Enter key event; event can be null
                // for IME actions, hence the check. It always returns true, so the key is consumed
                // in every mode.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //处理事件    单纯收藏的是用不到模糊查询的
                    if (mFeekbackFlag == 0) {
                        mStuSearchPage = 1;
                        mStuPresent.fuzzySearch(mEditTextStr, mStuSearchPage);
                        mProgressBar.setVisibility(View.VISIBLE);
                    }

                }
                return true;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. An empty box brings back the class list, and any text
                // shows the result list in the refresh layout.
                mEditTextStr = s.toString();
                if (s.length() == 0) {
                    mRv.setVisibility(View.VISIBLE);
                    mRf.setVisibility(View.GONE);
                } else {
                    mRf.setVisibility(View.VISIBLE);
                    mRv.setVisibility(View.GONE);
                }
                if (mFeekbackFlag == 1 || mFeekbackFlag == 2) {
                    // The name search restarts at page 1. The new presenter gets only the name,
                    // with type, scale and nature as "", while the fields keep their values for
                    // later refreshes and dropdown choices.
                    mPage = 1;
                    mEnterpriseName = s.toString();
                    mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                            mCompanyType, mPage, "", "", "", s.toString());
                    mCompanyPresent.fuzzyRequestCompanyList(s.toString());
                }

                if (mFeekbackFlag == 0) {
                    // Each keystroke starts a student search at page 1, so results never append to
                    // those of an older query.
                    mStuSearchPage = 1;
                    mStuPresent.fuzzySearch(s.toString(), mStuSearchPage);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden through the search box's window token before the activity
                // closes.
                hideKeyboard();
                finish();
            }
        });
        // Focuses the search box and keeps the soft keyboard visible when the screen opens.
        // onResume hides it again in mode 2.
        showSoftInputFromWindow(this, etSearch);
    }


    @Override
    public void onClick(View v) {
        // All three header rows share the isFastClick debounce. A tap less than 300 ms after the
        // previous tap does nothing.
        switch (v.getId()) {
            case R.id.rl_sch:
                if (isFastClick(300)) {
                    hideKeyboard();
                    etSearch.clearFocus();
                    if (mFeekbackFlag == 0) {
                        // Names and ids are built in the same loop, so a dropdown position indexes
                        // both lists. Example: position 1 stores the second college's id and name.
                        final ArrayList<Integer> mDepartIdArr = new ArrayList<>();
                        mDepartNameArr = new ArrayList<>();
                        // Departments come from updaFirstUi. Until then the row does nothing, and
                        // the return also skips showing an older dialog.
                        if (mDepartDataList==null){
                            return;
                        }
                        for (int i = 0; i < mDepartDataList.size(); i++) {
                            mDepartNameArr.add(mDepartDataList.get(i).college_name);
                            mDepartIdArr.add(mDepartDataList.get(i).id);
                        }
                        mDialog = new NormalDialog(this, mDepartNameArr);
                        mDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                            @Override
                            public void onActionBarPopItemClick(int position) {
                                SpUtil.putString(FeekbackActivity.this, "select_depart",
                                        mDepartIdArr.get(position) + "");
                                SpUtil.putString(FeekbackActivity.this, "select_depart_name",
                                        mDepartNameArr.get(position));
                            }
                        });
                        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                // After the choice is saved, classes and majors are fetched 300 ms
                                // after dismissal, using a Handler on the thread that handles the
                                // dismiss.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStuPresent.classDataRequest(false);
                                        mStuPresent.secUrlRequest();
                                    }
                                }, 300);
                                // Second half-turn of the arrow; together with the turn when the
                                // dropdown opens, it makes a full turn back to its starting pose.
                                animate(ivSch);
                            }
                        });
                    } else if (mFeekbackFlag == 1 || mFeekbackFlag == 2) {
                        ArrayList<String> type = new ArrayList<>();
                        type.add("战略企业");
                        type.add("合作企业");
                        type.add("校招企业");
                        type.add("实习企业");
                        mDialog = new NormalDialog(this, type);
                        mDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                            @Override
                            public void onActionBarPopItemClick(int position) {
                                // The type is sent as a 1-based position string. Example: picking
                                // "校招企业" at position 2 sends "3". The page resets so the new list
                                // replaces the old one.
                                mCompanyType = (position + 1) + "";
                                mPage = 1;
                                mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                                        mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                                mCompanyPresent.doUrlRequestCompanyList();
                            }
                        });
                        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                animate(ivSch);
                            }
                        });
                    }

                    // mDialog is null only when no branch above ran and no earlier dialog exists,
                    // for example when the mode is -1.
                    if (mDialog == null) {
                        return;
                    }
                    mDialog.setTouchable(true);
                    // The dropdown spans the full display width and is anchored below the first
                    // header row. The other two rows use the same anchor.
                    Display display = getWindowManager().getDefaultDisplay();
                    int width = display.getWidth();
                    mDialog.setWidth(width);
                    mDialog.showAsDropDown(rlSch);
                    animate(ivSch);
                }
                break;
            case R.id.rl_major:
                if (isFastClick(300)) {
                    hideKeyboard();
                    etSearch.clearFocus();
                    if (mFeekbackFlag == 0) {
                        // Majors arrive only after a department is picked and secUrlRequest
                        // answers, so until then this row only shows the "请先选择学院" toast.
                        if (mMajorDataList == null) {
                            Toast.makeText(this, "请先选择学院", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        final ArrayList<String> name = new ArrayList<>();
                        final ArrayList<Integer> majorId = new ArrayList<>();
                        for (int i = 0; i < mMajorDataList.size(); i++) {
                            name.add(mMajorDataList.get(i).major_name);
                            majorId.add(mMajorDataList.get(i).id);
                        }
                        mDialog = new NormalDialog(this, name);
                        mDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                            @Override
                            public void onActionBarPopItemClick(int position) {
                                // Stored so that updaSecUi fetches classes again whenever a later
                                // major list arrives.
                                mMajorIdFlag = majorId.get(position);
                                SpUtil.putString(FeekbackActivity.this, "selec_tmajor"
                                        , majorId.get(position) + "");
                                SpUtil.putString(FeekbackActivity.this, "select_major_name"
                                        , name.get(position));
                            }
                        });
                        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                //请求班级数据
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mStuPresent.classDataRequest(false);
                                    }
                                }, 300);

                                animate(ivMajor);

                            }
                        });
                    } else if (mFeekbackFlag == 1 || mFeekbackFlag == 2) {
                        ArrayList<String> arr = new ArrayList<>();
                        arr.add("少于50人");
                        arr.add("50-150人");
                        arr.add("500-1000人");
                        arr.add("1000-5000人");
                        arr.add("5000-10000人");
                        arr.add("10000人以上");
                        mDialog = new NormalDialog(this, arr);
                        mDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                            @Override
                            public void onActionBarPopItemClick(int position) {
                                // The scale filter is the label text itself, for example
                                // "50-150人", not an index.
                                mPeopleNum = arr.get(position);
                                mPage = 1;
                                mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                                        mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                                mCompanyPresent.doUrlRequestCompanyList();
                            }
                        });
                        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                animate(ivMajor);
                            }
                        });
                    }

                    if (mDialog == null) {
                        return;
                    }
                    mDialog.setTouchable(true);
                    Display display = getWindowManager().getDefaultDisplay();
                    int width = display.getWidth();
                    mDialog.setWidth(width);
                    mDialog.showAsDropDown(rlSch);
                    animate(ivMajor);
                }
                break;
            case R.id.rl_grade:
                if (isFastClick(300)) {
                    hideKeyboard();
                    etSearch.clearFocus();
                    if (mFeekbackFlag == 0) {
                        // Grades are offered only after majors exist, the same precondition as the
                        // major row.
                        if (mMajorDataList == null) {
                            Toast.makeText(this, "请先选择学院", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // If grades are missing they are requested again. If the list is still
                        // null right after that call, nothing is shown this time.
                        if (mGradeDataList == null) {
                            mStuPresent.thirdRequest();
                        }
                        ArrayList<String> gradeStrArr = new ArrayList<>();
                        final ArrayList<Integer> year = new ArrayList<>();
                        if (mGradeDataList == null) return;
                        for (int i = 0; i < mGradeDataList.size(); i++) {
                            gradeStrArr.add(mGradeDataList.get(i).year + "");
                            year.add(mGradeDataList.get(i).year);
                        }
                        mDialog = new NormalDialog(this, gradeStrArr);
                        mDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                            @Override
                            public void onActionBarPopItemClick(int position) {
                                // The chosen year is saved as text under select_class_feekback,
                                // which initData and onDestroy both reset to "".
                                SpUtil.putString(FeekbackActivity.this, "select_class_feekback",
                                        year.get(position) + "");
                            }
                        });
                        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                //请求专业数据
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Majors are fetched again only when departments have
                                        // loaded, because the major request follows a department
                                        // choice.
                                        if (mDepartDataList != null) {
                                            mStuPresent.secUrlRequest();
                                        }
                                    }
                                }, 300);

                                animate(ivGrade);

                            }
                        });
                    } else if (mFeekbackFlag == 1 || mFeekbackFlag == 2) {
                        ArrayList<String> arr = new ArrayList<>();
                        arr.add("外资（欧美）");
                        arr.add("外资（非欧美）");
                        arr.add("合资");
                        arr.add("国企");
                        arr.add("民营公司");
                        arr.add("外企代表处");
                        arr.add("政府机关");
                        arr.add("事业单位");
                        arr.add("非营利组织");
                        arr.add("上市公司");
                        arr.add("创业公司");
                        mDialog = new NormalDialog(this, arr);
                        mDialog.setOnActionBarPopItemClick(new GradeDialog.OnActionBarPopItemClick() {
                            @Override
                            public void onActionBarPopItemClick(int position) {
                                // The nature filter is the label text itself, and the page resets
                                // so the new list replaces the old one.
                                mEnterprisenature = arr.get(position);
                                mPage = 1;
                                mCompanyPresent = new FeedbackCompanyListPresent(FeekbackActivity.this, FeekbackActivity.this,
                                        mCompanyType, mPage, mPeopleNum, mRegisteredCapital, mEnterprisenature, mEnterpriseName);
                                mCompanyPresent.doUrlRequestCompanyList();
                            }
                        });
                        mDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                animate(ivGrade);
                            }
                        });
                    }

                    if (mDialog == null) {
                        return;
                    }
                    mDialog.setTouchable(true);
                    Display display = getWindowManager().getDefaultDisplay();
                    int width = display.getWidth();
                    mDialog.setWidth(width);
                    mDialog.showAsDropDown(rlSch);
                    animate(ivGrade);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Rotation is relative, so each call adds 180 degrees. Opening and dismissing a dropdown make
     * one full turn back to the start.
     */
    private void animate(View view) {
        ViewCompat.animate(view).rotationBy(180).setDuration(100).start();
    }

    @Override
    public void updaFirstUi(Object data) {
        if (mFeekbackFlag == 0) {
            mDepartDataList = ((SchSelectDepartData) data).data;
        }
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;
    }


    @Override
    public void updaSecUi(Object data) {
        if (mFeekbackFlag == 0) {
            // A major choice made before this list arrived triggers a new class request, so the
            // classes match the new majors.
            mMajorDataList = ((SchSelectMajorData) data).data;
            if (mMajorIdFlag != -1) {
                mStuPresent.classDataRequest(false);
            }
        }
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;

    }

    @Override
    public void updaThirdUi(Object data) {
        if (mFeekbackFlag == 0) {
            // Grades feed the third dropdown, where each year becomes both a label and a stored
            // value.
            mGradeDataList = ((SchSelectGradeData) data).data;
        } else if (mFeekbackFlag == 1 || mFeekbackFlag == 2) {
            SchFeedbackCompanyListData.DataBean companyData = ((SchFeedbackCompanyListData) data).data;
        }
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;


    }

    private int mStuListTotalPage;

    @Override
    public void updaRvUi(SchSelectClass data) {
        // The class list replaces mAdapter's data. The refresh layout is hidden, so any search
        // results give way to the class list.
        List<SchSelectClass.DataBean> data1 = data.data;
        mAdapter.setData(data1);
        mAdapter.notifyDataSetChanged();
        mRf.setVisibility(View.GONE);
        mRv.setVisibility(View.VISIBLE);
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;
    }

    @Override
    public void UrlRequestFail() {
        // Both spinners are stopped because this callback does not say which request failed.
        mRf.finishLoadmore();
        mRf.finishRefreshing();

    }

    private int mStuSearchPage = 1;
    private List<SchFeekBackSearchStuData.DataBean.ListBean> mStuSearchList;

    /**
     * Keeps the student load-more bound in step with the latest search response and merges later
     * pages into one list.
     */
    @Override
    public void updataSearchStuList(SchFeekBackSearchStuData data) {
        // The total page count feeds the student load-more bound. Pages after the first are added
        // to the list handed to the adapter.
        mStuListTotalPage = data.data.totalPage;
        // Example: 10 hits on page 1 and 10 more on page 2 give the adapter 20 rows. On page 1 the
        // new list replaces the stored one.
        List<SchFeekBackSearchStuData.DataBean.ListBean> list = data.data.list;
        if (mStuSearchPage > 1 && mStuSearchList != null) {
            mStuSearchList.addAll(list);
            list = mStuSearchList;
        }
        mStuSearchList = list;
        mCompanyAdapter.setmSearchStulist(list);
        mCompanyAdapter.notifyDataSetChanged();
        mRf.finishLoadmore();
        mRf.finishRefreshing();
        mProgressBar.setVisibility(View.GONE);
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;
    }


    @Override
    protected void onDestroy() {
        // Clears the grade and class choices kept in SpUtil, so later screens do not see stale
        // values.
        SpUtil.putString(this, "select_class_feekback", "");
        SpUtil.putInt(this, "select_class_id", -1);
        // mStuPresent is created only in mode 0, so it is unsubscribed only in that mode.
        if (mFeekbackFlag == 0) {
            mStuPresent.unsubscribe();
        }
        super.onDestroy();
    }

    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                (etSearch.getWindowToken(), 0);
    }

    @Override
    public void setOnClickListener(int classId) {
        // The class id is passed through SpUtil under select_class_id rather than as an intent
        // extra. onDestroy resets it to -1.
        SpUtil.putInt(FeekbackActivity.this, "select_class_id", classId);
        startActivity(new Intent(FeekbackActivity.this, SchClassStuJobInfoActivity.class));
    }

    @Override
    public void setOnClickCompany(int enterId, int pos) {
        // Mode 1 sends only the enterprise id. Mode 2 sends the whole list item at pos, which
        // indexes mCompanyDatalist with every loaded page included.
        if (mFeekbackFlag == 1) {
            Intent intent = new Intent(FeekbackActivity.this, CompanyFeekbackStuListActivity.class);
            intent.putExtra("enterprise_id", enterId);
            startActivity(intent);
        } else if (mFeekbackFlag == 2) {
            Intent intent = new Intent(FeekbackActivity.this, CompanyDetailInfoActivity.class);
            intent.putExtra("companydetailinfo", mCompanyDatalist.get(pos));
            startActivity(intent);
        }
    }


    /**
     * Fills the company list after filter, refresh and load-more requests, and records the page
     * bound that load-more checks.
     */
    @Override
    public void updataUiCompanyList(SchFeedbackCompanyListData data) {
        mRf.setVisibility(View.VISIBLE);
        // Pages after the first are appended, so setOnClickCompany's pos indexes all loaded pages.
        if (mPage > 1 && mCompanyDatalist != null) {
            mCompanyDatalist.addAll(data.data.list);
        } else {
            mCompanyDatalist = data.data.list;
        }
        // Load-more compares mPage against this value. Example: a totalPage of 3 allows pages 2
        // and 3 only.
        mTotalPage = data.data.totalPage;
        mCompanyAdapter.setCompanyData(mCompanyDatalist);
        mCompanyAdapter.notifyDataSetChanged();
        mRf.finishLoadmore();
        mRf.finishRefreshing();
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;
    }


    @Override
    public void UrlRequestFailCompanyList() {
        // Only load-more asks for a page after the first, so a failed one steps the page back.
        if (mPage > 1) {
            mPage--;
        }
        // mIsLoadMore chooses the spinner to stop. Only a load-more in mode 1 sets it to true.
        if (mIsLoadMore) {
            mRf.finishLoadmore();
        } else {
            mRf.finishRefreshing();
        }
        if (mIsRefresh) {
            Toast.makeText(FeekbackActivity.this, "刷新成功", Toast.LENGTH_SHORT).show();
        }
        mIsRefresh = false;
    }


    /**
     * 显示输入法
     */
    private void showSoftInputFromWindow(Activity activity, EditText editText) {
        // The box is made focusable before requestFocus, and the window is told to keep the soft
        // keyboard visible.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * Returns true when at least time ms have passed since the previous call, meaning the tap is
     * accepted. Every call moves lastClickTime, including rejected ones. Example with time 300:
     * taps at 1000, 1200, 1450 and 1800 ms give false at 1200 (200 ms) and 1450 (250 ms), then
     * true at 1800 (350 ms).
     */
    public boolean isFastClick(long time) {
        long cTime = System.currentTimeMillis();
        boolean flag = (cTime - lastClickTime) >= time;
        lastClickTime = cTime;
        return flag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 50 ms after every resume, mode 2 hides the keyboard and moves focus from the search box
        // to the search row, overriding the keyboard shown at creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mFeekbackFlag == 2) {

                    hideKeyboard();
                    mRlSearch.requestFocus();
                }
            }
        },50);

    }

    @Override
    public void finish() {
        // The exit animation is set right after super.finish, so the back button and every other
        // finish path use it.
        super.finish();
        overridePendingTransition(R.anim.finish_act_in, R.anim.finish_act_out);
    }
}
