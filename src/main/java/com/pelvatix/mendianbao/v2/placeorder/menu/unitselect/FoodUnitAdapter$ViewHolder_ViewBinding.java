/*
 * Wires the views of one food-unit grid cell into the fields of FoodUnitAdapter.ViewHolder, and
 * later clears them again. The constructor looks up each view by id inside the cell's root view
 * and casts it to the widget class the holder field expects. unbind nulls those same fields and
 * may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.unitselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class FoodUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private FoodUnitAdapter.ViewHolder target;

  @UiThread
  public FoodUnitAdapter$ViewHolder_ViewBinding(FoodUnitAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is absent from source or the view
    // found is not of the given class, so a layout change surfaces at holder creation.
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_food_container, "field 'mFlContainer'", FrameLayout.class);
    target.mIvLabel = Utils.findRequiredViewAsType(source, R.id.iv_food_label, "field 'mIvLabel'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_price, "field 'mTvPrice'", TextView.class);
    target.mIvSoldOutLabel = Utils.findRequiredViewAsType(source, R.id.iv_food_sold_out_label, "field 'mIvSoldOutLabel'", ImageView.class);
    target.mTvSoldOutRemain = Utils.findRequiredViewAsType(source, R.id.tv_food_sold_out_remain, "field 'mTvSoldOutRemain'", TextView.class);
    target.rlVipPrice = Utils.findRequiredViewAsType(source, R.id.rlVipPrice, "field 'rlVipPrice'", RelativeLayout.class);
    target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'tvVipPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodUnitAdapter.ViewHolder target = this.target;
    // A second unbind fails loudly instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer keeps the
    // holder reachable.
    this.target = null;

    target.mFlContainer = null;
    target.mIvLabel = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mIvSoldOutLabel = null;
    target.mTvSoldOutRemain = null;
    target.rlVipPrice = null;
    target.tvVipPrice = null;
  }
}
