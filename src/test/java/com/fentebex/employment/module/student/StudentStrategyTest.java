/*
 * Opens the strategy tile under Robolectric, checks the list's header and article rows, taps rows
 * with synthetic touches, then builds the page named by the resulting intent and checks its title,
 * time and body.
 */
package com.fentebex.employment.module.student;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.fentebex.employment.R;
import com.fentebex.employment.ServerTestBase;
import com.fentebex.employment.module.common.activity.NewsDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The employment strategy (type 3): sections with their articles, and an article's page. */
public class StudentStrategyTest extends ServerTestBase {

    /** Opens the article page the intent names and returns it. */
    static NewsDetailActivity openArticle(Intent next) {
        // The tap must have started the article page and nothing else; the same intent then builds
        // the page, so it reads what the list sent.
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(NewsDetailActivity.class, next).setup().get();
    }

    /** A finger tap on the row, as the list's touch listener reads it. */
    private static Intent tapRow(RecyclerView list, int position) {
        View row = row(list, position);
        // Down and up share one timestamp, so the press lasts zero milliseconds and a
        // GestureDetector counts it as a single tap.
        long t = SystemClock.uptimeMillis();
        // getLeft and getTop are relative to the row's parent, so the point is the row's centre in
        // that parent's coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
            list.dispatchTouchEvent(e);
            e.recycle();
        }
        return nextStarted();
    }

    @Test
    public void sectionsListTheirArticlesAndAnArticleOpens() {
        RecyclerView list = CampusRecruitmentTest.openTile(STUDENT, R.id.rl_strategy).findViewById(R.id.recycler_view);
        // Two sections of two articles each, each section under its header row.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("简历技巧", text(row(list, 0), R.id.tv_typename));
        assertEquals("如何写好一份实习简历", text(row(list, 1), R.id.tv_title));
        assertEquals("面试技巧", text(row(list, 3), R.id.tv_typename));
        assertEquals("群面中如何表现", text(row(list, 5), R.id.tv_title));

        // A header opens nothing; an article opens its page.
        assertNull(tapRow(list, 3));
        // Row 4 is the first article of the second section.
        NewsDetailActivity page = openArticle(tapRow(list, 4));
        assertEquals("求职攻略", text(page.getWindow().getDecorView(), R.id.title_tv_title));
        assertEquals("面试前要做哪些准备", text(page.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("2026-10-03 10:00:00", text(page.getWindow().getDecorView(), R.id.tv_time));
        WebView content = page.findViewById(R.id.wv_content);
        // The article body is loaded with loadDataWithBaseURL, so the shadow's last such call
        // holds the text.
        assertEquals("了解企业和岗位，准备自我介绍，提前确认路线。", shadowOf(content).getLastLoadDataWithBaseURL().data);
    }
}
