/*
 * Turns a local order model into the request body for a submit-order call, and wraps that call
 * into an observable that yields the server's order. buildOrderJson copies order-level fields and
 * print settings into an OrderJson, then adds one Food entry per food that is pending or saved,
 * each built by buildOrderJsonFood. buildSubmitOrderObservable sends already-built params to the
 * cloud repository, checks the response and maps it back to an OrderModel. Callers build the
 * OrderJson first, wrap it in SubmitOrderParams, then pass it to buildSubmitOrderObservable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.order.util;

import com.pelvatix.mendianbao.mdbcore.core.Context;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper.SubmitOrderModelMapper;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.SubmitOrderParams;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 下单参数工具
 *
 */

public class SubmitOrderParamsUtil {

    private SubmitOrderParamsUtil(){
        super();
    }

    /**
     * Nothing is sent until the observable is subscribed. The response passes through
     * Precondition.checkSuccess before SubmitOrderModelMapper.transform, so the mapper only sees
     * what the check lets through.
     */
    public static Observable<OrderModel> buildSubmitOrderObservable(Context context, SubmitOrderParams params) {
        return context.getRepositoryFactory().getCloudRepository().submitOrder(params.getParams())
                .map(Precondition::checkSuccess)
                .map(SubmitOrderModelMapper::transform);
    }

    /**
     * Returns null when order is null. printerPageSize decides the print mode: a positive value
     * asks for local printing, while zero or a negative value, such as the -1 used by the
     * promotion use case, asks for server printing. fjz only sets the FJZ flag.
     */
    public static SubmitOrderParams.OrderJson buildOrderJson(OrderModel order, int printerPageSize, boolean fjz) {
        SubmitOrderParams.OrderJson orderJson = null;

        if (order != null) {
            orderJson = new SubmitOrderParams.OrderJson();

            // All three print fields hang on printerPageSize > 0. For 80: print content is
            // requested, the page size is 80 and the way is LOCAL_PRINT. For -1: no content is
            // requested, the page size is null and the way is SERVER_PRINT.
            orderJson.setIsReturnPrintContent(ParamMapperUtil.mapBoolean(printerPageSize > 0));
            orderJson.setPrinterPageSize(printerPageSize > 0 ? ParamMapperUtil.mapInt(printerPageSize) : null);
            orderJson.setPrintWay(printerPageSize > 0 ? "LOCAL_PRINT" : "SERVER_PRINT");
            //上面是打印相关

            orderJson.setSaasOrderKey(order.getSaasOrderKey());
            orderJson.setTableName(order.getTableName());
            orderJson.setAreaName(order.getAreaName());

            orderJson.setChannelKey(order.getChannelKey());
            orderJson.setChannelName(order.getChannelName());
            orderJson.setOrderSubType(String.valueOf(order.getOrderSubType()));
            orderJson.setPerson(ParamMapperUtil.mapInt(order.getPerson()));
            orderJson.setUserName(order.getUserName());
            orderJson.setUserSex(String.valueOf(order.getUserSex()));
            orderJson.setUserMobile(order.getUserMobile());
            orderJson.setUserAddress(order.getUserAddress());
            orderJson.setAllFoodRemark(order.getAllFoodRemark());
            // The flag is either the literal "FJZ" or null, never an empty string.
            orderJson.setFJZFlag(fjz ? "FJZ" : null);

            orderJson.setSaasOrderRemark(order.getSaasOrderRemark());


            //构建菜品列表
            if (order.getFoodList() != null && !order.getFoodList().isEmpty()) {
                List<SubmitOrderParams.OrderJson.Food> realFoodList = new ArrayList<>();

                for (OrderFoodModel food : order.getFoodList()) {
                    // Only pending or saved foods are sent; any other food in the list is dropped
                    // from the request.
                    if (food.isPending() || food.isSavedFood()) {
                        SubmitOrderParams.OrderJson.Food foodJson = buildOrderJsonFood(food);
                        realFoodList.add(foodJson);
                    }
                }

                // When every food was filtered out, the field is set to null instead of an empty
                // list.
                orderJson.setFoodLst(realFoodList.isEmpty() ? null : realFoodList);
            }

        }

        return orderJson;
    }

    /**
     * Copies one food into its request form, flag by flag. Flags go through
     * ParamMapperUtil.mapBoolean and quantities and prices through mapBigDecimalStripZero. Returns
     * null for a null input. buildOrderJson never passes null here, because it calls
     * food.isPending() first.
     */
    private static SubmitOrderParams.OrderJson.Food buildOrderJsonFood(OrderFoodModel orderFoodModel) {
        SubmitOrderParams.OrderJson.Food foodJson = null;

        if (orderFoodModel != null) {
            foodJson = new SubmitOrderParams.OrderJson.Food();

            foodJson.setItemKey(orderFoodModel.getItemKey());
            foodJson.setParentFoodFromItemKey(orderFoodModel.getParentFoodFromItemKey());

            foodJson.setIsSetFood(ParamMapperUtil.mapBoolean(orderFoodModel.isSetFood()));//是否套餐(1:是 0:否）
            foodJson.setIsSFDetail(ParamMapperUtil.mapBoolean(orderFoodModel.isSfDetail())); //是否套餐明细(1:是 0:否）
            foodJson.setIsDiscount(ParamMapperUtil.mapBoolean(orderFoodModel.isDiscount()));
            foodJson.setIsBatching(ParamMapperUtil.mapBoolean(orderFoodModel.isBatching()));
            foodJson.setIsTempFood(ParamMapperUtil.mapBoolean(orderFoodModel.isTempFood()));
            foodJson.setIsNeedConfirmFoodNumber(ParamMapperUtil.mapInt(orderFoodModel.getIsNeedConfirmFoodNumber()));

            foodJson.setFoodKey(orderFoodModel.getFoodKey());
            foodJson.setFoodName(orderFoodModel.getFoodName());
            foodJson.setFoodNumber(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodNumber()));
            foodJson.setFoodSendNumber(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodSendNumber()));
            foodJson.setSendReason(orderFoodModel.getSendReason());

            foodJson.setUnit(orderFoodModel.getUnit());
            foodJson.setUnitKey(orderFoodModel.getUnitKey());

            foodJson.setFoodProPrice(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodProPrice()));
            foodJson.setFoodPayPrice(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodPayPrice()));
            foodJson.setFoodVipPrice(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getFoodVipPrice()));

            foodJson.setFoodRemark(orderFoodModel.getFoodRemark());
            foodJson.setAllFoodRemark(orderFoodModel.getAllFoodRemark());
            foodJson.setModifyReason(orderFoodModel.getModifyReason());//修改原因
            foodJson.setMakeStatus(ParamMapperUtil.mapInt(orderFoodModel.getMakeStatus())); //等单状态1 等单 0 取消等单

            foodJson.setUnitAdjuvant(orderFoodModel.getUnitAdjuvant());
            foodJson.setUnitAdjuvantNumber(ParamMapperUtil.mapBigDecimalStripZero(orderFoodModel.getUnitAdjuvantNumber()));
            //促销信息
            foodJson.setPromotionIDLst(orderFoodModel.getPromotionIdLst());
            foodJson.setPromotionCode(orderFoodModel.getPromotionCode());
        }

        return foodJson;
    }
}
