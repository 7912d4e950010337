/*
 * Walks the school's employment figures downward under Robolectric: from a college's majors, to a
 * major's classes for the picked grade, to a class's students, to one student's job detail and
 * certificate viewer. The grade picked on the college screen is kept in SpUtil under select_grade,
 * where the major screen reads it. The class screen receives mayjor_id, class_id and class_name as
 * extras, and the student screen receives stu_id. Lists are refreshed by pulling down and paged by
 * pulling up on a TwinklingRefreshLayout, ten rows a page. Each step checks the figures against
 * the rows the store holds for the school signed in before every test.
 */
package com.fentebex.employment.module.school;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.fentebex.employment.R;
import com.fentebex.employment.module.school.schActivity.CompanyImg;
import com.fentebex.employment.module.school.schActivity.DepartmentProporActivity;
import com.fentebex.employment.module.school.schActivity.GradeProporActivity;
import com.fentebex.employment.module.school.schActivity.SchClassStuJobInfoActivity;
import com.fentebex.employment.module.school.schActivity.StuFeedbackActivity;
import com.fentebex.employment.utils.SpUtil;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import uk.co.senab2.photoview2.PhotoView;

import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a college row down to its majors, a major's classes, a class's students and a
 * student's employment detail, as a signed-in school.
 */
public class SchoolDrillDownTest extends SchoolScreenTestBase {

    @Before
    public void signInAsSchool() {
        // Every test starts from a school session so the screens ask the store for this school's
        // data.
        loginAs("sch_login", SCHOOL);
    }

    private static DepartmentProporActivity openCollege(int id, String name) {
        // DepartmentProporActivity reads its college from college_id and its title from
        // college_name, which is shown followed by 就业率.
        Intent intent = new Intent(context(), DepartmentProporActivity.class)
                .putExtra("college_id", id).putExtra("college_name", name);
        return open(DepartmentProporActivity.class, intent);
    }

    private static float pullDistance() {
        // Minus 300 dp in pixels. drag with this negative distance pulls up to load more, and with
        // its negation pulls down to refresh.
        return -300 * context().getResources().getDisplayMetrics().density;
    }

    @Test
    public void collegeShowsItsMajorsAndTheGradePickerAsksAgain() throws Exception {
        DepartmentProporActivity activity = openCollege(1, "信息工程学院");
        assertEquals("信息工程学院就业率", text(activity.getWindow().getDecorView(), R.id.title));
        RecyclerView rv = activity.findViewById(R.id.rv_department);
        // One header row plus one row per major of the college, two here.
        assertEquals(3, rv.getAdapter().getItemCount());

        row(rv, 0).findViewById(R.id.ll_grade).performClick();
        // The grade picker is a PopupWindow, so it is found through the application's shadow
        // rather than the view tree.
        PopupWindow picker = shadowOf(activity.getApplication()).getLatestPopupWindow();
        LinearLayout years = picker.getContentView().findViewById(R.id.itemLayout);
        assertEquals(2, years.getChildCount());
        assertEquals("2022", text(years.getChildAt(0), R.id.pop_navi_text));
        // The picker takes no choice within 200 ms of opening.
        Thread.sleep(250);
        // The tap on the second grade comes after the sleep, so the picker's 200 ms guard no
        // longer drops it.
        years.getChildAt(1).performClick();
        // Picking a grade shows it as a toast, and settle then lets the figures reload for that
        // grade.
        assertEquals("2021", ShadowToast.getTextOfLatestToast());
        settle();

        // grade 2021: 张三 employed and 孙七 other in 软件技术; 计算机网络技术 has no student
        View head = row(rv, 0);
        assertEquals("信息工程学院就业成功率", text(head, R.id.tv_title_depart));
        // Of the two 2021 students, one is employed and one is other, so employed is 1/2 = 50.0%,
        // unemployed 0/2 = 0.0% and other 1/2 = 50.0%.
        assertEquals("50.0%", text(head, R.id.tv_employ_proportion));
        assertEquals("0.0%", text(head, R.id.tv_unemploy_proportion));
        assertEquals("50.0%", text(head, R.id.tv_other_proportion));
        // The pie holds the raw counts in the same order as the three percentages: employed 1,
        // unemployed 0, other 1.
        assertArrayEquals(new float[]{1, 0, 1}, pie(head, R.id.chart1), 0);
        RecyclerView bars = head.findViewById(R.id.rv_item_head);
        assertEquals("软件技术", text(bars.getChildAt(0), R.id.depart_name));
        // Each bar reads employed over total for a major; the major with no students shows 0/0人
        // rather than a quotient.
        assertEquals("1/2人", text(bars.getChildAt(0), R.id.tv_people));
        assertEquals("0/0人", text(bars.getChildAt(1), R.id.tv_people));
        View software = row(rv, 1);
        assertEquals("软件技术", text(software, R.id.tv_department_name_item));
        assertEquals("50.0%", text(software, R.id.tv_employ_proportion));
        // A major with no students shows 0.0% on its row.
        assertEquals("0.0%", text(row(rv, 2), R.id.tv_employ_proportion));

        software.findViewById(R.id.iv_forward).performClick();
        Intent next = nextStarted();
        assertEquals(GradeProporActivity.class.getName(), next.getComponent().getClassName());
        // The major screen is given the major through mayjor_id and mayjor_name, keys spelled as
        // the screens use them.
        assertEquals(1, next.getIntExtra("mayjor_id", -1));
        assertEquals("软件技术", next.getStringExtra("mayjor_name"));
        // The picked grade is left in SpUtil, which is how GradeProporActivity knows the grade
        // without an extra.
        assertEquals("2021", SpUtil.getString(activity, "select_grade"));
    }

    @Test
    public void gradePickerSaysWhenThereIsNoGradeOrTheGradesFailedToLoad() throws Exception {
        // a new college with no class yet
        db().insert("colleges", obj("school_id", 1, "college_name", "艺术学院"));
        // The inserted college is the third one, so id 3 opens it.
        DepartmentProporActivity empty = openCollege(3, "艺术学院");
        RecyclerView rv = empty.findViewById(R.id.rv_department);
        // With no class in the college there is no major row, only the header.
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).findViewById(R.id.ll_grade).performClick();
        assertEquals("暂无数据", ShadowToast.getTextOfLatestToast());

        // the server is out of reach when the screen opens; the pull brings the figures, not the grades
        DepartmentProporActivity activity = whileServerIsDown(() -> openCollege(1, "信息工程学院"));
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.rf_department));
        // The refresh reloads the figures, but the grade list is not asked for again.
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        rv = activity.findViewById(R.id.rv_department);
        row(rv, 0).findViewById(R.id.ll_grade).performClick();
        // The grade picker remembers that its load failed and asks for a refresh instead of
        // opening.
        assertEquals("加载失败，请刷新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void majorShowsItsClassesOfTheGrade() {
        // as the college screen leaves it after 2021 was picked
        SpUtil.putString(context(), "select_grade", "2021");
        Intent intent = new Intent(context(), GradeProporActivity.class)
                .putExtra("mayjor_id", 1).putExtra("mayjor_name", "软件技术");
        GradeProporActivity activity = Robolectric.buildActivity(GradeProporActivity.class, intent).setup().get();
        settle();
        assertEquals("软件技术就业率", text(activity.getWindow().getDecorView(), R.id.title));
        RecyclerView rv = activity.findViewById(R.id.rv_department);
        // One header row plus the two classes of the major in grade 2021.
        assertEquals(3, rv.getAdapter().getItemCount());
        View head = row(rv, 0);
        assertEquals("50.0%", text(head, R.id.tv_employ_proportion));
        assertEquals("50.0%", text(head, R.id.tv_other_proportion));
        assertArrayEquals(new float[]{1, 0, 1}, pie(head, R.id.chart1), 0);
        RecyclerView bars = head.findViewById(R.id.rv_item_head);
        assertEquals("软件2101班", text(bars.getChildAt(0), R.id.depart_name));
        assertEquals("1/2人", text(bars.getChildAt(0), R.id.tv_people));
        View first = row(rv, 1);
        assertEquals("软件2101班", text(first, R.id.tv_department_name_item));
        assertEquals("50.0%", text(first, R.id.tv_employ_proportion));
        assertEquals("50.0%", text(first, R.id.tv_other_proportion));
        // Each class row has its own pie, with the same employed, unemployed, other order as the
        // header's.
        assertArrayEquals(new float[]{1, 0, 1}, pie(first, R.id.chart_item), 0);
        assertEquals("软件2102班", text(row(rv, 2), R.id.tv_department_name_item));
        // The second class has no employed student, so its rate is 0.0%.
        assertEquals("0.0%", text(row(rv, 2), R.id.tv_employ_proportion));

        // 孙七 signs a job: a pull asks again and shows it
        db().find("students", 4).addProperty("job_status", 1);
        // A pull-down asks the store again; without it the row would keep the 50.0% loaded at
        // setup.
        pullToRefresh((SwipeRefreshLayout) activity.findViewById(R.id.rf_department));
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // Both students of the first class are now employed: 2/2 = 100.0%.
        assertEquals("100.0%", text(row(rv, 1), R.id.tv_employ_proportion));

        row(rv, 1).findViewById(R.id.iv_forward).performClick();
        Intent next = nextStarted();
        assertEquals(SchClassStuJobInfoActivity.class.getName(), next.getComponent().getClassName());
        // The class screen is told which class through class_id and class_name.
        assertEquals(1, next.getIntExtra("class_id", -1));
        assertEquals("软件2101班", next.getStringExtra("class_name"));
    }

    private static SchClassStuJobInfoActivity openClass() {
        Intent intent = new Intent(context(), SchClassStuJobInfoActivity.class)
                .putExtra("mayjor_id", 1).putExtra("class_id", 1).putExtra("class_name", "软件2101班");
        return open(SchClassStuJobInfoActivity.class, intent);
    }

    @Test
    public void classShowsItsStudentsAndAnEmployedOneOpensTheDetail() {
        SchClassStuJobInfoActivity activity = openClass();
        View root = activity.getWindow().getDecorView();
        assertEquals("软件2101班", text(root, R.id.tv_class_name));
        // Employed over total for the class: one of two.
        assertEquals("1/2", text(root, R.id.tv_emp_num));
        RecyclerView rv = activity.findViewById(R.id.rv_stu);
        assertEquals(2, rv.getAdapter().getItemCount());
        View zhang = rv.getChildAt(0);
        View sun = rv.getChildAt(1);
        assertEquals("张三", text(zhang, R.id.stu_name));
        // An employed student's row hides its status label, while another row shows its status
        // text.
        assertEquals(View.GONE, zhang.findViewById(R.id.statu).getVisibility());
        assertEquals("孙七", text(sun, R.id.stu_name));
        assertEquals("其他", text(sun, R.id.statu));

        // performClick returns false because that row has no click listener, and nothing is
        // started, so only employed students open a detail.
        assertFalse(sun.performClick());
        assertNull(nextStarted());
        zhang.performClick();
        Intent next = nextStarted();
        assertEquals(StuFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // The employed student's detail is opened with stu_id 1.
        assertEquals(1, next.getIntExtra("stu_id", -1));

        drag((TwinklingRefreshLayout) activity.findViewById(R.id.rf), pullDistance());
        // Two students fit in one page, so pulling up finds nothing more.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void classPagesTenStudentsAtATime() {
        // Ten unemployed students added to class 1 make twelve, one employed: 1/12.
        for (int i = 1; i <= 10; i++) {
            db().insert("students", obj("name", "新生" + i, "school_id", 1, "college_id", 1, "major_id", 1,
                    "class_id", 1, "job_status", 0));
        }
        SchClassStuJobInfoActivity activity = openClass();
        assertEquals("1/12", text(activity.getWindow().getDecorView(), R.id.tv_emp_num));
        RecyclerView rv = activity.findViewById(R.id.rv_stu);
        TwinklingRefreshLayout rf = activity.findViewById(R.id.rf);
        // The first page holds ten rows.
        assertEquals(10, rv.getAdapter().getItemCount());
        // The list is scrolled to its last row first so the pull-up reaches the layout's
        // load-more.
        rv.scrollToPosition(9);
        settle();
        drag(rf, pullDistance());
        // The second page adds the remaining two, for twelve.
        assertEquals(12, rv.getAdapter().getItemCount());
        rv.scrollToPosition(11);
        settle();
        drag(rf, pullDistance());
        // A third pull-up finds no further page and says so.
        assertEquals("没有更多数据", ShadowToast.getTextOfLatestToast());

        rv.scrollToPosition(0);
        settle();
        // A pull-down from the top refreshes, which starts again at the first page of ten.
        drag(rf, -pullDistance());
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10, rv.getAdapter().getItemCount());
    }

    private static StuFeedbackActivity openStudent(int id) {
        // StuFeedbackActivity reads the student from stu_id alone.
        Intent intent = new Intent(context(), StuFeedbackActivity.class).putExtra("stu_id", id);
        return open(StuFeedbackActivity.class, intent);
    }

    @Test
    public void studentDetailShowsTheJobBothFeedbacksAndTheApplication() {
        // 张三 has since given his own feedback on the company
        db().insert("student_feedbacks", obj("student_id", 1, "enterprise_id", 1, "feedback_culture", "很好",
                "feedback_plan", "明确", "feedback_ambient", "较好", "feedback_location", "明确",
                "feedback_practice", "很好", "feedback_ability", "较好", "feedback_sum", "满意",
                "create_time", "2025-09-10 10:00:00"));
        StuFeedbackActivity activity = openStudent(1);
        View root = activity.getWindow().getDecorView();
        assertEquals("江城软件科技有限公司", text(root, R.id.tv_company_name));
        assertEquals("张三", text(root, R.id.tv_stu_name));
        assertEquals("Java开发", text(root, R.id.tv_job));
        assertEquals("在职", text(root, R.id.tv_job_statu));
        assertEquals("4000", text(root, R.id.tv_income));
        assertEquals("优秀", text(root, R.id.tv_ability));
        assertEquals("良好", text(root, R.id.tv_social_contact));
        assertEquals("专业基础扎实，工作认真，团队协作好。", text(root, R.id.tv_overall));
        // tv_company_culture shows feedback_culture and tv_company_over shows feedback_sum from
        // the student's own feedback.
        assertEquals("很好", text(root, R.id.tv_company_culture));
        assertEquals("满意", text(root, R.id.tv_company_over));
        assertEquals("2025-03-01", text(root, R.id.tv_apply_start));
        assertEquals("2025-09-01", text(root, R.id.tv_apply_end));
        assertEquals("6个月", text(root, R.id.tv_apply_limit));
        // The company's business registration number appears on the student's detail.
        assertEquals("91420100MA4K000001", text(root, R.id.tv_business_num));

        activity.findViewById(R.id.rl_company_feedback).performClick();
        // Tapping the rl_company_feedback header makes its section ll_1 visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_1).getVisibility());
    }

    @Test
    public void studentWithoutOwnFeedbackShowsTheRestWithEmptyFeedback() {
        StuFeedbackActivity activity = openStudent(1);
        View root = activity.getWindow().getDecorView();
        assertEquals("Java开发", text(root, R.id.tv_job));
        assertEquals("优秀", text(root, R.id.tv_ability));
        // With no student_feedbacks row, the student's feedback fields are empty while the job,
        // ability and application still fill.
        assertEquals("", text(root, R.id.tv_company_culture));
        assertEquals("6个月", text(root, R.id.tv_apply_limit));
    }

    @Test
    public void theThreeImagesOpenTheViewerAndATapClosesIt() throws InterruptedException {
        StuFeedbackActivity activity = openStudent(1);
        // The application's section opens, and its images get their size and load.
        activity.findViewById(R.id.rl_during_apply).performClick();
        // The three certificate images in their order; the viewer is told which one was tapped by
        // that position.
        int[] images = {R.id.iv_business, R.id.iv_contract, R.id.iv_recommend};
        Intent next = null;
        for (int i = 0; i < images.length; i++) {
            int id = images[i];
            // Polls until the image view shows a loaded image before tapping it.
            waitFor("the certificate", () -> showsLoadedImage(activity.findViewById(id)));
            // Each click starts the viewer; nextStarted takes that start off the queue, so every
            // loop checks its own intent.
            activity.findViewById(images[i]).performClick();
            next = nextStarted();
            assertEquals(CompanyImg.class.getName(), next.getComponent().getClassName());
            // which_picture equals the tapped image's position, and every start carries all three
            // URLs.
            assertEquals(i, next.getIntExtra("which_picture", -1));
            assertEquals(3, next.getStringArrayListExtra("imag_url_list").size());
        }
        // The third URL is the recommendation's upload path.
        assertTrue(next.getStringArrayListExtra("imag_url_list").get(2).endsWith("/upload/img/recommend.png"));

        // The viewer is built from the last intent, the one with which_picture 2.
        CompanyImg viewer = Robolectric.buildActivity(CompanyImg.class, next).setup().get();
        settle();
        assertEquals("推荐书", text(viewer.getWindow().getDecorView(), R.id.title));
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        // The pager opens on the tapped image, and the title follows the page shown.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(0, false);
        settle();
        assertEquals("营业执照", text(viewer.getWindow().getDecorView(), R.id.title));

        PhotoView shown = null;
        // A ViewPager keeps neighbouring pages as children, so the page shown is the one whose
        // left edge equals the pager's scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) shown = (PhotoView) pager.getChildAt(i);
        }
        PhotoView page = shown;
        waitFor("the page's photo", () -> showsLoadedImage(page));
        settle();
        // A down and an up at the photo's centre, 50 ms apart, make a single tap, which finishes
        // the viewer.
        float x = page.getWidth() / 2f;
        float y = page.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        page.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        page.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertTrue(viewer.isFinishing());
    }
}
