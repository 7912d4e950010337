/*
 * Drives LoginActivity through Robolectric against the server behind ServerTestBase and checks
 * where each kind of account ends up. The login helper fills both fields, picks the kind's radio
 * button and presses login. loginToMain then checks the started intent and the stored keys, and
 * builds MainActivity1 from that same intent, so the pager it returns belongs to the signed-in
 * kind. page asks the pager's adapter for a fragment so its class can be compared. The failure
 * tests check that nothing was started or stored, and the last test checks the redirect for a user
 * who is already signed in.
 */
package com.fentebex.employment.module.common;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.fentebex.employment.BaseApplication;
import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.module.common.fragment.PersonalFragment;
import com.fentebex.employment.module.company.fragment.CompanyHomeFragment;
import com.fentebex.employment.module.school.schFragment.SchHomeFragment;
import com.fentebex.employment.module.student.fragment.StudentHomeFragment1;
import com.fentebex.employment.module.student.fragment.StudentPersonalFragment;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: LoginActivity signs each kind of user in and MainActivity1 shows that kind's pages. */
public class LoginTest extends ServerTestBase {

    /**
     * Returns the activity even when login is refused, so callers can still assert on toasts and
     * on whether it is finishing. The fields are filled before the type radio is clicked, and
     * idle() runs between that click and pressing btn_login.
     */
    private LoginActivity login(int typeId, String account, String pwd) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_account)).setText(account);
        ((EditText) activity.findViewById(R.id.et_pwd)).setText(pwd);
        activity.findViewById(typeId).performClick();
        idle();
        click(activity, R.id.btn_login);
        return activity;
    }

    /** Logs in, checks the keys and opens the main screen that LoginActivity started. */
    private ViewPager loginToMain(int typeId, String account, String userLogin) {
        LoginActivity activity = login(typeId, account, PASSWORD);
        Intent next = nextStarted();
        assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // The login is kept in three stores: user_login in SpUtil, user_name in ACache and
        // sessionId in CacheUtils. Each one is checked, since any of them could be missed on its
        // own.
        assertEquals(userLogin, SpUtil.getString(activity, "user_login"));
        assertEquals(account, ACache.get(activity).getAsString("user_name"));
        assertFalse(CacheUtils.getString(activity, "sessionId", "").isEmpty());
        // Built from the started intent rather than a fresh one, so MainActivity1 receives
        // whatever extras LoginActivity put in it.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class, next).setup().get();
        return (ViewPager) main.findViewById(R.id.viewPager);
    }

    private static Class<?> page(ViewPager pager, int i) {
        // instantiateItem yields the adapter's fragment at position i. In the tests below, 0 is
        // the kind's home page and 1 its personal page.
        Fragment f = (Fragment) pager.getAdapter().instantiateItem(pager, i);
        return f.getClass();
    }

    @Test
    public void studentLandsOnHomeAndPersonalCentre() {
        ViewPager pager = loginToMain(R.id.rb_student, STUDENT, "stu_login");
        // user_data holds the student's profile as a string; the test only checks that it contains
        // the seeded student's name.
        assertTrue(ACache.get(context()).getAsString("user_data").contains("张三"));
        assertEquals(StudentHomeFragment1.class, page(pager, 0));
        assertEquals(StudentPersonalFragment.class, page(pager, 1));
    }

    @Test
    public void schoolLandsOnSchoolHomeWithItsAccountType() {
        ViewPager pager = loginToMain(R.id.rb_school, SCHOOL, "sch_login");
        assertEquals("school", SpUtil.getString(context(), "account_type"));
        // The account type is kept both in SpUtil and in the static BaseApplication.account_type,
        // and the two must agree.
        assertEquals("school", BaseApplication.account_type);
        assertEquals(1, SpUtil.getInt(context(), "col_1"));
        assertEquals(SchHomeFragment.class, page(pager, 0));
        assertEquals(PersonalFragment.class, page(pager, 1));
    }

    @Test
    public void companyLandsOnCompanyHome() {
        ViewPager pager = loginToMain(R.id.rb_company, COMPANY, "company_login");
        assertEquals(CompanyHomeFragment.class, page(pager, 0));
        assertEquals(PersonalFragment.class, page(pager, 1));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity activity = login(R.id.rb_student, STUDENT, "wrong");
        // Both fields are filled, so this toast is the server's reply rather than a local check.
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        // SpUtil.getString reads "" here, so a refused login leaves user_login empty.
        assertEquals("", SpUtil.getString(activity, "user_login"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyCall() {
        // With an empty account the local check fires first, so the account toast is the latest
        // one.
        login(R.id.rb_student, "", PASSWORD);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        idle();
        LoginActivity activity = login(R.id.rb_student, STUDENT, "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both attempts run in the same application, so a null next intent covers both of them.
        assertNull(shadowOf(activity.getApplication()).getNextStartedActivity());
    }

    @Test
    public void signedInStartSkipsTheLoginScreen() {
        loginAs("company_login", COMPANY);
        // Only create() runs, with no start or resume. The stored company login is enough for
        // LoginActivity to start MainActivity1 and finish during onCreate.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).create().get();
        assertEquals(MainActivity1.class.getName(),
                shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
