/*
 * Connects SetSoldOutDialog's annotated fields and click handlers to views inside the dialog. The
 * constructor looks up each required view by id and throws if one is missing or of the wrong type.
 * It then wires the two header buttons to onNegativeClick and onPositiveClick through debouncing
 * click listeners. unbind reverses all of this and can run only once.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.soldout.ui.view.AmountAdjustView;

public class SetSoldOutDialog_ViewBinding implements Unbinder {
  private SetSoldOutDialog target;

  /**
   * Holds the negative button so unbind can remove its click listener.
   */
  private View view2131296391;

  /**
   * Holds the positive button for the same reason.
   */
  private View view2131296392;

  @UiThread
  public SetSoldOutDialog_ViewBinding(SetSoldOutDialog target) {
    // This form uses the dialog window's decor view as the lookup root, so the dialog's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSoldOutDialog_ViewBinding(final SetSoldOutDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mAmountQty = Utils.findRequiredViewAsType(source, R.id.amount_qty, "field 'mAmountQty'", AmountAdjustView.class);
    target.mAmountDefaultQty = Utils.findRequiredViewAsType(source, R.id.amount_default_qty, "field 'mAmountDefaultQty'", AmountAdjustView.class);
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_op_food_name, "field 'mTvFoodName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onNegativeClick'");
    view2131296391 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "method 'onPositiveClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPositiveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSoldOutDialog target = this.target;
    // The first unbind clears target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mAmountQty = null;
    target.mAmountDefaultQty = null;
    target.mTvFoodName = null;

    // Removing the listeners stops the buttons from holding references to the dialog.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
