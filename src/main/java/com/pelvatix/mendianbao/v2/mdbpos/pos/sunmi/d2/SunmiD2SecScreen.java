/*
 * Shows shop info, orders and QR codes on a second display through a presentation. init caches the
 * display manager, attaches a presentation to displays[1] when more than one display exists, and
 * registers a listener. That listener tries to create the presentation when a display is added and
 * drops it when its display is removed. renderShopInfo and renderOrder rebuild a missing
 * presentation on demand, while renderQrCode only draws into an existing one. clear unregisters
 * the listener and dismisses the presentation.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.d2;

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
public class SunmiD2SecScreen implements SecScreenV2 {
    private static final String TAG = SunmiD2SecScreen.class.getSimpleName();

    /**
     * Kept from init because every later rebuild needs it. init must run before any render or
     * clear call, since those use the display manager it sets.
     */
    private Context mContext;
    private DisplayManager mDisplayManager;
    private SecScreenPresentation mPresentation;

    public void init(Context context) {
        this.mContext = context;
        initDisplayManager();
        initPresentation();
        initSecListener();
    }

    private void initDisplayManager() {
        mDisplayManager = (DisplayManager) mContext.getSystemService(Context.DISPLAY_SERVICE);
    }

    private void initPresentation(){
        // Does nothing when a presentation already exists, so repeated display-added events never
        // stack presentations.
        if(mPresentation == null){
            Display[] displays = mDisplayManager.getDisplays();
            // The target is displays[1]. With one display or none there is nothing to present on,
            // and the field stays null.
            if(displays.length <= 1){
                return;
            }
            mPresentation = new SecScreenPresentation(mContext,displays[1]);
            // Below API level O the window is given the system alert type before it is shown.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                mPresentation.getWindow().setType((WindowManager.LayoutParams.TYPE_SYSTEM_ALERT));
            }
            // If show fails, the error is logged and mPresentation is cleared. Later renders
            // try to create it again.
            try{
                mPresentation.show();
            }catch (Exception e){
                Log.i(TAG,e.getMessage());
                mPresentation = null;
            }
        }
    }

    private void initSecListener(){
        mDisplayManager.registerDisplayListener(mDisplayListener,null);
    }

    /**
     * Registered in init, and again by each lazy rebuild in renderShopInfo and renderOrder.
     */
    DisplayManager.DisplayListener mDisplayListener = new DisplayManager.DisplayListener() {
        @Override
        public void onDisplayAdded(int displayId) {
            // Any added display triggers an attempt, and initPresentation returns at once if a
            // presentation is already showing.
            initPresentation();
        }

        @Override
        public void onDisplayRemoved(int displayId) {
            // Only the removal of the presentation's own display drops it, after a dismiss. The
            // next render call builds a new presentation.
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
        // After clear, display events no longer rebuild the presentation. renderShopInfo and
        // renderOrder still do, and they register this listener again.
        mDisplayManager.unregisterDisplayListener(mDisplayListener);

        if(mPresentation != null){
            mPresentation.dismiss();
            mPresentation = null;
        }
    }
    @Override
    public void renderShopInfo(SecScreenShopInfoModel model) {
        // A null model is ignored without touching the screen. renderOrder has no such check and
        // passes its model straight to the presentation.
        if(model == null) return;
        if(mPresentation == null){
            initPresentation();
            initSecListener();
        }

        if(mPresentation != null){
            mPresentation.renderShopInfo(model);
        }
    }

    @Override
    public void renderMessage(String message) {

    }


    @Override
    public void renderOrder(SecScreenOrderModel model) {
        if(mPresentation == null){
            initPresentation();
            initSecListener();
        }
        if(mPresentation != null){
            mPresentation.renderOrder(model);
        }
    }

    @Override
    public void renderQrCode(SecScreenQrCodeModel model) {
        // Unlike the other render methods, this never creates a presentation. A QR code sent
        // before any shop or order render, or after clear, is dropped.
        if(mPresentation != null){
            mPresentation.renderQrCode(model);
        }
    }

    @Override
    public void onDestroy() {

    }
}
