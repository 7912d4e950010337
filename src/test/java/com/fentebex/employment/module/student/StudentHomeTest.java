/*
 * Drives the student home in MainActivity1 and checks what it shows and where its tiles lead, for
 * accounts at different stages of the internship steps. openHome signs in and finds the home
 * fragment, home also keeps the hosting activity in main, and tap clicks a tile and reports the
 * type extra of the screen it started, or -1 when it only left a dialog or toast. Tests edit
 * stored rows through db() and then either reopen the home or deliver an activity result with
 * returnFrom, which is what makes the home reload.
 */
package com.fentebex.employment.module.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.model.student.StudentIndexResult;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.module.student.fragment.StudentHomeFragment1;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The student's home shows the six steps from the stored state and routes its tiles by them. */
public class StudentHomeTest extends ServerTestBase {

    /**
     * The activity of the home opened last; returnFrom delivers results to it, so every reopened
     * home reassigns it.
     */
    private MainActivity1 main;

    /** Signs the student in and opens MainActivity1 on its first page, the home page. */
    static StudentHomeFragment1 openHome(String account) {
        // The session must exist before the activity is built, because setup runs create, start
        // and resume and the home loads then.
        loginAs("stu_login", account);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Only a StudentHomeFragment1 is returned, so a first page of any other kind fails with
        // the assertion below rather than a cast error.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentHomeFragment1) return (StudentHomeFragment1) f;
        }
        throw new AssertionError("no home page");
    }

    private View home(String account) {
        StudentHomeFragment1 home = openHome(account);
        main = (MainActivity1) home.getActivity();
        return home.getView();
    }

    /** Taps a tile; returns the screen type it opened, or -1 when it opened none. */
    private int tap(View home, int id) {
        // Pending main-looper work runs first, so the home's loaded state, not its initial one,
        // decides what the tile does.
        idle();
        home.findViewById(id).performClick();
        // A tile that shows a dialog or a toast starts nothing, so nextStarted gives null and tap
        // reports -1.
        Intent next = nextStarted();
        if (next == null) return -1;
        // Every started screen is StutentIndexNavigationActivity; the type extra picks its page,
        // read as 1 when absent.
        assertEquals(StutentIndexNavigationActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("type", 1);
    }

    @Test
    public void homeShowsStepsOfTheStoredStudent() {
        // STUDENT has every step done: information complete, application approved, internship
        // ended, feedback still missing.
        View home = home(STUDENT);
        assertEquals("张三", text(home, R.id.tv_name));
        assertEquals("软件技术", text(home, R.id.tv_major));
        assertEquals("已完成", text(home, R.id.tv_basemsg));
        assertEquals("已同意", text(home, R.id.tv_apply));
        assertEquals("6个月", text(home, R.id.tv_term));
        assertEquals("未填写", text(home, R.id.tv_feedback));

        // 实习期限 shows the stored term in a dialog.
        tap(home, R.id.rl_term);
        // The term tile opens no screen; its dialog shows the stored term in md_content.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("6个月", ((TextView) dialog.findViewById(R.id.md_content)).getText().toString());

        // Tiles open their screens; the ended internship without feedback opens the feedback form.
        assertEquals(1, tap(home, R.id.rl_campus_recruitment));
        // Each tap consumes the screen it started, so the results come back one per tap in order.
        assertEquals(2, tap(home, R.id.rl_resume));
        assertEquals(3, tap(home, R.id.rl_strategy));
        assertEquals(4, tap(home, R.id.rl_college));
        assertEquals(13, tap(home, R.id.rl_trail));
        assertEquals(16, tap(home, R.id.rl_apply));
        assertEquals(12, tap(home, R.id.rl_feedback));
        // Applying again needs stored feedback, so this tile only leaves the toast checked next.
        assertEquals(-1, tap(home, R.id.rl_again));
        assertEquals("先填写企业反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tilesRefuseStepsNotReached() {
        // 王五: nothing filled, nothing applied.
        View home = home(STUDENT_NEW);
        assertEquals("未完成", text(home, R.id.tv_basemsg));
        assertEquals("未申请", text(home, R.id.tv_apply));
        assertEquals("未实习", text(home, R.id.tv_term));
        // The application tile checks basic information first; term and feedback check for an
        // application first, so they share one toast.
        assertEquals(-1, tap(home, R.id.rl_apply));
        assertEquals("先完善基本信息", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, tap(home, R.id.rl_term));
        assertEquals("先进行实习申请", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, tap(home, R.id.rl_feedback));
        assertEquals("先进行实习申请", ShadowToast.getTextOfLatestToast());

        // 李四: application pending.
        home = home(STUDENT_APPLYING);
        assertEquals("申请中", text(home, R.id.tv_apply));
        assertEquals(-1, tap(home, R.id.rl_term));
        assertEquals("实习申请中", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, tap(home, R.id.rl_feedback));
        assertEquals("实习申请中", ShadowToast.getTextOfLatestToast());

        // Approved, but the internship has not ended.
        db().find("applies", 2).addProperty("apply_status", 1);
        // An end date far ahead keeps the approved internship running, the only thing the feedback
        // tile then refuses.
        db().find("applies", 2).addProperty("end_date", "2099-12-31");
        home = home(STUDENT_APPLYING);
        assertEquals("已同意", text(home, R.id.tv_apply));
        assertEquals(-1, tap(home, R.id.rl_feedback));
        assertEquals("实习期未满", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeReloadsOnReturnFromTheFormsItOpensForResult() {
        View home = home(STUDENT_NEW);
        assertEquals(10, tap(home, R.id.rl_basemsg));
        // The basic information screen gets the stored student.
        Intent baseMsg = shadowOf(main).getNextStartedActivityForResult().intent;
        StudentIndexResult.StudentInfo info = (StudentIndexResult.StudentInfo) baseMsg.getSerializableExtra("studentInfo");
        assertEquals("王五", info.getName());
        // Setting these six fields makes the stored student count as complete once the home
        // reloads.
        JsonObject student = db().find("students", 3);
        for (String f : new String[]{"sex", "birth", "address", "identity", "email", "student_number"}) {
            student.addProperty(f, "1");
        }
        returnFrom(baseMsg, new Intent());
        assertEquals("已完成", text(home, R.id.tv_basemsg));

        // Type 11, the application form: a pending application is stored meanwhile. A form left
        // without a result intent does not reload.
        assertEquals(11, tap(home, R.id.rl_apply));
        db().insert("applies", obj("student_id", 3, "enterprise_id", 2, "during", "3个月", "apply_status", 0,
                "apply_date", "2020-01-01", "end_date", "2020-04-01"));
        // With a null result intent the home does not reload, so the stored pending application
        // stays unseen.
        returnFrom(shadowOf(main).getNextStartedActivityForResult().intent, null);
        assertEquals("未申请", text(home, R.id.tv_apply));
        assertEquals(11, tap(home, R.id.rl_apply));
        returnFrom(shadowOf(main).getNextStartedActivityForResult().intent, new Intent());
        assertEquals("申请中", text(home, R.id.tv_apply));

        // Approved and ended: type 12, the feedback form, then type 15, apply again.
        db().first("applies", a -> num(a, "student_id") == 3).addProperty("apply_status", 1);
        home = home(STUDENT_NEW);
        assertEquals(12, tap(home, R.id.rl_feedback));
        Intent feedback = shadowOf(main).getNextStartedActivityForResult().intent;
        // The feedback names enterprise 2, that of the approved application, so the reloaded home
        // shows it as filled.
        db().insert("student_feedbacks", obj("student_id", 3, "enterprise_id", 2));
        returnFrom(feedback, new Intent());
        assertEquals("已填写", text(home, R.id.tv_feedback));
        assertEquals(15, tap(home, R.id.rl_again));
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        // The new application names enterprise 1, which has no stored feedback, so the feedback
        // label returns to unfilled.
        db().insert("applies", obj("student_id", 3, "enterprise_id", 1, "apply_status", 0));
        returnFrom(again, new Intent());
        assertEquals("申请中", text(home, R.id.tv_apply));
        assertEquals("未填写", text(home, R.id.tv_feedback));
    }

    /**
     * Answers request with RESULT_OK and idles so the reload it triggers finishes before the
     * assertions.
     */
    private void returnFrom(Intent request, Intent result) {
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, result);
        idle();
    }
}
