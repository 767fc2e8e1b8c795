/*
 * Builds a clickable horizontal row that shows an image with a text label to its right, centred
 * between two stretching spacers, and styles it from XML attributes. The constructor first creates
 * the four children, then reads the image, text, text colour, text size and background from the
 * CustomImageButton styleable. It applies those values to the image and text children and to the
 * row itself.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.misc;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;

/**
 * Summary:自定义ImageButton，文字在图片的右侧
 */
public class CustomImageButton extends LinearLayout {

    private ImageView mIvImage;
    private TextView mTvText;

    public CustomImageButton(Context context) {
        this(context, null);
    }

    public CustomImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        //整体设置clickable
        setClickable(true);

        // Must run before the attributes are read, because the image and text views it creates are
        // the targets of the values applied below.
        initView();

        // No default style attribute or resource is passed (both 0); the finally block recycles
        // the array even if a getter throws.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CustomImageButton,
                0, 0);
        try {
            //图片
            Drawable image = typedArray.getDrawable(3);
            mIvImage.setImageDrawable(image);

            //文字
            CharSequence text = typedArray.getText(4);
            mTvText.setText(text);

            //文字颜色
            ColorStateList textColor = typedArray.getColorStateList(1);
            // When the attribute is absent the TextView keeps its default colour.
            if (textColor != null) {
                mTvText.setTextColor(textColor);
            }

            //文字大小
            float textSize = typedArray.getDimension(0, -1);
            // -1 is the fallback for a missing attribute, so the default size is kept;
            // getDimension already returns pixels (16sp at a scale of 2 gives 32), hence
            // COMPLEX_UNIT_PX to avoid scaling twice.
            if (textSize >= 0) {
                mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }

            //背景图片
            Drawable background = typedArray.getDrawable(2);
            // Applied unconditionally, unlike colour and size, so a missing attribute sets a null
            // background.
            setBackground(background);
        } finally {
            typedArray.recycle();
        }
    }

    private void initView() {
        //默认使用HORIZONTAL
        //添加空白PlaceHolder
        View view = new View(getContext());
        // Zero width with weight 1: this spacer and the trailing one split leftover width equally,
        // e.g. a 300px row holding 100px of image and text gives each spacer 100px, centring the
        // pair.
        LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        view.setLayoutParams(params);

        addView(view);

        //图片
        mIvImage = new ImageView(getContext());
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.gravity = Gravity.CENTER_VERTICAL;

        mIvImage.setLayoutParams(params1);
        addView(mIvImage);

        //文字
        mTvText = new TextView(getContext());
        // Reuses the image's params object, so the text is also vertically centred; changing
        // params1 later affects both children.
        mTvText.setLayoutParams(params1);
        mTvText.setPadding((int) ViewUtil.dpToPx(4), 0, 0, 0);

        addView(mTvText);

        //placeholder
        view = new View(getContext());
        // Shares the leading spacer's params, so both spacers always carry the same weight.
        view.setLayoutParams(params);

        addView(view);
    }

}
