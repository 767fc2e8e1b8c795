/*
 * Posin M102 terminal: it adds an LED customer display and a vendor cash drawer on top of the
 * shared Posin SDK setup and printer. init runs the base SDK start first, then prepares the
 * display, narrows the printer page size to 58 and obtains the cash drawer.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin.m102;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.v2.mdbpos.cashbox.CashDrawer;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.cashbox.OpenCashDrawerListener;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasSecScreen;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.posin.BasePosinPos;

public class PosinM102 extends BasePosinPos implements HasSecScreen, CashDrawer {
    private static final String LOG_TAG = PosinM102.class.getSimpleName();

    private static final int PRINTER_PAGE_SIZE = 58;


    private SecScreenM102 mSecScreen = new SecScreenM102();
    private com.posin.device.CashDrawer mCashDrawer;

    @Override
    public void init(Context context) {
        super.init(context);
        mSecScreen.init(context);
        mPrinter.setPageSize(PRINTER_PAGE_SIZE);

        try {
            mCashDrawer = com.posin.device.CashDrawer.newInstance();
        } catch (Throwable t) {
            // A failure is only logged; mCashDrawer stays null and each later openCashDrawer
            // reports an error instead.
            Log.e(LOG_TAG, "init(): Failed to init CashDrawer", t);
        }
    }

    @Override
    public void openCashDrawer(OpenCashDrawerListener l) {
        if(mCashDrawer != null) {
            // Success is reported right after the kick call returns; no drawer state is read back.
            // A null listener is allowed on both paths.
            mCashDrawer.kickOutPin2(100);
            if (l != null) {
                l.onSuccess();
            }
        } else if (l != null) {
            l.onError(new OpenCashDrawerFailedException());
        }
    }

    @Override
    public SecScreenV2 getSecScreen() {
        return mSecScreen;
    }
}
