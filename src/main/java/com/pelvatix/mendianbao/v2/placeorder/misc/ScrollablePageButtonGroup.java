/*
 * A horizontally scrolling row of numbered page buttons, optionally followed by search and refresh
 * buttons, with arrow images at each end that appear while the first or end button is clipped. The
 * constructor reads size and visibility attributes before initView inflates the layout and wires
 * everything, so the sizes are known when the buttons are built. setTotalPage rebuilds the buttons
 * and selects page 0, setSelectedPosition checks a button and nudges the scroll, and clicks are
 * reported through OnButtonClickListener. One scroll-changed listener, created in initView and
 * shared with the attach and detach hooks, drives the arrow visibility.
 */
package com.pelvatix.mendianbao.v2.placeorder.misc;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.pelvatix.mendianbao.v2.R;

/**
 * 可横向滑动的分页按钮组.
 */

public class ScrollablePageButtonGroup extends FrameLayout implements RadioGroup.OnCheckedChangeListener,
        View.OnClickListener {
    private static final String LOG_TAG = ScrollablePageButtonGroup.class.getSimpleName();

    private static final int DEFAULT_BUTTON_WIDTH_DP = 50;
    private static final int DEFAULT_BUTTON_HEIGHT_DP = 40;

    private static final boolean DEFAULT_SHOW_SEARCH = true;
    private static final boolean DEFAULT_SHOW_REFRESH = true;

    private static final int DEFAULT_SELECTED_POSITION = 0;

    private ImageView mIvArrowEnd;
    private ImageView mIvArrowStart;
    private RadioGroup mRgPageButtons;
    private HorizontalScrollView mSvPages;
    private ImageButton mBtnSearch;
    private ImageButton mBtnRefresh;
    private OnButtonClickListener mListener;
    private ViewTreeObserver.OnScrollChangedListener mScrollListener;


    /**
     * Defaults used when no attributes are supplied; the dp conversion works here because field
     * initializers run after the superclass constructor, when resources are reachable.
     */
    private int mButtonWidth = (int) dpToPx(DEFAULT_BUTTON_WIDTH_DP);
    private int mButtonHeight = (int) dpToPx(DEFAULT_BUTTON_HEIGHT_DP);
    /**
     * One LayoutParams instance, built in initView and shared by every page button.
     */
    private RadioGroup.LayoutParams mButtonParams;
    /**
     * Number of page buttons last requested; setSelectedPosition uses it as its upper bound.
     */
    private int mTotalPage;
    /**
     * Last position given to setSelectedPosition or reset by setTotalPage; user clicks do not
     * update it. It is the reference for the scroll direction.
     */
    private int mSelectedPosition = DEFAULT_SELECTED_POSITION;

    private boolean mShowSearch = DEFAULT_SHOW_SEARCH;
    private boolean mShowRefresh = DEFAULT_SHOW_REFRESH;
    /**
     * Used only for the delayed arrow check in setTotalPage; it is bound to the thread that
     * constructs the view.
     */
    private Handler mHandler = new Handler();

    /**
     * 构造.
     *
     * @param context 上下文
     */
    public ScrollablePageButtonGroup(Context context) {
        // Delegating with null attrs keeps the default sizes and shows both search and refresh.
        this(context, null);

        setHorizontalScrollBarEnabled(false);
    }

    /**
     * 构造.
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public ScrollablePageButtonGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        setHorizontalScrollBarEnabled(false);

        if (attrs != null) {
            Resources.Theme theme = context.getTheme();
            // Each value falls back to its default when the attribute is absent; the array is
            // recycled in finally even if a read throws.
            TypedArray typedArray = theme.obtainStyledAttributes(attrs, R.styleable.ScrollablePageButtonGroup,
                    0, 0);
            try {
                int buttonWidth = typedArray.getDimensionPixelSize(R.styleable.ScrollablePageButtonGroup_buttonWidth,
                        (int) dpToPx(DEFAULT_BUTTON_WIDTH_DP));
                mButtonWidth = buttonWidth;

                int buttonHeight = typedArray.getDimensionPixelSize(R.styleable.ScrollablePageButtonGroup_buttonHeight,
                        (int) dpToPx(DEFAULT_BUTTON_HEIGHT_DP));
                mButtonHeight = buttonHeight;

                mShowSearch = typedArray.getBoolean(R.styleable.ScrollablePageButtonGroup_showSearch, DEFAULT_SHOW_SEARCH);
                mShowRefresh = typedArray.getBoolean(R.styleable.ScrollablePageButtonGroup_showRefresh, DEFAULT_SHOW_REFRESH);
            } finally {
                typedArray.recycle();
            }
        }

        // Must follow attribute parsing because initView sizes the buttons from mButtonWidth and
        // mButtonHeight.
        initView();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof RadioButton) {
            RadioButton selectedButton = (RadioButton) v;
            // The tag is the zero-based position set in createPageButton, so the button labelled 3
            // reports 2.
            int position = (Integer) selectedButton.getTag();

            Log.v(LOG_TAG, "onClick(): position = " + position);

            if (mListener != null) {
                mListener.onPageClick(position);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps the listener, which initView already added, from being registered
        // twice when the view is attached again.
        mSvPages.getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        mSvPages.getViewTreeObserver().addOnScrollChangedListener(mScrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Check changes are only logged; page selection is reported through onClick instead, so
        // programmatic setChecked calls notify nobody.
        Log.v(LOG_TAG, "onCheckedChanged(): checkedId = " + checkedId);
    }

    /**
     * 设置按钮点击监听器.
     *
     * @param listener 监听器
     */
    public void setOnButtonClickListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_scrollable_page_button_group, this, true);

        mSvPages = findViewById(R.id.sv_pages);
        mRgPageButtons = findViewById(R.id.rg_page_buttons);
        mBtnSearch = findViewById(R.id.btn_search);
        mBtnRefresh = findViewById(R.id.btn_refresh);
        mIvArrowStart = findViewById(R.id.iv_arrow_start);
        mIvArrowEnd = findViewById(R.id.iv_arrow_end);

        mSvPages.setHorizontalScrollBarEnabled(false);
        // 滚动时根据首尾按钮是否可见来显示或隐藏两侧箭头
        mSvPages.getViewTreeObserver().addOnScrollChangedListener(mScrollListener = () -> {
            // With no page buttons there is nothing to track, and the arrows keep their current
            // state.
            if (mRgPageButtons.getChildCount() == 0) {
                return;
            }

            View firstChild = mRgPageButtons.getChildAt(0);
            // The end arrow tracks the refresh button, or the last page button when refresh is gone.
            View lastChild = getEndView();

            // The start arrow hides only when the first page button lies wholly inside the scroll
            // view.
            if (isViewVisible(firstChild) && isViewFullyVisible(firstChild)) {
                mIvArrowStart.setVisibility(View.GONE);
            } else {
                mIvArrowStart.setVisibility(View.VISIBLE);
            }

            if (isViewVisible(lastChild) && isViewFullyVisible(lastChild)) {
                mIvArrowEnd.setVisibility(View.GONE);
            } else {
                mIvArrowEnd.setVisibility(View.VISIBLE);
            }
        });

        mButtonParams = new RadioGroup.LayoutParams(mButtonWidth, mButtonHeight);
        // A negative right margin of one dp makes each page button overlap its neighbour by one
        // dp.
        int margin = (int) dpToPx(-1);
        mButtonParams.setMargins(0, 0, margin, 0);

        // 查找按钮
        if (!mShowSearch) {
            mBtnSearch.setVisibility(View.GONE);
        } else {
            // Search and refresh take the same size as the page buttons, and their click listeners
            // are set only when they are shown.
            ViewGroup.LayoutParams params = mBtnSearch.getLayoutParams();
            params.width = mButtonWidth;
            params.height = mButtonHeight;

            mBtnSearch.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onSearchClick();
                }
            });
        }

        // 刷新按钮
        if (!mShowRefresh) {
            mBtnRefresh.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams params = mBtnRefresh.getLayoutParams();
            params.width = mButtonWidth;
            params.height = mButtonHeight;

            mBtnRefresh.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onRefreshClick();
                }
            });
        }

        // 分页按钮
        mRgPageButtons.setOnCheckedChangeListener(this);
    }

    /**
     * 设置总页数.
     *
     * @param totalPage 总页数
     */
    public void setTotalPage(int totalPage) {
        Log.v(LOG_TAG, "setTotalPage(): totalPage = " + totalPage);

        mTotalPage = totalPage;

        // Old buttons are removed before new ones are made, so a repeat call replaces the pages
        // rather than appending to them.
        mRgPageButtons.removeAllViews();

        for (int i = 0; i < totalPage; i++) {
            RadioButton pageButton = createPageButton(i);
            mRgPageButtons.addView(pageButton);
        }
        // The end arrow is hidden at once and rechecked against the end view 500 ms later, which
        // leaves time for the new buttons to be laid out and measured.
        mIvArrowEnd.setVisibility(View.GONE);
        mHandler.postDelayed(() -> {
            Log.v(LOG_TAG, "delayed: isViewVisible(mBtnRefresh) = " + isViewVisible(mBtnRefresh)
                    + ", isViewFullyVisible(mBtnRefresh) = " + isViewFullyVisible(mBtnRefresh)
                    + ", mRgPageButtons.getChildCount()" + mRgPageButtons.getChildCount());

            if (isViewVisible(getEndView()) && isViewFullyVisible(getEndView())) {
                mIvArrowEnd.setVisibility(View.GONE);

            } else {
                mIvArrowEnd.setVisibility(View.VISIBLE);
            }
        }, 500);

        // Selection returns to page 0; setChecked on the first button does not fire onClick, so
        // onPageClick is not called.
        mSelectedPosition = DEFAULT_SELECTED_POSITION;

        if (totalPage > 0) {
            RadioButton firstButton = (RadioButton) mRgPageButtons.getChildAt(0);
            firstButton.setChecked(true);
        }
    }

    /**
     * 设置选中的页码.
     *
     * @param position 页码
     */
    public void setSelectedPosition(int position) {
        // Only the upper bound is checked; a negative position finds no child, so nothing is
        // checked or scrolled, but the value is still stored.
        if (position >= mTotalPage) {
            Log.e(LOG_TAG, "setSelectedPosition(): Cannot select position " + position + ", total page count is " + mTotalPage);
            return;
        }

        RadioButton pageButton = (RadioButton) mRgPageButtons.getChildAt(position);
        if (pageButton != null) {
            pageButton.setChecked(true);
            // Direction comes from comparing with the previous selection: moving from 2 to 5
            // scrolls forward, and from 5 to 2 scrolls backward.
            scrollToVisible(pageButton, position > mSelectedPosition);
        }

        mSelectedPosition = position;
    }

    public int getTotalPage() {
        return mTotalPage;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    private View getEndView() {
        // The refresh button counts as the end when it is shown or when there are no pages;
        // otherwise the last page button does.
        if (mBtnRefresh.getVisibility() != View.GONE || mRgPageButtons.getChildCount() == 0) {
            return mBtnRefresh;
        }
        return mRgPageButtons.getChildAt(mRgPageButtons.getChildCount() - 1);
    }

    private boolean isViewVisible(View view) {
        // getHitRect fills rect with the scroll view's bounds in its parent, then
        // getLocalVisibleRect overwrites rect and returns whether any part of the view is
        // unclipped.
        Rect rect = new Rect();
        mSvPages.getHitRect(rect);
        return view.getLocalVisibleRect(rect);
    }

    // 视图宽度是否完全可见
    private boolean isViewFullyVisible(View view) {
        // A view counts as fully visible when its visible width on screen equals its own width; a
        // 50 px button with 20 px clipped gives 30 and fails.
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return view.getWidth() == rect.width();
    }

    private void scrollToVisible(View view, boolean forward) {
        boolean visible = isViewVisible(view) && isViewFullyVisible(view);
        Log.v(LOG_TAG, "scrollToVisible(): isViewVisible(view) = " + isViewVisible(view)
                + ", isViewFullyVisible(view) = "
                + isViewFullyVisible(view) + ", visible = " + visible);
        Log.v(LOG_TAG, "scrollToVisible(): view.getWidth()  = " + view.getWidth());

        // Views of zero width have not been laid out and are skipped. The scroll moves half of
        // this group's width rather than exactly to the button, so one call may not bring it fully
        // into view.
        if (!visible && view.getWidth() != 0) {
            if (forward) {
                mSvPages.scrollBy(getWidth() / 2, 0);
            } else {
                mSvPages.scrollBy(-1 * getWidth() / 2, 0);
            }
        }
    }

    private RadioButton createPageButton(int position) {
        RadioButton pageButton = new RadioButton(getContext());
        // Labels are one-based, while the tag keeps the zero-based position.
        pageButton.setText(String.valueOf(position + 1));
        pageButton.setGravity(Gravity.CENTER);

        pageButton.setBackgroundResource(R.drawable.selector_bg_common_button_border);
        pageButton.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        // An empty StateListDrawable replaces the radio circle, so only the background selector
        // shows.
        pageButton.setButtonDrawable(new StateListDrawable());

        pageButton.setOnClickListener(this);
        pageButton.setTag(position);

        pageButton.setPadding(0, 0, 0, 0);

        pageButton.setLayoutParams(mButtonParams);

        return pageButton;
    }

    private float dpToPx(float dp) {
        // Converts with the display density; for example, 50 dp at density 2.0 gives 100 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 分页按钮组点击监听器.
     */
    public interface OnButtonClickListener {
        /**
         * 点击搜索按钮.
         */
        void onSearchClick();

        /**
         * 点击刷新按钮.
         */
        void onRefreshClick();

        /**
         * 点击某个分页按钮.
         *
         * @param position 页码
         */
        void onPageClick(int position);
    }
}
