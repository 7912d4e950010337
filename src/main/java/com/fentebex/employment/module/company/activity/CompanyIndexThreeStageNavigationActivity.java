/*
 * Hosts one company-side third-level screen, picked by the "type" extra, which defaults to 1. For
 * types 8, 9 and 10, onCreate reads a serialized cooperationSchool from the extras. It then builds
 * all four fragments and passes that school, or null for other types, to the three that take it.
 * One transaction first replaces frame_body with the school-search fragment and then with the
 * fragment for the type. Types 1 and 7, and any other type without a case, end on the search
 * fragment. EventBus registration in onCreate is undone in onDestroy.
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
import com.fentebex.employment.model.company.CompanyApplyCooperationSchoolListResult;
import com.fentebex.employment.module.company.fragment.CompanyApplyCooperationFragment;
import com.fentebex.employment.module.company.fragment.CompanyApplyCooperationSchoolSearchFragment;
import com.fentebex.employment.module.company.fragment.CompanyApplyCustomizationFragment;
import com.fentebex.employment.module.company.fragment.CompanyApplyRecruitmentFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 企业三级页面管理
 */
public class CompanyIndexThreeStageNavigationActivity extends FragmentActivity {
    @BindView(R.id.frame_body)
    FrameLayout frameBody;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;
    /**
     * 7 means school search, 8 cooperation, 9 recruitment and 10 customization; any other value
     * shows search.
     */
    int type = 1;
    private CompanyApplyCooperationSchoolSearchFragment companyApplyCooperationSchoolSearchFragment;
    private CompanyApplyCooperationFragment companyApplyCooperationFragment;
    private CompanyApplyRecruitmentFragment companyApplyRecruitmentFragment;
    private CompanyApplyCustomizationFragment companyApplyCustomizationFragment;

    /**
     * Stays null unless type is 8, 9 or 10.
     */
    private CompanyApplyCooperationSchoolListResult.CooperationSchool cooperationSchool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //接收传入的数据
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 8:
                // The intent must carry extras; getExtras() is null without them, and a missing
                // key gives a null school.
                cooperationSchool = (CompanyApplyCooperationSchoolListResult.CooperationSchool) getIntent().getExtras().getSerializable("cooperationSchool");
                break;
            case 9:
                cooperationSchool = (CompanyApplyCooperationSchoolListResult.CooperationSchool) getIntent().getExtras().getSerializable("cooperationSchool");
                break;
            case 10:
                cooperationSchool = (CompanyApplyCooperationSchoolListResult.CooperationSchool) getIntent().getExtras().getSerializable("cooperationSchool");
                break;
        }
        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        companyApplyCooperationSchoolSearchFragment = new CompanyApplyCooperationSchoolSearchFragment();
        // All three factories run for every type, so for type 7 each receives a null school.
        companyApplyCooperationFragment = CompanyApplyCooperationFragment.newInstance(cooperationSchool);
        companyApplyRecruitmentFragment = CompanyApplyRecruitmentFragment.newInstance(cooperationSchool);
        companyApplyCustomizationFragment = CompanyApplyCustomizationFragment.newInstance(cooperationSchool);
        // Fallback that the switch below overrides when the type has a case.
        beginTransaction.replace(R.id.frame_body, companyApplyCooperationSchoolSearchFragment);
        switch (type) {
            case 7:
                beginTransaction.replace(R.id.frame_body, companyApplyCooperationSchoolSearchFragment);
                break;
            case 8:
                beginTransaction.replace(R.id.frame_body, companyApplyCooperationFragment);
                break;
            case 9:
                beginTransaction.replace(R.id.frame_body, companyApplyRecruitmentFragment);
                break;
            case 10:
                beginTransaction.replace(R.id.frame_body, companyApplyCustomizationFragment);
                break;
        }
        // Only the last replace in this transaction takes effect.
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration from onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers each StudentEvent here while the activity is registered.
     */
    @Subscribe
    public void onEventMainThread(StudentEvent event) {
        switch (event.what) {
            case 1:

                break;
        }
    }
}
