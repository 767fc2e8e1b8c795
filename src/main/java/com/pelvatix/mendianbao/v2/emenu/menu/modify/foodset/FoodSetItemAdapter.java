/*
 * Lists the food choices of one set group in a RecyclerView, showing each row's name, extra price,
 * unit, picture and ordered count. The quantity buttons in a row do not change any data here: they
 * report the row position to a single OnButtonClickListener, which does the counting, and they do
 * so only when the group allows switching. For a fixed group the buttons show a toast instead.
 * Callers change counts on the item objects themselves and then notify the adapter to redraw.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.SetFoodDetailModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

import java.math.BigDecimal;
import java.util.List;

public class FoodSetItemAdapter extends RecyclerView.Adapter<FoodSetItemAdapter.ViewHolder> {
  private static final String LOG_TAG = FoodSetItemAdapter.class.getSimpleName();

  private Context mContext;
  private OnButtonClickListener mListener;
  private List<SetFoodDetailModel.SetItemModel.FoodItemModel> mFoods;
  /**
   * True when the group's canSwitch value is nonzero; only the SetItemModel overload of
   * renderFoods sets it.
   */
  private boolean isOptionalSetMeal;

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // The context is taken from the parent so toastForFixedSetMeal has one; before any holder
    // exists it is null and that method shows nothing.
    mContext = parent.getContext();
    View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_emenu_food_set, parent, false);
    return new ViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, int position) {
    SetFoodDetailModel.SetItemModel.FoodItemModel food = mFoods.get(position);
    holder.mTvName.setText(food.getFoodName(App.getMdbConfig().getLangIndex()));
    holder.mTvPrice.setText(ValueUtil.formatAddPrice(food.getAddPrice()));
    // The displayed count comes from the item's ordered number, so it changes only when the owner
    // updates that number and calls notifyItemChanged.
    holder.mQsvQuantity.setValue(new BigDecimal(food.getOrderedNumber()));
    holder.mTvUnit.setText(String.format(App.getContext().getString(R.string.caption_emenu_food_set_unit),
        food.getNumber(), food.getUnit(App.getMdbConfig().getLangIndex())));
    if (food.hasImage()) {
      Log.v(LOG_TAG, "onBindViewHolder(): food.getImageUrl() = " + food.getImageUrl());
      holder.mIvImage.setImageURI(food.getImageUrl());
    } else {
      holder.mIvImage.setImageResource(R.drawable.ic_common_food_img);
    }
  }

  @Override
  public int getItemCount() {
    // mFoods is null before the first renderFoods call, which gives an empty list.
    return (null == mFoods) ? 0 : mFoods.size();
  }

  /**
   * Replaces the items without touching isOptionalSetMeal, which keeps its last value, or false if
   * it was never set.
   */
  public void renderFoods(List<SetFoodDetailModel.SetItemModel.FoodItemModel> foods) {
    mFoods = foods;
    notifyDataSetChanged();
  }

  public void renderFoods(SetFoodDetailModel.SetItemModel setItemModel) {
    mFoods = setItemModel.getItems();
    // For example, canSwitch 0 gives a fixed group whose buttons only show a toast, while 1 or any
    // other nonzero value enables them.
    isOptionalSetMeal = setItemModel.getCanSwitch() != 0;
    notifyDataSetChanged();
  }

  public void setOnButtonClickListener(OnButtonClickListener listener) {
    mListener = listener;
  }

  private void toastForFixedSetMeal() {
    if (mContext != null) {
      ToastUtil.showNegativeIconToast(mContext, R.string.toast_fixed_set_meal);
    }
  }

  class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_emenu_food_set_item_name) TextView mTvName;
    @BindView(R.id.tv_emenu_food_set_item_price) TextView mTvPrice;
    @BindView(R.id.tv_emenu_food_set_item_vip_price) TextView mTvVipPrice;
    @BindView(R.id.iv_emenu_food_set_item_image) SimpleDraweeView mIvImage;
    @BindView(R.id.tv_emenu_food_set_item_unit) TextView mTvUnit;
    @BindView(R.id.qsv_emenu_food_set_item_quantity) QuantitySelectView mQsvQuantity;

    ViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      mQsvQuantity.setOnButtonClickListener(new QuantitySelectView.OnButtonClickListener() {
        @Override
        public void onIncreaseClick() {
          // Without a listener a press does nothing at all, not even the fixed-group toast.
          if (mListener != null) {
            if (isOptionalSetMeal) {
              // getAdapterPosition gives the row's current position in the adapter, which the
              // listener uses as an index into the same item list.
              mListener.onIncreaseClick(getAdapterPosition());
            } else {
              toastForFixedSetMeal();
            }
          }
        }

        @Override
        public void onDecreaseClick() {
          if (mListener != null) {
            if (isOptionalSetMeal) {
              mListener.onDecreaseClick(getAdapterPosition());
            } else {
              toastForFixedSetMeal();
            }
          }
        }

        @Override
        public void onChangeQuantityClick() {
        }
      });
    }
  }

  public interface OnButtonClickListener {
    void onIncreaseClick(int index);

    void onDecreaseClick(int index);
  }
}
