// Stand-in for the UI library view com.nex3z.notificationbadge.NotificationBadge (not served): a
// round badge showing a count, hidden while the count is 0.
package com.nex3z.notificationbadge;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class NotificationBadge extends FrameLayout {

    private final TextView mTextView;
    private int mNumber;

    public NotificationBadge(Context context) {
        this(context, null);
    }

    public NotificationBadge(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes only reach FrameLayout; the badge attributes that the library reads from the
     * layout to style the badge are not applied here.
     */
    public NotificationBadge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextColor(Color.WHITE);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.OVAL);
        background.setColor(0xFFE53935);
        mTextView.setBackground(background);
        addView(mTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setNumber(0);
    }

    public void setNumber(int number) {
        mNumber = number;
        mTextView.setText(String.valueOf(number));
        setVisibility(number == 0 ? INVISIBLE : VISIBLE);
    }

    public int getNumber() {
        return mNumber;
    }
}
