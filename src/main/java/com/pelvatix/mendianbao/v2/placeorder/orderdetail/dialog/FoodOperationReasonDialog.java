/*
 * Shows a dialog for one ordered food where the user picks or types a reason and, for some note
 * types, a recipe; subclasses supply the title, number range and the confirm action. After
 * onCreate binds the views, the food is searched by its key and its taste and making-method
 * strings are stored. Whether that search succeeds or fails, the note list for mNoteType is then
 * requested. For type "30" the result fills the reason group with tastes, and a second request for
 * type "20" then fills the recipe group; any other type fills the reason group with plain causes.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.food.SearchFoodKeyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetOrderNoteListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.BaseRequestDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class FoodOperationReasonDialog extends BaseRequestDialog {

  private static final String LOG_TAG = "FoodOperationReasonDialog";

  protected OrderFoodModel mFood;

  /**
   * Selects which note list is requested and how its result is rendered; fetchRecipe overwrites it
   * with "20".
   */
  private String mNoteType;

  /**
   * Comma-separated text taken from the first food matching the key; set to empty when nothing
   * matches.
   */
  private String tasteList;

  private String makingMethodList;

  /**
   * The recipe whose name prefixes the checked recipe label, or null; this is what getRecipe
   * returns.
   */
  private OrderNoteModel orderNoteModel;

  private List<OrderNoteModel> mTasteList = new ArrayList<>();

  private List<OrderNoteModel> mMothdList = new ArrayList<>();

  /**
   * renderRecipes points this at the same list object as mMothdList, so it stays null until
   * recipes render and then sees every item added afterwards.
   */
  private List<OrderNoteModel> orderNoteModels;

  private SearchFoodKeyUseCase mSearchFoodKeyUseCase;

  private GetOrderNoteListUseCase mGetOrderNoteListUseCase;

  @BindView(R.id.tv_dialog_header_title)
  TextView mTvTitle;

  @BindView(R.id.tv_food_op_food_name)
  TextView mTvFoodName;

  @BindView(R.id.tv_food_op_food_flavor)
  TextView mTvFlavor;

  @BindView(R.id.npv_food_op_number)
  NumberPickerView mNpvNumber;

  @BindView(R.id.et_order_op_reason)
  EditText mEtReason;

  @BindView(R.id.single_food_op_reason)
  SingleSelectToggleGroup mSingleReason;

  @BindView(R.id.single_food_op_recipe)
  SingleSelectToggleGroup mSingleRecipe;

  @BindView(R.id.tr_food_recipe)
  TableRow mTRRecipe;
  @BindView(R.id.btn_dialog_header_positive)
  Button confirmButton;
  @BindView(R.id.tc_confirm_gq)
  Button tcConfirmGQ;
  @BindView(R.id.tc_confirm_break)
  Button tcConfirmBreak;
  @BindView(R.id.tc_confirm_area)
  LinearLayout tcConfirmLinerLayout;
  @BindView(R.id.tv_flavor)
  TextView tvFlavor;
  @BindView(R.id.tv_recipe)
  TextView tvRecipe;

  public FoodOperationReasonDialog(Context context,
      OrderFoodModel aFood, String aNoteType) {
    super(context, R.style.common_dialog);
    mFood = aFood;
    mNoteType = aNoteType;

    // Created here so that dismiss can dispose both of them.
    mGetOrderNoteListUseCase =
        App.getMdbService().create(GetOrderNoteListUseCase.class);
    mSearchFoodKeyUseCase =
        App.getMdbService().create(SearchFoodKeyUseCase.class);
  }

  @Override
  public void dismiss() {
    // Disposing first stops pending requests from delivering results into the views of a closed
    // dialog.
    mGetOrderNoteListUseCase.dispose();
    mSearchFoodKeyUseCase.dispose();
    super.dismiss();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, because every bound view is looked up in it.
    setContentView(R.layout.dialog_place_order_order_operation_reason);

    ButterKnife.bind(this);

    // Listeners are attached before the requests run, so the toggle groups already react once the
    // observers add buttons.
    init();
  }

  @OnClick (R.id.btn_dialog_header_negative)
  void onCancelClick() {
    dismiss();
  }

  @OnClick (R.id.btn_dialog_header_positive)
  void onConfirmClick() {
    onConfirm();
  }

  private void init() {
    initView();

    searchFood();

    renderFood();
  }

  protected void searchFood() {
    // Replaces the instance made in the constructor; dismiss disposes whichever instance is
    // current.
    mSearchFoodKeyUseCase = App.getMdbService().create(SearchFoodKeyUseCase.class);
    mSearchFoodKeyUseCase.execute(new FoodObserver(),
        SearchFoodKeyUseCase.Params.forKeyword(mFood.getFoodKey()));
  }

  /**
   * Invoked by the positive header button; subclasses read getReason, getRecipe and the number
   * picker here.
   */
  protected abstract void onConfirm();

  protected void setDialogTitle(int res) {
    mTvTitle.setText(res);
  }

  protected void setNumberRange(BigDecimal minNumber, BigDecimal maxNumber) {
    mNpvNumber.setRange(minNumber, maxNumber);
  }

  /**
   * Returns whatever the edit text holds: either typed text or the label of the last checked
   * reason.
   */
  protected String getReason() {
    return mEtReason.getText().toString();
  }

  protected OrderNoteModel getRecipe() {
    return orderNoteModel;
  }

  private void initView() {

    mSingleReason.setOnCheckedChangeListener((group, checkedId) -> {
      RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
      // Copying the label into the editable field lets the user start from a preset and still
      // change it.
      mEtReason.setText(radioButton.getText());
    });

    mSingleRecipe.setOnCheckedChangeListener((group, checkedId) -> {
      RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
      orderNoteModel = null;
      // The loop never breaks, so when several names prefix the label, the last one in the list
      // wins. Labels carry the formatted add price after the name, which is why startsWith is
      // used; no match leaves null.
      for (int i = 0; i < orderNoteModels.size(); i++) {
        if (radioButton.getText().toString().startsWith(orderNoteModels.get(i).getNotesName())) {
          orderNoteModel = orderNoteModels.get(i);
        }
      }
    });
  }

  private void renderFood() {
    mTvFoodName.setText(mFood.getFoodName(App.getMdbConfig().getLangIndex()));
    if (mFood.getFoodRemark() != null) {
      // A fixed marker text is stripped from the remark, and the flavor line is set only when
      // something else remains.
      String remark = mFood.getFoodRemark().replace("打包", "");
      if (!TextUtils.isEmpty(remark)) {
        mTvFlavor.setText(
            String.format(getContext().getString(R.string.caption_order_operation_flavor), remark));
      }
    }
  }

  private void fetchReason() {
    // Posting through a view runs the request on the UI thread after 50 ms.
    mTvFoodName.postDelayed(new Runnable() {
      @Override
      public void run() {
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(),
            GetOrderNoteListUseCase.Params.forNoteType(mNoteType, true));
      }
    }, 50);
  }

  private void fetchRecipe() {
    // Switching the type before posting sends this second result into the observer's recipe
    // branch.
    mNoteType = "20";
    mTvFoodName.postDelayed(new Runnable() {
      @Override
      public void run() {
        mGetOrderNoteListUseCase.execute(new OrderNoteObserver(),
            GetOrderNoteListUseCase.Params.forNoteType(mNoteType, true));
      }
    }, 50);
  }

  private void renderCause(List<OrderNoteModel> orderNoteModels) {
    for (OrderNoteModel item : orderNoteModels) {
      RadioButton radioButton = ViewUtil.buildRectRadioButton(getContext(),
          item.getNotesName(App.getMdbConfig().getLangIndex()));
      mSingleReason.addView(radioButton);
    }
  }

  private void renderReasons(List<OrderNoteModel> orderNoteModels) {

    // Food-specific tastes come first as name-only notes; the shop's note list is appended only
    // when the shop parameter equals 1.
    if (!TextUtils.isEmpty(tasteList)) {
      for (String tasteStr : tasteList.split(",")) {
        OrderNoteModel taste = new OrderNoteModel();
        taste.setNotesName(tasteStr);
        mTasteList.add(taste);
      }
    }
    if (App.getMdbConfig().getShopParam().getOrderFoodShowCookWayIsActive() == 1) {
      mTasteList.addAll(orderNoteModels);
    }
    for (OrderNoteModel item : mTasteList) {
      RadioButton radioButton = ViewUtil.buildRectRadioButton(getContext(),
          item.getNotesName(App.getMdbConfig().getLangIndex()));
      mSingleReason.addView(radioButton);
    }
  }

  private void renderRecipes(List<OrderNoteModel> orderNoteModels) {
    // The recipe toggle listener matches checked labels against the full recipe list.
    this.orderNoteModels = mMothdList;
    if (!TextUtils.isEmpty(makingMethodList)) {
      // Food-specific making methods come before the shop's notes, mirroring the order in
      // renderReasons.
      List<OrderNoteModel> methodList = transformRecipes(makingMethodList);
      mMothdList.addAll(methodList);
    }
    if (App.getMdbConfig().getShopParam().getOrderFoodShowCookWayIsActive() == 1) {
      mMothdList.addAll(orderNoteModels);
    }
    for (OrderNoteModel item : mMothdList) {
      RadioButton radioButton = ViewUtil.buildRectRadioButton(getContext(),
          item.getNotesName(App.getMdbConfig().getLangIndex()) + ValueUtil.formatPrice(
              item.getAddPriceValue()));
      mSingleRecipe.addView(radioButton);
    }
  }

  private List<OrderNoteModel> transformRecipes(String makingMethodList) {
    if (TextUtils.isEmpty(makingMethodList)) {
      return Collections.emptyList();
    }

    List<OrderNoteModel> orderNoteModels = new ArrayList<OrderNoteModel>();

    for (String item : makingMethodList.split(",")) {
      OrderNoteModel orderNoteModel;

      int pos = item.indexOf("@");

      if (pos != -1) { // name@<type char><add price>
        // An item ending in the separator, such as "Rice@", has no type letter and is skipped.
        if (pos + 1 >= item.length()) {
          Log.e(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
          continue;
        }
        char ch = item.charAt(pos + 1);
        String name = item.substring(0, pos);
        String addPriceValueStr = item.substring(pos + 2);
        BigDecimal addPriceValue;

        try {
          // An item with a letter but no price, such as "Rice@R", arrives here with an empty
          // string, which BigDecimal rejects, so the item is skipped.
          addPriceValue = new BigDecimal(addPriceValueStr);
        } catch (NumberFormatException ex) {
          Log.e(LOG_TAG, "transformRecipes(): Error parsing addPriceValue on makingMethodList item "
              + item, ex);
          continue;
        }

        switch (ch) {
          case 'R':
            orderNoteModel = OrderNoteModel.forRecipe(name, 3, addPriceValue);
            break;
          case 'S':
            orderNoteModel = OrderNoteModel.forRecipe(name, 2, addPriceValue);
            break;
          case 'G':
            orderNoteModel = OrderNoteModel.forRecipe(name, 1, addPriceValue);
            break;
          // An unknown letter still keeps the item, with type 0 and no add price, but only after
          // its price text has parsed.
          default:
            Log.w(LOG_TAG, "transformRecipes(): Error parsing makingMethodList item " + item);
            orderNoteModel = OrderNoteModel.forRecipe(name, 0, BigDecimal.ZERO);
            break;
        }
      } else { // Plain name without an add price
        // Empty segments between commas also land here and become items with an empty name; split
        // drops only trailing empty segments.
        orderNoteModel = OrderNoteModel.forRecipe(item, 0, BigDecimal.ZERO);
      }

      orderNoteModels.add(orderNoteModel);
    }

    return orderNoteModels;
  }

  private class FoodObserver extends DefaultObserver<List<FoodModel>> {
    @Override
    protected void onStart() {
      super.onStart();
    }

    @Override
    public void onNext(List<FoodModel> foodModels) {
      super.onNext(foodModels);
      // Only the first match is used; a null or empty result resets both strings so the renderers
      // add no food-specific items.
      if (foodModels != null && foodModels.size() > 0) {
        FoodModel food = foodModels.get(0);
        tasteList = food.getTasteList(App.getMdbConfig().getLangIndex());
        makingMethodList = food.getMakingMethodList(App.getMdbConfig().getLangIndex());
      } else {
        tasteList = "";
        makingMethodList = "";
      }
    }

    @Override
    public void onComplete() {
      // Both completion and error go on to the note request, so a failed search still yields the
      // shop's notes. After an error the strings stay null, which the isEmpty checks treat as
      // empty.
      super.onComplete();
      fetchReason();
    }

    @Override
    public void onError(Throwable exception) {
      super.onError(exception);
      fetchReason();
    }
  }

  private class OrderNoteObserver extends DefaultObserver<List<OrderNoteModel>> {
    @Override
    public void onNext(List<OrderNoteModel> orderNoteModels) {
      super.onNext(orderNoteModels);
      Log.v(LOG_TAG, "OrderNoteObserver: onNext(): orderNoteModels = " + orderNoteModels);
      // A "30" result also triggers the recipe request, so recipes always render after tastes.
      if (mNoteType.equals("30")) {
        tvFlavor.setVisibility(View.VISIBLE);
        renderReasons(orderNoteModels);
        fetchRecipe();
      } else if (mNoteType.equals("20")) {
        tvRecipe.setVisibility(View.VISIBLE);
        renderRecipes(orderNoteModels);
      } else {
        renderCause(orderNoteModels);
      }
    }

    @Override
    public void onError(Throwable exception) {
      // An error here ends the chain, so after a failed "30" request no recipe request follows.
      super.onError(exception);
      ErrorUtil.handle(getContext(), exception);
    }
  }
}
