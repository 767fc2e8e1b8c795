/*
 * Lets the user mark part or all of an ordered dish as free, with a reason, and hands the accepted
 * quantity and reason to a listener. It extends FoodOperationReasonDialog with a fixed note type.
 * After the base onCreate it sets its title and sets the picker range from the dish's pricing
 * quantity. onConfirm checks the quantity and reason in a fixed order, shows a toast for the first
 * rule broken, and otherwise calls the listener and closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;

public class FreeFoodReasonDialog extends FoodOperationReasonDialog {
    private static final String LOG_TAG = FreeFoodReasonDialog.class.getSimpleName();

    private OnConfirmListener mListener;

    /**
     * Pricing quantity read in init; the set-food rule in onConfirm compares against it.
     */
    private BigDecimal mUpperBound;

    public FreeFoodReasonDialog(Context context, OrderFoodModel foodModel) {
        // Fixed note type that selects the reasons offered for freeing a dish.
        super(context, foodModel, "50");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onConfirm() {
        String reason = getReason();
        BigDecimal quantity = mNpvNumber.getValue();

        // Checks run in this order, and only the first that fails shows its toast. For example,
        // with pricing quantity 2, picking 3 fails the upper limit, and 1.5 fails the integer
        // check on a dish that disallows fractions.
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showPositiveIconToast(getContext(), R.string.msg_order_detail_modify_quantity_cannot_below_zero);
        } else if (quantity.compareTo(mFood.getPricingQuantity()) > 0) {
            ToastUtil.showPositiveIconToast(getContext(), R.string.msg_order_operation_quantity_above_free_count);
        } else if (!mFood.allowFractionNumber() && !ValueUtil.isIntegerValue(quantity)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_fraction_not_allowed);
        } else if (ValueUtil.getFractionLength(quantity) > 3) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_fraction_too_long);
        } else if (TextUtils.isEmpty(reason)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_need_free_food_reason);
        } else if (mFood.isSetFood() && !mFood.isSfDetail() && quantity.compareTo(mUpperBound) < 0) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_cannot_free_partial);
        } else {
            // With no listener set, nothing happens and the dialog stays open.
            if (mListener != null) {
                mListener.onConfirm(quantity, reason);
                dismiss();
            }
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    private void init() {
        setDialogTitle(R.string.caption_order_operation_free_food);

        mUpperBound = mFood.getPricingQuantity();
        // The lower bound is 1 unless the pricing quantity is below 1. For example, 3 gives a
        // range of 1 to 3, and 0.5 gives 0.5 to 0.5.
        setNumberRange(mUpperBound.compareTo(BigDecimal.ONE) >= 0 ? BigDecimal.ONE : mUpperBound, mUpperBound);
    }

    public interface OnConfirmListener {
        void onConfirm(BigDecimal quantity, String reason);
    }
}
