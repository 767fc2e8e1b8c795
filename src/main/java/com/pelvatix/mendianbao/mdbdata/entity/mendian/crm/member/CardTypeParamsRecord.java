/*
 * Holds one card-type record as plain mutable fields, and Lombok generates a getter, setter and
 * toString over every field, the two nested lists included. Most values are strings, even flags,
 * counts and amounts, so callers parse them; only four fields are int.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class CardTypeParamsRecord {
    private String pointClearDate;
    private String isPointCanPay;
    /**
     * Like createTime, crmChannelID and groupID, this is an int, so an unset value reads as 0 and
     * not null, unlike the String fields.
     */
    private int actionTime;
    private int crmChannelID;
    private String consumptionCount;
    private String cardTypeName;
    private String isMoneyChangeSendSMS;
    private String consumptionTotal;
    private String vipServiceRemark;
    private String deductMoneyType;
    private String isActiveOnlineSaveMoney;
    private String saveMoneyTotal;
    private String isActive;
    private String transSafeLevel;
    private String SMSTemplateOpenCard;
    private String SMSTemplateMoneyChange;
    private String cardForegroundColor;
    private String SMSTemplateCheckMobile;
    private String action;
    private String periodOfValidity;
    private String isOpenCardSendSMS;
    private String lastTransTime;
    private String isRechargeShopSettle;
    private String isDefaultCardType;
    private int groupID;
    private String switchLevelType;
    private String regFromLimit;
    private String openFeeLst;
    private String pointExchangeRate;
    private String setUseShop;
    private String vipServiceTel;
    private String cardBackgroundColor;
    private String cardUseShopRemark;
    private String groupName;
    private String onlineSaveMoneySettleUnitID;
    private String logoImage;
    private String cardBackgroundImage;
    private int createTime;
    private String pointGetTotal;
    private String vipPriceSwitch;
    private String cardTypeID;
    private String regCustomerFromPay;
    private String deposit;
    /**
     * Both lists stay null until set, since nothing here creates empty lists, so callers must
     * check before iterating.
     */
    private List<CardLevelListRecord> cardLevelList;
    private List<SaveMoneySetRecord> saveMoneySetList;

}
