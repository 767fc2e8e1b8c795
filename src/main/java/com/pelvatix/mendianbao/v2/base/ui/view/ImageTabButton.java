/*
 * Inflates a layout holding a container, an image and a text label, fills the image and label from
 * XML attributes, and shows the checked state by painting the container with the theme accent
 * color. The constructor reads the attributes first and then calls init, which looks up the
 * inflated children, so inflation has to happen before init runs. setChecked, isChecked and toggle
 * all share the mChecked flag.
 */
package com.pelvatix.mendianbao.v2.base.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

public class ImageTabButton extends FrameLayout implements Checkable {

    private static final String LOG_TAG = ImageTabButton.class.getSimpleName();

    private Drawable mDrawable;
    private CharSequence mText;
    private LinearLayout mContainer;

    private int mCheckedBackgroundColor;

    private boolean mChecked;

    public ImageTabButton(Context context) {
        this(context, null);
    }

    public ImageTabButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater localLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching the inflated layout to this view (true) is what lets init find the children
        // through findViewById.
        localLayoutInflater.inflate(R.layout.view_image_tab_button, this, true);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImageTabButton, 0, 0);

        try {
            // styleable indices: 0 = image, 1 = text
            mDrawable = a.getDrawable(0);
            mText = a.getText(1);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            a.recycle();
        }

        init();
    }

    void init() {
        mContainer = (LinearLayout) findViewById(R.id.container);

        ImageView imageView = (ImageView) findViewById(R.id.iv_image);
        imageView.setImageDrawable(mDrawable);

        TextView textView = (TextView) findViewById(R.id.tv_text);
        textView.setText(mText);

        mCheckedBackgroundColor = ContextCompat.getColor(getContext(), R.color.theme_accent);
    }


    public void setChecked(boolean checked) {
        // Only a real change of state touches the background, so repeated calls with the same
        // value do nothing.
        if (mChecked != checked) {
            mChecked = checked;

            if (mChecked) {
                mContainer.setBackgroundColor(mCheckedBackgroundColor);
            } else {
                // Clearing the background rather than setting a color leaves the container showing
                // whatever is behind it while unchecked.
                mContainer.setBackground(null);
            }
        }
    }


    public boolean isChecked() {
        return mChecked;
    }

    public void toggle() {
        // toggle only moves an unchecked button to checked; called on a checked button it leaves
        // it checked.
        if (!isChecked()) {
            setChecked(!mChecked);
        }
    }

}
