/*
 * Adds spacing around RecyclerView items, either a single right-side gap or per-side gaps, applied
 * to every item.
 */
package com.fentebex.employment.widgets;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

//列表之间的间距
public class RvItemDecoration extends RecyclerView.ItemDecoration {
    private int space;
    public int mLeftSpace = 0;
    public int mRightSpace = 0;
    public int mUpSpace = 0;
    public int mDownSpace = 0;

    public RvItemDecoration(int space) {
        this.space = space;
    }
    public RvItemDecoration(int left,int right,int up,int down) {
        this.mLeftSpace = left;
        this.mRightSpace = right;
        this.mUpSpace = up;
        this.mDownSpace = down;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // The right gap from the one-argument constructor is applied first, then any nonzero
        // per-side value overrides it. A zero leaves that side untouched: (0, 8, 4, 0) sets only
        // right 8 and top 4.
        outRect.right = space;

        if (mLeftSpace != 0) {
            outRect.left = mLeftSpace;
        }
        if (mRightSpace != 0) {
            outRect.right = mRightSpace;
        }
        if (mUpSpace != 0) {
            outRect.top = mUpSpace;
        }
        if (mDownSpace != 0) {
            outRect.bottom = mDownSpace;
        }

    }
}
