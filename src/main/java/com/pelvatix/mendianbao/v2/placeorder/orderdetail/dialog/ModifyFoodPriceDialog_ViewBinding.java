/*
 * Binds the views of a ModifyFoodPriceDialog into its fields and wires its two header buttons to
 * the dialog's cancel and confirm handlers, and unbind undoes all of it. The constructor must run
 * after the dialog's content view is set, because every lookup is required and fails when its id
 * is absent from the view tree. unbind may run once per binding; the second call throws.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class ModifyFoodPriceDialog_ViewBinding implements Unbinder {
  /**
   * Dialog whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private ModifyFoodPriceDialog target;

  /**
   * Holds the negative header button so unbind can detach the listener set on it.
   */
  private View view2131296391;

  /**
   * Holds the positive header button so unbind can detach the listener set on it.
   */
  private View view2131296392;

  @UiThread
  public ModifyFoodPriceDialog_ViewBinding(ModifyFoodPriceDialog target) {
    // Searches from the window's decor view, so the dialog's window must already hold its content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ModifyFoodPriceDialog_ViewBinding(final ModifyFoodPriceDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view and casts it; a view of another class makes the lookup fail
    // instead of assigning a wrong type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.llRate = Utils.findRequiredViewAsType(source, R.id.ll_rate, "field 'llRate'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_modify_price_food_name, "field 'mTvName'", TextView.class);
    target.mTvPriceInfo = Utils.findRequiredViewAsType(source, R.id.tv_price_info, "field 'mTvPriceInfo'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_price_food_price, "field 'mTvPrice'", TextView.class);
    // The line view is kept as a plain View, so no cast is checked.
    target.mLineView = Utils.findRequiredView(source, R.id.line_view, "field 'mLineView'");
    target.mTvRatePrice = Utils.findRequiredViewAsType(source, R.id.tv_rate_price, "field 'mTvRatePrice'", TextView.class);
    target.mEtNewPrice = Utils.findRequiredViewAsType(source, R.id.et_modify_price_new_price, "field 'mEtNewPrice'", EditText.class);
    target.mEtNewDiscountPrice = Utils.findRequiredViewAsType(source, R.id.et_modify_discount_price_new_price, "field 'mEtNewDiscountPrice'", EditText.class);
    target.mSingleReason = Utils.findRequiredViewAsType(source, R.id.single_modify_price_reason, "field 'mSingleReason'", SingleSelectToggleGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
    // The debouncing listener drops a click that arrives while an earlier click is still being
    // handled in the same frame, so a double tap calls onCancelClick once.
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
    // Clearing target before the fields makes a second call fail fast rather than null the fields
    // again.
    ModifyFoodPriceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.llRate = null;
    target.mTvName = null;
    target.mTvPriceInfo = null;
    target.mTvPrice = null;
    target.mLineView = null;
    target.mTvRatePrice = null;
    target.mEtNewPrice = null;
    target.mEtNewDiscountPrice = null;
    target.mSingleReason = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
