/*
 * Shows one common screen inside a single activity. onCreate reads the integer "type" extra,
 * builds one fragment transaction that puts the matching fragment into frame_body, and commits it.
 * Before that, the activity registers itself with AppManager.
 */
package com.fentebex.employment.module.common.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentebex.employment.AppManager;
import com.fentebex.employment.R;
import com.fentebex.employment.module.common.fragment.AboutUsFragment;
import com.fentebex.employment.module.common.fragment.ChangePwdFragment;
import com.fentebex.employment.module.common.fragment.ForgetPwdFragment;
import com.fentebex.employment.module.common.fragment.SystemSetFragment;

/**
 * Host for the common screens chosen by "type": 1 forgot password, 2 system settings, 3 about us,
 * 4 account settings and 5 change password (both show the change-password screen).
 */
public class CommonNavigationActivity extends FragmentActivity {

    @BindView(R.id.frame_body)
    FrameLayout frameBody;

    /**
     * Starts at 1 and is overwritten from the intent in onCreate. Any value other than 2 to 5,
     * including a missing extra, ends in the forgot-password screen.
     */
    int type = 1;

    private FragmentManager supportFragmentManager;
    private FragmentTransaction beginTransaction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_index_navigation);
        // 修改密码成功后关闭所有页面时，这里也要一起关闭
        AppManager.getInstance().addActivity(this);
        ButterKnife.bind(this);
        type = getIntent().getIntExtra("type", 1);

        supportFragmentManager = getSupportFragmentManager();
        // A transaction can be committed only once, so this field is single-use. Showing a
        // different screen later needs a new beginTransaction call.
        beginTransaction = supportFragmentManager.beginTransaction();
        // replace rather than add: when onCreate runs again after recreation, the new fragment
        // takes the place of a restored one instead of stacking on it.
        switch (type) {
            case 2://系统设置
                beginTransaction.replace(R.id.frame_body, new SystemSetFragment());
                break;
            case 3://关于我们
                beginTransaction.replace(R.id.frame_body, new AboutUsFragment());
                break;
            case 4://账号设置
            case 5://修改密码
                beginTransaction.replace(R.id.frame_body, new ChangePwdFragment());
                break;
            default://忘记密码
                beginTransaction.replace(R.id.frame_body, new ForgetPwdFragment());
                break;
        }
        beginTransaction.commit();
    }
}
