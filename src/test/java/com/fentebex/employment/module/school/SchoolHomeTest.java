/*
 * Checks the school dashboard on MainActivity1 against the test server's store: each test logs in
 * as the school, builds the activity and settles the main looper before reading rows of rv_home.
 * Row 0 is the header with the school, its student counts, the overall pie and the per-college
 * bars and labels; each later row is one college with its own pie. Tests change stored rows, such
 * as class years or a student's job status, either before opening or before a refresh, to check
 * what the screen derives from them. The last test queues io-scheduler work so the two replies
 * reach the screen one at a time.
 */
package com.fentebex.employment.module.school;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.school.schActivity.DepartmentProporActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The school's home dashboard on MainActivity1 (SchHomeFragment). */
public class SchoolHomeTest extends SchoolScreenTestBase {

    /**
     * Assigned by openHome or by the last test before any use;
     * pullToRefreshShowsTheNewFiguresAndSaysSo reads rf_home from it.
     */
    private MainActivity1 main;

    private RecyclerView openHome() {
        // The login must come first so the activity's first requests run under the school account.
        loginAs("sch_login", SCHOOL);
        main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Lets the replies arrive and the list lay out; without this, rv_home would have no bound
        // rows to read.
        settle();
        return main.findViewById(R.id.rv_home);
    }

    /** Class 1 (张三, 孙七) becomes this year's graduating grade, every other class an earlier one. */
    private static void gradesRelativeToNow() {
        // Example: in 2026 class 1 gets year 2022 and every other class 2021, so class 1's two
        // students count as this year's and the rest as past, which is why both counts read 2.
        int grade = Calendar.getInstance().get(Calendar.YEAR) - 4;
        for (JsonObject c : db().table("classes")) {
            // Edits the stored JsonObject in place, so the server sees the new year on the
            // screen's next request; it must run before openHome.
            c.addProperty("year", c.get("id").getAsInt() == 1 ? grade : grade - 1);
        }
    }

    @Test
    public void dashboardShowsTheSchoolItsCountsPieAndColleges() {
        gradesRelativeToNow();
        RecyclerView rv = openHome();
        View head = row(rv, 0);
        assertEquals("江城职业技术学院", text(head, R.id.tv_shool_name));
        assertEquals(db().find("schools", 1).get("school_introduction").getAsString(), text(head, R.id.tv_shool_introduce));
        assertEquals("2", text(head, R.id.tv_stu_num));
        assertEquals("2", text(head, R.id.tv_past_stu_num));
        // 张三 employed, 李四 and 王五 not, 孙七 other (创业)
        assertArrayEquals(new float[]{1, 2, 1}, pie(head, R.id.chart1), 0);
        // Each share is its part of the 4 students: 1/4 gives 25.0% and 2/4 gives 50.0%.
        assertEquals("25.0%", text(head, R.id.tv_employ_proportion));
        assertEquals("50.0%", text(head, R.id.tv_unemploy_proportion));
        assertEquals("25.0%", text(head, R.id.tv_other_proportion));

        RecyclerView bars = head.findViewById(R.id.rv_barchart);
        RecyclerView labels = head.findViewById(R.id.rv_barchart_layble);
        // One bar per college; each label pairs the college with its employed share: 1 of 3 gives
        // 33.33% and 0 of 1 gives 0.0%.
        assertEquals(2, bars.getAdapter().getItemCount());
        assertEquals("信息工程学院", text(bars.getChildAt(0), R.id.tv_department_name));
        assertEquals("信息工程学院 33.33%", text(labels.getChildAt(0), R.id.tv));
        assertEquals("经济管理学院 0.0%", text(labels.getChildAt(1), R.id.tv));

        // One header row plus one row per college.
        assertEquals(3, rv.getAdapter().getItemCount());
        View college = row(rv, 1);
        assertEquals("信息工程学院", text(college, R.id.tv_department_name_item));
        assertEquals("33.33%", text(college, R.id.tv_employ_proportion));
        assertEquals("33.33%", text(college, R.id.tv_other_proportion));
        // The first college has three students, one in each state, so every share is 33.33% and
        // the pie is {1, 1, 1}.
        assertArrayEquals(new float[]{1, 1, 1}, pie(college, R.id.chart_item), 0);
        View college2 = row(rv, 2);
        assertEquals("经济管理学院", text(college2, R.id.tv_department_name_item));
        assertEquals("100.0%", text(college2, R.id.tv_unemploy_proportion));
        // The second college's only student is not employed, so the share is 100.0% and the pie is
        // {0, 1, 0}.
        assertArrayEquals(new float[]{0, 1, 0}, pie(college2, R.id.chart_item), 0);

        college.findViewById(R.id.iv_forward).performClick();
        Intent next = nextStarted();
        assertEquals(DepartmentProporActivity.class.getName(), next.getComponent().getClassName());
        // With a default of -1, a missing college_id fails the check instead of passing as a real
        // id.
        assertEquals(1, next.getIntExtra("college_id", -1));
        assertEquals("信息工程学院", next.getStringExtra("college_name"));
    }

    @Test
    public void titleSwapsThePieForTheCollegeListAndARowScrollsToItsPie() {
        RecyclerView rv = openHome();
        View head = row(rv, 0);
        // Tapping the title hides the pie group and shows the college list in its place; settle
        // lets the swap lay out.
        head.findViewById(R.id.rl_title).performClick();
        settle();
        assertEquals(View.GONE, head.findViewById(R.id.pie_chart_view_group).getVisibility());
        RecyclerView list = head.findViewById(R.id.recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("经济管理学院", text(list.getChildAt(1), R.id.tv_item_depart_name));
        assertEquals("0.0%", text(list.getChildAt(1), R.id.tv_item_depart_propor));

        // Before the tap, the second college row is not bound because the expanded header keeps it
        // off screen.
        assertNull(rv.findViewHolderForAdapterPosition(2));
        // Tapping a college in the header's list must scroll rv until that college's row, with its
        // pie, is bound.
        list.getChildAt(1).performClick();
        settle();
        assertNotNull(rv.findViewHolderForAdapterPosition(2));
    }

    @Test
    public void pullToRefreshShowsTheNewFiguresAndSaysSo() {
        RecyclerView rv = openHome();
        JsonObject lisi = db().find("students", 2);
        // Student 2 becomes employed in the store. After the refresh the overall share is 2 of 4 =
        // 50.0%, and the first college's share is 2 of 3 = 66.67%.
        lisi.addProperty("job_status", 1);
        pullToRefresh((SwipeRefreshLayout) main.findViewById(R.id.rf_home));
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        View head = row(rv, 0);
        assertEquals("50.0%", text(head, R.id.tv_employ_proportion));
        assertEquals("66.67%", text(row(rv, 1), R.id.tv_employ_proportion));
    }

    @Test
    public void cooperationTileIsNotReadyYet() {
        RecyclerView rv = openHome();
        row(rv, 0).findViewById(R.id.rl_college).performClick();
        // The tile shows only this toast; the test checks nothing else.
        assertEquals("开发中，敬请期待...", ShadowToast.getTextOfLatestToast());
    }

    /** The two replies come one at a time, with a layout between them: the college rows still show. */
    @Test
    public void collegeRowsShowWhenTheirReplyArrivesAfterTheHeader() {
        // Each task scheduled on RxJava's io scheduler is held in this list instead of running on
        // a thread.
        List<Runnable> io = new ArrayList<>();
        // The handler replaces the io scheduler for this test, so no request runs until the loop
        // below starts it.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io::add));
        loginAs("sch_login", SCHOOL);
        main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Runs one queued task, then settles, so the header's reply is laid out before the
        // colleges' reply arrives; tasks added while a task runs are still picked up because the
        // list is checked on every pass.
        while (!io.isEmpty()) {
            io.remove(0).run();
            settle();
        }
        RecyclerView rv = main.findViewById(R.id.rv_home);
        View head = rv.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("江城职业技术学院", text(head, R.id.tv_shool_name));
        RecyclerView labels = head.findViewById(R.id.rv_barchart_layble);
        // Two labels show that the bar labels were filled in when the later reply arrived, and not
        // left empty from the header-only layout.
        assertEquals(2, labels.getChildCount());
        assertEquals("经济管理学院", text(row(rv, 2), R.id.tv_department_name_item));
    }
}
