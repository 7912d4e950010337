/*
 * A linear layout manager whose scrolling can be switched off: both scroll checks then answer
 * false, while items are still laid out.
 */
package com.fentebex.employment.widgets;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 可关闭滑动的LinearLayoutManager（嵌在可滚动页面里时关闭）
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {

    private boolean isScrollEnabled = true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        // Scrolling needs both the flag and the orientation to allow it, so turning the flag on
        // never makes a vertical list scroll sideways.
        return isScrollEnabled && super.canScrollVertically();
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollEnabled && super.canScrollHorizontally();
    }
}
