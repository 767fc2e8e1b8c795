/*
 * Connects CoucherVoucherDialog's annotated view fields to the views in its layout, and wires the
 * query, cancel and confirm views to the dialog's click methods through debounced listeners. The
 * binder keeps the dialog and the three clickable views so that unbind can later null every bound
 * field and remove the listeners. A binder can be unbound only once.
 */
package com.pelvatix.mendianbao.v2.more.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

public class CoucherVoucherDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CoucherVoucherDialog target;

  private View tvVoucherQueryView;

  private View btnBackView;

  private View btnPositiveView;

  /**
   * Looks views up in the window's decor view, so the content view must already be set, as it is
   * in onCreate.
   */
  @UiThread
  public CoucherVoucherDialog_ViewBinding(CoucherVoucherDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoucherVoucherDialog_ViewBinding(final CoucherVoucherDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time with the field name in the message if the id is
    // missing or has the wrong type.
    target.etVoucherCoupon = Utils.findRequiredViewAsType(source, R.id.et_voucher_coupon, "field 'etVoucherCoupon'", EditText.class);
    target.npVoucherCouponsPad = Utils.findRequiredViewAsType(source, R.id.np_voucher_coupons_pad, "field 'npVoucherCouponsPad'", NumberPad.class);
    view = Utils.findRequiredView(source, R.id.tv_voucher_query, "field 'tvVoucherQuery' and method 'onQueryClick'");
    target.tvVoucherQuery = Utils.castView(view, R.id.tv_voucher_query, "field 'tvVoucherQuery'", TextView.class);
    tvVoucherQueryView = view;
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // does not start two lookups.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQueryClick();
      }
    });
    target.npVoucherNumber = Utils.findRequiredViewAsType(source, R.id.npv_modify_voucher_number, "field 'npVoucherNumber'", NumberPickerView.class);
    target.tvVoucherInfo = Utils.findRequiredViewAsType(source, R.id.tv_voucher_info, "field 'tvVoucherInfo'", TextView.class);
    target.tvVoucherValue = Utils.findRequiredViewAsType(source, R.id.voucher_value, "field 'tvVoucherValue'", TextView.class);
    target.tvDeductionValue = Utils.findRequiredViewAsType(source, R.id.tv_deduction_value, "field 'tvDeductionValue'", TextView.class);
    target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    target.tvDealTitle = Utils.findRequiredViewAsType(source, R.id.tv_deal_title, "field 'tvDealTitle'", TextView.class);
    target.tvCanUse = Utils.findRequiredViewAsType(source, R.id.tv_can_use, "field 'tvCanUse'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'btnBack' and method 'onCancelClick'");
    target.btnBack = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'btnPositive' and method 'onConfirmClick'");
    target.btnPositive = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'btnPositive'", Button.class);
    btnPositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  /**
   * Throws if called again. The fields are cleared first, then the stored views lose their click
   * listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    CoucherVoucherDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etVoucherCoupon = null;
    target.npVoucherCouponsPad = null;
    target.tvVoucherQuery = null;
    target.npVoucherNumber = null;
    target.tvVoucherInfo = null;
    target.tvVoucherValue = null;
    target.tvDeductionValue = null;
    target.llVoucher = null;
    target.tvDealTitle = null;
    target.tvCanUse = null;
    target.mTvTitle = null;
    target.btnBack = null;
    target.btnPositive = null;

    tvVoucherQueryView.setOnClickListener(null);
    tvVoucherQueryView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPositiveView.setOnClickListener(null);
    btnPositiveView = null;
  }
}
