/*
 * Lets the user change an ordered food's quantity with a number picker, bounded by the remaining
 * sold-out stock plus the amount this line already holds, or by a fixed maximum when no stock
 * limit is known. onCreate binds the views, then renderFood sets that bound and the picker range.
 * The optional scale button fills the picker from a scale reading while a loading dialog shows.
 * Confirm checks the picked value and passes it to the listener given through
 * setOnConfirmListener.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.more.scale.ScaleManager;

import java.math.BigDecimal;

public class ModifyFoodQuantityDialog extends Dialog {

  private static final String LOG_TAG = ModifyFoodQuantityDialog.class.getSimpleName();

  /**
   * Upper bound used when the sold-out manager reports no remaining quantity for the food.
   */
  private static final BigDecimal DEFAULT_MAX_QUANTITY = new BigDecimal(9999);

  @BindView(R.id.tv_dialog_header_title)
  TextView mTvTitle;
  @BindView(R.id.tv_modify_number_food_name)
  TextView mTvName;
  @BindView(R.id.tv_modify_number_food_price)
  TextView mTvPrice;
  @BindView(R.id.npv_modify_number_food_quantity)
  NumberPickerView mNpvQuantity;
  @BindView(R.id.tv_modify_number_sold_out_quantity)
  TextView mTvSoldOutQuantity;
  @BindView(R.id.btn_modify_number_read_scale)
  Button mBtnGetWeight;

  private OnConfirmListener mListener;

  /**
   * Shared scale manager: it decides whether the read-scale button shows and supplies each
   * reading.
   */
  private ScaleManager mScaleManager = ScaleManager.getInstance();
  private LoadingDialog mLoading;

  private OrderFoodModel mFood;
  /**
   * Set only in renderFood, so onConfirmClick depends on onCreate having run first.
   */
  private BigDecimal mUpperBound;

  /**
   * Only stores the food and prepares the loading dialog; views are not bound yet, so rendering
   * waits for onCreate.
   */
  public ModifyFoodQuantityDialog(Context context, OrderFoodModel food) {
    super(context, R.style.common_dialog);

    mLoading = new LoadingDialog(context);
    mLoading.setMessage(R.string.msg_reading_scale);

    mFood = food;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_place_order_modify_food_quantity);
    // Binding must come before initView and renderFood, which write to the bound fields.
    ButterKnife.bind(this);

    initView();
    renderFood();
  }

  @OnClick(R.id.btn_dialog_header_negative)
  void onCancelClick() {
    dismiss();
  }

  @OnClick(R.id.btn_dialog_header_positive)
  void onConfirmClick() {
    // The checks run in order and the first one that fails shows a toast and keeps the dialog
    // open; equal to the bound passes, so with a bound of 5 a value of 5 is accepted and 5.5 is
    // rejected.
    BigDecimal quantity = mNpvQuantity.getValue();
    if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
      ToastUtil.showNegativeIconToast(getContext(),
          R.string.msg_order_detail_modify_quantity_cannot_below_zero);
    } else if (quantity.compareTo(mUpperBound) > 0) {
      ToastUtil.showNegativeIconToast(getContext(),
          R.string.msg_order_operation_quantity_above_sold_out);
    } else if (mFood.getIncrementUnit() != null
        && mFood.getIncrementUnit().compareTo(BigDecimal.ONE) >= 0
        && !ValueUtil.isIntegerValue(quantity)) {
      ToastUtil.showNegativeIconToast(getContext(),
          R.string.msg_order_detail_modify_quantity_fraction_not_allowed);
    } else if (ValueUtil.getFractionLength(quantity) > 3) {
      ToastUtil.showNegativeIconToast(getContext(),
          R.string.msg_order_detail_modify_quantity_fraction_too_long);
    } else {
      // Without a listener the value is not reported and the dialog stays open.
      if (mListener != null) {
        mListener.onConfirm(quantity);
        dismiss();
      }
    }
  }

  @OnClick(R.id.btn_modify_number_read_scale)
  void onReadScale() {
    // Each click starts a new reading with a fresh observer.
    mScaleManager.getReading(new ScaleReadingObserver());
  }

  public void setOnConfirmListener(OnConfirmListener listener) {
    mListener = listener;
  }

  private void initView() {
    mTvTitle.setText(R.string.caption_order_operation_modify_quantity);
    // The read-scale button is removed from the layout when the scale manager is not enabled.
    mBtnGetWeight.setVisibility(mScaleManager.isEnabled() ? View.VISIBLE : View.GONE);
  }

  private void renderFood() {
    mTvName.setText(mFood.getFoodName(App.getMdbConfig().getLangIndex()));
    // The pay price drops trailing zeros, so 12.50 shows as 12.5.
    mTvPrice.setText(String.format(
        getContext().getString(R.string.caption_price),
        mFood.getFoodPayPrice().stripTrailingZeros().toPlainString()
    ));

    BigDecimal remainingQuantity = App.getMdbService().getSoldOutManager().getRemainingQuantity(mFood);
    if (remainingQuantity != null) {
      // The current quantity is added because it is already taken from stock: remaining 3 and
      // current 2 give a bound of 5.
      mUpperBound = remainingQuantity.add(mFood.getFoodNumber());
      mTvSoldOutQuantity.setText(
          String.format(
              getContext().getString(R.string.caption_order_operation_sold_out_quantity),
              ValueUtil.stripTrailingZeros(mUpperBound)
          )
      );
    } else {
      mUpperBound = DEFAULT_MAX_QUANTITY;
    }

    // The low end is 1 when the bound reaches 1, else 0, so a bound of 0.5 gives 0 to 0.5 and the
    // range never inverts; confirm still rejects 0.
    BigDecimal low = mUpperBound.compareTo(BigDecimal.ONE) >= 0 ? BigDecimal.ONE : BigDecimal.ZERO;
    mNpvQuantity.setRange(low, mUpperBound);
    // The picker starts at the food's current quantity.
    mNpvQuantity.setValue(mFood.getFoodNumber());
  }

  public interface OnConfirmListener {
    void onConfirm(BigDecimal number);
  }

  /**
   * Shows the loading dialog when a reading starts and hides it on either a value or an error.
   */
  private class ScaleReadingObserver extends ReadScaleObserver {
    @Override
    protected void onStart() {
      super.onStart();
      mLoading.show();
    }

    @Override
    public void onNext(ScaleReading reading) {
      super.onNext(reading);
      mLoading.dismiss();
      // The reading is converted by ValueUtil.scaleReading and only placed in the picker; it is
      // checked when the user confirms.
      mNpvQuantity.setValue(ValueUtil.scaleReading(reading));
    }

    @Override
    public void onError(Throwable e) {
      super.onError(e);
      mLoading.dismiss();
      ErrorUtil.handleScaleReadingError(getContext(), e);
    }
  }

}
