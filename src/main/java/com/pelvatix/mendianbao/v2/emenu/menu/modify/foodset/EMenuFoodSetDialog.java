/*
 * Shows a dialog for ordering one set meal: it copies the given food, builds one group selector
 * per set group when created, and on confirm adds the copy to the order session with quantity one.
 * The group selectors change ordered counts on the set items they are given from the copy, and the
 * confirm handler checks the copy's set detail for completeness before adding. Flavour and recipe
 * notes chosen in the note view are attached to the added line by the position that addFood
 * returns. The bound view fields are filled in onCreate, so init and the click handlers rely on it
 * having run.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.SoldOutManager;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result.AddFoodResult;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodUnitModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 点菜流程：选套餐选项
 */
public class EMenuFoodSetDialog extends Dialog {
  private static final String LOG_TAG = EMenuFoodSetDialog.class.getSimpleName();
  private static final Gson sGson = new Gson();

  private Context mContext;
  private final OrderSession mOrderSession;
  private final FoodModel mFoodModel;
  private final SoldOutManager mSoldOutManager = App.getMdbService().getSoldOutManager();

  @BindView(R.id.vg_emenu_food_set_container) ViewGroup mVgContainer;
  @BindView(R.id.iv_emenu_food_set_image) SimpleDraweeView mIvImage;
  @BindView(R.id.tv_emenu_food_set_name) TextView mTvName;
  @BindView(R.id.tv_emenu_food_set_price) TextView mTvPrice;
  @BindView(R.id.view_emenu_food_set_note_select) FoodSetNoteSelectView mViewNoteSelect;

  public EMenuFoodSetDialog(Context context, OrderSession orderSession, FoodModel foodModel) {
    super(context, R.style.common_dialog);
    mContext = context;
    setCanceledOnTouchOutside(false);
    mOrderSession = orderSession;
    // Serialising to JSON and parsing it back gives the dialog its own object graph, so counts
    // changed while choosing do not alter the caller's FoodModel, and cancelling leaves that model
    // as it was.
    mFoodModel = sGson.fromJson(sGson.toJson(foodModel), FoodModel.class);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_emenu_food_set);
    // Binding must come after setContentView, because the lookups search the window's decor view;
    // init then uses the bound views.
    ButterKnife.bind(this);
    init();
  }

  @OnClick(R.id.btn_emenu_food_set_cancel)
  void onCancelClick() {
    dismiss();
  }

  @SuppressLint("WrongConstant")
  @OnClick(R.id.btn_emenu_food_set_confirm)
  void onConfirmClick() {
    // Confirmation is blocked until the set detail reports complete; the toast is the only
    // feedback and the dialog stays open.
    if (!mFoodModel.getSetFoodDetail().isComplete()) {
      ToastUtil.showNegativeIconToast(getContext(), R.string.msg_emenu_set_food_not_complete);
      return;
    }

    // The notes are read before adding so they can be applied to the new line as soon as it
    // exists.
    List<OrderNoteModel> flavorList = mViewNoteSelect.getFlavors();
    List<OrderNoteModel> recipeList = mViewNoteSelect.getRecipes();

    // Exactly one set is added per confirm; the returned position identifies the order line that
    // the remark and recipes are attached to.
    AddFoodResult result = mOrderSession.addFood(mFoodModel, BigDecimal.ONE);
    if (result.isSuccess()) {
      mOrderSession.setFoodRemarkLocal(result.getPosition(), flavorList);
      mOrderSession.addFoodRecipeLocal(result.getPosition(), recipeList);
      dismiss();
    } else {
      // Only a sold-out failure is shown to the user; any other failure is just logged, and in
      // both cases the dialog stays open.
      if (result.isSoldout()) {
        ToastUtil.showNegativeIconToast(getContext(), R.string.toast_estimate);
      }
      Log.e(LOG_TAG, "onConfirmClick(): error = " + result.getError());
    }
  }

  private void init() {
    if (mFoodModel.hasImage()) {
      mIvImage.setImageURI(mFoodModel.buildFrontImageUrl());
    }
    mTvName.setText(mFoodModel.getFoodName(App.getMdbConfig().getLangIndex()));
    // The price comes from the first unit only; with no units the price view keeps whatever text
    // its layout gives it.
    if (!mFoodModel.getUnits().isEmpty()) {
      FoodUnitModel unit = mFoodModel.getUnits().get(0);
      // With a valid VIP price, the normal and VIP prices are shown together through an
      // HTML-formatted string; otherwise only the normal price is shown, prefixed with the
      // currency symbol.
      if (unit.hasValidVipPrice()) {
        String text = String.format(getContext().getString(R.string.caption_emenu_vip_price_initial_inline),
            unit.getPrice(mOrderSession.getOrder().getFoodSalePrice()), unit.getVipPrice());
        ViewUtil.renderHtml(mTvPrice, text);
      } else {
        mTvPrice.setText(String.format(ValueUtil.getCurrencySymbol()
            + getContext().getString(R.string.caption_emenu_food_price_initial),
            ValueUtil.stripTrailingZeros(unit.getPrice(mOrderSession.getOrder().getFoodSalePrice()))));
      }
    }
    // Each group gets its own selector inserted at index i, which keeps the groups in list order
    // and ahead of any children the container layout already holds.
    List<SetFoodDetailModel.SetItemModel> foods = mFoodModel.getSetFoodDetail().getFoodList();
    for (int i = 0; i < foods.size(); i++) {
      FoodSetItemSelectView itemSelectView = new FoodSetItemSelectView(getContext());
      itemSelectView.render(foods.get(i));
      mVgContainer.addView(itemSelectView, i);
    }
    mViewNoteSelect.render(mFoodModel);
  }

  private boolean canAddFood(String foodId, BigDecimal quantity) {
    return mSoldOutManager.tryAppendQuantity(foodId, quantity);
  }
}
