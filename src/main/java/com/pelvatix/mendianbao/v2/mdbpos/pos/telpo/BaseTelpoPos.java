/*
 * Telpo device adapter that acts as a POS, printer holder, customer-display holder and cash
 * drawer. init() passes the context to its DefaultConfigSecScreen, which getSecScreen() then
 * returns. getPrinter() returns null, so this device supplies no printer through that call. The
 * cash drawer is driven straight through the static MoneyBox calls, and no drawer state is kept
 * here.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.telpo;

import android.content.Context;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.defaultconfig.DefaultConfigSecScreen;
import com.telpo.tps550.api.moneybox.MoneyBox;

public class BaseTelpoPos implements BasePos, HasPrinter,HasSecScreen, CashDrawer {

    /**
     * Created with the object, so getSecScreen() returns the same instance before and after
     * init().
     */
    private DefaultConfigSecScreen mSecScreen = new DefaultConfigSecScreen();

    @Override
    public BasePrinter getPrinter() {
        return null;
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener listener) {
        int moneyBoxState = MoneyBox.open();
        // A -3 from open() reports the error at once, without the delay or close().
        if (moneyBoxState == -3) {
            if (listener != null) {
                listener.onError(new OpenCashDrawerFailedException());
            }
            return;
        }
        // Blocks the calling thread for about 500 ms between open() and close(), and the listener
        // is told only after that.
        try {
            Thread.sleep(500);
            MoneyBox.close();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onSuccess();
        }
    }

    @Override
    public void init(Context context) {
        mSecScreen.init(context);
    }

    @Override
    public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }
}
