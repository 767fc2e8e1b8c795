/*
 * Shows the order-operation dialog set up for a free-text custom requirement on one ordered food,
 * with the recipe row shown and the count row hidden. On confirm it passes the typed text and the
 * chosen recipe note to a registered listener, then closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.custom;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.FoodOperationReasonDialog;

/**
 * <pre>
 *     desc   : 菜品自定义要求
 * </pre>
 */
public class CustomRequirementDialog extends FoodOperationReasonDialog {

    /**
     * Optional callback set through setOnConfirmListener; when it is null, confirming only
     * dismisses the dialog.
     */
    private OnConfirmListener mListener;

    /**
     * Public constructor
     *
     * @param context   Context
     * @param orderFood OrderFoodModel
     */
    public CustomRequirementDialog(Context context, OrderFoodModel orderFood) {
        super(context, orderFood, "30");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // init looks up views by id, so it runs after the parent's onCreate has set the dialog up.
        init();
    }

    @Override
    protected void onConfirm() {
        String reason = getReason();
        // A null or empty reason becomes "", so the listener never receives null text.
        if (TextUtils.isEmpty(reason)) reason = "";

        if (mListener != null) {
            // The recipe is read from the parent dialog at confirm time, so it reflects the user's
            // current selection.
            mListener.onConfirm(reason, getRecipe());
        }
        // The dialog closes whether or not a listener was registered.
        dismiss();
    }

    /**
     * Sets on confirm listener.
     *
     * @param listener OnConfirmListener
     */
    public void setOnConfirmListener(CustomRequirementDialog.OnConfirmListener listener) {
        mListener = listener;
    }

    /**
     * Init
     */
    private void init() {
        setDialogTitle(R.string.caption_order_operation_custom_requirement);

        // The quantity row is looked up here and hidden at the end of init, because a custom
        // requirement has no count.
        TableRow trFoodOperationCount = findViewById(R.id.tr_food_op_number);

        TextView tvOrderOperationReasonLabel = findViewById(R.id.tv_order_op_reason_label);
        tvOrderOperationReasonLabel.setText(R.string.caption_flavor_requirement);

        EditText etOrderOperationReasons = findViewById(R.id.et_order_op_reason);
        TableRow trFoodRecipe = findViewById(R.id.tr_food_recipe);

        etOrderOperationReasons.setHint(R.string.hint_order_operation_requirement);
        trFoodRecipe.setVisibility(View.VISIBLE);

        trFoodOperationCount.setVisibility(View.GONE);
    }

    /**
     * On confirm listener.
     */
    public interface OnConfirmListener {

        /**
         * On confirm.
         *
         * @param reason     Reason
         * @param recipeTag Taste
         */
        void onConfirm(String reason, OrderNoteModel recipeTag);
    }
}
