/*
 * Hosts one company-side screen, picked by the integer "type" extra, which defaults to 1. onCreate
 * reads an "id" extra for types 12 and 17 and builds all seven candidate fragments. In one
 * transaction it replaces frame_body with the message fragment and then with the fragment for the
 * type. The last replace wins, so any type with no case keeps the message fragment. The activity
 * registers with the default EventBus in onCreate and unregisters in onDestroy; these two calls
 * must stay paired.
 */
package com.fentebex.employment.module.company.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.event.StudentEvent;
import com.fentebex.employment.module.company.fragment.CompanyApplyFragment;
import com.fentebex.employment.module.company.fragment.CompanyCooperationListFragment;
import com.fentebex.employment.module.company.fragment.CompanyEmploymentStudentListFragment;
import com.fentebex.employment.module.company.fragment.CompanyFeedBackListFragment;
import com.fentebex.employment.module.company.fragment.CompanyMsgFragment;
import com.fentebex.employment.module.company.fragment.CompanyRecruitmentDetailFragment;
import com.fentebex.employment.module.company.fragment.CompanyRegisterFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 企业一级页面管理
 */
public class CompanyIndexNavigationActivity extends FragmentActivity {
    @BindView(R.id.frame_body)
    FrameLayout frameBody;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;
    private CompanyMsgFragment companyMsgFragment;
    private CompanyFeedBackListFragment companyFeedBackListFragment;
    private CompanyApplyFragment companyApplyFragment;
    private CompanyCooperationListFragment companyCooperationListFragment;
    private CompanyEmploymentStudentListFragment companyEmploymentStudentListFragment;
    private CompanyRegisterFragment companyRegisterFragment;
    private CompanyRecruitmentDetailFragment companyRecruitmentDetailFragment;

    /**
     * Picks the fragment in the second switch, for example 2 for the feedback list and 15 for
     * registration.
     */
    int type = 1;
    /**
     * Stays -1 unless type is 12; recruitmentId likewise stays -1 unless type is 17.
     */
    int employmentId = -1;

    int recruitmentId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the layout named for the student side; only its frame_body container is used here.
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        // Registration lets EventBus deliver to the @Subscribe method below until onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        //接收传入的数据
        type = getIntent().getIntExtra("type", 1);
        // Only types 12 and 17 carry an "id" extra; for other types both ids stay -1 and are still
        // passed to newInstance.
        switch (type) {
            case 12:
                employmentId = getIntent().getIntExtra("id", -1);
                break;
            case 17:
                recruitmentId = getIntent().getIntExtra("id", -1);
                break;
        }
        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        companyMsgFragment = new CompanyMsgFragment();
        companyFeedBackListFragment = new CompanyFeedBackListFragment();
        companyApplyFragment = new CompanyApplyFragment();
        companyCooperationListFragment = new CompanyCooperationListFragment();
        // For example, type 12 with id 42 gives newInstance(42) here, while the recruitment
        // fragment gets -1.
        companyEmploymentStudentListFragment = CompanyEmploymentStudentListFragment.newInstance(employmentId);
        companyRegisterFragment = new CompanyRegisterFragment();
        companyRecruitmentDetailFragment = CompanyRecruitmentDetailFragment.newInstance(recruitmentId);
        // Fallback: a later replace in the same transaction overrides this, and with no match this
        // one stands.
        beginTransaction.replace(R.id.frame_body, companyMsgFragment);
        switch (type) {
            case 2:
                beginTransaction.replace(R.id.frame_body, companyFeedBackListFragment);
                break;
            case 1:
                beginTransaction.replace(R.id.frame_body, companyMsgFragment);
                break;
            case 5:
                beginTransaction.replace(R.id.frame_body, companyApplyFragment);
                break;
            case 11:
                beginTransaction.replace(R.id.frame_body, companyCooperationListFragment);
                break;
            case 12:
                beginTransaction.replace(R.id.frame_body, companyEmploymentStudentListFragment);
                break;
            case 15:
                beginTransaction.replace(R.id.frame_body, companyRegisterFragment);
                break;
            case 17:
                beginTransaction.replace(R.id.frame_body, companyRecruitmentDetailFragment);
                break;
        }
        // One commit applies the chosen fragment; the unused instances are never attached.
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so a destroyed activity receives no more events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this for each StudentEvent posted while the activity is registered.
     */
    @Subscribe
    public void onEventMainThread(StudentEvent event) {
        switch (event.what) {
            case 1:

                break;
            default:

                break;
        }
    }
}
