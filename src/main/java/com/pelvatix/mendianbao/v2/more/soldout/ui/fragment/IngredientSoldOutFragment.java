/*
 * Shows ingredient toggle labels above a list of foods and lets the user set, modify or cancel
 * sold-out state through an IngredientSoldOutPresenter. Cancelling and setting can be done one row
 * at a time or in bulk. The host gives all foods to setFoodsData and passes sold-out state to
 * update, which goes to the presenter rather than straight to the adapter. renderData and
 * fillGroupIngredient are the view callbacks that redraw the list and the labels. Setting and
 * modifying both open SetSoldOutDialog, and its confirmation reaches singleSetSoldOut. Toggling a
 * label reports the ingredient name to the presenter.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.IngredientSoldOutPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.IngredientSoldOutView;
import com.pelvatix.mendianbao.v2.more.soldout.ui.adapter.MultiOperateSoldOutAdapter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.dialog.SetSoldOutDialog;
import com.nex3z.togglebuttongroup.FlowLayout;

import java.math.BigDecimal;
import java.util.List;

public class IngredientSoldOutFragment extends BaseFragment
    implements IngredientSoldOutView, HasPresenter<IngredientSoldOutPresenter>,
    MultiOperateSoldOutAdapter.OnItemOperateListener, SetSoldOutDialog.OnConfirmListener {

  public static IngredientSoldOutFragment newInstance() {
    return new IngredientSoldOutFragment();
  }

  @BindView(R.id.group_ingredient)
  FlowLayout mGroupIngredient;
  @BindView(R.id.rv_soldout_food)
  RecyclerView mRvSoldoutFood;

  /**
   * Host callback for reloading data. It is null after onDestroyView and is checked before use.
   */
  private SoldOutDataSource mDataSource;

  private MultiOperateSoldOutAdapter mAdapter;
  private IngredientSoldOutPresenter mPresenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_ingredient_sold_out, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mDataSource = null;
  }

  @Override
  public IngredientSoldOutPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void onCheckedChange(boolean isChecked, FoodModel foodModel) {
    mPresenter.onItemCheckChanged(isChecked, foodModel);
  }

  @Override
  public void onSetSoldOut(FoodModel foodModel) {
    // A new sold-out entry has no record yet, so both amounts start at zero.
    SetSoldOutDialog dialog = new SetSoldOutDialog(getContext(), foodModel, BigDecimal.ZERO,
        BigDecimal.ZERO);
    dialog.setListener(this);
    dialog.show();
  }

  @Override
  public void onModifySoldOut(FoodModel foodModel, SoldOutModel soldOutModel) {
    // An existing entry opens with the record's stored qty and default qty. soldOutModel must not
    // be null.
    SetSoldOutDialog dialog = new SetSoldOutDialog(getContext(), foodModel, soldOutModel.getQty(),
        soldOutModel.getDefaultQty());
    dialog.setListener(this);
    dialog.show();
  }

  @Override
  public void onCancelSoldOut(FoodModel foodModel) {
    showNoticeMessage(getString(R.string.caption_more_soldout_operating),
        getString(R.string.msg_more_soldout_if_cancel_soldout), dialog -> {
          dialog.dismiss();
          mPresenter.onCancelSoldOut(foodModel);
        });
  }

  @Override
  public void requestUpdateDataSource() {
    if (mDataSource != null) {
      mDataSource.updateSoldOutDataSource();
    }
  }

  @Override
  public void renderData(List<FoodModel> filteredFoodModelList,
      SoldOutBundleModel soldOutBundleModel) {
    // Draws exactly the list and bundle it is given. No filtering happens here.
    mAdapter.renderData(soldOutBundleModel, filteredFoodModelList);
  }

  @Override
  public void onConfirmed(FoodModel food, BigDecimal qty, BigDecimal defaultQty) {
    mPresenter.singleSetSoldOut(food, qty, defaultQty);
  }

  private void init() {
    // The adapter is built before the presenter. Both are null until onViewCreated, so
    // setFoodsData, update and the bulk actions must wait until then.
    initAdapter();
    initPresenter();
  }

  private void initAdapter() {
    mAdapter = new MultiOperateSoldOutAdapter();
    mAdapter.setListener(this);

    mRvSoldoutFood.setAdapter(mAdapter);
    mRvSoldoutFood.setHasFixedSize(true);
    mRvSoldoutFood.setLayoutManager(new LinearLayoutManager(getContext()));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
        DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
    mRvSoldoutFood.addItemDecoration(dividerItemDecoration);
  }

  private void initPresenter() {
    mPresenter = new IngredientSoldOutPresenter();
    mPresenter.setView(this);
  }

  public void setDataSource(SoldOutDataSource dataSource) {
    mDataSource = dataSource;
  }

  public void setFoodsData(List<FoodModel> foods) {
    // The presenter keeps the full food list. Calling this before onViewCreated would hit a null
    // presenter.
    mPresenter.initFoodsData(foods);
  }

  public void update(SoldOutBundleModel bundleModel) {
    // Old row selections are cleared before the presenter renders the new bundle.
    mAdapter.clearSelectedCache();
    mPresenter.renderSoldOutData(bundleModel);
  }

  public void onMultiCancelSoldOut() {
    mPresenter.onMultiCancelSoldOut();
  }

  public void onMultiSetSoldOut() {
    mPresenter.onMultiSetSoldOut();
  }

  public void showNoticeMessage(String title, String message,
      MessageDialog.OnClickListener clickListener) {
    new MessageDialog.Builder(getContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(clickListener)
        .show();
  }

  @Override
  public void fillGroupIngredient(List<String> ingredients) {
    // Old labels are removed first, so repeated calls replace the set instead of adding to it.
    // When the list is empty the group is hidden entirely.
    mGroupIngredient.removeAllViews();
    mGroupIngredient.setVisibility(ingredients.isEmpty() ? View.GONE : View.VISIBLE);
    for (String ingredient : ingredients) {
      // Each listener reads the name from the button's tag rather than from the loop variable, and
      // ignores a button with no String tag.
      CompoundButton.OnCheckedChangeListener checkedChangeListener = (buttonView, isChecked) -> {
        if (buttonView.getTag() != null && buttonView.getTag() instanceof String) {
          String ingredientName = (String) buttonView.getTag();
          mPresenter.onTagCheckChanged(ingredientName, isChecked);
        }
      };
      mGroupIngredient.addView(buildToggleLabel(ingredient, checkedChangeListener));
    }
  }

  public CheckBox buildToggleLabel(String ingredientName,
      CompoundButton.OnCheckedChangeListener listener) {
    // The view is inflated with a null parent, so addView below applies the group's default layout
    // params.
    CheckBox view = (CheckBox) LayoutInflater.from(getContext())
        .inflate(R.layout.view_label_toggle, null);
    view.setText(ingredientName);
    // The tag carries the ingredient name to the checked-change listener.
    view.setTag(ingredientName);
    view.setOnCheckedChangeListener(listener);
    return view;
  }
}
