/*
 * Holds a response payload as plain mutable fields. The outer class binds its nested Data as
 * BaseResponse's type argument. Data keeps 57 String fields and three lists of CashVoucherRecord,
 * each behind a setter that stores its argument unchanged and a getter that returns it. No value
 * is parsed, derived or checked, so numeric, flag and date-like entries reach callers exactly as
 * text, and any field never set reads as null. Lombok supplies only toString, so equality stays by
 * identity.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.util.List;

import lombok.ToString;

/**
 * Adds no members; it exists so that BaseResponse's payload is typed as the nested Data class.
 */
public class CloudMemberRespEntity extends BaseResponse<CloudMemberRespEntity.Data> {
    /**
     * Lombok's generated toString prints every field by name, and it prints the three lists
     * through their elements' own toString. No equals or hashCode is generated, so two Data
     * objects with identical contents are unequal unless they are the same instance.
     */
    @ToString
    public static class Data {
        /**
         * The branch counts and totals below are Strings, not numbers, so callers must parse them.
         * Null means the setter was never called, and nothing rejects empty or non-numeric text.
         */
        private String branchCardCount;
        private String branchGiftCount;
        private String branchGiftValueTotal;
        private String branchGiveMoneyTotal;
        private String branchPointTotal;
        /**
         * The balance, credit and point amounts are independent Strings; nothing here computes one
         * from another, so each one reads only what its own setter last stored.
         */
        private String cardBalance;
        private String cardCashBalance;
        private String cardCreditAmount;
        private String cardGiveBalance;
        private String cardID;
        /**
         * Stored apart from cardInterestList and never derived from it. After setCardInterestList
         * is called with a three-element list, this still reads whatever string was last set here,
         * or null.
         */
        private String cardInterestListSize;
        /**
         * Flag-like values such as this one, isMobileCard, isVIPPrice, memberDayIsActive and
         * switchDynamicPWD are Strings rather than booleans, so callers compare text and must
         * decide how to treat null.
         */
        private String cardIsCanUsing;
        private String cardKey;
        private String cardNo;
        private String cardNotCanUsingNotes;
        private String cardPWD;
        private String cardPointAsMoney;
        private String cardPointBalance;
        private String cardTypeName;
        private String consumptionCount;
        private String consumptionTotal;
        private String createShopName;
        /**
         * Date-like values such as createTime, customerBirthday and lastConsumeTime are Strings,
         * so no format is enforced, and comparing them as text need not match time order.
         */
        private String createTime;
        private String customerBirthday;
        private String customerPrnTxt;
        private String customerPrnTxt2;
        private String discountRange;
        /**
         * Rate fields such as discountRate, pointRate, shopDiscountRate and shopPointRate are
         * Strings with no conversion or bounds, so their scale is whatever was set.
         */
        private String discountRate;
        private String dynamicPWD;
        private String isMobileCard;
        private String isVIPPrice;
        private String lastConsumeTime;
        /**
         * The eight memberDay fields are all raw Strings; no cycle, type or rate among them is
         * interpreted here, so any meaning is applied by callers.
         */
        private String memberDay;
        private String memberDayCycle;
        private String memberDayDiscountRate;
        private String memberDayDiscountType;
        private String memberDayFuture;
        private String memberDayIsActive;
        private String memberDayPointRate;
        private String memberDayPointType;
        private String mobileIsCardID;
        private String mpID;
        /**
         * Held as one String; nothing in this class parses its content, so the getter returns the
         * text exactly as it was set.
         */
        private String parentCardGiftDetailsJson;
        private String photoImage;
        private String pointAsMoneyRate;
        private String pointRate;
        private String pointRulesRemark;
        private String saveMoneySetIDs;
        private String shopDiscountRate;
        private String shopPointRate;
        private String switchDynamicPWD;
        private String transSafeLevel;
        private String userID;
        private String userMobile;
        private String userName;
        private String userSex;
        private String vipPriceSwitch;
        /**
         * The three lists share the CashVoucherRecord element type and have no default value. Each
         * stays null, not empty, until its setter runs, so callers iterating a list need a null
         * check.
         */
        private List<CashVoucherRecord> cardInterestList;
        private List<CashVoucherRecord> cashVoucherLst;
        private List<CashVoucherRecord> exchangeVoucherLst;

        /**
         * Every setter follows this pattern: it assigns the argument without trimming or
         * validation, so calling one twice keeps only the last value.
         */
        public void setBranchCardCount(String branchCardCount) {
            this.branchCardCount = branchCardCount;
        }

        public void setBranchGiftCount(String branchGiftCount) {
            this.branchGiftCount = branchGiftCount;
        }

        public void setBranchGiftValueTotal(String branchGiftValueTotal) {
            this.branchGiftValueTotal = branchGiftValueTotal;
        }

        public void setBranchGiveMoneyTotal(String branchGiveMoneyTotal) {
            this.branchGiveMoneyTotal = branchGiveMoneyTotal;
        }

        public void setBranchPointTotal(String branchPointTotal) {
            this.branchPointTotal = branchPointTotal;
        }

        public void setCardBalance(String cardBalance) {
            this.cardBalance = cardBalance;
        }

        public void setCardCashBalance(String cardCashBalance) {
            this.cardCashBalance = cardCashBalance;
        }

        public void setCardCreditAmount(String cardCreditAmount) {
            this.cardCreditAmount = cardCreditAmount;
        }

        public void setCardGiveBalance(String cardGiveBalance) {
            this.cardGiveBalance = cardGiveBalance;
        }

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        /**
         * Stores the caller's list reference itself, without copying, so later changes to that
         * list are visible through getCardInterestList and this object's toString.
         */
        public void setCardInterestList(List<CashVoucherRecord> cardInterestList) {
            this.cardInterestList = cardInterestList;
        }

        public void setCardInterestListSize(String cardInterestListSize) {
            this.cardInterestListSize = cardInterestListSize;
        }

        public void setCardIsCanUsing(String cardIsCanUsing) {
            this.cardIsCanUsing = cardIsCanUsing;
        }

        public void setCardKey(String cardKey) {
            this.cardKey = cardKey;
        }

        public void setCardNo(String cardNo) {
            this.cardNo = cardNo;
        }

        public void setCardNotCanUsingNotes(String cardNotCanUsingNotes) {
            this.cardNotCanUsingNotes = cardNotCanUsingNotes;
        }

        public void setCardPWD(String cardPWD) {
            this.cardPWD = cardPWD;
        }

        public void setCardPointAsMoney(String cardPointAsMoney) {
            this.cardPointAsMoney = cardPointAsMoney;
        }

        public void setCardPointBalance(String cardPointBalance) {
            this.cardPointBalance = cardPointBalance;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        /**
         * Stores the reference in the same way as setCardInterestList; passing null returns the
         * field to its never-set state.
         */
        public void setCashVoucherLst(List<CashVoucherRecord> cashVoucherLst) {
            this.cashVoucherLst = cashVoucherLst;
        }

        public void setConsumptionCount(String consumptionCount) {
            this.consumptionCount = consumptionCount;
        }

        public void setConsumptionTotal(String consumptionTotal) {
            this.consumptionTotal = consumptionTotal;
        }

        public void setCreateShopName(String createShopName) {
            this.createShopName = createShopName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCustomerBirthday(String customerBirthday) {
            this.customerBirthday = customerBirthday;
        }

        public void setCustomerPrnTxt(String customerPrnTxt) {
            this.customerPrnTxt = customerPrnTxt;
        }

        public void setCustomerPrnTxt2(String customerPrnTxt2) {
            this.customerPrnTxt2 = customerPrnTxt2;
        }

        public void setDiscountRange(String discountRange) {
            this.discountRange = discountRange;
        }

        public void setDiscountRate(String discountRate) {
            this.discountRate = discountRate;
        }

        public void setDynamicPWD(String dynamicPWD) {
            this.dynamicPWD = dynamicPWD;
        }

        /**
         * Also stores the given reference directly, so passing one list instance to more than one
         * of the three list setters makes those fields share it.
         */
        public void setExchangeVoucherLst(List<CashVoucherRecord> exchangeVoucherLst) {
            this.exchangeVoucherLst = exchangeVoucherLst;
        }

        public void setIsMobileCard(String isMobileCard) {
            this.isMobileCard = isMobileCard;
        }

        public void setIsVIPPrice(String isVIPPrice) {
            this.isVIPPrice = isVIPPrice;
        }

        public void setLastConsumeTime(String lastConsumeTime) {
            this.lastConsumeTime = lastConsumeTime;
        }

        public void setMemberDay(String memberDay) {
            this.memberDay = memberDay;
        }

        public void setMemberDayCycle(String memberDayCycle) {
            this.memberDayCycle = memberDayCycle;
        }

        public void setMemberDayDiscountRate(String memberDayDiscountRate) {
            this.memberDayDiscountRate = memberDayDiscountRate;
        }

        public void setMemberDayDiscountType(String memberDayDiscountType) {
            this.memberDayDiscountType = memberDayDiscountType;
        }

        public void setMemberDayFuture(String memberDayFuture) {
            this.memberDayFuture = memberDayFuture;
        }

        public void setMemberDayIsActive(String memberDayIsActive) {
            this.memberDayIsActive = memberDayIsActive;
        }

        public void setMemberDayPointRate(String memberDayPointRate) {
            this.memberDayPointRate = memberDayPointRate;
        }

        public void setMemberDayPointType(String memberDayPointType) {
            this.memberDayPointType = memberDayPointType;
        }

        public void setMobileIsCardID(String mobileIsCardID) {
            this.mobileIsCardID = mobileIsCardID;
        }

        public void setMpID(String mpID) {
            this.mpID = mpID;
        }

        public void setParentCardGiftDetailsJson(String parentCardGiftDetailsJson) {
            this.parentCardGiftDetailsJson = parentCardGiftDetailsJson;
        }

        public void setPhotoImage(String photoImage) {
            this.photoImage = photoImage;
        }

        public void setPointAsMoneyRate(String pointAsMoneyRate) {
            this.pointAsMoneyRate = pointAsMoneyRate;
        }

        public void setPointRate(String pointRate) {
            this.pointRate = pointRate;
        }

        public void setPointRulesRemark(String pointRulesRemark) {
            this.pointRulesRemark = pointRulesRemark;
        }

        public void setSaveMoneySetIDs(String saveMoneySetIDs) {
            this.saveMoneySetIDs = saveMoneySetIDs;
        }

        public void setShopDiscountRate(String shopDiscountRate) {
            this.shopDiscountRate = shopDiscountRate;
        }

        public void setShopPointRate(String shopPointRate) {
            this.shopPointRate = shopPointRate;
        }

        public void setSwitchDynamicPWD(String switchDynamicPWD) {
            this.switchDynamicPWD = switchDynamicPWD;
        }

        public void setTransSafeLevel(String transSafeLevel) {
            this.transSafeLevel = transSafeLevel;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setVipPriceSwitch(String vipPriceSwitch) {
            this.vipPriceSwitch = vipPriceSwitch;
        }

        /**
         * Each getter returns the stored field as is, with no default put in its place, so a field
         * that was never set yields null.
         */
        public String getBranchCardCount() {
            return branchCardCount;
        }

        public String getBranchGiftCount() {
            return branchGiftCount;
        }

        public String getBranchGiftValueTotal() {
            return branchGiftValueTotal;
        }

        public String getBranchGiveMoneyTotal() {
            return branchGiveMoneyTotal;
        }

        public String getBranchPointTotal() {
            return branchPointTotal;
        }

        public String getCardBalance() {
            return cardBalance;
        }

        public String getCardCashBalance() {
            return cardCashBalance;
        }

        public String getCardCreditAmount() {
            return cardCreditAmount;
        }

        public String getCardGiveBalance() {
            return cardGiveBalance;
        }

        public String getCardID() {
            return cardID;
        }

        public String getCardInterestListSize() {
            return cardInterestListSize;
        }

        public String getCardIsCanUsing() {
            return cardIsCanUsing;
        }

        public String getCardKey() {
            return cardKey;
        }

        public String getCardNo() {
            return cardNo;
        }

        public String getCardNotCanUsingNotes() {
            return cardNotCanUsingNotes;
        }

        public String getCardPWD() {
            return cardPWD;
        }

        public String getCardPointAsMoney() {
            return cardPointAsMoney;
        }

        public String getCardPointBalance() {
            return cardPointBalance;
        }

        public String getCardTypeName() {
            return cardTypeName;
        }

        public String getConsumptionCount() {
            return consumptionCount;
        }

        public String getConsumptionTotal() {
            return consumptionTotal;
        }

        public String getCreateShopName() {
            return createShopName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomerBirthday() {
            return customerBirthday;
        }

        public String getCustomerPrnTxt() {
            return customerPrnTxt;
        }

        public String getCustomerPrnTxt2() {
            return customerPrnTxt2;
        }

        public String getDiscountRange() {
            return discountRange;
        }

        public String getDiscountRate() {
            return discountRate;
        }

        public String getDynamicPWD() {
            return dynamicPWD;
        }

        public String getIsMobileCard() {
            return isMobileCard;
        }

        public String getIsVIPPrice() {
            return isVIPPrice;
        }

        public String getLastConsumeTime() {
            return lastConsumeTime;
        }

        public String getMemberDay() {
            return memberDay;
        }

        public String getMemberDayCycle() {
            return memberDayCycle;
        }

        public String getMemberDayDiscountRate() {
            return memberDayDiscountRate;
        }

        public String getMemberDayDiscountType() {
            return memberDayDiscountType;
        }

        public String getMemberDayFuture() {
            return memberDayFuture;
        }

        public String getMemberDayIsActive() {
            return memberDayIsActive;
        }

        public String getMemberDayPointRate() {
            return memberDayPointRate;
        }

        public String getMemberDayPointType() {
            return memberDayPointType;
        }

        public String getMobileIsCardID() {
            return mobileIsCardID;
        }

        public String getMpID() {
            return mpID;
        }

        public String getParentCardGiftDetailsJson() {
            return parentCardGiftDetailsJson;
        }

        public String getPhotoImage() {
            return photoImage;
        }

        public String getPointAsMoneyRate() {
            return pointAsMoneyRate;
        }

        public String getPointRate() {
            return pointRate;
        }

        public String getPointRulesRemark() {
            return pointRulesRemark;
        }

        public String getSaveMoneySetIDs() {
            return saveMoneySetIDs;
        }

        public String getShopDiscountRate() {
            return shopDiscountRate;
        }

        public String getShopPointRate() {
            return shopPointRate;
        }

        public String getSwitchDynamicPWD() {
            return switchDynamicPWD;
        }

        public String getTransSafeLevel() {
            return transSafeLevel;
        }

        public String getUserID() {
            return userID;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSex() {
            return userSex;
        }

        public String getVipPriceSwitch() {
            return vipPriceSwitch;
        }

        /**
         * Returns the live list, not a copy, so adding or removing elements changes this Data's
         * contents; it is null when the list was never set.
         */
        public List<CashVoucherRecord> getCardInterestList() {
            return cardInterestList;
        }

        public List<CashVoucherRecord> getCashVoucherLst() {
            return cashVoucherLst;
        }

        /**
         * Like the other two list getters, it hands back the stored reference, and null and empty
         * lists come back as they were set.
         */
        public List<CashVoucherRecord> getExchangeVoucherLst() {
            return exchangeVoucherLst;
        }
    }
}
