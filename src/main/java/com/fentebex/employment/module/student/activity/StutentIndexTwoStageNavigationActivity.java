/*
 * Hosts one of two student fragments in frame_body, chosen by the "type" intent extra. Type 14
 * reads a serialized "trailInfo" for the job-trail preview, and type 19 reads "id" and "company"
 * for the campus recruitment detail. Both fragments are built on every launch from whatever was
 * read, and one transaction shows the selected one.
 */
package com.fentebex.employment.module.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.model.student.StudentJobTrailResult;
import com.fentebex.employment.module.student.fragment.CampusRecruitmentDetailFragment;
import com.fentebex.employment.module.student.fragment.StudentJobTrailPreFragment;

public class StutentIndexTwoStageNavigationActivity extends FragmentActivity{

    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;
    @BindView(R.id.frame_body)
    FrameLayout frameBody;

    int type = 1;
    private CampusRecruitmentDetailFragment campusRecruitmentDetailFragment;
    private StudentJobTrailPreFragment studentJobTrailPreFragment;
    /**
     * Stays -1, and company stays "", unless type is 19.
     */
    private int id = -1;
    private String company = "";
    /**
     * Null unless type is 14, yet it is passed to StudentJobTrailPreFragment.newInstance for every
     * type.
     */
    private StudentJobTrailResult.Trail trailInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        // The default of 1 matches neither case below, so a launch without this extra reaches the
        // fallback fragment.
        type = getIntent().getIntExtra("type",1);

        switch (type){
            case 14:
                trailInfo = (StudentJobTrailResult.Trail) getIntent().getExtras().getSerializable("trailInfo");
                break;
            case 19:
                id = getIntent().getIntExtra("id",-1);
                // getStringExtra returns null when the extra is absent, and that null replaces the
                // "" default.
                company = getIntent().getStringExtra("company");
                break;
        }

        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        campusRecruitmentDetailFragment = CampusRecruitmentDetailFragment.newInstance(id,company);
        studentJobTrailPreFragment = StudentJobTrailPreFragment.newInstance(trailInfo);

        // This is the fallback for any type other than 14 and 19. For example, type 1 shows the
        // detail fragment built with id -1 and company "".
        beginTransaction.replace(R.id.frame_body,campusRecruitmentDetailFragment);
        switch (type){
            case 19:
                beginTransaction.replace(R.id.frame_body,campusRecruitmentDetailFragment);
                break;
            case 14:
                beginTransaction.replace(R.id.frame_body,studentJobTrailPreFragment);
                break;
        }
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



}
