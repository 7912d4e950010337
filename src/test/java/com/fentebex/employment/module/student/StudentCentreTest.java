/*
 * Tests the student's personal centre, the lists its rows open and the position detail reached
 * from those lists. Each step follows the app's own navigation: a click, then nextStarted to take
 * the started intent, then start to build that activity from it. openList checks the type extra
 * that selects the list, and openPosition checks the recruitmentId extra. Tests then tap rows and
 * buttons and check toasts, visible text, rows in db() and the centre's counters. The counters are
 * read through count, which builds a fresh centre page each time.
 */
package com.fentebex.employment.module.student;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.R;
import com.fentebex.employment.module.common.CommonTestBase;
import com.fentebex.employment.module.common.activity.CommonNavigationActivity;
import com.fentebex.employment.module.common.activity.LoginActivity;
import com.fentebex.employment.module.student.activity.StudentPersonalNavigationActivity;
import com.fentebex.employment.module.student.activity.StudentPersonalTwoStageNavigationActivity;
import com.fentebex.employment.module.student.activity.StudentRecruitmentInfoActivity;
import com.fentebex.employment.server.Store;
import com.fentebex.employment.utils.ACache;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The student's personal centre (MainActivity1's second page) and what its rows open: interview
 * notices, collections, applications, who looked, and the position detail with its actions.
 */
public class StudentCentreTest extends CommonTestBase {

    /**
     * The class-name assertion makes the test fail if the app started a different activity than
     * the one about to be built from the intent.
     */
    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        // The controller joins the base class's opened list, and idle lets the activity's loads
        // finish before any view is read.
        opened.add(controller);
        idle();
        return controller;
    }

    /** Clicks the centre's row and opens the list it starts. */
    private ActivityController<StudentPersonalNavigationActivity> openList(Fragment centre, int rowId, int type) {
        click(centre.getView(), rowId);
        Intent next = nextStarted();
        // A missing extra reads as -1 and fails here; the tests use 5 for notices, 7 for
        // collections, 8 for applications and 9 for who looked.
        assertEquals(type, next.getIntExtra("type", -1));
        return start(StudentPersonalNavigationActivity.class, next);
    }

    /** Taps a row of a position list and opens the position it starts. */
    private StudentRecruitmentInfoActivity openPosition(RecyclerView list, int position, int recruitmentId) {
        click(row(list, position));
        Intent next = nextStarted();
        assertEquals(recruitmentId, next.getIntExtra("recruitmentId", -1));
        return start(StudentRecruitmentInfoActivity.class, next).get();
    }

    /**
     * Logs in as the account first so the position screen is shown for that student, then opens it
     * directly by recruitmentId without going through a list.
     */
    private StudentRecruitmentInfoActivity openPosition(String account, int recruitmentId) {
        loginAs("stu_login", account);
        Intent intent = new Intent(context(), StudentRecruitmentInfoActivity.class).putExtra("recruitmentId", recruitmentId);
        return start(StudentRecruitmentInfoActivity.class, intent).get();
    }

    /**
     * A fresh personal page is built on every call, so the counter reflects the store now rather
     * than the centre opened earlier in the test.
     */
    private static String count(int id) {
        return text(personalPage("stu_login", STUDENT).getView(), id);
    }

    @Test
    public void centreOpensAccountSettingsAndLogsOut() {
        Fragment centre = personalPage("stu_login", STUDENT);
        click(centre.getView(), R.id.rl_account_set);
        Intent next = nextStarted();
        assertEquals(CommonNavigationActivity.class.getName(), next.getComponent().getClassName());
        // Account settings opens the shared CommonNavigationActivity with type 4.
        assertEquals(4, next.getIntExtra("type", -1));

        click(centre.getView(), R.id.btn_logout);
        clickInDialog(R.id.dialog_exit_login);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(centre.getActivity().isFinishing());
        // Logging out leaves user_data in ACache as an empty string, and the centre's activity
        // finishes.
        assertEquals("", ACache.get(context()).getAsString("user_data"));
    }

    @Test
    public void agreeingToANoticeIsStoredAndShown() {
        Activity notices = openList(personalPage("stu_login", STUDENT), R.id.rl_offer, 5).get();
        assertEquals("面试通知", text(notices, R.id.title_tv_title));
        RecyclerView list = list(notices);
        assertEquals(2, list.getAdapter().getItemCount());
        // The list holds both notice kinds; row 1 is a work notice, row 0 the interview notice
        // that is opened next.
        assertEquals("上班通知", text(row(list, 1), R.id.tv_state));
        View first = row(list, 0);
        assertEquals("面试通知", text(first, R.id.tv_state));
        assertEquals("江城软件科技有限公司", text(first, R.id.tv_company));

        click(first);
        Intent next = nextStarted();
        // A notice opens the two-stage navigation activity with type 6.
        assertEquals(6, next.getIntExtra("type", -1));
        Activity notice = start(StudentPersonalTwoStageNavigationActivity.class, next).get();
        // The content keeps its four leading tab characters as shown.
        assertEquals("\t\t\t\t请于12月18日上午9点到公司三楼会议室参加面试。", text(notice, R.id.tv_content));
        // rl_no_operation being visible means the notice has not been answered yet; agreeing hides
        // it.
        assertEquals(View.VISIBLE, notice.findViewById(R.id.rl_no_operation).getVisibility());
        click(notice, R.id.rl_agree);

        assertEquals("已同意", ShadowToast.getTextOfLatestToast());
        assertEquals("已同意", text(notice, R.id.tv_operation_type));
        assertEquals(View.GONE, notice.findViewById(R.id.rl_no_operation).getVisibility());
        // Agreeing stores agree_status 1; rejecting, in the next test, stores 2.
        assertEquals(1, num(db().find("notices", 1), "agree_status"));
        // Read, so the centre's new-notice dot is gone.
        assertEquals(View.GONE, personalPage("stu_login", STUDENT).getView()
                .findViewById(R.id.v_view_interview_new).getVisibility());
    }

    @Test
    public void rejectingIsStoredAndAnAnsweredNoticeShowsItsAnswer() {
        loginAs("stu_login", STUDENT_APPLYING);
        Intent intent = new Intent(context(), StudentPersonalTwoStageNavigationActivity.class)
                .putExtra("type", 6).putExtra("interviewId", 3);
        Activity notice = start(StudentPersonalTwoStageNavigationActivity.class, intent).get();
        click(notice, R.id.rl_reject);
        assertEquals("已拒绝", text(notice, R.id.tv_operation_type));
        assertEquals(2, num(db().find("notices", 3), "agree_status"));

        // Opening the same intent again loads the stored answer, so the answered panel shows and
        // the buttons stay hidden.
        notice = start(StudentPersonalTwoStageNavigationActivity.class, intent).get();
        assertEquals("已拒绝", text(notice, R.id.tv_operation_type));
        assertEquals(View.VISIBLE, notice.findViewById(R.id.rl_alredy_operation).getVisibility());
        assertEquals(View.GONE, notice.findViewById(R.id.rl_no_operation).getVisibility());
    }

    @Test
    public void noticeListLoadsTheNextPageWhenPulledUp() {
        // Twenty notices are added to the two already seeded, giving 22; the first page holds 20
        // of them.
        for (int i = 0; i < 20; i++) {
            db().insert("notices", obj("student_id", 1, "enterprise_id", 2, "notice_type", 1, "agree_status", 0,
                    "view_status", 1, "delivery_date", "2026-10-01", "create_time", "2026-10-01 09:00:" + (10 + i)));
        }
        Activity notices = openList(personalPage("stu_login", STUDENT), R.id.rl_offer, 5).get();
        RecyclerView list = list(notices);
        assertEquals(20, list.getAdapter().getItemCount());
        row(list, 19);
        // A negative distance pulls up, which loads the next page and adds the remaining 2 rows,
        // 20 plus 2 giving 22.
        pull(notices.findViewById(R.id.refresh), -600);
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("2026-10-01", text(row(list, 21), R.id.tv_time));
    }

    @Test
    public void collectionsOpenThePositionWhereItIsUncollectedAndCollectedAgain() {
        ActivityController<StudentPersonalNavigationActivity> collections =
                openList(personalPage("stu_login", STUDENT), R.id.rl_collect, 7);
        RecyclerView list = list(collections.get());
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("会计助理", text(first, R.id.tv_title));
        assertEquals("楚天商贸集团有限公司", text(first, R.id.tv_company));
        assertEquals("孝感", text(first, R.id.tv_address));
        assertEquals("3000-4500", text(first, R.id.tv_money));

        // Row 0 of the collections list leads to recruitment 4.
        StudentRecruitmentInfoActivity position = openPosition(list, 0, 4);
        assertEquals("会计助理", text(position, R.id.tv_title));
        assertEquals("3000-4500/月", text(position, R.id.tv_money));
        assertEquals("国企", text(position, R.id.tv_enterprise_nature));
        // tv_collect and tv_apply start from this student's state: the position is collected and
        // not yet applied for.
        assertEquals("已收藏", text(position, R.id.tv_collect));
        assertEquals("职位申请", text(position, R.id.tv_apply));

        click(position, R.id.rl_collect);
        assertEquals("已取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals("职位收藏", text(position, R.id.tv_collect));
        // The list reloads when its activity resumes, which drops the uncollected position and
        // leaves one row.
        collections.pause().resume();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Android开发实习生", text(row(list, 0), R.id.tv_title));
        // The centre counter falls from 2 to 1, then returns to 2 after collecting again.
        assertEquals("1", count(R.id.tv_collect_count));

        click(position, R.id.rl_collect);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已收藏", text(position, R.id.tv_collect));
        assertEquals("2", count(R.id.tv_collect_count));
    }

    @Test
    public void applicationsOpenThePositionWhereTheApplicationIsCancelled() {
        ActivityController<StudentPersonalNavigationActivity> applications =
                openList(personalPage("stu_login", STUDENT), R.id.rl_apply, 8);
        RecyclerView list = list(applications.get());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("销售助理", text(row(list, 0), R.id.tv_title));
        assertEquals("2026-11-06", text(row(list, 1), R.id.tv_time));

        // Row 1 of the applications list is recruitment 1, which this student has already applied
        // for, so tapping apply cancels the application.
        StudentRecruitmentInfoActivity position = openPosition(list, 1, 1);
        assertEquals("Java开发实习生", text(position, R.id.tv_title));
        assertEquals("已申请", text(position, R.id.tv_apply));
        click(position, R.id.rl_apply);

        assertEquals("已取消申请", ShadowToast.getTextOfLatestToast());
        assertEquals("职位申请", text(position, R.id.tv_apply));
        // Cancelling deletes the delivery row, not just marks it.
        assertNull(db().first("deliveries", d -> num(d, "student_id") == 1 && num(d, "recruitment_id") == 1));
        applications.pause().resume();
        idle();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("1", count(R.id.tv_apply_count));
    }

    @Test
    public void whoLookedListsTheCompaniesNewestFirst() {
        Activity looked = openList(personalPage("stu_login", STUDENT), R.id.rl_look_me, 9).get();
        assertEquals("谁看过我", text(looked, R.id.title_tv_title));
        RecyclerView list = list(looked);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("楚天商贸集团有限公司", text(row(list, 0), R.id.tv_company));
        // Rows are ordered by view time, so the most recent company comes first.
        assertEquals("2026-11-13 15:00:00", text(row(list, 0), R.id.tv_time));
        assertEquals("江城软件科技有限公司", text(row(list, 1), R.id.tv_company));
    }

    @Test
    public void aPositionThatIsGoneOrFailedToLoadHidesItsActions() throws Exception {
        // Recruitment 99 has no row: the toast reports it and the bottom actions bar is hidden.
        StudentRecruitmentInfoActivity position = openPosition(STUDENT, 99);
        assertEquals("职位不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, position.findViewById(R.id.ll_bottom).getVisibility());

        // whileServerIsDown makes the load fail, which gives the network toast and hides the same
        // bar.
        position = whileServerIsDown(() -> start(StudentRecruitmentInfoActivity.class,
                new Intent(context(), StudentRecruitmentInfoActivity.class).putExtra("recruitmentId", 1)).get());
        assertEquals("加载失败，请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, position.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void applyingWithNoResumeAsksForOneAndWithOneResumeSendsIt() {
        // STUDENT_NEW, student 3, has no resume, so applying only toasts and writes no delivery.
        StudentRecruitmentInfoActivity position = openPosition(STUDENT_NEW, 1);
        click(position, R.id.rl_apply);
        assertEquals("请先创建简历", ShadowToast.getTextOfLatestToast());
        assertEquals("职位申请", text(position, R.id.tv_apply));
        assertNull(db().first("deliveries", d -> num(d, "student_id") == 3));

        // STUDENT_APPLYING, student 2, has exactly one resume, id 3, so it is sent without a
        // chooser and dated with Store.today().
        position = openPosition(STUDENT_APPLYING, 1);
        click(position, R.id.rl_apply);
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已申请", text(position, R.id.tv_apply));
        JsonObject delivery = db().first("deliveries", d -> num(d, "student_id") == 2 && num(d, "recruitment_id") == 1);
        assertEquals(3, num(delivery, "resume_id"));
        assertEquals(Store.today(), Store.str(delivery, "delivery_date"));
    }

    @Test
    public void severalResumesAreChosenFromWithTheQuickSwitch() {
        // 张三 has two resumes, so applying opens a chooser dialog instead of sending.
        StudentRecruitmentInfoActivity position = openPosition(STUDENT, 2);
        click(position, R.id.rl_apply);
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView resumes = (RecyclerView) chooser.findViewById(R.id.recyclerview);
        assertEquals(2, resumes.getAdapter().getItemCount());
        assertEquals("张三的简历-Android", text(row(resumes, 1), R.id.tv_name));
        // Row 1 is the resume with id 2, which the stored delivery then references.
        click(row(resumes, 1));
        ((SwitchButton) chooser.findViewById(R.id.switch_button)).toggle(false);
        click(chooser.findViewById(R.id.btn_apply));

        assertEquals("已申请", text(position, R.id.tv_apply));
        JsonObject delivery = db().first("deliveries", d -> num(d, "student_id") == 1 && num(d, "recruitment_id") == 2);
        assertNotNull(delivery);
        assertEquals(2, num(delivery, "resume_id"));
        JsonObject resume = db().find("resumes", 2);
        assertEquals(1, num(resume, "quick_status"));
        assertEquals(0, num(resume, "open_status"));
        // The apply count goes from the two seeded applications to 3.
        assertEquals("3", count(R.id.tv_apply_count));
    }
}
