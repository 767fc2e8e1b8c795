/*
 * Assigns VoucherAdapter.ViewHolder's name text view and selection checkbox from the item view by
 * id. The lookup fails if either view is missing or has the wrong type. unbind clears both fields
 * and throws if it is called twice.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class VoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.ViewHolder target;

  @UiThread
  public VoucherAdapter$ViewHolder_ViewBinding(VoucherAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_check_out_voucher_name, "field 'mTvName'", TextView.class);
    target.mCbSelected = Utils.findRequiredViewAsType(source, R.id.cb_check_out_voucher_selected, "field 'mCbSelected'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind call fail the check above.
    this.target = null;

    target.mTvName = null;
    target.mCbSelected = null;
  }
}
