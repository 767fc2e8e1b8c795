/*
 * Fills the six view fields of FoodSetItemAdapter.ViewHolder from an item view and clears them
 * again on unbind. It sets no listeners; the holder attaches its own quantity listener after
 * binding. A missing or mistyped view throws in the constructor, naming the field, and a second
 * unbind throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.modify.foodset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

public class FoodSetItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodSetItemAdapter.ViewHolder target;

  @UiThread
  public FoodSetItemAdapter$ViewHolder_ViewBinding(FoodSetItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_emenu_food_set_item_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_emenu_food_set_item_price, "field 'mTvPrice'", TextView.class);
    target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_emenu_food_set_item_vip_price, "field 'mTvVipPrice'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_emenu_food_set_item_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_emenu_food_set_item_unit, "field 'mTvUnit'", TextView.class);
    target.mQsvQuantity = Utils.findRequiredViewAsType(source, R.id.qsv_emenu_food_set_item_quantity, "field 'mQsvQuantity'", QuantitySelectView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodSetItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvVipPrice = null;
    target.mIvImage = null;
    target.mTvUnit = null;
    target.mQsvQuantity = null;
  }
}
