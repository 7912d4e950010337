/*
 * Shows one of four student-profile fragments in the frame_body container, chosen by the integer
 * "type" extra of the starting intent. onCreate binds the view, builds all four fragments and
 * fills a single transaction. That transaction first replaces with the offer fragment, then
 * replaces again for types 7, 8 or 9, and is committed once. The override hooks only pass through
 * to the superclass.
 */
package com.fentebex.employment.module.student.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.R;
import com.fentebex.employment.module.student.fragment.StudentApplyPositionListFragment;
import com.fentebex.employment.module.student.fragment.StudentMyOfferFragment;
import com.fentebex.employment.module.student.fragment.StudentPositionCollectListFragment;
import com.fentebex.employment.module.student.fragment.StudentWhoLookMeFragment;

public class StudentPersonalNavigationActivity extends AppCompatActivity {
    @BindView(R.id.frame_body)
    FrameLayout frameBody;
    int type = 1;

    private FragmentManager supportFragmentManager;   //v4导包时要注意一致性问题
    private FragmentTransaction beginTransaction;

    private StudentMyOfferFragment studentMyOfferFragment;   //我的offer
    private StudentPositionCollectListFragment studentPositionCollectListFragment;   //我关注的职位
    private StudentApplyPositionListFragment studentApplyPositionListFragment;   //投递的职位
    private StudentWhoLookMeFragment studentWhoLookMeFragment;    //谁查看过我的简历



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        // Must follow setContentView, because the binding looks up frame_body in the layout just
        // inflated.
        ButterKnife.bind(this);
        // A missing extra yields 5, so the field's initial value 1 never reaches the switch.
        type = getIntent().getIntExtra("type", 5);
        //Fragment管理器
        supportFragmentManager = getSupportFragmentManager();
        // The transaction is kept in a field but is filled and committed only inside this onCreate
        // call.
        beginTransaction = supportFragmentManager.beginTransaction();
        //初始化一些页面Fragment
        studentMyOfferFragment = new StudentMyOfferFragment();
        studentPositionCollectListFragment = new StudentPositionCollectListFragment();
        studentApplyPositionListFragment = new StudentApplyPositionListFragment();
        studentWhoLookMeFragment = new StudentWhoLookMeFragment();
        //默认的加载页
        beginTransaction.replace(R.id.frame_body, studentMyOfferFragment);
        //捕获前页数据加载
        switch (type) {
            // Type 5 repeats the default replace above, so it shows the offer fragment, as does
            // any value other than 7, 8 or 9. For example, an intent with no type extra reads 5
            // and shows the offer fragment.
            case 5://我的offer
                beginTransaction.replace(R.id.frame_body, studentMyOfferFragment);
                break;
            case 7://我关注的职位
                beginTransaction.replace(R.id.frame_body, studentPositionCollectListFragment);
                break;
            case 8://投递的职位
                beginTransaction.replace(R.id.frame_body, studentApplyPositionListFragment);
                break;
            case 9://谁察看过我的简历
                beginTransaction.replace(R.id.frame_body, studentWhoLookMeFragment);
                break;
        }
        // Both replace calls sit in one transaction, so only the last fragment chosen for
        // frame_body takes effect. Commit schedules the change rather than running it at once, and
        // a transaction can be committed only once.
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
