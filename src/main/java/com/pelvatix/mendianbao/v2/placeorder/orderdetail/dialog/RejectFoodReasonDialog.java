/*
 * Dialog for rejecting part or all of an ordered food. init sets the title, limits the number
 * picker to at most the food's number, starts it at that full number, and shows two extra confirm
 * buttons. The header confirm and tcConfirmBreak call confirm(false), and tcConfirmGQ calls
 * confirm(true). confirm checks the quantity and the reason in a fixed order and shows a toast for
 * the first failure. Otherwise it passes the quantity, the reason and the flag to the listener and
 * closes the dialog.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

import java.math.BigDecimal;

/**
 * Reject (return) variant: asks for a quantity no larger than the food's number, plus a reason.
 * Besides the header confirm, the dialog offers "reject and mark sold out" and "reject only".
 */
public class RejectFoodReasonDialog extends FoodRejectReasonDialog {
    /**
     * Optional; without it a valid confirm does nothing and the dialog stays open.
     */
    private OnConfirmListener mListener;

    public RejectFoodReasonDialog(Context context, OrderFoodModel foodModel) {
        // Note type "40" fetches the reject reasons, as for the bulk reject.
        super(context, foodModel, "40");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, because the title, the range and the buttons are views.
        init();
    }

    private void init() {
        setDialogTitle(R.string.caption_order_operation_reject_food);
        BigDecimal upperBound = mFood.getFoodNumber();
        // The lower bound is one, unless the food's number is below one, in which case it is the
        // number itself: for 2.5 the range is 1 to 2.5, and for 0.5 it is 0.5 to 0.5.
        setNumberRange(upperBound.compareTo(BigDecimal.ONE) >= 0 ? BigDecimal.ONE : upperBound, upperBound);
        // The picker starts at the whole quantity, so confirming without changing it rejects all
        // of the food.
        mNpvNumber.setValue(upperBound);
        tcConfirmLinerLayout.setVisibility(View.VISIBLE);
        // Both lambdas share confirm; only the flag passed to the listener differs.
        tcConfirmGQ.setOnClickListener(v -> confirm(true));
        tcConfirmBreak.setOnClickListener(v -> confirm(false));
    }

    @Override
    protected void onConfirm() {
        confirm(false);
    }

    private void confirm(boolean isSoldOut) {
        String reason = getReason();
        BigDecimal quantity = mNpvNumber.getValue();
        // Checks run in order and only the first failure is shown. With a food number of 3 and
        // fractions not allowed, 0 fails the first check, 4 the second and 1.5 the third. Where
        // fractions are allowed, a value with more than three fraction digits per
        // getFractionLength fails the fourth.
        if (quantity.compareTo(BigDecimal.ZERO) <= 0) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_cannot_below_zero);
        } else if (quantity.compareTo(mFood.getFoodNumber()) > 0) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_cannot_high_max);
        } else if (!mFood.allowFractionNumber() && !ValueUtil.isIntegerValue(quantity)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_fraction_not_allowed);
        } else if (ValueUtil.getFractionLength(quantity) > 3) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_detail_modify_quantity_fraction_too_long);
        } else if (TextUtils.isEmpty(reason)) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_order_operation_need_reject_food_reason);
        } else if (mListener != null) {
            mListener.onConfirm(quantity, reason, isSoldOut);
            // dismiss comes after the callback, so the listener runs while the dialog is still
            // showing.
            dismiss();
        }
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public interface OnConfirmListener {
        void onConfirm(BigDecimal rejectNumber, String reason, boolean isSoldOut);
    }
}
