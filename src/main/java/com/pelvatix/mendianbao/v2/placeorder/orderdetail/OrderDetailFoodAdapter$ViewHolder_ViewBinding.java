/*
 * Finds each view of a food row by resource id and stores it in the matching field of the
 * adapter's ViewHolder, then clears those fields again on unbind. The constructor has to run on an
 * inflated row, because every lookup is required and the lookup helpers throw when an id is
 * missing, using the quoted field name in the message. Binding and unbinding pair up one to one: a
 * second unbind on the same object throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.placeorder.orderdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.view.MarqueeTextView;

public class OrderDetailFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; kept so unbind can clear it, and set to null afterwards to
   * mark the bindings as cleared.
   */
  private OrderDetailFoodAdapter.ViewHolder target;

  @UiThread
  public OrderDetailFoodAdapter$ViewHolder_ViewBinding(OrderDetailFoodAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Plain required lookup with no type check, because the field is declared as a bare View.
    target.mViewSubmitted = Utils.findRequiredView(source, R.id.view_order_detail_item_placed, "field 'mViewSubmitted'");
    // The typed lookup also checks the view's class and fails if the layout declares a different
    // widget under this id.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_food_detail_item_status, "field 'mIvStatus'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_item_name, "field 'mTvName'", TextView.class);
    target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_item_quantity, "field 'mTvQuantity'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_item_total, "field 'mTvTotal'", TextView.class);
    target.mLlFreeContainer = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_free_container, "field 'mLlFreeContainer'", LinearLayout.class);
    target.mTvFreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_free_number, "field 'mTvFreeNumber'", TextView.class);
    target.mTvFreeReason = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_free_reason, "field 'mTvFreeReason'", TextView.class);
    target.mLlRejectContainer = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_reject_container, "field 'mLlRejectContainer'", LinearLayout.class);
    target.mTvRejectNumber = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_reject_number, "field 'mTvRejectNumber'", TextView.class);
    target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_reject_reason, "field 'mTvRejectReason'", TextView.class);
    target.mLlRequirementContainer = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_requirement_container, "field 'mLlRequirementContainer'", LinearLayout.class);
    target.mTvPack = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_pack, "field 'mTvPack'", TextView.class);
    // The layout must declare this id as a MarqueeTextView itself, not a plain TextView, or the
    // typed lookup fails.
    target.mTvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_requirement, "field 'mTvRequirement'", MarqueeTextView.class);
    target.mLlModifyPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_food_detail_modify_price_container, "field 'mLlModifyPriceContainer'", LinearLayout.class);
    target.mTvModifyPriceReason = Utils.findRequiredViewAsType(source, R.id.tv_food_detail_modify_price_reason, "field 'mTvModifyPriceReason'", TextView.class);
    target.mViewBottomSeparator = Utils.findRequiredView(source, R.id.view_food_detail_bottom_separator, "field 'mViewBottomSeparator'");
    // Any ViewGroup subclass passes here, so the layout may use any container for the promotion
    // flag.
    target.mVgPromotionFlag = Utils.findRequiredViewAsType(source, R.id.vg_food_detail_promotion_flag, "field 'mVgPromotionFlag'", ViewGroup.class);
    target.mIvChoose = Utils.findRequiredViewAsType(source, R.id.iv_choose, "field 'mIvChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailFoodAdapter.ViewHolder target = this.target;
    // Reading and checking the target before nulling it makes a repeated unbind fail loudly
    // instead of clearing an already empty holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference leaves the holder pointing at none of the row's views after
    // unbind.
    target.mViewSubmitted = null;
    target.mIvStatus = null;
    target.mTvName = null;
    target.mTvQuantity = null;
    target.mTvTotal = null;
    target.mLlFreeContainer = null;
    target.mTvFreeNumber = null;
    target.mTvFreeReason = null;
    target.mLlRejectContainer = null;
    target.mTvRejectNumber = null;
    target.mTvRejectReason = null;
    target.mLlRequirementContainer = null;
    target.mTvPack = null;
    target.mTvRequirement = null;
    target.mLlModifyPriceContainer = null;
    target.mTvModifyPriceReason = null;
    target.mViewBottomSeparator = null;
    target.mVgPromotionFlag = null;
    target.mIvChoose = null;
  }
}
