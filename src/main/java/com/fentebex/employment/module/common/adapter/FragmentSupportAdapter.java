/*
 * Serves fixed, pre-built support fragments to a ViewPager by position, with optional page titles
 * taken from a parallel array.
 */
package com.fentebex.employment.module.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager的Fragment适配器（support包），titles为null时页面没有标题
 */
public class FragmentSupportAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragmentList;
    private String[] titles;

    public FragmentSupportAdapter(FragmentManager fm, List<Fragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // When titles is given, it must have at least as many entries as fragmentList, or this
        // index throws.
        return titles == null ? null : titles[position];
    }
}
