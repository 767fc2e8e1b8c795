/*
 * Wires a ShiftTableDialog to its layout. The constructor looks up each required view by id,
 * stores it in the dialog's fields, and attaches debounced click listeners that call the dialog's
 * confirm, cancel and cash drawer handlers. unbind reverses this by nulling the dialog's fields
 * and detaching the three listeners, and it may succeed only once for each binding.
 */
package com.pelvatix.mendianbao.v2.more.shiftv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ShiftTableDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null target marks the bindings as already released.
   */
  private ShiftTableDialog target;

  /**
   * Views that received click listeners, kept so unbind can detach them later.
   */
  private View btnConfirmView;
  private View btnCancelView;
  private View btnOpenCashDrawerView;

  @UiThread
  public ShiftTableDialog_ViewBinding(ShiftTableDialog target) {
    // Uses the window's decor view as the search root, so the dialog's content must already be in
    // place; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShiftTableDialog_ViewBinding(final ShiftTableDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_negative, "field 'mBtnNegative'", Button.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    // The confirm view is both stored in a field and given a click handler, so it is found once
    // and then cast, rather than looked up a second time.
    view = Utils.findRequiredView(source, R.id.btn_dialog_more_shift_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_dialog_more_shift_confirm, "field 'mBtnConfirm'", TextView.class);
    btnConfirmView = view;
    // The debouncing listener ignores further clicks until the pending one has been handled, so a
    // quick double tap reaches the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mTvTable = Utils.findRequiredViewAsType(source, R.id.tv_dialog_more_shift_table, "field 'mTvTable'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.pb_dialog_more_shift_table_loading, "field 'mProgress'", ProgressBar.class);
    target.swHaveSelfCheckoutSwitch = Utils.findRequiredViewAsType(source, R.id.sw_have_self_checkout_switch, "field 'swHaveSelfCheckoutSwitch'", Switch.class);
    target.swNotionalPoolingSelfCheckoutSwitch = Utils.findRequiredViewAsType(source, R.id.sw_notional_pooling_self_checkout_switch, "field 'swNotionalPoolingSelfCheckoutSwitch'", Switch.class);
    // The cancel and drawer buttons are bound only for their click handlers, and the dialog holds
    // no field for them.
    view = Utils.findRequiredView(source, R.id.btn_dialog_more_shift_cancel, "method 'onCancelClick'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_more_shift_open_cash_drawer, "method 'onDrawerClick'");
    btnOpenCashDrawerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDrawerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShiftTableDialog target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mBtnConfirm = null;
    target.mTvTable = null;
    target.mProgress = null;
    target.swHaveSelfCheckoutSwitch = null;
    target.swNotionalPoolingSelfCheckoutSwitch = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous
    // listener classes.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnOpenCashDrawerView.setOnClickListener(null);
    btnOpenCashDrawerView = null;
  }
}
