/*
 * Lists sold-out foods in a RecyclerView through MultiOperateSoldOutAdapter and forwards row
 * actions to an InSoldOutPresenter. onViewCreated builds the adapter first and then the presenter.
 * The host pushes new data through update and can be asked to reload through the SoldOutDataSource
 * passed to setDataSource. Modifying a row opens SetSoldOutDialog filled with the record's
 * amounts, and its confirmation goes to the presenter's singleSetSoldOut. Cancelling a row asks
 * for confirmation in a MessageDialog first.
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

import butterknife.BindView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutBundleModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.SoldOutModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.HasPresenter;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.more.soldout.presenter.InSoldOutPresenter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.InSoldOutView;
import com.pelvatix.mendianbao.v2.more.soldout.ui.adapter.MultiOperateSoldOutAdapter;
import com.pelvatix.mendianbao.v2.more.soldout.ui.dialog.SetSoldOutDialog;

import java.math.BigDecimal;
import java.util.List;

public class InSoldOutFragment extends BaseFragment
    implements InSoldOutView, HasPresenter<InSoldOutPresenter>,
    MultiOperateSoldOutAdapter.OnItemOperateListener, SetSoldOutDialog.OnConfirmListener {

  public static InSoldOutFragment newInstance() {
    return new InSoldOutFragment();
  }

  @BindView(R.id.rv_soldout_food)
  RecyclerView mRvSoldoutFood;

  /**
   * Host callback for reloading data. It may be null, because it is cleared in onDestroyView.
   */
  private SoldOutDataSource mDataSource;

  private MultiOperateSoldOutAdapter mAdapter;
  private InSoldOutPresenter mPresenter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_in_sold_out, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    init();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // With the data source dropped, requestUpdateDataSource does nothing until setDataSource is
    // called again.
    mDataSource = null;
  }

  @Override
  public InSoldOutPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void onCheckedChange(boolean isChecked, FoodModel foodModel) {
    mPresenter.onItemCheckChanged(isChecked, foodModel);
  }

  @Override
  public void onSetSoldOut(FoodModel foodModel) {
    // noop
  }

  @Override
  public void onModifySoldOut(FoodModel foodModel, SoldOutModel soldOutModel) {
    // The dialog starts with the record's current qty and default qty. soldOutModel is
    // dereferenced here, so it must not be null.
    SetSoldOutDialog dialog = new SetSoldOutDialog(getContext(), foodModel, soldOutModel.getQty(),
        soldOutModel.getDefaultQty());
    // This fragment is the listener, so onConfirmed below receives the edited values.
    dialog.setListener(this);
    dialog.show();
  }

  @Override
  public void onCancelSoldOut(FoodModel foodModel) {
    // The presenter's cancel runs only when the positive button is pressed, after the dialog is
    // dismissed.
    showNoticeMessage(getString(R.string.caption_more_soldout_operating),
        getString(R.string.msg_more_soldout_if_cancel_soldout), dialog -> {
          dialog.dismiss();
          mPresenter.onCancelSoldOut(foodModel);
        });
  }

  @Override
  public void requestUpdateDataSource() {
    // This is skipped when no data source is attached, for example after the view has been
    // destroyed.
    if (mDataSource != null) {
      mDataSource.updateSoldOutDataSource();
    }
  }

  @Override
  public void onConfirmed(FoodModel food, BigDecimal qty, BigDecimal defaultQty) {
    mPresenter.singleSetSoldOut(food, qty, defaultQty);
  }

  private void init() {
    // The adapter and presenter exist only after onViewCreated, so update, getPresenter and
    // onMultiCancelSoldOut must not be used before then.
    initAdapter();
    initPresenter();
  }

  private void initAdapter() {
    mAdapter = new MultiOperateSoldOutAdapter();
    mAdapter.setListener(this);

    mRvSoldoutFood.setAdapter(mAdapter);
    // This tells RecyclerView that adapter changes do not change its own size, which saves layout
    // passes.
    mRvSoldoutFood.setHasFixedSize(true);
    mRvSoldoutFood.setLayoutManager(new LinearLayoutManager(getContext()));
    DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
        DividerItemDecoration.VERTICAL);
    dividerItemDecoration.setDrawable(
        ContextCompat.getDrawable(getContext(), R.drawable.shape_common_split_line));
    mRvSoldoutFood.addItemDecoration(dividerItemDecoration);
  }

  private void initPresenter() {
    mPresenter = new InSoldOutPresenter();
    mPresenter.setView(this);
  }

  public void setDataSource(SoldOutDataSource dataSource) {
    mDataSource = dataSource;
  }

  public void update(List<FoodModel> foods, SoldOutBundleModel bundleModel) {
    // Selections are cleared in the adapter before rendering and in the presenter after, so no
    // checks from the previous data remain.
    mAdapter.clearSelectedCache();
    mAdapter.renderData(bundleModel, foods);
    mPresenter.clearMultiSelectCache();
  }

  public void onMultiCancelSoldOut() {
    mPresenter.onMultiCancelSoldOut();
  }

  /**
   * Shows a titled message whose positive button passes the dialog to clickListener. The listener
   * is responsible for dismissing it.
   */
  public void showNoticeMessage(String title, String message,
      MessageDialog.OnClickListener clickListener) {
    new MessageDialog.Builder(getContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(clickListener)
        .show();
  }
}
