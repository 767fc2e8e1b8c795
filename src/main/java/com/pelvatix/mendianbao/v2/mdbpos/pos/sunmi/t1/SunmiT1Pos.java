/*
 * Represents another terminal model with the same printer, second screen and cash-drawer roles,
 * built on an 80-wide SunmiPrinter and a SunmiT1SecScreen. init starts the printer binding and
 * then initialises the second screen. The drawer opens by writing a fixed byte command through the
 * printer's raw-data path. The service callback's outcome is then passed on to the listener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1;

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
import com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1.secscreenv2.SunmiT1SecScreen;

import woyou.aidlservice.jiuiv5.ICallback;

public class SunmiT1Pos implements BasePos, HasPrinter, HasSecScreen, CashDrawer {
    private static final String LOG_TAG = "SunmiT1Pos";

    /**
     * Page size handed to SunmiPrinter and reported by getPrinter().getPageSize().
     */
    private static final int PRINTER_PAGE_SIZE = 80;
    /**
     * Drawer command bytes, written raw to the printer service instead of through the converter
     * used for print jobs.
     */
    private static final byte[] OPEN_CASH_DRAWER = {0x10, 0x14, 0x00, 0x00, 0x00};

    private SunmiPrinter mPrinter;
    private SunmiT1SecScreen mSecScreen;

    public SunmiT1Pos() {
        mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
        mSecScreen = new SunmiT1SecScreen();
    }

    @Override
    public void init(Context context) {
        // Both parts need this call before use. The printer's binding only begins here and
        // connects later.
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
        // A disconnected printer service makes the callback report a failure, so the listener
        // hears an error.
        mPrinter.sendRawData(OPEN_CASH_DRAWER, new ICallback.Stub() {
            @Override
            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                // Every result is logged, even when no listener was supplied.
                Log.v(LOG_TAG, "openCashDrawer(): isSuccess = " + isSuccess + ", code = " + code);
                if (listener == null) {
                    return;
                }
                // Only a true result counts as success. The -1 "not sent" result from SunmiPrinter
                // and any failure reported by the service both become
                // OpenCashDrawerFailedException.
                if (isSuccess) {
                    listener.onSuccess();
                } else {
                    listener.onError(new OpenCashDrawerFailedException());
                }
            }
        });
    }
}
