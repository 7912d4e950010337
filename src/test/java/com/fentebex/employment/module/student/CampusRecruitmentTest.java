/*
 * Checks the student's campus recruitment list and a recruitment's detail against the test
 * server's store. openTile goes from the student home's tile to the list screen, openCard taps a
 * row and opens the detail intent it starts (type 19), and deliver confirms the 投简历 dialog. The
 * tests then read the toast, the button's state and the resume_recruits table. A paging test seeds
 * extra rows to check the page size of 20, loading more on a pull up, and a pull down reloading
 * from the newest.
 */
package com.fentebex.employment.module.student;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.student.activity.StutentIndexNavigationActivity;
import com.fentebex.employment.module.student.activity.StutentIndexTwoStageNavigationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.fentebex.employment.server.Store.num;
import static com.fentebex.employment.server.Store.obj;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** Campus recruitment (type 1), paged, and a recruitment's detail (type 19) with 投简历. */
public class CampusRecruitmentTest extends ServerTestBase {

    /** Opens the student's home page and the tile that opens this type; returns the screen's root. */
    static View openTile(String account, int tileId) {
        // Package-visible so other student tests can reach a tile the same way; the tapped tile
        // starts the navigation activity, whose intent is then opened and settled.
        StudentHomeTest.openHome(account).getView().findViewById(tileId).performClick();
        return open(StutentIndexNavigationActivity.class, nextStarted()).findViewById(R.id.frame_body);
    }

    /** Opens the detail of the recruitment shown at this position of the list. */
    private static View openCard(RecyclerView list, int position) {
        row(list, position).performClick();
        Intent next = nextStarted();
        // A default of 1 makes a missing extra fail, since 1 is the list's own type and not the
        // detail's 19.
        assertEquals(19, next.getIntExtra("type", 1));
        return open(StutentIndexTwoStageNavigationActivity.class, next).findViewById(R.id.frame_body);
    }

    private static void deliver(View detail) {
        idle();
        detail.findViewById(R.id.btn_deliver).performClick();
        // The delivery dialog is the latest dialog shown; its text is checked before the positive
        // button sends the delivery.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("投递简历？", confirm.getContentView().getText().toString());
        click(confirm.getActionButton(DialogAction.POSITIVE));
    }

    @Test
    public void studentDeliversToACampusRecruitment() {
        RecyclerView list = openTile(STUDENT, R.id.rl_campus_recruitment).findViewById(R.id.recyclerview);
        // The school's approved recruitments, newest first.
        assertEquals(2, list.getAdapter().getItemCount());
        View detail = openCard(list, 0);
        assertEquals("楚天商贸集团有限公司", text(detail, R.id.title_tv_title));
        assertEquals("经管楼报告厅", text(detail, R.id.tv_address));
        // Both the start and end dates are shown, even when they are the same day.
        assertEquals("从 2026-12-25 到 2026-12-25", text(detail, R.id.tv_time));
        assertEquals("投简历", text(detail, R.id.btn_deliver));

        deliver(detail);
        assertEquals("投递成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已投递", text(detail, R.id.btn_deliver));
        // The stored link ties student 1 and resume 1 to recruit 2, the newest recruitment, shown
        // at position 0.
        assertNotNull(db().first("resume_recruits", d -> num(d, "student_id") == 1 && num(d, "recruit_id") == 2
                && num(d, "resume_id") == 1));
        // Opened again, the button still says so and takes no taps.
        Button again = openCard(list, 0).findViewById(R.id.btn_deliver);
        assertEquals("已投递", again.getText().toString());
        // After a delivery, reopening the detail finds the delivered state in the store and locks
        // the button.
        assertEquals(false, again.isClickable());
    }

    @Test
    public void listPagesByPullUpAndRefreshesByPullDown() {
        // With the 2 seeded recruitments, these 21 rows make 23. create_time seconds run 10 to 30,
        // so a higher i is newer; in newest-first order 教室0 is the oldest insert and ends up at
        // the last position, 22.
        for (int i = 0; i < 21; i++) {
            db().insert("recruits", obj("school_id", 1, "enterprise_id", 1, "address", "教室" + i, "apply_status", 1,
                    "apply_date", "2027-04-01", "end_date", "2027-04-01", "create_time", "2026-10-01 10:00:" + (10 + i)));
        }
        View root = openTile(STUDENT, R.id.rl_campus_recruitment);
        View refresh = root.findViewById(R.id.refresh);
        RecyclerView list = root.findViewById(R.id.recyclerview);
        // The first page holds 20 of the 23 rows.
        assertEquals(20, list.getAdapter().getItemCount());

        // Scrolls to the last loaded row so the upward pull reaches the load-more; the second page
        // adds the remaining 3, giving 23.
        row(list, 19);
        pull(refresh, -600);
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals("教室0", text(row(list, 22), R.id.tv_address));
        // No page past the last: the list stays.
        pull(refresh, -600);
        assertEquals(23, list.getAdapter().getItemCount());

        // Its create_time is newer than every other row, so it comes first after a refresh.
        db().insert("recruits", obj("school_id", 1, "enterprise_id", 2, "address", "新宣讲会", "apply_status", 1,
                "create_time", "2026-12-31 10:00:00"));
        row(list, 0);
        pull(refresh, 600);
        // A pull down reloads page one only, so the count drops back to 20 even though the store
        // now has 24 rows.
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("新宣讲会", text(row(list, 0), R.id.tv_address));
    }

    @Test
    public void studentWithoutAResumeIsRefused() {
        RecyclerView list = openTile(STUDENT_NEW, R.id.rl_campus_recruitment).findViewById(R.id.recyclerview);
        // STUDENT_NEW is student 3 and has no resume; the second card is used.
        View detail = openCard(list, 1);
        deliver(detail);
        assertEquals("请先创建简历", ShadowToast.getTextOfLatestToast());
        assertEquals("投简历", text(detail, R.id.btn_deliver));
        // The refusal stores nothing: no link exists for student 3, and the button keeps its
        // undelivered text.
        assertNull(db().first("resume_recruits", d -> num(d, "student_id") == 3));
    }
}
