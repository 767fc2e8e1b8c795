/*
 * Edits one line of an order session, picked by its position in the session's food list. onCreate
 * builds unit radio buttons, flavor buttons and recipe toggles from the line's original food, then
 * restores the line's current unit, quantity, remark and checked recipes. Unit and quantity
 * changes re-render the total price and the quantity-priced recipe buttons. mUnit is set only by
 * the unit radio listener, and renderPrice and the stock lookups read it, so that listener must be
 * registered before renderOrderFood checks a button. Confirm writes back to the session and keeps
 * the dialog open if the change is refused.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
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

public class EMenuModifyFoodDialog extends Dialog {

  private static final String LOG_TAG = "EMenuModifyFoodDialog";

  @BindView(R.id.tv_dialog_header_title) TextView mTvName;
  @BindView(R.id.iv_emenu_modify_food_image) SimpleDraweeView mIvImage;
  @BindView(R.id.rg_emenu_modify_food_unit) RadioGroup mRgUnitContainer;
  @BindView(R.id.qsv_emenu_modify_food_quantity) QuantitySelectView mQsvQuantity;
  @BindView(R.id.tv_emenu_modify_food_price) TextView mTvPrice;
  @BindView(R.id.et_emenu_modify_food_remark) EditText mEtRemark;
  @BindView(R.id.vg_emenu_modify_food_remark_tag) ViewGroup mVgRemarkTagContainer;
  @BindView(R.id.tg_emenu_modify_food_recipe) MultiSelectToggleGroup mTgRecipeContainer;

  /**
   * Index into the session's food list; the confirm path passes it back to the session to address
   * the same line.
   */
  private final int mPosition;
  private final OrderFoodModel mOrderFoodModel;
  final FoodModel mFoodModel;
  private final List<OrderNoteModel> mFlavors;
  private final List<OrderNoteModel> mRecipes;
  final EMenuOrderSession mEMenuOrderSession;
  final BigDecimal mMinOrderCount;
  /**
   * Chosen unit, taken from the checked radio button's tag; price and stock lookups are keyed by
   * it.
   */
  private FoodUnitModel mUnit;

  public EMenuModifyFoodDialog(Context context, int modifyFoodPosition, EMenuOrderSession eMenuOrderSession) {
    super(context, R.style.common_dialog);
    // Touching outside does not close the dialog, so edits end only through the cancel or confirm
    // buttons or the back key.
    setCanceledOnTouchOutside(false);
    mPosition = modifyFoodPosition;
    mEMenuOrderSession = eMenuOrderSession;
    // Flavors and recipes below are read in the language index from App's config, and the same
    // index is used later to match recipe names.
    mOrderFoodModel = mEMenuOrderSession.getFoodList().get(mPosition);
    mFoodModel = mOrderFoodModel.getOriginalFood();
    mMinOrderCount = mFoodModel.getMinOrderCount();
    mFlavors = mFoodModel.getFlavors(App.getMdbConfig().getLangIndex());
    mRecipes = mFoodModel.getRecipes(App.getMdbConfig().getLangIndex());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Content must be set before binding, because the binding looks up views in the window's decor
    // view.
    setContentView(R.layout.dialog_emenu_modify_food);
    ButterKnife.bind(this);
    init();
  }

  @OnClick(R.id.btn_emenu_modify_food_cancel) void onCancel() {
    dismiss();
  }

  @OnClick(R.id.btn_emenu_modify_food_confirm) void onConfirm() {
    final BigDecimal count = mQsvQuantity.getValue();
    String remark = mEtRemark.getText().toString().trim();
    final List<OrderNoteModel> selectedRecipes = getSelectedRecipes();
    if (mOrderFoodModel != null) {
      // A set food keeps its unit and quantity, which renderOrderFood locks. Only the remark and
      // recipes change, and old recipes are removed first so the selection replaces them instead
      // of adding to them.
      if (mOrderFoodModel.isSetFood() ) {
        mEMenuOrderSession.getOrderSession().setFoodRemarkLocal(mPosition, remark);
        mEMenuOrderSession.removeRecipeOfFood(mPosition);
        mEMenuOrderSession.getOrderSession().addFoodRecipeLocal(mPosition, selectedRecipes);
      } else {
        // When modifyFood returns false, a toast is shown and the early return leaves the dialog
        // open so the user can retry or cancel.
        if (!mEMenuOrderSession.modifyFood(mPosition, mFoodModel, mUnit, count, remark, selectedRecipes)) {
          ToastUtil.showNegativeIconToast(getContext(), R.string.msg_emenu_edit_food_failed);
          return;
        }
      }
    }
    dismiss();
  }

  private void init() {
    mRgUnitContainer.setOnCheckedChangeListener((group, checkedId) -> {
      RadioButton radioButton = group.findViewById(checkedId);
      if (radioButton.isChecked()) {
        mUnit = (FoodUnitModel) radioButton.getTag();
        // Clamps the quantity to the stock left for the newly chosen unit; for example, quantity 5
        // with 3 remaining becomes 3. A null remaining value means no clamp is applied.
        final BigDecimal remaining = getRemaining();
        if (remaining != null && remaining.compareTo(mQsvQuantity.getValue()) < 0) {
          mQsvQuantity.setValue(remaining);
          onQuantityChanged();
        } else {
          // Both branches re-render, so the price always reflects the new unit's price.
          onQuantityChanged();
        }
      }
    });

    mQsvQuantity.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {
      @Override
      public void onIncreaseClick() {
        // Caps the quantity: at 999 or above, the increase button does nothing.
        if (mQsvQuantity.getValue().compareTo(new BigDecimal(999)) >= 0) {
          return;
        }
        BigDecimal count = mQsvQuantity.getValue().add(BigDecimal.ONE);
        // Raises the result to the minimum order count; with value 0 and minimum 2, the count 1
        // becomes 2.
        if (count.compareTo(mMinOrderCount) <= 0) {
          count = mMinOrderCount;
        }
        BigDecimal soldOut = getSoldOut();
        // When getSoldOut is below the requested count, a toast is shown and the value is left
        // unchanged.
        if (soldOut != null && soldOut.compareTo(count) < 0) {
          ToastUtil.showNegativeIconToast(getContext(), R.string.msg_emenu_food_is_sold_out);
        } else {
          mQsvQuantity.setValue(count);
          onQuantityChanged();
        }
      }

      @Override
      public void onDecreaseClick() {
        BigDecimal count = mQsvQuantity.getValue().subtract(BigDecimal.ONE);
        // Floors the count at the minimum; with minimum 2, a value of 2 drops to 1 and is raised
        // back to 2. The positive check below means a decrease never reaches zero.
        if (count.compareTo(mMinOrderCount) <= 0) {
          count = mMinOrderCount;
        }
        if (count.compareTo(BigDecimal.ZERO) > 0) {
          mQsvQuantity.setValue(count);
          onQuantityChanged();
        }
      }

      @Override
      public void onChangeQuantityClick() {
        ChangeQuantityPopupWindow changeQuantityPopupWindow =
            new ChangeQuantityPopupWindow(App.getContext(), mQsvQuantity.getValue(), mFoodModel, 2,
                mEMenuOrderSession);
        PopupWindowCompat.showAsDropDown(changeQuantityPopupWindow, mQsvQuantity, 0, 0,
            Gravity.START);
        // The typed count is shown at once, then raised to the minimum order count; with minimum
        // 2, an entry of 1 shows 2 and re-prices.
        changeQuantityPopupWindow.setOnConfirmListener(count -> {
          mQsvQuantity.setValue(count);
          if (count.compareTo(mMinOrderCount) <= 0) {
            count = mMinOrderCount;
          }
          if (count.compareTo(BigDecimal.ZERO) > 0) {
            mQsvQuantity.setValue(count);
            onQuantityChanged();
          }
        });
      }
    });

    initFoodInfo();
    renderOrderFood();
  }

  /**
   * Called after every quantity or unit change to keep the price text and the quantity-dependent
   * recipe buttons in step.
   */
  final void onQuantityChanged() {
    renderPrice(mQsvQuantity.getValue());
    updateRecipes();
  }

  private void initFoodInfo() {
    mTvName.setText(mFoodModel.getFoodName(App.getMdbConfig().getLangIndex()));
    if (mFoodModel.hasImage()) {
      mIvImage.setImageURI(mFoodModel.buildFrontImageUrl());
    }
    initFlavors();
    initRecipes();
    // Radio buttons are added in getUnits order with the unit as tag; renderOrderFood relies on
    // child i matching unit i.
    for (FoodUnitModel unit : mFoodModel.getUnits()) {
      RadioButton radioButton = ViewUtil.buildEMenuRoundRadioButton(getContext(),
          unit.getUnit(App.getMdbConfig().getLangIndex()), 16, 8);
      radioButton.setTag(unit);
      mRgUnitContainer.addView(radioButton);
    }
  }

  private void initFlavors() {
    for (OrderNoteModel flavor : mFlavors) {
      Button button = ViewUtil.buildEmenuRoundButton(getContext(),
          flavor.getNotesName(App.getMdbConfig().getLangIndex()), 16, 8);
      // Appends the flavor text to the remark, separated by a comma when text is already present;
      // "spicy" plus "no onion" gives "spicy, no onion".
      button.setOnClickListener(v -> {
        if (!TextUtils.isEmpty(mEtRemark.getText())) {
          mEtRemark.append(", ");
        }
        mEtRemark.append(button.getText());
      });
      mVgRemarkTagContainer.addView(button);
    }
  }


  private void initRecipes() {
    for (OrderNoteModel recipe : mRecipes) {
      // Built with the quantity at init time, before renderOrderFood sets the line's quantity;
      // child i stays paired with mRecipes.get(i), and the tag is what getSelectedRecipes reads
      // back.
      OrderNoteButton orderNoteButton =
          ViewUtil.buildOrderNoteButton(getContext(), recipe, mQsvQuantity.getValue(), 1);
      orderNoteButton.setTag(recipe);
      mTgRecipeContainer.addView(orderNoteButton);
    }
  }

  private void updateRecipes() {
    for (int i = 0; i < mRecipes.size(); i++) {
      OrderNoteModel recipe = mRecipes.get(i);
      // Only recipes whose add-price type is 2 are re-rendered with the current quantity; the
      // others keep their first rendering.
      if (recipe.getAddPriceType() == 2) {
        ((OrderNoteButton) mTgRecipeContainer.getChildAt(i)).render(recipe, mQsvQuantity.getValue(),
            1);
      }
    }
  }

  private void renderOrderFood() {
    List<FoodUnitModel> foodUnits = mFoodModel.getUnits();
    for (int i = 0; i < foodUnits.size(); i++) {
      RadioButton radioButton = (RadioButton) mRgUnitContainer.getChildAt(i);
      if (foodUnits.get(i).getUnitKey().equals(mOrderFoodModel.getUnitKey())) {
        // Checking the matching button fires the unit listener, which sets mUnit before
        // renderPrice below needs it.
        radioButton.setChecked(true);
      }
      radioButton.setEnabled(!mOrderFoodModel.isSetFood());
    }
    mQsvQuantity.setValue(mOrderFoodModel.getFoodNumber());
    mQsvQuantity.lockQuantity(mOrderFoodModel.isSetFood());
    renderPrice(mOrderFoodModel.getFoodNumber());
    mEtRemark.setText(mOrderFoodModel.getFoodFlavor());
    List<OrderFoodModel> recipes = mEMenuOrderSession.getOrderSession().getRecipesOf(mPosition);
    // Order-line recipes are matched to note models by localized name, and only the first note
    // model with an equal name is checked.
    for (OrderFoodModel recipe : recipes) {
      for (int i = 0; i < mRecipes.size(); i++) {
        OrderNoteModel updateRecipe = mRecipes.get(i);
        if (updateRecipe.getNotesName(App.getMdbConfig().getLangIndex())
            .equals(recipe.getFoodName(App.getMdbConfig().getLangIndex()))) {
          ((OrderNoteButton) mTgRecipeContainer.getChildAt(i)).setChecked(true);
          break;
        }
      }
    }
  }

  private void renderPrice(BigDecimal quantity) {
    // With a valid VIP price, both totals are inserted into an HTML caption; for example, quantity
    // 2, price 10 and VIP price 8 give 20 and 16, with trailing zeros stripped.
    if (mUnit.hasValidVipPrice()) {
      // 会员价提示
      String priceTips =
          String.format(getContext().getString(R.string.caption_emenu_vip_price_inline),
              ValueUtil.stripTrailingZeros(quantity.multiply(
                  mUnit.getPrice(mEMenuOrderSession.getOrder().getFoodSalePrice()))),
              ValueUtil.stripTrailingZeros(quantity.multiply(mUnit.getVipPrice())));
      // 字符串转为HTML文本
      ViewUtil.renderHtml(mTvPrice, priceTips);
    } else { // 没有有效的会员价
      // The regular price depends on the order's food sale price setting, which is passed to
      // getPrice.
      mTvPrice.setText(ValueUtil.formatPrice(quantity.multiply(mUnit.getPrice(mEMenuOrderSession.getOrder().getFoodSalePrice()))));
    }
  }

  /**
   * Queried by the food-unit key of mUnit; the unit listener treats a null result as no stock
   * limit.
   */
  private BigDecimal getRemaining() {
    BigDecimal remainingQuantity =
        App.getMdbService().getSoldOutManager().getRemainingQuantity(mFoodModel.getFoodUnitKey(mUnit));
    Log.v(LOG_TAG, "getRemaining(): remaining = " + remainingQuantity);
    return remainingQuantity;
  }

  /**
   * Same key as getRemaining; the increase handler compares the requested count against this
   * value.
   */
  final BigDecimal getSoldOut() {
    BigDecimal remainingQuantity =
        App.getMdbService().getSoldOutManager().getSoldOutQuantity(mFoodModel.getFoodUnitKey(mUnit));
    Log.v(LOG_TAG, "getRemaining(): getSoldOut = " + remainingQuantity);
    return remainingQuantity;
  }

  private List<OrderNoteModel> getSelectedRecipes() {
    Set<Integer> checkedIds = mTgRecipeContainer.getCheckedIds();
    List<OrderNoteModel> recipes = new ArrayList<>();
    // Each checked toggle is mapped back to its recipe through the tag set in initRecipes; the
    // list follows the set's iteration order.
    for (int checkedId : checkedIds) {
      OrderNoteModel recipe = (OrderNoteModel) mTgRecipeContainer.findViewById(checkedId).getTag();
      recipes.add(recipe);
    }
    return recipes;
  }
}
