/*
 * Converts a local-order list response from the cloud into LocalOrderModel objects, one per order
 * record. The static transform hands the response to a shared private CloudMapper. The response
 * handling is inherited from BaseCloudRecordModelMapper, and the per-record transform below does
 * the field copy. Money amounts and rates go through MapperUtil.mapDecimal and the person count
 * through mapInt. The VIP-price flag goes through mapBoolean, the food count through mapDecimal
 * and then down to an int, and the charge-back flag gets a default. Everything else is copied as
 * it comes.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.LocalOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderRecord;

import java.util.List;

public class LocalOrderModelMapper {
    /**
     * Shared by every call to the static transform; CloudMapper declares no fields.
     */
    private static final CloudMapper sCloudMapper = new CloudMapper();

    /**
     * Private, so the class is only used through its static method.
     */
    private LocalOrderModelMapper() {
    }

    public static List<LocalOrderModel> transform(LocalOrderLstResponse response) {
        return sCloudMapper.transform(response);
    }

    /**
     * Supplies only the per-record conversion for BaseCloudRecordModelMapper; the response-level
     * transform used above is inherited.
     */
    private static class CloudMapper extends BaseCloudRecordModelMapper<LocalOrderLstResponse, LocalOrderRecord, LocalOrderModel> {
        /**
         * A null record gives null. Otherwise a new model is built and every setter below runs in
         * order, with no step depending on an earlier one.
         */
        @Override
        public LocalOrderModel transform(LocalOrderRecord sourceLocalOrderRecord) {
            LocalOrderModel localOrderModel = null;
            if (sourceLocalOrderRecord != null) {
                localOrderModel = new LocalOrderModel();
                localOrderModel.setSaasDeviceOrderNo(sourceLocalOrderRecord.getSaasDeviceOrderNo());
                // The discount rate, like the invoice, coupon, promotion, paid, special-stat and
                // food amounts further down, is run through MapperUtil.mapDecimal instead of being
                // copied.
                localOrderModel.setDiscountRate(MapperUtil.mapDecimal(sourceLocalOrderRecord.getDiscountRate()));
                localOrderModel.setChannelUserKey(sourceLocalOrderRecord.getChannelUserKey());
                localOrderModel.setModifyOrderLog(sourceLocalOrderRecord.getModifyOrderLog());
                // The invoice figures here and the invoice tax rate further down use mapDecimal,
                // while the invoice title and taxpayer identification code are plain copies.
                localOrderModel.setInvoiceTaxAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getInvoiceTaxAmount()));
                localOrderModel.setInvoiceAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getInvoiceAmount()));
                localOrderModel.setNetOrderTypeCode(sourceLocalOrderRecord.getNetOrderTypeCode());
                localOrderModel.setCardNo(sourceLocalOrderRecord.getCardNo());
                localOrderModel.setDeviceName(sourceLocalOrderRecord.getDeviceName());
                // FJZCount, and YJZCount further down, are copied as they come, without the number
                // conversion used for food count and person.
                localOrderModel.setFJZCount(sourceLocalOrderRecord.getFJZCount());
                localOrderModel.setTableName(sourceLocalOrderRecord.getTableName());
                localOrderModel.setSendFoodAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getSendFoodAmount()));
                // The food count comes through mapDecimal and then intValue, which drops any
                // fraction toward zero: a source count of 3.5 is stored as 3.
                localOrderModel.setFoodCount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getFoodCount()).intValue());
                localOrderModel.setHis(sourceLocalOrderRecord.getHis());
                // Report date, checkout time, start time, action time and the other time and date
                // fields are passed through without any MapperUtil conversion.
                localOrderModel.setReportDate(sourceLocalOrderRecord.getReportDate());
                localOrderModel.setAreaName(sourceLocalOrderRecord.getAreaName());
                localOrderModel.setSendCouponRemark(sourceLocalOrderRecord.getSendCouponRemark());
                localOrderModel.setPayAlert(sourceLocalOrderRecord.getPayAlert());
                // Customer details (mobile, sex, address, name) and the channel user's key, ID and
                // image are copied unchanged.
                localOrderModel.setUserMobile(sourceLocalOrderRecord.getUserMobile());
                localOrderModel.setAction(sourceLocalOrderRecord.getAction());
                localOrderModel.setOrderOtherRemark(sourceLocalOrderRecord.getOrderOtherRemark());
                localOrderModel.setCheckoutTime(sourceLocalOrderRecord.getCheckoutTime());
                localOrderModel.setInvoiceTitle(sourceLocalOrderRecord.getInvoiceTitle());
                localOrderModel.setUserSex(sourceLocalOrderRecord.getUserSex());
                localOrderModel.setReviewBy(sourceLocalOrderRecord.getReviewBy());
                // The order keys and numbers from the SaaS side and from the channel side
                // (channelOrderKey, channelOrderNo, channelOrderTime) are passed through
                // untouched.
                localOrderModel.setSaasOrderKey(sourceLocalOrderRecord.getSaasOrderKey());
                localOrderModel.setTimeNameStart(sourceLocalOrderRecord.getTimeNameStart());
                localOrderModel.setChannelOrderKey(sourceLocalOrderRecord.getChannelOrderKey());
                // groupID keeps the record's upper-case spelling here, where other mappers set
                // groupId.
                localOrderModel.setGroupID(sourceLocalOrderRecord.getGroupID());
                localOrderModel.setDiscountRange(sourceLocalOrderRecord.getDiscountRange());
                localOrderModel.setDeviceKey(sourceLocalOrderRecord.getDeviceKey());
                localOrderModel.setCardKey(sourceLocalOrderRecord.getCardKey());
                localOrderModel.setMoneyWipeZeroType(sourceLocalOrderRecord.getMoneyWipeZeroType());
                localOrderModel.setSendCouponAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getSendCouponAmount()));
                localOrderModel.setInvoiceTaxRate(MapperUtil.mapDecimal(sourceLocalOrderRecord.getInvoiceTaxRate()));
                localOrderModel.setUserAddress(sourceLocalOrderRecord.getUserAddress());
                localOrderModel.setChannelKey(sourceLocalOrderRecord.getChannelKey());
                // Person goes through MapperUtil.mapInt, the only mapInt call in this mapper.
                localOrderModel.setPerson(MapperUtil.mapInt(sourceLocalOrderRecord.getPerson()));
                localOrderModel.setServerMAC(sourceLocalOrderRecord.getServerMAC());
                localOrderModel.setShopID(sourceLocalOrderRecord.getShopID());
                localOrderModel.setFoodAlert(sourceLocalOrderRecord.getFoodAlert());
                localOrderModel.setPromotionAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getPromotionAmount()));
                localOrderModel.setPaidAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getPaidAmount()));
                localOrderModel.setReviewTime(sourceLocalOrderRecord.getReviewTime());
                localOrderModel.setCheckoutBy(sourceLocalOrderRecord.getCheckoutBy());
                localOrderModel.setOrderSubType(sourceLocalOrderRecord.getOrderSubType());
                localOrderModel.setCardTransID(sourceLocalOrderRecord.getCardTransID());
                localOrderModel.setActionTime(sourceLocalOrderRecord.getActionTime());
                localOrderModel.setDiscountWayKey(sourceLocalOrderRecord.getDiscountWayKey());
                localOrderModel.setOrderStatus(sourceLocalOrderRecord.getOrderStatus());
                localOrderModel.setAlertFlagLst(sourceLocalOrderRecord.getAlertFlagLst());
                localOrderModel.setChannelOrderNo(sourceLocalOrderRecord.getChannelOrderNo());
                localOrderModel.setPromotionDesc(sourceLocalOrderRecord.getPromotionDesc());
                localOrderModel.setShiftTime(sourceLocalOrderRecord.getShiftTime());
                localOrderModel.setSaasOrderRemark(sourceLocalOrderRecord.getSaasOrderRemark());
                localOrderModel.setInvoiceTaxpayerIdentCode(sourceLocalOrderRecord.getInvoiceTaxpayerIdentCode());
                localOrderModel.setStartTime(sourceLocalOrderRecord.getStartTime());
                // The record's IsVipPrice flag lands in vipPrice through MapperUtil.mapBoolean,
                // the only boolean conversion in this mapper.
                localOrderModel.setVipPrice(MapperUtil.mapBoolean(sourceLocalOrderRecord.getIsVipPrice()));
                localOrderModel.setDiscountWayName(sourceLocalOrderRecord.getDiscountWayName());
                localOrderModel.setTimeNameCheckout(sourceLocalOrderRecord.getTimeNameCheckout());
                localOrderModel.setSaasOrderNo(sourceLocalOrderRecord.getSaasOrderNo());
                // The locked flag is copied as it comes, not converted by mapBoolean like the
                // VIP-price flag.
                localOrderModel.setLockedFlag(sourceLocalOrderRecord.getLockedFlag());
                localOrderModel.setYJZCount(sourceLocalOrderRecord.getYJZCount());
                localOrderModel.setCardTransAfterRemark(sourceLocalOrderRecord.getCardTransAfterRemark());
                localOrderModel.setDeviceCode(sourceLocalOrderRecord.getDeviceCode());
                localOrderModel.setUserName(sourceLocalOrderRecord.getUserName());
                localOrderModel.setUploadTime(sourceLocalOrderRecord.getUploadTime());
                localOrderModel.setChannelUserImage(sourceLocalOrderRecord.getChannelUserImage());
                localOrderModel.setChannelOrderTime(sourceLocalOrderRecord.getChannelOrderTime());
                localOrderModel.setSpecialStatAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getSpecialStatAmount()));
                localOrderModel.setCreateBy(sourceLocalOrderRecord.getCreateBy());
                localOrderModel.setChannelUserID(sourceLocalOrderRecord.getChannelUserID());
                localOrderModel.setCreateTime(sourceLocalOrderRecord.getCreateTime());
                localOrderModel.setFoodAmount(MapperUtil.mapDecimal(sourceLocalOrderRecord.getFoodAmount()));
                localOrderModel.setChannelName(sourceLocalOrderRecord.getChannelName());

                // An empty or missing charge-back flag is replaced by "0", and any other text is
                // kept as is: "" becomes "0" and "1" stays "1". The null test must come first,
                // since isEmpty on null would throw.
                if (sourceLocalOrderRecord.getChargeBackFlag() != null
                        && !sourceLocalOrderRecord.getChargeBackFlag().isEmpty()) {
                    localOrderModel.setChargeBackFlag(sourceLocalOrderRecord.getChargeBackFlag());
                } else {
                    localOrderModel.setChargeBackFlag("0");
                }
            }
            return localOrderModel;
        }
    }

}
