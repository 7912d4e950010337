// Stand-in for the ckr SmoothAppBarLayout library (com.ckr.behavior): a RecyclerView under a
// SmoothAppBarLayout. Nested scrolling through the CoordinatorLayout already moves the bar with
// the list, so the listener is only kept.
package com.ckr.behavior;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.ckr.behavior.listener.OnSmoothScrollListener;

public class SmoothRecyclerView extends RecyclerView {

    private OnSmoothScrollListener onSmoothScrollListener;

    public SmoothRecyclerView(Context context) {
        super(context);
    }

    public SmoothRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnSmoothScrollListener(OnSmoothScrollListener listener) {
        onSmoothScrollListener = listener;
    }
}
