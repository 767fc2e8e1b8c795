/*
 * Binds every TextView field of a BillFoodAdapter.ViewHolder to its view in one inflated row, and
 * later releases those references. The constructor looks up each of the 27 fields by resource id
 * under the source view and assigns it straight into the holder. unbind reverses this by nulling
 * the same 27 fields. unbind is valid only after construction and only once, because a second call
 * finds the stored target already cleared and throws.
 */
package com.pelvatix.mendianbao.v2.billv2.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Implements butterknife's Unbinder so that the holder's bindings can be released through that
 * interface.
 */
public class BillFoodAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this object fills. It stays non-null from construction until unbind,
   * and unbind treats null as a sign that it has already run.
   */
  private BillFoodAdapter.ViewHolder target;

  /**
   * Utils.findRequiredViewAsType searches source for the id and casts the result to TextView. If
   * the id is absent it throws, and the quoted field description appears in the message. So every
   * id below must exist in the layout passed as source, or building the holder fails.
   */
  @UiThread
  public BillFoodAdapter$ViewHolder_ViewBinding(BillFoodAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each assignment writes into the holder's package-visible field of the same name. The field
    // names and types here must match the @BindView declarations in BillFoodAdapter.ViewHolder.
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_category, "field 'mTvCategory'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_name, "field 'mTvName'", TextView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_number, "field 'mTvNumber'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_unit, "field 'mTvUnit'", TextView.class);
    target.mTvRejectNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_reject_number, "field 'mTvRejectNumber'", TextView.class);
    target.mTvFreeNumber = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_free_number, "field 'mTvFreeNumber'", TextView.class);
    target.mTvFoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_price, "field 'mTvFoodPrice'", TextView.class);
    target.mTvPaidAmount = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_paid_amount, "field 'mTvPaidAmount'", TextView.class);
    target.mTvIsSetFood = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food, "field 'mTvIsSetFood'", TextView.class);
    target.mTvIsSetFoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_detail, "field 'mTvIsSetFoodDetail'", TextView.class);
    target.mTvIsTempFood = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_is_temp_food, "field 'mTvIsTempFood'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_create_time, "field 'mTvCreateTime'", TextView.class);
    target.mTvCreateEmp = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_create_emp, "field 'mTvCreateEmp'", TextView.class);
    target.mTvRejectTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_reject_time, "field 'mTvRejectTime'", TextView.class);
    target.mTvRejectEmp = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_reject_emp, "field 'mTvRejectEmp'", TextView.class);
    target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_reject_reason, "field 'mTvRejectReason'", TextView.class);
    target.mTvFreeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_free_time, "field 'mTvFreeTime'", TextView.class);
    target.mTvFreeEmp = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_free_emp, "field 'mTvFreeEmp'", TextView.class);
    target.mTvFreeReason = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_free_reason, "field 'mTvFreeReason'", TextView.class);
    target.mTvModifyTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_modify_time, "field 'mTvModifyTime'", TextView.class);
    target.mTvModifyEmp = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_modify_emp, "field 'mTvModifyEmp'", TextView.class);
    target.mTvModifyReason = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_modify_reason, "field 'mTvModifyReason'", TextView.class);
    target.mTvIncomeSubject = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_income_subject, "field 'mTvIncomeSubject'", TextView.class);
    target.mTvIsDiscount = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_is_discount, "field 'mTvIsDiscount'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_remark, "field 'mTvRemark'", TextView.class);
    target.mTvMakeStatus = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_make_status, "field 'mTvMakeStatus'", TextView.class);
    target.mTvServeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_bill_food_is_set_food_serve_time, "field 'mTvServeTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the stored reference can be cleared before the
    // holder's fields are touched.
    BillFoodAdapter.ViewHolder target = this.target;
    // A second unbind reaches this check with a null target and fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views. Any later setText on
    // these fields, for example from onBindViewHolder, would throw a NullPointerException.
    target.mTvCategory = null;
    target.mTvName = null;
    target.mTvNumber = null;
    target.mTvUnit = null;
    target.mTvRejectNumber = null;
    target.mTvFreeNumber = null;
    target.mTvFoodPrice = null;
    target.mTvPaidAmount = null;
    target.mTvIsSetFood = null;
    target.mTvIsSetFoodDetail = null;
    target.mTvIsTempFood = null;
    target.mTvCreateTime = null;
    target.mTvCreateEmp = null;
    target.mTvRejectTime = null;
    target.mTvRejectEmp = null;
    target.mTvRejectReason = null;
    target.mTvFreeTime = null;
    target.mTvFreeEmp = null;
    target.mTvFreeReason = null;
    target.mTvModifyTime = null;
    target.mTvModifyEmp = null;
    target.mTvModifyReason = null;
    target.mTvIncomeSubject = null;
    target.mTvIsDiscount = null;
    target.mTvRemark = null;
    target.mTvMakeStatus = null;
    target.mTvServeTime = null;
  }
}
