/*
 * RK30 model of the Zonerich POS, adding a customer display and a cash drawer to the base printer.
 * init() runs the base setup, sets the printer to a 58 page size and readies the display.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.rk30;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.BaseZonericcPos;

public class ZonerichRk30Pos extends BaseZonericcPos implements HasSecScreen, CashDrawer {

    private static final String LOG_TAG = ZonerichRk30Pos.class.getSimpleName();

    private ZonerichRk30SecScreen mSecScreen = new ZonerichRk30SecScreen();

    private static final int PRINTER_PAGE_SIZE = 58;

    @Override
    public void init(Context context) {
        // Runs first so that the printer holds the context before any print or drawer call.
        super.init(context);
        mPrinter.setPageSize(PRINTER_PAGE_SIZE);//设置打印机纸张尺寸为58mm
        mSecScreen.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener listener) {
        int iReturn = mPrinter.openCashBox();
        // With a null listener the drawer is still opened, and the SDK result is ignored.
        if (listener != null) {
            if (iReturn == 0) {
                listener.onSuccess();
            } else {
                listener.onError(new OpenCashDrawerFailedException());
            }
        }
    }

    @Override
    public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }
}
