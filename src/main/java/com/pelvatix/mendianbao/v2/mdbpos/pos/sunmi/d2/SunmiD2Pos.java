/*
 * Presents a POS device with a printer of page size 80 and a cash drawer, but no secondary
 * display. getSecScreen returns null, so callers must check for null before using it. init only
 * initialises the printer. openCashDrawer writes a fixed raw byte command through the printer. It
 * reports the callback's success flag to the listener, if one is given, as onSuccess or as onError
 * with an OpenCashDrawerFailedException.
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

public class SunmiD2Pos
        implements BasePos, HasPrinter, HasSecScreen, CashDrawer {
    private static final String LOG_TAG = SunmiD2Pos.class.getSimpleName();

    private static final int PRINTER_PAGE_SIZE = 80;
    private SunmiPrinter mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public SecScreenV2 getSecScreen() {
        // Null signals that there is no customer display. SunmiD2DPos returns a real one instead.
        return null;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener listener) {
        mPrinter.sendRawData(OPEN_CASH_DRAWER, new ICallback.Stub() {
            @Override
            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                Log.v(LOG_TAG, "openCashDrawer(): isSuccess = " + isSuccess + ", code = " + code);
                // A null listener is allowed. The outcome is then only visible in the log.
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

    private static final byte[] OPEN_CASH_DRAWER = new byte[]{0x10, 0x14, 0x00, 0x00, 0x00};
}
