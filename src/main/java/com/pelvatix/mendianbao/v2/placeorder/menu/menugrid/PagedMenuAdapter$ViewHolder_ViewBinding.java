/*
 * Connects each field of a PagedMenuAdapter.ViewHolder to its view in an inflated menu item, and
 * disconnects them again. The constructor looks up every view by id under the source view and
 * stores it in the matching holder field. unbind() sets all those fields back to null and releases
 * the holder, so it can be called only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid;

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

public class PagedMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which later calls use to detect that the bindings were already
   * cleared.
   */
  private PagedMenuAdapter.ViewHolder target;

  @UiThread
  public PagedMenuAdapter$ViewHolder_ViewBinding(PagedMenuAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing under source or the view is not of the given class.
    // The quoted field name goes into that error message.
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
    PagedMenuAdapter.ViewHolder target = this.target;
    // A second unbind() throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
