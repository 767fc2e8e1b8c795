/*
 * Holds one shop's settings as a Realm-persisted record. Because the class extends RealmObject,
 * Realm stores each field as a column. Lombok builds the rest: the class-level @Setter gives every
 * field a setter, each @Getter gives one field a getter, and @ToString prints every field. The
 * class has no logic of its own. Flags and counts are plain ints, text and list-like values are
 * plain Strings, and one field links to a nested ShopParamsTransParamMap object.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams;

import io.realm.RealmObject;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 描述：门店设置
 */

@Setter
@ToString
public class ShopParamsRecord extends RealmObject {

    /**
     * An int field with no initializer reads 0 until it is set. Lombok names the getter by
     * capitalising the first letter, so a name that already starts in upper case, like this one,
     * gives getFoodMakeWarningTimeout.
     */
    @Getter
    private int FoodMakeWarningTimeout;

    @Getter
    private int FastModeCreateOrderBeforePopOH;

    @Getter
    private int mobileOrderingQuickModeAutoSum;

    @Getter
    private int IsPrintCustomerTransCer;

    @Getter
    private int KitchenPrintBarCodeOnZZDActive;

    /**
     * A String field with no initializer is null until set, so code reading it through the getter
     * must handle null.
     */
    @Getter
    private String barcodeDetail;

    @Getter
    private int mobileOrderingCashPayIsActive;

    @Getter
    private int CheckoutedOrderModifyRecentTime;

    @Getter
    private String printerPort;

    @Getter
    private String serviceFeatures;

    @Getter
    private String CheckoutBillPrnLogoPath;

    @Getter
    private int FoodMakeDangerTimeout;

    /**
     * This plain int is kept as it is set. Nothing in this class checks its range or meaning.
     */
    @Getter
    private int action;

    @Getter
    private String groupBusinessModel;

    @Getter
    private String tel;

    @Getter
    private int IsPrintLocalOrder;

    @Getter
    private int TTSVoiceSpeed;

    @Getter
    private int saaSOrderNoLoopValue;

    @Getter
    private int CheckoutPreBillPrintedOpenCashbox;

    @Getter
    private int CheckoutBillPrintCancelFoodNumberActive;

    @Getter
    private int IsRevNetOrderAfterPrn;

    @Getter
    private int moneyWipeZeroType;

    @Getter
    private String regPCMac;

    @Getter
    private int FoodMakeManageQueueCount;

    /**
     * Fields ending in Lst are single String columns. This class never splits or parses them, so
     * their list format is fixed only by the code that writes and reads them.
     */
    @Getter
    private String FoodMakePushWeChatMsgTypeLst;

    @Getter
    private String groupName;

    @Getter
    private int KitcheenPrintCancelNotPrintTableBillActive;

    @Getter
    private int mobileOrderingQuickMode;

    @Getter
    private int CheckoutBillPrintCopies;

    @Getter
    private String billTariffDefault;

    @Getter
    private String PCScreeen2ADImageLst;

    /**
     * This time is kept as text and is not parsed or checked here. Comparing it as a time is left
     * to callers.
     */
    @Getter
    private String actionTime;

    @Getter
    private String KitchenTableNameBigFont;

    @Getter
    private int CheckoutBillDetailPrintWay;

    @Getter
    private int kitchenPrintActive;

    /**
     * The JSON is held as raw text. Nothing here checks that it is valid, so a bad value fails
     * only where it is parsed.
     */
    @Getter
    private String orderOpenTableAutoAddFoodJson;

    @Getter
    private String billValueParams;

    @Getter
    private String setUpService;

    @Getter
    private int KitchenPrintQuickModeAfterCheckouted;

    @Getter
    private String address;

    @Getter
    private String FoodCallTakeTVTitle;

    @Getter
    private int KitchenPrintLTDLocalPrintActive;

    @Getter
    private String printerName;

    @Getter
    private int KiechenPrintCCDGroupByDepartmentNameActive;

    @Getter
    private String PrinterKey;

    /**
     * This field is an int, not a boolean, so Lombok names its getter getIsWechatPay rather than
     * isWechatPay. The same holds for the other int fields whose names begin with "is".
     */
    @Getter
    private int isWechatPay;

    @Getter
    private int KitchenPrinterErrorAlertActive;

    @Getter
    private int PCScreen2AdImageIntervalTime;

    @Getter
    private String createTime;

    @Getter
    private int isFoodMakeStatusActive;

    @Getter
    private String shopingMallName;

    @Getter
    private int KitchenPrintLTDBigFontActive;

    @Getter
    private String TTSVoiceNameLst;

    @Getter
    private int orderFoodShowCookWayIsActive;

    @Getter
    private int blindShift;

    @Getter
    private String KitchenPrintBillTypeLst;

    @Getter
    private int isRevMsgFormAPIHost;

    @Getter
    private int CheckoutBillPrintFoodCategoryNameActive;

    @Getter
    private String CheckoutBillTopAddStr;

    @Getter
    private String CheckoutBillBottomAddStr;

    @Getter
    private int DebugModel;

    @Getter
    private String CheckoutInvoiceRateLst;

    @Getter
    private String CheckoutStatFoodCategoryKeyLst;

    @Getter
    private int mobileOrderingCashSupported;

    @Getter
    private String TTSVoiceName;

    @Getter
    private int saaSOrderNoStartValue;

    @Getter
    private String brandName;

    @Getter
    private String CloudHostConnecttionStatus;

    @Getter
    private int CheckoutBillShowPowerByHLLActive;

    @Getter
    private String groupID;

    @Getter
    private int OffLineCreateCardCheckMobile;

    @Getter
    private int CheckoutBillPrintMergedBalance;

    @Getter
    private String logoUrl;

    @Getter
    private String shoppingMallInterfacePWD;

    @Getter
    private int CheckoutBillPrintCardBalancePayMergeActive;

    @Getter
    private int CheckoutBillPrintedOpenCashbox;

    @Getter
    private int printOffsetX;

    @Getter
    private int CheckoutBillDetailAmountType;

    @Getter
    private int printerPortType;

    @Getter
    private String shopID;

    @Getter
    private int CheckoutBillPrintFoodRemarkActive;

    @Getter
    private int kitchenPrintBarCodeOnCCDActive;

    @Getter
    private String businessModel;

    @Getter
    private String shopName;

    @Getter
    private String itemID;

    @Getter
    private String brandID;

    @Getter
    private String submitOrderCheckCode;

    @Getter
    private int IsPushWeChatMsgByFoodMakeStatusChange;

    @Getter
    private int printerPaperSize;

    @Getter
    private int orderFoodMultiUnitFoodMergeShowIsActive;

    @Getter
    private int CheckoutBillPrintLogoOffsetX;

    @Getter
    private int CheckoutedAfterClearTableWay;

    @Getter
    private int orderFoodShowAllFoodIsActive;

    @Getter
    private int shoppingMallInterfaceIsActive;

    @Getter
    private String VIPStoredValueCashPayment;

    @Getter
    private int RevOrderAfterPlayVoiceType;

    @Getter
    private int isActiveService;

    @Getter
    private int isInputTableNameCreateOrderBefor;

    @Getter
    private int orderFoodConfirmNumberAfterPrintedIsActive;

    @Getter
    private String regPCName;

    @Getter
    private int KitchenPrintLTDFoodSortType;

    @Getter
    private int Checkmodedisplay;

    @Getter
    private int CheckoutBillPrintUsingBigFontActive;

    @Getter
    private String checkoutHotkeyByMembersCard;

    @Getter
    private String currencySymbol;

    @Getter
    private int MembershipCheckoutByBonusPointsFirst;

    @Getter
    private String printTaxQRcode;

    @Getter
    private String monopolizeDeskSwitch;

    /**
     * This field and couponMatchFoodname are the only fields given an initial value. A newly built
     * record returns "0" from this getter where the other Strings would return null.
     */
    @Getter
    private String paymentCodeQueryVip = "0";

    /**
     * This links to a separate nested object instead of flattening its values into this record. It
     * is null until set, and toString prints it through the nested type's own toString.
     */
    @Getter
    private ShopParamsTransParamMap transParamMap;

    /**
     * The "0" start value means a record whose setter was never called still yields a non-null
     * String here.
     */
    @Getter
    private String couponMatchFoodname = "0";
}
