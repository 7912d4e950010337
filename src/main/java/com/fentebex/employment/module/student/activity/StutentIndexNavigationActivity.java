/*
 * Hosts one of several student screens in the frame_body container, chosen by the integer "type"
 * intent extra, which defaults to 1. onCreate reads that extra, and for type 10 also a serialized
 * "studentInfo". It then builds every candidate fragment and commits a single transaction that
 * places the chosen one. The activity stays registered on the default EventBus from onCreate until
 * onDestroy, and a StudentEvent whose what is 1 or 2 makes it relaunch itself with type 2 and
 * finish.
 */
package com.fentebex.employment.module.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.event.StudentEvent;
import com.fentebex.employment.model.student.StudentIndexResult;
import com.fentebex.employment.module.student.fragment.CampusRecruitmentFragment1;
import com.fentebex.employment.module.student.fragment.StudentApplyPracticeFragment;
import com.fentebex.employment.module.student.fragment.StudentApplyPracticePreFragment;
import com.fentebex.employment.module.student.fragment.StudentFeedBackFragment;
import com.fentebex.employment.module.student.fragment.StudentFeedBackPreFragment;
import com.fentebex.employment.module.student.fragment.StudentIndexBaseMsgFragment;
import com.fentebex.employment.module.student.fragment.StudentJobAgainFragment;
import com.fentebex.employment.module.student.fragment.StudentJobTrailFragment;
import com.fentebex.employment.module.student.fragment.StudentMyResumeFragment1;
import com.fentebex.employment.module.student.fragment.StudentSchoolFragment1;
import com.fentebex.employment.module.student.fragment.StudentStrategyFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StutentIndexNavigationActivity extends FragmentActivity{

    private FragmentManager supportFragmentManager;
    /**
     * Holds the transaction begun in onCreate, which is committed once at the end of onCreate and
     * not reused afterwards.
     */
    private FragmentTransaction beginTransaction;
    @BindView(R.id.frame_body)
    FrameLayout frameBody;

    /**
     * Selects the fragment to show; the handled values are 1 to 4, 10 to 13, 15, 16 and 17.
     */
    int type = 1;
    private CampusRecruitmentFragment1 campusRecruitmentFragment1;
    private StudentMyResumeFragment1 studentMyResumeFragment1;
    private StudentStrategyFragment studentStrategyFragment;
    private StudentSchoolFragment1 schoolFragment;
    private StudentIndexBaseMsgFragment studentIndexBaseMsgFragment;
    /**
     * Filled only when type is 10; for every other type it stays null and is still passed to
     * StudentIndexBaseMsgFragment.newInstance.
     */
    StudentIndexResult.StudentInfo studentInfo;
    private StudentApplyPracticeFragment studentApplyPracticeFragment;
    private StudentFeedBackFragment studentFeedBackFragment;
    private StudentJobTrailFragment studentJobTrailFragment;
    private StudentJobAgainFragment studentJobAgainFragment;
    private StudentFeedBackPreFragment studentFeedBackPreFragment;
    private StudentApplyPracticePreFragment studentApplyPracticePreFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        // This registration pairs with the unregister in onDestroy; without it onEventMainThread
        // would never receive StudentEvent posts.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type",1);
        if (type == 10){
            // The "studentInfo" extra is read only for type 10, the one case that shows the
            // fragment built from it.
            studentInfo = (StudentIndexResult.StudentInfo) getIntent().getExtras().getSerializable("studentInfo");
        }

        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        // All eleven fragments are created on every launch, though the transaction below attaches
        // only one of them.
        campusRecruitmentFragment1 = new CampusRecruitmentFragment1();
        studentMyResumeFragment1 = StudentMyResumeFragment1.newInstance();
        studentStrategyFragment = new StudentStrategyFragment();
        schoolFragment = new StudentSchoolFragment1();
        studentIndexBaseMsgFragment = StudentIndexBaseMsgFragment.newInstance(studentInfo);
        studentApplyPracticeFragment = new StudentApplyPracticeFragment();
        studentApplyPracticePreFragment = new StudentApplyPracticePreFragment();
        studentFeedBackFragment = new StudentFeedBackFragment();
        studentFeedBackPreFragment = new StudentFeedBackPreFragment();
        studentJobTrailFragment = new StudentJobTrailFragment();
        studentJobAgainFragment = new StudentJobAgainFragment();

        // This first replace sets the fragment left in place when type matches no case, so a type
        // of 5 or 14 shows the campus recruitment fragment. A later replace on the same container
        // in the same transaction supersedes it.
        beginTransaction.replace(R.id.frame_body,campusRecruitmentFragment1);
        switch (type){
            case 1:
                beginTransaction.replace(R.id.frame_body,campusRecruitmentFragment1);
                break;
            case 2:
                beginTransaction.replace(R.id.frame_body,studentMyResumeFragment1);
                break;
            case 3:
                beginTransaction.replace(R.id.frame_body,studentStrategyFragment);
                break;
            case 4:
                beginTransaction.replace(R.id.frame_body,schoolFragment);
                break;
            case 10:
                beginTransaction.replace(R.id.frame_body,studentIndexBaseMsgFragment);
                break;
            case 11:
                beginTransaction.replace(R.id.frame_body,studentApplyPracticeFragment);
                break;
            case 12:
                beginTransaction.replace(R.id.frame_body,studentFeedBackFragment);
                break;
            case 13:
                beginTransaction.replace(R.id.frame_body,studentJobTrailFragment);
                break;
            case 15:
                beginTransaction.replace(R.id.frame_body,studentJobAgainFragment);
                break;
            case 16:
                beginTransaction.replace(R.id.frame_body,studentApplyPracticePreFragment);
                break;
            case 17:
                beginTransaction.replace(R.id.frame_body,studentFeedBackPreFragment);
                break;
        }
        // Commit schedules the transaction, so the fragment attaches after onCreate returns rather
        // than at this call.
        beginTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event bus from holding and calling into a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(StudentEvent event){
        if (event.what == 1 || event.what == 2){
            Log.i("收到了","哈哈哈");
            Intent intent = new Intent(StutentIndexNavigationActivity.this,StutentIndexNavigationActivity.class);
            intent.putExtra("type",2);
            startActivity(intent);

            finish();
        }
    }



}
