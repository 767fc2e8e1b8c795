/*
 * Adapts the M50r terminal, built on the shared posin base class, to the secondary-screen and
 * cash-drawer interfaces. init runs the base setup, then starts the command-driven customer
 * screen, then acquires the vendor cash drawer. openCashDrawer pulses the drawer when it was
 * acquired and reports success or failure to an optional listener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m50r;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.BasePosinPos;

public class PosinM50r extends BasePosinPos implements HasSecScreen, CashDrawer {

    private static final String LOG_TAG = PosinM50r.class.getSimpleName();

    private SecScreenM50r mSecScreen = new SecScreenM50r();
    private com.posin.device.CashDrawer mCashDrawer;

    @Override
    public void init(Context context) {
        // Base initialisation runs before the screen and drawer set up here.
        super.init(context);
        mSecScreen.init(context);
        try {
            // If this throws, the error is logged and the field stays null, so every later
            // openCashDrawer reports an error.
            mCashDrawer = com.posin.device.CashDrawer.newInstance();
        } catch (Throwable e) {
            Log.e(LOG_TAG, "init(): Failed to init CashDrawer", e);
        }
    }

    @Override
    public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener listener) {
        if (mCashDrawer != null) {
            mCashDrawer.kickOutPin2(100);
            // Success is reported right after the pulse call returns, without reading the drawer
            // state.
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (listener != null) {
            listener.onError(new OpenCashDrawerFailedException());
        }
    }
}
