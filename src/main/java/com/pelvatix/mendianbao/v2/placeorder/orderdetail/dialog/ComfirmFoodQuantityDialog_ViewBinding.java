/*
 * Binds a ComfirmFoodQuantityDialog's view fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id as a required view and stores it
 * in the dialog's field. For the four buttons with handlers, it also installs a debouncing
 * listener that forwards to the dialog's method. Those four views are kept here so unbind can
 * detach their listeners after nulling every field. unbind works only once; a second call throws
 * because the target reference is already cleared.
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

public class ComfirmFoodQuantityDialog_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as already cleared.
   */
  private ComfirmFoodQuantityDialog target;

  /**
   * Only views that received a click listener are kept, so unbind can remove those listeners.
   */
  private View positiveView;
  private View readScaleView;
  private View peelView;
  private View negativeView;

  @UiThread
  public ComfirmFoodQuantityDialog_ViewBinding(ComfirmFoodQuantityDialog target) {
    // Searches the window's decor view, so the dialog's content view must be set first; every
    // lookup is required and fails if an id is absent.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComfirmFoodQuantityDialog_ViewBinding(final ComfirmFoodQuantityDialog target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    // Looked up once as a plain View because it serves both the mBtnPostive field and the
    // onConfirmClick handler, then cast for the field.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'mBtnPostive' and method 'onConfirmClick'");
    target.mBtnPostive = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'mBtnPostive'", Button.class);
    positiveView = view;
    // Each listener captures the final target, which is why unbind later clears the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_food_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_food_price, "field 'mTvPrice'", TextView.class);
    target.mTvFoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_food_quantity, "field 'mTvFoodNumber'", TextView.class);
    target.mNpvNumber = Utils.findRequiredViewAsType(source, R.id.npv_modify_number_food_quantity, "field 'mNpvNumber'", NumberPickerView.class);
    target.mTvSoldOutQuantity = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_sold_out_quantity, "field 'mTvSoldOutQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_modify_number_read_scale, "field 'mBtnGetWeight' and method 'onReadScale'");
    target.mBtnGetWeight = Utils.castView(view, R.id.btn_modify_number_read_scale, "field 'mBtnGetWeight'", Button.class);
    readScaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReadScale();
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_modify_number_food_total_price, "field 'mTvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_peel, "field 'mBtnPeel' and method 'onViewClicked'");
    target.mBtnPeel = Utils.castView(view, R.id.btn_peel, "field 'mBtnPeel'", Button.class);
    peelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The negative button has a handler but no field, so it is never cast.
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
    ComfirmFoodQuantityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind hits the guard above.
    this.target = null;

    target.mTvTitle = null;
    target.mBtnPostive = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvFoodNumber = null;
    target.mNpvNumber = null;
    target.mTvSoldOutQuantity = null;
    target.mBtnGetWeight = null;
    target.mTvTotalPrice = null;
    target.mBtnPeel = null;

    // Removing the listeners drops the anonymous classes' references to the dialog.
    positiveView.setOnClickListener(null);
    positiveView = null;
    readScaleView.setOnClickListener(null);
    readScaleView = null;
    peelView.setOnClickListener(null);
    peelView = null;
    negativeView.setOnClickListener(null);
    negativeView = null;
  }
}
