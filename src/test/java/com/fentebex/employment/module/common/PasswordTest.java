/*
 * Covers the two ways a password changes: the signed-in change form and the forgotten-password
 * reset with an SMS code, both shown in CommonNavigationActivity. A helper fills each form's three
 * fields and presses its button. Local checks answer with a toast at once. A filled form first
 * asks for confirmation, so the tests press the dialog's positive button before reading the
 * server's reply. assertLoginWorks then proves the result by logging in on the form with the old
 * and the new password, and the db() lookups show that refused attempts leave the stored password
 * alone.
 */
package com.fentebex.employment.module.common;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.common.activity.CommonNavigationActivity;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.CacheUtils;
import com.fentebex.employment.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.fentebex.employment.server.Store.str;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the password (signed in) and resetting a forgotten one with an SMS code. */
public class PasswordTest extends CommonTestBase {

    /**
     * Opens the change screen directly with the given type extra, bypassing the personal page. The
     * caller must have signed in first, for example through loginAs.
     */
    private static Activity changePwdScreen(int type) {
        return open(CommonNavigationActivity.class,
                new Intent(context(), CommonNavigationActivity.class).putExtra("type", type));
    }

    private static void fillChange(Activity screen, String old, String pwd, String again) {
        type(screen, R.id.et_old_pwd, old);
        type(screen, R.id.et_new_pwd, pwd);
        type(screen, R.id.et_again_pwd, again);
        click(screen, R.id.btn_save);
    }

    /**
     * loginOnForm hands back the next started intent, which is null when the login was refused.
     * works chooses which of the two outcomes is asserted.
     */
    private static void assertLoginWorks(int typeId, String account, String pwd, boolean works) {
        Intent next = loginOnForm(typeId, account, pwd);
        if (works) {
            assertEquals(MainActivity1.class.getName(), next.getComponent().getClassName());
        } else {
            assertNull(next);
            assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void changedPasswordSignsOutAndReplacesTheOldOne() {
        // Going in through the company's personal page lets the test also check that the page's
        // own activity finishes after the change.
        View page = personalPage("company_login", COMPANY).getView();
        click(page, R.id.rl_account_set);
        Activity screen = open(CommonNavigationActivity.class, nextStarted());
        fillChange(screen, PASSWORD, "654321", "654321");
        confirm(DialogAction.POSITIVE);

        assertEquals("密码更改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The page's context is its host activity. Both it and the change screen finish, leaving
        // only the newly started LoginActivity.
        assertTrue(page.getContext() instanceof Activity && ((Activity) page.getContext()).isFinishing());
        // A successful change signs the user out: all three login keys read "" afterwards.
        assertEquals("", SpUtil.getString(context(), "user_login"));
        assertEquals("", ACache.get(context()).getAsString("user_data"));
        assertEquals("", ACache.get(context()).getAsString("user_name"));
        // The old PASSWORD is refused and "654321" is accepted, which shows the server stored the
        // new one.
        assertLoginWorks(R.id.rb_company, COMPANY, PASSWORD, false);
        assertLoginWorks(R.id.rb_company, COMPANY, "654321", true);
    }

    @Test
    public void changeFormChecksLengthsMatchAndTheOldPassword() {
        loginAs("sch_login", SCHOOL);
        Activity screen = changePwdScreen(5);
        // The old password "12345" has 5 characters while both new ones have 6, so the 6-to-12
        // toast comes from the old password's length.
        fillChange(screen, "12345", "654321", "654321");
        assertEquals("密码长度为6到12位", ShadowToast.getTextOfLatestToast());
        // Every length passes here, but "654321" against "654322" fails the match check, again
        // before any dialog appears.
        fillChange(screen, PASSWORD, "654321", "654322");
        assertEquals("两次新密码输入不一致", ShadowToast.getTextOfLatestToast());

        // "000000" has a valid length and the new passwords match. This attempt therefore reaches
        // the server after the confirmation and is refused there.
        fillChange(screen, "000000", "654321", "654321");
        confirm(DialogAction.POSITIVE);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        // The account with id 4 still has PASSWORD, the login key is kept and no screen was
        // started.
        assertEquals(PASSWORD, str(db().find("accounts", 4), "password"));
        assertEquals("sch_login", SpUtil.getString(context(), "user_login"));
        assertNull(nextStarted());
    }

    private static Activity forgetPwdScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget_pwd);
        Intent next = nextStarted();
        // The forgotten link opens type 1; -1 would mean the extra is missing.
        assertEquals(1, next.getIntExtra("type", -1));
        return open(CommonNavigationActivity.class, next);
    }

    private static void fillReset(Activity screen, String code, String pwd, String again) {
        type(screen, R.id.et_code, code);
        type(screen, R.id.et_pwd, pwd);
        type(screen, R.id.et_pwd_again, again);
        click(screen, R.id.btn_post);
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        Activity screen = forgetPwdScreen();
        type(screen, R.id.et_phone, STUDENT);
        click(screen, R.id.btn_sendmsg);
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // Sending the code also leaves a non-empty sessionId in CacheUtils, even though nobody is
        // signed in.
        assertFalse(CacheUtils.getString(context(), "sessionId", "").isEmpty());

        // Uses the code from smsCode() for the number just sent, with matching 6-character
        // passwords.
        fillReset(screen, smsCode(), "abc123", "abc123");
        confirm(DialogAction.POSITIVE);

        assertEquals("密码重设成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertLoginWorks(R.id.rb_student, STUDENT, PASSWORD, false);
        assertLoginWorks(R.id.rb_student, STUDENT, "abc123", true);
    }

    @Test
    public void resetFormChecksEachFieldAndTheServerChecksPhoneAndCode() {
        Activity screen = forgetPwdScreen();
        // Seven digits fail the local phone check. The next number is well formed but unknown, so
        // its toast comes from the server.
        type(screen, R.id.et_phone, "1380000");
        click(screen, R.id.btn_sendmsg);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.et_phone, "13700000000");
        click(screen, R.id.btn_sendmsg);
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());

        // A registered number gets a code. The checks that follow run on the form's own fields,
        // one failing field at a time.
        type(screen, R.id.et_phone, STUDENT_APPLYING);
        click(screen, R.id.btn_sendmsg);
        fillReset(screen, "", "abc123", "abc123");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // "1" is enough to pass the empty-code check, because the code's value is judged by the
        // server.
        fillReset(screen, "1", "", "");
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Both passwords have 6 characters but differ, so the match check fires. In the next pair
        // they match but "abc12" has only 5, so the length check fires; the match is therefore
        // checked before the length.
        fillReset(screen, "1", "abc123", "abc124");
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        fillReset(screen, "1", "abc12", "abc12");
        assertEquals("密码长度为6到12位", ShadowToast.getTextOfLatestToast());

        // Picks a code sure to differ from the real one: if smsCode() is "000000" the wrong code
        // is "111111", otherwise it is "000000".
        String wrong = smsCode().equals("000000") ? "111111" : "000000";
        fillReset(screen, wrong, "abc123", "abc123");
        confirm(DialogAction.POSITIVE);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // The screen stays open and the account with id 2 keeps PASSWORD.
        assertFalse(screen.isFinishing());
        assertEquals(PASSWORD, str(db().find("accounts", 2), "password"));
    }
}
