/*
 * Connects FoodRejectReasonDialog's annotated fields and click handlers to the views of its
 * inflated layout, and undoes that in unbind. The one-argument constructor searches the dialog
 * window's decor view, so it works only after the content view is set. Both header buttons get
 * debouncing listeners that call onConfirmClick and onCancelClick on the target. The two view
 * fields keep those buttons so unbind can detach their listeners.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class FoodRejectReasonDialog_ViewBinding implements Unbinder {
  private FoodRejectReasonDialog target;

  /**
   * Kept so unbind can remove the confirm button's click listener.
   */
  private View view2131296392;

  /**
   * Kept so unbind can remove the cancel button's click listener.
   */
  private View view2131296391;

  @UiThread
  public FoodRejectReasonDialog_ViewBinding(FoodRejectReasonDialog target) {
    // Looks the views up from the window's decor view, which holds the content set in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FoodRejectReasonDialog_ViewBinding(final FoodRejectReasonDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // a layout change fails here instead of leaving a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_op_food_name, "field 'mTvFoodName'", TextView.class);
    target.mTvFlavor = Utils.findRequiredViewAsType(source, R.id.tv_food_op_food_flavor, "field 'mTvFlavor'", TextView.class);
    target.mNpvNumber = Utils.findRequiredViewAsType(source, R.id.npv_food_op_number, "field 'mNpvNumber'", NumberPickerView.class);
    target.mSingleReason = Utils.findRequiredViewAsType(source, R.id.single_food_op_reason, "field 'mSingleReason'", SingleSelectToggleGroup.class);
    // One view serves as both the confirmButton field and the onConfirmClick target, so it is
    // found once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'confirmButton' and method 'onConfirmClick'");
    target.confirmButton = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'confirmButton'", Button.class);
    view2131296392 = view;
    // The debouncing listener drops a second click that arrives before the first is handled, so a
    // double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.tcConfirmGQ = Utils.findRequiredViewAsType(source, R.id.tc_confirm_gq, "field 'tcConfirmGQ'", Button.class);
    target.tcConfirmBreak = Utils.findRequiredViewAsType(source, R.id.tc_confirm_break, "field 'tcConfirmBreak'", Button.class);
    target.tcConfirmLinerLayout = Utils.findRequiredViewAsType(source, R.id.tc_confirm_area, "field 'tcConfirmLinerLayout'", LinearLayout.class);
    // The cancel button only gets a listener; no field of the dialog holds it.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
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
    FoodRejectReasonDialog target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvFoodName = null;
    target.mTvFlavor = null;
    target.mNpvNumber = null;
    target.mSingleReason = null;
    target.confirmButton = null;
    target.tcConfirmGQ = null;
    target.tcConfirmBreak = null;
    target.tcConfirmLinerLayout = null;

    // Detaches both listeners so the buttons no longer reference the dialog.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
