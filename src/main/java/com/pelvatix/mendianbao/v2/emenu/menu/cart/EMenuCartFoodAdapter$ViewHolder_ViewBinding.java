/*
 * Connects each view field of an EMenuCartFoodAdapter.ViewHolder to its view inside a cart row,
 * and later detaches it. The constructor looks up nine views by id in the source view and stores
 * each in the holder. unbind clears the same nine fields. unbind may run only once per binding,
 * because it nulls the held target first and throws if it finds it already null.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.misc.QuantitySelectView;

public class EMenuCartFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. The constructor sets it and unbind nulls it, and unbind uses that null to
   * detect a repeated call.
   */
  private EMenuCartFoodAdapter.ViewHolder target;

  @UiThread
  public EMenuCartFoodAdapter$ViewHolder_ViewBinding(EMenuCartFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup here is required. A missing id, or for the typed lookups a view of another
    // class, fails the binding with an exception instead of leaving a null field. The quoted text
    // names the field in that exception's message.
    target.mViewMargin = Utils.findRequiredView(source, R.id.view_emenu_cart_food_margin, "field 'mViewMargin'");
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_food_name, "field 'mTvName'", TextView.class);
    target.mQsvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_food_quantity, "field 'mQsvQuantity'", QuantitySelectView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_food_amount, "field 'mTvAmount'", TextView.class);
    target.mTvVipAmount = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_food_vip_amount, "field 'mTvVipAmount'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_food_unit, "field 'mTvUnit'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_food_remark, "field 'mTvRemark'", TextView.class);
    target.mBtnEdit = Utils.findRequiredViewAsType(source, R.id.btn_emenu_cart_food_edit, "field 'mBtnEdit'", Button.class);
    // The delete control is looked up as a TextView, which matches the type of the holder field it
    // fills.
    target.mBtnDelete = Utils.findRequiredViewAsType(source, R.id.btn_emenu_cart_food_delete, "field 'mBtnDelete'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuCartFoodAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind stops at the check above and
    // never touches the holder again.
    this.target = null;

    target.mViewMargin = null;
    target.mTvName = null;
    target.mQsvQuantity = null;
    target.mTvAmount = null;
    target.mTvVipAmount = null;
    target.mTvUnit = null;
    target.mTvRemark = null;
    target.mBtnEdit = null;
    target.mBtnDelete = null;
  }
}
