package com.pelvatix.mendianbao.v2.emenu.menu;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuModifyFoodQuantityResult;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Lets the guest type a food's quantity instead of stepping it. In MODE_APPLY (the grid and the
 * gallery) the popup puts the quantity into the order itself through the e-menu order session
 * and reports the quantity the order now holds; in the other modes it only reports the typed
 * quantity and the caller applies it. A food that can't be ordered in fractions takes whole
 * numbers only; an empty or unreadable entry changes nothing.
 */
public class ChangeQuantityPopupWindow extends PopupWindow {

    public static final int MODE_RETURN = 0;
    public static final int MODE_APPLY = 1;
    public static final int MODE_RETURN_CART = 2;

    public interface OnConfirmListener {
        void onConfirm(BigDecimal quantity);
    }

    private final FoodModel mFood;
    private final int mMode;
    private final EMenuOrderSession mOrderSession;
    private final EditText mEtQuantity;
    private OnConfirmListener mListener;

    public ChangeQuantityPopupWindow(Context context, BigDecimal current, FoodModel food, int mode,
                                     EMenuOrderSession orderSession) {
        super(context);
        mFood = food;
        mMode = mode;
        mOrderSession = orderSession;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_emenu_change_quantity, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        TextView tvName = view.findViewById(R.id.tv_emenu_change_quantity_name);
        tvName.setText(food == null ? "" : food.getFoodName());
        mEtQuantity = view.findViewById(R.id.et_emenu_change_quantity_value);
        if (current != null) {
            mEtQuantity.setText(current.stripTrailingZeros().toPlainString());
            mEtQuantity.setSelection(mEtQuantity.getText().length());
        }
        view.findViewById(R.id.btn_emenu_change_quantity_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.btn_emenu_change_quantity_confirm).setOnClickListener(v -> confirm());
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        mListener = listener;
    }

    private void confirm() {
        BigDecimal quantity = readQuantity();
        if (quantity == null) {
            return;
        }
        dismiss();
        if (mMode == MODE_APPLY && mOrderSession != null) {
            EMenuModifyFoodQuantityResult result = mOrderSession.increaseFoodQuantity(mFood, quantity);
            if (!result.isSuccess()) {
                return;
            }
            quantity = result.getQuantity();
        }
        if (mListener != null) {
            mListener.onConfirm(quantity);
        }
    }

    private BigDecimal readQuantity() {
        BigDecimal quantity;
        try {
            quantity = new BigDecimal(mEtQuantity.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
        if (quantity.signum() < 0) {
            return null;
        }
        if (mFood != null && !mFood.canOrderFractionNumber()) {
            quantity = quantity.setScale(0, RoundingMode.DOWN);
        }
        return quantity;
    }
}
