/*
 * Connects the cash page's four view fields to views found by id in the inflated layout, and
 * disconnects them again in unbind.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;

public class CheckoutPageCashFragment_ViewBinding implements Unbinder {
  private CheckoutPageCashFragment target;

  /**
   * Each lookup fails with an exception naming the field if the id is missing or the view has
   * another type.
   */
  @UiThread
  public CheckoutPageCashFragment_ViewBinding(CheckoutPageCashFragment target, View source) {
    this.target = target;

    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_unpaid, "field 'mTvUnpaid'", TextView.class);
    target.mTvChange = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_change, "field 'mTvChange'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_cash_input, "field 'mTvInput'", TextView.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_cash_pad, "field 'mNpPad'", NumberPad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageCashFragment target = this.target;
    // Unbinding is allowed once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping the destroyed views alive.
    target.mTvUnpaid = null;
    target.mTvChange = null;
    target.mTvInput = null;
    target.mNpPad = null;
  }
}
