/*
 * Binds the five views that the invoice fragment needs by resource id, and clears them again on
 * unbind. Each lookup throws if the view is missing or has the wrong type, and the lookup names
 * the field it was filling.
 */
package com.pelvatix.mendianbao.v2.more.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;

public class InvoiceCustomerFragment_ViewBinding implements Unbinder {
  private InvoiceCustomerFragment target;

  @UiThread
  public InvoiceCustomerFragment_ViewBinding(InvoiceCustomerFragment target, View source) {
    // Kept so that unbind knows which fragment's fields to clear.
    this.target = target;

    target.mTvInput = Utils.findRequiredViewAsType(source, R.id.tv_checkout_page_other_input, "field 'mTvInput'", TextView.class);
    target.mNpPad = Utils.findRequiredViewAsType(source, R.id.np_checkout_page_other_pad, "field 'mNpPad'", NumberPad.class);
    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btn_right'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceCustomerFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after they are torn down; any later
    // use of them throws a NullPointerException.
    target.mTvInput = null;
    target.mNpPad = null;
    target.btn_left = null;
    target.tv_title = null;
    target.btn_right = null;
  }
}
