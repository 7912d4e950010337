/*
 * Reads "type" from the intent, defaulting to 4, and puts one fragment into frame_body with a
 * single replace and commit. Type 7 builds StudentAddWorkExperienceFragment from the
 * "experienceInfo" and "resumeid" extras; every other value, not only 4, shows
 * StudentCreateAResumeFragment. It reuses the activity_student_index_navigation layout, which must
 * contain frame_body.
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
import com.fentebex.employment.model.student.StudentWorkExperienceListResult;
import com.fentebex.employment.module.student.fragment.StudentAddWorkExperienceFragment;
import com.fentebex.employment.module.student.fragment.StudentCreateAResumeFragment;

/**
 * Host for resume screens opened for a result: type 4 creates a resume (result 2), type 7 adds or
 * edits a work experience (result 6); the fragments set the results themselves.
 */
public class StudentResumeOtherFunctionActivity extends FragmentActivity {

    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;
    @BindView(R.id.frame_body)
    FrameLayout frameBody;

    /**
     * The initial 4 is always overwritten in onCreate; afterwards the field keeps the value read
     * from the intent.
     */
    int type = 4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 4);

        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        switch (type) {
            case 7://添加或修改实习经历，没有experienceInfo时为新建
                // Null when the extra is absent, which means a new experience. An extra of any
                // other serializable type throws ClassCastException here.
                StudentWorkExperienceListResult.Experience experience =
                        (StudentWorkExperienceListResult.Experience) getIntent().getSerializableExtra("experienceInfo");
                // Becomes -1 when the intent has no "resumeid" extra; it is passed on unchecked.
                int resumeId = getIntent().getIntExtra("resumeid", -1);
                beginTransaction.replace(R.id.frame_body, StudentAddWorkExperienceFragment.newInstance(experience, resumeId));
                break;
            default://新建简历
                beginTransaction.replace(R.id.frame_body, StudentCreateAResumeFragment.newInstance());
                break;
        }
        // commit() only schedules the transaction, so the fragment is attached after onCreate
        // returns, not during this line.
        beginTransaction.commit();
    }
}
