/*
 * Combines a printer with page size 80, a secondary customer display and a cash drawer into one
 * POS device. init gives the context to both the printer and the second screen. The drawer is
 * opened by sending a fixed raw byte command through the printer. The remote callback's success
 * flag is then turned into onSuccess or onError on the listener, which may be null.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.d2;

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

public class SunmiD2DPos
        implements BasePos, HasPrinter, HasSecScreen, CashDrawer {
    private static final String LOG_TAG = SunmiD2DPos.class.getSimpleName();

    private static final int PRINTER_PAGE_SIZE = 80;
    /**
     * Field initialisers run before init, so the printer exists at construction but only receives
     * a context when init is called.
     */
    private SunmiPrinter mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
    private SunmiD2SecScreen mSecScreen = new SunmiD2SecScreen();

    @Override
    public void init(Context context) {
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
        mPrinter.sendRawData(OPEN_CASH_DRAWER, new ICallback.Stub() {
            @Override
            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                // The code and message are only logged. Only isSuccess decides which listener
                // method is called.
                Log.v(LOG_TAG, "openCashDrawer(): isSuccess = " + isSuccess + ", code = " + code);
                // A null listener is allowed, and the result is then only logged.
                if (listener != null) {
                    if (isSuccess) {
                        listener.onSuccess();
                    } else {
                        listener.onError(new OpenCashDrawerFailedException());
                    }
                }
            }
        });
    }

    /**
     * Sent unchanged to the printer through sendRawData by openCashDrawer.
     */
    private static final byte[] OPEN_CASH_DRAWER = new byte[]{0x10, 0x14, 0x00, 0x00, 0x00};
}
