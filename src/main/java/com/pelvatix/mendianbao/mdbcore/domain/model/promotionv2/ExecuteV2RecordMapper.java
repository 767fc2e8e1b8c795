/*
 * Converts promotion-execution domain models back into ExecuteV2Record entities, mirroring
 * ExecuteV2ModelMapper in the opposite direction with one static transform overload per nested
 * type. The ExecuteV2Model overload is the entry point: it builds the record and descends into
 * nested lists and objects through the other overloads. Java selects those overloads by the
 * argument's static type, and this includes the method references given to
 * MapperUtil.transformList. Number values are converted with ParamMapperUtil, String.valueOf or
 * toPlainString, depending on the nested type. The top-level record also gets VoucherNO and an
 * IsChecked string, which the model mapper does not read. No state is shared between calls.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.ParamMapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

public class ExecuteV2RecordMapper {

    private ExecuteV2RecordMapper() {
    }

    /**
     * The top-level conversion runs inside MapperUtil.transform, like its counterpart in
     * ExecuteV2ModelMapper; the nested overloads below return null for null input themselves.
     */
    public static ExecuteV2Record transform(ExecuteV2Model o) {
        return MapperUtil.transform(o, src -> {
            ExecuteV2Record record = new ExecuteV2Record();
            record.setProgramType(src.getProgramType());
            record.setSelectPresentFoodList(transform(src.getSelectPresentFoodList()));
            record.setSelectReduceFoodList(transform(src.getSelectReduceFoodList()));
            record.setPresentAllFoodList(MapperUtil.transformList(src.getPresentAllFoodList(), ExecuteV2RecordMapper::transform));
            record.setCardIDList(src.getCardIdList());
            // Amounts pass through ParamMapperUtil.mapBigDecimal on their way to the record.
            record.setReceivableAmount(ParamMapperUtil.mapBigDecimal(src.getReceivableAmount()));
            record.setPromotionAmount(ParamMapperUtil.mapBigDecimal(src.getPromotionAmount()));
            record.setFoodDiscountList(MapperUtil.transformList(src.getFoodDiscountList(), ExecuteV2RecordMapper::transform));
            record.setFoodLst(MapperUtil.transformList(src.getFoodLst(), ExecuteV2RecordMapper::transform));
            record.setFoodOrderKeys(src.getFoodOrderKeys());
            record.setPromotion(transform(src.getPromotion()));
            record.setVipInfo(transform(src.getVipInfo()));
            record.setFoodDiscountInfo(transform(src.getFoodDiscountInfo()));
            record.setVoucher(transform(src.getVoucher()));
            record.setVoucherNO(src.getVoucherNO());
            // The boolean flag becomes the literal string "true" or "false"; for example, a
            // checked model gives IsChecked = "true".
            record.setIsChecked(src.isChecked() ? "true" : "false");
            return record;
        });
    }

    /**
     * MaxCount goes back through ParamMapperUtil.mapInt, and the optional foods use the
     * OptionalFood overload.
     */
    public static ExecuteV2Record.SelectFoodList transform(ExecuteV2Model.SelectFoodList src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.SelectFoodList record = new ExecuteV2Record.SelectFoodList();
        record.setOptionalFood(MapperUtil.transformList(src.getOptionalFood(), ExecuteV2RecordMapper::transform));
        record.setMaxCount(ParamMapperUtil.mapInt(src.getMaxCount()));
        return record;
    }

    /**
     * GiftCount, GiftValue and VoucherPrice become strings through String.valueOf, which uses each
     * value's own toString, whereas the VouchGroup amounts use toPlainString.
     */
    public static ExecuteV2Record.Voucher transform(ExecuteV2Model.Voucher src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.Voucher record = new ExecuteV2Record.Voucher();
        record.setGiftCount(String.valueOf(src.getGiftCount()));
        record.setGiftID(src.getGiftID());
        record.setGiftName(src.getGiftName());
        record.setGiftType(src.getGiftType());
        record.setGiftValue(String.valueOf(src.getGiftValue()));
        record.setTransFee(src.getTransFee());
        record.setVoucherPrice(String.valueOf(src.getVoucherPrice()));
        record.setItemID(src.getItemID());
        record.setGiftShareType(src.getGiftShareType());
        record.setSharedGiftID(src.getSharedGiftID());
        record.setFoodOrderKeys(src.getFoodOrderKeys());
        return record;
    }

    public static ExecuteV2Record.SelectFoodList.OptionalFood transform(ExecuteV2Model.SelectFoodList.OptionalFood src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.SelectFoodList.OptionalFood record = new ExecuteV2Record.SelectFoodList.OptionalFood();
        record.setFoodName(src.getFoodName());
        record.setPayPrice(ParamMapperUtil.mapBigDecimal(src.getPayPrice()));
        record.setPrice(ParamMapperUtil.mapBigDecimal(src.getPrice()));
        record.setFoodUnit(src.getFoodUnit());
        // The record's PresentCount is filled from the model's selected count, so what goes back
        // is the quantity chosen on the model side, not a present count read from the model.
        record.setPresentCount(ParamMapperUtil.mapInt(src.getSelectedCount()));
        return record;
    }

    /**
     * PresentCount stays a decimal here and is mapped with mapBigDecimal, whereas the OptionalFood
     * overload uses mapInt.
     */
    public static ExecuteV2Record.FoodDiscount transform(ExecuteV2Model.FoodDiscount src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.FoodDiscount record = new ExecuteV2Record.FoodDiscount();
        record.setFoodName(src.getFoodName());
        record.setPayPrice(ParamMapperUtil.mapBigDecimal(src.getPayPrice()));
        record.setPresentCount(ParamMapperUtil.mapBigDecimal(src.getPresentCount()));
        record.setPrice(ParamMapperUtil.mapBigDecimal(src.getPrice()));
        record.setFoodUnit(src.getFoodUnit());
        return record;
    }

    /**
     * Copies one food line: the count and every price field go through mapBigDecimal, while flags,
     * identifiers and names are copied unchanged.
     */
    public static ExecuteV2Record.Food transform(ExecuteV2Model.Food src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.Food record = new ExecuteV2Record.Food();
        record.setFromSequenceID(src.getFromSequenceID());
        record.setCount(ParamMapperUtil.mapBigDecimal(src.getCount()));
        record.setIsDiscount(src.getIsDiscount());
        record.setOriginPrice(ParamMapperUtil.mapBigDecimal(src.getOriginPrice()));
        record.setFoodCategoryName(src.getFoodCategoryName());
        record.setSequenceID(src.getSequenceID());
        record.setFoodName(src.getFoodName());
        record.setPayTotal(ParamMapperUtil.mapBigDecimal(src.getPayTotal()));
        record.setPayPrice(ParamMapperUtil.mapBigDecimal(src.getPayPrice()));
        record.setPrice(ParamMapperUtil.mapBigDecimal(src.getPrice()));
        record.setVipPrice(ParamMapperUtil.mapBigDecimal(src.getVipPrice()));
        record.setIsGift(src.getIsGift());
        record.setFoodUnit(src.getFoodUnit());
        record.setPromotionList(src.getPromotionList());
        record.setMark(src.getMark());
        record.setIsSetFood(src.getIsSetFood());
        // History entries use the ExcuteHistory overload below.
        record.setExecuteHistories(MapperUtil.transformList(src.getExecuteHistories(), ExecuteV2RecordMapper::transform));
        record.setReducePrice(ParamMapperUtil.mapBigDecimal(src.getReducePrice()));
        return record;
    }

    /**
     * The model's PromotionId is written to the record's PromotionID, and the nested VouchGroup
     * uses its own overload.
     */
    public static ExecuteV2Record.Promotion transform(ExecuteV2Model.Promotion src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.Promotion record = new ExecuteV2Record.Promotion();
        record.setPromotionName(src.getPromotionName());
        record.setPromotionType(src.getPromotionType());
        record.setPromotionCode(src.getPromotionCode());
        record.setCategoryName(src.getCategoryName());
        record.setPromotionID(src.getPromotionId());
        record.setVouchGroup(transform(src.getVouchGroup()));
        return record;
    }

    /**
     * All six member fields are copied unchanged, with no number conversion.
     */
    public static ExecuteV2Record.VipInfo transform(ExecuteV2Model.VipInfo src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.VipInfo record = new ExecuteV2Record.VipInfo();
        record.setDiscountRange(src.getDiscountRange());
        record.setPromotionName(src.getPromotionName());
        record.setPID(src.getPID());
        record.setPromotionAmount(src.getPromotionAmount());
        record.setVipType(src.getVipType());
        record.setCardNO(src.getCardNO());
        return record;
    }


    /**
     * Four amounts are written with toPlainString, which never uses exponent notation, so a value
     * of 1E+2 is written as "100". The call is made directly on each getter result, so
     * VoucherPrice, TransFee, VoucherValue and DeductibleAmount must be non-null, or a
     * NullPointerException is thrown.
     */
    public static ExecuteV2Record.Promotion.VouchGroup transform(ExecuteV2Model.Promotion.VouchGroup src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.Promotion.VouchGroup record = new ExecuteV2Record.Promotion.VouchGroup();
        record.setVoucherVerify(src.getVoucherVerify());
        record.setVoucherPrice(src.getVoucherPrice().toPlainString());
        record.setEvidence(src.getEvidence());
        record.setTransFee(src.getTransFee().toPlainString());
        record.setVoucherValue(src.getVoucherValue().toPlainString());
        record.setVoucherVerifyChannel(src.getVoucherVerifyChannel());
        record.setMaxUseCount(src.getMaxUseCount());
        record.setCostIncome(src.getCostIncome());
        record.setGroupIncome(src.getGroupIncome());
        record.setPoints(src.getPoints());
        record.setDeductibleAmount(src.getDeductibleAmount().toPlainString());
        return record;
    }

    /**
     * Copies the six history fields as they are, with no value converted.
     */
    public static ExecuteV2Record.ExcuteHistory transform(ExecuteV2Model.ExcuteHistory src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Record.ExcuteHistory record = new ExecuteV2Record.ExcuteHistory();
        record.setCategoryName(src.getCategoryName());
        record.setExeActiveID(src.getExeActiveID());
        record.setExeActiveType(src.getExeActiveType());
        record.setExecuteType(src.getExecuteType());
        record.setReduceAmount(src.getReduceAmount());
        record.setReduceCount(src.getReduceCount());
        return record;
    }
}
