/*
 * Builds four single-line text views in code, in the order shop, device, shift, date, and fills
 * them through setters. The constructor puts today's date in at once, so that slot is never blank.
 * Each setter only sets text, except setShift, which also hides its view when the text is empty.
 */
package com.pelvatix.mendianbao.v2.home.misc;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The home header's business strip: shop name, device name, shift and business date. A null date
 * shows today; a null shift shows nothing.
 */
public class BusinessInfoView extends LinearLayout {

    private final TextView mTvShopName;
    private final TextView mTvDeviceName;
    private final TextView mTvShift;
    private final TextView mTvDate;

    public BusinessInfoView(Context context) {
        this(context, null);
    }

    public BusinessInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mTvShopName = addText(context);
        mTvDeviceName = addText(context);
        mTvShift = addText(context);
        mTvDate = addText(context);
        setDate(null);
    }

    private TextView addText(Context context) {
        TextView textView = new TextView(context);
        // The 8 dp side padding is converted to pixels: at density 2.0 that is 16 px on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return textView;
    }

    public void setShopName(String shopName) {
        mTvShopName.setText(shopName);
    }

    public void setDeviceName(String deviceName) {
        mTvDeviceName.setText(deviceName);
    }

    public void setShift(String shift) {
        mTvShift.setText(shift);
        // A null or empty shift collapses the view entirely, so no padded gap is left between
        // device and date.
        mTvShift.setVisibility(TextUtils.isEmpty(shift) ? GONE : VISIBLE);
    }

    public void setDate(Date date) {
        // A new formatter is built on each call. The pattern pads month and day to two digits, and
        // the device locale applies.
        mTvDate.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date == null ? new Date() : date));
    }

    public CharSequence getShopName() {
        return mTvShopName.getText();
    }
}
