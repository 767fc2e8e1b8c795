/*
 * Inflates a layout holding an image view and a text view into this frame, makes the whole frame
 * clickable, and fills both children and the frame background from the CustomImageButton styleable
 * attributes. Callers change them later through setText and setImageDrawable, which reuse the
 * child views found here.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.ui.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;

public class CustomCheckoutImageButton extends FrameLayout {

    private ImageView mIvImage;

    private TextView mTvText;

    public CustomCheckoutImageButton(Context context) {
        this(context, null);
    }

    public CustomCheckoutImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is attached to this frame (third argument true) before the findViewById calls
        // below, because those calls search the frame's own children.
        mInflater.inflate(R.layout.view_custom_checkout_image_button, this, true);
        setClickable(true);
        mIvImage = (ImageView) findViewById(R.id.iv_image_button_image);
        mTvText = (TextView) findViewById(R.id.tv_image_button_text);

        // Attribute indices within R.styleable.CustomImageButton
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomImageButton, 0, 0);
        try {
            Drawable image = typedArray.getDrawable(3);
            mIvImage.setImageDrawable(image);

            CharSequence text = typedArray.getText(4);
            mTvText.setText(text);

            ColorStateList textColor = typedArray.getColorStateList(1);
            if (textColor != null) {
                mTvText.setTextColor(textColor);
            }

            // The default of -1 means the attribute is absent, so the size is left alone.
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
            // second time.
            float textSize = typedArray.getDimension(0, -1);
            if (textSize >= 0) {
                mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            Drawable background = typedArray.getDrawable(2);
            setBackground(background);

        } finally {
            // Recycled in finally so the TypedArray is released even if one of the reads above
            // throws.
            typedArray.recycle();
        }

    }

    public void setText(String text) {
        mTvText.setText(text);
    }

    /**
     * A resource id of 0 hides the image view entirely. Any other id shows the view and sets that
     * resource as the view's background, not as its image drawable.
     */
    public void setImageDrawable(int drawable) {
        if(drawable==0){
            mIvImage.setVisibility(GONE);
        }else{
            mIvImage.setVisibility(VISIBLE);
            mIvImage.setBackgroundResource(drawable);
        }
    }
}
