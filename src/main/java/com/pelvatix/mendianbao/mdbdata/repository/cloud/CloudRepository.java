/*
 * Declares the app's server calls and its local cache operations, all returning RxJava
 * Observables. Most server calls take a caller-built Map<String, String> of fields. A few take
 * single Strings such as a session ID, shop ID or a data string, and one gift-card group takes
 * Map<String, Object>. Cache methods come as save and load pairs per kind of base data: save takes
 * a record or record list and emits an Integer, and load emits them back. No method takes a fetch
 * reply and saves it, so callers unpack each response before saving.
 */
package com.pelvatix.mendianbao.mdbdata.repository.cloud;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.AddMemberRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.BatchSellQuotaCardsEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CanusegiftcardEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardOptionRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryBatchEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNoEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardQueryGiftCardBatchNosEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardSaveMoneyResultRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CardTypeParamsRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckDepositPayStatusEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CheckOutCancelResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberOperationRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberStoreRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberStoringRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberTransDetailRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.CloudMemberVerifyCodeRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.DeductMoneyEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetEmpLstEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GetTransPWDEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.GiftruleEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardListRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardPasswordModifyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberCardTransDetailListRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberDeductPointResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberMoneyTransferResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberOutInvoiceResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberQueryTransDetailByTransIDRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberRechargeRefundRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.MemberTransRevokeEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardRespEntity2;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.QueryGiftCardSellPayStatusEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SellGiftCardEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.SendgiftcardEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member.UpdateCustomerRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherPayResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherPrepareConsumeNoFoodResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherPrepareConsumeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher.VoucherQueryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.order.updateorderhead.UpdateOrderHeadResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.CheckRightResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ShopLanguageResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.ChannelRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.BaseDataVersionRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.DepartmentRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.deviceparams.DeviceParamRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.DiscountRuleRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudEBookRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.FoodTagRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.localsetting.LocalSettingsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.nettest.NetTestResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.OrderNoteRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.PaySubjectRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.PayTypeRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.PrinterRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.UpdatePrintTempResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.ShopInfoRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalDetail;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.ShopParamsRecord;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.GetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.soldout.SetSoldOutFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.login.LoginResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.emp.modifypwd.ModifyPwdResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.batchcancel.BatchCancelResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.discountset.OrderDiscountSetResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday.EndDayCheckResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.endday.EndDayResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.exitCheck.ExitCheckResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.foodoperation.FoodOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.invoice.UpdateOrderInvoiceResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.CookedResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.FoodMakeStatusOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.KitchenMaFoodListResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.kitchen.UpdateFoodProStageNumberResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.localorderlst.LocalOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderbykey.GetOrderByOrderKeyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.orderwithdirection.GetOrderWithDirectionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.partrefund.PartRefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.payset.OrderPaySetResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer.InvoiceCustomerRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.printer.PrinterContentRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.GetOrderCheckOutQrCodeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode.QueryOrderPayStatusResultResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.querycompositebizdata.QueryCompositeBizDataResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund.RefundInBillResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportdictionary.ReportDictionaryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.reportmap.GetReportMapResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.GetShiftReportDataResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.shiftreportdata.SaveShiftData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.submit.CloudSubmitOrderRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.GetTableStatusLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.table.TableOperationResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.cancelpromotionv2.CancelPromotionV2Response;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.execute.PromotionExecuteResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotion.ExecuteByPromotionResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2.ExecuteByPromotionV2Response;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Response;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group.PrepareConsumeResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group.ThirdPartyVerifyResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.list.PromotionListResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AcceptResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.AddDeliveryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.ConfirmTakeoutResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RecvDeliveryResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RejectRefundResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.RejectResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.SubmitResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.TakeoutConfirmResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail.GetCloudOrderDetailResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order.GetCloudOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.untreated.GetUntreatedRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.upload.UploadLogResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.shop.device.bind.BindResponse;
import io.reactivex.Observable;
import java.util.List;
import java.util.Map;
import okhttp3.MultipartBody;

/**
 * The app's repository: the server calls of CloudService, one to one, and the local base-data
 * cache (save*, load*, search*, updatePrinterRecord). CloudRepositoryImpl implements it.
 */
public interface CloudRepository {

    /**
     * BindResponse is the only reply type here from the shop.device package; the others come from
     * the crm, order and saas packages.
     */
    Observable<BindResponse> bind(Map<String, String> params);

    /**
     * All eight arguments are Strings passed by position (username, password, shopId, terminalId,
     * bizDate, sessionID, operation, empId). The compiler cannot catch two swapped values, so
     * callers must keep exactly this order. LoginResponse is also the reply of changeLanguage and
     * of the three table-lock methods further down.
     */
    Observable<LoginResponse> login(String username, String password, String shopId, String terminalId, String bizDate, String sessionID, String operation, String empId);

    /**
     * The fetch replies with a GetBaseDataVersionLstResponse, while the cache pair below takes and
     * yields List<BaseDataVersionRecord>. A caller moving versions into the cache therefore takes
     * the record list out of the response itself.
     */
    Observable<GetBaseDataVersionLstResponse> getBaseDataVersionLst(String shopId, String sessionId);

    Observable<Integer> saveBaseDataVersionRecords(List<BaseDataVersionRecord> versionList);

    Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords();

    /**
     * Food is cached as two kinds: FoodRecord lists through saveFoodRecords and loadFoodRecords,
     * and FoodTagRecord lists through saveFoodTags and loadFoodTags.
     */
    Observable<GetFoodLstResponse> getFoodLst(Map<String, String> params);

    Observable<Integer> saveFoodRecords(List<FoodRecord> foodList);

    Observable<List<FoodRecord>> loadFoodRecords();

    /**
     * searchFoodRecords and searchFood have the same shape, one String in and List<FoodRecord>
     * out. Nothing in this interface says how their matching differs, so check CloudRepositoryImpl
     * before choosing one.
     */
    Observable<List<FoodRecord>> searchFoodRecords(String foodName);

    Observable<List<FoodRecord>> searchFood(String name);

    Observable<Integer> saveFoodTags(List<FoodTagRecord> foodTagList);

    Observable<List<FoodTagRecord>> loadFoodTags();

    /**
     * Takes only the session ID. The saved notes can be read back whole or through the overload
     * that takes a notesType String.
     */
    Observable<GetOrderNotesLstResponse> getOrderNotesLst(String sessionID);

    Observable<Integer> saveOrderNoteRecords(List<OrderNoteRecord> orderNoteList);

    Observable<List<OrderNoteRecord>> loadOrderNoteRecords();

    /**
     * Overload of the no-argument load above, with the same element type. The notesType values it
     * accepts are not fixed by this interface.
     */
    Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String notesType);

    /**
     * This fetch and the next five (pay subjects, channels, discount rules, pay types, printers)
     * take no arguments, as do updatePrintTemp, getShopInfo and getShopParams. Anything that
     * identifies the shop must travel outside the call, for instance in the headers RestClient
     * adds.
     */
    Observable<GetDepartmentLstResponse> getDepartmentLst();

    Observable<Integer> saveDepartmentRecords(List<DepartmentRecord> departmentList);

    Observable<List<DepartmentRecord>> loadDepartmentRecords();

    Observable<GetPaySubjectLstResponse> getPaySubjectLst();

    Observable<Integer> savePaySubjectRecords(List<PaySubjectRecord> paySubjectRecordList);

    Observable<List<PaySubjectRecord>> loadPaySubjectRecords();

    Observable<GetChannelLstResponse> getChannelLst();

    Observable<Integer> saveChannelRecords(List<ChannelRecord> channels);

    Observable<List<ChannelRecord>> loadChannelRecords();

    Observable<GetDiscountRuleLstResponse> getDiscountRuleLst();

    Observable<Integer> saveDiscountRuleRecords(List<DiscountRuleRecord> discountRuleList);

    Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords();

    Observable<GetPayTypeLstResponse> getPayTypeLst();

    Observable<Integer> savePayTypeRecords(List<PayTypeRecord> paytypeList);

    Observable<List<PayTypeRecord>> loadPayTypeRecords();

    Observable<GetPrinterLstResponse> getPrinterLst();

    Observable<UpdatePrintTempResponse> updatePrintTemp();

    Observable<Integer> savePrinterRecords(List<PrinterRecord> printerRecordList);

    Observable<List<PrinterRecord>> loadPrinterRecords();

    /**
     * Besides the list-wide savePrinterRecords, printers alone have a single-record cache update,
     * and it also emits an Integer.
     */
    Observable<Integer> updatePrinterRecord(PrinterRecord printerRecord);

    Observable<GetShopInfoResponse> getShopInfo();

    /**
     * Shop info and shop params are cached as one record each, not lists. Save takes a single
     * ShopInfoRecord or ShopParamsRecord, and load emits one back.
     */
    Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord);

    Observable<ShopInfoRecord> loadShopInfoData();

    Observable<GetShopParamsResponse> getShopParams();

    /**
     * These two delivery calls sit between the shop-params fetch and its cache methods but reply
     * with recvorder types, like the takeout calls further down.
     */
    Observable<RecvDeliveryResponse> getAuthDeliveryInfo(Map<String, String> params);

    Observable<AddDeliveryResponse> getOrderDelivery(Map<String, String> params);

    Observable<Integer> saveShopParamsData(ShopParamsRecord shopParamsRecord);

    Observable<ShopParamsRecord> loadShopParamsData();

    /**
     * Device parameters are cached here, but this interface has no method that fetches them.
     * SaasService.getDeviceParams is the call whose reply carries DeviceParamRecord entries.
     */
    Observable<Integer> saveDeviceParam(List<DeviceParamRecord> deviceParamRecords);

    Observable<List<DeviceParamRecord>> loadDeviceParam();

    Observable<GetUntreatedRespEntity> getUntreated(String sessionID, String shopID);

    /**
     * The cache pair for e-books is further down as saveEBookList and loadEBookList, taking and
     * yielding List<CloudEBookRecord>.
     */
    Observable<CloudGetEBookLstRespEntity> getEBookLst(String sessionID);

    /**
     * Reading sold-out food takes a session ID. setSoldOutFoodLst takes one data String instead of
     * a map, so whatever list is being set must be packed into that String by the caller.
     */
    Observable<GetSoldOutFoodLstResponse> getSoldOutFoodLst(String sessionID);

    /**
     * The three Strings go by position, and the values type accepts are not set by this interface.
     */
    Observable<GetTableStatusLstResponse> getTableStatusLst(String sessionID, String shopID, String type);

    Observable<TableOperationResponse> tableOperation(Map<String, String> params);

    Observable<GetOrderByOrderKeyResponse> getOrderByOrderKey(Map<String, String> params);

    Observable<UpdateOrderHeadResponse> updateOrderHead(Map<String, String> params);

    /**
     * SubmitOrder shares its reply type, CloudSubmitOrderRespEntity, with resetPromotion further
     * down, so code reading that entity may see either call's reply.
     */
    Observable<CloudSubmitOrderRespEntity> submitOrder(Map<String, String> params);

    /**
     * Checkout by QR code is two separate calls: this one and queryOrderPayStatusResult. This
     * interface offers no call that waits for payment, so a caller that needs the outcome must run
     * the query. saveMoney with queryCardSaveMoneyPayStatusResult and sellGiftCard with
     * queryGiftCardSellPayStatus follow the same pattern.
     */
    Observable<GetOrderCheckOutQrCodeResponse> getOrderCheckoutQRCode(Map<String, String> params);

    Observable<QueryOrderPayStatusResultResponse> queryOrderPayStatusResult(Map<String, String> params);

    Observable<FoodOperationResponse> foodOperation(Map<String, String> params);

    Observable<OrderPaySetResponse> orderPaySet(Map<String, String> params);

    Observable<OrderDiscountSetResponse> orderDiscountSet(Map<String, String> params);

    Observable<SetSoldOutFoodLstResponse> setSoldOutFoodLst(String data);

    Observable<GetOrderWithDirectionResponse> getOrderWithDirection(Map<String, String> params);

    Observable<GetCloudOrderLstResponse> getCloudOrderLst(Map<String, String> params);

    /**
     * Unlike the order list above, the detail takes a single data String rather than a map;
     * getReportDictionary does the same.
     */
    Observable<GetCloudOrderDetailResponse> getCloudOrderDetail(String data);

    /**
     * confirmTakeout and takeoutConfirm below are different methods with different reply types.
     * Pick by the reply the caller needs, not by the near-identical names.
     */
    Observable<AcceptResponse> accept(Map<String, String> params);

    Observable<SubmitResponse> submit(Map<String, String> params);

    Observable<ConfirmTakeoutResponse> confirmTakeout(Map<String, String> params);

    Observable<TakeoutConfirmResponse> takeoutConfirm(Map<String, String> params);

    Observable<RejectResponse> reject(Map<String, String> params);

    Observable<RefundResponse> refund(Map<String, String> params);

    /**
     * The reply is RefundInBillResponse from the order.refund package, not the recvorder
     * RefundResponse that refund returns.
     */
    Observable<RefundInBillResponse> allOrderChargeBack(Map<String, String> params);

    Observable<RejectRefundResponse> rejectRefund(Map<String, String> params);

    /**
     * PrinterContentRespEntity is shared by printerContent, prePrinterContent and matchFood, so
     * one parser serves all three.
     */
    Observable<PrinterContentRespEntity> printerContent(Map<String, String> params);

    Observable<PrinterContentRespEntity> prePrinterContent(Map<String, String> params);

    Observable<PrinterContentRespEntity> matchFood(Map<String, String> params);

    Observable<LocalOrderLstResponse> getLocalOrderLst(Map<String, String> params);

    Observable<GetReportMapResponse> getReportMap();

    Observable<ReportDictionaryResponse> getReportDictionary(String data);

    Observable<QueryCompositeBizDataResponse> queryCompositeBizData(Map<String, String> params);

    /**
     * This method is overloaded with getMemberCard(Map) further down, which returns
     * MemberCardListRespEntity. This two-String form returns CloudMemberRespEntity, so the
     * argument types alone decide which reply a caller gets.
     */
    Observable<CloudMemberRespEntity> getMemberCard(String mobile,String shopId);

    Observable<MemberCardTransDetailListRespEntity> queryTransDetail(Map<String, String> params);

    Observable<MemberQueryTransDetailByTransIDRespEntity> queryTransDetailByTransID(Map<String, String> params);

    Observable<MemberRechargeRefundRespEntity> rechargeRefund(Map<String, String> params);

    /**
     * getMemberTransDetail, getMemberTransDetailv2 and queryTransDtail all reply with
     * CloudMemberTransDetailRespEntity, while queryTransDetail above replies with
     * MemberCardTransDetailListRespEntity.
     */
    Observable<CloudMemberTransDetailRespEntity> getMemberTransDetail(Map<String, String> params);

    Observable<CloudMemberTransDetailRespEntity> getMemberTransDetailv2(Map<String, String> params);

    Observable<CardSaveMoneyResultRespEntity> queryCardSaveMoneyPayStatusResult(Map<String, String> params);

    Observable<CardSaveMoneyRespEntity> saveMoney(Map<String, String> params);

    /**
     * This is the String-map form. queryGiftCardByCardNOAndPwd2 further down takes Map<String,
     * Object> and replies with QueryGiftCardRespEntity2.
     */
    Observable<QueryGiftCardRespEntity> queryGiftCardByCardNOAndPwd(Map<String, String> params);

    Observable<CardOptionRespEntity> cardOption(Map<String, String> params);

    /**
     * Overloaded with the no-argument getShopLanguageSettings further down. This map form replies
     * with ShopLanguageResponse, and that one with ShopLanguageSettingResponse.
     */
    Observable<ShopLanguageResponse> getShopLanguageSettings(Map<String, String> params);

    /**
     * The read and the update share LocalSettingsResponse.
     */
    Observable<LocalSettingsResponse> getLocalSetting();

    Observable<LocalSettingsResponse> updateLocalSetting(Map<String, String> params);

    Observable<CloudSubmitOrderRespEntity> resetPromotion(Map<String, String> params);

    Observable<CloudMemberStoreRespEntity> getMemberStore(Map<String, String> params);

    Observable<UpdateOrderInvoiceResponse> updateOrderInvoice(Map<String, String> params);

    /**
     * Both end-of-day calls take no arguments and have their own reply types. Nothing in this
     * interface makes the check run before endDay.
     */
    Observable<EndDayCheckResponse> endDayCheck();

    Observable<EndDayResponse> endDay();

    Observable<ExitCheckResponse> exitCheck(Map<String, String> params);

    Observable<GetShiftReportDataResponse> getShiftReportData(Map<String, String> params);

    /**
     * SaveShiftData is the reply type of this call even though its name reads like data.
     */
    Observable<SaveShiftData> saveShiftData(Map<String, String> params);

    /**
     * memberStore replies with CloudMemberStoringRespEntity, a different type from
     * getMemberStore's CloudMemberStoreRespEntity above.
     */
    Observable<CloudMemberStoringRespEntity> memberStore(Map<String, String> params);

    Observable<CloudMemberOperationRespEntity> memberOperation(Map<String, String> params);

    Observable<CloudMemberVerifyCodeRespEntity> getVerifyCode(Map<String, String> params);

    Observable<GetTransPWDEntity> getMemberTransPWD(Map<String, String> params);

    Observable<CloudMemberTransDetailRespEntity> queryTransDtail(Map<String, String> params);

    Observable<UpdateCustomerRespEntity> updateCustomer(Map<String, String> params);

    /**
     * changeCardPWD replies with MemberCardListRespEntity. modifyCardPassword further down is a
     * separate call with its own reply type, MemberCardPasswordModifyResponse.
     */
    Observable<MemberCardListRespEntity> changeCardPWD(Map<String, String> params);

    Observable<DeductMoneyEntity> deductMoney(Map<String, String> params);

    Observable<MemberTransRevokeEntity> memberTransRevoke(Map<String, String> params);

    /**
     * addMember replies with CloudMemberRespEntity, while createMemberCard further down replies
     * with AddMemberRespEntity.
     */
    Observable<CloudMemberRespEntity> addMember(Map<String, String> params);

    /**
     * The reply is the same CardSaveMoneyRespEntity as saveMoney's.
     */
    Observable<CardSaveMoneyRespEntity> checkMemberQrcodeStorePayStarusResult(Map<String, String> params);

    Observable<ModifyPwdResponse> modifyPwd(Map<String, String> params);

    Observable<Integer> saveEBookList(List<CloudEBookRecord> cloudEBookRecords);

    Observable<List<CloudEBookRecord>> loadEBookList();

    /**
     * The cache pair for terminal languages. The matching fetch, getShopLanguageTerminals, replies
     * with ShopLanguageTerminalResponse, so the caller extracts the ShopLanguageTerminalDetail
     * list before saving.
     */
    Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal();

    Observable<Integer> saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> shopLanguageTerminalDetails);

    /**
     * The log file and the request data are two separate multipart parts, and the caller builds
     * both.
     */
    Observable<UploadLogResponse> uploadLog(MultipartBody.Part file, MultipartBody.Part requestData);

    /**
     * Each execute variant below has its own reply type, V1 and V2 included. Moving a caller
     * between versions therefore changes its reply handling too. Cancel exists only in a V2 form.
     */
    Observable<PromotionListResponse> promotionList(Map<String, String> params);

    Observable<PromotionExecuteResponse> promotionExecute(Map<String, String> params);

    Observable<ExecuteV2Response> promotionExecuteV2(Map<String, String> params);

    Observable<ExecuteByPromotionResponse> executeByPromotion(Map<String, String> params);

    Observable<ExecuteByPromotionV2Response> executeByPromotionV2(Map<String, String> params);

    Observable<CancelPromotionV2Response> cancelPromotionV2(Map<String, String> params);

    Observable<MemberCardListRespEntity> getMemberCard(Map<String, String> params);

    /**
     * queryMemberCardList shares MemberCardListRespEntity with getMemberCard(Map),
     * getByWechatPayCode and changeCardPWD.
     */
    Observable<MemberCardListRespEntity> queryMemberCardList(Map<String, String> params);

    Observable<CardTypeParamsRespEntity> getCardTypeParams(Map<String, String> params);

    Observable<AddMemberRespEntity> createMemberCard(Map<String, String> params);

    Observable<CheckDepositPayStatusEntity> checkDepositPayStatus(Map<String, String> params);

    Observable<BatchCancelResponse> batchCancelOrder(Map<String, String> params);

    Observable<VoucherQueryResponse> voucherQuery(Map<String, String> params);

    Observable<VoucherPayResponse> voucherPay(Map<String, String> params);

    Observable<PrepareConsumeResponse> prepareConsume(Map<String, String> params);

    Observable<ThirdPartyVerifyResponse> thirdPartyVerify(Map<String, String> params);

    /**
     * yunTest replies with NetTestResponse, the only type here from the nettest package.
     */
    Observable<NetTestResponse> yunTest(Map<String, String> params);

    Observable<ShopLanguageSettingResponse> getShopLanguageSettings();

    Observable<ShopLanguageTerminalResponse> getShopLanguageTerminals();

    /**
     * This method takes orgID and languageCode by position and replies with LoginResponse.
     */
    Observable<LoginResponse> changeLanguage(String orgID,String languageCode);

    /**
     * The argument is named data but is the same String-to-String field map the other calls take.
     */
    Observable<CheckRightResponse> checkRight(Map<String, String> data);

    Observable<MemberCardPasswordModifyResponse> modifyCardPassword(Map<String, String> params);

    Observable<MemberDeductPointResponse> deductPoint(Map<String, String> params);

    /**
     * queryCardInvoiceValue and outInvoice share MemberOutInvoiceResponse.
     */
    Observable<MemberOutInvoiceResponse> queryCardInvoiceValue(Map<String, String> params);

    Observable<MemberOutInvoiceResponse> outInvoice(Map<String, String> params);

    Observable<MemberMoneyTransferResponse> memberMoneyTransfer(Map<String, String> params);

    /**
     * All three table-lock calls reply with LoginResponse.
     */
    Observable<LoginResponse> tablelocked(Map<String, String> params);

    Observable<LoginResponse> cancelTableLocked(Map<String, String> params);

    Observable<LoginResponse> querytablelocked(Map<String, String> params);

    Observable<MemberCardListRespEntity> getByWechatPayCode(Map<String, String> params);

    Observable<CheckOutCancelResponse> checkOutCancel(Map<String, String> params);

    Observable<PartRefundResponse> partRefund(Map<String, String> params);

    Observable<InvoiceCustomerRespEntity> invoiceCustomer(Map<String, String> params);

    /**
     * From here through sendgiftcard, eleven methods take Map<String, Object> rather than
     * Map<String, String>, so values need not be Strings. How non-String values are sent is
     * decided by the implementation.
     */
    Observable<CardQueryBatchEntity> queryBatchGiftCard(Map<String, Object> params);

    Observable<CardQueryGiftCardBatchNosEntity> queryGiftCardBatchNos(Map<String, Object> params);

    Observable<CardQueryGiftCardBatchNoEntity> queryGiftCardBatchNo(Map<String, Object> params);

    Observable<GetEmpLstEntity> getEmpLst(Map<String, Object> params);

    Observable<BatchSellQuotaCardsEntity> batchSellQuotaCards(Map<String, Object> params);

    Observable<QueryGiftCardRespEntity2> queryGiftCardByCardNOAndPwd2(Map<String, Object> params);

    Observable<SellGiftCardEntity> sellGiftCard(Map<String, Object> params);

    Observable<QueryGiftCardSellPayStatusEntity> queryGiftCardSellPayStatus(Map<String, Object> params);

    Observable<CanusegiftcardEntity> canusegiftcard(Map<String, Object> params);

    Observable<GiftruleEntity> giftrule(Map<String, Object> params);

    Observable<SendgiftcardEntity> sendgiftcard(Map<String, Object> params);

    /**
     * These four consume methods take String maps again. The two food forms share
     * VoucherPrepareConsumeResponse, and the two Nofood forms share
     * VoucherPrepareConsumeNoFoodResponse.
     */
    Observable<VoucherPrepareConsumeResponse> prepareMeiTuanConsume(Map<String, String> params);

    Observable<VoucherPrepareConsumeResponse> verifyMeiTuanConsume(Map<String, String> params);

    Observable<VoucherPrepareConsumeNoFoodResponse> prepareMeiTuanConsumeNofood(Map<String, String> params);

    Observable<VoucherPrepareConsumeNoFoodResponse> verifyMeiTuanConsumeNofood(Map<String, String> params);

    /**
     * The four kitchen calls here each take a String map and have their own reply type from the
     * order.kitchen package.
     */
    Observable<KitchenMaFoodListResponse> getKitchenMaFoodLst(Map<String, String> params);

    Observable<UpdateFoodProStageNumberResponse> updateFoodProStageNumber(Map<String, String> params);

    Observable<FoodMakeStatusOperationResponse> foodMakeStatusOperation(Map<String, String> params);

    Observable<CookedResponse> cooked(Map<String, String> params);
}
