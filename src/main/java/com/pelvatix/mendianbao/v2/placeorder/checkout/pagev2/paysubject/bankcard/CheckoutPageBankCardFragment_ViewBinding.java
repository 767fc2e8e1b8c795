/*
 * Binds the three annotated view fields of CheckoutPageBankCardFragment to views found by ID under
 * the given root view, and clears them on unbind.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.bankcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;

public class CheckoutPageBankCardFragment_ViewBinding implements Unbinder {
    private CheckoutPageBankCardFragment target;

    @UiThread
    public CheckoutPageBankCardFragment_ViewBinding(CheckoutPageBankCardFragment target, View source) {
        this.target = target;

        // Each lookup throws if the ID is missing from the source view or its view has a different
        // type.
        target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_bank_card_unpaid, "field 'mTvUnpaid'", TextView.class);
        target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_bank_card_input, "field 'mTvInput'", TextView.class);
        target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_bank_card_pad, "field 'mNpPad'", NumberPad.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckoutPageBankCardFragment target = this.target;
        // Unbinding twice throws. The target is released before its fields are set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvUnpaid = null;
        target.mTvInput = null;
        target.mNpPad = null;
    }
}
