/*
 * Builds a ShopParamModel domain object from the shop-parameter entities returned by the SaaS
 * layer. The response overload checks its argument with Precondition.isDataNotNull and hands
 * getData() to the record overload, which does all the copying. Most fields are copied from a
 * record getter to the matching model setter with no conversion. A set of flag fields goes through
 * MapperUtil.mapBoolean, and two fields come from the nested transParamMap object. The class has
 * no fields, so one call carries nothing over to the next.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.base.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.check.Precondition;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.ShopParamModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;

public class ShopParamModelMapper {

    /**
     * Private and empty so the class cannot be instantiated; every entry point is a static
     * transform overload.
     */
    private ShopParamModelMapper() {

    }

    /**
     * Returns null whenever Precondition.isDataNotNull rejects the response, and getData() is read
     * only after that check passes. A null record from getData() also ends as null through the
     * record overload, so callers must test the result for null rather than expect an empty model.
     */
    public static ShopParamModel transform(GetShopParamsResponse getShopParamsResponse) {
        return Precondition.isDataNotNull(getShopParamsResponse) ? transform(getShopParamsResponse.getData()) : null;
    }

    /**
     * Copies one ShopParamsRecord into a new ShopParamModel built on each call. A null record
     * gives null, never an empty model.
     */
    public static ShopParamModel transform(ShopParamsRecord shopParamsRecord) {
        // Stays null unless the record is present, so the single return at the end covers both
        // branches.
        ShopParamModel shopParamModel = null;
        if (shopParamsRecord != null) {
            shopParamModel = new ShopParamModel();
            // From here on, a line without a MapperUtil call passes the record's value to the
            // setter with no conversion in this method. A null or unexpected value in the record
            // therefore reaches the model unchanged, and no defaults are filled in here.
            shopParamModel.setFoodMakeWarningTimeout(shopParamsRecord.getFoodMakeWarningTimeout());
            shopParamModel.setFastModeCreateOrderBeforePopOH(shopParamsRecord.getFastModeCreateOrderBeforePopOH());
            shopParamModel.setMobileOrderingQuickModeAutoSum(shopParamsRecord.getMobileOrderingQuickModeAutoSum());
            shopParamModel.setIsPrintCustomerTransCer(shopParamsRecord.getIsPrintCustomerTransCer());
            shopParamModel.setKitchenPrintBarCodeOnZZDActive(shopParamsRecord.getKitchenPrintBarCodeOnZZDActive());
            shopParamModel.setBarcodeDetail(shopParamsRecord.getBarcodeDetail());
            shopParamModel.setMobileOrderingCashPayIsActive(shopParamsRecord.getMobileOrderingCashPayIsActive());
            shopParamModel.setCheckoutedOrderModifyRecentTime(shopParamsRecord.getCheckoutedOrderModifyRecentTime());
            shopParamModel.setPrinterPort(shopParamsRecord.getPrinterPort());
            shopParamModel.setServiceFeatures(shopParamsRecord.getServiceFeatures());
            shopParamModel.setCheckoutBillPrnLogoPath(shopParamsRecord.getCheckoutBillPrnLogoPath());
            shopParamModel.setFoodMakeDangerTimeout(shopParamsRecord.getFoodMakeDangerTimeout());
            shopParamModel.setAction(shopParamsRecord.getAction());
            shopParamModel.setGroupBusinessModel(shopParamsRecord.getGroupBusinessModel());
            shopParamModel.setTel(shopParamsRecord.getTel());
            // This flag goes through MapperUtil.mapBoolean instead of a plain copy, and the model
            // setter drops the "Is" prefix that the record getter carries. When adding a field,
            // check whether the record and model types match before choosing a plain copy or a
            // MapperUtil call.
            shopParamModel.setPrintLocalOrder(MapperUtil.mapBoolean(shopParamsRecord.getIsPrintLocalOrder()));
            shopParamModel.setTtsVoiceSpeed(shopParamsRecord.getTTSVoiceSpeed());
            shopParamModel.setSaaSOrderNoLoopValue(shopParamsRecord.getSaaSOrderNoLoopValue());
            shopParamModel.setCheckoutPreBillPrintedOpenCashbox(shopParamsRecord.getCheckoutPreBillPrintedOpenCashbox());
            shopParamModel.setCheckoutBillPrintCancelFoodNumberActive(shopParamsRecord.getCheckoutBillPrintCancelFoodNumberActive());
            shopParamModel.setRevNetOrderAfterPrn(MapperUtil.mapBoolean(shopParamsRecord.getIsRevNetOrderAfterPrn()));
            shopParamModel.setMoneyWipeZeroType(shopParamsRecord.getMoneyWipeZeroType());
            shopParamModel.setRegPCMac(shopParamsRecord.getRegPCMac());
            shopParamModel.setFoodMakeManageQueueCount(shopParamsRecord.getFoodMakeManageQueueCount());
            shopParamModel.setFoodMakePushWeChatMsgTypeLst(shopParamsRecord.getFoodMakePushWeChatMsgTypeLst());
            shopParamModel.setGroupName(shopParamsRecord.getGroupName());
            // The record getter and the model setter are spelled differently here, so a text
            // search for one name will not find the other. The same holds for the department-name
            // flag, ShoppingMallName, CloudHostConnectionStatus and
            // InputTableNameCreateOrderBefore further down.
            shopParamModel.setKitchenPrintCancelNotPrintTableBillActive(shopParamsRecord.getKitcheenPrintCancelNotPrintTableBillActive());
            shopParamModel.setMobileOrderingQuickMode(shopParamsRecord.getMobileOrderingQuickMode());
            shopParamModel.setCheckoutBillPrintCopies(shopParamsRecord.getCheckoutBillPrintCopies());
            shopParamModel.setBillTariffDefault(shopParamsRecord.getBillTariffDefault());
            // Setter and getter both keep this exact spelling of the PCScreeen2 prefix, which
            // differs from the PCScreen2 prefix of the interval-time field below. Copy the names
            // exactly when editing either one.
            shopParamModel.setPCScreeen2ADImageLst(shopParamsRecord.getPCScreeen2ADImageLst());
            shopParamModel.setActionTime(shopParamsRecord.getActionTime());
            shopParamModel.setKitchenTableNameBigFont(shopParamsRecord.getKitchenTableNameBigFont());
            shopParamModel.setCheckoutBillDetailPrintWay(shopParamsRecord.getCheckoutBillDetailPrintWay());
            shopParamModel.setKitchenPrintActive(shopParamsRecord.getKitchenPrintActive());
            shopParamModel.setOrderOpenTableAutoAddFoodJson(shopParamsRecord.getOrderOpenTableAutoAddFoodJson());
            shopParamModel.setBillValueParams(shopParamsRecord.getBillValueParams());
            shopParamModel.setSetUpService(shopParamsRecord.getSetUpService());
            // This is the one KitchenPrint field in this method routed through mapBoolean; the
            // other KitchenPrint fields are plain copies. The name alone does not show which path
            // a field takes.
            shopParamModel.setKitchenPrintQuickModeAfterCheckouted(MapperUtil.mapBoolean(shopParamsRecord.getKitchenPrintQuickModeAfterCheckouted()));
            shopParamModel.setAddress(shopParamsRecord.getAddress());
            shopParamModel.setFoodCallTakeTVTitle(shopParamsRecord.getFoodCallTakeTVTitle());
            shopParamModel.setKitchenPrintLTDLocalPrintActive(shopParamsRecord.getKitchenPrintLTDLocalPrintActive());
            shopParamModel.setPrinterName(shopParamsRecord.getPrinterName());
            shopParamModel.setKitchenPrintCCDGroupByDepartmentNameActive(shopParamsRecord.getKiechenPrintCCDGroupByDepartmentNameActive());
            shopParamModel.setPrinterKey(shopParamsRecord.getPrinterKey());
            shopParamModel.setWechatPay(MapperUtil.mapBoolean(shopParamsRecord.getIsWechatPay()));
            shopParamModel.setKitchenPrinterErrorAlertActive(shopParamsRecord.getKitchenPrinterErrorAlertActive());
            shopParamModel.setPCScreen2AdImageIntervalTime(shopParamsRecord.getPCScreen2AdImageIntervalTime());
            shopParamModel.setCreateTime(shopParamsRecord.getCreateTime());
            shopParamModel.setFoodMakeStatusActive(MapperUtil.mapBoolean(shopParamsRecord.getIsFoodMakeStatusActive()));
            shopParamModel.setShoppingMallName(shopParamsRecord.getShopingMallName());
            shopParamModel.setKitchenPrintLTDBigFontActive(shopParamsRecord.getKitchenPrintLTDBigFontActive());
            shopParamModel.setTtsVoiceNameLst(shopParamsRecord.getTTSVoiceNameLst());
            shopParamModel.setOrderFoodShowCookWayIsActive(shopParamsRecord.getOrderFoodShowCookWayIsActive());
            shopParamModel.setBlindShift(shopParamsRecord.getBlindShift());
            shopParamModel.setKitchenPrintBillTypeLst(shopParamsRecord.getKitchenPrintBillTypeLst());
            shopParamModel.setRevMsgFormAPIHost(MapperUtil.mapBoolean(shopParamsRecord.getIsRevMsgFormAPIHost()));
            shopParamModel.setCheckoutBillPrintFoodCategoryNameActive(shopParamsRecord.getCheckoutBillPrintFoodCategoryNameActive());
            shopParamModel.setCheckoutBillTopAddStr(shopParamsRecord.getCheckoutBillTopAddStr());
            shopParamModel.setCheckoutBillBottomAddStr(shopParamsRecord.getCheckoutBillBottomAddStr());
            shopParamModel.setDebugModel(shopParamsRecord.getDebugModel());
            shopParamModel.setCheckoutInvoiceRateLst(shopParamsRecord.getCheckoutInvoiceRateLst());
            shopParamModel.setCheckoutStatFoodCategoryKeyLst(shopParamsRecord.getCheckoutStatFoodCategoryKeyLst());
            shopParamModel.setMobileOrderingCashSupported(shopParamsRecord.getMobileOrderingCashSupported());
            shopParamModel.setTtsVoiceName(shopParamsRecord.getTTSVoiceName());
            shopParamModel.setSaaSOrderNoStartValue(shopParamsRecord.getSaaSOrderNoStartValue());
            shopParamModel.setBrandName(shopParamsRecord.getBrandName());
            shopParamModel.setCloudHostConnectionStatus(shopParamsRecord.getCloudHostConnecttionStatus());
            shopParamModel.setCheckoutBillShowPowerByHLLActive(shopParamsRecord.getCheckoutBillShowPowerByHLLActive());
            // The record's "ID" getters (getGroupID, getShopID, getItemID, getBrandID) feed
            // setters spelled "Id", so match each pair by its line, not by an exact name.
            shopParamModel.setGroupId(shopParamsRecord.getGroupID());
            shopParamModel.setOffLineCreateCardCheckMobile(shopParamsRecord.getOffLineCreateCardCheckMobile());
            shopParamModel.setCheckoutBillPrintMergedBalance(shopParamsRecord.getCheckoutBillPrintMergedBalance());
            shopParamModel.setLogoUrl(shopParamsRecord.getLogoUrl());
            shopParamModel.setShoppingMallInterfacePWD(shopParamsRecord.getShoppingMallInterfacePWD());
            shopParamModel.setCheckoutBillPrintCardBalancePayMergeActive(shopParamsRecord.getCheckoutBillPrintCardBalancePayMergeActive());
            shopParamModel.setCheckoutBillPrintedOpenCashbox(shopParamsRecord.getCheckoutBillPrintedOpenCashbox());
            shopParamModel.setPrintOffsetX(shopParamsRecord.getPrintOffsetX());
            shopParamModel.setCheckoutBillDetailAmountType(shopParamsRecord.getCheckoutBillDetailAmountType());
            shopParamModel.setPrinterPortType(shopParamsRecord.getPrinterPortType());
            shopParamModel.setShopId(shopParamsRecord.getShopID());
            shopParamModel.setCheckoutBillPrintFoodRemarkActive(shopParamsRecord.getCheckoutBillPrintFoodRemarkActive());
            shopParamModel.setKitchenPrintBarCodeOnCCDActive(shopParamsRecord.getKitchenPrintBarCodeOnCCDActive());
            shopParamModel.setBusinessModel(shopParamsRecord.getBusinessModel());
            shopParamModel.setShopName(shopParamsRecord.getShopName());
            shopParamModel.setItemId(shopParamsRecord.getItemID());
            shopParamModel.setBrandId(shopParamsRecord.getBrandID());
            shopParamModel.setSubmitOrderCheckCode(shopParamsRecord.getSubmitOrderCheckCode());
            shopParamModel.setPushWeChatMsgByFoodMakeStatusChange(MapperUtil.mapBoolean(shopParamsRecord.getIsPushWeChatMsgByFoodMakeStatusChange()));
            shopParamModel.setPrinterPaperSize(shopParamsRecord.getPrinterPaperSize());
            // This field ends in IsActive like those at 77, 116 and 122, yet only this one is
            // mapped with mapBoolean. The others are plain copies, so follow the existing line
            // rather than the suffix when changing it.
            shopParamModel.setOrderFoodMultiUnitFoodMergeShowIsActive(MapperUtil.mapBoolean(shopParamsRecord.getOrderFoodMultiUnitFoodMergeShowIsActive()));
            shopParamModel.setCheckoutBillPrintLogoOffsetX(shopParamsRecord.getCheckoutBillPrintLogoOffsetX());
            shopParamModel.setCheckoutedAfterClearTableWay(shopParamsRecord.getCheckoutedAfterClearTableWay());
            shopParamModel.setOrderFoodShowAllFoodIsActive(shopParamsRecord.getOrderFoodShowAllFoodIsActive());
            shopParamModel.setShoppingMallInterfaceIsActive(shopParamsRecord.getShoppingMallInterfaceIsActive());
            shopParamModel.setVipStoredValueCashPayment(shopParamsRecord.getVIPStoredValueCashPayment());
            shopParamModel.setRevOrderAfterPlayVoiceType(shopParamsRecord.getRevOrderAfterPlayVoiceType());
            shopParamModel.setActiveService(MapperUtil.mapBoolean(shopParamsRecord.getIsActiveService()));
            shopParamModel.setInputTableNameCreateOrderBefore(MapperUtil.mapBoolean(shopParamsRecord.getIsInputTableNameCreateOrderBefor()));
            shopParamModel.setOrderFoodConfirmNumberAfterPrintedIsActive(shopParamsRecord.getOrderFoodConfirmNumberAfterPrintedIsActive());
            shopParamModel.setRegPCName(shopParamsRecord.getRegPCName());
            shopParamModel.setKitchenPrintLTDFoodSortType(shopParamsRecord.getKitchenPrintLTDFoodSortType());
            shopParamModel.setCheckoutBillPrintUsingBigFontActive(shopParamsRecord.getCheckoutBillPrintUsingBigFontActive());
            shopParamModel.setCheckmodedisplay(shopParamsRecord.getCheckmodedisplay());
            shopParamModel.setCurrencySymbol(shopParamsRecord.getCurrencySymbol());
            // These two getters and the later getPaymentCodeQueryVip carry no "Is" prefix, yet all
            // three still go through MapperUtil.mapBoolean like the Is-prefixed flags.
            shopParamModel.setCheckoutHotkeyByMembersCard(MapperUtil.mapBoolean(shopParamsRecord.getCheckoutHotkeyByMembersCard()));
            shopParamModel.setMembershipCheckoutByBonusPointsFirst(MapperUtil.mapBoolean(shopParamsRecord.getMembershipCheckoutByBonusPointsFirst()));
            shopParamModel.setPrintTaxQRcode(shopParamsRecord.getPrintTaxQRcode());
            shopParamModel.setMonopolizeDeskSwitch(shopParamsRecord.getMonopolizeDeskSwitch());
            shopParamModel.setPaymentCodeQueryVip(MapperUtil.mapBoolean(shopParamsRecord.getPaymentCodeQueryVip()));
            // transParamMap is optional. When it is null, checkPhone and couponMatchFoodname are
            // left unset while every other field has already been copied, so a missing map never
            // makes the mapping fail or return null.
            if (shopParamsRecord.getTransParamMap() != null) {
                shopParamModel.setCheckPhone(shopParamsRecord.getTransParamMap().getCheckPhone());
                shopParamModel.setCouponMatchFoodname(shopParamsRecord.getTransParamMap().getCouponMatchFoodname());
            }
        }
        // Null only when the record passed in was null.
        return shopParamModel;
    }
}
