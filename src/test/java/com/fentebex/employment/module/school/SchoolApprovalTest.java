/*
 * Robolectric tests that drive the school's approval screens with the school signed in. They cover
 * the overview counts, the recruitment, cooperation and customized-class lists and details,
 * refusals, and the one-click agreement of internship applications. After a decision, some tests
 * sign in as a student to check what the student then sees. The helpers find a tab's list by its
 * fragment's "is_agree" argument, capture the intent a row starts, and read a record's state field
 * back from the store. The decisions each test makes change the stored records, and later screens
 * in the same test read those records.
 */
package com.fentebex.employment.module.school;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.school.schActivity.ApprovalListActivity;
import com.fentebex.employment.module.school.schActivity.CooperationApprovalInfoDetailActivity;
import com.fentebex.employment.module.school.schActivity.CooperationApprovalListActivity;
import com.fentebex.employment.module.school.schActivity.CustomActivity;
import com.fentebex.employment.module.school.schActivity.CustomDetailActivity;
import com.fentebex.employment.module.school.schActivity.SchApprovalActivity;
import com.fentebex.employment.module.school.schActivity.SchRecruitActivity;
import com.fentebex.employment.module.school.schActivity.SchRecruitDetailActivity;
import com.fentebex.employment.module.school.schActivity.StuApplyApprovalActivity;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.module.student.fragment.StudentHomeFragment1;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The approvals overview and the four approvals, and what the students then see, as
 * a signed-in school.
 */
public class SchoolApprovalTest extends SchoolScreenTestBase {

    /**
     * Runs before every test, so each screen loads with the school's account unless a test signs
     * in as someone else.
     */
    @Before
    public void signInAsSchool() {
        loginAs("sch_login", SCHOOL);
    }

    /**
     * Opens the screen with a bare intent that carries no extras.
     */
    private static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(context(), type));
    }

    /** The list of the tab whose fragment has this "is_agree". */
    private static RecyclerView tab(ApprovalListActivity activity, int isAgree) {
        // Tabs are found by their fragment's argument rather than by position: 0 is the pending
        // list and 1 the decided one in these tests. When no fragment matches, the test fails with
        // an AssertionError.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("is_agree") == isAgree) return f.getView().findViewById(R.id.rv);
        }
        throw new AssertionError("no tab " + isAgree);
    }

    private static List<String> companies(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position and reads each row's company name, so the list order is
        // checked as well as its content.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            out.add(text(row(rv, i), R.id.tv_company_name));
        }
        return out;
    }

    /** Taps the row and returns the detail it starts, with its result going back to the list. */
    private static Intent tapRow(ApprovalListActivity list, RecyclerView rv, int position) {
        // The tap starts the detail for a result, so the returned intent can later be handed to
        // receiveResult on this same list.
        row(rv, position).performClick();
        return shadowOf(list).getNextStartedActivityForResult().intent;
    }

    /** Signs the student in and returns the view of the home page MainActivity1 opens on. */
    private static View studentHome(String account) {
        // Switches the signed-in account to the student before MainActivity1 is built. The
        // student's home fragment is then searched among its fragments, and an AssertionError is
        // raised if it is absent.
        loginAs("stu_login", account);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        settle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentHomeFragment1) return f.getView();
        }
        throw new AssertionError("no home page");
    }

    /**
     * Reads one integer field of a stored record, used to check the stored state: 0 pending, 1
     * agreed, 2 refused.
     */
    private static int state(String table, int id, String field) {
        return num(db().find(table, id), field);
    }

    @Test
    public void overviewCountsDoneOfAllAndReloadsOnResume() {
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        settle();
        // The rl_strategy view in the first row of rv_home opens the approvals overview, as the
        // next assertion checks.
        row((RecyclerView) main.findViewById(R.id.rv_home), 0).findViewById(R.id.rl_strategy).performClick();
        Intent intent = nextStarted();
        assertEquals(SchApprovalActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<SchApprovalActivity> controller = Robolectric.buildActivity(SchApprovalActivity.class, intent).setup();
        settle();
        View root = controller.get().getWindow().getDecorView();
        // Each count reads decided/total. For example, 2/3 means two of the school's three
        // cooperations are decided.
        assertEquals("2/3", text(root, R.id.tv_cooperation_num));
        assertEquals("1/2", text(root, R.id.tv_apply_num));
        assertEquals("2/4", text(root, R.id.tv_recruit_num));
        assertEquals("1/2", text(root, R.id.tv_customized_num));

        // The row ids and the screen classes are paired by index, and each click is checked
        // against the next started activity.
        int[] rows = {R.id.rl_cooperation, R.id.rl_stu_apply, R.id.rl_hire, R.id.rl_customized};
        Class<?>[] screens = {CooperationApprovalListActivity.class, StuApplyApprovalActivity.class,
                SchRecruitActivity.class, CustomActivity.class};
        for (int i = 0; i < rows.length; i++) {
            root.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }

        // a recruitment was agreed in the meantime
        db().find("recruits", 3).addProperty("apply_status", 1);
        controller.pause().resume();
        settle();
        assertEquals("3/4", text(root, R.id.tv_recruit_num));
    }

    @Test
    public void recruitmentTabsListTheDecidedAndPendingAndAnAgreedOneReachesTheStudents() throws Exception {
        SchRecruitActivity activity = open(SchRecruitActivity.class);
        assertEquals("校园招聘申请", text(activity.getWindow().getDecorView(), R.id.title));
        TabLayout tabs = activity.findViewById(R.id.tb);
        assertEquals(2, tabs.getTabCount());
        assertEquals("已审批", tabs.getTabAt(0).getText());
        assertEquals("待审批", tabs.getTabAt(1).getText());
        // the tabs are narrowed by 51dp on each side
        LinearLayout strip = ReflectionHelpers.getField(tabs, "mTabStrip");
        // The 51dp margin is converted to pixels. For example, at a density of 2.0 it is 102
        // pixels, read from the second child of the private tab strip.
        int margin = (int) (51 * context().getResources().getDisplayMetrics().density);
        assertEquals(margin, ((ViewGroup.MarginLayoutParams) strip.getChildAt(1).getLayoutParams()).leftMargin);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.view_page)).getAdapter().getCount());

        // The same two companies appear in both tabs because the school holds decided and pending
        // recruitments from each of them.
        assertEquals(List.of("楚天商贸集团有限公司", "江城软件科技有限公司"), companies(tab(activity, 1)));
        tabs.getTabAt(1).select();
        settle();
        RecyclerView pending = tab(activity, 0);
        assertEquals(List.of("楚天商贸集团有限公司", "江城软件科技有限公司"), companies(pending));
        assertEquals("同意", text(row(pending, 1), R.id.btn_agree));
        assertEquals("民营公司|50-150人|软件和信息技术服务业", text(row(pending, 1), R.id.tv_company_des));

        Intent intent = tapRow(activity, pending, 1);
        // The extra named "enterprise_id" carries 3, and recruitment record 3 is the one whose
        // apply_status changes below.
        assertEquals(3, intent.getIntExtra("enterprise_id", -1));
        // no decision can be sent before the detail it decides has arrived
        SchRecruitDetailActivity unloaded = whileServerIsDown(() -> open(SchRecruitDetailActivity.class, intent));
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, unloaded.findViewById(R.id.rl_btn).getVisibility());
        SchRecruitDetailActivity detail = open(SchRecruitDetailActivity.class, intent);
        View d = detail.getWindow().getDecorView();
        assertEquals("2027-03-10 至 2027-03-11", text(d, R.id.tv_time));
        assertEquals("学校体育馆", text(d, R.id.tv_address));
        assertEquals("春季补招，岗位以实习为主。", text(d, R.id.tv_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_btn).getVisibility());
        detail.findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_btn).getVisibility());
        assertEquals(1, state("recruits", 3, "apply_status"));

        // back on the list, the result reloads it
        shadowOf(activity).receiveResult(intent, 1, shadowOf(detail).getResultIntent());
        settle();
        assertEquals(List.of("楚天商贸集团有限公司"), companies(tab(activity, 0)));

        // the students' campus recruitment list now holds it
        View home = studentHome(STUDENT);
        home.findViewById(R.id.rl_campus_recruitment).performClick();
        StutentIndexNavigationActivity campus = open(StutentIndexNavigationActivity.class, nextStarted());
        // The agreed recruitment brings the students' campus recruitment list to three items.
        assertEquals(3, ((RecyclerView) campus.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void cooperationDetailAgreesTheEnterpriseItShows() {
        CooperationApprovalListActivity activity = open(CooperationApprovalListActivity.class);
        assertEquals("合作审批", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals(List.of("江城软件科技有限公司"), companies(tab(activity, 1)));
        RecyclerView pending = tab(activity, 0);
        assertEquals(List.of("楚天商贸集团有限公司"), companies(pending));

        row(pending, 0).performClick();
        CooperationApprovalInfoDetailActivity detail = open(CooperationApprovalInfoDetailActivity.class, nextStarted());
        View d = detail.getWindow().getDecorView();
        assertEquals("零售管理实习合作", text(d, R.id.title));
        assertEquals("每年接收市场营销专业学生到门店实习。", text(d, R.id.tv_content));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.rl_btn).getVisibility());

        // a decided one, opened after it, shows without buttons
        row(tab(activity, 1), 0).performClick();
        CooperationApprovalInfoDetailActivity done = open(CooperationApprovalInfoDetailActivity.class, nextStarted());
        assertEquals("共建软件实训基地", text(done.getWindow().getDecorView(), R.id.title));
        assertEquals(View.GONE, done.findViewById(R.id.rl_btn).getVisibility());

        // the decision goes to the enterprise the pending detail shows
        detail.findViewById(R.id.tv_agree).performClick();
        settle();
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.rl_btn).getVisibility());
        // the status the company's cooperation list reads
        assertEquals(1, state("cooperations", 2, "status"));
        assertEquals(1, state("cooperations", 1, "status"));
    }

    /** A refusal with no data shows the server's message. */
    @Test
    public void cooperationListShowsARefusal() {
        // With no school record, the list request is refused, and its msg reaches the user as a
        // Toast.
        db().table("schools").clear();
        open(CooperationApprovalListActivity.class);
        assertEquals("学校不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customDetailAgreesTheCustomizedClass() throws Exception {
        CustomActivity activity = open(CustomActivity.class);
        assertEquals("企业定制", text(activity.getWindow().getDecorView(), R.id.title));
        assertEquals(List.of("楚天商贸集团有限公司"), companies(tab(activity, 1)));
        RecyclerView pending = tab(activity, 0);
        assertEquals(List.of("江城软件科技有限公司"), companies(pending));

        Intent intent = tapRow(activity, pending, 0);
        // no agreement can be sent before the detail it decides has arrived
        CustomDetailActivity unloaded = whileServerIsDown(() -> open(CustomDetailActivity.class, intent));
        // On a failed load, the customized-class detail hides its agree button just as the other
        // details hide theirs.
        assertEquals(View.GONE, unloaded.findViewById(R.id.tv_btn_agree).getVisibility());
        CustomDetailActivity detail = open(CustomDetailActivity.class, intent);
        View d = detail.getWindow().getDecorView();
        assertEquals("Java开发定制班", text(d, R.id.title));
        // On this screen, the tv_school_name view shows the class's date.
        assertEquals("2027-02-20", text(d, R.id.tv_school_name));
        assertEquals("从软件技术专业选拔30名学生组成定制班。", text(d, R.id.tv_content));
        detail.findViewById(R.id.tv_btn_agree).performClick();
        settle();
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_btn_agree).getVisibility());
        assertEquals(1, state("customs", 1, "custom_status"));

        shadowOf(activity).receiveResult(intent, 1, shadowOf(detail).getResultIntent());
        settle();
        // After the agreement, no pending customized class is left.
        assertEquals(0, tab(activity, 0).getAdapter().getItemCount());
    }

    /** 不同意 refuses: the recruitment leaves the pending list on return, and each refusal counts as decided. */
    @Test
    public void disagreeRefusesRecruitmentCooperationAndCustom() {
        // Adds a second pending customized class. It is read back below as customs record 3, and
        // it raises the customized total from 2 to 3.
        db().insert("customs", obj("school_id", 1, "enterprise_id", 2, "custom_title", "收银定制班",
                "custom_body", "门店收银岗位定制培养。", "custom_date", "2027-03-01", "custom_status", 0,
                "create_time", "2026-12-10 10:00:00"));
        SchRecruitActivity recruits = open(SchRecruitActivity.class);
        ((TabLayout) recruits.findViewById(R.id.tb)).getTabAt(1).select();
        settle();
        Intent recruit = tapRow(recruits, tab(recruits, 0), 0);
        SchRecruitDetailActivity detail = open(SchRecruitDetailActivity.class, recruit);
        detail.findViewById(R.id.tv_disagree).performClick();
        settle();
        assertEquals(2, state("recruits", 4, "apply_status"));
        // Passes back whatever result code the detail set, rather than a fixed 1.
        shadowOf(recruits).receiveResult(recruit, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        settle();
        // Refusing recruitment 4 removes its company from the pending tab, leaving one company.
        assertEquals(List.of("江城软件科技有限公司"), companies(tab(recruits, 0)));

        CooperationApprovalListActivity cooperations = open(CooperationApprovalListActivity.class);
        row(tab(cooperations, 0), 0).performClick();
        open(CooperationApprovalInfoDetailActivity.class, nextStarted())
                .findViewById(R.id.tv_disagree).performClick();
        settle();
        assertEquals(2, state("cooperations", 2, "status"));

        CustomActivity customs = open(CustomActivity.class);
        assertEquals("楚天商贸集团有限公司", text(row(tab(customs, 0), 0), R.id.tv_company_name));
        open(CustomDetailActivity.class, tapRow(customs, tab(customs, 0), 0)).findViewById(R.id.tv_disagree).performClick();
        settle();
        assertEquals(2, state("customs", 3, "custom_status"));

        View root = open(SchApprovalActivity.class).getWindow().getDecorView();
        // Each refusal counts as decided: recruitments 2/4 become 3/4, cooperations 2/3 become
        // 3/3, and customized classes 1/2 with the inserted class become 2/3.
        assertEquals("3/4", text(root, R.id.tv_recruit_num));
        assertEquals("3/3", text(root, R.id.tv_cooperation_num));
        assertEquals("2/3", text(root, R.id.tv_customized_num));
    }

    @Test
    public void agreeAllApprovesThePendingApplicationsAndTheStudentSeesIt() {
        StuApplyApprovalActivity activity = open(StuApplyApprovalActivity.class);
        RecyclerView rv = activity.findViewById(R.id.rv);
        assertEquals(1, rv.getAdapter().getItemCount());
        assertEquals("信息工程学院", text(row(rv, 0), R.id.college_name));
        // One pending application from this college.
        assertEquals("申请就业人数 1", text(row(rv, 0), R.id.college_approval_num));
        View agree = activity.findViewById(R.id.tv_btn_agree);
        assertEquals("一键同意", text(activity.getWindow().getDecorView(), R.id.tv_btn_agree));

        agree.performClick();
        settle();
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // Application 2 was the only pending one and is now agreed.
        assertEquals(1, state("applies", 2, "apply_status"));
        assertEquals("已全部审批", text(activity.getWindow().getDecorView(), R.id.tv_btn_agree));
        // After the agreement, the button text changes, the button can no longer be clicked, and
        // the college list is hidden.
        assertFalse(agree.isClickable());
        assertEquals(View.GONE, rv.getVisibility());

        // The applying student's home page now reports the application as agreed.
        assertEquals("已同意", text(studentHome(STUDENT_APPLYING), R.id.tv_apply));
    }
}
