/*
 * Shows one resume-centre fragment for a student in frame_body, picked by the "type" intent extra,
 * which defaults to 1. onCreate first copies into fields only the extras that the chosen type
 * needs, and the other fields keep their defaults. It then builds five fragments from those fields
 * and commits one transaction that shows the selected fragment. Unlike the index screen, it does
 * not register for events.
 */
package com.fentebex.employment.module.student.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentResumeCentreResult;
import com.fentebex.employment.module.student.fragment.StudentBaseMsgFragment;
import com.fentebex.employment.module.student.fragment.StudentResumeJobIntentionFragment;
import com.fentebex.employment.module.student.fragment.StudentResumePreFragment;
import com.fentebex.employment.module.student.fragment.StudentResumeSetFragment;
import com.fentebex.employment.module.student.fragment.StudentWorkExperienceFragment;

public class StutentResumeCentreNavigationActivity extends FragmentActivity{


    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;
    @BindView(R.id.frame_body)
    FrameLayout frameBody;

    int type = 1;
    private StudentResumeSetFragment studentResumeSetFragment;
    private StudentResumePreFragment studentResumePreFragment;
    private StudentResumeCentreResult.Data studentResumeCentreResult;

    private String resumeName;
    /**
     * openState and quickStatus default to 0 and are read from the intent only for type 1.
     */
    private int openState = 0;
    private int quickStatus = 0;
    private StudentBaseMsgFragment studentBaseMsgFragment;
    private StudentResumeCentreResult.StudentInfo studentInfo;
    private StudentResumeJobIntentionFragment studentResumeJobIntentionFragment;
    private StudentResumeCentreResult.ResumeInfo resumeInfo;
    private StudentWorkExperienceFragment studentWorkExperienceFragment;
    /**
     * Set from "resumeId" for both type 1 and type 6, and left at -1 otherwise.
     */
    private int resumeId = -1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type",1);

        // Each branch reads a different key: "data" for type 2, "resumeData" for type 3 and
        // "studentInfo" for type 5. A caller must use the key that matches the type it sends.
        if (type == 1){
            resumeName = getIntent().getStringExtra("resumeName");
            openState = getIntent().getIntExtra("openState",0);
            quickStatus = getIntent().getIntExtra("quickStatus",0);
            resumeId = getIntent().getIntExtra("resumeId",-1);
        }else if (type == 2){
            studentResumeCentreResult = (StudentResumeCentreResult.Data) getIntent().getExtras().getSerializable("data");
        }else if (type == 3){
            resumeInfo = (StudentResumeCentreResult.ResumeInfo) getIntent().getExtras().getSerializable("resumeData");
        }else if (type ==5){
            studentInfo = (StudentResumeCentreResult.StudentInfo) getIntent().getExtras().getSerializable("studentInfo");
        }else if (type == 6){
            resumeId = getIntent().getIntExtra("resumeId",-1);
        }

        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        // Every fragment is built on each launch from the fields above. For example, type 6 with
        // resumeId 42 builds the set fragment with 42, a null name and zero states, but shows only
        // the work-experience fragment.
        studentResumeSetFragment = StudentResumeSetFragment.newInstance(resumeId,resumeName,openState,quickStatus);
        studentResumePreFragment = StudentResumePreFragment.newInstance(studentResumeCentreResult);
        studentBaseMsgFragment = StudentBaseMsgFragment.newInstance(studentInfo);
        studentResumeJobIntentionFragment = StudentResumeJobIntentionFragment.newInstance(resumeInfo);
        studentWorkExperienceFragment = StudentWorkExperienceFragment.newInstance(resumeId);

        // Stays shown for any type without a case, such as 4, so those launches open the resume
        // settings fragment.
        beginTransaction.replace(R.id.frame_body,studentResumeSetFragment);
        switch (type){
            case 1:
                beginTransaction.replace(R.id.frame_body,studentResumeSetFragment);
                break;
            case 2:
                beginTransaction.replace(R.id.frame_body,studentResumePreFragment);
                break;
            case 3:
                beginTransaction.replace(R.id.frame_body,studentResumeJobIntentionFragment);
                break;

            case 5:
                beginTransaction.replace(R.id.frame_body,studentBaseMsgFragment);
                break;
            case 6:
                beginTransaction.replace(R.id.frame_body,studentWorkExperienceFragment);
                break;
        }
        beginTransaction.commit();
    }


}
