/*
 * Turns a card type parameter response into a CardTypeParamsModel that carries the order count,
 * the version and a list of card type items, each with its own list of card levels. Control passes
 * from the entity overload to the Data overload, then through the list helpers. Those helpers hand
 * each record to MapperUtil.transformList together with the matching single-record converter. Item
 * records are copied field by field almost unchanged, while level records have their numbers and
 * flags converted through MapperUtil. The Data and single-record converters return null for null
 * input instead of throwing.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardLevelListItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.member.CardTypeParamsModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardLevelListRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeParamsRespEntity;

import java.util.List;

public class CardTypeParamsMapper {

    private CardTypeParamsMapper() {

    }

    /**
     * Precondition.isDataNotNull is the gate, so getData() is read only after that check passes;
     * otherwise null is returned.
     */
    public static CardTypeParamsModel transform(CardTypeParamsRespEntity entity) {
        if (Precondition.isDataNotNull(entity)) {
            return transform(entity.getData());
        }
        return null;
    }

    /**
     * Public so callers holding only the Data part can map it directly; a null Data yields null
     * rather than an exception.
     */
    public static CardTypeParamsModel transform(CardTypeParamsRespEntity.Data data) {
        if (data != null) {
            final CardTypeParamsModel model = new CardTypeParamsModel();
            model.setOrderCount(data.getOrderCount());
            model.setVersion(data.getVersion());
            // Goes through the List overload of transformCardTypeParamsItem, which maps the
            // records one by one with the single-record converter.
            model.setCardTypeParamsItemModels(transformCardTypeParamsItem(data.getRecords()));
            return model;
        }

        return null;
    }


    /**
     * Copies the item fields one to one with the record's own value types; only the card level
     * list and the deposit pass through a converter.
     */
    private static CardTypeParamsItemModel transformCardTypeParamsItem(CardTypeParamsRecord record) {
        if (record != null) {
            final CardTypeParamsItemModel model = new CardTypeParamsItemModel();
            model.setAction(record.getAction());
            model.setCardTypeID(record.getCardTypeID());
            model.setGroupName(record.getGroupName());
            model.setActionTime(record.getActionTime());
            model.setPointClearDate(record.getPointClearDate());
            model.setIsPointCanPay(record.getIsPointCanPay());
            model.setActionTime(record.getActionTime());
            model.setCrmChannelID(record.getCrmChannelID());
            model.setConsumptionCount(record.getConsumptionCount());
            model.setCardTypeName(record.getCardTypeName());
            model.setIsMoneyChangeSendSMS(record.getIsMoneyChangeSendSMS());
            model.setConsumptionTotal(record.getConsumptionTotal());
            model.setVipServiceRemark(record.getVipServiceRemark());
            model.setDeductMoneyType(record.getDeductMoneyType());
            model.setIsActiveOnlineSaveMoney(record.getIsActiveOnlineSaveMoney());
            model.setSaveMoneyTotal(record.getSaveMoneyTotal());
            model.setIsActive(record.getIsActive());
            model.setTransSafeLevel(record.getTransSafeLevel());
            model.setSMSTemplateOpenCard(record.getSMSTemplateOpenCard());
            model.setSMSTemplateMoneyChange(record.getSMSTemplateMoneyChange());
            model.setCardForegroundColor(record.getCardForegroundColor());
            model.setSMSTemplateCheckMobile(record.getSMSTemplateCheckMobile());
            model.setAction(record.getAction());
            model.setPeriodOfValidity(record.getPeriodOfValidity());
            model.setIsOpenCardSendSMS(record.getIsOpenCardSendSMS());
            model.setLastTransTime(record.getLastTransTime());
            model.setIsRechargeShopSettle(record.getIsRechargeShopSettle());
            model.setIsDefaultCardType(record.getIsDefaultCardType());
            model.setGroupID(record.getGroupID());
            model.setSwitchLevelType(record.getSwitchLevelType());
            model.setRegFromLimit(record.getRegFromLimit());
            model.setOpenFeeLst(record.getOpenFeeLst());
            model.setPointExchangeRate(record.getPointExchangeRate());
            model.setSetUseShop(record.getSetUseShop());
            model.setVipServiceTel(record.getVipServiceTel());
            model.setCardBackgroundColor(record.getCardBackgroundColor());
            model.setCardUseShopRemark(record.getCardUseShopRemark());
            model.setGroupName(record.getGroupName());
            model.setOnlineSaveMoneySettleUnitID(record.getOnlineSaveMoneySettleUnitID());
            model.setLogoImage(record.getLogoImage());
            model.setCardBackgroundImage(record.getCardBackgroundImage());
            model.setCreateTime(record.getCreateTime());
            model.setPointGetTotal(record.getPointGetTotal());
            model.setCardTypeID(record.getCardTypeID());
            model.setVipPriceSwitch(record.getVipPriceSwitch());
            model.setRegCustomerFromPay(record.getRegCustomerFromPay());
            // Nested level records follow the same list-then-record pattern as the items, so each
            // item carries its own converted level list.
            model.setCardLevelList(transformCardLevelItem(record.getCardLevelList()));
            // The save-money set list is handed over in its record form, with no per-element
            // conversion.
            model.setSaveMoneySetList(record.getSaveMoneySetList());
            // Deposit is the only item field converted with MapperUtil.mapDecimal; every other
            // scalar keeps the record's value as is.
            model.setDeposit(MapperUtil.mapDecimal(record.getDeposit()));
            return model;
        }
        return null;
    }

    /**
     * The lambda's parameter is a CardLevelListRecord, so the call inside picks the single-record
     * overload and does not recurse into this List one.
     */
    private static List<CardLevelListItemModel> transformCardLevelItem(List<CardLevelListRecord> list) {
        return MapperUtil.transformList(list, record -> transformCardLevelItem(record));
    }

    /**
     * Unlike the item converter, this one converts most numeric and flag fields: rates through
     * mapDecimal, level thresholds, times and sort order through mapInt, and the default flag
     * through mapBoolean. Operator, credit flag, group ID and card type ID stay as given.
     */
    private static CardLevelListItemModel transformCardLevelItem(CardLevelListRecord record) {
        if (record != null) {
            final CardLevelListItemModel model = new CardLevelListItemModel();
            model.setCardLevelID(record.getCardLevelID());
            model.setCardLevelName(record.getCardLevelName());
            model.setDescription(record.getDescription());
            model.setDiscountDescription(record.getDiscountDescription());
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            model.setDiscountRate(MapperUtil.mapDecimal(record.getDiscountRate()));
            // The record's getIsDefaultLevel feeds the model's setDefaultLevel, so the name
            // changes between the two layers.
            model.setDefaultLevel(MapperUtil.mapBoolean(record.getIsDefaultLevel()));
            model.setPointRate(MapperUtil.mapDecimal(record.getPointRate()));
            model.setSwitchLevelUpPoint(MapperUtil.mapInt(record.getSwitchLevelUpPoint()));
            model.setSwitchLevelDownPoint(MapperUtil.mapInt(record.getSwitchLevelDownPoint()));
            model.setSwitchLevelDownTime(MapperUtil.mapInt(record.getSwitchLevelDownTime()));
            model.setSwitchLevelUpTime(MapperUtil.mapInt(record.getSwitchLevelUpTime()));
            model.setOperator(record.getOperator());
            model.setIsCreditCustomer(record.getIsCreditCustomer());
            model.setLevelSort(MapperUtil.mapInt(record.getLevelSort()));
            model.setGroupID(record.getGroupID());
            model.setCardTypeID(record.getCardTypeID());
            return model;
        }
        return null;
    }

    /**
     * Called only from the Data converter for the top-level records; as with the level helper, the
     * lambda's typed parameter selects the single-record overload.
     */
    private static List<CardTypeParamsItemModel> transformCardTypeParamsItem(List<CardTypeParamsRecord> list) {
        return MapperUtil.transformList(list, record -> transformCardTypeParamsItem(record));
    }


}
