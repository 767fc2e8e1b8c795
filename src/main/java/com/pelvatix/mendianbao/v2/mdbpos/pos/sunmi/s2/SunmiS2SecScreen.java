/*
 * Shows shop, order and QR-code content on a second display through a SecScreenPresentation. init
 * looks up the DisplayManager and tries to build and show a presentation on the second display. It
 * also registers a listener that retries when a display is added and drops the presentation when
 * its display is removed. Shop-info and order renders rebuild a missing presentation on demand,
 * while QR codes are drawn only on an existing one. clear unregisters the listener and dismisses
 * the presentation.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.s2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenPresentation;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;

@SuppressLint("NewApi")
public class SunmiS2SecScreen implements SecScreenV2 {
    private static final String TAG = "SunmiS2SecScreen";

    private Context mContext;
    private DisplayManager mDisplayManager;
    /**
     * Null when there is no second display, when showing failed, or after clear or a display
     * removal; every render checks it before use.
     */
    private SecScreenPresentation mPresentation;

    public void init(Context context) {
        mContext = context;
        // The display manager must be set before the next two steps, since both use it.
        initDisplayManager();
        initPresentation();
        initSecListener();

    }

    private void initDisplayManager() {
        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    private void initPresentation() {
        // An existing presentation is kept as is, so the added-display callback and render retries
        // never stack a second one.
        if (mPresentation == null) {
            Display[] displays = mDisplayManager.getDisplays();
            // With only one display listed, or none, no presentation is made. Index 1 is used as
            // the second screen, so with three displays the third is ignored.
            if (displays.length <= 1) {
                return;
            }
            mPresentation = new SecScreenPresentation(mContext, displays[1]);
            // Below Android O the window gets the system-alert type before it is shown; from O on
            // it keeps its default type.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            try {
                // If showing fails, the error is logged and mPresentation is cleared, so a later
                // render tries again.
                mPresentation.show();
            } catch (Exception e) {
                mPresentation = null;
                Log.i(TAG, e.getMessage());
            }

        }

    }

    private void initSecListener() {
        // A null handler makes the callbacks run on the calling thread's looper.
        mDisplayManager.registerDisplayListener(mDisplayListener, null);
    }

    DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            // Every added display triggers a retry, which acts only when no presentation exists
            // and at least two displays are listed.
            initPresentation();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Only the removal of the presentation's own display drops it, after a dismiss. The
            // next render builds a new one on whichever display is then second.
            if (mPresentation != null && mPresentation.getDisplay().getDisplayId() == displayId) {
                mPresentation.dismiss();
                mPresentation = null;
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    @Override
    public void clear() {
        // After clear, display changes are no longer followed until a render registers the
        // listener again.
        mDisplayManager.unregisterDisplayListener(mDisplayListener);

        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel model) {
        // A null shop model is dropped before any display work.
        if (model == null) {
            return;
        }
        if (mPresentation == null) {
            initPresentation();
            // The listener is registered again along with the rebuild, because clear may have
            // removed it.
            initSecListener();
        }
        // Still null here means there is no second display or show failed, so the model is not
        // shown.
        if (mPresentation == null) {
            return;
        }
        mPresentation.renderShopInfo(model);

    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        if (mPresentation == null) {
            // Orders use the same rebuild-on-demand path as shop info.
            initPresentation();
            initSecListener();
        }
        if (mPresentation == null) {
            return;
        }
        mPresentation.renderOrder(model);
    }

    @Override
    public void renderMessage(String message) {

    }

    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {
        // No rebuild is attempted, so a QR code appears only if a presentation already exists.
        if (mPresentation == null) {
            return;
        }
        mPresentation.renderQrCode(model);
    }

    @Override
    public void onDestroy() {

    }
}
