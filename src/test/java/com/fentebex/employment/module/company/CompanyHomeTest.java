/*
 * Tests the company's home fragment inside MainActivity1 and the screens its rows open. home signs
 * in, builds the activity, lets loads finish with idle, and finds the CompanyHomeFragment's list
 * among the attached fragments. Position 0 of that list is the header with its tiles, and
 * recruitments start at position 1. Taps are checked with follow, which asserts the started
 * screen's class and type extra before opening it. The paging and blank-resume tests change the
 * store before calling home, since the list reads it when it is built.
 */
package com.fentebex.employment.module.company;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.MainActivity1;
import com.fentebex.employment.R;
import com.fentebex.employment.module.company.activity.CompanyIndexNavigationActivity;
import com.fentebex.employment.module.company.activity.CompanyIndexTwoStageNavigationActivity;
import com.fentebex.employment.module.company.fragment.CompanyHomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The company's home (its approved recruitments with their applicant counts, the header
 * tiles, the recruitment detail) and a recruitment's applicants and their resumes.
 */
public class CompanyHomeTest extends CompanyTestBase {

    private RecyclerView home(String account) {
        loginAs("company_login", account);
        MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // Lets the pending loads finish, so the fragment's view and adapter hold the server's
        // rows.
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CompanyHomeFragment) return f.getView().findViewById(R.id.recyclerview);
        }
        // Reached only when no attached fragment is a CompanyHomeFragment.
        throw new AssertionError("no company home");
    }

    @Test
    public void homeListsRecruitmentsAndItsTilesOpenTheirScreens() {
        RecyclerView list = home(COMPANY);
        // The header, then recruitment 1; recruitment 3 waits for the school's approval.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("学校大礼堂", rowText(list, 1, R.id.tv_address));
        assertEquals("从 2026-12-20 到 2026-12-21", rowText(list, 1, R.id.tv_time));
        assertEquals("应聘人数：2", rowText(list, 1, R.id.tv_num));

        // Each pair holds a header tile's view id and the type extra its screen must be started
        // with.
        int[][] tiles = {{R.id.rl_msg, 1}, {R.id.rl_feedback, 2}, {R.id.rl_apply, 5}, {R.id.rl_cooperation, 11}};
        for (int[] tile : tiles) {
            row(list, 0).findViewById(tile[0]).performClick();
            follow(CompanyIndexNavigationActivity.class, tile[1]);
        }

        row(list, 1).performClick();
        Activity detail = follow(CompanyIndexNavigationActivity.class, 17);
        assertEquals("招聘详情", text(detail, R.id.title_tv_title));
        assertEquals("学校大礼堂", text(detail, R.id.tv_address));
        assertEquals("从 2026-12-20 到 2026-12-21", text(detail, R.id.tv_time));
        assertTrue(text(detail, R.id.tv_content).endsWith("招聘Java、Android开发实习生，欢迎软件技术专业同学投递。"));
    }

    @Test
    public void homePagesByPullUp() {
        // Adds twenty approved recruitments with create_time seconds 10 to 29. The list orders
        // newest first, so 教室19 lands at position 1 and the seeded 学校大礼堂 is pushed to the second
        // page.
        for (int i = 0; i < 20; i++) {
            db().insert("recruits", obj("school_id", 1, "enterprise_id", 1, "address", "教室" + i, "apply_status", 1,
                    "create_time", "2026-12-10 10:00:" + (10 + i)));
        }
        // One application for recruit 24, which the assertions below show as 教室19 with 应聘人数：1.
        db().insert("resume_recruits", obj("student_id", 2, "recruit_id", 24, "resume_id", 3));
        RecyclerView list = home(COMPANY);
        // One header plus a first page of twenty recruitments gives 21 items.
        assertEquals(21, list.getAdapter().getItemCount());
        row(list, 20);
        // A pull-up on the list's parent loads the next page, which adds the one remaining
        // recruitment and brings the count to 22.
        pull((View) list.getParent(), -600);
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals("学校大礼堂", rowText(list, 21, R.id.tv_address));
        assertEquals("教室19", rowText(list, 1, R.id.tv_address));
        assertEquals("应聘人数：1", rowText(list, 1, R.id.tv_num));
    }

    @Test
    public void applicantsOfARecruitmentOpenTheirResumes() {
        RecyclerView home = home(COMPANY);
        // Tapping the applicant count, not the row, opens the applicants list (type 12) instead of
        // the detail (type 17).
        row(home, 1).findViewById(R.id.tv_num).performClick();
        Activity applicants = follow(CompanyIndexNavigationActivity.class, 12);
        assertEquals("应聘学生", text(applicants, R.id.title_tv_title));
        RecyclerView list = list(applicants);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("张三  (软件技术)", rowText(list, 0, R.id.tv_name));
        assertTrue(rowText(list, 0, R.id.tv_sex).startsWith("男  "));
        // two experiences: July to August 2023 and March to September 2025
        assertEquals("求职意向：Java开发工程师  8个月工作经验", rowText(list, 0, R.id.tv_intention));
        assertTrue(rowText(list, 1, R.id.tv_sex).startsWith("女  "));

        row(list, 0).performClick();
        Activity resume = follow(CompanyIndexTwoStageNavigationActivity.class, 13);
        assertEquals("张三的简历", text(resume, R.id.title_tv_title));
        assertEquals("张三", text(resume, R.id.tv_name));
        assertEquals("软件技术", text(resume, R.id.tv_major));
        assertEquals("江城职业技术学院", text(resume, R.id.tv_schoolname));
        assertEquals("13800000001", text(resume, R.id.tv_phone));
        assertEquals("Java开发工程师", text(resume, R.id.tv_position));
        assertEquals("武汉", text(resume, R.id.tv_work_position));
        // The resume shows the stored salary with "￥/月" appended.
        assertEquals("5000￥/月", text(resume, R.id.tv_money));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.ll_intention_layout).getVisibility());
        RecyclerView experiences = list(resume);
        assertEquals(2, experiences.getAdapter().getItemCount());
        // With experiences present, the fill-in placeholder is hidden; the next test checks the
        // reverse.
        assertEquals(View.GONE, resume.findViewById(R.id.ll_fill_experiences).getVisibility());
    }

    @Test
    public void applicantWithoutExperiencesOrIntentionShowsTheBlanks() {
        // Resume 3 belongs to the second applicant. Clearing its position and deleting its
        // experiences before home runs leaves that applicant with neither, so both placeholders
        // must show.
        db().find("resumes", 3).addProperty("position", (String) null);
        db().table("experiences").removeIf(e -> e.get("resume_id").getAsInt() == 3);
        RecyclerView home = home(COMPANY);
        row(home, 1).findViewById(R.id.tv_num).performClick();
        RecyclerView list = list(follow(CompanyIndexNavigationActivity.class, 12));
        row(list, 1).performClick();
        Activity resume = follow(CompanyIndexTwoStageNavigationActivity.class, 13);
        assertEquals("李四的简历", text(resume, R.id.title_tv_title));
        assertEquals(View.VISIBLE, resume.findViewById(R.id.ll_fill_intention).getVisibility());
        assertEquals(View.VISIBLE, resume.findViewById(R.id.ll_fill_experiences).getVisibility());
    }
}
