/*
 * A grid layout manager that lets only its own smooth scroller move the grid while settling, so a
 * released drag cannot fling across pages. A drag clears mSmoothScrolling, and any settling scroll
 * is then refused until SmoothScrolling starts and sets the flag. That scroller aligns the target
 * item's start edge at a fixed pace.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class PagedScrollLayoutManager extends GridLayoutManager {
    private static final String LOG_TAG = PagedScrollLayoutManager.class.getSimpleName();

    /**
     * True from the start of a SmoothScrolling run until the next drag.
     */
    private boolean mSmoothScrolling;
    private int mScrollState;

    public PagedScrollLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public PagedScrollLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public PagedScrollLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        final SmoothScrolling smoothScroller = new SmoothScrolling(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

    @Override
    public void onScrollStateChanged(int state) {
        mScrollState = state;
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            mSmoothScrolling = false;
        }
        super.onScrollStateChanged(state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // After a drag, settling motion such as a fling consumes 0 pixels, which stops it; once
        // SmoothScrolling has started, settling scrolls pass through.
        if (mScrollState == RecyclerView.SCROLL_STATE_SETTLING && !mSmoothScrolling) {
            return 0;
        }
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {
        // Offset 0 puts the item at the very start edge, so a page's first item lines up with the
        // view's edge.
        scrollToPositionWithOffset(position, 0);
    }

    private class SmoothScrolling extends LinearSmoothScroller {

        SmoothScrolling(Context context) {
            super(context);
        }

        @Override
        protected void onStart() {
            super.onStart();
            mSmoothScrolling = true;
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return PagedScrollLayoutManager.this.computeScrollVectorForPosition(targetPosition);
        }

        /**
         * This method invokes when the target view is found
         * so all update actions shall be executed here.
         *
         * @param targetView the target view
         * @param state      -
         * @param action     -
         */
        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            // SNAP_TO_START aligns the item's start edge, while vertical alignment follows the
            // scroll direction.
            int dx = calculateDxToMakeVisible(targetView, SNAP_TO_START);
            int dy = calculateDyToMakeVisible(targetView, getVerticalSnapPreference());
            int distance = (int) Math.sqrt(dx * dx + dy * dy);
            // Milliseconds at the speed set below, rounded up; a result of 0 means the view is
            // already in place, so no update is issued.
            int time = calculateTimeForScrolling(distance);
            if (time > 0) {
                action.update(-dx, -dy, time, mLinearInterpolator);
            }
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // Sets a pace of 50 ms per inch of travel: at 320 dpi that is about 0.156 ms per
            // pixel, so a 640 px page takes about 100 ms.
            return 50f / displayMetrics.densityDpi;
        }
    }
}
