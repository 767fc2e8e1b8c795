/*
 * Binds the four annotated view fields of PartRefundDialog to views found by ID, and clears them
 * again on unbind.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.partrefund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;

public class PartRefundDialog_ViewBinding implements Unbinder {
    private PartRefundDialog target;

    @UiThread
    public PartRefundDialog_ViewBinding(PartRefundDialog target) {
        // Uses the dialog window's decor view as the search root, so the content view must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PartRefundDialog_ViewBinding(PartRefundDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an ID is absent from the layout or its view has another
        // type, so a layout change breaks the bind at once.
        target.tv_max_refund_price = Utils.findRequiredViewAsType(source, R.id.tv_max_refund_price, "field 'tv_max_refund_price'", TextView.class);
        target.tv_cpc_input = Utils.findRequiredViewAsType(source, R.id.tv_cpc_input, "field 'tv_cpc_input'", TextView.class);
        target.numberPad = Utils.findRequiredViewAsType(source, R.id.npv_cpc_pad, "field 'numberPad'", NumberPad.class);
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.header_pofs_title, "field 'rl_top'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PartRefundDialog target = this.target;
        // A second unbind throws. The target reference is dropped first, so the binding no longer
        // holds the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_max_refund_price = null;
        target.tv_cpc_input = null;
        target.numberPad = null;
        target.rl_top = null;
    }
}
