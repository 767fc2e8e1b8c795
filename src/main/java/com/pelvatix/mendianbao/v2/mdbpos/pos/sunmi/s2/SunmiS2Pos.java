/*
 * Represents one terminal model that offers a printer, a customer-facing second screen and a cash
 * drawer. The constructor builds an 80-wide SunmiPrinter and a SunmiS2SecScreen, and init passes
 * the context to both, printer first. Opening the drawer sends a fixed raw command through the
 * printer's sendRawData. The callback's result becomes either success or an error on the listener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.s2;

import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer.SunmiPrinter;

import woyou.aidlservice.jiuiv5.ICallback;

public class SunmiS2Pos implements BasePos, HasPrinter, HasSecScreen, CashDrawer {
    private static final String LOG_TAG = "SunmiS2Pos";

    /**
     * Passed to SunmiPrinter as its page size, so getPrinter().getPageSize() returns 80.
     */
    private static final int PRINTER_PAGE_SIZE = 80;
    /**
     * Sent unchanged, without going through the ESC converter that print jobs use.
     */
    private static final byte[] OPEN_CASH_DRAWER = {0x10, 0x14, 0x00, 0x00, 0x00};

    private SunmiPrinter mPrinter;
    private SunmiS2SecScreen mSecScreen;

    public SunmiS2Pos() {
        mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
        mSecScreen = new SunmiS2SecScreen();
    }

    @Override
    public void init(Context context) {
        // The printer binds its service here, so init must run before printing or opening the
        // drawer.
        mPrinter.init(context);
        mSecScreen.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener listener) {
        // If the printer service is not connected, the callback reports a failure, and the
        // listener gets an error.
        mPrinter.sendRawData(OPEN_CASH_DRAWER, new ICallback.Stub() {
            @Override
            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                // The result comes either from the service or straight from SunmiPrinter's failure
                // path. With a null listener the result is only logged.
                Log.v(LOG_TAG, "openCashDrawer(): isSuccess = " + isSuccess + ", code = " + code);
                if (listener == null) {
                    return;
                }
                // Any false result becomes an OpenCashDrawerFailedException, including the -1
                // result from an unbound printer.
                if (isSuccess) {
                    listener.onSuccess();
                } else {
                    listener.onError(new OpenCashDrawerFailedException());
                }
            }
        });
    }
}
