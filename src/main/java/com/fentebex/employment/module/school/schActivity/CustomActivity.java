/*
 * Fills the inherited mFragmentList after ApprovalListActivity's onCreate has run. It adds two
 * CustomFragment instances that differ only in their "is_agree" argument, agree (1) first and then
 * reject (0), and then sets the inherited title.
 */
package com.fentebex.employment.module.school.schActivity;

import android.os.Bundle;

import com.fentebex.employment.module.school.schFragment.CustomFragment;

/**
 * 企业定制审批列表：两个标签页共用CustomFragment，"is_agree" 1 和 0
 */
public class CustomActivity extends ApprovalListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CustomFragment fragmentAgree = new CustomFragment();
		CustomFragment fragmentReject = new CustomFragment();

		Bundle bundleAgree = new Bundle();
		Bundle bundleReject = new Bundle();
		bundleReject.putInt("is_agree", 0);
		bundleAgree.putInt("is_agree", 1);
		fragmentAgree.setArguments(bundleAgree);
		fragmentReject.setArguments(bundleReject);

		// Adds the is_agree 1 fragment first and the is_agree 0 one second.
		mFragmentList.add(fragmentAgree);
		mFragmentList.add(fragmentReject);

		title.setText("企业定制");
	}
}
