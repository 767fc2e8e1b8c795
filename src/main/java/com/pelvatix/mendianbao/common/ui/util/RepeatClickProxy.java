/*
 * Wraps a click listener and forwards a click only when at least 500 ms have passed since the last
 * forwarded click, dropping faster repeat taps.
 */
package com.pelvatix.mendianbao.common.ui.util;

import android.view.View;

public class RepeatClickProxy implements View.OnClickListener {

    private View.OnClickListener mOnClick;

    private Long lastClick = 0L;
    private Long intervalTimes = 500L;

    public RepeatClickProxy(View.OnClickListener mOnClick) {
        this.mOnClick = mOnClick;
    }

    @Override
    public void onClick(View v) {
        if (System.currentTimeMillis() - lastClick >= intervalTimes) {
            mOnClick.onClick(v);
            // The time is stamped after the delegate returns, so a slow handler lengthens the
            // window in which taps are ignored.
            lastClick = System.currentTimeMillis();
        }
    }

}
