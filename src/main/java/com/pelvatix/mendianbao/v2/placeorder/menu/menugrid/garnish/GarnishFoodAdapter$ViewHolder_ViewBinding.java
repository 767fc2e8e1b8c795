/*
 * Binds the four views of a garnish row holder by looking each one up by id in the row's source
 * view and assigning it to the holder's fields, and clears them again on unbind. unbind can
 * succeed only once: it nulls the stored target first, so a second call finds null and throws
 * IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

public class GarnishFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; set to null by unbind, which is what a repeat unbind detects.
   */
  private GarnishFoodAdapter.ViewHolder target;

  @UiThread
  public GarnishFoodAdapter$ViewHolder_ViewBinding(GarnishFoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find a view of the given type under the id, or it throws an exception
    // naming the field in the quoted text.
    target.mTvGarnishName = Utils.findRequiredViewAsType(source, R.id.tv_garnish_name, "field 'mTvGarnishName'", TextView.class);
    target.mTvGarnishPrice = Utils.findRequiredViewAsType(source, R.id.tv_garnish_price, "field 'mTvGarnishPrice'", TextView.class);
    target.mQsvGarnishQuantity = Utils.findRequiredViewAsType(source, R.id.qsv_garnish_quantity, "field 'mQsvGarnishQuantity'", QuantitySelectView.class);
    target.tv_garnish_vip_price = Utils.findRequiredViewAsType(source, R.id.tv_garnish_vip_price, "field 'tv_garnish_vip_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GarnishFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even though the fields are nulled afterwards,
    // any later unbind throws.
    this.target = null;

    target.mTvGarnishName = null;
    target.mTvGarnishPrice = null;
    target.mQsvGarnishQuantity = null;
    target.tv_garnish_vip_price = null;
  }
}
