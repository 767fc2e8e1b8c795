/*
 * Holds one shop's settings as a mutable bean. The settings cover shop, group and brand identity,
 * receipt and kitchen printing, checkout bills, mobile ordering, voice playback, food-make timing
 * and payment switches. Each private field has a plain setter and getter with no validation. Unset
 * fields keep Java defaults (0, false, null), except checkPhone and couponMatchFoodname, which
 * start as "0". toString reports the values by calling the getters. getIsPrintTaxQRCode is the
 * only accessor that interprets a value: it turns the printTaxQRcode string into a boolean. No
 * call order is required, and no method synchronizes.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base;

import android.text.TextUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * No constructor is declared, so Java supplies the public no-argument one. Nothing in the class
 * ties one field to another, so setters may be called in any order, any number of times, or not at
 * all; a later call simply replaces the earlier value.
 */
public class ShopParamModel {

    /**
     * TABLE_OPTIONAL, TABLE_NECESSARY and TABLE_MANDATORY form a 0 to 2 scale of public int
     * constants. No field or method in this class stores or checks them, so code that receives
     * such an int from elsewhere must do its own range check (a 3 or -1 would pass through
     * unnoticed).
     */
    public static final int TABLE_OPTIONAL = 0;
    public static final int TABLE_NECESSARY = 1;
    public static final int TABLE_MANDATORY = 2;

    /**
     * Starts false on a new instance. Its setter is setPrintLocalOrder, which drops the is prefix,
     * while its getter keeps the field name as isPrintLocalOrder.
     */
    private boolean isPrintLocalOrder;
    /**
     * action is an int and actionTime a String, each kept exactly as given. No time format is
     * imposed, so actionTime holds whatever text the caller stored, or null if it was never set.
     */
    private int action;
    private String actionTime;
    /**
     * Int switches like this one carry no range check. Any int is kept, and an instance that was
     * never filled reads 0.
     */
    private int orderFoodShowAllFoodIsActive;
    /**
     * The field name begins with a capital letter. Its setter assigns it without this. because the
     * parameter spelling differs only in case, and that difference is what lets the bare
     * assignment reach the field.
     */
    private int KitchenPrinterErrorAlertActive;
    /**
     * Identity strings start as null, and their getters return null, not an empty string, until
     * set.
     */
    private String shopId;//门店ID
    private String groupId;//集团ID
    private String shopName;//门店名称
    private String groupName;//集团名称
    private String tel;//电话
    private String address;//地址
    /**
     * groupBusinessModel and businessModel are separate fields with separate accessors; setting
     * one never changes the other.
     */
    private String groupBusinessModel;
    private boolean isRevMsgFormAPIHost;

    /**
     * isWechatPay, canWechat and canAlipay are three independent booleans. No method derives one
     * from another or keeps them consistent, so each must be set on its own.
     */
    private boolean isWechatPay;

    private String kitchenTableNameBigFont;

    /**
     * Kept exactly as passed to setTtsVoiceSpeed. No bounds or unit are applied here, so 0 and
     * negative values survive unchanged.
     */
    private int ttsVoiceSpeed;//语音播放速度
    private int debugModel;
    private int checkoutBillPrintedOpenCashbox;
    private int checkoutPreBillPrintedOpenCashbox;
    private int checkoutBillPrintCancelFoodNumberActive;
    private boolean isPushWeChatMsgByFoodMakeStatusChange;
    private String setUpService;
    private int mobileOrderingQuickMode;
    private boolean paymentCodeQueryVip;
    private boolean isRevNetOrderAfterPrn;
    private boolean isActiveService;

    /**
     * Both are raw Strings. Nothing here checks that ttsVoiceName appears in ttsVoiceNameLst, and
     * nothing splits the list.
     */
    private String ttsVoiceNameLst;
    private String ttsVoiceName;

    private boolean kitchenPrintQuickModeAfterCheckouted;

    private int printOffsetX;

    /**
     * saaSOrderNoStartValue and saaSOrderNoLoopValue are independent ints. This class neither
     * compares the start with the loop value nor keeps a running counter, so any numbering built
     * on them lives with the caller.
     */
    private int saaSOrderNoStartValue;
    private int saaSOrderNoLoopValue;

    /**
     * Despite the Is prefix this is an int, not a boolean. Its accessors are
     * setIsPrintCustomerTransCer and getIsPrintCustomerTransCer, and the field name is
     * capitalized.
     */
    private int IsPrintCustomerTransCer;

    private int mobileOrderingCashPayIsActive;
    private int mobileOrderingQuickModeAutoSum;
    private int fastModeCreateOrderBeforePopOH;
    private int moneyWipeZeroType;//抹零方式
    private int blindShift;//是否盲打

    private String businessModel;

    /**
     * The capitalized field name is reached through getCheckmodedisplay and setCheckmodedisplay,
     * which keep the same spelling with a lowercase m in mode.
     */
    private int Checkmodedisplay;

    private boolean checkoutHotkeyByMembersCard;
    /**
     * This boolean has a capitalized field name; its accessors are
     * isMembershipCheckoutByBonusPointsFirst and setMembershipCheckoutByBonusPointsFirst.
     */
    private boolean MembershipCheckoutByBonusPointsFirst;
    private int KitchenPrintLTDLocalPrintActive;

    private boolean isFoodMakeStatusActive;

    private int kitchenPrintBarCodeOnZZDActive;
    private String barcodeDetail;
    private int mobileOrderingCashSupported;
    private int orderFoodShowCookWayIsActive;

    /**
     * Top and bottom bill texts are stored verbatim, including null and empty strings. Any
     * trimming or length limit has to happen wherever they are printed.
     */
    private String checkoutBillTopAddStr;
    private String checkoutBillBottomAddStr;//结算单底部加的内容
    private String CheckoutBillPrnLogoPath;
    private String brandId;//品牌ID
    private String brandName;//品牌名称
    private String regPCName;//注册电脑名称
    private String regPCMac;//注册电脑mac地址
    private int printerPortType;
    private String printerName;
    private String PrinterKey;
    private String printerPort;
    private int printerPaperSize;
    private String currencySymbol;//默认币种符号

    /**
     * This connection status is a String rather than a boolean, so callers compare text, and a
     * never-set instance reports null.
     */
    private String cloudHostConnectionStatus;

    private String billValueParams;
    private String billTariffDefault;

    private int checkoutBillDetailPrintWay;
    private int checkoutBillDetailAmountType;
    /**
     * foodMakeDangerTimeout and foodMakeWarningTimeout are separate ints. No ordering between them
     * is enforced here, so a warning value above the danger value is stored as given.
     */
    private int foodMakeDangerTimeout;
    private int foodMakeWarningTimeout;
    private int offLineCreateCardCheckMobile;
    private int foodMakeManageQueueCount;
    /**
     * Fields ending in Lst are single Strings, not collections. This class never splits or parses
     * them.
     */
    private String checkoutInvoiceRateLst;
    private int checkoutBillPrintFoodCategoryNameActive;
    private int checkoutBillPrintMergedBalance;
    private int checkoutBillPrintCardBalancePayMergeActive;
    private int checkoutBillPrintUsingBigFontActive;
    /**
     * Defaults to 0 when never set. The setter accepts any int, so a copy count of 0 or below
     * reaches callers unchanged.
     */
    private int checkoutBillPrintCopies;
    private int checkoutBillPrintFoodRemarkActive;
    private int checkoutBillPrintLogoOffsetX;
    private int checkoutedOrderModifyRecentTime;
    private int checkoutedAfterClearTableWay;
    private boolean isInputTableNameCreateOrderBefore;
    private int checkoutBillShowPowerByHLLActive;

    private String kitchenPrintBillTypeLst;
    private int kitchenPrintCancelNotPrintTableBillActive;
    private int kitchenPrintCCDGroupByDepartmentNameActive;
    private int kitchenPrintActive;
    private int kitchenPrintLTDFoodSortType;
    private int kitchenPrintLTDBigFontActive;
    private int kitchenPrintBarCodeOnCCDActive;

    private String shoppingMallName;//商城名称
    private String shoppingMallInterfacePWD;//商城密码
    private int shoppingMallInterfaceIsActive;

    /**
     * The field, setter and getter all use the spelling PCScreeen2ADImageLst. The neighbouring
     * interval is an int with no unit fixed here.
     */
    private String PCScreeen2ADImageLst;
    private int PCScreen2AdImageIntervalTime;

    private String FoodMakePushWeChatMsgTypeLst;
    private String FoodCallTakeTVTitle;
    private String checkoutStatFoodCategoryKeyLst;

    /**
     * These two fields are the only ones given an initial value, "0", so a fresh instance reports
     * "0" for them instead of null. A setter call with null replaces that default.
     */
    private String checkPhone = "0";
    private String couponMatchFoodname = "0";

    private String createTime;
    private String itemId;
    private String logoUrl;
    private int revOrderAfterPlayVoiceType;
    private String serviceFeatures;

    private String vipStoredValueCashPayment;

    /**
     * Held as a raw JSON String; nothing in this class parses or validates it.
     */
    private String orderOpenTableAutoAddFoodJson;

    /**
     * The boolean accessor is isOrderFoodMultiUnitFoodMergeShowIsActive, which keeps the IsActive
     * ending after the is prefix.
     */
    private boolean orderFoodMultiUnitFoodMergeShowIsActive;

    /**
     * 是否支持微信
     */
    private boolean canWechat;

    /**
     * 是否支持支付宝
     */
    private boolean canAlipay;

    private int orderFoodConfirmNumberAfterPrintedIsActive;

    /**
     * printTaxQRcode is read two ways. getPrintTaxQRcode returns the raw String, while
     * getIsPrintTaxQRCode maps it to true only when it equals "1".
     */
    private String printTaxQRcode;
    /**
     * monopolizeDeskSwitch and submitOrderCheckCode are plain Strings that no method in this class
     * interprets.
     */
    private String monopolizeDeskSwitch;
    private String submitOrderCheckCode;

    /**
     * Every setter stores its argument directly, with no validation, copying or change
     * notification. Each returns void, so calls cannot be chained.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    /**
     * The parameter activeService differs from the field isActiveService, which is why no this. is
     * needed. If the parameter were renamed to the field's name, the line would assign the
     * parameter to itself and leave the field unchanged.
     */
    public void setActiveService(boolean activeService) {
        isActiveService = activeService;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBarcodeDetail(String barcodeDetail) {
        this.barcodeDetail = barcodeDetail;
    }

    /**
     * billTariffDefault and billValueParams (next setter) are stored as raw Strings with no
     * parsing.
     */
    public void setBillTariffDefault(String billTariffDefault) {
        this.billTariffDefault = billTariffDefault;
    }

    public void setBillValueParams(String billValueParams) {
        this.billValueParams = billValueParams;
    }

    public void setBlindShift(int blindShift) {
        this.blindShift = blindShift;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    /**
     * Sets only canAlipay; canWechat and isWechatPay keep their current values.
     */
    public void setCanAlipay(boolean canAlipay) {
        this.canAlipay = canAlipay;
    }

    public void setCanWechat(boolean canWechat) {
        this.canWechat = canWechat;
    }

    /**
     * Overwrites the initial "0". Passing null makes getCheckPhone return null from then on.
     */
    public void setCheckPhone(String checkPhone) {
        this.checkPhone = checkPhone;
    }

    /**
     * The field Checkmodedisplay and the parameter checkmodedisplay differ only in the case of the
     * first letter, so the bare assignment targets the field. Making the two names identical would
     * turn it into a self-assignment.
     */
    public void setCheckmodedisplay(int checkmodedisplay) {
        Checkmodedisplay = checkmodedisplay;
    }

    public void setCheckoutBillBottomAddStr(String checkoutBillBottomAddStr) {
        this.checkoutBillBottomAddStr = checkoutBillBottomAddStr;
    }

    public void setCheckoutBillDetailAmountType(int checkoutBillDetailAmountType) {
        this.checkoutBillDetailAmountType = checkoutBillDetailAmountType;
    }

    public void setCheckoutBillDetailPrintWay(int checkoutBillDetailPrintWay) {
        this.checkoutBillDetailPrintWay = checkoutBillDetailPrintWay;
    }

    public void setCheckoutBillPrintCancelFoodNumberActive(int checkoutBillPrintCancelFoodNumberActive) {
        this.checkoutBillPrintCancelFoodNumberActive = checkoutBillPrintCancelFoodNumberActive;
    }

    public void setCheckoutBillPrintCardBalancePayMergeActive(int checkoutBillPrintCardBalancePayMergeActive) {
        this.checkoutBillPrintCardBalancePayMergeActive = checkoutBillPrintCardBalancePayMergeActive;
    }

    /**
     * Any int is accepted, including 0 and negatives. Code that loops this many times prints
     * nothing for such values unless it checks first.
     */
    public void setCheckoutBillPrintCopies(int checkoutBillPrintCopies) {
        this.checkoutBillPrintCopies = checkoutBillPrintCopies;
    }

    public void setCheckoutBillPrintFoodCategoryNameActive(int checkoutBillPrintFoodCategoryNameActive) {
        this.checkoutBillPrintFoodCategoryNameActive = checkoutBillPrintFoodCategoryNameActive;
    }

    public void setCheckoutBillPrintFoodRemarkActive(int checkoutBillPrintFoodRemarkActive) {
        this.checkoutBillPrintFoodRemarkActive = checkoutBillPrintFoodRemarkActive;
    }

    public void setCheckoutBillPrintLogoOffsetX(int checkoutBillPrintLogoOffsetX) {
        this.checkoutBillPrintLogoOffsetX = checkoutBillPrintLogoOffsetX;
    }

    public void setCheckoutBillPrintMergedBalance(int checkoutBillPrintMergedBalance) {
        this.checkoutBillPrintMergedBalance = checkoutBillPrintMergedBalance;
    }

    public void setCheckoutBillPrintUsingBigFontActive(int checkoutBillPrintUsingBigFontActive) {
        this.checkoutBillPrintUsingBigFontActive = checkoutBillPrintUsingBigFontActive;
    }

    public void setCheckoutBillPrintedOpenCashbox(int checkoutBillPrintedOpenCashbox) {
        this.checkoutBillPrintedOpenCashbox = checkoutBillPrintedOpenCashbox;
    }

    /**
     * Assigns to the capitalized field CheckoutBillPrnLogoPath; the lowercase parameter keeps the
     * two names distinct.
     */
    public void setCheckoutBillPrnLogoPath(String checkoutBillPrnLogoPath) {
        CheckoutBillPrnLogoPath = checkoutBillPrnLogoPath;
    }

    public void setCheckoutBillShowPowerByHLLActive(int checkoutBillShowPowerByHLLActive) {
        this.checkoutBillShowPowerByHLLActive = checkoutBillShowPowerByHLLActive;
    }

    public void setCheckoutBillTopAddStr(String checkoutBillTopAddStr) {
        this.checkoutBillTopAddStr = checkoutBillTopAddStr;
    }

    public void setCheckoutHotkeyByMembersCard(boolean checkoutHotkeyByMembersCard) {
        this.checkoutHotkeyByMembersCard = checkoutHotkeyByMembersCard;
    }

    public void setCheckoutInvoiceRateLst(String checkoutInvoiceRateLst) {
        this.checkoutInvoiceRateLst = checkoutInvoiceRateLst;
    }

    public void setCheckoutPreBillPrintedOpenCashbox(int checkoutPreBillPrintedOpenCashbox) {
        this.checkoutPreBillPrintedOpenCashbox = checkoutPreBillPrintedOpenCashbox;
    }

    public void setCheckoutStatFoodCategoryKeyLst(String checkoutStatFoodCategoryKeyLst) {
        this.checkoutStatFoodCategoryKeyLst = checkoutStatFoodCategoryKeyLst;
    }

    public void setCheckoutedAfterClearTableWay(int checkoutedAfterClearTableWay) {
        this.checkoutedAfterClearTableWay = checkoutedAfterClearTableWay;
    }

    public void setCheckoutedOrderModifyRecentTime(int checkoutedOrderModifyRecentTime) {
        this.checkoutedOrderModifyRecentTime = checkoutedOrderModifyRecentTime;
    }

    public void setCloudHostConnectionStatus(String cloudHostConnectionStatus) {
        this.cloudHostConnectionStatus = cloudHostConnectionStatus;
    }

    /**
     * Replaces the initial "0" the same way setCheckPhone does, so null is accepted and later
     * returned by the getter.
     */
    public void setCouponMatchFoodname(String couponMatchFoodname) {
        this.couponMatchFoodname = couponMatchFoodname;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setDebugModel(int debugModel) {
        this.debugModel = debugModel;
    }

    public void setFastModeCreateOrderBeforePopOH(int fastModeCreateOrderBeforePopOH) {
        this.fastModeCreateOrderBeforePopOH = fastModeCreateOrderBeforePopOH;
    }

    /**
     * The field FoodCallTakeTVTitle is capitalized, so this. is not needed to tell it apart from
     * the parameter.
     */
    public void setFoodCallTakeTVTitle(String foodCallTakeTVTitle) {
        FoodCallTakeTVTitle = foodCallTakeTVTitle;
    }

    public void setFoodMakeDangerTimeout(int foodMakeDangerTimeout) {
        this.foodMakeDangerTimeout = foodMakeDangerTimeout;
    }

    public void setFoodMakeManageQueueCount(int foodMakeManageQueueCount) {
        this.foodMakeManageQueueCount = foodMakeManageQueueCount;
    }

    /**
     * The same case-only distinction applies between FoodMakePushWeChatMsgTypeLst and its
     * parameter.
     */
    public void setFoodMakePushWeChatMsgTypeLst(String foodMakePushWeChatMsgTypeLst) {
        FoodMakePushWeChatMsgTypeLst = foodMakePushWeChatMsgTypeLst;
    }

    /**
     * Boolean setters for is-prefixed fields take a parameter without the prefix, as here with
     * foodMakeStatusActive, which keeps the assignment unambiguous.
     */
    public void setFoodMakeStatusActive(boolean foodMakeStatusActive) {
        isFoodMakeStatusActive = foodMakeStatusActive;
    }

    public void setFoodMakeWarningTimeout(int foodMakeWarningTimeout) {
        this.foodMakeWarningTimeout = foodMakeWarningTimeout;
    }

    public void setGroupBusinessModel(String groupBusinessModel) {
        this.groupBusinessModel = groupBusinessModel;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setInputTableNameCreateOrderBefore(boolean inputTableNameCreateOrderBefore) {
        isInputTableNameCreateOrderBefore = inputTableNameCreateOrderBefore;
    }

    /**
     * The parameter isPrintCustomerTransCer differs from the field IsPrintCustomerTransCer only in
     * the first letter's case.
     */
    public void setIsPrintCustomerTransCer(int isPrintCustomerTransCer) {
        IsPrintCustomerTransCer = isPrintCustomerTransCer;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setKitchenPrintActive(int kitchenPrintActive) {
        this.kitchenPrintActive = kitchenPrintActive;
    }

    public void setKitchenPrintBarCodeOnCCDActive(int kitchenPrintBarCodeOnCCDActive) {
        this.kitchenPrintBarCodeOnCCDActive = kitchenPrintBarCodeOnCCDActive;
    }

    public void setKitchenPrintBarCodeOnZZDActive(int kitchenPrintBarCodeOnZZDActive) {
        this.kitchenPrintBarCodeOnZZDActive = kitchenPrintBarCodeOnZZDActive;
    }

    public void setKitchenPrintBillTypeLst(String kitchenPrintBillTypeLst) {
        this.kitchenPrintBillTypeLst = kitchenPrintBillTypeLst;
    }

    public void setKitchenPrintCCDGroupByDepartmentNameActive(int kitchenPrintCCDGroupByDepartmentNameActive) {
        this.kitchenPrintCCDGroupByDepartmentNameActive = kitchenPrintCCDGroupByDepartmentNameActive;
    }

    public void setKitchenPrintCancelNotPrintTableBillActive(int kitchenPrintCancelNotPrintTableBillActive) {
        this.kitchenPrintCancelNotPrintTableBillActive = kitchenPrintCancelNotPrintTableBillActive;
    }

    public void setKitchenPrintLTDBigFontActive(int kitchenPrintLTDBigFontActive) {
        this.kitchenPrintLTDBigFontActive = kitchenPrintLTDBigFontActive;
    }

    public void setKitchenPrintLTDFoodSortType(int kitchenPrintLTDFoodSortType) {
        this.kitchenPrintLTDFoodSortType = kitchenPrintLTDFoodSortType;
    }

    /**
     * Assigns the capitalized field KitchenPrintLTDLocalPrintActive.
     */
    public void setKitchenPrintLTDLocalPrintActive(int kitchenPrintLTDLocalPrintActive) {
        KitchenPrintLTDLocalPrintActive = kitchenPrintLTDLocalPrintActive;
    }

    public void setKitchenPrintQuickModeAfterCheckouted(boolean kitchenPrintQuickModeAfterCheckouted) {
        this.kitchenPrintQuickModeAfterCheckouted = kitchenPrintQuickModeAfterCheckouted;
    }

    /**
     * Assigns the capitalized field KitchenPrinterErrorAlertActive.
     */
    public void setKitchenPrinterErrorAlertActive(int kitchenPrinterErrorAlertActive) {
        KitchenPrinterErrorAlertActive = kitchenPrinterErrorAlertActive;
    }

    public void setKitchenTableNameBigFont(String kitchenTableNameBigFont) {
        this.kitchenTableNameBigFont = kitchenTableNameBigFont;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    /**
     * Assigns the capitalized boolean MembershipCheckoutByBonusPointsFirst.
     */
    public void setMembershipCheckoutByBonusPointsFirst(boolean membershipCheckoutByBonusPointsFirst) {
        MembershipCheckoutByBonusPointsFirst = membershipCheckoutByBonusPointsFirst;
    }

    public void setMobileOrderingCashPayIsActive(int mobileOrderingCashPayIsActive) {
        this.mobileOrderingCashPayIsActive = mobileOrderingCashPayIsActive;
    }

    public void setMobileOrderingCashSupported(int mobileOrderingCashSupported) {
        this.mobileOrderingCashSupported = mobileOrderingCashSupported;
    }

    public void setMobileOrderingQuickMode(int mobileOrderingQuickMode) {
        this.mobileOrderingQuickMode = mobileOrderingQuickMode;
    }

    public void setMobileOrderingQuickModeAutoSum(int mobileOrderingQuickModeAutoSum) {
        this.mobileOrderingQuickModeAutoSum = mobileOrderingQuickModeAutoSum;
    }

    public void setMoneyWipeZeroType(int moneyWipeZeroType) {
        this.moneyWipeZeroType = moneyWipeZeroType;
    }

    public void setMonopolizeDeskSwitch(String monopolizeDeskSwitch) {
        this.monopolizeDeskSwitch = monopolizeDeskSwitch;
    }

    public void setOffLineCreateCardCheckMobile(int offLineCreateCardCheckMobile) {
        this.offLineCreateCardCheckMobile = offLineCreateCardCheckMobile;
    }

    public void setOrderFoodConfirmNumberAfterPrintedIsActive(int orderFoodConfirmNumberAfterPrintedIsActive) {
        this.orderFoodConfirmNumberAfterPrintedIsActive = orderFoodConfirmNumberAfterPrintedIsActive;
    }

    public void setOrderFoodMultiUnitFoodMergeShowIsActive(boolean orderFoodMultiUnitFoodMergeShowIsActive) {
        this.orderFoodMultiUnitFoodMergeShowIsActive = orderFoodMultiUnitFoodMergeShowIsActive;
    }

    public void setOrderFoodShowAllFoodIsActive(int orderFoodShowAllFoodIsActive) {
        this.orderFoodShowAllFoodIsActive = orderFoodShowAllFoodIsActive;
    }

    public void setOrderFoodShowCookWayIsActive(int orderFoodShowCookWayIsActive) {
        this.orderFoodShowCookWayIsActive = orderFoodShowCookWayIsActive;
    }

    public void setOrderOpenTableAutoAddFoodJson(String orderOpenTableAutoAddFoodJson) {
        this.orderOpenTableAutoAddFoodJson = orderOpenTableAutoAddFoodJson;
    }

    /**
     * The parameter has exactly the field's name, so this. is required here. Without it the
     * parameter would be assigned to itself and the field would stay null.
     */
    public void setPCScreeen2ADImageLst(String PCScreeen2ADImageLst) {
        this.PCScreeen2ADImageLst = PCScreeen2ADImageLst;
    }

    /**
     * this. is required for the same reason: the parameter shadows the int field of identical
     * name.
     */
    public void setPCScreen2AdImageIntervalTime(int PCScreen2AdImageIntervalTime) {
        this.PCScreen2AdImageIntervalTime = PCScreen2AdImageIntervalTime;
    }

    public void setPaymentCodeQueryVip(boolean paymentCodeQueryVip) {
        this.paymentCodeQueryVip = paymentCodeQueryVip;
    }

    public void setPrintLocalOrder(boolean printLocalOrder) {
        isPrintLocalOrder = printLocalOrder;
    }

    public void setPrintOffsetX(int printOffsetX) {
        this.printOffsetX = printOffsetX;
    }

    /**
     * Stores the raw String that getIsPrintTaxQRCode reads later. Only "1" counts as true there,
     * so a value such as "true" or " 1" is kept here but reads back as false.
     */
    public void setPrintTaxQRcode(String printTaxQRcode) {
        this.printTaxQRcode = printTaxQRcode;
    }

    /**
     * Assigns the capitalized field PrinterKey.
     */
    public void setPrinterKey(String printerKey) {
        PrinterKey = printerKey;
    }

    public void setPrinterName(String printerName) {
        this.printerName = printerName;
    }

    public void setPrinterPaperSize(int printerPaperSize) {
        this.printerPaperSize = printerPaperSize;
    }

    public void setPrinterPort(String printerPort) {
        this.printerPort = printerPort;
    }

    public void setPrinterPortType(int printerPortType) {
        this.printerPortType = printerPortType;
    }

    /**
     * The parameter pushWeChatMsgByFoodMakeStatusChange lacks the is prefix of the field it sets.
     */
    public void setPushWeChatMsgByFoodMakeStatusChange(boolean pushWeChatMsgByFoodMakeStatusChange) {
        isPushWeChatMsgByFoodMakeStatusChange = pushWeChatMsgByFoodMakeStatusChange;
    }

    public void setRegPCMac(String regPCMac) {
        this.regPCMac = regPCMac;
    }

    public void setRegPCName(String regPCName) {
        this.regPCName = regPCName;
    }

    public void setRevMsgFormAPIHost(boolean revMsgFormAPIHost) {
        isRevMsgFormAPIHost = revMsgFormAPIHost;
    }

    public void setRevNetOrderAfterPrn(boolean revNetOrderAfterPrn) {
        isRevNetOrderAfterPrn = revNetOrderAfterPrn;
    }

    public void setRevOrderAfterPlayVoiceType(int revOrderAfterPlayVoiceType) {
        this.revOrderAfterPlayVoiceType = revOrderAfterPlayVoiceType;
    }

    /**
     * Setting the loop value never adjusts the start value, and the setter below does not adjust
     * the loop value either.
     */
    public void setSaaSOrderNoLoopValue(int saaSOrderNoLoopValue) {
        this.saaSOrderNoLoopValue = saaSOrderNoLoopValue;
    }

    public void setSaaSOrderNoStartValue(int saaSOrderNoStartValue) {
        this.saaSOrderNoStartValue = saaSOrderNoStartValue;
    }

    public void setServiceFeatures(String serviceFeatures) {
        this.serviceFeatures = serviceFeatures;
    }

    public void setSetUpService(String setUpService) {
        this.setUpService = setUpService;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setShoppingMallInterfaceIsActive(int shoppingMallInterfaceIsActive) {
        this.shoppingMallInterfaceIsActive = shoppingMallInterfaceIsActive;
    }

    public void setShoppingMallInterfacePWD(String shoppingMallInterfacePWD) {
        this.shoppingMallInterfacePWD = shoppingMallInterfacePWD;
    }

    public void setShoppingMallName(String shoppingMallName) {
        this.shoppingMallName = shoppingMallName;
    }

    public void setSubmitOrderCheckCode(String submitOrderCheckCode) {
        this.submitOrderCheckCode = submitOrderCheckCode;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setTtsVoiceName(String ttsVoiceName) {
        this.ttsVoiceName = ttsVoiceName;
    }

    public void setTtsVoiceNameLst(String ttsVoiceNameLst) {
        this.ttsVoiceNameLst = ttsVoiceNameLst;
    }

    public void setTtsVoiceSpeed(int ttsVoiceSpeed) {
        this.ttsVoiceSpeed = ttsVoiceSpeed;
    }

    public void setVipStoredValueCashPayment(String vipStoredValueCashPayment) {
        this.vipStoredValueCashPayment = vipStoredValueCashPayment;
    }

    /**
     * Sets only isWechatPay. The getter is isWechatPay, matching the field name, while this setter
     * drops the is.
     */
    public void setWechatPay(boolean wechatPay) {
        isWechatPay = wechatPay;
    }

    /**
     * NeedTable has SOURCE retention and no members, so it is discarded after compilation and
     * reflection cannot see it at runtime. No member of this class carries it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface NeedTable {
    }

    /**
     * Builds one comma-separated name=value line inside ShopParamModel(...) by calling the getters
     * instead of reading fields, so a subclass that overrides a getter changes this output as
     * well. The pairs run in a different order from the field declarations. Labels use the field
     * spellings, such as Checkmodedisplay and isWechatPay, and printTaxQRcode appears in raw form
     * because getIsPrintTaxQRCode is not called.
     */
    @Override
    public String toString() {
        // String concatenation prints null Strings as "null" and booleans as true or false. For a
        // new, untouched instance the line begins ShopParamModel(foodMakeWarningTimeout=0,
        // fastModeCreateOrderBeforePopOH=0, and ends with checkPhone=0, couponMatchFoodname=0,
        // canWechat=false, canAlipay=false).
        return "ShopParamModel(foodMakeWarningTimeout=" + getFoodMakeWarningTimeout() + ", fastModeCreateOrderBeforePopOH=" + getFastModeCreateOrderBeforePopOH() + ", mobileOrderingQuickModeAutoSum=" + getMobileOrderingQuickModeAutoSum() + ", IsPrintCustomerTransCer=" + getIsPrintCustomerTransCer() + ", kitchenPrintBarCodeOnZZDActive=" + getKitchenPrintBarCodeOnZZDActive() + ", barcodeDetail=" + getBarcodeDetail() + ", mobileOrderingCashPayIsActive=" + getMobileOrderingCashPayIsActive() + ", checkoutedOrderModifyRecentTime=" + getCheckoutedOrderModifyRecentTime() + ", printerPort=" + getPrinterPort() + ", serviceFeatures=" + getServiceFeatures() + ", CheckoutBillPrnLogoPath=" + getCheckoutBillPrnLogoPath() + ", foodMakeDangerTimeout=" + getFoodMakeDangerTimeout() + ", action=" + getAction() + ", groupBusinessModel=" + getGroupBusinessModel() + ", tel=" + getTel() + ", isPrintLocalOrder=" + isPrintLocalOrder() + ", ttsVoiceSpeed=" + getTtsVoiceSpeed() + ", saaSOrderNoLoopValue=" + getSaaSOrderNoLoopValue() + ", checkoutPreBillPrintedOpenCashbox=" + getCheckoutPreBillPrintedOpenCashbox() + ", checkoutBillPrintCancelFoodNumberActive=" + getCheckoutBillPrintCancelFoodNumberActive() + ", isRevNetOrderAfterPrn=" + isRevNetOrderAfterPrn() + ", moneyWipeZeroType=" + getMoneyWipeZeroType() + ", regPCMac=" + getRegPCMac() + ", foodMakeManageQueueCount=" + getFoodMakeManageQueueCount() + ", FoodMakePushWeChatMsgTypeLst=" + getFoodMakePushWeChatMsgTypeLst() + ", groupName=" + getGroupName() + ", kitchenPrintCancelNotPrintTableBillActive=" + getKitchenPrintCancelNotPrintTableBillActive() + ", mobileOrderingQuickMode=" + getMobileOrderingQuickMode() + ", checkoutBillPrintCopies=" + getCheckoutBillPrintCopies() + ", billTariffDefault=" + getBillTariffDefault() + ", PCScreeen2ADImageLst=" + getPCScreeen2ADImageLst() + ", actionTime=" + getActionTime() + ", kitchenTableNameBigFont=" + getKitchenTableNameBigFont() + ", checkoutBillDetailPrintWay=" + getCheckoutBillDetailPrintWay() + ", kitchenPrintActive=" + getKitchenPrintActive() + ", orderOpenTableAutoAddFoodJson=" + getOrderOpenTableAutoAddFoodJson() + ", billValueParams=" + getBillValueParams() + ", setUpService=" + getSetUpService() + ", kitchenPrintQuickModeAfterCheckouted=" + isKitchenPrintQuickModeAfterCheckouted() + ", address=" + getAddress() + ", FoodCallTakeTVTitle=" + getFoodCallTakeTVTitle() + ", KitchenPrintLTDLocalPrintActive=" + getKitchenPrintLTDLocalPrintActive() + ", printerName=" + getPrinterName() + ", kitchenPrintCCDGroupByDepartmentNameActive=" + getKitchenPrintCCDGroupByDepartmentNameActive() + ", PrinterKey=" + getPrinterKey() + ", isWechatPay=" + isWechatPay() + ", KitchenPrinterErrorAlertActive=" + getKitchenPrinterErrorAlertActive() + ", PCScreen2AdImageIntervalTime=" + getPCScreen2AdImageIntervalTime() + ", createTime=" + getCreateTime() + ", isFoodMakeStatusActive=" + isFoodMakeStatusActive() + ", shoppingMallName=" + getShoppingMallName() + ", kitchenPrintLTDBigFontActive=" + getKitchenPrintLTDBigFontActive() + ", ttsVoiceNameLst=" + getTtsVoiceNameLst() + ", blindShift=" + getBlindShift() + ", kitchenPrintBillTypeLst=" + getKitchenPrintBillTypeLst() + ", isRevMsgFormAPIHost=" + isRevMsgFormAPIHost() + ", checkoutBillPrintFoodCategoryNameActive=" + getCheckoutBillPrintFoodCategoryNameActive() + ", checkoutBillTopAddStr=" + getCheckoutBillTopAddStr() + ", checkoutBillBottomAddStr=" + getCheckoutBillBottomAddStr() + ", debugModel=" + getDebugModel() + ", checkoutInvoiceRateLst=" + getCheckoutInvoiceRateLst() + ", checkoutStatFoodCategoryKeyLst=" + getCheckoutStatFoodCategoryKeyLst() + ", mobileOrderingCashSupported=" + getMobileOrderingCashSupported() + ", ttsVoiceName=" + getTtsVoiceName() + ", saaSOrderNoStartValue=" + getSaaSOrderNoStartValue() + ", brandName=" + getBrandName() + ", cloudHostConnectionStatus=" + getCloudHostConnectionStatus() + ", checkoutBillShowPowerByHLLActive=" + getCheckoutBillShowPowerByHLLActive() + ", groupId=" + getGroupId() + ", offLineCreateCardCheckMobile=" + getOffLineCreateCardCheckMobile() + ", checkoutBillPrintMergedBalance=" + getCheckoutBillPrintMergedBalance() + ", logoUrl=" + getLogoUrl() + ", shoppingMallInterfacePWD=" + getShoppingMallInterfacePWD() + ", checkoutBillPrintCardBalancePayMergeActive=" + getCheckoutBillPrintCardBalancePayMergeActive() + ", checkoutBillPrintedOpenCashbox=" + getCheckoutBillPrintedOpenCashbox() + ", printOffsetX=" + getPrintOffsetX() + ", checkoutBillDetailAmountType=" + getCheckoutBillDetailAmountType() + ", printerPortType=" + getPrinterPortType() + ", shopId=" + getShopId() + ", checkoutBillPrintFoodRemarkActive=" + getCheckoutBillPrintFoodRemarkActive() + ", kitchenPrintBarCodeOnCCDActive=" + getKitchenPrintBarCodeOnCCDActive() + ", businessModel=" + getBusinessModel() + ", shopName=" + getShopName() + ", itemId=" + getItemId() + ", brandId=" + getBrandId() + ", submitOrderCheckCode=" + getSubmitOrderCheckCode() + ", isPushWeChatMsgByFoodMakeStatusChange=" + isPushWeChatMsgByFoodMakeStatusChange() + ", printerPaperSize=" + getPrinterPaperSize() + ", orderFoodMultiUnitFoodMergeShowIsActive=" + isOrderFoodMultiUnitFoodMergeShowIsActive() + ", checkoutBillPrintLogoOffsetX=" + getCheckoutBillPrintLogoOffsetX() + ", checkoutedAfterClearTableWay=" + getCheckoutedAfterClearTableWay() + ", orderFoodShowAllFoodIsActive=" + getOrderFoodShowAllFoodIsActive() + ", shoppingMallInterfaceIsActive=" + getShoppingMallInterfaceIsActive() + ", vipStoredValueCashPayment=" + getVipStoredValueCashPayment() + ", revOrderAfterPlayVoiceType=" + getRevOrderAfterPlayVoiceType() + ", isActiveService=" + isActiveService() + ", isInputTableNameCreateOrderBefore=" + isInputTableNameCreateOrderBefore() + ", orderFoodConfirmNumberAfterPrintedIsActive=" + getOrderFoodConfirmNumberAfterPrintedIsActive() + ", regPCName=" + getRegPCName() + ", kitchenPrintLTDFoodSortType=" + getKitchenPrintLTDFoodSortType() + ", Checkmodedisplay=" + getCheckmodedisplay() + ", checkoutBillPrintUsingBigFontActive=" + getCheckoutBillPrintUsingBigFontActive() + ", orderFoodShowCookWayIsActive=" + getOrderFoodShowCookWayIsActive() + ", checkoutHotkeyByMembersCard=" + isCheckoutHotkeyByMembersCard() + ", currencySymbol=" + getCurrencySymbol() + ", MembershipCheckoutByBonusPointsFirst=" + isMembershipCheckoutByBonusPointsFirst() + ", printTaxQRcode=" + getPrintTaxQRcode() + ", monopolizeDeskSwitch=" + getMonopolizeDeskSwitch() + ", paymentCodeQueryVip=" + isPaymentCodeQueryVip() + ", checkPhone=" + getCheckPhone() + ", couponMatchFoodname=" + getCouponMatchFoodname() + ", canWechat=" + isCanWechat() + ", canAlipay=" + isCanAlipay() + ")";
    }

    /**
     * Getters return the stored field directly. Int getters give 0 and String getters give null
     * whenever the matching setter was never called.
     */
    public int getFoodMakeWarningTimeout() {
        return foodMakeWarningTimeout;
    }

    public int getFastModeCreateOrderBeforePopOH() {
        return fastModeCreateOrderBeforePopOH;
    }

    public int getMobileOrderingQuickModeAutoSum() {
        return mobileOrderingQuickModeAutoSum;
    }

    /**
     * Returns an int despite the Is in its name, so callers compare it with a number rather than
     * test it as a boolean.
     */
    public int getIsPrintCustomerTransCer() {
        return IsPrintCustomerTransCer;
    }

    public int getKitchenPrintBarCodeOnZZDActive() {
        return kitchenPrintBarCodeOnZZDActive;
    }

    public String getBarcodeDetail() {
        return barcodeDetail;
    }

    public int getMobileOrderingCashPayIsActive() {
        return mobileOrderingCashPayIsActive;
    }

    public int getCheckoutedOrderModifyRecentTime() {
        return checkoutedOrderModifyRecentTime;
    }

    /**
     * Returns the port text as stored; printerPortType, a separate int, is not consulted.
     */
    public String getPrinterPort() {
        return printerPort;
    }

    public String getServiceFeatures() {
        return serviceFeatures;
    }

    public String getCheckoutBillPrnLogoPath() {
        return CheckoutBillPrnLogoPath;
    }

    public int getFoodMakeDangerTimeout() {
        return foodMakeDangerTimeout;
    }

    public int getAction() {
        return action;
    }

    public String getGroupBusinessModel() {
        return groupBusinessModel;
    }

    public String getTel() {
        return tel;
    }

    /**
     * Boolean getters keep the field's is prefix while the setters drop it, so this pairs with
     * setPrintLocalOrder rather than setIsPrintLocalOrder.
     */
    public boolean isPrintLocalOrder() {
        return isPrintLocalOrder;
    }

    public int getTtsVoiceSpeed() {
        return ttsVoiceSpeed;
    }

    /**
     * Returns the loop value alone; no wrap-around is computed here.
     */
    public int getSaaSOrderNoLoopValue() {
        return saaSOrderNoLoopValue;
    }

    public int getCheckoutPreBillPrintedOpenCashbox() {
        return checkoutPreBillPrintedOpenCashbox;
    }

    public int getCheckoutBillPrintCancelFoodNumberActive() {
        return checkoutBillPrintCancelFoodNumberActive;
    }

    public boolean isRevNetOrderAfterPrn() {
        return isRevNetOrderAfterPrn;
    }

    public int getMoneyWipeZeroType() {
        return moneyWipeZeroType;
    }

    public String getRegPCMac() {
        return regPCMac;
    }

    public int getFoodMakeManageQueueCount() {
        return foodMakeManageQueueCount;
    }

    public String getFoodMakePushWeChatMsgTypeLst() {
        return FoodMakePushWeChatMsgTypeLst;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getKitchenPrintCancelNotPrintTableBillActive() {
        return kitchenPrintCancelNotPrintTableBillActive;
    }

    public int getMobileOrderingQuickMode() {
        return mobileOrderingQuickMode;
    }

    /**
     * May return 0 or a negative number if that is what was set.
     */
    public int getCheckoutBillPrintCopies() {
        return checkoutBillPrintCopies;
    }

    public String getBillTariffDefault() {
        return billTariffDefault;
    }

    /**
     * Keeps the triple-e spelling used by the field and setter.
     */
    public String getPCScreeen2ADImageLst() {
        return PCScreeen2ADImageLst;
    }

    public String getActionTime() {
        return actionTime;
    }

    public String getKitchenTableNameBigFont() {
        return kitchenTableNameBigFont;
    }

    public int getCheckoutBillDetailPrintWay() {
        return checkoutBillDetailPrintWay;
    }

    public int getKitchenPrintActive() {
        return kitchenPrintActive;
    }

    public String getOrderOpenTableAutoAddFoodJson() {
        return orderOpenTableAutoAddFoodJson;
    }

    public String getBillValueParams() {
        return billValueParams;
    }

    public String getSetUpService() {
        return setUpService;
    }

    public boolean isKitchenPrintQuickModeAfterCheckouted() {
        return kitchenPrintQuickModeAfterCheckouted;
    }

    public String getAddress() {
        return address;
    }

    public String getFoodCallTakeTVTitle() {
        return FoodCallTakeTVTitle;
    }

    public int getKitchenPrintLTDLocalPrintActive() {
        return KitchenPrintLTDLocalPrintActive;
    }

    public String getPrinterName() {
        return printerName;
    }

    public int getKitchenPrintCCDGroupByDepartmentNameActive() {
        return kitchenPrintCCDGroupByDepartmentNameActive;
    }

    public String getPrinterKey() {
        return PrinterKey;
    }

    public boolean isWechatPay() {
        return isWechatPay;
    }

    public int getKitchenPrinterErrorAlertActive() {
        return KitchenPrinterErrorAlertActive;
    }

    /**
     * A bare int; this class assigns it no unit.
     */
    public int getPCScreen2AdImageIntervalTime() {
        return PCScreen2AdImageIntervalTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isFoodMakeStatusActive() {
        return isFoodMakeStatusActive;
    }

    public String getShoppingMallName() {
        return shoppingMallName;
    }

    public int getKitchenPrintLTDBigFontActive() {
        return kitchenPrintLTDBigFontActive;
    }

    public String getTtsVoiceNameLst() {
        return ttsVoiceNameLst;
    }

    public int getBlindShift() {
        return blindShift;
    }

    public String getKitchenPrintBillTypeLst() {
        return kitchenPrintBillTypeLst;
    }

    public boolean isRevMsgFormAPIHost() {
        return isRevMsgFormAPIHost;
    }

    /**
     * 是否打印分类名
     */
    public int getCheckoutBillPrintFoodCategoryNameActive() {
        // Returns the int as stored rather than a boolean, even though the getter is documented as
        // a yes/no switch.
        return checkoutBillPrintFoodCategoryNameActive;
    }

    public String getCheckoutBillTopAddStr() {
        return checkoutBillTopAddStr;
    }

    public String getCheckoutBillBottomAddStr() {
        return checkoutBillBottomAddStr;
    }

    public int getDebugModel() {
        return debugModel;
    }

    public String getCheckoutInvoiceRateLst() {
        return checkoutInvoiceRateLst;
    }

    public String getCheckoutStatFoodCategoryKeyLst() {
        return checkoutStatFoodCategoryKeyLst;
    }

    public int getMobileOrderingCashSupported() {
        return mobileOrderingCashSupported;
    }

    public String getTtsVoiceName() {
        return ttsVoiceName;
    }

    public int getSaaSOrderNoStartValue() {
        return saaSOrderNoStartValue;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCloudHostConnectionStatus() {
        return cloudHostConnectionStatus;
    }

    public int getCheckoutBillShowPowerByHLLActive() {
        return checkoutBillShowPowerByHLLActive;
    }

    public String getGroupId() {
        return groupId;
    }

    public int getOffLineCreateCardCheckMobile() {
        return offLineCreateCardCheckMobile;
    }

    public int getCheckoutBillPrintMergedBalance() {
        return checkoutBillPrintMergedBalance;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public String getShoppingMallInterfacePWD() {
        return shoppingMallInterfacePWD;
    }

    public int getCheckoutBillPrintCardBalancePayMergeActive() {
        return checkoutBillPrintCardBalancePayMergeActive;
    }

    public int getCheckoutBillPrintedOpenCashbox() {
        return checkoutBillPrintedOpenCashbox;
    }

    /**
     * Returns the stored offset unchanged, which may be negative.
     */
    public int getPrintOffsetX() {
        return printOffsetX;
    }

    public int getCheckoutBillDetailAmountType() {
        return checkoutBillDetailAmountType;
    }

    public int getPrinterPortType() {
        return printerPortType;
    }

    public String getShopId() {
        return shopId;
    }

    public int getCheckoutBillPrintFoodRemarkActive() {
        return checkoutBillPrintFoodRemarkActive;
    }

    public int getKitchenPrintBarCodeOnCCDActive() {
        return kitchenPrintBarCodeOnCCDActive;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getShopName() {
        return shopName;
    }

    public String getItemId() {
        return itemId;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getSubmitOrderCheckCode() {
        return submitOrderCheckCode;
    }

    public boolean isPushWeChatMsgByFoodMakeStatusChange() {
        return isPushWeChatMsgByFoodMakeStatusChange;
    }

    /**
     * Returns whatever int was set; no paper sizes are checked here.
     */
    public int getPrinterPaperSize() {
        return printerPaperSize;
    }

    public boolean isOrderFoodMultiUnitFoodMergeShowIsActive() {
        return orderFoodMultiUnitFoodMergeShowIsActive;
    }

    public int getCheckoutBillPrintLogoOffsetX() {
        return checkoutBillPrintLogoOffsetX;
    }

    public int getCheckoutedAfterClearTableWay() {
        return checkoutedAfterClearTableWay;
    }

    public int getOrderFoodShowAllFoodIsActive() {
        return orderFoodShowAllFoodIsActive;
    }

    public int getShoppingMallInterfaceIsActive() {
        return shoppingMallInterfaceIsActive;
    }

    public String getVipStoredValueCashPayment() {
        return vipStoredValueCashPayment;
    }

    public int getRevOrderAfterPlayVoiceType() {
        return revOrderAfterPlayVoiceType;
    }

    public boolean isActiveService() {
        return isActiveService;
    }

    public boolean isInputTableNameCreateOrderBefore() {
        return isInputTableNameCreateOrderBefore;
    }

    public int getOrderFoodConfirmNumberAfterPrintedIsActive() {
        return orderFoodConfirmNumberAfterPrintedIsActive;
    }

    public String getRegPCName() {
        return regPCName;
    }

    public int getKitchenPrintLTDFoodSortType() {
        return kitchenPrintLTDFoodSortType;
    }

    /**
     * Returns the capitalized Checkmodedisplay field.
     */
    public int getCheckmodedisplay() {
        return Checkmodedisplay;
    }

    public int getCheckoutBillPrintUsingBigFontActive() {
        return checkoutBillPrintUsingBigFontActive;
    }

    public int getOrderFoodShowCookWayIsActive() {
        return orderFoodShowCookWayIsActive;
    }

    public boolean isCheckoutHotkeyByMembersCard() {
        return checkoutHotkeyByMembersCard;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public boolean isMembershipCheckoutByBonusPointsFirst() {
        return MembershipCheckoutByBonusPointsFirst;
    }

    /**
     * Returns the raw String, possibly null. getIsPrintTaxQRCode, whose name differs only by Is
     * and the case of Code, gives the interpreted boolean instead.
     */
    public String getPrintTaxQRcode() {
        return printTaxQRcode;
    }

    public String getMonopolizeDeskSwitch() {
        return monopolizeDeskSwitch;
    }

    public boolean isPaymentCodeQueryVip() {
        return paymentCodeQueryVip;
    }

    /**
     * On a new instance this returns "0", not null.
     */
    public String getCheckPhone() {
        return checkPhone;
    }

    /**
     * Also "0" on a new instance, because of the field's initial value.
     */
    public String getCouponMatchFoodname() {
        return couponMatchFoodname;
    }

    public boolean isCanWechat() {
        return canWechat;
    }

    public boolean isCanAlipay() {
        return canAlipay;
    }

    /**
     * Reads printTaxQRcode as a switch: null or empty gives false, exactly "1" gives true, and
     * anything else gives false. Traced values: null -> false, "" -> false, "1" -> true, "0" ->
     * false, "01" -> false, "true" -> false.
     */
    public boolean getIsPrintTaxQRCode() {
        // TextUtils.isEmpty is true for both null and "". This test has to come first, because
        // calling equals on a null field would throw NullPointerException.
        if(TextUtils.isEmpty(printTaxQRcode)){
            return false;
        }
        // equals is exact, so case and whitespace matter: " 1" and "1 " fall through to false.
        if(printTaxQRcode.equals("1")){
            return true;
        }else{
            // Covers every non-empty value other than "1".
            return false;
        }
    }
}
