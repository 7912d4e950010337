/*
 * Hosts the interview-notice detail fragment in frame_body and listens on the default EventBus for
 * StudentEvent while it is alive. Every type value ends with the same detail fragment committed.
 * An event whose what is 1 or 2 opens the student index navigation with type 2 and closes this
 * activity. Registration happens in onCreate and is undone in onDestroy.
 */
package com.fentebex.employment.module.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.event.StudentEvent;
import com.fentebex.employment.module.student.fragment.StudentInterviewNoticeDetailFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class StudentPersonalTwoStageNavigationActivity extends AppCompatActivity {
    @BindView(R.id.frame_body)
    FrameLayout frameBody;
    int type = 1;

    private FragmentManager supportFragmentManager;   //v4导包时要注意一致性问题
    private FragmentTransaction beginTransaction;

    private StudentInterviewNoticeDetailFragment studentInterviewNoticeDetailFragment;   //面试通知详情


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        ButterKnife.bind(this);
        // Registered before the fragment is committed, so events posted from then on reach
        // onEventMainThread until onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A missing extra yields 6; the field's initial 1 is always overwritten here.
        type = getIntent().getIntExtra("type", 6);
        //Fragment管理器
        supportFragmentManager = getSupportFragmentManager();
        beginTransaction = supportFragmentManager.beginTransaction();
        //初始化一些页面Fragment
        studentInterviewNoticeDetailFragment = new StudentInterviewNoticeDetailFragment();
        //默认的加载页
        beginTransaction.replace(R.id.frame_body, studentInterviewNoticeDetailFragment);
        //捕获前页数据加载
        switch (type) {
            // Type 3, like the default branch, adds nothing, so the detail fragment from the
            // earlier replace stays. Type 6 repeats that same replace.
            case 3:
                break;
            case 6:
                beginTransaction.replace(R.id.frame_body, studentInterviewNoticeDetailFragment);
                break;
                default:
                    break;
        }
        // A single commit applies whichever replace ran last; the transaction cannot be committed
        // again.
        beginTransaction.commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus stops delivering events to and
        // holding this destroyed activity.
        EventBus.getDefault().unregister(this);

    }

    /**
     * No threadMode is given, so under EventBus's default this runs on the thread that posted the
     * event, whatever the method name says.
     */
    @Subscribe
    public void onEventMainThread(StudentEvent event) {
        // Both what values 1 and 2 lead to the same navigation; any other value is ignored.
        if (event.what==1|| event.what==2) {
            //返回学生首页导航
            Log.i ("收到了","哈哈哈");
                Intent     intent = new Intent(StudentPersonalTwoStageNavigationActivity.this, StutentIndexNavigationActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                // Finishing after starting the index screen removes this activity from the back
                // stack.
                finish();

        }
    }
}
