/*
 * Binds BasicShopInfoFragment's eighteen view fields. The constructor finds each one by id in the
 * fragment's inflated layout as a TextView or Switch, and unbind sets every one back to null. The
 * fragment keeps this binding from ButterKnife.bind and calls unbind in onDestroyView. A second
 * unbind throws because the first drops the target reference.
 */
package com.pelvatix.mendianbao.v2.more.basicshopinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class BasicShopInfoFragment_ViewBinding implements Unbinder {
  private BasicShopInfoFragment target;

  @UiThread
  public BasicShopInfoFragment_ViewBinding(BasicShopInfoFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a wrong view type throws, with the quoted field
    // name in the message, so the layout must hold all eighteen views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvShop = Utils.findRequiredViewAsType(source, R.id.tv_more_shop, "field 'mTvShop'", TextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_group_name, "field 'mTvGroupName'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_name, "field 'mTvName'", TextView.class);
    target.mTvId = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_id, "field 'mTvId'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_phone, "field 'mTvPhone'", TextView.class);
    target.mTvAddr = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_addr, "field 'mTvAddr'", TextView.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_business_type, "field 'mTvBusinessType'", TextView.class);
    target.mTvServiceAddr = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_service_addr, "field 'mTvServiceAddr'", TextView.class);
    target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_device_id, "field 'mTvDeviceId'", TextView.class);
    target.mTvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_more_shop_app_version, "field 'mTvAppVersion'", TextView.class);
    target.mSwCheckoutQuick = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_enable_checkout_quick, "field 'mSwCheckoutQuick'", Switch.class);
    target.mSwFoodPromotion = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_enable_food_promotion, "field 'mSwFoodPromotion'", Switch.class);
    target.swAutoPlaceOrder = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_enable_takeout_auto_place_order, "field 'swAutoPlaceOrder'", Switch.class);
    target.svShowSideDishWindow = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_enable_show_side_dish_window, "field 'svShowSideDishWindow'", Switch.class);
    target.swOpenAuto = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_enable_open_auto, "field 'swOpenAuto'", Switch.class);
    target.swMenuShowTwo = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_menu_show_two, "field 'swMenuShowTwo'", Switch.class);
    target.swRecordMemberPayInformation = Utils.findRequiredViewAsType(source, R.id.sw_more_shop_record_member_pay_information, "field 'swRecordMemberPayInformation'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicShopInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first makes a repeated unbind fail at once instead of nulling fields
    // on a fragment that may have bound new views.
    this.target = null;

    // Releasing the view references lets the destroyed layout be collected while the fragment
    // itself lives on.
    target.mTvTitle = null;
    target.mTvShop = null;
    target.mTvGroupName = null;
    target.mTvName = null;
    target.mTvId = null;
    target.mTvPhone = null;
    target.mTvAddr = null;
    target.mTvBusinessType = null;
    target.mTvServiceAddr = null;
    target.mTvDeviceId = null;
    target.mTvAppVersion = null;
    target.mSwCheckoutQuick = null;
    target.mSwFoodPromotion = null;
    target.swAutoPlaceOrder = null;
    target.svShowSideDishWindow = null;
    target.swOpenAuto = null;
    target.swMenuShowTwo = null;
    target.swRecordMemberPayInformation = null;
  }
}
