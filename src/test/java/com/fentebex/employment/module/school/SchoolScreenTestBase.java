/*
 * Helpers shared by the school screen tests: they drive Robolectric's paused main looper, reach
 * rows of a RecyclerView, read a chart's values and simulate refresh gestures. Each action that
 * can start a request ends with settle, so callers can read the screen straight after it.
 */
package com.fentebex.employment.module.school;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fentebex.employment.ServerTestBase;
import com.github.mikephil.charting.charts.PieChart;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/** The base of the school screens' tests (a helper, not a test). */
public abstract class SchoolScreenTestBase extends ServerTestBase {

    /** Runs what the main looper holds for the next second: replies, layout, delayed work. */
    protected static void settle() {
        // idleFor moves the paused looper's clock ahead by one second and runs every task due
        // within that time; work delayed longer stays queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Opens the activity the intent names and lets its replies arrive. */
    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** The row at the adapter position, scrolled into view. */
    protected static View row(RecyclerView rv, int position) {
        // scrollToPosition only asks for a scroll; the layout pass runs during settle. If the row
        // is still not bound, the lookup returns null and reading itemView throws.
        rv.scrollToPosition(position);
        settle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** What the pie holds: employed, not employed, other. */
    protected static float[] pie(View root, int id) {
        // Reads the chart's field named values by reflection. The array keeps the order the screen
        // passed in, which the tests read as employed, not employed, other.
        return ReflectionHelpers.getField((PieChart) root.findViewById(id), "values");
    }

    /** The user's pull on a SwipeRefreshLayout: it calls the screen's refresh listener. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        // Reads the layout's private listener field. setRefreshing does not call the listener
        // itself, so the call below stands in for the user's pull.
        SwipeRefreshLayout.OnRefreshListener listener = ReflectionHelpers.getField(layout, "mListener");
        // Putting the layout in its refreshing state first matches a real pull, in which the
        // spinner already shows when the listener runs.
        layout.setRefreshing(true);
        listener.onRefresh();
        settle();
    }

    /** A pull on the layout by dy pixels (negative: up), then the replies and delayed work it brings. */
    protected static void drag(TwinklingRefreshLayout layout, float dy) {
        // A negative dy pulls up and a positive dy pulls down; settle then lets the load the pull
        // started reply.
        pull(layout, dy);
        settle();
    }
}
