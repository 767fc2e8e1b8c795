/*
 * Binds a FoodOperationReasonDialog's view fields and its two header-button handlers to views in
 * its layout, and clears them on unbind. Each field's view is looked up by id as a required view
 * and cast to the field's type. The positive and negative header buttons also get debouncing
 * listeners that forward to onConfirmClick and onCancelClick. Only those two views are kept, so
 * unbind can detach their listeners after nulling all fourteen fields; a second unbind throws
 * because target is already null.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class FoodOperationReasonDialog_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which uses null to detect a repeated call.
   */
  private FoodOperationReasonDialog target;

  /**
   * Only the two views that received listeners are kept, for detaching in unbind.
   */
  private View positiveView;
  private View negativeView;

  @UiThread
  public FoodOperationReasonDialog_ViewBinding(FoodOperationReasonDialog target) {
    // Searches the decor view, so the dialog must have set its content view before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodOperationReasonDialog_ViewBinding(final FoodOperationReasonDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_op_food_name, "field 'mTvFoodName'", TextView.class);
    target.mTvFlavor = Utils.findRequiredViewAsType(source, R.id.tv_food_op_food_flavor, "field 'mTvFlavor'", TextView.class);
    target.mNpvNumber = Utils.findRequiredViewAsType(source, R.id.npv_food_op_number, "field 'mNpvNumber'", NumberPickerView.class);
    target.mEtReason = Utils.findRequiredViewAsType(source, R.id.et_order_op_reason, "field 'mEtReason'", EditText.class);
    // The toggle groups are bound only as fields; their change listeners are set by the dialog
    // itself.
    target.mSingleReason = Utils.findRequiredViewAsType(source, R.id.single_food_op_reason, "field 'mSingleReason'", SingleSelectToggleGroup.class);
    target.mSingleRecipe = Utils.findRequiredViewAsType(source, R.id.single_food_op_recipe, "field 'mSingleRecipe'", SingleSelectToggleGroup.class);
    target.mTRRecipe = Utils.findRequiredViewAsType(source, R.id.tr_food_recipe, "field 'mTRRecipe'", TableRow.class);
    target.tvFlavor = Utils.findRequiredViewAsType(source, R.id.tv_flavor, "field 'tvFlavor'", TextView.class);
    target.tvRecipe = Utils.findRequiredViewAsType(source, R.id.tv_recipe, "field 'tvRecipe'", TextView.class);
    // Looked up once as a View because it backs both the confirmButton field and the
    // onConfirmClick handler.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'confirmButton'", Button.class);
    positiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    // These three views get no listener, so nothing about them is kept for unbind.
    target.tcConfirmGQ = Utils.findRequiredViewAsType(source, R.id.tc_confirm_gq, "field 'tcConfirmGQ'", Button.class);
    target.tcConfirmBreak = Utils.findRequiredViewAsType(source, R.id.tc_confirm_break, "field 'tcConfirmBreak'", Button.class);
    target.tcConfirmLinerLayout = Utils.findRequiredViewAsType(source, R.id.tc_confirm_area, "field 'tcConfirmLinerLayout'", LinearLayout.class);
    // The negative button has only a handler and no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    negativeView = view;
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
    FoodOperationReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call hits the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvFoodName = null;
    target.mTvFlavor = null;
    target.mNpvNumber = null;
    target.mEtReason = null;
    target.mSingleReason = null;
    target.mSingleRecipe = null;
    target.mTRRecipe = null;
    target.tvFlavor = null;
    target.tvRecipe = null;
    target.confirmButton = null;
    target.tcConfirmGQ = null;
    target.tcConfirmBreak = null;
    target.tcConfirmLinerLayout = null;

    // Detaching the listeners drops their captured references to the dialog.
    positiveView.setOnClickListener(null);
    positiveView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
