/*
 * Converts a received-order detail record from the data layer into the domain model, field by
 * field, including its payment and food lists. The public transform copies plain fields across as
 * they are. It sends decimal and boolean fields through MapperUtil.mapDecimal and
 * MapperUtil.mapBoolean. It hands the two nested lists to private list overloads, which pass each
 * element to the matching single-record overload through MapperUtil.transformList. A null
 * top-level record yields an empty model, while a null payment or food record yields null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailPaymentModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailFoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailPaymentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.RecvOrderDetailRecord;

import java.util.List;

/**
 * Static-only helper; with the private constructor below, callers reach it only through the static
 * transform.
 */
public class CloudRecvOrderDetailModelMapperUtil {

    private CloudRecvOrderDetailModelMapperUtil() {
    }

    /**
     * Builds a RecvOrderDetailModel whose fields mirror the record's. Record getters spelled with
     * upper-case ID or PWD, such as getUserID and getCheckPWDTime, feed setters spelled Id and
     * Pwd, so a renamed record getter has to be matched here by hand.
     */
    public static RecvOrderDetailModel transform(RecvOrderDetailRecord record) {
        RecvOrderDetailModel model = new RecvOrderDetailModel();
        // A null record gives back a fresh, blank model rather than null, so transform itself
        // never returns null; transformPayment and transformFood behave differently and return
        // null.
        if (record == null) return model;
        model = new RecvOrderDetailModel();
        // Amounts and rates go through MapperUtil.mapDecimal, so the model's numeric setters get
        // the converted value rather than the raw record value; the same holds for every
        // mapDecimal call below.
        model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
        model.setPrepaymentAmount(MapperUtil.mapDecimal(record.getPrepaymentAmount()));
        model.setDiscountAmount(MapperUtil.mapDecimal(record.getDiscountAmount()));
        model.setShopOrderFlowNo(record.getShopOrderFlowNo());
        model.setUserId(record.getUserID());
        model.setTableName(record.getTableName());
        model.setUserCardNo(record.getUserCardNo());
        model.setOrderTime(record.getOrderTime());
        model.setUserMobile(record.getUserMobile());
        model.setTakeoutAddress(record.getTakeoutAddress());
        model.setInvoiceTitle(record.getInvoiceTitle());
        model.setOrderKey(record.getOrderKey());
        model.setUserSex(record.getUserSex());
        model.setShopRefundAmount(MapperUtil.mapDecimal(record.getShopRefundAmount()));
        model.setGroupId(record.getGroupID());
        model.setAcceptTime(record.getAcceptTime());
        model.setDiscountRange(MapperUtil.mapDecimal(record.getDiscountRange()));
        // getPayLst returns a list, so this call selects the list overload of transformPayment,
        // not the single-record one.
        model.setPayList(transformPayment(record.getPayLst()));
        model.setReceivableAmount(MapperUtil.mapDecimal(record.getReceivableAmount()));
        model.setShopOrderKey(record.getShopOrderKey());
        model.setUserKey(record.getUserKey());
        model.setGroupName(record.getGroupName());
        model.setChannelKey(record.getChannelKey());
        model.setCheckEndTime(record.getCheckEndTime());
        // The record's IsAutoRefundAmount and IsVIPPrice flags land in setters without the Is
        // prefix, converted by MapperUtil.mapBoolean.
        model.setAutoRefundAmount(MapperUtil.mapBoolean(record.getIsAutoRefundAmount()));
        model.setPerson(record.getPerson());
        model.setOrderTransformStatus(record.getOrderTransformStatus());
        model.setTakeoutConfirmTime(record.getTakeoutConfirmTime());
        model.setShopId(record.getShopID());
        model.setPaidAmount(MapperUtil.mapDecimal(record.getPaidAmount()));
        model.setCancelOrderCause(record.getCancelOrderCause());
        model.setVipPrice(MapperUtil.mapBoolean(record.getIsVIPPrice()));
        model.setTakeoutDeliveryTime(record.getTakeoutDeliveryTime());
        model.setOrderRemark(record.getOrderRemark());
        model.setOrderStatus(record.getOrderStatus());
        model.setShopName(record.getShopName());
        model.setPromotionDesc(record.getPromotionDesc());
        model.setTakeoutConfirmType(record.getTakeoutConfirmType());
        model.setServiceAmount(MapperUtil.mapDecimal(record.getServiceAmount()));
        model.setCancelOrderTime(record.getCancelOrderTime());
        model.setOrderTotalAmount(MapperUtil.mapDecimal(record.getOrderTotalAmount()));
        model.setUserInvoiceAmount(MapperUtil.mapDecimal(record.getUserInvoiceAmount()));
        model.setTransShopId(record.getTransShopID());
        model.setTransShopName(record.getTransShopName());
        model.setGiftAmount(MapperUtil.mapDecimal(record.getGiftAmount()));
        model.setTakeoutPackagingAmount(MapperUtil.mapDecimal(record.getTakeoutPackagingAmount()));
        model.setUserCardKey(record.getUserCardKey());
        model.setFreeAmount(MapperUtil.mapDecimal(record.getFreeAmount()));
        model.setOrderId(record.getOrderID());
        model.setCheckStartTime(record.getCheckStartTime());
        model.setPayEndTime(record.getPayEndTime());
        model.setTakeoutConfirmRemark(record.getTakeoutConfirmRemark());
        model.setUserName(record.getUserName());
        model.setOrderSubtype(record.getOrderSubtype());
        model.setCreateTime(record.getCreateTime());
        model.setFoodAmount(MapperUtil.mapDecimal(record.getFoodAmount()));
        model.setOrderSubmitTime(record.getOrderSubmitTime());
        model.setChannelName(record.getChannelName());
        model.setCheckPwdTime(record.getCheckPWDTime());
        model.setOrderRefundAmount(MapperUtil.mapDecimal(record.getOrderRefundAmount()));
        model.setTakeoutDeliveryRemark(record.getTakeoutDeliveryRemark());
        model.setPayStatus(record.getPayStatus());
        // The food list is mapped last, in the same way as the payment list, through the list
        // overload of transformFood.
        model.setFoodList(transformFood(record.getFoodLst()));
        return model;
    }

    /**
     * Maps one payment line: name, detail name and remark are copied, and the amount goes through
     * mapDecimal. A null record returns null instead of an empty model.
     */
    private static RecvOrderDetailPaymentModel transformPayment(RecvOrderDetailPaymentRecord record) {
        RecvOrderDetailPaymentModel model = null;
        if (record == null) return model;
        model = new RecvOrderDetailPaymentModel();
        model.setPayDetailName(record.getPayDetailName());
        model.setPayAmount(MapperUtil.mapDecimal(record.getPayAmount()));
        model.setPayRemark(record.getPayRemark());
        model.setPayName(record.getPayName());
        return model;
    }

    /**
     * The method reference binds to the single-record transformPayment, the only overload that
     * takes one RecvOrderDetailPaymentRecord, so each list element is mapped by the method above.
     */
    private static List<RecvOrderDetailPaymentModel> transformPayment(List<RecvOrderDetailPaymentRecord> list) {
        return MapperUtil.transformList(list, CloudRecvOrderDetailModelMapperUtil::transformPayment);
    }

    /**
     * Maps one food line. Prices, quantity, VIP price and packaging fee go through mapDecimal, and
     * the discount and set-food flags go through mapBoolean. A null record returns null.
     */
    private static RecvOrderDetailFoodModel transformFood(RecvOrderDetailFoodRecord record) {
        RecvOrderDetailFoodModel model = null;
        if (record == null) return model;
        model = new RecvOrderDetailFoodModel();
        model.setOriginalPrice(MapperUtil.mapDecimal(record.getOriginalPrice()));
        model.setDiscount(MapperUtil.mapBoolean(record.getDiscount()));
        model.setSetFood(MapperUtil.mapBoolean(record.getSetFood()));
        // The set-food detail list and getSFDetail are passed straight through with no per-element
        // mapping, unlike the payment and food lists.
        model.setSetFoodDetailList(record.getSetFoodDetailList());
        model.setFoodRemark(record.getFoodRemark());
        model.setItemKey(record.getItemKey());
        model.setSfDetail(record.getSFDetail());
        model.setUnitKey(record.getUnitKey());
        model.setNumber(MapperUtil.mapDecimal(record.getNumber()));
        model.setFoodName(record.getFoodName());
        model.setUnit(record.getUnit());
        model.setPrice(MapperUtil.mapDecimal(record.getPrice()));
        model.setPayPrice(MapperUtil.mapDecimal(record.getPayPrice()));
        model.setUnitCode(record.getUnitCode());
        model.setVipPrice(MapperUtil.mapDecimal(record.getVipPrice()));
        model.setTakeoutPackagingFee(MapperUtil.mapDecimal(record.getTakeoutPackagingFee()));
        return model;
    }

    /**
     * Same pattern as the payment list helper, with the method reference bound to the
     * single-record transformFood.
     */
    private static List<RecvOrderDetailFoodModel> transformFood(List<RecvOrderDetailFoodRecord> list) {
        return MapperUtil.transformList(list, CloudRecvOrderDetailModelMapperUtil::transformFood);
    }

}
