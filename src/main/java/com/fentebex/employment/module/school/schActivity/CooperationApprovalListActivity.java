/*
 * Fills the fragment list of ApprovalListActivity once its onCreate has run. Two
 * CooperationApprovalLisFragment instances differ only in their "is_agree" argument. They are
 * added to mFragmentList agree first, then reject, and the inherited title view is set.
 */
package com.fentebex.employment.module.school.schActivity;

import android.os.Bundle;

import com.fentebex.employment.module.school.schFragment.CooperationApprovalLisFragment;

/**
 * 合作审批列表：两个标签页共用CooperationApprovalLisFragment，"is_agree" 1 和 0
 */
public class CooperationApprovalListActivity extends ApprovalListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CooperationApprovalLisFragment fragmentAgree = new CooperationApprovalLisFragment();
		CooperationApprovalLisFragment fragmentReject = new CooperationApprovalLisFragment();

		Bundle bundleAgree = new Bundle();
		Bundle bundleReject = new Bundle();
		bundleReject.putInt("is_agree", 0);
		bundleAgree.putInt("is_agree", 1);
		fragmentAgree.setArguments(bundleAgree);
		fragmentReject.setArguments(bundleReject);

		// Adds the is_agree 1 fragment first and the is_agree 0 one second.
		mFragmentList.add(fragmentAgree);
		mFragmentList.add(fragmentReject);

		title.setText("合作审批");
	}
}
