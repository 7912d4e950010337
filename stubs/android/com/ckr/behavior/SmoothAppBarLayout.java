// Stand-in for the ckr SmoothAppBarLayout library (com.ckr.behavior): an AppBarLayout that offers
// its offset listeners and total scroll range to the lists in its pages.
package com.ckr.behavior;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.util.AttributeSet;

import com.ckr.behavior.listener.OnSmoothScrollListener;

public class SmoothAppBarLayout extends AppBarLayout implements OnSmoothScrollListener {

    public SmoothAppBarLayout(Context context) {
        super(context);
    }

    public SmoothAppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getTotalRange() {
        return getTotalScrollRange();
    }
}
