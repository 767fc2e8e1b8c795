/*
 * Base POS for Zonerich devices. The constructor builds a BaseZonerichPrinter whose print results
 * are delivered on UiThread. init() hands the context to that printer, which needs it before it
 * can print.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;

public class BaseZonericcPos implements BasePos, HasPrinter {

    protected BaseZonerichPrinter mPrinter;

    public BaseZonericcPos() {
        mPrinter = BaseZonerichPrinter.forPrinter(UiThread.getInstance());
    }

    @Override
    public void init(Context context) {
        mPrinter.init(context);
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }
}
