/*
 * Shared base for Posin POS devices: it starts the vendor SDK and exposes one printer, built at
 * construction with results delivered on the UI thread. PosinM102 calls super.init first, before
 * touching other vendor device classes.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.pos.BasePos;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.HasPrinter;
import com.pelvatix.mendianbao.v2.mdbpos.util.ToastUtil;
import com.posin.device.SDK;

public abstract class BasePosinPos implements BasePos, HasPrinter {
    private static final String LOG_TAG = BasePosinPos.class.getSimpleName();

    protected BasePosinPrinter mPrinter = BasePosinPrinter.forPrinter(UiThread.getInstance());

    @Override
    public void init(Context context) {
        // Throwable is caught so that a missing or failing SDK only shows a toast and logs; init
        // still returns normally.
        try {
            SDK.init(context);
        } catch (Throwable t) {
            ToastUtil.showToast(context, R.string.msg_failed_to_init_posin_pos);
            Log.e(LOG_TAG, "init(): Failed to init Posin POS:" + t.getMessage());
            t.printStackTrace();
        }
    }

    @Override
    public BasePrinter getPrinter() {
        return mPrinter;
    }
}
