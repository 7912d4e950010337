/*
 * Covers the school's feedback and company screens under Robolectric, mostly FeekbackActivity,
 * whose to_feekback extra picks its content: 0 lists classes and students, 1 lists companies, and
 * 2 lists the companies of one type. Its college, major and grade headers open PopupWindow
 * drop-downs whose picks narrow the list, and typing in et_search switches to a name search. Taps
 * on these headers share a static lastClickTime guard, so every header tap clears it first. Lists
 * load ten rows a page and page on when pulled up inside the rf refresh layout, and detail screens
 * are reached through the intents that rows start.
 */
package com.fentebex.employment.module.school;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.school.schActivity.CompanyDetailInfoActivity;
import com.fentebex.employment.module.school.schActivity.CompanyFeekbackStuListActivity;
import com.fentebex.employment.module.school.schActivity.CompanyInfoActivity;
import com.fentebex.employment.module.school.schActivity.EmployFeekbackSelect;
import com.fentebex.employment.module.school.schActivity.FeekbackActivity;
import com.fentebex.employment.module.school.schActivity.SchClassStuJobInfoActivity;
import com.fentebex.employment.module.school.schActivity.StuFeedbackActivity;
import com.fentebex.employment.server.Store;
import com.fentebex.employment.utils.SpUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The feedback choice, the students and companies of FeekbackActivity, and the
 * company information, as a signed-in school.
 */
public class SchoolFeedbackTest extends SchoolScreenTestBase {

    @Before
    public void signInAsSchool() {
        // Each test begins signed in as the school, so the lists come from the school's data.
        loginAs("sch_login", SCHOOL);
    }

    /** A tap on a header of FeekbackActivity after a pause (its taps share a 300 ms window of real time). */
    private static void tapHeader(Activity activity, int header) {
        settle();
        // Clearing the static lastClickTime means the 300 ms guard never drops this tap, whatever
        // the previous header tap's time; settle first lets earlier work finish.
        ReflectionHelpers.setStaticField(FeekbackActivity.class, "lastClickTime", 0L);
        activity.findViewById(header).performClick();
    }

    /** Taps the home tile and returns the screen it starts. */
    private static Intent homeTile(int id) {
        // The home tiles are in the first row of rv_home on the school's main screen.
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        settle();
        RecyclerView rv = main.findViewById(R.id.rv_home);
        row(rv, 0).findViewById(id).performClick();
        return nextStarted();
    }

    private static FeekbackActivity feedback(int mode) {
        // to_feekback selects what FeekbackActivity shows: 0 students, 1 companies, 2 a company
        // type's list.
        return open(FeekbackActivity.class, new Intent(context(), FeekbackActivity.class).putExtra("to_feekback", mode));
    }

    /** Opens the header's drop-down and returns its rows' texts. */
    private static List<String> dropDown(Activity activity, int header) {
        tapHeader(activity, header);
        // The drop-down is a PopupWindow, found through the application's shadow as the latest one
        // shown.
        PopupWindow pop = shadowOf(activity.getApplication()).getLatestPopupWindow();
        LinearLayout items = pop.getContentView().findViewById(R.id.itemLayout);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getChildCount(); i++) {
            out.add(text(items.getChildAt(i), R.id.pop_navi_text));
        }
        return out;
    }

    /** Opens the header's drop-down and picks the row with this text. */
    private static void pick(Activity activity, int header, String choice) {
        // The choice must be one of the drop-down's texts; its index picks the child of the same
        // popup that dropDown just opened.
        int index = dropDown(activity, header).indexOf(choice);
        PopupWindow pop = shadowOf(activity.getApplication()).getLatestPopupWindow();
        ((LinearLayout) pop.getContentView().findViewById(R.id.itemLayout)).getChildAt(index).performClick();
        // Settling lets the narrowed list load before the caller reads it.
        settle();
    }

    private static List<String> names(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Class, student and company rows all put their name in tv_class_name, so one reader
            // serves every list here.
            out.add(text(row(rv, i), R.id.tv_class_name));
        }
        return out;
    }

    private static void search(Activity activity, String name) {
        ((EditText) activity.findViewById(R.id.et_search)).setText(name);
        // Setting the text is what starts the search; settle lets its result arrive.
        settle();
    }

    /** Scrolls the list in the refresh layout to its end and pulls up. */
    private static void loadMore(Activity activity) {
        // The company and student search results share rv_company_list, so it is the default list.
        loadMore(activity, R.id.rv_company_list);
    }

    private static void loadMore(Activity activity, int listId) {
        RecyclerView rv = activity.findViewById(listId);
        // Scrolls to the last row so the pull-up reaches load-more; Math.max keeps position 0 for
        // an empty list.
        rv.scrollToPosition(Math.max(rv.getAdapter().getItemCount() - 1, 0));
        settle();
        // The negative distance pulls up, which loads the next page.
        drag((TwinklingRefreshLayout) activity.findViewById(R.id.rf),
                -300 * context().getResources().getDisplayMetrics().density);
    }

    private static void addStudents(int n) {
        for (int i = 1; i <= n; i++) {
            // The new students all belong to class 4 of college 2, so they match a name search but
            // not the earlier class counts.
            db().insert("students", obj("name", "新生" + i, "school_id", 1, "college_id", 2, "major_id", 3,
                    "class_id", 4, "job_status", 0));
        }
    }

    @Test
    public void feedbackTileOffersStudentsAndCompanies() {
        // The rl_campusrecruitment tile is the one that opens the feedback choice.
        Intent choice = homeTile(R.id.rl_campusrecruitment);
        assertEquals(EmployFeekbackSelect.class.getName(), choice.getComponent().getClassName());
        EmployFeekbackSelect select = open(EmployFeekbackSelect.class, choice);
        select.findViewById(R.id.rl_stu_feedback).performClick();
        // Students open FeekbackActivity with to_feekback 0 and companies with 1.
        assertEquals(0, nextStarted().getIntExtra("to_feekback", -1));
        select.findViewById(R.id.rl_company_feedback).performClick();
        Intent companies = nextStarted();
        assertEquals(FeekbackActivity.class.getName(), companies.getComponent().getClassName());
        assertEquals(1, companies.getIntExtra("to_feekback", -1));
    }

    @Test
    public void studentsNarrowByCollegeMajorAndGradeAndAClassOpensItsStudents() {
        FeekbackActivity activity = feedback(0);
        RecyclerView classes = activity.findViewById(R.id.rv_select_major);
        // With no filter every class of the school is listed: six.
        assertEquals(6, classes.getAdapter().getItemCount());

        assertEquals(List.of("信息工程学院", "经济管理学院"), dropDown(activity, R.id.rl_sch));
        pick(activity, R.id.rl_sch, "信息工程学院");
        // Picking the college narrows the list to its four classes.
        assertEquals(List.of("软件2101班", "软件2201班", "网络2101班", "软件2102班"), names(classes));
        // The major drop-down offers only the picked college's majors.
        assertEquals(List.of("软件技术", "计算机网络技术"), dropDown(activity, R.id.rl_major));
        pick(activity, R.id.rl_major, "软件技术");
        assertEquals(List.of("软件2101班", "软件2201班", "软件2102班"), names(classes));
        pick(activity, R.id.rl_grade, "2021");
        // Grade 2021 leaves the two classes of that grade in the picked major.
        assertEquals(List.of("软件2101班", "软件2102班"), names(classes));
        // A class row describes itself by grade, college and major.
        assertEquals("2021级 信息工程学院 软件技术", text(row(classes, 0), R.id.tv_class_dec));

        row(classes, 1).performClick();
        assertEquals(SchClassStuJobInfoActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Tapping the second class stores its id, 6, in SpUtil under select_class_id before the
        // class screen starts.
        assertEquals(6, SpUtil.getInt(activity, "select_class_id"));
    }

    /** The college picked on an earlier visit is forgotten: the grades are the whole school's. */
    @Test
    public void aCollegeFromAnEarlierVisitDoesNotNarrowTheGrades() {
        // Stands for a college saved as select_depart on an earlier visit.
        SpUtil.putString(context(), "select_depart", "2");
        FeekbackActivity activity = feedback(0);
        pick(activity, R.id.rl_sch, "信息工程学院");
        // Both grades of the school are offered, so the saved college did not narrow the grade
        // list.
        assertEquals(List.of("2022", "2021"), dropDown(activity, R.id.rl_grade));
    }

    @Test
    public void searchByNameOpensTheStudent() {
        Intent fromHome = homeTile(R.id.rl_search);
        // The search tile opens the same student mode, to_feekback 0.
        assertEquals(0, fromHome.getIntExtra("to_feekback", -1));
        FeekbackActivity activity = open(FeekbackActivity.class, fromHome);
        assertEquals("学生信息", text(activity.getWindow().getDecorView(), R.id.title));
        search(activity, "张");
        RecyclerView found = activity.findViewById(R.id.rv_company_list);
        // While a name is searched, the class list is hidden and the matches show in
        // rv_company_list.
        assertEquals(View.GONE, activity.findViewById(R.id.rv_select_major).getVisibility());
        assertEquals(List.of("张三"), names(found));
        assertEquals("2021级 信息工程学院 软件技术", text(row(found, 0), R.id.tv_class_dec));
        row(found, 0).performClick();
        Intent student = nextStarted();
        assertEquals(StuFeedbackActivity.class.getName(), student.getComponent().getClassName());
        assertEquals(1, student.getIntExtra("stu_id", -1));
        // Opened from the home tile, the student detail gets no is_from_feekback extra.
        assertFalse(student.hasExtra("is_from_feekback"));

        // from the feedback choice the detail is titled 学生反馈
        FeekbackActivity fromChoice = feedback(0);
        search(fromChoice, "李");
        row((RecyclerView) fromChoice.findViewById(R.id.rv_company_list), 0).performClick();
        // Opened with only to_feekback 0, the same search passes is_from_feekback 0.
        assertEquals(0, nextStarted().getIntExtra("is_from_feekback", -1));
    }

    @Test
    public void studentChecksSayWhatIsMissing() {
        FeekbackActivity activity = feedback(0);
        tapHeader(activity, R.id.rl_major);
        // Both the major and the grade headers refuse to open until a college is picked.
        assertEquals("请先选择学院", ShadowToast.getTextOfLatestToast());
        tapHeader(activity, R.id.rl_grade);
        assertEquals("请先选择学院", ShadowToast.getTextOfLatestToast());

        search(activity, "赵");
        // A name that matches nobody shows the empty-data toast.
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());
        search(activity, "张");
        loadMore(activity);
        // One match fills less than a page, so pulling up finds no more; the text ends in 了,
        // unlike the class screen's.
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    /** Eleven students make two pages: loading more fetches the last one before saying there is no more. */
    @Test
    public void studentSearchFetchesItsLastPage() {
        addStudents(11);
        FeekbackActivity activity = feedback(0);
        search(activity, "新生");
        RecyclerView found = activity.findViewById(R.id.rv_company_list);
        // Eleven matches fill the first page with ten.
        assertEquals(10, found.getAdapter().getItemCount());
        // Clears earlier toasts so the count below sees only what loading more shows.
        ShadowToast.reset();
        loadMore(activity);
        assertEquals(11, found.getAdapter().getItemCount());
        assertEquals("新生11", names(found).get(10));
        // Loading the eleventh student shows no toast; only the next attempt reports the end.
        assertEquals(0, ShadowToast.shownToastCount());
        loadMore(activity);
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void companiesFilterAndOneShowsTheFeedbackOfItsStudents() {
        // Student 1's feedback on enterprise 1 is what the company's student list and the detail
        // show below.
        db().insert("student_feedbacks", obj("student_id", 1, "enterprise_id", 1, "feedback_culture", "很好",
                "feedback_plan", "明确", "feedback_sum", "满意", "create_time", "2025-09-10 10:00:00"));
        FeekbackActivity activity = feedback(1);
        View root = activity.getWindow().getDecorView();
        // In company mode the first header is labelled 类型 and filters by company type.
        assertEquals("类型", text(root, R.id.tv_sch));
        RecyclerView companies = activity.findViewById(R.id.rv_company_list);
        assertEquals(List.of("江城软件科技有限公司", "楚天商贸集团有限公司"), names(companies));
        // A company row describes itself by nature, size and industry, joined by "|".
        assertEquals("国企|500-1000人|批发和零售业", text(row(companies, 1), R.id.tv_class_dec));

        pick(activity, R.id.rl_sch, "实习企业");
        // The type filter leaves the one company of that type.
        assertEquals(List.of("楚天商贸集团有限公司"), names(companies));
        pick(activity, R.id.rl_grade, "民营公司");
        // In company mode the grade header filters by nature; the two filters together match
        // nothing.
        assertEquals(0, companies.getAdapter().getItemCount());
        search(activity, "江城");
        // The name search finds the company even though the type filter alone excluded it.
        assertEquals(List.of("江城软件科技有限公司"), names(companies));

        row(companies, 0).performClick();
        Intent list = nextStarted();
        assertEquals(CompanyFeekbackStuListActivity.class.getName(), list.getComponent().getClassName());
        CompanyFeekbackStuListActivity students = open(CompanyFeekbackStuListActivity.class, list);
        RecyclerView rv = students.findViewById(R.id.rv);
        assertEquals(List.of("张三"), names(rv));
        // In a company's student list the description shows the student's job.
        assertEquals("Java开发", text(row(rv, 0), R.id.tv_class_dec));

        row(rv, 0).performClick();
        StuFeedbackActivity detail = open(StuFeedbackActivity.class, nextStarted());
        View d = detail.getWindow().getDecorView();
        // Opened from a company's list, the student detail is titled 企业反馈.
        assertEquals("企业反馈", text(d, R.id.title));
        assertEquals("江城软件科技有限公司", text(d, R.id.tv_company_name));
        assertEquals("很好", text(d, R.id.tv_job));
        assertEquals("满意", text(d, R.id.tv_social_contact));
        // In this mode tv_job shows feedback_culture, tv_social_contact shows feedback_sum, and
        // the student's own section rl_stu_feedback is hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_stu_feedback).getVisibility());
    }

    /** Eleven students fed back on a company: a load-more that failed is asked for again and adds the last one. */
    @Test
    public void companyStudentsLoadMoreAddsThePageAfterAFailure() throws Exception {
        for (int i = 1; i <= 11; i++) {
            // Each inserted student gets a feedback on enterprise 2 one day later than the one
            // before, so create_time grows with the number in the name.
            int id = Store.num(db().insert("students", obj("name", "反馈" + i, "school_id", 1)), "id");
            db().insert("student_feedbacks", obj("student_id", id, "enterprise_id", 2,
                    "create_time", String.format("2025-09-%02d 10:00:00", i)));
        }
        CompanyFeekbackStuListActivity activity = open(CompanyFeekbackStuListActivity.class,
                new Intent(context(), CompanyFeekbackStuListActivity.class).putExtra("enterprise_id", 2));
        RecyclerView rv = activity.findViewById(R.id.rv);
        // The first page holds ten of the eleven.
        assertEquals(10, rv.getAdapter().getItemCount());
        // The load-more runs while the server is unreachable, so it fails and adds nothing.
        whileServerIsDown(() -> {
            loadMore(activity, R.id.rv);
            return null;
        });
        assertEquals(10, rv.getAdapter().getItemCount());
        // Pulling up again asks for the same page, which now adds the eleventh.
        loadMore(activity, R.id.rv);
        assertEquals(11, rv.getAdapter().getItemCount());
        // The last row is the student with the earliest create_time, so the list is newest first.
        assertEquals("反馈1", names(rv).get(10));
    }

    /** A typed company name still narrows the list when it is pulled to refresh. */
    @Test
    public void aTypedNameStaysOnRefresh() {
        FeekbackActivity activity = feedback(1);
        search(activity, "江城");
        // A positive distance pulls down to refresh, and the reload keeps the typed name.
        drag((TwinklingRefreshLayout) activity.findViewById(R.id.rf), 300 * context().getResources().getDisplayMetrics().density);
        assertEquals(List.of("江城软件科技有限公司"), names((RecyclerView) activity.findViewById(R.id.rv_company_list)));
    }

    /** A filter picked while on page 2 shows its first page. */
    @Test
    public void aNewFilterStartsAtTheFirstPage() {
        for (int i = 1; i <= 10; i++) {
            // Ten more companies of type 1 make twelve in the unfiltered list, two pages.
            db().insert("enterprises", obj("enterprise_name", "战略企业" + i, "type", "1", "enterprise_nature", "国企"));
        }
        FeekbackActivity activity = feedback(1);
        RecyclerView companies = activity.findViewById(R.id.rv_company_list);
        assertEquals(10, companies.getAdapter().getItemCount());
        loadMore(activity);
        assertEquals(12, companies.getAdapter().getItemCount());
        // The second page holds the last two of the inserted companies.
        assertEquals(List.of("战略企业9", "战略企业10"), names(companies).subList(10, 12));
        pick(activity, R.id.rl_sch, "战略企业");
        // Picking a type after page 2 reloads from page 1: ten rows, starting with the first of
        // that type.
        assertEquals(10, companies.getAdapter().getItemCount());
        assertEquals("战略企业1", text(row(companies, 0), R.id.tv_class_name));
    }

    @Test
    public void companyInformationCountsTypesAndATypeListsItsCompanies() {
        // Adds a type 2 company, which is counted with the cooperation companies below.
        db().insert("enterprises", obj("enterprise_name", "汉江物流有限公司", "type", "2", "create_time", "2019-03-20 09:00:00"));
        Intent info = homeTile(R.id.rl_resume);
        assertEquals(CompanyInfoActivity.class.getName(), info.getComponent().getClassName());
        CompanyInfoActivity activity = open(CompanyInfoActivity.class, info);
        View root = activity.getWindow().getDecorView();
        // Total of all companies, then the count of each type: none of type 1, two cooperation,
        // one practice.
        assertEquals("企业总数：3", text(root, R.id.tv_sum));
        assertEquals("0", text(root, R.id.tv_tactic_num));
        assertEquals("2", text(root, R.id.tv_cooperation_num));
        assertEquals("1", text(root, R.id.tv_practice_num));
        // Each type's line gives a month and its count; the inserted company shares its month with
        // the existing cooperation company, which makes two.
        assertEquals("2019-03：2家", text(root, R.id.tv_cooperation_months));
        assertEquals("2019-05：1家", text(root, R.id.tv_practice_months));

        activity.findViewById(R.id.ll_cooperation).performClick();
        Intent type = nextStarted();
        // A type's row opens FeekbackActivity in mode 2.
        assertEquals(2, type.getIntExtra("to_feekback", -1));
        FeekbackActivity list = open(FeekbackActivity.class, type);
        assertEquals("企业信息", text(list.getWindow().getDecorView(), R.id.title));
        RecyclerView companies = list.findViewById(R.id.rv_company_list);
        // Mode 2 lists only companies of that type.
        assertEquals(List.of("江城软件科技有限公司", "汉江物流有限公司"), names(companies));

        row(companies, 0).performClick();
        Intent next = nextStarted();
        assertEquals(CompanyDetailInfoActivity.class.getName(), next.getComponent().getClassName());
        CompanyDetailInfoActivity detail = open(CompanyDetailInfoActivity.class, next);
        View d = detail.getWindow().getDecorView();
        assertEquals("江城软件科技有限公司", text(d, R.id.tv_company_name));
        // The company detail shows its registered capital range.
        assertEquals("500～2000万", text(d, R.id.tv_company_registered_capital));
    }
}
