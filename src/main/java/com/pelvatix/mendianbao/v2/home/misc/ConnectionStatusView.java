/*
 * Adds two small round views in code, cloud first, and keeps one flag per lamp. Each setter stores
 * its flag and repaints its lamp with a fresh oval drawable in one of two fixed colours. Both
 * lamps start disconnected, and the getters return the last value set, not a live status.
 */
package com.pelvatix.mendianbao.v2.home.misc;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Two lamps in the home header: the cloud connection and the service connection; green when
 * connected, red when not.
 */
public class ConnectionStatusView extends LinearLayout {

    /**
     * ARGB values with full alpha.
     */
    private static final int COLOR_CONNECTED = 0xFF43A047;
    private static final int COLOR_DISCONNECTED = 0xFFE53935;

    private final View mLampCloud;
    private final View mLampService;
    private boolean mCloudConnected;
    private boolean mServiceConnected;

    public ConnectionStatusView(Context context) {
        this(context, null);
    }

    public ConnectionStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLampCloud = addLamp(context);
        mLampService = addLamp(context);
        setCloudConnected(false);
        setServiceConnected(false);
    }

    private View addLamp(Context context) {
        View lamp = new View(context);
        // The lamp is 10 dp in pixels with side margins of half that. At density 2.0 this gives 20
        // px lamps with 10 px margins, so 20 px separate the two lamps.
        int size = (int) (10 * context.getResources().getDisplayMetrics().density);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = size / 2;
        params.rightMargin = size / 2;
        addView(lamp, params);
        return lamp;
    }

    private static void paint(View lamp, boolean connected) {
        // A new oval is built per call, so repainting one lamp never touches the other lamp's
        // background.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(connected ? COLOR_CONNECTED : COLOR_DISCONNECTED);
        lamp.setBackground(drawable);
    }

    public void setCloudConnected(boolean connected) {
        mCloudConnected = connected;
        paint(mLampCloud, connected);
    }

    public void setServiceConnected(boolean connected) {
        mServiceConnected = connected;
        paint(mLampService, connected);
    }

    public boolean isCloudConnected() {
        return mCloudConnected;
    }

    public boolean isServiceConnected() {
        return mServiceConnected;
    }
}
