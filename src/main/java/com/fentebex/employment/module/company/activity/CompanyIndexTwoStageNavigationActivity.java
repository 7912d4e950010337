/*
 * Hosts one company-side second-level screen, picked by the "type" extra, which defaults to 1. The
 * first switch copies only the extras that the type needs into fields, and every other field keeps
 * its default. All six fragments are then built from those fields. One transaction replaces
 * frame_body first with the feedback-detail fragment and then with the fragment for the type.
 * Types 6, 9 and 10 share the school-list fragment, which gets the type as its applyType. Any type
 * without a case, including 1, ends on feedback detail. EventBus registration in onCreate is
 * undone in onDestroy.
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
import com.fentebex.employment.model.company.CompanyFeedBackListResult;
import com.fentebex.employment.module.company.fragment.CompanyApplyCooperationSchoolListFragment;
import com.fentebex.employment.module.company.fragment.CompanyFeedBackDetailFragment;
import com.fentebex.employment.module.company.fragment.CompanyFeedBackDetailPreviewFragment;
import com.fentebex.employment.module.company.fragment.CompanyRegisterBusinessLicenceFragment;
import com.fentebex.employment.module.company.fragment.CompanySchoolCooperationDetailFragment;
import com.fentebex.employment.module.company.fragment.CompanyStudentResumePreFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 企业二级页面管理
 */
public class CompanyIndexTwoStageNavigationActivity extends FragmentActivity {
    @BindView(R.id.frame_body)
    FrameLayout frameBody;
    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;
    int type = 1;

    private CompanyFeedBackDetailFragment companyFeedBackDetailFragment;

    /**
     * Set only for type 3; otherwise null when passed to the feedback-detail fragment.
     */
    CompanyFeedBackListResult.FeedBackStudent feedBackStudent;

    /**
     * Read for type 4 (preview) and type 13 (resume); otherwise -1.
     */
    int student_id = -1;

    private CompanyFeedBackDetailPreviewFragment companyFeedBackDetailPreviewFragment;

    private CompanyApplyCooperationSchoolListFragment companyApplyCooperationSchoolListFragment;

    /**
     * Copies the type for 6, 9 and 10, so the one school-list fragment can tell which case opened
     * it; otherwise 1.
     */
    int applyType = 1;

    private CompanyStudentResumePreFragment companyStudentResumePreFragment;

    int resume_id = -1;
    /**
     * getStringExtra returns null for a missing key, so for type 13 this "" can become null.
     */
    String studentName = "";

    private CompanySchoolCooperationDetailFragment companySchoolCooperationDetailFragment;

    int id = -1;
    String schoolName = "";

    private CompanyRegisterBusinessLicenceFragment companyRegisterBusinessLicenceFragment;
    /**
     * Set only for type 16; a missing extra makes it null.
     */
    String imgPath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        //接收传入的数据
        type = getIntent().getIntExtra("type", 1);
        switch (type) {
            case 3:
                feedBackStudent = (CompanyFeedBackListResult.FeedBackStudent) getIntent().getExtras().getSerializable("feedBackStudent");
                break;
            case 4:
                student_id = getIntent().getIntExtra("student_id", -1);
                break;
            case 6:
                // Example: type 9 sets applyType 9, so the school list is built with
                // newInstance(9).
                applyType = 6;
                break;
            case 9:
                applyType = 9;
                break;
            case 10:
                applyType = 10;
                break;
            // Type 13 needs three extras: student id, resume id and student name.
            case 13:
                student_id = getIntent().getIntExtra("student_id", -1);
                resume_id = getIntent().getIntExtra("resume_id", -1);
                studentName = getIntent().getStringExtra("student_name");
                break;
            case 14:
                id = getIntent().getIntExtra("id", -1);
                schoolName = getIntent().getStringExtra("school_name");
                break;
            case 16:
                imgPath = getIntent().getStringExtra("imgPath");
                break;
        }
        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        // Every factory runs whatever the type, with default values for fields that this type did
        // not set; for type 16 only imgPath holds a real value.
        companyFeedBackDetailFragment = CompanyFeedBackDetailFragment.newInstance(feedBackStudent);
        companyFeedBackDetailPreviewFragment = CompanyFeedBackDetailPreviewFragment.newInstance(student_id);
        companyApplyCooperationSchoolListFragment = CompanyApplyCooperationSchoolListFragment.newInstance(applyType);
        companyStudentResumePreFragment = CompanyStudentResumePreFragment.newInstance(student_id, resume_id, studentName);
        companySchoolCooperationDetailFragment = CompanySchoolCooperationDetailFragment.newInstance(id, schoolName);
        companyRegisterBusinessLicenceFragment = CompanyRegisterBusinessLicenceFragment.newInstance(imgPath);
        // Fallback that a matching case below replaces.
        beginTransaction.replace(R.id.frame_body, companyFeedBackDetailFragment);
        switch (type) {
            case 3:
                beginTransaction.replace(R.id.frame_body, companyFeedBackDetailFragment);
                break;
            case 4:
                beginTransaction.replace(R.id.frame_body, companyFeedBackDetailPreviewFragment);
                break;
            case 6:
                beginTransaction.replace(R.id.frame_body, companyApplyCooperationSchoolListFragment);
                break;
            // Types 6, 9 and 10 show the same fragment; only the applyType it was built with
            // differs.
            case 9:
                beginTransaction.replace(R.id.frame_body, companyApplyCooperationSchoolListFragment);
                break;
            case 10:
                beginTransaction.replace(R.id.frame_body, companyApplyCooperationSchoolListFragment);
                break;
            case 13:
                beginTransaction.replace(R.id.frame_body, companyStudentResumePreFragment);
                break;
            case 14:
                beginTransaction.replace(R.id.frame_body, companySchoolCooperationDetailFragment);
                break;
            case 16:
                beginTransaction.replace(R.id.frame_body, companyRegisterBusinessLicenceFragment);
                break;
        }
        // One commit; fragments that were not chosen are never attached.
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
