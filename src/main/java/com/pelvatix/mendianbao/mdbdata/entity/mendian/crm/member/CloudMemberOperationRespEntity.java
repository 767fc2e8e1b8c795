/*
 * Holds the payload of a member-operation response as a flat set of typed values. The outer class
 * binds BaseResponse's type parameter to the nested Data class. Data keeps each value in a private
 * field behind a public setter and getter. Data declares no constructor, so callers create it
 * empty with the implicit no-argument constructor and fill it through setters in any order,
 * because no setter reads or changes another field. Getters hand back exactly what was stored,
 * with nothing computed, validated or converted between fields. toString reads every field back to
 * build one text line.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

/**
 * Declares no members of its own. The type argument makes every BaseResponse member typed by its
 * generic parameter be typed as the nested Data class here.
 */
public class CloudMemberOperationRespEntity extends BaseResponse<CloudMemberOperationRespEntity.Data> {

    /**
     * Being a static nested class, it can be created with new
     * CloudMemberOperationRespEntity.Data() without an outer instance. It overrides neither equals
     * nor hashCode, so Object's identity versions apply: two instances holding identical values
     * are not equal, which matters when instances are compared or used as map keys.
     */
    public static class Data {

        /**
         * Primitive fields start at zero and String fields start at null. A getter cannot tell a
         * zero that was set from one that never was, so action reads 0 both after setAction(0) and
         * on an instance nobody filled.
         */
        private int action;
        /**
         * Time-like values use three types in this class: long here and in createTime and the
         * last*Time fields, int in three of the four *IDTime fields and in the service*Time
         * fields, and String in the level*Time fields and pointClearDate. Nothing converts between
         * them, so a caller comparing two of them has to convert first.
         */
        private long actionTime;
        /**
         * Each external account ID String in this class has a partner field with the same name
         * plus Time. The two are independent, so setting the ID leaves its time at 0 until that is
         * set as well.
         */
        private String baiduID;
        private int baiduIDTime;
        private int birthdayType;
        /**
         * Unlike discountRate and pointRate, which are doubles, this field and calcPointRate hold
         * text. No parsing happens in this class, so empty or non-numeric text is stored and
         * returned as given, and a caller that needs a number must parse it and handle the
         * failure.
         */
        private String calcDiscountRate;
        private String calcPointRate;
        private String cardBackgroundColor;
        private String cardBackgroundImage;
        /**
         * Money amounts in this class are binary doubles, so values like 0.1 and 0.2 are not
         * exact. A caller adding them gets 0.30000000000000004, and that full form is what
         * toString prints if it is stored back.
         */
        private double cardFee;
        private String cardForegroundColor;
        private int cardID;
        /**
         * This level ID sits beside originalCardLevelID further down. The class keeps both and
         * never compares them, so the caller decides whether a level changed by comparing the two
         * getters.
         */
        private int cardLevelID;
        private String cardLevelName;
        /**
         * The card number is a String rather than a number, so leading zeros and any non-digit
         * characters survive. For example, 000123 keeps all six characters instead of becoming
         * 123.
         */
        private String cardNO;
        private String cardPrivilegeRemark;
        /**
         * The status is a bare int with no enum or range check. Any value, including negatives, is
         * stored and returned unchanged.
         */
        private int cardStatus;
        /**
         * As an int this holds at most 2147483647. Only the long fields in this class can carry
         * larger values.
         */
        private int cardValidUntiDate;
        private int cityID;
        private String cityName;
        /**
         * The count and consumptionTotal are not kept consistent with each other. An average is
         * total over count, for example 250.0 over 5 gives 50.0. With count 0 the double division
         * gives Infinity, or NaN when total is also 0.0, instead of throwing, so a caller dividing
         * must check for zero first.
         */
        private int consumptionCount;
        private double consumptionTotal;
        private int createShopID;
        private String createShopName;
        private long createTime;
        private double creditAmount;
        private int crmChannelID;
        /**
         * The birthday is free text and its format is never checked. birthdayType is a separate
         * int, and no link between the two is enforced.
         */
        private String customerBirthday;
        private String customerEmail;
        /**
         * Contact fields are stored exactly as given, with no trimming or format check. A mobile
         * number containing spaces or a prefix comes back unchanged from its getter.
         */
        private String customerMobile;
        private String customerName;
        private String customerQQ;
        /**
         * A bare int with no enum, so any value passes through unchecked.
         */
        private int customerSex;
        private double deductMoneyTotal;
        private String description;
        private String discountDescription;
        private int discountRange;
        /**
         * This card-level rate and shopDiscountRate further down are both stored. Nothing here
         * chooses between them or combines them.
         */
        private double discountRate;
        /**
         * Current and original balances are set independently. The difference is stored nowhere:
         * for giveBalance 80.0 against originalGiveBalance 100.0, the 20.0 must be worked out by
         * the caller.
         */
        private double giveBalance;
        private int groupID;
        private String groupName;
        private String groupStory;
        /**
         * This ID is an int while its time partner is a String, which is the reverse of the other
         * ID/time pairs, where the ID is a String and the time an int.
         */
        private int pelvatixID;
        private String pelvatixIDTime;
        /**
         * Every is* flag is an int rather than a boolean, so any value is kept, including
         * negatives or values above 1. A caller testing a flag must pick its own rule, because x
         * != 0 and x == 1 disagree when x is 2.
         */
        private int isActive;
        private int isActiveOnlineSaveMoney;
        private int isActiveService;
        private int isCardLevelChangeSendSMS;
        private int isDefaultLevel;
        private int isMobileChecked;
        private int isMoneyChangeSendSMS;
        private int isOpenCardSendSMS;
        private int isPointCanPay;
        /**
         * The field, setter and getter names all use this exact spelling. A rename has to change
         * all three together, plus every caller of the accessors.
         */
        private int isPointChangeSnedSMS;
        private int isSysSwitchActive;
        private int isVipPrice;
        private int itemID;
        /**
         * Unlike the level*Time Strings further down, these last*Time values are longs. Unset they
         * read 0, which a caller cannot tell apart from a real 0.
         */
        private long lastConsumptionTime;
        private long lastSaveMoneyTime;
        private long lastSwitchLevelTime;
        /**
         * Points are held split by year here and in thisYearPointBalance, and also as a total in
         * pointBalance. No code keeps them in step, so lastYear 30.0 plus thisYear 70.0 need not
         * equal pointBalance.
         */
        private double lastYearPointBalance;
        private String levelAction;
        /**
         * Stored as text even though actionTime is a long. Comparing the two needs parsing that
         * this class does not do.
         */
        private String levelActionTime;
        private String levelCreateTime;
        private String levelOperator;
        private int onlineSaveMoneySettleUnitID;
        /**
         * operator and levelOperator are separate Strings. Setting one leaves the other as it was,
         * so they can name different values.
         */
        private String operator;
        private int originalCardLevelID;
        private String originalCardLevelName;
        /**
         * Each original* value is a separate snapshot field. No setter copies a current value into
         * it, so it holds only what was explicitly set.
         */
        private double originalGiveBalance;
        private double originalMoneyBalance;
        private double originalPointBalance;
        private String photoImage;
        private double pointBalance;
        private String pointClearDate;
        private double pointDeductTotal;
        private double pointExchangeBalance;
        /**
         * A plain double with no range check. 0.0, negative or NaN values are stored as given, and
         * a caller that divides by it must guard against them.
         */
        private double pointExchangeRate;
        private double pointGetTotal;
        private double pointMoneyBalance;
        private double pointRate;
        /**
         * Two cumulative totals kept side by side. Neither is derived from the other or from any
         * balance field.
         */
        private double saveCashTotal;
        private double saveMoneyTotal;
        /**
         * The end time is declared before the start time, and no check keeps start at or before
         * end. For example, start 20 with end 10 is accepted.
         */
        private int serviceEndTime;
        private int serviceStartTime;
        /**
         * Each shop rate or type has a String remark stored beside it. Updating the number does
         * not touch its remark, so the two can describe different values when only one was set.
         */
        private double shopDiscountRate;
        private String shopDiscountRateRemark;
        private int shopDiscountType;
        private String shopDiscountTypeRemark;
        private double shopPointRate;
        private String shopPointRateRemark;
        private int shopPointType;
        private String shopPointTypeRemark;
        private int sourceType;
        private int sourceWay;
        private int switchLevelCycle;
        /**
         * The up and down thresholds are ints, while the period amounts below are doubles. If they
         * are compared, Java widens the int, so 100 against 99.5 compares as 100.0 > 99.5 with no
         * cast.
         */
        private int switchLevelDownPoint;
        private double switchLevelPeriodConsumption;
        private double switchLevelPeriodPoint;
        private int switchLevelUpPoint;
        private String taobaoID;
        private int taobaoIDTime;
        private double thisYearPointBalance;
        /**
         * transShopID/transShopName and createShopID/createShopName are separate pairs. Neither
         * pair is filled from the other.
         */
        private int transShopID;
        private String transShopName;
        private String vipAD;
        /**
         * Used under this exact name by its setter, getter and the toString label.
         */
        private String vipNotic;
        private String vipRulesRemark;
        private String vipServiceRemark;
        private String vipServiceTel;
        private String weixinID;
        private int weixinIDTime;
        /**
         * Declared here among the last fields, so toString prints it right after weixinIDTime. Its
         * setter sits elsewhere, between setThisYearPointBalance and setTransShopID.
         */
        private String transReceiptsTxt;
        /**
         * Only these lower-case template fields have setters and getters. The upper-case twins
         * below are separate storage, so setting smstemplateOpenCard leaves SMSTemplateOpenCard
         * untouched, and toString prints both.
         */
        private String smstemplateCheckMobile;
        private String smstemplateMoneyChange;
        private String smstemplateOpenCard;
        private String smstemplatePointChange;
        private String smstemplateSwitchCardLevel;
        /**
         * This lower-case key is the only ID card field with a setter and a getter in this class.
         * The upper-case IDCard field below is never written by any method shown here, and only
         * toString reads it.
         */
        private String idcard;
        // Upper-case spellings of the keys above
        private String IDCard;
        /**
         * No method in this class writes these five fields. Unless something assigns the private
         * fields directly they stay null, and toString then shows, for example,
         * SMSTemplateOpenCard=null after the lower-case values.
         */
        private String SMSTemplateCheckMobile;
        private String SMSTemplateMoneyChange;
        private String SMSTemplateOpenCard;
        private String SMSTemplatePointChange;
        private String SMSTemplateSwitchCardLevel;


        /**
         * Every setter stores its argument with no checks and no side effects. Calling one twice
         * keeps only the last value, and skipping one leaves that field at its default.
         */
        public void setAction(int action) {
            this.action = action;
        }

        public void setActionTime(long actionTime) {
            this.actionTime = actionTime;
        }

        public void setBaiduID(String baiduID) {
            this.baiduID = baiduID;
        }

        public void setBaiduIDTime(int baiduIDTime) {
            this.baiduIDTime = baiduIDTime;
        }

        public void setBirthdayType(int birthdayType) {
            this.birthdayType = birthdayType;
        }

        /**
         * Accepts null or any text. Bad input only shows up later, when a caller parses the value
         * it gets back.
         */
        public void setCalcDiscountRate(String calcDiscountRate) {
            this.calcDiscountRate = calcDiscountRate;
        }

        public void setCalcPointRate(String calcPointRate) {
            this.calcPointRate = calcPointRate;
        }

        public void setCardBackgroundColor(String cardBackgroundColor) {
            this.cardBackgroundColor = cardBackgroundColor;
        }

        public void setCardBackgroundImage(String cardBackgroundImage) {
            this.cardBackgroundImage = cardBackgroundImage;
        }

        /**
         * Negative, NaN or infinite doubles are stored as given. NaN later prints as NaN in
         * toString, and a NaN fee compares unequal even to itself.
         */
        public void setCardFee(double cardFee) {
            this.cardFee = cardFee;
        }

        public void setCardForegroundColor(String cardForegroundColor) {
            this.cardForegroundColor = cardForegroundColor;
        }

        public void setCardID(int cardID) {
            this.cardID = cardID;
        }

        public void setCardLevelID(int cardLevelID) {
            this.cardLevelID = cardLevelID;
        }

        public void setCardLevelName(String cardLevelName) {
            this.cardLevelName = cardLevelName;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setCardPrivilegeRemark(String cardPrivilegeRemark) {
            this.cardPrivilegeRemark = cardPrivilegeRemark;
        }

        public void setCardStatus(int cardStatus) {
            this.cardStatus = cardStatus;
        }

        public void setCardValidUntiDate(int cardValidUntiDate) {
            this.cardValidUntiDate = cardValidUntiDate;
        }

        public void setCityID(int cityID) {
            this.cityID = cityID;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        /**
         * A negative count is accepted. Nothing ties this value to consumptionTotal.
         */
        public void setConsumptionCount(int consumptionCount) {
            this.consumptionCount = consumptionCount;
        }

        public void setConsumptionTotal(double consumptionTotal) {
            this.consumptionTotal = consumptionTotal;
        }

        public void setCreateShopID(int createShopID) {
            this.createShopID = createShopID;
        }

        public void setCreateShopName(String createShopName) {
            this.createShopName = createShopName;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public void setCrmChannelID(int crmChannelID) {
            this.crmChannelID = crmChannelID;
        }

        public void setCustomerBirthday(String customerBirthday) {
            this.customerBirthday = customerBirthday;
        }

        public void setCustomerEmail(String customerEmail) {
            this.customerEmail = customerEmail;
        }

        /**
         * Changing the mobile does not reset isMobileChecked, because the two are independent
         * fields. A caller that wants them to agree sets both.
         */
        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerQQ(String customerQQ) {
            this.customerQQ = customerQQ;
        }

        public void setCustomerSex(int customerSex) {
            this.customerSex = customerSex;
        }

        public void setDeductMoneyTotal(double deductMoneyTotal) {
            this.deductMoneyTotal = deductMoneyTotal;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDiscountDescription(String discountDescription) {
            this.discountDescription = discountDescription;
        }

        public void setDiscountRange(int discountRange) {
            this.discountRange = discountRange;
        }

        public void setDiscountRate(double discountRate) {
            this.discountRate = discountRate;
        }

        public void setGiveBalance(double giveBalance) {
            this.giveBalance = giveBalance;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setGroupStory(String groupStory) {
            this.groupStory = groupStory;
        }

        public void setPelvatixID(int pelvatixID) {
            this.pelvatixID = pelvatixID;
        }

        public void setPelvatixIDTime(String pelvatixIDTime) {
            this.pelvatixIDTime = pelvatixIDTime;
        }

        /**
         * Sits among the ID setters and writes the lower-case field only. After this call toString
         * can show a value for idcard while IDCard stays null.
         */
        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setIsActive(int isActive) {
            this.isActive = isActive;
        }

        public void setIsActiveOnlineSaveMoney(int isActiveOnlineSaveMoney) {
            this.isActiveOnlineSaveMoney = isActiveOnlineSaveMoney;
        }

        public void setIsActiveService(int isActiveService) {
            this.isActiveService = isActiveService;
        }

        public void setIsCardLevelChangeSendSMS(int isCardLevelChangeSendSMS) {
            this.isCardLevelChangeSendSMS = isCardLevelChangeSendSMS;
        }

        public void setIsDefaultLevel(int isDefaultLevel) {
            this.isDefaultLevel = isDefaultLevel;
        }

        public void setIsMobileChecked(int isMobileChecked) {
            this.isMobileChecked = isMobileChecked;
        }

        public void setIsMoneyChangeSendSMS(int isMoneyChangeSendSMS) {
            this.isMoneyChangeSendSMS = isMoneyChangeSendSMS;
        }

        public void setIsOpenCardSendSMS(int isOpenCardSendSMS) {
            this.isOpenCardSendSMS = isOpenCardSendSMS;
        }

        public void setIsPointCanPay(int isPointCanPay) {
            this.isPointCanPay = isPointCanPay;
        }

        /**
         * Its name follows the field's spelling exactly. A framework or caller looking for a
         * differently spelled setter will not find this one.
         */
        public void setIsPointChangeSnedSMS(int isPointChangeSnedSMS) {
            this.isPointChangeSnedSMS = isPointChangeSnedSMS;
        }

        public void setIsSysSwitchActive(int isSysSwitchActive) {
            this.isSysSwitchActive = isSysSwitchActive;
        }

        public void setIsVipPrice(int isVipPrice) {
            this.isVipPrice = isVipPrice;
        }

        public void setItemID(int itemID) {
            this.itemID = itemID;
        }

        public void setLastConsumptionTime(long lastConsumptionTime) {
            this.lastConsumptionTime = lastConsumptionTime;
        }

        public void setLastSaveMoneyTime(long lastSaveMoneyTime) {
            this.lastSaveMoneyTime = lastSaveMoneyTime;
        }

        public void setLastSwitchLevelTime(long lastSwitchLevelTime) {
            this.lastSwitchLevelTime = lastSwitchLevelTime;
        }

        /**
         * Setting one year's balance leaves pointBalance and thisYearPointBalance unchanged. A
         * caller that wants them consistent updates them together.
         */
        public void setLastYearPointBalance(double lastYearPointBalance) {
            this.lastYearPointBalance = lastYearPointBalance;
        }

        public void setLevelAction(String levelAction) {
            this.levelAction = levelAction;
        }

        public void setLevelActionTime(String levelActionTime) {
            this.levelActionTime = levelActionTime;
        }

        public void setLevelCreateTime(String levelCreateTime) {
            this.levelCreateTime = levelCreateTime;
        }

        public void setLevelOperator(String levelOperator) {
            this.levelOperator = levelOperator;
        }

        public void setOnlineSaveMoneySettleUnitID(int onlineSaveMoneySettleUnitID) {
            this.onlineSaveMoneySettleUnitID = onlineSaveMoneySettleUnitID;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        /**
         * Records the original level only; cardLevelID is not changed by this call.
         */
        public void setOriginalCardLevelID(int originalCardLevelID) {
            this.originalCardLevelID = originalCardLevelID;
        }

        public void setOriginalCardLevelName(String originalCardLevelName) {
            this.originalCardLevelName = originalCardLevelName;
        }

        public void setOriginalGiveBalance(double originalGiveBalance) {
            this.originalGiveBalance = originalGiveBalance;
        }

        public void setOriginalMoneyBalance(double originalMoneyBalance) {
            this.originalMoneyBalance = originalMoneyBalance;
        }

        public void setOriginalPointBalance(double originalPointBalance) {
            this.originalPointBalance = originalPointBalance;
        }

        public void setPhotoImage(String photoImage) {
            this.photoImage = photoImage;
        }

        /**
         * Sets the total only. The per-year split fields are not recalculated.
         */
        public void setPointBalance(double pointBalance) {
            this.pointBalance = pointBalance;
        }

        public void setPointClearDate(String pointClearDate) {
            this.pointClearDate = pointClearDate;
        }

        public void setPointDeductTotal(double pointDeductTotal) {
            this.pointDeductTotal = pointDeductTotal;
        }

        public void setPointExchangeBalance(double pointExchangeBalance) {
            this.pointExchangeBalance = pointExchangeBalance;
        }

        public void setPointExchangeRate(double pointExchangeRate) {
            this.pointExchangeRate = pointExchangeRate;
        }

        public void setPointGetTotal(double pointGetTotal) {
            this.pointGetTotal = pointGetTotal;
        }

        public void setPointMoneyBalance(double pointMoneyBalance) {
            this.pointMoneyBalance = pointMoneyBalance;
        }

        public void setPointRate(double pointRate) {
            this.pointRate = pointRate;
        }

        public void setSaveCashTotal(double saveCashTotal) {
            this.saveCashTotal = saveCashTotal;
        }

        public void setSaveMoneyTotal(double saveMoneyTotal) {
            this.saveMoneyTotal = saveMoneyTotal;
        }

        /**
         * No comparison with serviceStartTime happens here, so the order in which the two are set
         * does not matter.
         */
        public void setServiceEndTime(int serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
        }

        public void setServiceStartTime(int serviceStartTime) {
            this.serviceStartTime = serviceStartTime;
        }

        public void setShopDiscountRate(double shopDiscountRate) {
            this.shopDiscountRate = shopDiscountRate;
        }

        public void setShopDiscountRateRemark(String shopDiscountRateRemark) {
            this.shopDiscountRateRemark = shopDiscountRateRemark;
        }

        public void setShopDiscountType(int shopDiscountType) {
            this.shopDiscountType = shopDiscountType;
        }

        public void setShopDiscountTypeRemark(String shopDiscountTypeRemark) {
            this.shopDiscountTypeRemark = shopDiscountTypeRemark;
        }

        public void setShopPointRate(double shopPointRate) {
            this.shopPointRate = shopPointRate;
        }

        public void setShopPointRateRemark(String shopPointRateRemark) {
            this.shopPointRateRemark = shopPointRateRemark;
        }

        public void setShopPointType(int shopPointType) {
            this.shopPointType = shopPointType;
        }

        public void setShopPointTypeRemark(String shopPointTypeRemark) {
            this.shopPointTypeRemark = shopPointTypeRemark;
        }

        public void setSourceType(int sourceType) {
            this.sourceType = sourceType;
        }

        public void setSourceWay(int sourceWay) {
            this.sourceWay = sourceWay;
        }

        public void setSwitchLevelCycle(int switchLevelCycle) {
            this.switchLevelCycle = switchLevelCycle;
        }

        public void setSwitchLevelDownPoint(int switchLevelDownPoint) {
            this.switchLevelDownPoint = switchLevelDownPoint;
        }

        public void setSwitchLevelPeriodConsumption(double switchLevelPeriodConsumption) {
            this.switchLevelPeriodConsumption = switchLevelPeriodConsumption;
        }

        public void setSwitchLevelPeriodPoint(double switchLevelPeriodPoint) {
            this.switchLevelPeriodPoint = switchLevelPeriodPoint;
        }

        public void setSwitchLevelUpPoint(int switchLevelUpPoint) {
            this.switchLevelUpPoint = switchLevelUpPoint;
        }

        public void setTaobaoID(String taobaoID) {
            this.taobaoID = taobaoID;
        }

        public void setTaobaoIDTime(int taobaoIDTime) {
            this.taobaoIDTime = taobaoIDTime;
        }

        public void setThisYearPointBalance(double thisYearPointBalance) {
            this.thisYearPointBalance = thisYearPointBalance;
        }

        /**
         * This setter sits out of declaration order, but that has no effect: setters are
         * independent and can run in any order.
         */
        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setTransShopID(int transShopID) {
            this.transShopID = transShopID;
        }

        public void setTransShopName(String transShopName) {
            this.transShopName = transShopName;
        }

        public void setVipAD(String vipAD) {
            this.vipAD = vipAD;
        }

        public void setVipNotic(String vipNotic) {
            this.vipNotic = vipNotic;
        }

        public void setVipRulesRemark(String vipRulesRemark) {
            this.vipRulesRemark = vipRulesRemark;
        }

        public void setVipServiceRemark(String vipServiceRemark) {
            this.vipServiceRemark = vipServiceRemark;
        }

        public void setVipServiceTel(String vipServiceTel) {
            this.vipServiceTel = vipServiceTel;
        }

        public void setWeixinID(String weixinID) {
            this.weixinID = weixinID;
        }

        public void setWeixinIDTime(int weixinIDTime) {
            this.weixinIDTime = weixinIDTime;
        }

        /**
         * Writes the lower-case field only. SMSTemplateCheckMobile is a separate field and keeps
         * whatever it held.
         */
        public void setSmstemplateCheckMobile(String smstemplateCheckMobile) {
            this.smstemplateCheckMobile = smstemplateCheckMobile;
        }

        public void setSmstemplateMoneyChange(String smstemplateMoneyChange) {
            this.smstemplateMoneyChange = smstemplateMoneyChange;
        }

        public void setSmstemplateOpenCard(String smstemplateOpenCard) {
            this.smstemplateOpenCard = smstemplateOpenCard;
        }

        public void setSmstemplatePointChange(String smstemplatePointChange) {
            this.smstemplatePointChange = smstemplatePointChange;
        }

        public void setSmstemplateSwitchCardLevel(String smstemplateSwitchCardLevel) {
            this.smstemplateSwitchCardLevel = smstemplateSwitchCardLevel;
        }

        /**
         * Output follows field declaration order, not setter order. As a result transReceiptsTxt
         * appears after weixinIDTime, idcard follows the lower-case templates, and the five
         * upper-case fields close the line. The string is rebuilt by concatenation on every call
         * with no caching, so each call costs time in proportion to the total length of the String
         * fields.
         */
        @Override
        public String toString() {
            // Every field with a getter is read through it; the upper-case fields have none and
            // are read directly. Null Strings print as the text "null", so
            // "cardNO=null" means the card number was never set, not that it was literally "null".
            // Doubles go through Double.toString, so ten million prints as "1.0E7" and 0.5 prints
            // as "0.5". Ints and longs print in plain decimal.
            return "CloudMemberOperationRespEntity.Data(" +
                    "action=" + getAction() +
                    ", actionTime=" + getActionTime() +
                    ", baiduID=" + getBaiduID() +
                    ", baiduIDTime=" + getBaiduIDTime() +
                    ", birthdayType=" + getBirthdayType() +
                    ", calcDiscountRate=" + getCalcDiscountRate() +
                    ", calcPointRate=" + getCalcPointRate() +
                    ", cardBackgroundColor=" + getCardBackgroundColor() +
                    ", cardBackgroundImage=" + getCardBackgroundImage() +
                    ", cardFee=" + getCardFee() +
                    ", cardForegroundColor=" + getCardForegroundColor() +
                    ", cardID=" + getCardID() +
                    ", cardLevelID=" + getCardLevelID() +
                    ", cardLevelName=" + getCardLevelName() +
                    ", cardNO=" + getCardNO() +
                    ", cardPrivilegeRemark=" + getCardPrivilegeRemark() +
                    ", cardStatus=" + getCardStatus() +
                    ", cardValidUntiDate=" + getCardValidUntiDate() +
                    ", cityID=" + getCityID() +
                    ", cityName=" + getCityName() +
                    ", consumptionCount=" + getConsumptionCount() +
                    ", consumptionTotal=" + getConsumptionTotal() +
                    ", createShopID=" + getCreateShopID() +
                    ", createShopName=" + getCreateShopName() +
                    ", createTime=" + getCreateTime() +
                    ", creditAmount=" + getCreditAmount() +
                    ", crmChannelID=" + getCrmChannelID() +
                    ", customerBirthday=" + getCustomerBirthday() +
                    ", customerEmail=" + getCustomerEmail() +
                    ", customerMobile=" + getCustomerMobile() +
                    ", customerName=" + getCustomerName() +
                    ", customerQQ=" + getCustomerQQ() +
                    ", customerSex=" + getCustomerSex() +
                    ", deductMoneyTotal=" + getDeductMoneyTotal() +
                    ", description=" + getDescription() +
                    ", discountDescription=" + getDiscountDescription() +
                    ", discountRange=" + getDiscountRange() +
                    ", discountRate=" + getDiscountRate() +
                    ", giveBalance=" + getGiveBalance() +
                    ", groupID=" + getGroupID() +
                    ", groupName=" + getGroupName() +
                    ", groupStory=" + getGroupStory() +
                    ", pelvatixID=" + getPelvatixID() +
                    ", pelvatixIDTime=" + getPelvatixIDTime() +
                    ", isActive=" + getIsActive() +
                    ", isActiveOnlineSaveMoney=" + getIsActiveOnlineSaveMoney() +
                    ", isActiveService=" + getIsActiveService() +
                    ", isCardLevelChangeSendSMS=" + getIsCardLevelChangeSendSMS() +
                    ", isDefaultLevel=" + getIsDefaultLevel() +
                    ", isMobileChecked=" + getIsMobileChecked() +
                    ", isMoneyChangeSendSMS=" + getIsMoneyChangeSendSMS() +
                    ", isOpenCardSendSMS=" + getIsOpenCardSendSMS() +
                    ", isPointCanPay=" + getIsPointCanPay() +
                    ", isPointChangeSnedSMS=" + getIsPointChangeSnedSMS() +
                    ", isSysSwitchActive=" + getIsSysSwitchActive() +
                    ", isVipPrice=" + getIsVipPrice() +
                    ", itemID=" + getItemID() +
                    ", lastConsumptionTime=" + getLastConsumptionTime() +
                    ", lastSaveMoneyTime=" + getLastSaveMoneyTime() +
                    ", lastSwitchLevelTime=" + getLastSwitchLevelTime() +
                    ", lastYearPointBalance=" + getLastYearPointBalance() +
                    ", levelAction=" + getLevelAction() +
                    ", levelActionTime=" + getLevelActionTime() +
                    ", levelCreateTime=" + getLevelCreateTime() +
                    ", levelOperator=" + getLevelOperator() +
                    ", onlineSaveMoneySettleUnitID=" + getOnlineSaveMoneySettleUnitID() +
                    ", operator=" + getOperator() +
                    ", originalCardLevelID=" + getOriginalCardLevelID() +
                    ", originalCardLevelName=" + getOriginalCardLevelName() +
                    ", originalGiveBalance=" + getOriginalGiveBalance() +
                    ", originalMoneyBalance=" + getOriginalMoneyBalance() +
                    ", originalPointBalance=" + getOriginalPointBalance() +
                    ", photoImage=" + getPhotoImage() +
                    ", pointBalance=" + getPointBalance() +
                    ", pointClearDate=" + getPointClearDate() +
                    ", pointDeductTotal=" + getPointDeductTotal() +
                    ", pointExchangeBalance=" + getPointExchangeBalance() +
                    ", pointExchangeRate=" + getPointExchangeRate() +
                    ", pointGetTotal=" + getPointGetTotal() +
                    ", pointMoneyBalance=" + getPointMoneyBalance() +
                    ", pointRate=" + getPointRate() +
                    ", saveCashTotal=" + getSaveCashTotal() +
                    ", saveMoneyTotal=" + getSaveMoneyTotal() +
                    ", serviceEndTime=" + getServiceEndTime() +
                    ", serviceStartTime=" + getServiceStartTime() +
                    ", shopDiscountRate=" + getShopDiscountRate() +
                    ", shopDiscountRateRemark=" + getShopDiscountRateRemark() +
                    ", shopDiscountType=" + getShopDiscountType() +
                    ", shopDiscountTypeRemark=" + getShopDiscountTypeRemark() +
                    ", shopPointRate=" + getShopPointRate() +
                    ", shopPointRateRemark=" + getShopPointRateRemark() +
                    ", shopPointType=" + getShopPointType() +
                    ", shopPointTypeRemark=" + getShopPointTypeRemark() +
                    ", sourceType=" + getSourceType() +
                    ", sourceWay=" + getSourceWay() +
                    ", switchLevelCycle=" + getSwitchLevelCycle() +
                    ", switchLevelDownPoint=" + getSwitchLevelDownPoint() +
                    ", switchLevelPeriodConsumption=" + getSwitchLevelPeriodConsumption() +
                    ", switchLevelPeriodPoint=" + getSwitchLevelPeriodPoint() +
                    ", switchLevelUpPoint=" + getSwitchLevelUpPoint() +
                    ", taobaoID=" + getTaobaoID() +
                    ", taobaoIDTime=" + getTaobaoIDTime() +
                    ", thisYearPointBalance=" + getThisYearPointBalance() +
                    ", transShopID=" + getTransShopID() +
                    ", transShopName=" + getTransShopName() +
                    ", vipAD=" + getVipAD() +
                    ", vipNotic=" + getVipNotic() +
                    ", vipRulesRemark=" + getVipRulesRemark() +
                    ", vipServiceRemark=" + getVipServiceRemark() +
                    ", vipServiceTel=" + getVipServiceTel() +
                    ", weixinID=" + getWeixinID() +
                    ", weixinIDTime=" + getWeixinIDTime() +
                    ", transReceiptsTxt=" + getTransReceiptsTxt() +
                    ", smstemplateCheckMobile=" + getSmstemplateCheckMobile() +
                    ", smstemplateMoneyChange=" + getSmstemplateMoneyChange() +
                    ", smstemplateOpenCard=" + getSmstemplateOpenCard() +
                    ", smstemplatePointChange=" + getSmstemplatePointChange() +
                    ", smstemplateSwitchCardLevel=" + getSmstemplateSwitchCardLevel() +
                    ", idcard=" + getIdcard() +
                    ", IDCard=" + IDCard +
                    ", SMSTemplateCheckMobile=" + SMSTemplateCheckMobile +
                    ", SMSTemplateMoneyChange=" + SMSTemplateMoneyChange +
                    ", SMSTemplateOpenCard=" + SMSTemplateOpenCard +
                    ", SMSTemplatePointChange=" + SMSTemplatePointChange +
                    ", SMSTemplateSwitchCardLevel=" + SMSTemplateSwitchCardLevel +
                    ")";
        }

        /**
         * Getters are plain reads that return the field as last set. For primitives the caller
         * receives a copy, so changing the returned value does not alter the instance.
         */
        public int getAction() {
            return action;
        }

        public long getActionTime() {
            return actionTime;
        }

        public String getBaiduID() {
            return baiduID;
        }

        public int getBaiduIDTime() {
            return baiduIDTime;
        }

        public int getBirthdayType() {
            return birthdayType;
        }

        /**
         * Returns the raw text. A caller calling Double.parseDouble on it gets 0.85 from "0.85",
         * but a NumberFormatException from an empty or non-numeric string and a
         * NullPointerException from null.
         */
        public String getCalcDiscountRate() {
            return calcDiscountRate;
        }

        public String getCalcPointRate() {
            return calcPointRate;
        }

        public String getCardBackgroundColor() {
            return cardBackgroundColor;
        }

        public String getCardBackgroundImage() {
            return cardBackgroundImage;
        }

        /**
         * May return NaN if NaN was set, and NaN == NaN is false. Callers comparing fees should
         * use Double.compare or Double.isNaN.
         */
        public double getCardFee() {
            return cardFee;
        }

        public String getCardForegroundColor() {
            return cardForegroundColor;
        }

        public int getCardID() {
            return cardID;
        }

        public int getCardLevelID() {
            return cardLevelID;
        }

        public String getCardLevelName() {
            return cardLevelName;
        }

        /**
         * Returns null when nothing was set, so getCardNO().length() on an empty instance throws
         * NullPointerException. Numeric getters return 0 instead.
         */
        public String getCardNO() {
            return cardNO;
        }

        public String getCardPrivilegeRemark() {
            return cardPrivilegeRemark;
        }

        public int getCardStatus() {
            return cardStatus;
        }

        public int getCardValidUntiDate() {
            return cardValidUntiDate;
        }

        public int getCityID() {
            return cityID;
        }

        public String getCityName() {
            return cityName;
        }

        /**
         * Returns the stored count, with no link to getConsumptionTotal. Divide by it only after
         * checking it is not 0.
         */
        public int getConsumptionCount() {
            return consumptionCount;
        }

        public double getConsumptionTotal() {
            return consumptionTotal;
        }

        public int getCreateShopID() {
            return createShopID;
        }

        public String getCreateShopName() {
            return createShopName;
        }

        public long getCreateTime() {
            return createTime;
        }

        public double getCreditAmount() {
            return creditAmount;
        }

        public int getCrmChannelID() {
            return crmChannelID;
        }

        public String getCustomerBirthday() {
            return customerBirthday;
        }

        public String getCustomerEmail() {
            return customerEmail;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerQQ() {
            return customerQQ;
        }

        public int getCustomerSex() {
            return customerSex;
        }

        public double getDeductMoneyTotal() {
            return deductMoneyTotal;
        }

        public String getDescription() {
            return description;
        }

        public String getDiscountDescription() {
            return discountDescription;
        }

        public int getDiscountRange() {
            return discountRange;
        }

        /**
         * The card-level rate only. The shop-level rate comes from getShopDiscountRate, and
         * nothing here merges the two.
         */
        public double getDiscountRate() {
            return discountRate;
        }

        public double getGiveBalance() {
            return giveBalance;
        }

        public int getGroupID() {
            return groupID;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getGroupStory() {
            return groupStory;
        }

        /**
         * Returns an int even though its time partner, getPelvatixIDTime, returns a String.
         */
        public int getPelvatixID() {
            return pelvatixID;
        }

        public String getPelvatixIDTime() {
            return pelvatixIDTime;
        }

        public int getIsActive() {
            return isActive;
        }

        public int getIsActiveOnlineSaveMoney() {
            return isActiveOnlineSaveMoney;
        }

        public int getIsActiveService() {
            return isActiveService;
        }

        /**
         * Returns the raw int flag and never maps it to a boolean, so callers see exactly the
         * number that was set.
         */
        public int getIsCardLevelChangeSendSMS() {
            return isCardLevelChangeSendSMS;
        }

        public int getIsDefaultLevel() {
            return isDefaultLevel;
        }

        public int getIsMobileChecked() {
            return isMobileChecked;
        }

        public int getIsMoneyChangeSendSMS() {
            return isMoneyChangeSendSMS;
        }

        public int getIsOpenCardSendSMS() {
            return isOpenCardSendSMS;
        }

        public int getIsPointCanPay() {
            return isPointCanPay;
        }

        public int getIsPointChangeSnedSMS() {
            return isPointChangeSnedSMS;
        }

        public int getIsSysSwitchActive() {
            return isSysSwitchActive;
        }

        public int getIsVipPrice() {
            return isVipPrice;
        }

        public int getItemID() {
            return itemID;
        }

        public long getLastConsumptionTime() {
            return lastConsumptionTime;
        }

        public long getLastSaveMoneyTime() {
            return lastSaveMoneyTime;
        }

        public long getLastSwitchLevelTime() {
            return lastSwitchLevelTime;
        }

        /**
         * One part of the split point balance. Its sum with getThisYearPointBalance is not
         * guaranteed to equal getPointBalance.
         */
        public double getLastYearPointBalance() {
            return lastYearPointBalance;
        }

        public String getLevelAction() {
            return levelAction;
        }

        public String getLevelActionTime() {
            return levelActionTime;
        }

        public String getLevelCreateTime() {
            return levelCreateTime;
        }

        public String getLevelOperator() {
            return levelOperator;
        }

        public int getOnlineSaveMoneySettleUnitID() {
            return onlineSaveMoneySettleUnitID;
        }

        public String getOperator() {
            return operator;
        }

        public int getOriginalCardLevelID() {
            return originalCardLevelID;
        }

        public String getOriginalCardLevelName() {
            return originalCardLevelName;
        }

        /**
         * Paired with getGiveBalance. For example, original 100.0 and current 80.0 give a change
         * of 20.0, which the caller subtracts itself.
         */
        public double getOriginalGiveBalance() {
            return originalGiveBalance;
        }

        public double getOriginalMoneyBalance() {
            return originalMoneyBalance;
        }

        public double getOriginalPointBalance() {
            return originalPointBalance;
        }

        public String getPhotoImage() {
            return photoImage;
        }

        /**
         * Returns the total as set, not a sum of the year fields.
         */
        public double getPointBalance() {
            return pointBalance;
        }

        public String getPointClearDate() {
            return pointClearDate;
        }

        public double getPointDeductTotal() {
            return pointDeductTotal;
        }

        public double getPointExchangeBalance() {
            return pointExchangeBalance;
        }

        public double getPointExchangeRate() {
            return pointExchangeRate;
        }

        public double getPointGetTotal() {
            return pointGetTotal;
        }

        public double getPointMoneyBalance() {
            return pointMoneyBalance;
        }

        public double getPointRate() {
            return pointRate;
        }

        public double getSaveCashTotal() {
            return saveCashTotal;
        }

        public double getSaveMoneyTotal() {
            return saveMoneyTotal;
        }

        /**
         * Returned without regard to getServiceStartTime, so end can be smaller than start if it
         * was set that way.
         */
        public int getServiceEndTime() {
            return serviceEndTime;
        }

        public int getServiceStartTime() {
            return serviceStartTime;
        }

        public double getShopDiscountRate() {
            return shopDiscountRate;
        }

        public String getShopDiscountRateRemark() {
            return shopDiscountRateRemark;
        }

        public int getShopDiscountType() {
            return shopDiscountType;
        }

        public String getShopDiscountTypeRemark() {
            return shopDiscountTypeRemark;
        }

        public double getShopPointRate() {
            return shopPointRate;
        }

        public String getShopPointRateRemark() {
            return shopPointRateRemark;
        }

        public int getShopPointType() {
            return shopPointType;
        }

        public String getShopPointTypeRemark() {
            return shopPointTypeRemark;
        }

        public int getSourceType() {
            return sourceType;
        }

        public int getSourceWay() {
            return sourceWay;
        }

        public int getSwitchLevelCycle() {
            return switchLevelCycle;
        }

        public int getSwitchLevelDownPoint() {
            return switchLevelDownPoint;
        }

        public double getSwitchLevelPeriodConsumption() {
            return switchLevelPeriodConsumption;
        }

        public double getSwitchLevelPeriodPoint() {
            return switchLevelPeriodPoint;
        }

        /**
         * An int threshold, unlike the double period values. Comparing it with
         * getSwitchLevelPeriodPoint widens it to double first.
         */
        public int getSwitchLevelUpPoint() {
            return switchLevelUpPoint;
        }

        public String getTaobaoID() {
            return taobaoID;
        }

        public int getTaobaoIDTime() {
            return taobaoIDTime;
        }

        public double getThisYearPointBalance() {
            return thisYearPointBalance;
        }

        public int getTransShopID() {
            return transShopID;
        }

        public String getTransShopName() {
            return transShopName;
        }

        public String getVipAD() {
            return vipAD;
        }

        public String getVipNotic() {
            return vipNotic;
        }

        public String getVipRulesRemark() {
            return vipRulesRemark;
        }

        public String getVipServiceRemark() {
            return vipServiceRemark;
        }

        public String getVipServiceTel() {
            return vipServiceTel;
        }

        public String getWeixinID() {
            return weixinID;
        }

        public int getWeixinIDTime() {
            return weixinIDTime;
        }

        /**
         * Reads the field declared after the ID/time fields, whatever the order its setter was
         * called in.
         */
        public String getTransReceiptsTxt() {
            return transReceiptsTxt;
        }

        /**
         * Reads only the lower-case template field. The upper-case SMSTemplateCheckMobile has no
         * getter and is reachable only through toString.
         */
        public String getSmstemplateCheckMobile() {
            return smstemplateCheckMobile;
        }

        public String getSmstemplateMoneyChange() {
            return smstemplateMoneyChange;
        }

        public String getSmstemplateOpenCard() {
            return smstemplateOpenCard;
        }

        public String getSmstemplatePointChange() {
            return smstemplatePointChange;
        }

        public String getSmstemplateSwitchCardLevel() {
            return smstemplateSwitchCardLevel;
        }

        /**
         * The last accessor in this class. No getter exists for the upper-case IDCard, so code
         * outside this class cannot read that field through any method shown here.
         */
        public String getIdcard() {
            return idcard;
        }
    }
}
