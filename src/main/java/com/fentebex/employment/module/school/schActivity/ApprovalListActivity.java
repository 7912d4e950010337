/*
 * Builds a tabbed screen: onCreate inflates the layout and creates an empty fragment list, then
 * onPostCreate hands that list to the pager adapter, links the tabs to the pager and narrows each
 * tab by reflection. Because onPostCreate runs after the whole onCreate chain, a subclass's
 * fragments are already in the list when the adapter is built.
 */
package com.fentebex.employment.module.school.schActivity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.adapter.school.ApprovalViewPageAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Hosts a tab strip bound to a view pager. Subclasses add their fragments to mFragmentList in
 * onCreate after super.onCreate; the pager and its tabs are set up from the filled list in
 * onPostCreate.
 */
public class ApprovalListActivity extends AppCompatActivity {
    protected ImageView back;
    protected TabLayout tb;
    protected ViewPager viewPage;
    protected TextView title;
    /**
     * This same list object is handed to the pager adapter in initData, so it must be filled
     * before onPostCreate runs.
     */
    protected ArrayList<Fragment> mFragmentList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        initView();
        mFragmentList = new ArrayList<>();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initData();
    }

    private void initView() {
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        viewPage = (ViewPager) findViewById(R.id.view_page);
        tb = (TabLayout) findViewById(R.id.tb);
    }

    private void initData() {
        viewPage.setAdapter(new ApprovalViewPageAdapter(getSupportFragmentManager(),mFragmentList));
        tb.setupWithViewPager(viewPage);
        // Each tab gets 51 dip of margin on both sides; at a density of 2.0 that is 102 px per
        // side.
        setIndicator(this,tb,51,51);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 通过反射设置应用程序指示器的宽度的方法
     * @param context
     * @param tabs
     * @param leftDip
     * @param rightDip
     */
    public static void setIndicator(Context context, final TabLayout tabs, final int leftDip, final int rightDip) {
        // Reads the TabLayout's own declared field mTabStrip, the LinearLayout holding one child
        // view per tab. getDeclaredField looks only at the runtime class itself, not at its
        // superclasses.
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Dip becomes pixels by multiplying by the screen density and truncating: 51 dip at
        // density 1.5 is 76.5, stored as 76.
        int left = (int) (getDisplayMetrics(context).density * leftDip);
        int right = (int) (getDisplayMetrics(context).density * rightDip);

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 makes every tab take an equal share of the strip. The margins
            // then shrink each tab, and with it the span the selection indicator follows.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    //获取窗口参数
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // The context must be an Activity because it is cast to one to reach the window manager;
        // any other Context throws ClassCastException.
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }
}
