/*
 * Shows a presentation on the last display the system reports, and keeps it in step as displays
 * come and go. init stores the context, gets the DisplayManager, tries to build and show the
 * presentation, then registers a listener whose add and remove events rebuild or drop it. Render
 * calls are forwarded to the presentation when one exists, and only renderShopInfo tries to
 * rebuild it first. clear and renderShopInfo use the DisplayManager, so they need init to have
 * run.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.x3288;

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

@SuppressLint("NewApi")
public class ZonerichX3288SecScreen implements SecScreenV2 {

    private static final String TAG = ZonerichX3288SecScreen.class.getSimpleName();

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

    /**
     * Does nothing while a presentation exists. With one display or none there is no secondary
     * screen, and mPresentation stays null; with 2 displays, displays[1] gets the presentation.
     * Below Android O the window gets the system-alert type before show.
     */
    private void initPresentation() {
        if (mPresentation == null) {
            Display[] displays = mDisplayManager.getDisplays();
            int length = displays.length;
            if (length <= 1) {
                return;
            }
            mPresentation = new SecScreenPresentation(mContext, displays[length - 1]);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            mPresentation.show();
        }
    }

    private void initSecListener() {
        mDisplayManager.registerDisplayListener(mDisplayListener, null);
    }

    DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        // A newly added display may be the secondary screen; initPresentation does nothing if a
        // presentation already exists.
        @Override public void onDisplayAdded(int displayId) {
            initPresentation();
        }

        // Dismissing it when its display goes makes the next renderShopInfo build a new one.
        @Override public void onDisplayRemoved(int displayId) {
            if (mPresentation != null && mPresentation.getDisplay().getDisplayId() == displayId) {
                mPresentation.dismiss();
                mPresentation = null;
            }
        }

        @Override public void onDisplayChanged(int displayId) {

        }
    };

    @Override
    public void clear() {
        mDisplayManager.unregisterDisplayListener(mDisplayListener);
        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel shopInfoModel) {
        // 副屏被移除后重新初始化，避免空指针
        if (mPresentation == null) {
            initPresentation();
            // Restores display events if clear had unregistered the listener.
            initSecListener();
        }
        if (mPresentation != null) {
            mPresentation.renderShopInfo(shopInfoModel);
        }
    }

    /**
     * Orders and QR codes are dropped silently while no presentation exists; unlike
     * renderShopInfo, these calls do not try to rebuild it.
     */
    @Override public void renderOrder(SecScreenOrderModel orderItem) {
        if (mPresentation == null) {
            return;
        }
        mPresentation.renderOrder(orderItem);
    }

    @Override public void renderQrCode(SecScreenQrCodeModel item) {
        if (mPresentation == null) {
            return;
        }
        mPresentation.renderQrCode(item);
    }

    /**
     * Messages are ignored on this screen.
     */
    @Override public void renderMessage(String message) {

    }

    @Override
    public void onDestroy() {
        // mDisplayManager is set only by init, so this skips clear, which dereferences it, when
        // init never ran.
        if (mDisplayManager != null) {
            clear();
        }
    }
}
