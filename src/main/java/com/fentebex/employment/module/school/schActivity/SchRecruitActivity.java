/*
 * Fills the approval-list screen inherited from ApprovalListActivity with two SchRecruitFragment
 * pages, one built with is_agree 1 and one with is_agree 0, and sets the title.
 */
package com.fentebex.employment.module.school.schActivity;

import android.os.Bundle;

import com.fentebex.employment.module.school.schFragment.SchRecruitFragment;

public class SchRecruitActivity extends ApprovalListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		SchRecruitFragment fragmentRecruitAgree = new SchRecruitFragment();
		SchRecruitFragment fragmentRecruitReject = new SchRecruitFragment();

		Bundle bundleAgree = new Bundle();
		Bundle bundleReject = new Bundle();
		// Each fragment gets its own Bundle, so the two instances read different is_agree values.
		// The agreed page comes first and the rejected page second, matching the order they are
		// added.
		bundleReject.putInt("is_agree", 0);
		bundleAgree.putInt("is_agree", 1);
		fragmentRecruitAgree.setArguments(bundleAgree);
		fragmentRecruitReject.setArguments(bundleReject);

		// Fragments are added after super.onCreate; the base class sets up the pager from
		// mFragmentList in onPostCreate.
		mFragmentList.add(fragmentRecruitAgree);
		mFragmentList.add(fragmentRecruitReject);

		title.setText("校园招聘申请");
	}
}
