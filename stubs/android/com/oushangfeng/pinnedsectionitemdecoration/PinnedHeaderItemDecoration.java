// Stand-in for the PinnedSectionItemDecoration library (com.oushangfeng.pinnedsectionitemdecoration):
// draws the header row (rows of the given view type) of the section at the top of a vertical list
// over the list, pushed up by the next header, and reports taps, long presses and double taps on it.
package com.oushangfeng.pinnedsectionitemdecoration;

import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.oushangfeng.pinnedsectionitemdecoration.callback.OnHeaderClickListener;

/**
 * Taps here always report the whole header. The library can also report taps on chosen child views
 * of the header, through the ids given to its builder.
 */
public class PinnedHeaderItemDecoration extends RecyclerView.ItemDecoration {

    private final int headerType;
    private final OnHeaderClickListener headerClickListener;
    private RecyclerView.Adapter boundAdapter;
    private RecyclerView.ViewHolder headerHolder;
    private int headerPosition = RecyclerView.NO_POSITION;
    private int headerTop;
    private boolean touchListenerAdded;

    private PinnedHeaderItemDecoration(Builder builder) {
        headerType = builder.headerType;
        headerClickListener = builder.headerClickListener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        int first = parent.getChildCount() == 0 ? RecyclerView.NO_POSITION
                : parent.getChildAdapterPosition(parent.getChildAt(0));
        int position = RecyclerView.NO_POSITION;
        for (int i = first; adapter != null && i >= 0; i--) {
            if (adapter.getItemViewType(i) == headerType) {
                position = i;
                break;
            }
        }
        if (position == RecyclerView.NO_POSITION) {
            headerPosition = RecyclerView.NO_POSITION;
            return;
        }
        if (headerHolder == null || adapter != boundAdapter) {
            headerHolder = adapter.createViewHolder(parent, headerType);
            boundAdapter = adapter;
            headerPosition = RecyclerView.NO_POSITION;
        }
        View header = headerHolder.itemView;
        if (position != headerPosition) {
            adapter.bindViewHolder(headerHolder, position);
            headerPosition = position;
            int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        }
        headerTop = parent.getPaddingTop();
        for (int i = 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            if (childPosition != RecyclerView.NO_POSITION && adapter.getItemViewType(childPosition) == headerType) {
                headerTop = Math.min(headerTop, child.getTop() - header.getHeight());
                break;
            }
        }
        c.save();
        c.translate(parent.getPaddingLeft(), headerTop);
        header.draw(c);
        c.restore();
        if (!touchListenerAdded && headerClickListener != null) {
            touchListenerAdded = true;
            parent.addOnItemTouchListener(new HeaderTouchListener(parent));
        }
    }

    private boolean onHeader(MotionEvent e) {
        return headerPosition != RecyclerView.NO_POSITION
                && e.getY() >= headerTop && e.getY() < headerTop + headerHolder.itemView.getHeight();
    }

    private class HeaderTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector detector;
        private boolean tracking;

        HeaderTouchListener(RecyclerView parent) {
            detector = new GestureDetector(parent.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    headerClickListener.onHeaderClick(headerHolder.itemView, headerPosition, headerHolder.itemView.getId());
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    headerClickListener.onHeaderDoubleClick(headerHolder.itemView, headerPosition, headerHolder.itemView.getId());
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    headerClickListener.onHeaderLongClick(headerHolder.itemView, headerPosition, headerHolder.itemView.getId());
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                tracking = onHeader(e);
            }
            if (tracking) {
                detector.onTouchEvent(e);
            }
            return tracking;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            detector.onTouchEvent(e);
            if (e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                tracking = false;
            }
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    public static class Builder {

        private final int headerType;
        private OnHeaderClickListener headerClickListener;

        public Builder(int headerType) {
            this.headerType = headerType;
        }

        public Builder setHeaderClickListener(OnHeaderClickListener listener) {
            headerClickListener = listener;
            return this;
        }

        public PinnedHeaderItemDecoration create() {
            return new PinnedHeaderItemDecoration(this);
        }
    }
}
