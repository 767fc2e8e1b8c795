// Stand-in for the UI library view com.ruffian.library.RTextView (not served): a TextView with a
// rounded, filled background.
package com.ruffian.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

public class RTextView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public RTextView(Context context) {
        this(context, null);
    }

    public RTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout's attributes are not read for the background, unlike the library, which styles
     * the view from them.
     */
    public RTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(mBackground);
    }

    public void setCornerRadius(float radius) {
        mBackground.setCornerRadius(radius);
        invalidate();
    }

    public void setBackgroundColorNormal(int color) {
        mBackground.setColor(color);
        invalidate();
    }
}
