/*
 * Declares the getter and setter pairs for a shop-parameters record. This is the widest of these
 * records: printing, kitchen, checkout, voice, ordering and display settings sit side by side with
 * shop identity fields. Most settings are ints used as switches or counts, and others are Strings.
 * One field, transParamMap, links to a separate ShopParamsTransParamMap object instead of holding
 * a scalar. Each realmGet$ has a realmSet$ with the same suffix and type, and the interface
 * applies no ordering, range or cross-field rule.
 */
package io.realm;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsTransParamMap;

/**
 * The suffix after realmGet$ or realmSet$ in each method is the field's name spelled exactly. That
 * includes a leading capital in names such as CheckoutBillPrintCopies. A getter and setter pair
 * therefore has to keep identical suffixes and types.
 */
public interface com_pelvatix_mendianbao_mdbdata_entity_mendian_saas_base_shopparams_ShopParamsRecordRealmProxyInterface {
    public String realmGet$groupID();
    public void realmSet$groupID(String value);
    public String realmGet$groupName();
    public void realmSet$groupName(String value);
    public String realmGet$brandID();
    public void realmSet$brandID(String value);
    public String realmGet$shopID();
    public void realmSet$shopID(String value);
    public String realmGet$itemID();
    public void realmSet$itemID(String value);
    public String realmGet$businessModel();
    public void realmSet$businessModel(String value);
    public String realmGet$groupBusinessModel();
    public void realmSet$groupBusinessModel(String value);
    public String realmGet$actionTime();
    public void realmSet$actionTime(String value);
    public String realmGet$createTime();
    public void realmSet$createTime(String value);
    /**
     * Names starting with an uppercase letter, as here and in the Checkout* and Kitchen* groups,
     * are kept as written; changing the case of the suffix would split the getter and setter
     * apart.
     */
    public String realmGet$KitchenTableNameBigFont();
    public void realmSet$KitchenTableNameBigFont(String value);
    /**
     * FoodMakeWarningTimeout and FoodMakeDangerTimeout are separate ints; nothing in the interface
     * requires one to be larger than the other.
     */
    public int realmGet$FoodMakeWarningTimeout();
    public void realmSet$FoodMakeWarningTimeout(int value);
    public String realmGet$billTariffDefault();
    public void realmSet$billTariffDefault(String value);
    public int realmGet$printerPortType();
    public void realmSet$printerPortType(int value);
    public String realmGet$couponMatchFoodname();
    public void realmSet$couponMatchFoodname(String value);
    public String realmGet$CheckoutBillPrnLogoPath();
    public void realmSet$CheckoutBillPrnLogoPath(String value);
    public int realmGet$CheckoutBillPrintCopies();
    public void realmSet$CheckoutBillPrintCopies(int value);
    public String realmGet$CheckoutBillTopAddStr();
    public void realmSet$CheckoutBillTopAddStr(String value);
    public String realmGet$CheckoutBillBottomAddStr();
    public void realmSet$CheckoutBillBottomAddStr(String value);
    public int realmGet$CheckoutBillPrintedOpenCashbox();
    public void realmSet$CheckoutBillPrintedOpenCashbox(int value);
    public int realmGet$CheckoutBillDetailPrintWay();
    public void realmSet$CheckoutBillDetailPrintWay(int value);
    public int realmGet$CheckoutBillPrintUsingBigFontActive();
    public void realmSet$CheckoutBillPrintUsingBigFontActive(int value);
    public int realmGet$CheckoutBillDetailAmountType();
    public void realmSet$CheckoutBillDetailAmountType(int value);
    public int realmGet$CheckoutBillShowPowerByHLLActive();
    public void realmSet$CheckoutBillShowPowerByHLLActive(int value);
    public int realmGet$CheckoutPreBillPrintedOpenCashbox();
    public void realmSet$CheckoutPreBillPrintedOpenCashbox(int value);
    public int realmGet$CheckoutBillPrintCancelFoodNumberActive();
    public void realmSet$CheckoutBillPrintCancelFoodNumberActive(int value);
    public int realmGet$CheckoutBillPrintCardBalancePayMergeActive();
    public void realmSet$CheckoutBillPrintCardBalancePayMergeActive(int value);
    /**
     * action is an int on this record, while the order-note record declares action as a String, so
     * the same field name carries different value types across records.
     */
    public int realmGet$action();
    public void realmSet$action(int value);
    public String realmGet$printerName();
    public void realmSet$printerName(String value);
    public String realmGet$printerPort();
    public void realmSet$printerPort(String value);
    public int realmGet$printerPaperSize();
    public void realmSet$printerPaperSize(int value);
    public int realmGet$CheckoutBillPrintFoodRemarkActive();
    public void realmSet$CheckoutBillPrintFoodRemarkActive(int value);
    public int realmGet$CheckoutBillPrintFoodCategoryNameActive();
    public void realmSet$CheckoutBillPrintFoodCategoryNameActive(int value);
    /**
     * Although the name suggests several entries, the value is one String. Splitting it into keys
     * is left to whoever reads it, and the same holds for CheckoutInvoiceRateLst and
     * TTSVoiceNameLst.
     */
    public String realmGet$CheckoutStatFoodCategoryKeyLst();
    public void realmSet$CheckoutStatFoodCategoryKeyLst(String value);
    public int realmGet$CheckoutBillPrintMergedBalance();
    public void realmSet$CheckoutBillPrintMergedBalance(int value);
    public String realmGet$CheckoutInvoiceRateLst();
    public void realmSet$CheckoutInvoiceRateLst(String value);
    public int realmGet$mobileOrderingQuickModeAutoSum();
    public void realmSet$mobileOrderingQuickModeAutoSum(int value);
    public int realmGet$isWechatPay();
    public void realmSet$isWechatPay(int value);
    public int realmGet$isRevMsgFormAPIHost();
    public void realmSet$isRevMsgFormAPIHost(int value);
    public int realmGet$shoppingMallInterfaceIsActive();
    public void realmSet$shoppingMallInterfaceIsActive(int value);
    public int realmGet$RevOrderAfterPlayVoiceType();
    public void realmSet$RevOrderAfterPlayVoiceType(int value);
    public String realmGet$TTSVoiceNameLst();
    public void realmSet$TTSVoiceNameLst(String value);
    public String realmGet$TTSVoiceName();
    public void realmSet$TTSVoiceName(String value);
    public int realmGet$TTSVoiceSpeed();
    public void realmSet$TTSVoiceSpeed(int value);
    public String realmGet$PrinterKey();
    public void realmSet$PrinterKey(String value);
    public String realmGet$printTaxQRcode();
    public void realmSet$printTaxQRcode(String value);
    /**
     * blindShift is an int switch with no is prefix, like several other settings here, so the
     * prefix cannot be relied on to find flags.
     */
    public int realmGet$blindShift();
    public void realmSet$blindShift(int value);
    public int realmGet$IsRevNetOrderAfterPrn();
    public void realmSet$IsRevNetOrderAfterPrn(int value);
    public int realmGet$IsPrintLocalOrder();
    public void realmSet$IsPrintLocalOrder(int value);
    public int realmGet$MembershipCheckoutByBonusPointsFirst();
    public void realmSet$MembershipCheckoutByBonusPointsFirst(int value);
    public int realmGet$IsPrintCustomerTransCer();
    public void realmSet$IsPrintCustomerTransCer(int value);
    /**
     * saaSOrderNoStartValue and saaSOrderNoLoopValue are two independent int fields; the interface
     * keeps no rule between them, such as the start being below the loop value.
     */
    public int realmGet$saaSOrderNoStartValue();
    public void realmSet$saaSOrderNoStartValue(int value);
    public int realmGet$saaSOrderNoLoopValue();
    public void realmSet$saaSOrderNoLoopValue(int value);
    public int realmGet$PCScreen2AdImageIntervalTime();
    public void realmSet$PCScreen2AdImageIntervalTime(int value);
    /**
     * An int on this record, while the shop-information record stores a nearly identically named
     * setting as a String.
     */
    public int realmGet$KitchenPrintQuickModeAfterCheckouted();
    public void realmSet$KitchenPrintQuickModeAfterCheckouted(int value);
    public String realmGet$CloudHostConnecttionStatus();
    public void realmSet$CloudHostConnecttionStatus(String value);
    public String realmGet$setUpService();
    public void realmSet$setUpService(String value);
    public int realmGet$FoodMakeDangerTimeout();
    public void realmSet$FoodMakeDangerTimeout(int value);
    public int realmGet$kitchenPrintBarCodeOnCCDActive();
    public void realmSet$kitchenPrintBarCodeOnCCDActive(int value);
    /**
     * KiechenPrintCCDGroupByDepartmentNameActive and KitcheenPrintCancelNotPrintTableBillActive
     * are spelled as shown in both getter and setter; any caller must use these exact spellings.
     */
    public int realmGet$KiechenPrintCCDGroupByDepartmentNameActive();
    public void realmSet$KiechenPrintCCDGroupByDepartmentNameActive(int value);
    public int realmGet$KitchenPrintLTDLocalPrintActive();
    public void realmSet$KitchenPrintLTDLocalPrintActive(int value);
    public int realmGet$KitcheenPrintCancelNotPrintTableBillActive();
    public void realmSet$KitcheenPrintCancelNotPrintTableBillActive(int value);
    public int realmGet$KitchenPrintBarCodeOnZZDActive();
    public void realmSet$KitchenPrintBarCodeOnZZDActive(int value);
    public int realmGet$KitchenPrintLTDBigFontActive();
    public void realmSet$KitchenPrintLTDBigFontActive(int value);
    public int realmGet$KitchenPrintLTDFoodSortType();
    public void realmSet$KitchenPrintLTDFoodSortType(int value);
    public String realmGet$KitchenPrintBillTypeLst();
    /**
     * The setter's parameter is named after the field rather than value, as in a few other setters
     * here. Java parameter names do not affect callers, so this changes nothing about how the pair
     * is used.
     */
    public void realmSet$KitchenPrintBillTypeLst(String KitchenPrintBillTypeLst);
    public int realmGet$FoodMakeManageQueueCount();
    public void realmSet$FoodMakeManageQueueCount(int value);
    public int realmGet$isFoodMakeStatusActive();
    public void realmSet$isFoodMakeStatusActive(int value);
    /**
     * Also declared on the shop-information record; each record holds its own copy of this int.
     */
    public int realmGet$moneyWipeZeroType();
    public void realmSet$moneyWipeZeroType(int value);
    public int realmGet$CheckoutedAfterClearTableWay();
    public void realmSet$CheckoutedAfterClearTableWay(int value);
    public int realmGet$KitchenPrinterErrorAlertActive();
    public void realmSet$KitchenPrinterErrorAlertActive(int value);
    public int realmGet$CheckoutedOrderModifyRecentTime();
    public void realmSet$CheckoutedOrderModifyRecentTime(int value);
    public int realmGet$kitchenPrintActive();
    public void realmSet$kitchenPrintActive(int value);
    public int realmGet$orderFoodShowAllFoodIsActive();
    public void realmSet$orderFoodShowAllFoodIsActive(int value);
    public int realmGet$orderFoodMultiUnitFoodMergeShowIsActive();
    public void realmSet$orderFoodMultiUnitFoodMergeShowIsActive(int value);
    public int realmGet$orderFoodShowCookWayIsActive();
    public void realmSet$orderFoodShowCookWayIsActive(int value);
    public String realmGet$checkoutHotkeyByMembersCard();
    public void realmSet$checkoutHotkeyByMembersCard(String value);
    /**
     * Unlike the other accessors, this pair reads and writes a link to a ShopParamsTransParamMap
     * object instead of a scalar value, and the getter returns that linked object itself.
     */
    public ShopParamsTransParamMap realmGet$transParamMap();
    public void realmSet$transParamMap(ShopParamsTransParamMap value);
    public int realmGet$IsPushWeChatMsgByFoodMakeStatusChange();
    public void realmSet$IsPushWeChatMsgByFoodMakeStatusChange(int value);
    public String realmGet$FoodMakePushWeChatMsgTypeLst();
    public void realmSet$FoodMakePushWeChatMsgTypeLst(String FoodMakePushWeChatMsgTypeLst);
    /**
     * PCScreeen2ADImageLst is a String, while its companion PCScreen2AdImageIntervalTime is an
     * int. The two suffixes use different spellings, so a search for one name will not find the
     * other.
     */
    public String realmGet$PCScreeen2ADImageLst();
    public void realmSet$PCScreeen2ADImageLst(String value);
    public int realmGet$DebugModel();
    public void realmSet$DebugModel(int value);
    public int realmGet$FastModeCreateOrderBeforePopOH();
    public void realmSet$FastModeCreateOrderBeforePopOH(int value);
    public String realmGet$FoodCallTakeTVTitle();
    public void realmSet$FoodCallTakeTVTitle(String value);
    public int realmGet$Checkmodedisplay();
    public void realmSet$Checkmodedisplay(int value);
    public String realmGet$monopolizeDeskSwitch();
    public void realmSet$monopolizeDeskSwitch(String value);
    public String realmGet$currencySymbol();
    public void realmSet$currencySymbol(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$tel();
    public void realmSet$tel(String value);
    public String realmGet$brandName();
    public void realmSet$brandName(String value);
    public String realmGet$logoUrl();
    public void realmSet$logoUrl(String value);
    public String realmGet$shopName();
    public void realmSet$shopName(String value);
    public String realmGet$serviceFeatures();
    public void realmSet$serviceFeatures(String value);
    public int realmGet$orderFoodConfirmNumberAfterPrintedIsActive();
    public void realmSet$orderFoodConfirmNumberAfterPrintedIsActive(int value);
    public String realmGet$billValueParams();
    public void realmSet$billValueParams(String value);
    public int realmGet$isInputTableNameCreateOrderBefor();
    public void realmSet$isInputTableNameCreateOrderBefor(int value);
    public int realmGet$OffLineCreateCardCheckMobile();
    public void realmSet$OffLineCreateCardCheckMobile(int value);
    public int realmGet$mobileOrderingCashPayIsActive();
    public void realmSet$mobileOrderingCashPayIsActive(int value);
    /**
     * VIPStoredValueCashPayment is a String, while the neighbouring mobileOrdering* cash settings
     * are ints, so it cannot be treated as a 0/1 switch without conversion.
     */
    public String realmGet$VIPStoredValueCashPayment();
    public void realmSet$VIPStoredValueCashPayment(String VIPStoredValueCashPayment);
    public int realmGet$mobileOrderingCashSupported();
    public void realmSet$mobileOrderingCashSupported(int value);
    public String realmGet$regPCMac();
    public void realmSet$regPCMac(String value);
    public String realmGet$paymentCodeQueryVip();
    public void realmSet$paymentCodeQueryVip(String value);
    public String realmGet$shoppingMallInterfacePWD();
    public void realmSet$shoppingMallInterfacePWD(String value);
    /**
     * Because it is a plain int, negative as well as positive offsets can be stored; the same
     * applies to CheckoutBillPrintLogoOffsetX.
     */
    public int realmGet$printOffsetX();
    public void realmSet$printOffsetX(int value);
    public String realmGet$barcodeDetail();
    public void realmSet$barcodeDetail(String value);
    /**
     * Whatever JSON this holds is stored as a single String; the accessors neither parse nor
     * validate it.
     */
    public String realmGet$orderOpenTableAutoAddFoodJson();
    public void realmSet$orderOpenTableAutoAddFoodJson(String value);
    public int realmGet$mobileOrderingQuickMode();
    public void realmSet$mobileOrderingQuickMode(int value);
    public String realmGet$shopingMallName();
    public void realmSet$shopingMallName(String value);
    public String realmGet$regPCName();
    public void realmSet$regPCName(String value);
    public int realmGet$CheckoutBillPrintLogoOffsetX();
    public void realmSet$CheckoutBillPrintLogoOffsetX(int value);
    public String realmGet$submitOrderCheckCode();
    public void realmSet$submitOrderCheckCode(String value);
    /**
     * isActiveService closes the record as another int flag; like the others, it reads back 0 if
     * it was never set.
     */
    public int realmGet$isActiveService();
    public void realmSet$isActiveService(int value);
}
