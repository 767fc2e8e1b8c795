/*
 * Binds the four views of CheckOutPageCashFragment from its inflated view and clears them again on
 * unbind; no click listeners are set up here, since the fragment takes its input through
 * NumberPad's own listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckOutPageCashFragment_ViewBinding implements Unbinder {
    private CheckOutPageCashFragment target;

    @UiThread
    public CheckOutPageCashFragment_ViewBinding(CheckOutPageCashFragment target, View source) {
        this.target = target;

        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_cash_total, "field 'mTvTotal'", TextView.class);
        target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_cash_pay, "field 'mTvPay'", TextView.class);
        target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_cash_change, "field 'mTvChange'", TextView.class);
        // findRequiredViewAsType fails when the id is missing or its view is not of the given
        // class, so the layout must contain a NumberPad under this id.
        target.mNumberPad = Utils.findRequiredViewAsType(source, R.id.pad_check_out_page_cash, "field 'mNumberPad'", NumberPad.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckOutPageCashFragment target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTotal = null;
        target.mTvPay = null;
        target.mTvChange = null;
        target.mNumberPad = null;
    }
}
