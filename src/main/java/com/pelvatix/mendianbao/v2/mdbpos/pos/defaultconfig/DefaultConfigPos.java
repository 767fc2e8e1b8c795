/*
 * Android POS profile for hardware with no vendor SDK: it offers a customer-facing second screen
 * through DefaultConfigSecScreen, while the printer and cash drawer parts do nothing. init must
 * run before the screen renders, since it hands the Context to the screen.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.defaultconfig;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;

public class DefaultConfigPos implements BasePos, HasPrinter, HasSecScreen, CashDrawer {
    private static final String LOG_TAG = DefaultConfigPos.class.getSimpleName();

    private DefaultConfigSecScreen mSecScreen = new DefaultConfigSecScreen();

    private static final byte[] OPEN_CASH_DRAWER = new byte[]{16, 20, 0, 0, 0};


    @Override
    public void init(Context context) {
        mSecScreen.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        // No printer is offered; callers of getPrinter receive null and must check for it.
        return null;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener l) {

    }

    @Override
    public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }
}
