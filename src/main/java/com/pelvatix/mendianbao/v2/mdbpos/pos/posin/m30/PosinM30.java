/*
 * Adapts the M30 terminal to the point-of-sale interfaces. init sets up the secondary screen and
 * then acquires the vendor cash drawer. openCashDrawer pulses that drawer and reports the outcome
 * to the listener. getPrinter offers no printer. init must run first, because until it succeeds
 * the drawer field is null and every open request fails.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m30;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;

public class PosinM30 implements BasePos, HasSecScreen, HasPrinter, CashDrawer {

    private static final String LOG_TAG = PosinM30.class.getSimpleName();

    private SecScreenM30 secScreen = new SecScreenM30();
    private com.posin.device.CashDrawer mCashDrawer;

    @Override
    @CallSuper
    public void init(Context context) {
        secScreen.init(context);
        try {
            // Any Throwable is caught, so a missing drawer does not stop init; the field then
            // stays null and openCashDrawer reports an error instead.
            mCashDrawer = com.posin.device.CashDrawer.newInstance();
        } catch (Throwable e) {
            Log.e(LOG_TAG, "init(): Failed to init CashDrawer", e);
        }
    }

    @Override
    public SecScreenV2 getSecScreen() {
        return secScreen;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener listener) {
        // When drawer init failed, nothing opens and the listener gets an error.
        if (mCashDrawer != null) {
            mCashDrawer.kickOutPin2(100);
            // Success is reported as soon as the pulse call returns; no drawer state is read back.
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (listener != null) {
            listener.onError(new OpenCashDrawerFailedException());
        }
    }

    @Override
    public BasePrinter getPrinter() {
        // Callers always get null here and must check before printing.
        return null;
    }
}
