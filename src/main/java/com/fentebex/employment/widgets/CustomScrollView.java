package com.fentebex.employment.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

	private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());

	View.OnTouchListener mGestureListener;
    /** 触发移动事件的最短距离 */
    private int mTouchSlop;

	public CustomScrollView(Context context) {
		super(context);
		setFadingEdgeLength(0);
		// Read here but not used by the interception test, which compares the vertical and
		// horizontal deltas instead.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFadingEdgeLength(0);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setFadingEdgeLength(0);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

    @Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
    	ev.getAction();
        // Intercepts only when the ScrollView itself would intercept and the detector also sees a
        // mostly vertical drag, so horizontal swipes stay with the child views. The detector is
        // always fed the event because super runs first; if super returns false, it is skipped for
        // that event.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    /** 仅在纵向滑动明显大于横向滑动时视为纵向滚动 */
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, final float distanceX, final float distanceY) {
            // Vertical when |dy| exceeds |dx| for the scroll step; for example
            // dy=5, dx=1 passes, while dy=2, dx=4 does not.
            if(Math.abs(distanceY) > Math.abs(distanceX)) {
                return true;
            }
            return false;
        }
    }
}
