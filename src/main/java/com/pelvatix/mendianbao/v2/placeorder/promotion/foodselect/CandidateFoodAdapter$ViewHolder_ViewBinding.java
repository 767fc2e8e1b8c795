/*
 * Connects a candidate food row's name, price and unit TextViews to the holder fields and clears
 * them on unbind. A second unbind throws IllegalStateException because the target is dropped on
 * the first.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CandidateFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CandidateFoodAdapter.ViewHolder target;

  @UiThread
  public CandidateFoodAdapter$ViewHolder_ViewBinding(CandidateFoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so
    // construction of the holder either fills all three fields or fails.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_promotion_candidate_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_promotion_candidate_price, "field 'mTvPrice'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_promotion_candidate_unit, "field 'mTvUnit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CandidateFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvUnit = null;
  }
}
