/*
 * Dialog for adding one non-set food to the order, with a chosen unit, a quantity, a remark partly
 * built from flavor tags, and recipe options. The constructor takes the first unit and resolves
 * the minimum order count, defaulting to 1. onCreate binds the views, builds the unit radio
 * buttons and the flavor and recipe buttons, then checks the first unit, whose change listener
 * sets the starting quantity from the minimum count and the stock left. Every quantity change
 * re-renders the price and the quantity-dependent recipe buttons through onQuantityChanged.
 * Confirming passes everything to session.addFood, and the dialog closes only if that returns
 * true.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.emenu.menu.ChangeQuantityPopupWindow;
import com.pelvatix.mendianbao.v2.emenu.menu.order.EMenuOrderSession;
import com.pelvatix.mendianbao.v2.emenu.misc.OrderNoteButton;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;
import com.nex3z.togglebuttongroup.MultiSelectToggleGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class EMenuAddFoodDialog extends Dialog {
    private static final String LOG_TAG = EMenuAddFoodDialog.class.getSimpleName();

    @BindView(com.pelvatix.mendianbao.v2.R.id.tv_dialog_header_title)
    TextView mTvName;
    @BindView(com.pelvatix.mendianbao.v2.R.id.iv_emenu_modify_food_image)
    SimpleDraweeView mIvImage;
    @BindView(com.pelvatix.mendianbao.v2.R.id.tv_emenu_modify_food_price)
    TextView mTvPrice;
    @BindView(com.pelvatix.mendianbao.v2.R.id.rg_emenu_modify_food_unit)
    RadioGroup mRgUnitContainer;
    @BindView(com.pelvatix.mendianbao.v2.R.id.qsv_emenu_modify_food_quantity)
    QuantitySelectView mQsvQuantity;
    @BindView(com.pelvatix.mendianbao.v2.R.id.vg_emenu_modify_food_remark_tag)
    ViewGroup mVgRemarkTagContainer;
    @BindView(com.pelvatix.mendianbao.v2.R.id.et_emenu_modify_food_remark)
    EditText mEtRemark;
    @BindView(com.pelvatix.mendianbao.v2.R.id.tg_emenu_modify_food_recipe)
    MultiSelectToggleGroup mTgRecipeContainer;


    final FoodModel mFoodModel;
    /**
     * Lower bound the stepper is pushed up to, taken from the food or 1 when the food gives null.
     */
    final BigDecimal mMinOrderCount;
    private final List<OrderNoteModel> mFlavors;
    private final List<OrderNoteModel> mRecipes;
    private final EMenuOrderSession mEMenuOrderSession;
    /**
     * Currently selected unit: the first unit at construction, then whatever radio button is
     * checked; price, stock lookup and addFood all read it.
     */
    private FoodUnitModel mUnit;

    public EMenuAddFoodDialog(Context context, FoodModel model, EMenuOrderSession session) {
        super(context, R.style.common_dialog);
        // Touching outside does not close the dialog, so a stray tap cannot drop the selection.
        setCanceledOnTouchOutside(false);
        mFoodModel = model;
        // Requires at least one unit; get(0) on an empty list throws IndexOutOfBoundsException.
        mUnit = mFoodModel.getUnits().get(0);
        mMinOrderCount = mFoodModel.getMinOrderCount() == null ? BigDecimal.ONE
                : mFoodModel.getMinOrderCount();
        mEMenuOrderSession = session;
        mFlavors = mFoodModel.getFlavors(App.getMdbConfig().getLangIndex());
        mRecipes = mFoodModel.getRecipes(App.getMdbConfig().getLangIndex());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_emenu_modify_food);
        // Binds the @BindView fields and @OnClick methods, so it must follow setContentView and
        // precede init, which uses the bound views.
        ButterKnife.bind(this);

        init();
    }

    @OnClick(R.id.btn_emenu_modify_food_cancel)
    void onCancel() {
        dismiss();
    }

    @OnClick(R.id.btn_emenu_modify_food_confirm)
    void onConfirm() {
        final BigDecimal quantity = mQsvQuantity.getValue();
        // The remark is trimmed, so "  less salt " is stored as "less salt".
        final String note = mEtRemark.getText().toString().trim();
        final List<OrderNoteModel> recipes = getSelectedRecipes();
        final boolean result = mEMenuOrderSession.addFood(mFoodModel, mUnit, quantity, note, recipes);
        // When addFood returns false the dialog stays open so the user can adjust and retry.
        if (result) {
            dismiss();
        }
    }

    private void init() {
        // This also fires when setDefaultSelection checks the first button, so it is what sets the
        // initial quantity.
        mRgUnitContainer.setOnCheckedChangeListener((group, checkedId) -> {
            final RadioButton rb = group.findViewById(checkedId);
            if (rb.isChecked()) {
                mUnit = (FoodUnitModel) rb.getTag();

                final BigDecimal remaining = getRemaining();
                final BigDecimal minOrderCount = mMinOrderCount;

                // With stock below the minimum count, the quantity becomes the remaining stock
                // floored at zero; otherwise it is the minimum. With minimum 2: remaining 1 gives
                // 1, remaining 0 or -1 gives 0, remaining 5 or null gives 2.
                if (remaining != null && remaining.compareTo(minOrderCount) < 0) {
                    mQsvQuantity.setValue(remaining.compareTo(BigDecimal.ZERO) <= 0
                            ? BigDecimal.ZERO
                            : remaining);
                    onQuantityChanged();
                } else {
                    mQsvQuantity.setValue(minOrderCount);
                    onQuantityChanged();
                }
            }
        });

        mQsvQuantity.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {
            @Override
            public void onIncreaseClick() {
                // Increases are refused at 999 or more.
                if (mQsvQuantity.getValue().compareTo(new BigDecimal(999)) >= 0) {
                    return;
                }

                BigDecimal quantity = mQsvQuantity.getValue().add(BigDecimal.ONE);
                // Adding one and then raising to the minimum means that with minimum 3 a value of
                // 0 jumps straight to 3.
                quantity = quantity.compareTo(mMinOrderCount) <= 0 ? mMinOrderCount : quantity;

                final BigDecimal remaining = getRemaining();
                // When the stock left is known and smaller than the new quantity, a sold-out toast
                // is shown and the value stays: remaining 2 with new quantity 3 is refused.
                final boolean isMinOrderCountLessThenRemaining = remaining != null
                        && remaining.compareTo(quantity) < 0;

                if (isMinOrderCountLessThenRemaining) {
                    ToastUtil.showNegativeIconToast(
                            getContext(), R.string.msg_emenu_food_is_sold_out);
                } else {
                    mQsvQuantity.setValue(quantity);
                    onQuantityChanged();
                }
            }

            @Override
            public void onDecreaseClick() {
                BigDecimal quantity = mQsvQuantity.getValue().subtract(BigDecimal.ONE);
                // The result is raised to the minimum, so with minimum 2 a value of 2 stays at 2;
                // the positive check only matters when the minimum is zero or less, where 0 would
                // otherwise become 0 and is skipped.
                quantity = quantity.compareTo(mMinOrderCount) <= 0 ? mMinOrderCount : quantity;

                if (quantity.compareTo(BigDecimal.ZERO) > 0) {
                    mQsvQuantity.setValue(quantity);
                    onQuantityChanged();
                }
            }

            @Override
            public void onChangeQuantityClick() {
                // Built with 0 and no session, unlike the grid cell's popup, which gets 1 and the
                // session.
                final ChangeQuantityPopupWindow window = new ChangeQuantityPopupWindow(
                        App.getContext(), mQsvQuantity.getValue(), mFoodModel,
                        0, null);
                PopupWindowCompat.showAsDropDown(window, mQsvQuantity, 0, 0, Gravity.START);
                window.setOnConfirmListener(quantity -> {
                    mQsvQuantity.setValue(quantity);
                    // The confirmed value is shown first, then raised to the minimum and shown
                    // again if positive: with minimum 2, a typed 1 ends as 2 and is repriced.
                    quantity = quantity.compareTo(mMinOrderCount) <= 0
                            ? mMinOrderCount : quantity;

                    if (quantity.compareTo(BigDecimal.ZERO) > 0) {
                        mQsvQuantity.setValue(quantity);
                        onQuantityChanged();
                    }
                });
            }
        });

        // Unit buttons must exist before setDefaultSelection checks the first of them.
        initFoodInfo();
        setDefaultSelection();
    }

    private void initFoodInfo() {
        mTvName.setText(mFoodModel.getFoodName(App.getMdbConfig().getLangIndex()));

        // Without an image the image view keeps its layout default.
        if (mFoodModel.hasImage()) {
            mIvImage.setImageURI(mFoodModel.buildFrontImageUrl());
        }

        initFlavors();
        initRecipes();

        // Each radio button carries its unit as its tag for the checked listener; buttons follow
        // getUnits order, so child 0 is the same unit the constructor chose.
        for (FoodUnitModel unit : mFoodModel.getUnits()) {
            final String unitName = unit.getUnit(App.getMdbConfig().getLangIndex());
            final RadioButton rb = ViewUtil.buildEMenuRoundRadioButton(getContext(), unitName, 16, 8);
            rb.setTag(unit);
            mRgUnitContainer.addView(rb);
        }
    }

    private void setDefaultSelection() {
        // Child 0 exists only because the constructor already required at least one unit.
        final RadioButton defaultUnit = (RadioButton) mRgUnitContainer.getChildAt(0);
        defaultUnit.setChecked(true);
    }

    /**
     * Re-renders the price total and the recipe buttons for the stepper's current value.
     */
    final void onQuantityChanged() {
        final BigDecimal quantity = mQsvQuantity.getValue();
        renderPrice(quantity);
        updateRecipes();
    }

    final BigDecimal getRemaining() {
        // Looks up stock per food and unit, so changing the unit changes the limit. The result may
        // be null, and every caller then skips the stock check.
        final String foodUnitKey = mFoodModel.getFoodUnitKey(mUnit);
        final BigDecimal remaining = App.getMdbService().getSoldOutManager()
                .getRemainingQuantity(foodUnitKey);
        Log.v(LOG_TAG, "getRemaining(): remaining = " + remaining);
        return remaining;
    }

    private void initFlavors() {
        for (final OrderNoteModel flavor : mFlavors) {

            final Button tag = ViewUtil.buildEmenuRoundButton(getContext(), flavor.getNotesName(), 16, 8);
            // Each flavor tag appends its text to the remark, with ", " first when the remark is
            // not empty: tapping "spicy" then "no onion" gives "spicy, no onion".
            tag.setOnClickListener(v -> {
                if (!TextUtils.isEmpty(mEtRemark.getText())) {
                    mEtRemark.append(", ");
                }
                mEtRemark.append(tag.getText());
            });
            mVgRemarkTagContainer.addView(tag);
        }
    }

    private void initRecipes() {
        for (final OrderNoteModel model : mRecipes) {
            // Built with the stepper's value before the default unit sets the quantity; child
            // index i matches mRecipes index i, which updateRecipes relies on.
            final OrderNoteButton button = ViewUtil.buildOrderNoteButton(getContext(), model,
                    mQsvQuantity.getValue(), 1);
            button.setTag(model);
            mTgRecipeContainer.addView(button);
        }
    }

    private void updateRecipes() {
        for (int i = 0; i < mRecipes.size(); i++) {
            final OrderNoteModel model = mRecipes.get(i);
            // Only recipes with add-price type 2 are re-rendered as the quantity changes; the
            // others keep their initial labels.
            if (model.getAddPriceType() == 2) {
                ((OrderNoteButton) mTgRecipeContainer.getChildAt(i))
                        .render(model, mQsvQuantity.getValue(), 1);
            }
        }
    }

    private void renderPrice(BigDecimal quantity) {
        // With a valid member price, both line totals go into one HTML string: quantity 2, price
        // 12.50 and member price 10.00 give 25.00 and 20.00, each passed through
        // stripTrailingZeros first.
        if (mUnit.hasValidVipPrice()) {
            final String fmt = getContext().getString(R.string.caption_emenu_vip_price_inline);
            final String price = ValueUtil.stripTrailingZeros(
                    quantity.multiply(mUnit.getPrice(mEMenuOrderSession.getOrder().getFoodSalePrice())));
            final String vipPrice = ValueUtil.stripTrailingZeros(quantity.multiply(mUnit.getVipPrice()));
            final String html = String.format(fmt, price, vipPrice);
            ViewUtil.renderHtml(mTvPrice, html);
        } else {
            mTvPrice.setText(ValueUtil.formatPrice(quantity.multiply(mUnit.getPrice(mEMenuOrderSession.getOrder().getFoodSalePrice()))));
        }
    }

    private List<OrderNoteModel> getSelectedRecipes() {
        // Gathers the tags of the checked toggle buttons in the Set's iteration order, which need
        // not match the on-screen order.
        final Set<Integer> checkedIds = mTgRecipeContainer.getCheckedIds();
        final List<OrderNoteModel> recipes = new ArrayList<>();
        for (int id : checkedIds) {
            final View button = mTgRecipeContainer.findViewById(id);
            final OrderNoteModel recipe = (OrderNoteModel) button.getTag();
            recipes.add(recipe);
        }
        return recipes;
    }

}
