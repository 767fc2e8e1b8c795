/*
 * Converts promotion-execution response data into domain model objects, with one static transform
 * overload per nested record type. The response entry point hands each record to the
 * ExecuteV2Record overload. That overload builds the model field by field and descends into the
 * nested food lists, discount info, promotion, voucher and member objects through the overloads
 * below. Java picks each overload from the static type of its argument, and this also applies to
 * the ExecuteV2ModelMapper::transform references passed to MapperUtil.transformList. Number-like
 * fields go through MapperUtil.mapDecimal or mapInt, and other values are copied as they are. The
 * only shared state is one static Gson that keeps a JSON copy of each source record.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2;

import com.google.gson.Gson;
import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Response;

import java.util.Collections;
import java.util.List;

public class ExecuteV2ModelMapper {
    /**
     * Shared by every call to serialize source records; it is only read from, never reassigned, so
     * one static instance serves all conversions.
     */
    private static final Gson sGson = new Gson();

    /**
     * The class offers only static methods, so no instance is ever created.
     */
    private ExecuteV2ModelMapper() {
    }

    /**
     * Entry point for a whole response: it runs the precondition on the response, then maps the
     * record list held in its data through the ExecuteV2Record overload.
     */
    public static List<ExecuteV2Model> transform(ExecuteV2Response response) {
        Precondition.checkDataNotNull(response);
        // A null record list yields Collections.emptyList(), which is immutable, so callers must
        // copy it before adding elements; a non-null list is mapped element by element.
        return response.getData().getRecords() == null ? Collections.emptyList() :
                MapperUtil.transformList(response.getData().getRecords(), ExecuteV2ModelMapper::transform);
    }

    /**
     * Builds one model from one record inside MapperUtil.transform, which receives the source and
     * the lambda that does the copying.
     */
    public static ExecuteV2Model transform(ExecuteV2Record o) {
        return MapperUtil.transform(o, src -> {
            ExecuteV2Model model = new ExecuteV2Model();
            model.setProgramType(src.getProgramType());
            // The present and reduce selections both use the SelectFoodList overload, which
            // returns null for a null selection.
            model.setSelectPresentFoodList(transform(src.getSelectPresentFoodList()));
            model.setSelectReduceFoodList(transform(src.getSelectReduceFoodList()));
            // The method reference resolves to the transform overload that matches each list's
            // element type, so lists of different record types share this one call shape.
            model.setPresentAllFoodList(MapperUtil.transformList(src.getPresentAllFoodList(), ExecuteV2ModelMapper::transform));
            model.setFoodDiscountInfo(transform(src.getFoodDiscountInfo()));
            // The record's CardIDList getter feeds the model's CardIdList setter, and the list
            // object is passed along as is.
            model.setCardIdList(src.getCardIDList());
            // Amounts on the record pass through mapDecimal before they reach the model.
            model.setReceivableAmount(MapperUtil.mapDecimal(src.getReceivableAmount()));
            model.setPromotionAmount(MapperUtil.mapDecimal(src.getPromotionAmount()));
            model.setFoodDiscountList(MapperUtil.transformList(src.getFoodDiscountList(), ExecuteV2ModelMapper::transform));
            model.setFoodLst(MapperUtil.transformList(src.getFoodLst(), ExecuteV2ModelMapper::transform));
            model.setFoodOrderKeys(src.getFoodOrderKeys());
            model.setPromotion(transform(src.getPromotion()));
            model.setVoucher(transform(src.getVoucher()));
            model.setVipInfo(transform(src.getVipInfo()));
            // The JSON is built from the source record, not from the model, so it holds whatever
            // Gson serializes on the record, including any field the setters here do not copy.
            model.setRawPromotionJson(sGson.toJson(src));
            model.setRoleIDLst(src.getRoleIDLst());
            return model;
        });

    }

    /**
     * Null input gives null output directly instead of going through MapperUtil.transform; the
     * optional foods use the OptionalFood overload and MaxCount goes through mapInt.
     */
    public static ExecuteV2Model.SelectFoodList transform(ExecuteV2Record.SelectFoodList src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Model.SelectFoodList model = new ExecuteV2Model.SelectFoodList();
        model.setOptionalFood(MapperUtil.transformList(src.getOptionalFood(), ExecuteV2ModelMapper::transform));
        model.setMaxCount(MapperUtil.mapInt(src.getMaxCount()));
        return model;
    }

    /**
     * PresentCount here is mapped with mapInt, while the FoodDiscount overload maps its
     * PresentCount with mapDecimal.
     */
    public static ExecuteV2Model.SelectFoodList.OptionalFood transform(ExecuteV2Record.SelectFoodList.OptionalFood src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Model.SelectFoodList.OptionalFood model = new ExecuteV2Model.SelectFoodList.OptionalFood();
        model.setFoodName(src.getFoodName());
        model.setPayPrice(MapperUtil.mapDecimal(src.getPayPrice()));
        model.setPresentCount(MapperUtil.mapInt(src.getPresentCount()));
        model.setPrice(MapperUtil.mapDecimal(src.getPrice()));
        model.setFoodUnit(src.getFoodUnit());
        return model;
    }

    /**
     * Same fields as OptionalFood, but PresentCount is mapped as a decimal; the copying runs
     * inside MapperUtil.transform.
     */
    public static ExecuteV2Model.FoodDiscount transform(ExecuteV2Record.FoodDiscount o) {
        return MapperUtil.transform(o, src -> {
            ExecuteV2Model.FoodDiscount model = new ExecuteV2Model.FoodDiscount();
            model.setFoodName(src.getFoodName());
            model.setPayPrice(MapperUtil.mapDecimal(src.getPayPrice()));
            model.setPresentCount(MapperUtil.mapDecimal(src.getPresentCount()));
            model.setPrice(MapperUtil.mapDecimal(src.getPrice()));
            model.setFoodUnit(src.getFoodUnit());
            return model;
        });
    }

    /**
     * Copies one ordered food line: the count and every price field go through mapDecimal, while
     * flags, identifiers and names are copied unchanged.
     */
    public static ExecuteV2Model.Food transform(ExecuteV2Record.Food o) {
        return MapperUtil.transform(o, src -> {
            ExecuteV2Model.Food food = new ExecuteV2Model.Food();
            food.setFromSequenceID(src.getFromSequenceID());
            food.setCount(MapperUtil.mapDecimal(src.getCount()));
            food.setIsDiscount(src.getIsDiscount());
            food.setOriginPrice(MapperUtil.mapDecimal(src.getOriginPrice()));
            food.setFoodCategoryName(src.getFoodCategoryName());
            food.setSequenceID(src.getSequenceID());
            food.setFoodName(src.getFoodName());
            food.setPayTotal(MapperUtil.mapDecimal(src.getPayTotal()));
            food.setPayPrice(MapperUtil.mapDecimal(src.getPayPrice()));
            food.setPrice(MapperUtil.mapDecimal(src.getPrice()));
            food.setVipPrice(MapperUtil.mapDecimal(src.getVipPrice()));
            food.setIsGift(src.getIsGift());
            food.setFoodUnit(src.getFoodUnit());
            food.setPromotionList(src.getPromotionList());
            food.setMark(src.getMark());
            food.setReducePrice(MapperUtil.mapDecimal(src.getReducePrice()));
            food.setIsSetFood(src.getIsSetFood());
            // Each history entry is mapped by the ExcuteHistory overload.
            food.setExecuteHistories(MapperUtil.transformList(src.getExecuteHistories(), ExecuteV2ModelMapper::transform));
            return food;
        });
    }

    /**
     * Unlike the VipInfo overload, this one checks for null itself, and its PromotionAmount is
     * copied without mapDecimal.
     */
    public static ExecuteV2Model.Vip transform(ExecuteV2Record.Vip src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Model.Vip model = new ExecuteV2Model.Vip();
        model.setFoodOrderKeys(src.getFoodOrderKeys());
        model.setVipType(src.getVipType());
        model.setDiscountRange(src.getDiscountRange());
        model.setGiftID(src.getGiftID());
        model.setPID(src.getPID());
        model.setPromotionAmount(src.getPromotionAmount());
        return model;
    }

    /**
     * GiftCount, VoucherPrice and GiftValue go through mapDecimal, but TransFee is copied
     * unchanged here, unlike TransFee in the VouchGroup overload.
     */
    public static ExecuteV2Model.Voucher transform(ExecuteV2Record.Voucher src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Model.Voucher model = new ExecuteV2Model.Voucher();
        model.setFoodOrderKeys(src.getFoodOrderKeys());
        model.setGiftCount(MapperUtil.mapDecimal(src.getGiftCount()));
        model.setGiftID(src.getGiftID());
        model.setGiftName(src.getGiftName());
        model.setGiftType(src.getGiftType());
        model.setItemID(src.getItemID());
        model.setTransFee(src.getTransFee());
        model.setVoucherPrice(MapperUtil.mapDecimal(src.getVoucherPrice()));
        model.setGiftValue(MapperUtil.mapDecimal(src.getGiftValue()));
        model.setFoodOrderKeys(src.getFoodOrderKeys());
        model.setSharedGiftID(src.getSharedGiftID());
        model.setGiftShareType(src.getGiftShareType());
        return model;
    }

    /**
     * The record's PromotionID is written to the model's PromotionId, and the nested VouchGroup
     * goes through its own null-checking overload.
     */
    public static ExecuteV2Model.Promotion transform(ExecuteV2Record.Promotion o) {
        return MapperUtil.transform(o, src -> {
            ExecuteV2Model.Promotion model = new ExecuteV2Model.Promotion();
            model.setPromotionName(src.getPromotionName());
            model.setPromotionType(src.getPromotionType());
            model.setPromotionCode(src.getPromotionCode());
            model.setCategoryName(src.getCategoryName());
            model.setPromotionId(src.getPromotionID());
            model.setVouchGroup(transform(src.getVouchGroup()));
            return model;
        });
    }

    /**
     * Maps member discount info inside MapperUtil.transform; PromotionAmount and the other fields
     * are copied without conversion.
     */
    public static ExecuteV2Model.VipInfo transform(ExecuteV2Record.VipInfo o) {
        return MapperUtil.transform(o, src -> {
            ExecuteV2Model.VipInfo model = new ExecuteV2Model.VipInfo();
            model.setDiscountRange(src.getDiscountRange());
            model.setPromotionName(src.getPromotionName());
            model.setPID(src.getPID());
            model.setPromotionAmount(src.getPromotionAmount());
            model.setVipType(src.getVipType());
            model.setCardNO(src.getCardNO());
            return model;
        });
    }


    /**
     * VoucherPrice, TransFee, VoucherValue and DeductibleAmount go through mapDecimal; the verify
     * settings, counts, income and points are copied unchanged.
     */
    public static ExecuteV2Model.Promotion.VouchGroup transform(ExecuteV2Record.Promotion.VouchGroup src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Model.Promotion.VouchGroup model = new ExecuteV2Model.Promotion.VouchGroup();
        model.setVoucherVerify(src.getVoucherVerify());
        model.setVoucherPrice(MapperUtil.mapDecimal(src.getVoucherPrice()));
        model.setEvidence(src.getEvidence());
        model.setTransFee(MapperUtil.mapDecimal(src.getTransFee()));
        model.setVoucherValue(MapperUtil.mapDecimal(src.getVoucherValue()));
        model.setVoucherVerifyChannel(src.getVoucherVerifyChannel());
        model.setMaxUseCount(src.getMaxUseCount());
        model.setCostIncome(src.getCostIncome());
        model.setGroupIncome(src.getGroupIncome());
        model.setPoints(src.getPoints());
        model.setDeductibleAmount(MapperUtil.mapDecimal(src.getDeductibleAmount()));
        return model;
    }

    /**
     * ReduceAmount and ReduceCount are copied unchanged, with no decimal mapping.
     */
    public static ExecuteV2Model.ExcuteHistory transform(ExecuteV2Record.ExcuteHistory src) {
        if (src == null) {
            return null;
        }
        ExecuteV2Model.ExcuteHistory model = new ExecuteV2Model.ExcuteHistory();
        model.setCategoryName(src.getCategoryName());
        model.setExeActiveID(src.getExeActiveID());
        model.setExeActiveType(src.getExeActiveType());
        model.setExecuteType(src.getExecuteType());
        model.setReduceAmount(src.getReduceAmount());
        model.setReduceCount(src.getReduceCount());
        return model;
    }
}
