/*
 * Shows a text label with a line below it and marks the checked state by giving the label and the
 * line the same color, one color for checked and another for unchecked. The constructor reads only
 * the text attribute, then init inflates the layout, sets the text and loads both colors from
 * resources. Until setChecked or toggle is first called, the children keep the colors from the
 * layout, because init applies neither color.
 */
package com.pelvatix.mendianbao.v2.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

/**
 * Note: 底下有一个横线的TextView，横线表示checked状态
 */
public class UnderlineIndicator extends FrameLayout implements Checkable {

    private boolean mChecked;

    private CharSequence mText;

    private @ColorInt int mColorChecked;

    private @ColorInt int mColorUnchecked;

    private TextView mTvText;
    private View mViewIndicator;

    public UnderlineIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.UnderlineIndicator, 0, 0);

        try {
            // styleable index 0 = text
            mText = a.getText(0);
        } finally {
            a.recycle();
        }

        init();
    }

    private void init() {
        LayoutInflater localLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Because the layout is attached, the returned root is this view, so the lookups below
        // search its children.
        View rootView = localLayoutInflater.inflate(R.layout.view_underline_indicator, this, true);

        mTvText = (TextView) rootView.findViewById(R.id.tv_text);
        mViewIndicator = rootView.findViewById(R.id.view_indicator);

        mTvText.setText(mText);

        mColorChecked = ContextCompat.getColor(getContext(), R.color.theme_bg_login_setup_underline_indicator_checked);
        mColorUnchecked = ContextCompat.getColor(getContext(), R.color.theme_bg_login_setup_underline_indicator_unchecked);
    }

    @Override
    public void setChecked(boolean checked) {
        // The colors are applied on every call, even when the state does not change.
        mChecked = checked;

        int color = getColor(checked);

        mTvText.setTextColor(color);
        mViewIndicator.setBackgroundColor(color);
    }

    @Override
    public boolean isChecked() {
        return mChecked;
    }

    @Override
    public void toggle() {
        // The flag is flipped here and then passed to setChecked, which stores it again and
        // repaints; an unchecked view, for example, becomes checked and shows mColorChecked.
        mChecked = !mChecked;

        setChecked(mChecked);
    }

    @ColorInt
    private int getColor(boolean checked) {
        return checked ? mColorChecked : mColorUnchecked;
    }
}
