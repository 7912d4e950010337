/*
 * Pages android.app fragments through one batched transaction. instantiateItem and destroyItem
 * only queue attach, add or detach steps on a shared transaction, and finishUpdate commits and
 * runs it. Fragments are never removed, so a page that leaves keeps its instance and state.
 */
package com.fentebex.employment.module.common.adapter;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的Fragment适配器（android.app.Fragment），离开的页面只是detach，回来时再attach
 */
public class FragmentAdapter extends PagerAdapter {

    private FragmentManager fm;
    private List<Fragment> fragmentList;
    /**
     * Non-null only from the first queued change of an update pass until finishUpdate.
     */
    private FragmentTransaction transaction;

    public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        this.fm = fm;
        this.fragmentList = fragmentList;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        Fragment fragment = fragmentList.get(position);
        // A detached fragment that was seen before is reattached. A new one is added to the
        // pager's container. One that is already added and attached needs nothing.
        if (fragment.isDetached()) {
            transaction.attach(fragment);
        } else if (!fragment.isAdded()) {
            transaction.add(container.getId(), fragment);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (transaction == null) {
            transaction = fm.beginTransaction();
        }
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitAllowingStateLoss();
            transaction = null;
            // Running pending transactions here creates the fragment views at once, so
            // isViewFromObject can match them right after the update.
            fm.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
