// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a layout around a list that
// calls onRefresh when pulled down at the top (while refresh is enabled and the app bar above, if
// any, is fully expanded) and onLoadmore when pulled up at the end. It draws no header or footer.
package com.scwang.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ckr.behavior.listener.OnOffsetListener;
import com.scwang.smartrefresh.api.RefreshLayout;
import com.scwang.smartrefresh.listener.OnRefreshLoadmoreListener;

/**
 * Load more starts here only after a pull past the trigger. The library can also start it by
 * itself when the list reaches its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    /** Pull in dp, counted at half the finger's travel, that starts a refresh or load. */
    private static final int TRIGGER_DP = 60;

    private final int touchSlop;
    private final float triggerPx;
    private OnRefreshLoadmoreListener listener;
    private OnOffsetListener collapsingListener;
    private boolean enableRefresh = true;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerPx = TRIGGER_DP * context.getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener refreshLoadmoreListener) {
        listener = refreshLoadmoreListener;
    }

    public void setOnCollapsingListener(OnOffsetListener offsetListener) {
        collapsingListener = offsetListener;
    }

    @Override
    public void finishRefresh() {
        refreshing = false;
    }

    @Override
    public void finishLoadmore() {
        loading = false;
    }

    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    private int pullFor(float dy) {
        if (refreshing || loading || getChildCount() == 0) {
            return 0;
        }
        View content = getChildAt(0);
        boolean expanded = collapsingListener == null || collapsingListener.getCurrentOffset() == 0;
        if (dy > touchSlop && enableRefresh && expanded && !content.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !content.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                pull = pullFor(ev.getY() - downY);
                break;
        }
        return pull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(ev.getY() - downY);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean reached = ev.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(ev.getY() - downY) / 2 >= triggerPx;
                int done = pull;
                pull = 0;
                if (reached && done == 1) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh(this);
                } else if (reached && done == -1) {
                    loading = true;
                    if (listener != null) listener.onLoadmore(this);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
