/*
 * Links a voucher row's views to its ViewHolder. It fills the holder's text fields and number
 * picker from the row layout and sends clicks on the verify text to onVerifyClick. unbind clears
 * those fields and the click listener, and it works only once.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

public final class MemberVoucherAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberVoucherAdapter.ViewHolder target;

  /**
   * Keeps the verify view so unbind can remove its click listener.
   */
  private View view2131298287;

  @UiThread
  public MemberVoucherAdapter$ViewHolder_ViewBinding(final MemberVoucherAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has the wrong type, so a layout lacking
    // any of these views fails here.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_voucher_name, "field 'tvName'", TextView.class);
    target.tvUseNote = Utils.findRequiredViewAsType(source, R.id.tv_use_note, "field 'tvUseNote'", TextView.class);
    target.tvCouponsTime = Utils.findRequiredViewAsType(source, R.id.tv_coupons_time, "field 'tvCouponsTime'", TextView.class);
    target.npvModifyVoucherNumber = Utils.findRequiredViewAsType(source, R.id.npv_modify_voucher_number, "field 'npvModifyVoucherNumber'", NumberPickerView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    // A single lookup serves both the tvVerify field and the click handler. castView then checks
    // its type.
    view = Utils.findRequiredView(source, R.id.tv_verify, "field 'tvVerify' and method 'onVerifyClick'");
    target.tvVerify = Utils.castView(view, R.id.tv_verify, "field 'tvVerify'", TextView.class);
    view2131298287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view argument is dropped because onVerifyClick takes no parameters.
        target.onVerifyClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberVoucherAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing makes a repeat unbind throw IllegalStateException.
    this.target = null;

    target.tvName = null;
    target.tvUseNote = null;
    target.tvCouponsTime = null;
    target.npvModifyVoucherNumber = null;
    target.tvCanUse = null;
    target.tvVerify = null;

    view2131298287.setOnClickListener(null);
    view2131298287 = null;
  }
}
