/*
 * Converts order records from the data layer into order domain models, field by field. The entry
 * point transform(OrderRecord) copies flat values and hands each nested part (channel, customer,
 * modify info, discount, invoice, payments, print items, food lines, union tables) to a per-type
 * mapper. Each single-record mapper returns null for null input. Each list overload passes its
 * list to MapperUtil.transformList together with the matching single-record mapper. Decimal,
 * integer and boolean values go through MapperUtil converters, other values are passed straight
 * through, and no state is kept, so the static methods can be called in any order.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderChannelModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderCustomerInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderDiscountInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderInvoiceInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModifyInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderUnionTablesModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderCustomerInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderDiscountInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderFoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderInvoiceInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderModifyInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPayRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderUnionTablesRecord;

import java.util.Collections;
import java.util.List;

/**
 * Stateless holder of static converters: one single-record mapper per nested order part, and for
 * print items, payments, food lines and union tables also a list overload that reuses it.
 */
public class OrderModelMapper {

    /**
     * Builds one OrderModel from an OrderRecord, or returns null when the record is null. Many
     * values are written twice: once as flat fields on the model (channel key, user name, invoice
     * title and so on) and again inside nested sub-models built from the record's own nested
     * parts. Because the two copies come from different getters, they agree only if the record
     * keeps them in step.
     */
    public static OrderModel transform(OrderRecord record) {
        if (record != null) {
            OrderModel model = new OrderModel();
            model.setSaasDeviceOrderNo(record.getSaasDeviceOrderNo());
            // Amounts and rates are converted by MapperUtil.mapDecimal rather than assigned
            // directly; any null or format handling for them lives there, not in this class.
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            model.setPrintContent(record.getPrintContent());
            model.setChannelUserKey(record.getChannelUserKey());
            // If the record has no channel part, transformChannel returns null and the model's
            // channel sub-model is null, while the flat channel fields set further down are still
            // copied straight from the record.
            model.setChannel(transformChannel(record.getChannel()));
            model.setModifyOrderLog(record.getModifyOrderLog());
            model.setCustomerInfo(transformCustomInfo(record.getCustomerInfo()));
            model.setInvoiceTaxAmount(MapperUtil.mapDecimal(record.getInvoiceTaxAmount()));
            model.setInvoiceAmount(MapperUtil.mapDecimal(record.getInvoiceAmount()));
            model.setInvoicedAmount(MapperUtil.mapDecimal(record.getInvoicedAmount()));
            model.setNetOrderTypeCode(record.getNetOrderTypeCode());
            model.setCardNo(record.getCardNo());
            model.setDeviceName(record.getDeviceName());
            model.setFjzCount(record.getFJZCount());
            model.setTableName(record.getTableName());
            model.setSendFoodAmount(MapperUtil.mapDecimal(record.getSendFoodAmount()));
            model.setFoodCount(MapperUtil.mapDecimal(record.getFoodCount()));
            model.setHis(record.getHis());
            model.setReportDate(record.getReportDate());
            model.setAreaName(record.getAreaName());
            model.setPayAlert(record.getPayAlert());
            model.setSendCouponRemark(record.getSendCouponRemark());
            model.setUserMobile(record.getUserMobile());
            model.setOrderOtherRemark(record.getOrderOtherRemark());
            // transformPrint is overloaded, so Java picks the list or single-record version at
            // compile time from the getter's declared type. Unlike union tables below, the print,
            // pay and food lists get no null check here, so a null list is handled however
            // MapperUtil.transformList handles it.
            model.setPrintList(transformPrint(record.getPrintLst()));
            model.setCheckoutTime(record.getCheckoutTime());
            model.setInvoiceTitle(record.getInvoiceTitle());
            model.setReviewBy(record.getReviewBy());
            model.setUserSex(record.getUserSex());
            model.setChannelOrderKey(record.getChannelOrderKey());
            model.setSaasOrderKey(record.getSaasOrderKey());
            model.setTimeNameStart(record.getTimeNameStart());
            model.setModifyInfo(transformModifyInfo(record.getModifyInfo()));
            // The top-level discountRange is converted with MapperUtil.mapInt, while
            // transformDiscountInfo converts the nested discount info's discountRange with
            // mapDecimal, so the two values can have different numeric types.
            model.setDiscountRange(MapperUtil.mapInt(record.getDiscountRange()));
            model.setPayList(transformPay(record.getPayLst()));
            model.setDeviceKey(record.getDeviceKey());
            model.setCardKey(record.getCardKey());
            model.setMoneyWipeZeroType(record.getMoneyWipeZeroType());
            model.setSendCouponAmount(MapperUtil.mapDecimal(record.getSendCouponAmount()));
            model.setInvoiceTaxRate(MapperUtil.mapDecimal(record.getInvoiceTaxRate()));
            model.setUserAddress(record.getUserAddress());
            model.setDiscountInfo(transformDiscountInfo(record.getDiscountInfo()));
            model.setChannelKey(record.getChannelKey());
            model.setPerson(record.getPerson());
            model.setFjzFlag(record.getFjzFlag());
            model.setFoodAlert(record.getFoodAlert());
            model.setPrintDCContent(record.getPrintDCContent());
            model.setPaidAmount(MapperUtil.mapDecimal(record.getPaidAmount()));
            model.setPromotionAmount(MapperUtil.mapDecimal(record.getPromotionAmount()));
            model.setReviewTime(record.getReviewTime());
            model.setCheckoutBy(record.getCheckoutBy());
            model.setCardTransId(record.getCardTransID());
            model.setOrderSubType(record.getOrderSubType());
            model.setActionTime(record.getActionTime());
            model.setDiscountWayKey(record.getDiscountWayKey());
            model.setAlertFlagLst(record.getAlertFlagLst());
            model.setOrderStatus(record.getOrderStatus());
            model.setChannelOrderNo(record.getChannelOrderNo());
            model.setPromotionDesc(record.getPromotionDesc());
            model.setIsTestOrder(record.getIsTestOrder());
            model.setSaasOrderRemark(record.getSaasOrderRemark());
            model.setInvoiceTaxpayerIdentCode(record.getInvoiceTaxpayerIdentCode());

            // The record exposes getIsVipPrice, and the model setter drops the "Is" prefix; the
            // value passes through MapperUtil.mapBoolean. The pay and food mappers follow the same
            // pattern for their Is* flags.
            model.setVipPrice(MapperUtil.mapBoolean(record.getIsVipPrice()));
            model.setStartTime(record.getStartTime());
            model.setDiscountWayName(record.getDiscountWayName());
            model.setInvoiceInfo(transformInvoiceInfo(record.getInvoiceInfo()));
            model.setSelfWay(record.getSelfWay());
            model.setTimeNameCheckout(record.getTimeNameCheckout());
            model.setSaasOrderNo(record.getSaasOrderNo());
            model.setYjzCount(record.getYJZCount());
            model.setAllFoodRemark(record.getAllFoodRemark());
            model.setCardTransAfterRemark(record.getCardTransAfterRemark());
            model.setDeviceCode(record.getDeviceCode());
            model.setUserName(record.getUserName());
            model.setChannelUserImage(record.getChannelUserImage());
            model.setBOpenCashBox(record.getBOpenCashBox());
            model.setChannelOrderTime(record.getChannelOrderTime());
            model.setSpecialStatAmount(MapperUtil.mapDecimal(record.getSpecialStatAmount()));
            model.setCreateBy(record.getCreateBy());
            model.setChannelUserId(record.getChannelUserID());
            model.setCreateTime(record.getCreateTime());
            model.setFoodAmount(MapperUtil.mapDecimal(record.getFoodAmount()));
            model.setChannelName(record.getChannelName());
            model.setPayQRCodeTitle(record.getPayQRCodeTitle());
            model.setPayQRCodeTxt(record.getPayQRCodeTxt());
            // Each food line is converted element by element through the single-record
            // transformFood.
            model.setFoodList(transformFood(record.getFoodLst()));
            model.setFoodSalePrice(record.getFoodSalePrice());
            // A null or empty charge-back flag defaults to "0", so the model never carries null or
            // "" here: null becomes "0", "" becomes "0", and "1" stays "1". A blank such as " " is
            // kept as is, because only isEmpty is checked.
            if (record.getChargeBackFlag() == null || record.getChargeBackFlag().isEmpty()) {
                model.setChargeBackFlag("0");
            } else {
                model.setChargeBackFlag(record.getChargeBackFlag());
            }
            // Null union tables become an empty list instead of null. Collections.emptyList is
            // immutable, so a caller that adds to it gets an UnsupportedOperationException. A
            // non-null list goes through the list overload.
            if (record.getUnionTables() == null) {
                model.setUnionTables(Collections.<OrderUnionTablesModel>emptyList());
            } else {
                model.setUnionTables(transformUnionTables(record.getUnionTables()));
            }
            return model;
        }

        // Reached only when the incoming record is null.
        return null;


    }

    /**
     * Copies the eight channel fields one to one; null in, null out. The record's ID-suffixed
     * getter feeds the Id-suffixed setter.
     */
    public static OrderChannelModel transformChannel(OrderChannelRecord record) {
        if (record != null) {
            OrderChannelModel model = new OrderChannelModel();
            model.setChannelOrderTime(record.getChannelOrderTime());
            model.setChannelOrderKey(record.getChannelOrderKey());
            model.setChannelKey(record.getChannelKey());
            model.setChannelUserId(record.getChannelUserID());
            model.setChannelUserKey(record.getChannelUserKey());
            model.setChannelName(record.getChannelName());
            model.setChannelOrderNo(record.getChannelOrderNo());
            model.setChannelUserImage(record.getChannelUserImage());
            return model;
        }
        return null;
    }


    /**
     * Copies the four customer fields (address, sex, mobile, name) into a customer sub-model; null
     * in, null out.
     */
    public static OrderCustomerInfoModel transformCustomInfo(OrderCustomerInfoRecord record) {
        if (record != null) {
            OrderCustomerInfoModel recordModel = new OrderCustomerInfoModel();
            recordModel.setUserAddress(record.getUserAddress());
            recordModel.setUserSex(record.getUserSex());
            recordModel.setUserMobile(record.getUserMobile());
            recordModel.setUserName(record.getUserName());
            return recordModel;
        }
        return null;
    }

    /**
     * Copies copies-count, print content and printer key for one print item; null in, null out.
     */
    public static OrderPrintItemModel transformPrint(OrderPrintItemRecord record) {
        if (record != null) {
            OrderPrintItemModel model = new OrderPrintItemModel();
            model.setCopies(record.getCopies());
            model.setPrintContent(record.getPrintContent());
            model.setPrinterKey(record.getPrinterKey());
            return model;
        }
        return null;
    }

    /**
     * Copies order key, host-table flag, status and name for one joined table; null in, null out.
     */
    public static OrderUnionTablesModel transformUnionTables(OrderUnionTablesRecord record) {
        if (record != null) {
            OrderUnionTablesModel model = new OrderUnionTablesModel();
            model.setOrderKey(record.getOrderKey());
            model.setIsHostTable(record.getIsHostTable());
            model.setTableStatus(record.getTableStatus());
            model.setTableName(record.getTableName());
            return model;
        }

        return null;
    }

    /**
     * The method reference resolves to the single-record transformUnionTables because the list
     * elements are OrderUnionTablesRecord, so any element that reaches it as null maps to null.
     */
    public static List<OrderUnionTablesModel> transformUnionTables(List<OrderUnionTablesRecord> records) {

        return MapperUtil.transformList(records, OrderModelMapper::transformUnionTables);
    }

    /**
     * Same pattern for print items: each element goes through the single-record transformPrint.
     */
    public static List<OrderPrintItemModel> transformPrint(List<OrderPrintItemRecord> records) {
        return MapperUtil.transformList(records, OrderModelMapper::transformPrint);
    }

    /**
     * Several of these values (review by and time, print content, counts, alerts, his) are also
     * copied flat onto OrderModel from the top-level record in transform. orderRemark here comes
     * from getOrderRemark, which has no flat counterpart there, since transform copies
     * saasOrderRemark and orderOtherRemark instead.
     */
    public static OrderModifyInfoModel transformModifyInfo(OrderModifyInfoRecord record) {
        if (record != null) {
            OrderModifyInfoModel orderModifyInfoModel = new OrderModifyInfoModel();
            orderModifyInfoModel.setReviewBy(record.getReviewBy());
            orderModifyInfoModel.setPrintContent(record.getPrintContent());
            orderModifyInfoModel.setFjzCount(record.getFJZCount());
            orderModifyInfoModel.setSelfWay(record.getSelfWay());
            orderModifyInfoModel.setModifyOrderLog(record.getModifyOrderLog());
            orderModifyInfoModel.setOrderRemark(record.getOrderRemark());
            orderModifyInfoModel.setAlertFlagLst(record.getAlertFlagLst());
            orderModifyInfoModel.setAllFoodRemark(record.getAllFoodRemark());
            orderModifyInfoModel.setHis(record.getHis());
            orderModifyInfoModel.setPayAlert(record.getPayAlert());
            orderModifyInfoModel.setYjzCount(record.getYJZCount());
            orderModifyInfoModel.setFjzFlag(record.getFjzFlag());
            orderModifyInfoModel.setFoodAlert(record.getFoodAlert());
            orderModifyInfoModel.setReviewTime(record.getReviewTime());
            return orderModifyInfoModel;
        }
        return null;
    }

    /**
     * Maps one payment line: amounts go through mapDecimal, the promotion and join-received flags
     * go through mapBoolean with the "Is" prefix dropped, and other values are copied. Null in,
     * null out.
     */
    public static OrderPayModel transformPay(OrderPayRecord record) {
        if (record != null) {
            OrderPayModel model = new OrderPayModel();
            model.setCheckoutBy(record.getCheckoutBy());
            model.setPaySubjectKey(record.getPaySubjectKey());
            model.setProgramType(record.getProgramType());
            model.setPromotion(MapperUtil.mapBoolean(record.getIsPromotion()));
            model.setPaySubjectCode(record.getPaySubjectCode());
            model.setDebitAmountGiftTotal(MapperUtil.mapDecimal(record.getDebitAmountGiftTotal()));
            model.setOrderStatus(record.getOrderStatus());
            model.setPaySubjectGroupName(record.getPaySubjectGroupName());
            model.setDebitAmount(MapperUtil.mapDecimal(record.getDebitAmount()));
            model.setPayRemark(record.getPayRemark());
            model.setPaySubjectReceivedAmount(MapperUtil.mapDecimal(record.getPaySubjectReceivedAmount()));
            model.setPromotionId(record.getPromotionID());
            model.setJoinReceived(MapperUtil.mapBoolean(record.getIsJoinReceived()));
            model.setItemId(record.getItemID());
            model.setGiftItemNoLst(record.getGiftItemNoLst());
            model.setPaySubjectDiscountAmount(MapperUtil.mapDecimal(record.getPaySubjectDiscountAmount()));
            model.setPayType(record.getPayType());
            model.setPaySubjectAllDiscountAmount(MapperUtil.mapDecimal(record.getPaySubjectAllDiscountAmount()));
            model.setMemberCardID(record.getMemberCardID());
            model.setPaySubjectName(record.getPaySubjectName());
            model.setPaySubjectRealAmount(MapperUtil.mapDecimal(record.getPaySubjectRealAmount()));
            model.setCreditAmount(MapperUtil.mapDecimal(record.getCreditAmount()));
            model.setPaySubjectFeeAmount(MapperUtil.mapDecimal(record.getPaySubjectFeeAmount()));
            model.setPayTransNo(record.getPayTransNo());
            model.setMemberCardID(record.getMemberCardID());
            model.setMemberCardNO(record.getMemberCardNO());
            // Only a null payment ID is replaced, by "", so the model never holds null here; for
            // example null becomes "" and "abc" stays "abc".
            if (record.getPaymentID() == null) {
                model.setPaymentID("");
            } else {
                model.setPaymentID(record.getPaymentID());
            }

            // Same rule for refundBy: null becomes "", and any non-null value, including "", is
            // copied unchanged.
            if (record.getRefundBy() == null) {
                model.setRefundBy(("")); 
            } else {
                model.setRefundBy(record.getRefundBy());
            }


            return model;
        }
        return null;
    }

    /**
     * Each payment record goes through the single-record transformPay.
     */
    public static List<OrderPayModel> transformPay(List<OrderPayRecord> records) {
        return MapperUtil.transformList(records, OrderModelMapper::transformPay);
    }

    /**
     * Builds the discount sub-model; rates and amounts go through mapDecimal, the VIP flag through
     * mapBoolean, and the rest is copied. Null in, null out.
     */
    public static OrderDiscountInfoModel transformDiscountInfo(OrderDiscountInfoRecord record) {
        if (record != null) {
            OrderDiscountInfoModel model = new OrderDiscountInfoModel();
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            model.setDiscountWayName(record.getDiscountWayName());
            model.setSpecialStatAmount(MapperUtil.mapDecimal(record.getSpecialStatAmount()));
            model.setDiscountWayKey(record.getDiscountWayKey());
            model.setDiscountRange(MapperUtil.mapDecimal(record.getDiscountRange()));
            model.setVipPrice(MapperUtil.mapBoolean(record.getIsVipPrice()));
            model.setMoneyWipeZeroType(record.getMoneyWipeZeroType());
            model.setPromotionDesc(record.getPromotionDesc());
            model.setPromotionAmount(MapperUtil.mapDecimal(record.getPromotionAmount()));
            return model;
        }
        return null;
    }

    /**
     * Copies the five invoice fields, three of them (tax amount, amount, tax rate) through
     * mapDecimal; null in, null out.
     */
    public static OrderInvoiceInfoModel transformInvoiceInfo(OrderInvoiceInfoRecord record) {
        if (record != null) {
            OrderInvoiceInfoModel model = new OrderInvoiceInfoModel();
            model.setInvoiceTaxpayerIdentCode(record.getInvoiceTaxpayerIdentCode());
            model.setInvoiceTaxAmount(MapperUtil.mapDecimal(record.getInvoiceTaxAmount()));
            model.setInvoiceAmount(MapperUtil.mapDecimal(record.getInvoiceAmount()));
            model.setInvoiceTitle(record.getInvoiceTitle());
            model.setInvoiceTaxRate(MapperUtil.mapDecimal(record.getInvoiceTaxRate()));
            return model;
        }
        return null;
    }

    /**
     * The largest mapper. Quantities, prices, rates and amounts go through mapDecimal, and Is*
     * flags go through mapBoolean with the prefix dropped. The exception is
     * getIsNeedConfirmFoodNumber, which is copied straight into setIsNeedConfirmFoodNumber without
     * mapBoolean, whereas getIsWaitConfirmNumber is converted. Null in, null out.
     */
    public static OrderFoodModel transformFood(OrderFoodRecord record) {

        if (record != null) {
            OrderFoodModel model = new OrderFoodModel();
            model.setFoodPayPriceReal(MapperUtil.mapDecimal(record.getFoodPayPriceReal()));
            model.setReadyNumber(MapperUtil.mapDecimal(record.getReadyNumber()));
            model.setCategoryDiscountRate(MapperUtil.mapDecimal(record.getCategoryDiscountRate()));
            model.setDiscount(MapperUtil.mapBoolean(record.getIsDiscount()));
            model.setSfDetail(MapperUtil.mapBoolean(record.getIsSFDetail()));
            model.setBatching(MapperUtil.mapBoolean(record.getIsBatching()));
            model.setTableName(record.getTableName());
            model.setFoodName(record.getFoodName());
            model.setClientType(record.getClientType());
            model.setModifyTime(record.getModifyTime());
            model.setAreaName(record.getAreaName());
            model.setSetFoodRemark(record.getSetFoodRemark());
            model.setFoodDiscountRate(MapperUtil.mapDecimal(record.getFoodDiscountRate()));
            model.setFoodCancelNumber(MapperUtil.mapDecimal(record.getFoodCancelNumber()));
            model.setMakeEndfoodNumber(MapperUtil.mapDecimal(record.getMakeEndfoodNumber()));
            model.setFoodCategoryKey(record.getFoodCategoryKey());
            model.setIsNeedConfirmFoodNumber(record.getIsNeedConfirmFoodNumber());
            model.setDepartmentName(record.getDepartmentName());
            model.setSalesCommission(MapperUtil.mapDecimal(record.getSalesCommission()));
            model.setSaasOrderKey(record.getSaasOrderKey());
            model.setFoodSubjectName(record.getFoodSubjectName());
            model.setSetFoodName(record.getSetFoodName());
            model.setFoodSendNumber(MapperUtil.mapDecimal(record.getFoodSendNumber()));
            model.setPromotionCode(record.getPromotionCode());
            model.setFoodSubType(record.getFoodSubType());
            model.setSendTime(record.getSendTime());
            model.setMakeStartTime(record.getMakeStartTime());
            model.setUnit(record.getUnit());
            model.setSendReason(record.getSendReason());
            model.setFoodRealAmount(MapperUtil.mapDecimal(record.getFoodRealAmount()));
            model.setMakeCallCount(MapperUtil.mapDecimal(record.getMakeCallCount()));
            model.setParentFoodFromItemKey(record.getParentFoodFromItemKey());
            model.setFoodSubjectKey(record.getFoodSubjectKey());
            model.setUnitAdjuvantNumber(MapperUtil.mapDecimal(record.getUnitAdjuvantNumber()));
            model.setMakeEndNumber(MapperUtil.mapDecimal(record.getMakeEndNumber()));
            model.setUnitAdjuvant(record.getUnitAdjuvant());
            model.setOrderSubType(record.getOrderSubType());
            model.setFoodSubjectCode(record.getFoodSubjectCode());
            model.setPromotionIdLst(record.getPromotionIDLst());
            model.setFoodCategorySortIndex(record.getFoodCategorySortIndex());
            model.setFoodPayPrice(MapperUtil.mapDecimal(record.getFoodPayPrice()));
            model.setOrderBy(record.getOrderBy());
            model.setOrderStatus(record.getOrderStatus());
            model.setChannelOrderNo(record.getChannelOrderNo());
            model.setFoodRemark(record.getFoodRemark());
            model.setDiscountDefault(MapperUtil.mapBoolean(record.getIsDiscountDefault()));
            model.setUnitKey(record.getUnitKey());
            model.setFoodKey(record.getFoodKey());
            model.setItemID(record.getItemID());
            model.setFoodPriceAmount(MapperUtil.mapDecimal(record.getFoodPriceAmount()));
            model.setCancelBy(record.getCancelBy());
            model.setMakeStatus(record.getMakeStatus());
            model.setCancelReason(record.getCancelReason());
            model.setFoodEstimateCost(MapperUtil.mapDecimal(record.getFoodEstimateCost()));
            model.setFoodLastCancelNumber(MapperUtil.mapDecimal(record.getFoodLastCancelNumber()));
            model.setModifyReason(record.getModifyReason());
            model.setFoodSetDetailProPrice(MapperUtil.mapDecimal(record.getFoodSetDetailProPrice()));
            model.setTransmitNumber(MapperUtil.mapDecimal(record.getTransmitNumber()));
            model.setModifyBy(record.getModifyBy());
            model.setPrintStatus(record.getPrintStatus());
            model.setSaasOrderNo(record.getSaasOrderNo());
            model.setTableInfo(record.getTableInfo());
            model.setTempFoodCategory(record.getTempFoodCategory());
            model.setAllFoodRemark(record.getAllFoodRemark());
            model.setMakeEndTime(record.getMakeEndTime());
            model.setMakeBy(record.getMakeBy());
            model.setSfmUnitCode(record.getSFMUnitCode());
            model.setFoodCategoryName(record.getFoodCategoryName());
            model.setSetFood(MapperUtil.mapBoolean(record.getIsSetFood()));
            model.setItemKey(record.getItemKey());
            model.setDepartmentKeyLst(record.getDepartmentKeyLst());
            model.setCancelTime(record.getCancelTime());
            model.setCreateTime(record.getCreateTime());
            model.setFoodProPrice(MapperUtil.mapDecimal(record.getFoodProPrice()));
            model.setFoodRealPrice(MapperUtil.mapDecimal(record.getFoodRealPrice()));
            model.setWaitConfirmNumber(MapperUtil.mapBoolean(record.getIsWaitConfirmNumber()));
            model.setFoodNumber(MapperUtil.mapDecimal(record.getFoodNumber()));
            model.setFoodVipPrice(MapperUtil.mapDecimal(record.getFoodVipPrice()));
            model.setChannelName(record.getChannelName());
            model.setActionBatchNo(record.getActionBatchNo());
            model.setFoodCode(record.getFoodCode());
            model.setTempFood(MapperUtil.mapBoolean(record.getIsTempFood()));
            model.setSendBy(record.getSendBy());

            // The multi-language name, unit, remark and category-name values are converted by
            // MapperUtil.transform, so their null handling lives there.
            model.setFoodNameMutiLangs(MapperUtil.transform(record.getFoodNameMutiLangs()));
            model.setUnitMutiLangs(MapperUtil.transform(record.getUnitMutiLangs()));
            model.setFoodRemarkMutiLangs(MapperUtil.transform(record.getFoodRemarkMutiLangs()));
            model.setFoodCategoryNameMutiLangs(MapperUtil.transform(record.getFoodCategoryNameMutiLangs()));
            return model;
        }
        return null;
    }

    /**
     * Each food record goes through the single-record transformFood.
     */
    public static List<OrderFoodModel> transformFood(List<OrderFoodRecord> records) {
        return MapperUtil.transformList(records, OrderModelMapper::transformFood);
    }


}
