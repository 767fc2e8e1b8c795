/*
 * Builds a text label with an indicator line under it, styled from XML attributes, and switches
 * the label color and the line's visibility as the checked state changes. The constructor reads
 * size, color, text and padding into fields, and init then applies them to the inflated children,
 * starting in the unchecked look with the line invisible. The color attribute is a ColorStateList
 * that is split once into two plain colors, so later state changes only pick one of them.
 */
package com.pelvatix.mendianbao.v2.base.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;

/**
 * 带有底线的按钮，可以通过 {@link #setChecked(boolean)} 显示/隐藏底线。
 */
public class UnderlineButton extends FrameLayout implements Checkable {

    private static final String LOG_TAG = UnderlineButton.class.getSimpleName();

    private boolean mChecked;

    private CharSequence mText;

    private float mTextSize;

    /**
     * State set used to ask the ColorStateList for its checked color.
     */
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };

    /**
     * Opaque black, used for both states when no color attribute is given.
     */
    private static final int DEFAULT_TEXT_COLOR = 0xFF000000;
    private static final int DEFAULT_TEXT_SIZE_DP = 16;
    private static final int DEFAULT_TEXT_HORIZONTAL_PADDING = 0;

    private int mTextColorChecked = DEFAULT_TEXT_COLOR;
    private int mTextColorUnchecked = DEFAULT_TEXT_COLOR;

    private int mTextPaddingLeft = DEFAULT_TEXT_HORIZONTAL_PADDING;
    private int mTextPaddingRight = DEFAULT_TEXT_HORIZONTAL_PADDING;

    private TextView mTvText;
    private View mViewIndicator;

    public UnderlineButton(Context context) {
        this(context, null);

    }

    public UnderlineButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater localLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        localLayoutInflater.inflate(R.layout.view_underline_button, this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UnderlineButton, 0, 0);

        try {
            // styleable indices: 0 = text size, 1 = text color, 2 = text, 4/5 = left/right text padding
            mText = a.getText(2);
            // Without a size attribute the default of 16 dp is converted by ViewUtil.dpToPx, so
            // mTextSize always holds pixels; init applies it with COMPLEX_UNIT_PX so it is not
            // scaled a second time.
            mTextSize = a.getDimension(0, ViewUtil.dpToPx((float) DEFAULT_TEXT_SIZE_DP));
            mTextPaddingLeft = a.getDimensionPixelSize(4, DEFAULT_TEXT_HORIZONTAL_PADDING);
            mTextPaddingRight = a.getDimensionPixelSize(5, DEFAULT_TEXT_HORIZONTAL_PADDING);

            ColorStateList colorStateList = a.getColorStateList(1);

            // With no color attribute both colors stay at DEFAULT_TEXT_COLOR. The list's default
            // color becomes the unchecked color, and a list with no checked entry falls back to
            // it, so both states then share one color.
            if (colorStateList != null) {
                mTextColorUnchecked = colorStateList.getDefaultColor();

                mTextColorChecked = colorStateList.getColorForState(CHECKED_STATE_SET, mTextColorUnchecked);
            }

            Log.v(LOG_TAG, "UnderlineButton(): mTextColorUnchecked = " + mTextColorUnchecked + ", mTextColorChecked = " + mTextColorChecked);
        } finally {
            a.recycle();
        }

        init();
    }

    private void init() {
        mTvText = (TextView) findViewById(R.id.tv_text);
        mViewIndicator = findViewById(R.id.view_indicator);

        mTvText.setText(mText);

        mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        mTvText.setTextColor(mTextColorUnchecked);
        mTvText.setPadding(mTextPaddingLeft, 0, mTextPaddingRight, 0);

        // INVISIBLE keeps the line's space in the layout, so showing it later does not change how
        // the children are laid out.
        mViewIndicator.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setChecked(boolean checked) {
        // Acts only on a real change, so the text color and the line are updated once per
        // transition.
        if (mChecked != checked) {
            mChecked = checked;

            if (mChecked) {
                mTvText.setTextColor(mTextColorChecked);

                mViewIndicator.setVisibility(View.VISIBLE);
            } else {
                mTvText.setTextColor(mTextColorUnchecked);

                mViewIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // As written, toggle only checks an unchecked button; on a checked button it does nothing.
        if (!isChecked()) {
            setChecked(!mChecked);
        }
    }
}
