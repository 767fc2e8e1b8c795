/*
 * Fills the five TextView fields of a BaseSoldOutAdapter.SoldOutViewHolder from one inflated row
 * view, and clears them again on unbind so the holder no longer references those views.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class BaseSoldOutAdapter$SoldOutViewHolder_ViewBinding implements Unbinder {
  private BaseSoldOutAdapter.SoldOutViewHolder target;

  @UiThread
  public BaseSoldOutAdapter$SoldOutViewHolder_ViewBinding(BaseSoldOutAdapter.SoldOutViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only inside source, the row's root view, and throws if the id is absent
    // or is not a TextView, so every row layout must contain all five ids.
    target.mTvCategoryName = Utils.findRequiredViewAsType(source, R.id.tv_category_name, "field 'mTvCategoryName'", TextView.class);
    target.mTvFoodName = Utils.findRequiredViewAsType(source, R.id.tv_food_name, "field 'mTvFoodName'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_unit, "field 'mTvUnit'", TextView.class);
    target.mTvRemainNum = Utils.findRequiredViewAsType(source, R.id.tv_remain_number, "field 'mTvRemainNum'", TextView.class);
    target.mTvLimitEveryday = Utils.findRequiredViewAsType(source, R.id.tv_limit_everyday, "field 'mTvLimitEveryday'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseSoldOutAdapter.SoldOutViewHolder target = this.target;
    // Only the first unbind succeeds; afterwards target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCategoryName = null;
    target.mTvFoodName = null;
    target.mTvUnit = null;
    target.mTvRemainNum = null;
    target.mTvLimitEveryday = null;
  }
}
