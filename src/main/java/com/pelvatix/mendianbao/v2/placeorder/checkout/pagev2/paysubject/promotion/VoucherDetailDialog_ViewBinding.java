/*
 * Connects VoucherDetailDialog's annotated view fields and its confirm and cancel handlers to
 * views found in a view tree, and undoes that in unbind. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set. Each lookup is required and
 * fails when the id is absent from the layout. Both click listeners are debouncing listeners that
 * forward to the dialog's package-private methods.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

public class VoucherDetailDialog_ViewBinding implements Unbinder {
  private VoucherDetailDialog target;

  /**
   * Confirm button, kept so unbind can clear its listener.
   */
  private View view2131296379;

  /**
   * Header cancel button, kept for the same reason.
   */
  private View view2131297179;

  @UiThread
  public VoucherDetailDialog_ViewBinding(VoucherDetailDialog target) {
    // Uses the decor view of the dialog's window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherDetailDialog_ViewBinding(final VoucherDetailDialog target, View source) {
    this.target = target;

    View view;
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.mdbui_btn_partial_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mdbui_tv_partial_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvUsed = Utils.findRequiredViewAsType(source, R.id.tv_checkout_promotion_voucher_used, "field 'mTvUsed'", TextView.class);
    target.mTvValue = Utils.findRequiredViewAsType(source, R.id.tv_checkout_promotion_voucher_value, "field 'mTvValue'", TextView.class);
    target.mNpvNumber = Utils.findRequiredViewAsType(source, R.id.npv_checkout_promotion_voucher_number, "field 'mNpvNumber'", NumberPickerView.class);
    target.mTvMaxNumber = Utils.findRequiredViewAsType(source, R.id.btn_checkout_promotion_voucher_max_number, "field 'mTvMaxNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_checkout_promotion_voucher_confirm, "method 'onConfirmClick'");
    view2131296379 = view;
    // Rapid repeat taps are debounced before onConfirmClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_negative, "method 'onCancelClick'");
    view2131297179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherDetailDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPositive = null;
    target.mTvTitle = null;
    target.mTvUsed = null;
    target.mTvValue = null;
    target.mNpvNumber = null;
    target.mTvMaxNumber = null;

    // Listeners are removed so the views stop referring to the dialog.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131297179.setOnClickListener(null);
    view2131297179 = null;
  }
}
