/*
 * Shows customer-facing content on a second Android display through a SecScreenPresentation.
 * init(Context) fetches the DisplayManager, creates and shows the presentation on the second
 * display if one exists, and registers a listener. With that listener, a display added later
 * triggers another attempt, and removing the display in use drops the presentation. mPresentation
 * is the shared state: every render call is skipped while it is null, and renderShopInfo is the
 * only render call that retries creating it.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t2;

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

/**
 * 商米 T2 副屏
 */

@SuppressLint("NewApi")
public class SunmiT2SecScreen implements SecScreenV2 {

    private static final String TAG = SunmiT2SecScreen.class.getSimpleName();

    private Context mContext;

    private DisplayManager mDisplayManager;

    // 副屏实例
    private SecScreenPresentation mPresentation;

    /**
     * The order matters: initPresentation and initSecListener both use mDisplayManager, so it has
     * to be fetched first.
     */
    public void init(Context context) {
        mContext = context;
        initDisplayManager();
        initPresentation();
        initSecListener();
    }

    private void initDisplayManager() {
        mDisplayManager = (DisplayManager)mContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    /**
     * Returns at once if a presentation already exists, so repeated calls from the listener or
     * renderShopInfo never create a second one. It always picks displays[1]; when getDisplays()
     * returns one display or none, nothing is created.
     */
    private void initPresentation() {
        if (mPresentation == null) {
            // 搜索所有显示设备
            Display[] displays = mDisplayManager.getDisplays();
            // 如果找不到第二显示设备，不做处理
            if (displays.length <= 1) {
                return;
            }
            // 创建显示副显示内容的显示实例
            mPresentation = new SecScreenPresentation(mContext, displays[1]);
            // 设置副屏 type
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Applied only below Android O; from O onward the window type is not changed here.
                mPresentation.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
            }
            // If show() throws, the failure is logged and mPresentation is reset, so later
            // calls retry.
            try {
                // 显示副屏内容
                mPresentation.show();
            } catch (Exception ex) {
                mPresentation = null;
                Log.i(TAG, ex.getMessage());
            }
        }
    }

    /**
     * With a null handler, DisplayManager delivers the callbacks on the calling thread's looper.
     */
    private void initSecListener() {
        // 监听显示设备的插入/移除
        mDisplayManager.registerDisplayListener(mDisplayListener, null);
    }

    /**
     * Package-private field. It is registered in initSecListener and unregistered in clear().
     */
    DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            // 新显示设备插入
            initPresentation();
        }

        // Fires for any removed display; only the removal of the one in use dismisses the
        // presentation and drops the reference.
        @Override
        public void onDisplayRemoved(int displayId) {
            // 显示设备移除
            if (mPresentation != null && mPresentation.getDisplay().getDisplayId() == displayId) {
                mPresentation.dismiss();
                mPresentation = null;
            }
        }

        // Display changes are ignored; the presentation keeps whatever display it was built on.
        @Override
        public void onDisplayChanged(int displayId) {
        }
    };

    /**
     * Ends the whole second-screen session rather than blanking content. After this call, only
     * renderShopInfo brings the presentation and the listener back.
     */
    @Override
    public void clear() {
        // 取消监听显示设备
        mDisplayManager.unregisterDisplayListener(mDisplayListener);
        // 关闭副屏
        if (mPresentation != null) {
            mPresentation.dismiss();
            mPresentation = null;
        }
    }

    /**
     * Text messages are not shown on this device.
     */
    @Override
    public void renderMessage(String content) {

    }

    @Override
    public void renderShopInfo(SecScreenShopInfoModel info) {
        // A null info is ignored. Otherwise, after clear() or a failed show, creation and listener
        // registration are retried, and the info is drawn only if a presentation now exists.
        if (info != null) {
            if (mPresentation == null) {
                initPresentation();
                initSecListener();
            }
            if (mPresentation != null) {
                mPresentation.renderShopInfo(info);
            }
        }
    }

    @Override
    public void renderOrder(SecScreenOrderModel model) {
        // Skipped without notice when there is no presentation, for example before a second
        // display appears or after clear().
        if (mPresentation != null) {
            mPresentation.renderOrder(model);
        }
    }

    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {
        // Same rule as renderOrder: there is no output without a live presentation.
        if (mPresentation != null) {
            mPresentation.renderQrCode(model);
        }
    }

    @Override
    public void onDestroy() {

    }
}
