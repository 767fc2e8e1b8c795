/*
 * Shows customer-facing content on a secondary Android display through a Presentation. init stores
 * the context, fetches the DisplayManager, builds the presentation on the last listed display and
 * registers a listener. The listener recreates the presentation when a display is added and drops
 * it when its own display is removed. Render calls forward to the presentation only while one
 * exists, and renderShopInfo also tries to rebuild it. clear unregisters the listener and
 * dismisses the presentation; onDestroy does nothing.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m30;

import android.annotation.SuppressLint;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenPresentation;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;

/**
 * The API-level lint check is silenced for the whole class, which uses DisplayManager and
 * Presentation from API 17.
 */
@SuppressLint("NewApi")
public class SecScreenM30 implements SecScreenV2 {

    private static final String TAG = SecScreenM30.class.getSimpleName();
    private Context mContext;
    private DisplayManager mDisplayManager;
    private SecScreenPresentation mPresentation;

    public void init(Context context) {
        mContext = context;
        initDisplayManager();
        initPresentation();
        initSecListener();
    }

    private void initDisplayManager() {
        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    private void initPresentation() {
        // Only one presentation is kept, so repeated calls while one is showing change nothing.
        if (mPresentation == null) {
            Display[] displays = mDisplayManager.getDisplays();
            // With zero or one display there is no secondary screen; the field stays null and
            // order and QR renders become no-ops.
            if (displays.length <= 1) {
                return;
            }
            // The last entry is taken as the customer screen; with two displays that is index 1.
            Display secDisplay = displays[displays.length - 1];
            mPresentation = new SecScreenPresentation(mContext, secDisplay);
            // Before Android O the window is given the system-alert type so it can show from a
            // non-activity context; from O on that type is not set.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            mPresentation.show();
        }
    }

    private void initSecListener() {
        // A null handler makes the callbacks run on the looper of the thread that registers.
        mDisplayManager.registerDisplayListener(mDisplayListener, null);
    }

    @Override
    public void clear() {
        // Unregistering first keeps a later display event from recreating the presentation after
        // clear.
        mDisplayManager.unregisterDisplayListener(mDisplayListener);
        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
    }


    @Override
    public void onDestroy() {

    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel model) {
        // renderShopInfo is the only render that rebuilds a missing presentation and re-registers
        // the listener, so after clear it is the call that brings the screen back.
        if (mPresentation == null) {
            initPresentation();
            initSecListener();
        }
        if (mPresentation != null) {
            mPresentation.renderShopInfo(model);
        }
    }

    @Override
    public void renderMessage(String message) {

    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        // Without a presentation the order is dropped silently.
        if (mPresentation != null) {
            mPresentation.renderOrder(model);
        }
    }

    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {
        if (mPresentation != null) {
            mPresentation.renderQrCode(model);
        }
    }

    /**
     * Rebuilds the presentation when a display is attached. When its display is removed, it
     * dismisses it so that the next attach creates a fresh one.
     */
    DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            // initPresentation acts only when no presentation exists, so a further display
            // arriving while one is shown is ignored.
            initPresentation();
        }

        @Override
        public void onDisplayChanged(int displayId) {

        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Only the removal of the display the presentation sits on dismisses it; removals of
            // other displays are ignored.
            if (mPresentation != null && mPresentation.getDisplay().getDisplayId() == displayId) {
                mPresentation.dismiss();
                mPresentation = null;
            }
        }
    };
}
