// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout): a layout around
// a scrolling view that calls onRefresh when pulled down at the top and onLoadMore when pulled up
// at the end. The header floats over the content while a refresh runs; there is no bounce.
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class TwinklingRefreshLayout extends FrameLayout {

    private final int touchSlop;
    private final float density;
    private IHeaderView headerView;
    private View targetView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private float headerHeight = 80;
    private float maxHeadHeight = 120;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int pull;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setHeaderView(IHeaderView header) {
        if (headerView != null) {
            removeView(headerView.getView());
        }
        headerView = header;
        View view = header.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (headerHeight * density), Gravity.TOP));
    }

    /** The header always floats over the content in this stand-in. */
    public void setFloatRefresh(boolean floatRefresh) {
    }

    /** The stand-in has no over-scroll bounce. */
    public void setEnableOverScroll(boolean enableOverScroll) {
    }

    /** Height in dp the pull must reach to start a refresh or load, and the header's height. */
    public void setHeaderHeight(float height) {
        headerHeight = height;
        if (headerView != null) {
            headerView.getView().getLayoutParams().height = (int) (height * density);
            headerView.getView().requestLayout();
        }
    }

    /** Farthest in dp the header follows the finger. */
    public void setMaxHeadHeight(float height) {
        maxHeadHeight = height;
    }

    public void setTargetView(View view) {
        targetView = view;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.getView().setVisibility(GONE);
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
    }

    private View target() {
        if (targetView != null) {
            return targetView;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (headerView == null || child != headerView.getView()) {
                return child;
            }
        }
        return null;
    }

    /** Decides from a move of dy pixels whether a pull starts. */
    private int pullFor(float dy) {
        if (refreshing || loadingMore) {
            return 0;
        }
        View target = target();
        if (dy > touchSlop && enableRefresh && (target == null || !target.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && (target == null || !target.canScrollVertically(1))) {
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
        float distance = Math.min(Math.abs(ev.getY() - downY) / 2, maxHeadHeight * density);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pull == 0) {
                    pull = pullFor(ev.getY() - downY);
                }
                // Only a pull down shows anything here: the content stays put and a pull up shows
                // no footer, while the library drags the content and shows its bottom view.
                if (pull == 1 && headerView != null) {
                    View header = headerView.getView();
                    header.setVisibility(VISIBLE);
                    header.setTranslationY(distance - headerHeight * density);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull up must also reach the header height here; the library measures it
                // against its own bottom height.
                boolean reached = ev.getActionMasked() == MotionEvent.ACTION_UP && distance >= headerHeight * density;
                int done = pull;
                pull = 0;
                if (headerView != null) {
                    headerView.getView().setTranslationY(0);
                    headerView.getView().setVisibility(done == 1 && reached ? VISIBLE : GONE);
                }
                if (done == 1 && reached) {
                    refreshing = true;
                    if (listener != null) listener.onRefresh(this);
                } else if (done == -1 && reached) {
                    loadingMore = true;
                    if (listener != null) listener.onLoadMore(this);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
