// Stand-in for the UI library view com.omadahealth.github.swipyrefreshlayout.library
// .SwipyRefreshLayout (not served): a container for one scrolling child; pulling down past the top
// asks the listener to refresh (TOP), pulling up past the bottom to load more (BOTTOM).
package com.omadahealth.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipyRefreshLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }

    private OnRefreshListener mListener;
    private boolean mRefreshing;
    private float mDownY;
    private final int mTouchSlop;

    public SwipyRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * No layout attributes are read, so the pull direction is never limited and both TOP and
     * BOTTOM pulls fire, unlike the library, which honours its configured direction.
     */
    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    /**
     * This only stores the flag: there is no progress spinner to show or hide, as the library has.
     */
    public void setRefreshing(boolean refreshing) {
        mRefreshing = refreshing;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing) {
            return pullDirection(event.getY() - mDownY) != null;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP && !mRefreshing) {
            SwipyRefreshLayoutDirection direction = pullDirection(event.getY() - mDownY);
            if (direction != null && mListener != null) {
                mRefreshing = true;
                mListener.onRefresh(direction);
            }
        }
        return true;
    }

    private SwipyRefreshLayoutDirection pullDirection(float dy) {
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child == null) {
            return null;
        }
        if (dy > mTouchSlop && !child.canScrollVertically(-1)) {
            return SwipyRefreshLayoutDirection.TOP;
        }
        if (dy < -mTouchSlop && !child.canScrollVertically(1)) {
            return SwipyRefreshLayoutDirection.BOTTOM;
        }
        return null;
    }
}
