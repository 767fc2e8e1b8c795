/*
 * Shows customer-facing content on the device's second display through an Android Presentation
 * that is created lazily and rebuilt when displays come and go. init stores the Context, fetches
 * the DisplayManager, tries to create and show the presentation on the second display, then
 * registers the display listener. renderShopInfo and renderOrder retry creation and re-register
 * the listener whenever no presentation exists, so rendering still works after clear or a failed
 * show; renderQrCode only draws into an existing one. mPresentation is the shared state that every
 * callback and render method checks for null.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.defaultconfig;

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
public class DefaultConfigSecScreen implements SecScreenV2 {

    private static final String TAG = DefaultConfigSecScreen.class.getSimpleName();

    private Context mContext;

    private SecScreenPresentation mPresentation;
    private DisplayManager mDisplayManager;

    /**
     * Keeps mPresentation in step with hot-plugged displays. Adding a display retries creation,
     * and removing its display dismisses it so a later render builds a fresh one.
     */
    DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            initPresentation();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Only the presentation's own display matters; removal of any other display leaves it
            // running.
            if (mPresentation != null && mPresentation.getDisplay().getDisplayId() == displayId) {
                mPresentation.dismiss();
                mPresentation = null;
            }
        }

        @Override
        public void onDisplayChanged(int displayId) {

        }
    };

    public void init(Context context) {
        mContext = context;
        // 初始化 Presentation
        initDisplayManager();
        initPresentation();
        initSecListener();
    }

    /**
     * True when DisplayManager lists more than one display, the same test initPresentation makes
     * before creating anything.
     */
    public static boolean isSupportSecScreen(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        return displayManager.getDisplays().length > 1;
    }

    private void initDisplayManager() {
        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    /**
     * Does nothing while a presentation exists, so repeated calls from the listener and the render
     * methods create at most one.
     */
    private void initPresentation() {
        if (mPresentation == null) {
            Display[] displays = mDisplayManager.getDisplays();
            if (displays.length <= 1) {
                return;
            }
            // The second entry of getDisplays is used; with three or more displays the rest are
            // ignored.
            mPresentation = new SecScreenPresentation(mContext, displays[1]);
            // Below Android O the window gets the system-alert type; from O on it keeps the
            // Presentation default.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // A failed show is logged and mPresentation is cleared, so a later render tries again.
            try {
                mPresentation.show();
            } catch (Exception e) {
                mPresentation = null;
                Log.i(TAG, e.getMessage());
            }
        }
    }

    private void initSecListener() {
        mDisplayManager.registerDisplayListener(mDisplayListener, null);
    }

    @Override
    public void clear() {
        // Unregistering first stops onDisplayAdded from recreating the presentation right after it
        // is dismissed below.
        mDisplayManager.unregisterDisplayListener(mDisplayListener);
        // 摧毁 Presentation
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
        // A null model returns before any creation attempt, unlike renderOrder, which passes its
        // model through unchecked.
        if (model == null) {
            return;
        }
        if (mPresentation == null) {
            initPresentation();
            initSecListener();
        }
        if (mPresentation != null) {
            mPresentation.renderShopInfo(model);
        }
    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        if (mPresentation == null) {
            initPresentation();
            initSecListener();
        }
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

    @Override
    public void renderMessage(String s) {

    }
}
