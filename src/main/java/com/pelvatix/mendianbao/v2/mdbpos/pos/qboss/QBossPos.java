/*
 * Exposes one printer, built when the field is initialised and handed the UI-thread execution
 * thread, as this POS device's printer. init only forwards the context to that printer, which
 * binds its print service there.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.qboss;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;

public class QBossPos implements BasePos, HasPrinter {
    private QBossPrinter mPrinter = QBossPrinter.forPrinter(UiThread.getInstance());

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }
}
