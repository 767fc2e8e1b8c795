/*
 * Wires the five row views of an EMenuCheckoutFoodAdapter.ViewHolder from an inflated item layout
 * and clears them again. ButterKnife.bind in the holder's constructor creates this binding, and
 * unbind undoes it.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuCheckoutFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EMenuCheckoutFoodAdapter.ViewHolder target;

  @UiThread
  public EMenuCheckoutFoodAdapter$ViewHolder_ViewBinding(EMenuCheckoutFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If the layout lacks the id, or a typed lookup finds a view that is
    // not a TextView, construction throws with the quoted field name in the message.
    target.mViewMargin = Utils.findRequiredView(source, R.id.view_emenu_checkout_food_item_margin, "field 'mViewMargin'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_food_item_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_food_item_number, "field 'mTvNumber'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_food_item_price, "field 'mTvPrice'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_food_item_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuCheckoutFoodAdapter.ViewHolder target = this.target;
    // The first call nulls target, so a second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewMargin = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvPrice = null;
    target.mTvRemark = null;
  }
}
