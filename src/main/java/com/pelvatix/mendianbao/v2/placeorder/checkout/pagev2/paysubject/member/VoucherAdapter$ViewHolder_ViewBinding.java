/*
 * Binds a VoucherAdapter.ViewHolder's view fields to views found by id in the row layout, and
 * routes clicks on the verify view to the holder's onVerifyClick. The constructor wires everything
 * up and unbind undoes it. unbind works only once, because a second call finds target already null
 * and throws.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.member;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

public final class VoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoucherAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was attached to.
   */
  private View verifyView;

  @UiThread
  public VoucherAdapter$ViewHolder_ViewBinding(final VoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    // The description names both the field and the click method, so a missing view reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onVerifyClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    verifyView = view;
    // The debouncing listener collapses rapid repeat taps, so a burst of taps does not fire
    // onVerifyClick many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onVerifyClick();
      }
    });
    target.npvModifyVoucherNumber = Utils.findRequiredViewAsType(source, R.id.npv_modify_voucher_number, "field 'npvModifyVoucherNumber'", NumberPickerView.class);
  }

  @Override
  public void unbind() {
    VoucherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared before the fields are released.
    this.target = null;

    target.tvName = null;
    target.tvTime = null;
    target.tvValue = null;
    target.tvCanUse = null;
    target.tvVerify = null;
    target.npvModifyVoucherNumber = null;

    // Removing the listener drops the anonymous listener's hold on the old target holder.
    verifyView.setOnClickListener(null);
    verifyView = null;
  }
}
