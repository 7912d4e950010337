/*
 * Checks the personal page shared by school and company accounts, opened while signed in through
 * personalPage. Its header shows only the block for the signed-in kind, and its rows start
 * CommonNavigationActivity with a type extra. The logout button opens a dialog whose two rows
 * either sign out or close the app. The logout tests read the stores afterwards to tell these
 * apart: signing out clears the login keys, closing keeps them.
 */
package com.fentebex.employment.module.common;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fentebex.employment.R;
import com.fentebex.employment.module.common.activity.CommonNavigationActivity;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.module.common.fragment.AboutUsFragment;
import com.fentebex.employment.utils.ACache;
import com.fentebex.employment.utils.SpUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The school's and the company's personal page: its header, its rows, about us and logout. */
public class PersonalPageTest extends CommonTestBase {

    /**
     * Clicks a row, requires the started screen to be CommonNavigationActivity, and returns the
     * type extra it carries, or -1 when there is none.
     */
    private static int typeOpenedBy(View page, int row) {
        click(page, row);
        Intent next = nextStarted();
        assertEquals(CommonNavigationActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("type", -1);
    }

    @Test
    public void headerShowsTheKindsBlockAndRowsOpenTheirScreens() {
        View school = personalPage("sch_login", SCHOOL).getView();
        // For a school only rl_top_school is visible; the company block further down mirrors this.
        assertEquals(View.VISIBLE, school.findViewById(R.id.rl_top_school).getVisibility());
        assertEquals(View.GONE, school.findViewById(R.id.rl_top_student).getVisibility());
        assertEquals(View.GONE, school.findViewById(R.id.rl_top_company).getVisibility());
        // The account, system and about rows open types 4, 2 and 3 respectively.
        assertEquals(4, typeOpenedBy(school, R.id.rl_account_set));
        assertEquals(2, typeOpenedBy(school, R.id.rl_system_set));
        assertEquals(3, typeOpenedBy(school, R.id.rl_about_us));

        View company = personalPage("company_login", COMPANY).getView();
        assertEquals(View.VISIBLE, company.findViewById(R.id.rl_top_company).getVisibility());
        assertEquals(View.GONE, company.findViewById(R.id.rl_top_school).getVisibility());
        assertEquals(View.GONE, company.findViewById(R.id.rl_top_student).getVisibility());
    }

    @Test
    public void aboutUsShowsAppNameAndVersion() {
        View page = personalPage("company_login", COMPANY).getView();
        click(page, R.id.rl_about_us);
        Activity about = open(CommonNavigationActivity.class, nextStarted());
        // The about screen must host AboutUsFragment in frame_body and set its title, app name and
        // version texts.
        Fragment shown = ((CommonNavigationActivity) about).getSupportFragmentManager().findFragmentById(R.id.frame_body);
        assertTrue(shown instanceof AboutUsFragment);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_tv_title)).getText().toString());
        assertEquals("就业服务", ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void logInAgainClearsTheKeysAndOpensLogin() {
        Fragment page = personalPage("sch_login", SCHOOL);
        click(page.getView(), R.id.btn_logout);
        // Of the logout dialog's two rows, dialog_exit_login is the one that signs out.
        clickInDialog(R.id.dialog_exit_login);

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(page.getActivity().isFinishing());
        assertEquals("", SpUtil.getString(context(), "user_login"));
        assertEquals("", ACache.get(context()).getAsString("user_data"));
        assertEquals("", ACache.get(context()).getAsString("user_name"));
        // With the keys cleared, a new LoginActivity no longer redirects: it stays open and starts
        // nothing.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(login.isFinishing());
        assertNull(nextStarted());
    }

    @Test
    public void exitClosesEveryScreenAndKeepsTheLogin() {
        Fragment page = personalPage("company_login", COMPANY);
        click(page.getView(), R.id.rl_system_set);
        // Settings is opened first so the test can show that exiting also finishes screens beyond
        // the page's own activity.
        Activity settings = open(CommonNavigationActivity.class, nextStarted());
        click(page.getView(), R.id.btn_logout);
        clickInDialog(R.id.dialog_exit_app);

        assertTrue(page.getActivity().isFinishing());
        assertTrue(settings.isFinishing());
        // Unlike the sign-out row, exiting keeps user_login, so the next start skips the login
        // screen.
        assertEquals("company_login", SpUtil.getString(context(), "user_login"));
    }
}
