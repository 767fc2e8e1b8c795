/*
 * Device wrapper for the T2 that pairs a SunmiPrinter built for an 80 page size with a
 * SunmiT2SecScreen and opens the cash drawer through that printer. init(Context) must run first;
 * it initialises the printer, then sets up the display-based second screen. The drawer is opened
 * by sending a fixed raw command through the printer and reporting the asynchronous result to the
 * caller's listener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t2;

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

/**
 * 商米 T2 设备
 */

public class SunmiT2Pos implements BasePos, HasPrinter, HasSecScreen, CashDrawer {

    private static final String LOG_TAG = SunmiT2Pos.class.getSimpleName();

    /**
     * PRINTER_PAGE_SIZE is static, so it already equals 80 when this instance field is
     * initialised, even though it is declared below.
     */
    private SunmiPrinter mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
    private SunmiT2SecScreen mSecScreen = new SunmiT2SecScreen();

    private static final int PRINTER_PAGE_SIZE = 80;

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
        // The result comes back later on the binder callback. A null listener means the outcome is
        // only logged, and any failure is reported as a new OpenCashDrawerFailedException without
        // the service's code or msg.
        mPrinter.sendRawData(OPEN_CASH_DRAWER, new ICallback.Stub() {
            @Override
            public void onRunResult(boolean isSuccess, int code, String msg) throws RemoteException {
                Log.v(LOG_TAG, "openCashDrawer(): isSuccess = " + isSuccess + ", code = " + code);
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
     * 开启钱箱的指令
     */
    private static final byte[] OPEN_CASH_DRAWER = new byte[]{0x10, 0x14, 0x00, 0x00, 0x00};
}
