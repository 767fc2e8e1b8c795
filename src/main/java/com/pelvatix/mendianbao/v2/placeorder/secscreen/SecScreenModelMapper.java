/*
 * Converts order, food and shop domain models into the models drawn on the secondary screen. Each
 * converter builds a fresh target and copies fields only when the source is non-null, so null
 * input yields an empty model with default field values. Order conversion calls the food list
 * converter, which maps each food through toSecScreenFoodModel.
 */
package com.pelvatix.mendianbao.v2.placeorder.secscreen;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenFoodModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;

import java.util.Collections;
import java.util.List;

public class SecScreenModelMapper {

    /**
     * Private so the class is used only through its static methods.
     */
    private SecScreenModelMapper() {
    }

    public static SecScreenOrderModel toSecScreenOrderModel(OrderModel order) {
        SecScreenOrderModel orderModel = new SecScreenOrderModel();
        if (order != null) {
            orderModel.setSaasOrderKey(order.getSaasOrderKey());
            orderModel.setOrderStatus(order.getOrderStatus());
            orderModel.setFoodAmount(order.getFoodAmount());
            orderModel.setUnPaidAmount(order.getUnpaidAmount());
            orderModel.setTotalPayPriceReal(order.getTotalPayPriceReal());
            // Converts the nested food list with the same per-food mapping as
            // toSecScreenFoodModel.
            orderModel.setFoodList(toSecScreenFoodModes(order.getFoodList()));
        }
        return orderModel;
    }

    public static SecScreenFoodModel toSecScreenFoodModel(OrderFoodModel food) {
        SecScreenFoodModel foodModel = new SecScreenFoodModel();
        if (food != null) {
            foodModel.setName(food.getFoodName());
            foodModel.setPayPrice(food.getFoodPayPrice());
            foodModel.setProPrice(food.getFoodProPrice());
            foodModel.setQuantity(food.getFoodNumber());
            foodModel.setIsNeedConfirmFoodNumber(food.getIsNeedConfirmFoodNumber());
            foodModel.setUnit(food.getUnit());
            foodModel.setFoodRemark(food.getFoodRemark());
            foodModel.setFoodCancelNumber(food.getFoodCancelNumber());
            foodModel.setFoodSendNumber(food.getFoodSendNumber());
        }
        return foodModel;
    }

    public static SecScreenShopInfoModel toSecScreenShopInfoModel(ShopInfoModel shop) {
        SecScreenShopInfoModel shopModel = new SecScreenShopInfoModel();
        if (shop != null) {
            shopModel.setShopName(shop.getShopName());
            shopModel.setFullLogoUrl(shop.getFullLogoUrl());
            shopModel.setScreen2AdImageIntervalTime(shop.getScreen2AdImageIntervalTime());
            // The ad list is wrapped, not copied. The screen model sees later changes to the
            // shop's list but cannot change it, and a null list makes Collections.unmodifiableList
            // throw NullPointerException.
            shopModel.setScreen2AdImageLst(
                    Collections.unmodifiableList(shop.getScreen2AdImageLst())
            );
        }
        return shopModel;
    }

    public static List<SecScreenFoodModel> toSecScreenFoodModes(List<OrderFoodModel> modelList) {
        // The method reference keeps a single per-food mapping that the order converter shares.
        return MapperUtil.transformList(modelList, SecScreenModelMapper::toSecScreenFoodModel);
    }
}
