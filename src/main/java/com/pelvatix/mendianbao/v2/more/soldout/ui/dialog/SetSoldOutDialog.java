/*
 * Shows a modal dialog for setting two quantities on one food item, a quantity and a default
 * quantity, and reports them through OnConfirmListener. The constructor stores the food and the
 * starting amounts. onCreate inflates the layout, binds the views, then writes the food name and
 * both amounts into the views. Confirming closes the dialog and passes the numbers read back from
 * the two AmountAdjustView fields, so the listener gets what the user edited rather than the
 * constructor arguments.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.BaseRequestDialog;
import com.pelvatix.mendianbao.v2.more.soldout.ui.view.AmountAdjustView;

import java.math.BigDecimal;

public class SetSoldOutDialog extends BaseRequestDialog {

    public interface OnConfirmListener {

        /**
         * qty and defaultQty are read from the two amount views at the moment the positive button
         * is pressed.
         */
        void onConfirmed(FoodModel foodModel, BigDecimal qty, BigDecimal defaultQty);
    }

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.amount_qty)
    AmountAdjustView mAmountQty;
    @BindView(R.id.amount_default_qty)
    AmountAdjustView mAmountDefaultQty;
    @BindView(R.id.tv_food_op_food_name)
    TextView mTvFoodName;

    private FoodModel mFood;
    private BigDecimal mQty, mDefaultQty;

    private OnConfirmListener mListener;

    public void setListener(OnConfirmListener listener) {
        mListener = listener;
    }

    public SetSoldOutDialog(Context context, FoodModel food, BigDecimal qty, BigDecimal defaultQty) {
        super(context, R.style.common_dialog);
        // A touch outside the dialog does not close it, so the header buttons are the intended way
        // out.
        setCanceledOnTouchOutside(false);
        mFood = food;
        mQty = qty;
        mDefaultQty = defaultQty;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_set_sold_out);
        // Binding must happen before init, because renderFood writes into the bound views and they
        // are null until then.
        ButterKnife.bind(this);

        init();
    }

    @OnClick(R.id.btn_dialog_header_negative)
    void onNegativeClick() {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_header_positive)
    void onPositiveClick() {
        // The dialog closes first, then the values are read from the views. If no listener was
        // set, nothing is reported.
        dismiss();
        if (mListener != null) {
            mListener.onConfirmed(mFood, mAmountQty.getEtNumber(), mAmountDefaultQty.getEtNumber());
        }
    }

    private void init() {
        initTitle();

        renderFood();
    }

    private void initTitle() {
        mTvTitle.setText(R.string.caption_more_sold_setting);
    }

    private void renderFood() {
        // The food name shown depends on the language index taken from the app config.
        final int langIndex = App.getMdbConfig().getLangIndex();
        mTvFoodName.setText(mFood.getFoodName(langIndex));

        mAmountQty.setEtNumber(mQty);
        mAmountDefaultQty.setEtNumber(mDefaultQty);
    }

    private void initDismiss() {
        setOnDismissListener(dialog -> mListener = null);
    }
}
