/*
 * Wraps the inherited Zonerich printer so it serves as both printer and cash drawer, and adds a
 * secondary screen. init runs the base setup first, then sets the printer's page size and brings
 * up the secondary screen, so getPrinter and getSecScreen are meant to be used after init.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.x3288;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.BaseZonericcPos;

public class ZonerichX3288Pos extends BaseZonericcPos implements HasSecScreen, CashDrawer {

    private static final String LOG_TAG = ZonerichX3288Pos.class.getSimpleName();
    private static final int PRINTER_PAGE_SIZE = 58;

    private ZonerichX3288SecScreen mSecScreen = new ZonerichX3288SecScreen();

    @Override public void init(Context context) {
        super.init(context);
        mPrinter.setPageSize(PRINTER_PAGE_SIZE);
        mSecScreen.init(context);
    }

    @Override public BasePrinter getPrinter() {
        return mPrinter;
    }

    /**
     * The printer's openCashBox status decides the outcome: 0 calls onSuccess, and any other value
     * calls onError with OpenCashDrawerFailedException. With a null listener the drawer is still
     * opened and the status is dropped.
     */
    @Override public void openCashDrawer(OpenCashDrawerListener listener) {
        int status = mPrinter.openCashBox();
        if (null != listener) {
            if (status == 0) {
                listener.onSuccess();
            } else {
                listener.onError(new OpenCashDrawerFailedException());
            }
        }
    }

    @Override public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }
}
