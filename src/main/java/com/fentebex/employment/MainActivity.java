/*
 * Builds the main tabbed screen from the login role stored in SpUtil. onCreate hides the title
 * bar, tints the status bar, registers the activity with AppManager and binds views; initView then
 * picks the fragment list to page through for that role. Each tab gets a custom view with a title
 * and a top icon. A listener keeps the tab text's selected state in step with the pager. initView
 * relies on ButterKnife.bind having already filled viewPager and tabLayout.
 */
package com.fentebex.employment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.module.common.adapter.FragmentAdapter;
import com.fentebex.employment.module.school.schFragment.SchHomeFragment;
import com.fentebex.employment.module.student.fragment.HomeFragment;
import com.fentebex.employment.module.student.fragment.MaterialFragment;
import com.fentebex.employment.module.student.fragment.StudentPersonalFragment;
import com.fentebex.employment.utils.SpUtil;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 主页
 */
public class MainActivity extends Activity{

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(android.R.id.tabs)
    TabLayout tabLayout;

    private FragmentAdapter adapter;
    /**
     * Student pages in tab order: index 0 is home and 1 is the material library. The loop below
     * picks titles and icons by this same index, so the order must stay aligned.
     */
    private List<Fragment> fragmentList;
    private List<Fragment> mSchfragmtList; //学校
    /**
     * Indexed by tab position, so the adapter must never report more than three pages or titles[i]
     * goes out of bounds.
     */
    private String[] titles = {"首页", "资料库", "个人中心"};

    private String mUserLog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because the framework rejects window feature requests
        // once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);  //隐藏标题

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ImmersionBar.with(this).statusBarColor(R.color.statusBar).init(); //修改状态栏颜色
        AppManager.getInstance().addActivity(this);
        // Bound after setContentView so the annotated view ids exist in the inflated activity_main
        // layout.
        ButterKnife.bind(this);

        mUserLog = SpUtil.getString(this, "user_login");

        initView();
    }

    private void initView() {
        fragmentList = new ArrayList<>();
        mSchfragmtList = new ArrayList<>();

        Fragment homeFragment = new HomeFragment(); //首页
        Fragment materialFragment = new MaterialFragment(); //资料库
        android.support.v4.app.Fragment studentPersonalFragment = new StudentPersonalFragment(); //个人中心

        fragmentList.add(homeFragment);
        fragmentList.add(materialFragment);

        android.support.v4.app.Fragment schHomeFragment = new SchHomeFragment(); //学校首页

        // Comparing against the constant lets a null role fall through safely. When no branch sets
        // adapter, the loop below is skipped by its adapter != null guard.
        if("stu_login".equals(mUserLog)){ //学生
            adapter = new FragmentAdapter(getFragmentManager(), fragmentList);
        } else if("sch_login".equals(mUserLog)){ //学校
            adapter = new FragmentAdapter(getFragmentManager(), mSchfragmtList);
        } else if("company_login".equals(mUserLog)){ //企业

        }

        viewPager.setAdapter(adapter);//给ViewPager设置适配器
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来。
        // Keeps up to three pages on each side of the current one alive, which covers every tab
        // here, so switching tabs does not recreate fragments.
        viewPager.setOffscreenPageLimit(3); //设置ViewPager最大缓存的页面个数

        // Tabs exist only after setupWithViewPager, so this loop must come after it and runs once
        // per adapter page.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_index_tab);
            TextView tab_text = (TextView) tab.getCustomView().findViewById(R.id.tab_text);
            tab_text.setText(titles[i]);

            // The selection listener is registered after this loop, so the first tab's initial
            // selected look is set by hand here.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);

                Drawable top = getResources().getDrawable(R.drawable.selector_tab_index_bg);
                // setCompoundDrawables draws with the drawable's own bounds, so a 48x48 box must
                // be set first or the icon has no size.
                top.setBounds(0, 0, 48, 48);
                tab_text.setCompoundDrawables(null, top, null, null);

            } else {
                if(i == 1){
                    Drawable top = getResources().getDrawable(R.drawable.selector_tab_material_bg);
                    top.setBounds(0, 0, 48, 48);
                    tab_text.setCompoundDrawables(null, top, null, null);
                } else if(i == 2){
                    Drawable top = getResources().getDrawable(R.drawable.selector_tab_my_bg);
                    top.setBounds(0, 0, 48, 48);
                    tab_text.setCompoundDrawables(null, top, null, null);
                }
            }
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Marking the text view selected switches its selector drawables and text to their
                // selected state. The unselect callback below reverses it.
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(true);
                viewPager.setCurrentItem(tab.getPosition()); //显示页面位置
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_text).setSelected(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
}
