/*
 * Lets the user turn a food into an ad-hoc item by editing its name, price and unit in a dialog,
 * working on a private copy of the given FoodModel. onCreate inflates the layout, binds the views
 * and fills them from the copy. The positive button validates the three fields, writes them into
 * the copy and hands the copy to the registered listener before closing. The negative button only
 * closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.tempfood;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;

public class TempFoodDialog extends Dialog {

    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.et_menu_temp_food_name)
    TextView mEtName;
    @BindView(R.id.et_menu_temp_food_price)
    EditText mEtPrice;
    @BindView(R.id.et_menu_temp_food_unit)
    EditText mEtUnit;

    /**
     * Optional; when it is null, confirming still closes the dialog but the edited model is not
     * passed anywhere.
     */
    private OnTempFoodConfirmListener mListener;
    private final FoodModel mFoodModel;

    public TempFoodDialog(Context context, FoodModel food) {
        super(context, R.style.common_dialog);

        // Deep copy via JSON so edits don't touch the caller's model
        Gson gson = new Gson();
        mFoodModel = gson.fromJson(gson.toJson(food), FoodModel.class);
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, because ButterKnife looks the views up in the
        // dialog's content, and init() needs the bound views.
        setContentView(R.layout.dialog_place_order_temp_food_dialog);
        ButterKnife.bind(this);

        // Init views
        init();
    }

    @OnClick(R.id.btn_dialog_header_negative) void onCancelClick() {
        dismiss();
    }

    /**
     * Checks run in order: name, price, unit, then numeric price. The first failure shows its
     * toast and leaves the dialog open with the model untouched.
     */
    @OnClick(R.id.btn_dialog_header_positive) void onConfirmClick() {
        if (TextUtils.isEmpty(mEtName.getText())) {
            ToastUtil
                .showNegativeIconToast(getContext(), R.string.msg_menu_grid_temp_food_no_food_name);
            return;
        }

        if (TextUtils.isEmpty(mEtPrice.getText())) {
            ToastUtil.showNegativeIconToast(getContext(),
                R.string.msg_menu_grid_temp_food_no_food_price);
            return;
        }

        if (TextUtils.isEmpty(mEtUnit.getText())) {
            ToastUtil
                .showNegativeIconToast(getContext(), R.string.msg_menu_grid_temp_food_no_food_unit);
            return;
        }

        BigDecimal price;
        // Check & parse price
        try {
            // BigDecimal accepts plain decimals such as "12.50"; text such as "12,5" throws and is
            // reported as an invalid price.
            price = new BigDecimal(mEtPrice.getText().toString());
        } catch (NumberFormatException e) {
            ToastUtil.showNegativeIconToast(getContext(),
                R.string.msg_menu_grid_temp_food_invalid_food_price);
            return;
        }

        mFoodModel.setFoodName(mEtName.getText().toString());
        // Only the first unit is changed, and both its normal and VIP price take the entered
        // value; with null or empty units, only the name is stored.
        if (mFoodModel.getUnits() != null && !mFoodModel.getUnits().isEmpty()) {
            FoodUnitModel foodUnitModel = mFoodModel.getUnits().get(0);
            foodUnitModel.setPrice(price);
            foodUnitModel.setVipPrice(price);
            foodUnitModel.setUnit(mEtUnit.getText().toString());
        }
        // Confirm
        if (mListener != null) {
            mListener.onConfirm(mFoodModel);
        }

        // Dismiss
        dismiss();
    }

    public void setOnTempFoodConfirmListener(OnTempFoodConfirmListener listener) {
        mListener = listener;
    }

    private void init() {
        mTvTitle.setText(R.string.caption_menu_grid_temp_food_title);
        // Name and unit are read in the language picked by the app config's language index, and
        // the price is read for the current order's sale-price setting.
        mEtName.setText(mFoodModel.getFoodName(App.getMdbConfig().getLangIndex()));
        if (mFoodModel.getUnits() != null && !mFoodModel.getUnits().isEmpty()) {
            FoodUnitModel foodUnitModel = mFoodModel.getUnits().get(0);
            mEtPrice.setText(ValueUtil.stripTrailingZeros(
                foodUnitModel.getPrice(OrderCenter.getInstance().getOrder().getFoodSalePrice())));
            mEtUnit.setText(foodUnitModel.getUnit(App.getMdbConfig().getLangIndex()));
        }
    }

    public interface OnTempFoodConfirmListener {
        void onConfirm(FoodModel foodModel);
    }
}
