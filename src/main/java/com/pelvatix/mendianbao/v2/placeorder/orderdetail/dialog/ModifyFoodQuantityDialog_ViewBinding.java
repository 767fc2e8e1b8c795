/*
 * Binds the views of a ModifyFoodQuantityDialog into its fields and wires three buttons, read
 * scale, cancel and confirm, to the dialog's handlers; unbind clears the fields and listeners.
 * Lookups are required, so the dialog's content view must be set before construction, and unbind
 * may run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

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

public class ModifyFoodQuantityDialog_ViewBinding implements Unbinder {
  private ModifyFoodQuantityDialog target;

  /**
   * Holds the read-scale button so unbind can detach its listener.
   */
  private View view2131296463;

  /**
   * Holds the negative header button so unbind can detach its listener.
   */
  private View view2131296391;

  /**
   * Holds the positive header button so unbind can detach its listener.
   */
  private View view2131296392;

  @UiThread
  public ModifyFoodQuantityDialog_ViewBinding(ModifyFoodQuantityDialog target) {
    // Searches from the window's decor view, so the window must already hold the dialog's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyFoodQuantityDialog_ViewBinding(final ModifyFoodQuantityDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_food_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_food_price, "field 'mTvPrice'", TextView.class);
    target.mNpvQuantity = Utils.findRequiredViewAsType(source, R.id.npv_modify_number_food_quantity, "field 'mNpvQuantity'", NumberPickerView.class);
    target.mTvSoldOutQuantity = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_sold_out_quantity, "field 'mTvSoldOutQuantity'", TextView.class);
    // One view serves both as the mBtnGetWeight field and as the click source for onReadScale.
    view = Utils.findRequiredView(source, R.id.btn_modify_number_read_scale, "field 'mBtnGetWeight' and method 'onReadScale'");
    // The cast is checked; a view that is not a Button makes binding fail here.
    target.mBtnGetWeight = Utils.castView(view, R.id.btn_modify_number_read_scale, "field 'mBtnGetWeight'", Button.class);
    view2131296463 = view;
    // Debouncing keeps a quick double tap from starting two scale readings.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadScale();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "method 'onConfirmClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ModifyFoodQuantityDialog target = this.target;
    // A binding already cleared throws, so unbind must be called once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mNpvQuantity = null;
    target.mTvSoldOutQuantity = null;
    target.mBtnGetWeight = null;

    // Detaching the listeners drops the anonymous classes' references to the dialog.
    view2131296463.setOnClickListener(null);
    view2131296463 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
