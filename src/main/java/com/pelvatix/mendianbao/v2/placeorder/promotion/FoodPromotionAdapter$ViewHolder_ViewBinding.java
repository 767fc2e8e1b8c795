/*
 * Binds the promotion row's name TextView into FoodPromotionAdapter.ViewHolder and clears it on
 * unbind. The ViewHolder constructor's ButterKnife.bind call with its item view is what leads
 * here.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class FoodPromotionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FoodPromotionAdapter.ViewHolder target;

  @UiThread
  public FoodPromotionAdapter$ViewHolder_ViewBinding(FoodPromotionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_promotion_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FoodPromotionAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
