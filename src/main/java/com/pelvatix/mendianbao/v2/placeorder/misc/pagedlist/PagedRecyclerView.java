/*
 * Turns a horizontal drag into whole-page moves. onScrolled sums the horizontal distance dragged.
 * When scrolling goes idle, onScrollStateChanged compares that sum with a width-based threshold,
 * steps the current page by one, smooth-scrolls to the page's first position and tells the
 * listener. setPageSize must be called before paging, since page counts and positions come from
 * the items per page it sets.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc.pagedlist;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class PagedRecyclerView extends RecyclerView {
    private static final String LOG_TAG = PagedRecyclerView.class.getSimpleName();

    // row count per page
    private int mRowCountPerPage;
    // column count per page
    private int mColumnCountPerPage;
    // child count per page
    private int mChildCountPerPage;
    // total page count
    private int mTotalPageCount;
    // the current page
    private int mCurrentPage;
    // scroll offset x
    private int mScrollX;

    // on page scroll listener
    private OnPageScrollListener mListener;

    public PagedRecyclerView(Context context) {
        super(context);
    }

    public PagedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PagedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Fraction of the view width a drag has to exceed to switch pages.
     */
    private float mPagingThreshold = 0f;
    /**
     * The latest scroll state, which onScrolled reads so that it counts only distance moved while
     * the finger is down.
     */
    private int mScrollState = SCROLL_STATE_IDLE;
    /**
     * Pixels a drag must exceed to change page; recomputed on each measure.
     */
    private int mPagingDistance;
    /**
     * Horizontal distance gathered during the current drag; it is positive toward the next page
     * and reset each time scrolling goes idle.
     */
    private int mSlideX;

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        int widthClamp = View.MeasureSpec.getSize(widthSpec);
        // With the threshold at 0 the distance is 0, so any nonzero drag turns a page; a threshold
        // of 0.25 on a 1080 px wide spec would give 270.
        mPagingDistance = (int) (widthClamp * mPagingThreshold);
    }

    @Override
    public void onScrollStateChanged(int state) {
        Log.v(LOG_TAG, "onScrollStateChanged(): state = " + state + ", mCurrentPage = " + mCurrentPage);
        mScrollState = state;
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // Idle also follows the page scroll started here, but mSlideX is 0 by then because
            // only dragging adds to it, so no second page step happens.
            if (Math.abs(mSlideX) > mPagingDistance) {
                if (mSlideX > 0) {
                    // The page index is clamped at the last page, yet the snap and the
                    // notification still run, so a drag past the end springs back to the same
                    // page.
                    if (mCurrentPage < getTotalPageCount() - 1) {
                        mCurrentPage++;
                    }
                    Log.v(LOG_TAG, "onScrollStateChanged(): Scrolling to next page, mCurrentPage = " + mCurrentPage);
                    smoothScrollToPage(mCurrentPage);
                    notifyPageScroll();
                } else {
                    if (mCurrentPage > 0) {
                        mCurrentPage--;
                    }
                    Log.v(LOG_TAG, "onScrollStateChanged(): Scrolling to prev page, mCurrentPage = " + mCurrentPage);
                    smoothScrollToPage(mCurrentPage);
                    notifyPageScroll();
                }
            }
            // Reset on every idle, including after drags too short to turn a page, so the next
            // drag counts from zero.
            mSlideX = 0;
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        if (mScrollState == SCROLL_STATE_DRAGGING) {
            mSlideX += dx;
        }
    }

    public void setOnPageScrollListener(OnPageScrollListener listener) {
        mListener = listener;
    }

    public void setPageSize(int rowCountPerPage, int columnCountPerPage) {
        mRowCountPerPage = rowCountPerPage;
        mColumnCountPerPage = columnCountPerPage;
        mChildCountPerPage = mRowCountPerPage * mColumnCountPerPage;
    }

    public int getTotalPageCount() {
        // Counts adapter items, which for a PagedAdapter already include the dummy padding, so the
        // division comes out exact there.
        final int totalCount = getAdapter().getItemCount();
        int totalPage = (totalCount / mChildCountPerPage) + (totalCount % mChildCountPerPage == 0 ? 0 : 1);
        Log.v(LOG_TAG, "getTotalPageCount(): totalPage = " + totalPage);
        return totalPage;
    }

    public void smoothScrollToPage(int page) {
        this.mCurrentPage = page;
        smoothScrollToPosition(getFirstPositionOfPage(mCurrentPage));
    }

    public void scrollToPage(int page) {
        this.mCurrentPage = page;
        scrollToPosition(getFirstPositionOfPage(mCurrentPage));
    }

    /**
     * Page 2 at six items per page starts at position 12.
     */
    public int getFirstPositionOfPage(int page) {
        return page * mChildCountPerPage;
    }

    private void notifyPageScroll() {
        if (mListener != null) {
            mListener.onPageScroll(mCurrentPage);
        }
    }

    public interface OnPageScrollListener {
        /**
         * Called after a drag has started scrolling to a page.
         * @param page new page index
         */
        void onPageScroll(int page);
    }
}
