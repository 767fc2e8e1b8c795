/*
 * Device wrapper for the T1 mini that pairs a SunmiPrinter built for an 80 page size with a
 * SunmiT1miniSecScreen and drives the cash drawer through that printer. init(Context) has to run
 * before the printer or screen is used; it starts the printer first, then the second screen.
 * Opening the drawer sends a fixed raw command through the printer and reports the asynchronous
 * result to the caller's listener.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.t1mini;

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
 * 商米 T1 mini 设备
 */

public class SunmiT1MiniPos implements BasePos, HasPrinter, HasSecScreen, CashDrawer {

    private static final String LOG_TAG = SunmiT1MiniPos.class.getSimpleName();

    /**
     * PRINTER_PAGE_SIZE is static, so it already holds 80 when this instance field is built, even
     * though it is declared further down.
     */
    private SunmiPrinter mPrinter = SunmiPrinter.forPrinter(PRINTER_PAGE_SIZE);
    private SunmiT1miniSecScreen mSecScreen = new SunmiT1miniSecScreen();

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
    public void openCashDrawer(OpenCashDrawerListener listener) {
        // The outcome arrives later through the binder callback, not when this method returns.
        // With a null listener the result is only logged. The service's code and msg are not
        // passed on: any failure becomes a fresh OpenCashDrawerFailedException.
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

    @Override
    public SecScreenV2 getSecScreen(){
        return mSecScreen;
    }

    /**
     * 开启钱箱的指令
     */
    private static final byte[] OPEN_CASH_DRAWER = new byte[]{0x10, 0x14, 0x00, 0x00, 0x00};
}
