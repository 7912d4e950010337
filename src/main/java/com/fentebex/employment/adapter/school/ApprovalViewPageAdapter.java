/*
 * Pager adapter over a list of fragments supplied by the caller. Tab titles are fixed and are
 * taken by position from a two-entry array.
 */
package com.fentebex.employment.adapter.school;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 审批列表的两页：已审批（is_agree 1）、待审批（is_agree 0）。
 */
public class ApprovalViewPageAdapter extends FragmentPagerAdapter {

    /**
     * Titles are indexed by page position, so a list of more than two fragments throws
     * ArrayIndexOutOfBoundsException when the third title is requested.
     */
    private String[] titles = {"已审批", "待审批"};
    private List<Fragment> mFragmentList;

    public ApprovalViewPageAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        // The caller's list is held as is, not copied, and its size is the page count.
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
