/*
 * Converts a member-card list response from the CRM data layer into domain models. The public
 * transform(entity) checks the response with Precondition.isDataNotNull and passes its payload to
 * transform(Data), which copies the order count and version and maps the card records. Each card
 * record then fans out to private helpers for its nested objects: additional info, CRM type
 * parameters, discount parameters, customer details, save-money sets with their gifts and future
 * rights, and cash and exchange vouchers with their food scopes and period settings. The class
 * keeps no state. Each list is handed to MapperUtil.transformList, with the matching single-record
 * overload as the element mapper.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardAdditionalInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardDiscountParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeCrmParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CustomerDetailInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.GiftListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardDetailModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCardListModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCouponFoodScopesModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.MemberCouponPeriodSettingsModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.SaveMoneySetItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.VoucherModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardAdditionalInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardDiscountParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeCrmParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CashVoucherRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CustomerDetailInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.FutureRightListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GiftListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardDetailRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardListRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCouponFoodScopesRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCouponPeriodSettingsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SaveMoneySetRecord;

import java.util.List;

public class MemberCardListMapper {

    /**
     * Private, so this static-only mapper is never instantiated.
     */
    private MemberCardListMapper() {
    }

    /**
     * Returns null when Precondition.isDataNotNull rejects the entity, so callers must handle a
     * null model.
     */
    public static MemberCardListModel transform(MemberCardListRespEntity entity) {
        return Precondition.isDataNotNull(entity) ? transform(entity.getData()) : null;
    }

    /**
     * Public, so callers already holding the payload can skip the entity check. A null payload
     * gives null here rather than an empty model.
     */
    public static MemberCardListModel transform(MemberCardListRespEntity.Data data) {
        MemberCardListModel model = null;
        if (data != null) {
            model = new MemberCardListModel();

            model.setOrderCount(data.getOrderCount());
            model.setVersion(data.getVersion());
            // Uses the list overload at the bottom of the class, which maps each element through
            // the single-record overload just below.
            model.setRecords(transformCardListItem(data.getRecords()));
        }
        return model;
    }

    /**
     * Unlike the nested helpers further down, which return an empty model for a null record, this
     * one returns null. A missing card record therefore stays null instead of becoming a blank
     * card.
     */
    private static MemberCardDetailModel transformCardListItem(MemberCardDetailRecord record) {
        MemberCardDetailModel model = null;
        if (record != null) {
            model = new MemberCardDetailModel();

            // Fields passed through MapperUtil (mapBoolean, mapInt, mapDecimal, mapStringNotNull)
            // are converted by those helpers. The rest are copied as they are, and nested objects
            // go to the trans* methods below.
            model.setCardIsCanUsing(MapperUtil.mapBoolean(record.getCardIsCanUsing()));
            model.setCardAdditionalInfo(transCardAdditionalInfoModel(record.getCardAdditionalInfo()));
            model.setCardLevelName(record.getCardLevelName());
            model.setCardTypeName(record.getCardTypeName());
            model.setCustomerSex(MapperUtil.mapInt(record.getCustomerSex()));
            model.setCardPWD(record.getCardPWD());
            model.setCustomerPrnTxt(record.getCustomerPrnTxt());
            model.setCardValidUntiDate(record.getCardValidUntiDate());
            model.setCreateStamp(record.getCreateStamp());
            model.setGiveBalance(MapperUtil.mapDecimal(record.getGiveBalance()));
            model.setCardInterestListSize(record.getCardInterestListSize());
            model.setCardTypeCrmParam(transCardTypeCrmParamModel(record.getCardTypeCrmParam()));
            model.setCardID(record.getCardID());
            model.setSaveMoneySetIDs(record.getSaveMoneySetIDs());
            model.setCardBalance(MapperUtil.mapDecimal(record.getCardBalance()));
            model.setCreateShopName(record.getCreateShopName());
            model.setCustomerBirthday(record.getCustomerBirthday());
            model.setCardStatus(record.getCardStatus());
            model.setPointBalance(MapperUtil.mapDecimal(record.getPointBalance()));
            model.setCustomerPrnTxt2(record.getCustomerPrnTxt2());
            model.setGroupID(record.getGroupID());
            // Only the card number, customer name and mobile go through mapStringNotNull. The
            // other string fields are copied unchanged, so only these three take on that helper's
            // handling of a null source.
            model.setCardNO(MapperUtil.mapStringNotNull(record.getCardNO()));
            model.setCustomerName(MapperUtil.mapStringNotNull(record.getCustomerName()));
            model.setCreateShopID(record.getCreateShopID());
            model.setMoneyBalance(MapperUtil.mapDecimal(record.getMoneyBalance()));
            model.setCustomerID(record.getCustomerID());
            model.setCardDiscountParam(transCardDiscountParamModel(record.getCardDiscountParam()));
            model.setCustomerDetailInfo(transCustomerDetailInfoModel(record.getCustomerDetailInfo()));
            model.setCardLevelID(record.getCardLevelID());
            model.setCardTypeID(record.getCardTypeID());
            model.setCreditAmount(record.getCreditAmount());
            model.setCustomerMobile(MapperUtil.mapStringNotNull(record.getCustomerMobile()));
            model.setCardNotCanUsingNotes(record.getCardNotCanUsingNotes());
            // Overload resolution picks the List version at the bottom because getSaveMoneySets is
            // passed in as a whole list.
            model.setSaveMoneySets(transformSaveMoneySetItemModel(record.getSaveMoneySets()));
            // Cash vouchers and exchange vouchers share one element mapper. Both come out as
            // VoucherModel lists, so a change to voucher mapping affects both.
            model.setCashVoucherLst(transformCashVoucherLst(record.getCashVoucherLst()));
            model.setExchangeVoucherLst(transformCashVoucherLst(record.getExchangeVoucherLst()));
            model.setDeposit(MapperUtil.mapDecimal(record.getDeposit()));
            model.setIsAutoPayByQRAuthCode(record.getIsAutoPayByQRAuthCode());
        }
        return model;
    }

    /**
     * Shares its name with the single-record method below. In the method reference, Java picks the
     * overload whose parameter matches a list element, a CashVoucherRecord, not this List version.
     */
    private static List<VoucherModel> transformCashVoucherLst(List<CashVoucherRecord> list) {
        return MapperUtil.transformList(list, MemberCardListMapper::transformCashVoucherLst);
    }

    /**
     * Always returns a new VoucherModel. A null record yields an empty model with no setter
     * called.
     */
    private static VoucherModel transformCashVoucherLst(CashVoucherRecord record) {
        VoucherModel model = new VoucherModel();
        if (record != null) {

            model.setIsOfflineCanUsing(record.getIsOfflineCanUsing());
            model.setTrdMemberCouponType(record.getTrdMemberCouponType());
            model.setIsHolidaysUsing(record.getIsHolidaysUsing());
            model.setVoucherUsingNotes(record.getVoucherUsingNotes());
            model.setFoodScope(record.getFoodScope());
            model.setGiftType(record.getGiftType());
            model.setGiftPWD(record.getGiftPWD());
            model.setAmountType(record.getAmountType());
            model.setDiscountRate(record.getDiscountRate());
            model.setDiscountType(record.getDiscountType());
            model.setGiveFoodCount(record.getGiveFoodCount());
            model.setStageAmount(record.getStageAmount());
            model.setVoucherPrice(record.getVoucherPrice());
            // Only MoneyLimitValue and VoucherValue pass through mapDecimal. The other numeric
            // fields, such as DiscountRate, StageAmount and VoucherPrice, are copied unchanged.
            model.setMoneyLimitValue(MapperUtil.mapDecimal(record.getMoneyLimitValue()));
            model.setShareType(record.getShareType());
            model.setGiftItemID(record.getGiftItemID());
            model.setSupportOrderType(record.getSupportOrderType());
            model.setVoucherName(record.getVoucherName());
            model.setTrdMinConsuAmount(record.getTrdMinConsuAmount());
            model.setVoucherID(record.getVoucherID());
            model.setVoucherValue(MapperUtil.mapDecimal(record.getVoucherValue()));
            model.setFoodNameList(record.getFoodNameList());
            model.setUsingTimeType(record.getUsingTimeType());
            model.setTrdVoucherCode(record.getTrdVoucherCode());
            model.setIsFoodCatNameList(record.getIsFoodCatNameList());
            model.setMoneyLimitType(record.getMoneyLimitType());
            model.setVoucherValidDate(record.getVoucherValidDate());
            model.setTrdOuterTypeId(record.getTrdOuterTypeId());
            model.setGiftCount(record.getGiftCount());
            model.setCouponItemIDs(record.getCouponItemIDs());
            model.setGiftShareType(record.getGiftShareType());
            model.setSharedGiftID(record.getSharedGiftID());
            // Both nested lists go through their own list mappers, which reuse
            // MapperUtil.transformList on the element methods below.
            model.setCouponFoodScopes(transFoodScopesList(record.getCouponFoodScopes()));
            model.setDiscountOffMax(record.getDiscountOffMax());

            model.setCouponPeriodSettings(transPeriodSettingList(record.getCouponPeriodSettings()));
        }
        return model;
    }

    private static List<MemberCouponFoodScopesModel> transFoodScopesList(List<MemberCouponFoodScopesRecord> list) {
        return MapperUtil.transformList(list, MemberCardListMapper::transFoodScopesModel);
    }

    /**
     * A null element gives an empty MemberCouponFoodScopesModel rather than null.
     */
    private static MemberCouponFoodScopesModel transFoodScopesModel(MemberCouponFoodScopesRecord record) {
        MemberCouponFoodScopesModel model = new MemberCouponFoodScopesModel();
        if (record != null) {
            model.setScopeType(record.getScopeType());
            model.setTargetName(record.getTargetName());
            model.setTargetUnitName(record.getTargetUnitName());
        }
        return model;
    }

    private static List<MemberCouponPeriodSettingsModel> transPeriodSettingList(List<MemberCouponPeriodSettingsRecord> list) {
        return MapperUtil.transformList(list, MemberCardListMapper::transPeriodSettingModel);
    }

    /**
     * Every one of the seven fields goes through mapStringNotNull, unlike most of the card-level
     * strings. A null record still yields an empty model.
     */
    private static MemberCouponPeriodSettingsModel transPeriodSettingModel(MemberCouponPeriodSettingsRecord record) {
        MemberCouponPeriodSettingsModel model = new MemberCouponPeriodSettingsModel();
        if (record != null) {
            model.setPeriodEnd(MapperUtil.mapStringNotNull(record.getPeriodEnd()));
            model.setPeriodStart(MapperUtil.mapStringNotNull(record.getPeriodStart()));
            model.setBoardID(MapperUtil.mapStringNotNull(record.getBoardID()));
            model.setGroupID(MapperUtil.mapStringNotNull(record.getGroupID()));
            model.setActiveType(MapperUtil.mapStringNotNull(record.getActiveType()));
            model.setPeriodType(MapperUtil.mapStringNotNull(record.getPeriodType()));
            model.setPeriodID(MapperUtil.mapStringNotNull(record.getPeriodID()));
        }
        return model;
    }

    /**
     * Element mapper for the save-money set list. IsSellGift becomes setSellGift through
     * mapBoolean. Gifts are a list, but future rights are a single nested record.
     */
    private static SaveMoneySetItemModel transformSaveMoneySetItemModel(SaveMoneySetRecord record) {
        SaveMoneySetItemModel model = new SaveMoneySetItemModel();
        if (record != null) {
            model.setSetName(record.getSetName());
            model.setReturnPoint(MapperUtil.mapDecimal(record.getReturnPoint()));
            model.setSaveMoneySetID(record.getSaveMoneySetID());
            model.setGroupID(record.getGroupID());
            model.setReturnMoney(MapperUtil.mapDecimal(record.getReturnMoney()));
            model.setSetSaveMoney(MapperUtil.mapDecimal(record.getSetSaveMoney()));
            model.setSellGift(MapperUtil.mapBoolean(record.getIsSellGift()));
            model.setGiftList(transformGiftListItemModel(record.getGiftList()));
            model.setFutureRights(transformFutureRightItemModel(record.getFutureRights()));
        }
        return model;
    }

    private static List<GiftListItemModel> transformGiftListItemModel(List<GiftListRecord> list) {
        return MapperUtil.transformList(list, MemberCardListMapper::transformGiftListItemModel);
    }

    /**
     * Future rights arrive as one record rather than a list, so MapperUtil.transform is used in
     * place of transformList.
     */
    private static FutureRightListItemModel transformFutureRightItemModel(FutureRightListRecord record) {
        return MapperUtil.transform(record, MemberCardListMapper::transformFutureRightListItemModel);
    }

    /**
     * A null record still gives an empty FutureRightListItemModel. All five stage fields are
     * copied without conversion.
     */
    private static FutureRightListItemModel transformFutureRightListItemModel(FutureRightListRecord record) {
        FutureRightListItemModel model = new FutureRightListItemModel();
        if (record != null) {
            model.setFirstStageReturnMoney(record.getFirstStageReturnMoney());
            model.setLockProportion(record.getLockProportion());
            model.setReturnMoneyPreStage(record.getReturnMoneyPreStage());
            model.setStageCount(record.getStageCount());
            model.setStageCycle(record.getStageCycle());
        }
        return model;
    }

    /**
     * Element mapper for gifts inside a save-money set. A null entry gives an empty model, and
     * every field is copied unchanged.
     */
    private static GiftListItemModel transformGiftListItemModel(GiftListRecord record) {
        GiftListItemModel model = new GiftListItemModel();
        if (record != null) {
            model.setGiftValidUntilDayCount(record.getGiftValidUntilDayCount());
            model.setEventID(record.getEventID());
            model.setGiftName(record.getGiftName());
            model.setGiftCount(record.getGiftCount());
            model.setEventType(record.getEventType());
            model.setGiftEffectTimeHours(record.getGiftEffectTimeHours());
            model.setValidUntilDate(record.getValidUntilDate());
            model.setEffectType(record.getEffectType());
            model.setGiftID(record.getGiftID());
            model.setItemID(record.getItemID());
            model.setEventName(record.getEventName());
            model.setCardTypeID(record.getCardTypeID());
            model.setEffectTime(record.getEffectTime());
        }
        return model;
    }

    /**
     * List overload called from the card mapper. The method reference resolves to the single
     * SaveMoneySetRecord version above.
     */
    private static List<SaveMoneySetItemModel> transformSaveMoneySetItemModel(List<SaveMoneySetRecord> list) {
        return MapperUtil.transformList(list, MemberCardListMapper::transformSaveMoneySetItemModel);
    }

    /**
     * Always returns a model, empty when the record is null, so a card's customer details are
     * never left null by this method. No field is converted.
     */
    private static CustomerDetailInfoModel transCustomerDetailInfoModel(CustomerDetailInfoRecord record) {
        CustomerDetailInfoModel model = new CustomerDetailInfoModel();

        if (record != null) {
            model.setIDCard(record.getIDCard());
            model.setAddress(record.getAddress());
            model.setCompanyName(record.getCompanyName());
            model.setDescription(record.getDescription());
            model.setTelephone(record.getTelephone());
            model.setCustomerLunarBirthDay(record.getCustomerLunarBirthDay());
            model.setIDCardType(record.getIDCardType());
            model.setPhotoImage(record.getPhotoImage());
            model.setOperator(record.getOperator());
            model.setBirthdayType(record.getBirthdayType());
            model.setPostalcode(record.getPostalcode());
            model.setCustomerEmail(record.getCustomerEmail());
            model.setPosition(record.getPosition());
        }
        return model;
    }

    /**
     * Decimals go through mapDecimal, and the record's IsViPPrice flag is stored through
     * setViPPrice via mapBoolean. PointRulesRemark is copied as is.
     */
    private static CardDiscountParamModel transCardDiscountParamModel(CardDiscountParamRecord record) {
        CardDiscountParamModel model = new CardDiscountParamModel();
        if (record != null) {
            model.setCardPointAsMoney(MapperUtil.mapDecimal(record.getCardPointAsMoney()));
            model.setDiscountRange(MapperUtil.mapDecimal(record.getDiscountRange()));
            model.setShopDiscountRate(MapperUtil.mapDecimal(record.getShopDiscountRate()));
            model.setViPPrice(MapperUtil.mapBoolean(record.getIsViPPrice()));
            model.setDiscountRange(MapperUtil.mapDecimal(record.getDiscountRange()));
            model.setPointRulesRemark(record.getPointRulesRemark());
            model.setShopPointRate(MapperUtil.mapDecimal(record.getShopPointRate()));
            model.setPointRate(MapperUtil.mapDecimal(record.getPointRate()));
        }
        return model;
    }

    /**
     * Returns an empty model for a null record, and the five counters and totals are copied
     * without MapperUtil conversion.
     */
    private static CardAdditionalInfoModel transCardAdditionalInfoModel(CardAdditionalInfoRecord record) {
        CardAdditionalInfoModel model = new CardAdditionalInfoModel();
        if (record != null) {
            model.setConsumptionCount(record.getConsumptionCount());
            model.setConsumptionTotal(record.getConsumptionTotal());
            model.setLastTransTime(record.getLastTransTime());
            model.setPointGetTotal(record.getPointGetTotal());
            model.setSaveMoneyTotal(record.getSaveMoneyTotal());

        }
        return model;
    }

    /**
     * Getters with an Is prefix feed setters without it, through mapBoolean. TransSafeLevel and
     * both exclusion statuses go through mapInt, and PointExchangeRate goes through mapDecimal.
     */
    private static CardTypeCrmParamModel transCardTypeCrmParamModel(CardTypeCrmParamRecord record) {
        CardTypeCrmParamModel model = new CardTypeCrmParamModel();
        if (record != null) {
            model.setActiveOnlineSaveMoney(MapperUtil.mapBoolean(record.getIsActiveOnlineSaveMoney()));
            model.setVipServiceTel(record.getVipServiceTel());
            model.setCardBackgroundColor(record.getCardBackgroundColor());
            model.setPointCanPay(MapperUtil.mapBoolean(record.getIsPointCanPay()));
            model.setCardUseShopRemark(record.getCardUseShopRemark());
            model.setCrmChannelID(record.getCrmChannelID());
            model.setLogoImage(record.getLogoImage());
            model.setCardBackgroundImage(record.getCardBackgroundImage());
            model.setCardForegroundColor(record.getCardForegroundColor());
            model.setVipServiceRemark(record.getVipServiceRemark());
            model.setPointExchangeRate(MapperUtil.mapDecimal(record.getPointExchangeRate()));
            model.setTransSafeLevel(MapperUtil.mapInt(record.getTransSafeLevel()));
            model.setPointMoneyExclusionStatus(MapperUtil.mapInt(record.getPointMoneyExclusionStatus()));
            model.setPointCouponExclusionStatus(MapperUtil.mapInt(record.getPointCouponExclusionStatus()));
        }
        return model;
    }


    /**
     * Entry point for the records list in transform(Data). Elements go through the single-record
     * overload, which returns null for null records.
     */
    private static List<MemberCardDetailModel> transformCardListItem(List<MemberCardDetailRecord> list) {
        return MapperUtil.transformList(list, MemberCardListMapper::transformCardListItem);
    }


}
