/*
 * Binds the fragment's unpaid text, input text and number pad fields to views found by id in its
 * layout, and nulls them again on unbind.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;

public class CheckoutPageOtherFragment_ViewBinding implements Unbinder {
  private CheckoutPageOtherFragment target;

  @UiThread
  public CheckoutPageOtherFragment_ViewBinding(CheckoutPageOtherFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is missing or has the wrong type, so every layout using this
    // fragment needs all three ids.
    target.mTvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_other_unpaid, "field 'mTvUnpaid'", TextView.class);
    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_other_input, "field 'mTvInput'", TextView.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_other_pad, "field 'mNpPad'", NumberPad.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckoutPageOtherFragment target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvUnpaid = null;
    target.mTvInput = null;
    target.mNpPad = null;
  }
}
