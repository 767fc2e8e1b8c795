/*
 * Wires the bill row's views into the fields of BillAdapter.ViewHolder and later clears them.
 * ButterKnife.bind in the holder's constructor creates this binding by pairing the holder class
 * with this class name. The constructor looks up each view by id and checks its type. unbind nulls
 * the same fields and may run only once per instance.
 */
package com.pelvatix.mendianbao.v2.billv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class BillAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private BillAdapter.ViewHolder target;

  @UiThread
  public BillAdapter$ViewHolder_ViewBinding(BillAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_bill_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_type, "field 'mTvType'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_order_number, "field 'mTvOrderNumber'", TextView.class);
    target.mTvChannel = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_channel, "field 'mTvChannel'", TextView.class);
    target.mTvTable = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_table, "field 'mTvTable'", TextView.class);
    target.mTvPerson = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_person, "field 'mTvPerson'", TextView.class);
    target.mTvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_total_amount, "field 'mTvTotalAmount'", TextView.class);
    target.mTvDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_discount_amount, "field 'mTvDiscountAmount'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_paid_amount, "field 'mTvPaidAmount'", TextView.class);
    target.mTvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_pay_status, "field 'mTvPayStatus'", TextView.class);
    target.mTvCashier = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_cashier, "field 'mTvCashier'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvCheckoutTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_checkout_time, "field 'mTvCheckoutTime'", TextView.class);
    target.mTvMember = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_member, "field 'mTvMember'", TextView.class);
    target.mTvLabelFreeFood = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_free_food, "field 'mTvLabelFreeFood'", TextView.class);
    target.mTvLabelRejectFood = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_reject_food, "field 'mTvLabelRejectFood'", TextView.class);
    target.mTvLabelTempFood = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_temp_food, "field 'mTvLabelTempFood'", TextView.class);
    target.mTvLabelModifyFood = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_modify_price, "field 'mTvLabelModifyFood'", TextView.class);
    target.mTvLabelFjz = Utils.findRequiredViewAsType(source, R.id.tv_bill_item_fjz, "field 'mTvLabelFjz'", TextView.class);
    target.mTvPayList = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_pay, "field 'mTvPayList'", TextView.class);
    target.mIvBillStatus = Utils.findRequiredViewAsType(source, R.id.iv_bill_status, "field 'mIvBillStatus'", ImageView.class);
  }

  /**
   * Subclasses that override this must call it. It drops the holder's references to the row views.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillAdapter.ViewHolder target = this.target;
    // A repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvType = null;
    target.mTvOrderNumber = null;
    target.mTvChannel = null;
    target.mTvTable = null;
    target.mTvPerson = null;
    target.mTvTotalAmount = null;
    target.mTvDiscountAmount = null;
    target.mTvPaidAmount = null;
    target.mTvPayStatus = null;
    target.mTvCashier = null;
    target.mTvOrderTime = null;
    target.mTvCheckoutTime = null;
    target.mTvMember = null;
    target.mTvLabelFreeFood = null;
    target.mTvLabelRejectFood = null;
    target.mTvLabelTempFood = null;
    target.mTvLabelModifyFood = null;
    target.mTvLabelFjz = null;
    target.mTvPayList = null;
    target.mIvBillStatus = null;
  }
}
