/*
 * Implements CloudRepository as a pass-through layer over two back ends: a RestClient whose cloud
 * service answers every remote method, and a local data store used by the save, load and search
 * methods and by updatePrinterRecord. No method changes its arguments or its result; each returns
 * the other component's Observable as it is. Threading, retries, error handling and when a request
 * actually runs are therefore decided by whoever subscribes. Reference data such as foods,
 * departments, pay types and printers comes as a trio: a remote get...Lst fetch, a local save and
 * a local load. Nothing here links a fetch to its save, so copying fetched data into the store is
 * up to the caller. Both fields are set once in the constructor and shared by every call.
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
import com.pelvatix.mendianbao.mdbdata.local.cloud.LocalCloudServiceDataStore;
import com.pelvatix.mendianbao.mdbdata.local.cloud.RealmCloudServiceDataStore;
import com.pelvatix.mendianbao.mdbdata.net.RestClient;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;

/**
 * 仓库实现类
 */

public class CloudRepositoryImpl implements CloudRepository {

    /**
     * Source of the remote service. getCloudService() is called again on every remote method
     * instead of being kept in a field, so each call uses whatever service object RestClient hands
     * back at that moment.
     */
    private RestClient mRestClient;
    /**
     * Typed as the interface but built as a RealmCloudServiceDataStore in the constructor. Only
     * the REST client comes from outside, and each repository instance gets its own store object.
     */
    private LocalCloudServiceDataStore mLocalDataStore;

    /**
     * The client is stored without a null check. A null client is not caught here; it only
     * surfaces on the first remote call, as a NullPointerException when getCloudService() is
     * invoked on it.
     */
    public CloudRepositoryImpl(RestClient restClient) {
        mRestClient = restClient;
        mLocalDataStore = new RealmCloudServiceDataStore();
    }

    /**
     * The whole map goes to the cloud service untouched. The caller builds every key the request
     * needs; none are added, renamed or checked in this layer.
     */
    @Override
    public Observable<BindResponse> bind(Map<String, String> params) {
        return mRestClient.getCloudService().bind(params);
    }

    /**
     * All eight arguments are plain Strings passed by position, so their order must match the
     * cloud service's login signature: username, password, shopId, terminalId, bizDate, sessionID,
     * operation, empId. A swapped pair would still compile.
     */
    @Override
    public Observable<LoginResponse> login(String username, String password, String shopId, String terminalId, String bizDate, String sessionID, String operation, String empId) {
        return mRestClient.getCloudService().login(username, password, shopId, terminalId, bizDate, sessionID, operation,empId);
    }

    /**
     * The order here is shopId then sessionId, the reverse of getUntreated, which takes sessionID
     * then shopID. Keep each call in the order its own cloud-service method declares, because both
     * values are Strings and a swap would compile.
     */
    @Override
    public Observable<GetBaseDataVersionLstResponse> getBaseDataVersionLst(String shopId, String sessionId) {
        return mRestClient.getCloudService().getBaseDataVersionLst(shopId, sessionId);
    }

    /**
     * The first local method: it writes to the store built in the constructor and sends nothing
     * over the network. The list is supplied by the caller; this class never fills it from
     * getBaseDataVersionLst on its own.
     */
    @Override
    public Observable<Integer> saveBaseDataVersionRecords(List<BaseDataVersionRecord> versionList) {
        return mLocalDataStore.saveBaseDataVersionRecords(versionList);
    }

    /**
     * Reads back only what saveBaseDataVersionRecords put into the same store instance. It says
     * nothing about the server's current versions until a fresh fetch is saved.
     */
    @Override
    public Observable<List<BaseDataVersionRecord>> loadBaseDataVersionRecords() {
        return mLocalDataStore.loadBaseDataVersionRecords();
    }


    /**
     * Remote fetch with a caller-built parameter map. The result is not written locally here, so
     * loadFoodRecords and the search methods see new data only after saveFoodRecords has been
     * called with it.
     */
    @Override
    public Observable<GetFoodLstResponse> getFoodLst(Map<String, String> params) {
        return mRestClient.getCloudService().getFoodLst(params);
    }

    /**
     * Each record type has its own save method on the store, so foods saved here do not touch
     * tags, departments or any other local data.
     */
    @Override
    public Observable<Integer> saveFoodRecords(List<FoodRecord> foodList) {
        return mLocalDataStore.saveFoodRecords(foodList);
    }

    @Override
    public Observable<List<FoodRecord>> loadFoodRecords() {
        return mLocalDataStore.loadFoodRecords();
    }

    /**
     * This method and searchFood each take one name string and call different store methods. Any
     * matching rules, such as partial or case-insensitive matching, live in the store, so check it
     * before choosing one over the other.
     */
    @Override
    public Observable<List<FoodRecord>> searchFoodRecords(String foodName) {
        return mLocalDataStore.searchFoodRecords(foodName);
    }

    @Override
    public Observable<List<FoodRecord>> searchFood(String name) {
        return mLocalDataStore.searchFood(name);
    }

    /**
     * Food tags are kept apart from food records, and this class has no remote fetch that returns
     * them directly; the list to store comes from the caller.
     */
    @Override
    public Observable<Integer> saveFoodTags(List<FoodTagRecord> foodTagList) {
        return mLocalDataStore.saveFoodTags(foodTagList);
    }

    @Override
    public Observable<List<FoodTagRecord>> loadFoodTags() {
        return mLocalDataStore.loadFoodTags();
    }


    /**
     * Only the session id is sent. Unlike the map-based calls, there is no way to pass further
     * request fields through this method.
     */
    @Override
    public Observable<GetOrderNotesLstResponse> getOrderNotesLst(String sessionID) {
        return mRestClient.getCloudService().getOrderNotesLst(sessionID);
    }

    @Override
    public Observable<Integer> saveOrderNoteRecords(List<OrderNoteRecord> orderNoteList) {
        return mLocalDataStore.saveOrderNoteRecords(orderNoteList);
    }

    /**
     * The no-argument form returns whatever the store gives back without a notes type; the
     * overload below passes a notes type through to the store.
     */
    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords() {
        return mLocalDataStore.loadOrderNoteRecords();
    }

    /**
     * This overload takes a notes type argument. Any filtering by notes type happens inside the
     * local store, not here.
     */
    @Override
    public Observable<List<OrderNoteRecord>> loadOrderNoteRecords(String notesType) {
        return mLocalDataStore.loadOrderNoteRecords(notesType);
    }


    /**
     * No arguments are passed, so no session or shop id goes from this layer into the request. Any
     * such context has to come from the cloud service or the client that built it.
     */
    @Override
    public Observable<GetDepartmentLstResponse> getDepartmentLst() {
        return mRestClient.getCloudService().getDepartmentLst();
    }

    @Override
    public Observable<Integer> saveDepartmentRecords(List<DepartmentRecord> departmentList) {
        return mLocalDataStore.saveDepartmentRecords(departmentList);
    }

    @Override
    public Observable<List<DepartmentRecord>> loadDepartmentRecords() {
        return mLocalDataStore.loadDepartmentRecords();
    }


    /**
     * Same trio as departments: a no-argument remote fetch, then a save and a load of the matching
     * record list in the local store. Channels, discount rules and pay types below follow the same
     * pattern.
     */
    @Override
    public Observable<GetPaySubjectLstResponse> getPaySubjectLst() {
        return mRestClient.getCloudService().getPaySubjectLst();
    }

    @Override
    public Observable<Integer> savePaySubjectRecords(List<PaySubjectRecord> paySubjectRecordList) {
        return mLocalDataStore.savePaySubjectRecords(paySubjectRecordList);
    }

    @Override
    public Observable<List<PaySubjectRecord>> loadPaySubjectRecords() {
        return mLocalDataStore.loadPaySubjectRecords();
    }


    @Override
    public Observable<GetChannelLstResponse> getChannelLst() {
        return mRestClient.getCloudService().getChannelLst();
    }

    @Override
    public Observable<Integer> saveChannelRecords(List<ChannelRecord> channels) {
        return mLocalDataStore.saveChannelRecords(channels);
    }

    @Override
    public Observable<List<ChannelRecord>> loadChannelRecords() {
        return mLocalDataStore.loadChannelRecords();
    }


    /**
     * Discount rules are fetched without parameters. Whatever the server returns is what the
     * caller decides to save; the repository does no filtering or merging.
     */
    @Override
    public Observable<GetDiscountRuleLstResponse> getDiscountRuleLst() {
        return mRestClient.getCloudService().getDiscountRuleLst();
    }

    @Override
    public Observable<Integer> saveDiscountRuleRecords(List<DiscountRuleRecord> discountRuleList) {
        return mLocalDataStore.saveDiscountRuleRecords(discountRuleList);
    }

    @Override
    public Observable<List<DiscountRuleRecord>> loadDiscountRuleRecords() {
        return mLocalDataStore.loadDiscountRuleRecords();
    }


    @Override
    public Observable<GetPayTypeLstResponse> getPayTypeLst() {
        return mRestClient.getCloudService().getPayTypeLst();
    }

    @Override
    public Observable<Integer> savePayTypeRecords(List<PayTypeRecord> paytypeList) {
        return mLocalDataStore.savePayTypeRecords(paytypeList);
    }

    @Override
    public Observable<List<PayTypeRecord>> loadPayTypeRecords() {
        return mLocalDataStore.loadPayTypeRecords();
    }


    /**
     * Printer list fetch. Its results reach loadPrinterRecords only through savePrinterRecords,
     * and later per-printer edits go through updatePrinterRecord.
     */
    @Override
    public Observable<GetPrinterLstResponse> getPrinterLst() {
        return mRestClient.getCloudService().getPrinterLst();
    }

    /**
     * Despite its name this is a remote call with no arguments. It does not touch the local
     * printer records, which change only through savePrinterRecords and updatePrinterRecord.
     */
    @Override
    public Observable<UpdatePrintTempResponse> updatePrintTemp() {
        return mRestClient.getCloudService().updatePrintTemp();
    }

    @Override
    public Observable<Integer> savePrinterRecords(List<PrinterRecord> printerRecordList) {
        return mLocalDataStore.savePrinterRecords(printerRecordList);
    }

    @Override
    public Observable<List<PrinterRecord>> loadPrinterRecords() {
        return mLocalDataStore.loadPrinterRecords();
    }

    /**
     * Changes one printer record in the local store only. Nothing is sent to the cloud, so the
     * server's printer list is not affected by this call.
     */
    @Override
    public Observable<Integer> updatePrinterRecord(PrinterRecord printerRecord) {
        return mLocalDataStore.updatePrinterRecord(printerRecord);
    }


    /**
     * Shop info is handled as a single object rather than a list: the fetch returns one response,
     * and the save and load methods take and return one ShopInfoRecord.
     */
    @Override
    public Observable<GetShopInfoResponse> getShopInfo() {
        return mRestClient.getCloudService().getShopInfo();
    }

    @Override
    public Observable<Integer> saveShopInfoData(ShopInfoRecord shopInfoRecord) {
        return mLocalDataStore.saveShopInfoData(shopInfoRecord);
    }

    @Override
    public Observable<ShopInfoRecord> loadShopInfoData() {
        return mLocalDataStore.loadShopInfoData();
    }

    /**
     * Like getShopInfo, this pairs with single-object saveShopParamsData and loadShopParamsData
     * instead of a list of records.
     */
    @Override
    public Observable<GetShopParamsResponse> getShopParams() {
        return mRestClient.getCloudService().getShopParams();
    }

    /**
     * Placed among the shop methods but remote, and it returns RecvDeliveryResponse from the
     * order-receiving package. The next method also returns a type from that package,
     * AddDeliveryResponse.
     */
    @Override
    public Observable<RecvDeliveryResponse> getAuthDeliveryInfo(Map<String, String> params) {
        return mRestClient.getCloudService().getAuthDeliveryInfo(params);
    }

    @Override
    public Observable<AddDeliveryResponse> getOrderDelivery(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderDelivery(params);
    }

    @Override
    public Observable<Integer> saveShopParamsData(ShopParamsRecord shopParamsRecord) {
        return mLocalDataStore.saveShopParamsData(shopParamsRecord);
    }

    @Override
    public Observable<ShopParamsRecord> loadShopParamsData() {
        return mLocalDataStore.loadShopParamsData();
    }

    /**
     * Device parameters have no remote fetch in this class. The caller supplies the list, and
     * loadDeviceParam returns what the store holds.
     */
    @Override
    public Observable<Integer> saveDeviceParam(List<DeviceParamRecord> deviceParamRecords) {
        return mLocalDataStore.saveDeviceParam(deviceParamRecords);
    }

    @Override
    public Observable<List<DeviceParamRecord>> loadDeviceParam() {
        return mLocalDataStore.loadDeviceParam();
    }


    /**
     * Arguments go as sessionID then shopID, the opposite order to getBaseDataVersionLst. Both are
     * Strings, so the compiler will not catch a swap.
     */
    @Override
    public Observable<GetUntreatedRespEntity> getUntreated(String sessionID, String shopID) {
        return mRestClient.getCloudService().getUntreated(sessionID,shopID);

    }

    /**
     * Remote list keyed only by session. The local copy is handled separately through
     * saveEBookList and loadEBookList further down.
     */
    @Override
    public Observable<CloudGetEBookLstRespEntity> getEBookLst(String sessionID) {
        return mRestClient.getCloudService().getEBookLst(sessionID);
    }

    /**
     * Reads the sold-out list from the cloud. Marking foods sold out goes through
     * setSoldOutFoodLst, which takes a single pre-built string instead of a map.
     */
    @Override
    public Observable<GetSoldOutFoodLstResponse> getSoldOutFoodLst(String sessionID) {
        return mRestClient.getCloudService().getSoldOutFoodLst(sessionID);
    }

    /**
     * Three String arguments in the order sessionID, shopID, type. The cloud service's declaration
     * fixes that order, and a swap would still compile.
     */
    @Override
    public Observable<GetTableStatusLstResponse> getTableStatusLst(String sessionID, String shopID, String type) {
        return mRestClient.getCloudService().getTableStatusLst(sessionID,shopID,type);
    }

    /**
     * Table actions are chosen entirely by the caller's map; the repository has no separate method
     * per table action.
     */
    @Override
    public Observable<TableOperationResponse> tableOperation(Map<String, String> params) {
        return mRestClient.getCloudService().tableOperation(params);
    }

    @Override
    public Observable<GetOrderByOrderKeyResponse> getOrderByOrderKey(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderByOrderKey(params);
    }

    @Override
    public Observable<UpdateOrderHeadResponse> updateOrderHead(Map<String, String> params) {
        return mRestClient.getCloudService().updateOrderHead(params);
    }

    /**
     * Returns CloudSubmitOrderRespEntity, the same type resetPromotion returns, so code that reads
     * a submit result can also read a promotion reset result.
     */
    @Override
    public Observable<CloudSubmitOrderRespEntity> submitOrder(Map<String, String> params) {
        return mRestClient.getCloudService().submitOrder(params);
    }

    /**
     * Requests a checkout QR code once. Later payment checks go through queryOrderPayStatusResult,
     * and the caller has to issue those calls again for each check.
     */
    @Override
    public Observable<GetOrderCheckOutQrCodeResponse> getOrderCheckoutQRCode(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderCheckoutQRCode(params);
    }

    /**
     * One status request per subscription. This layer adds no polling, delay or retry, so repeated
     * checks must be scheduled by the caller.
     */
    @Override
    public Observable<QueryOrderPayStatusResultResponse> queryOrderPayStatusResult(Map<String, String> params) {
        return mRestClient.getCloudService().queryOrderPayStatusResult(params);
    }

    /**
     * Item-level order changes all go through this one map-based call; the type of change is set
     * by the caller's parameters.
     */
    @Override
    public Observable<FoodOperationResponse> foodOperation(Map<String, String> params) {
        return mRestClient.getCloudService().foodOperation(params);
    }

    @Override
    public Observable<OrderPaySetResponse> orderPaySet(Map<String, String> params) {
        return mRestClient.getCloudService().orderPaySet(params);
    }

    @Override
    public Observable<OrderDiscountSetResponse> orderDiscountSet(Map<String, String> params) {
        return mRestClient.getCloudService().orderDiscountSet(params);
    }

    /**
     * The whole payload arrives as one String. The caller must build the complete request value,
     * because nothing is assembled or checked here.
     */
    @Override
    public Observable<SetSoldOutFoodLstResponse> setSoldOutFoodLst(String data) {
        return mRestClient.getCloudService().setSoldOutFoodLst(data);
    }

    @Override
    public Observable<GetOrderWithDirectionResponse> getOrderWithDirection(Map<String, String> params) {
        return mRestClient.getCloudService().getOrderWithDirection(params);
    }

    @Override
    public Observable<GetCloudOrderLstResponse> getCloudOrderLst(Map<String, String> params) {
        return mRestClient.getCloudService().getCloudOrderLst(params);
    }

    /**
     * The detail request also takes a single String, unlike getCloudOrderLst just above, which
     * takes a map.
     */
    @Override
    public Observable<GetCloudOrderDetailResponse> getCloudOrderDetail(String data) {
        return mRestClient.getCloudService().getCloudOrderDetail(data);
    }

    /**
     * Start of the order-receiving actions. Each goes to its own cloud-service method and has its
     * own response type, so results of accept, submit, reject and refund cannot be read with one
     * shared type.
     */
    @Override
    public Observable<AcceptResponse> accept(Map<String, String> params) {
        return mRestClient.getCloudService().accept(params);
    }

    @Override
    public Observable<SubmitResponse> submit(Map<String, String> params) {
        return mRestClient.getCloudService().submit(params);
    }

    /**
     * confirmTakeout and takeoutConfirm below are separate cloud-service calls with different
     * response types, ConfirmTakeoutResponse and TakeoutConfirmResponse; they are not aliases of
     * each other.
     */
    @Override
    public Observable<ConfirmTakeoutResponse> confirmTakeout(Map<String, String> params) {
        return mRestClient.getCloudService().confirmTakeout(params);
    }

    @Override
    public Observable<TakeoutConfirmResponse> takeoutConfirm(Map<String, String> params) {
        return mRestClient.getCloudService().takeoutConfirm(params);
    }

    @Override
    public Observable<RejectResponse> reject(Map<String, String> params) {
        return mRestClient.getCloudService().reject(params);
    }

    @Override
    public Observable<RefundResponse> refund(Map<String, String> params) {
        return mRestClient.getCloudService().refund(params);
    }

    /**
     * Returns RefundInBillResponse from the order refund package, not the RefundResponse used by
     * refund just above, so the two results are read differently.
     */
    @Override
    public Observable<RefundInBillResponse> allOrderChargeBack(Map<String, String> params) {
        return mRestClient.getCloudService().allOrderChargeBack(params);
    }

    @Override
    public Observable<RejectRefundResponse> rejectRefund(Map<String, String> params) {
        return mRestClient.getCloudService().rejectRefund(params);
    }

    /**
     * printerContent, prePrinterContent and matchFood all return PrinterContentRespEntity, so one
     * piece of code can read all three results.
     */
    @Override
    public Observable<PrinterContentRespEntity> printerContent(Map<String, String> params) {
        return mRestClient.getCloudService().printerContent(params);
    }

    @Override
    public Observable<PrinterContentRespEntity> prePrinterContent(Map<String, String> params) {
        return mRestClient.getCloudService().prePrinterContent(params);
    }

    @Override
    public Observable<PrinterContentRespEntity> matchFood(Map<String, String> params) {
        return mRestClient.getCloudService().matchFood(params);
    }


    /**
     * Despite the word Local in its name, this goes to the cloud service and never reads the local
     * data store.
     */
    @Override
    public Observable<LocalOrderLstResponse> getLocalOrderLst(Map<String, String> params) {
        return mRestClient.getCloudService().getLocalOrderLst(params);
    }

    @Override
    public Observable<GetReportMapResponse> getReportMap() {
        return mRestClient.getCloudService().getReportMap();
    }

    /**
     * Takes one String, like getCloudOrderDetail, where the neighbouring report calls take no
     * argument or a map.
     */
    @Override
    public Observable<ReportDictionaryResponse> getReportDictionary(String data) {
        return mRestClient.getCloudService().getReportDictionary(data);
    }

    @Override
    public Observable<QueryCompositeBizDataResponse> queryCompositeBizData(Map<String, String> params) {
        return mRestClient.getCloudService().queryCompositeBizData(params);
    }

    /**
     * Overloaded with getMemberCard(Map) further down. This form sends mobile then shopId and
     * returns CloudMemberRespEntity, while the map form returns MemberCardListRespEntity, so
     * choosing an overload also chooses how the result is read.
     */
    @Override
    public Observable<CloudMemberRespEntity> getMemberCard(String mobile,String shopId) {
        return mRestClient.getCloudService().getMemberCard(mobile,shopId);
    }

    /**
     * Returns MemberCardTransDetailListRespEntity. queryTransDtail further down is a different
     * cloud-service method that returns CloudMemberTransDetailRespEntity, so the two names are not
     * interchangeable.
     */
    @Override
    public Observable<MemberCardTransDetailListRespEntity> queryTransDetail(Map<String, String> params) {
        return mRestClient.getCloudService().queryTransDetail(params);
    }

    @Override
    public Observable<MemberQueryTransDetailByTransIDRespEntity> queryTransDetailByTransID(Map<String, String> params) {
        return mRestClient.getCloudService().queryTransDetailByTransID(params);
    }

    @Override
    public Observable<MemberRechargeRefundRespEntity> rechargeRefund(Map<String, String> params) {
        return mRestClient.getCloudService().rechargeRefund(params);
    }

    /**
     * This and getMemberTransDetailv2 call different cloud-service methods but share
     * CloudMemberTransDetailRespEntity, so switching between them does not change how the result
     * is parsed.
     */
    @Override
    public Observable<CloudMemberTransDetailRespEntity> getMemberTransDetail(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberTransDetail(params);
    }

    @Override
    public Observable<CloudMemberTransDetailRespEntity> getMemberTransDetailv2(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberTransDetailv2(params);
    }

    /**
     * Returns CardSaveMoneyResultRespEntity, while the QR-code status check
     * checkMemberQrcodeStorePayStarusResult returns CardSaveMoneyRespEntity, the same type as
     * saveMoney.
     */
    @Override
    public Observable<CardSaveMoneyResultRespEntity> queryCardSaveMoneyPayStatusResult(Map<String, String> params) {
        return mRestClient.getCloudService().queryCardSaveMoneyPayStatusResult(params);
    }

    /**
     * A remote call, not a local store write, even though the name starts with save like the local
     * methods.
     */
    @Override
    public Observable<CardSaveMoneyRespEntity> saveMoney(Map<String, String> params) {
        return mRestClient.getCloudService().saveMoney(params);
    }

    /**
     * Takes a String map and returns QueryGiftCardRespEntity. The variant ending in 2 takes Object
     * values and returns QueryGiftCardRespEntity2.
     */
    @Override
    public Observable<QueryGiftCardRespEntity> queryGiftCardByCardNOAndPwd(Map<String, String> params) {
        return mRestClient.getCloudService().queryGiftCardByCardNOAndPwd(params);
    }

    @Override
    public Observable<CardOptionRespEntity> cardOption(Map<String, String> params) {
        return mRestClient.getCloudService().cardOption(params);
    }

    /**
     * Overloaded with the no-argument getShopLanguageSettings further down. This form returns
     * ShopLanguageResponse and the other returns ShopLanguageSettingResponse.
     */
    @Override
    public Observable<ShopLanguageResponse> getShopLanguageSettings(Map<String, String> params) {
        return mRestClient.getCloudService().getShopLanguageSettings(params);
    }

    /**
     * Remote, despite its name; the local data store is not read. updateLocalSetting below is
     * remote too and returns the same response type.
     */
    @Override
    public Observable<LocalSettingsResponse> getLocalSetting() {
        return mRestClient.getCloudService().getLocalSetting();
    }

    @Override
    public Observable<LocalSettingsResponse> updateLocalSetting(Map<String, String> params) {
        return mRestClient.getCloudService().updateLocalSetting(params);
    }

    /**
     * Shares CloudSubmitOrderRespEntity with submitOrder.
     */
    @Override
    public Observable<CloudSubmitOrderRespEntity> resetPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().resetPromotion(params);
    }

    /**
     * getMemberStore and memberStore are different cloud-service calls with different response
     * types, CloudMemberStoreRespEntity and CloudMemberStoringRespEntity.
     */
    @Override
    public Observable<CloudMemberStoreRespEntity> getMemberStore(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberStore(params);
    }

    @Override
    public Observable<UpdateOrderInvoiceResponse> updateOrderInvoice(Map<String, String> params) {
        return mRestClient.getCloudService().updateOrderInvoice(params);
    }

    /**
     * No arguments. The repository does not require endDayCheck before endDay; any such order has
     * to be kept by the caller.
     */
    @Override
    public Observable<EndDayCheckResponse> endDayCheck() {
        return mRestClient.getCloudService().endDayCheck();
    }

    @Override
    public Observable<EndDayResponse> endDay() {
        return mRestClient.getCloudService().endDay();
    }

    @Override
    public Observable<ExitCheckResponse> exitCheck(Map<String, String> params) {
        return mRestClient.getCloudService().exitCheck(params);
    }

    /**
     * Both shift calls are remote. saveShiftData sends the caller's map to the cloud and returns a
     * SaveShiftData response; it does not write to the local store.
     */
    @Override
    public Observable<GetShiftReportDataResponse> getShiftReportData(Map<String, String> params) {
        return mRestClient.getCloudService().getShiftReportData(params);
    }

    @Override
    public Observable<SaveShiftData> saveShiftData(Map<String, String> params) {
        return mRestClient.getCloudService().saveShiftData(params);
    }

    @Override
    public Observable<CloudMemberStoringRespEntity> memberStore(Map<String, String> params) {
        return mRestClient.getCloudService().memberStore(params);
    }

    @Override
    public Observable<CloudMemberOperationRespEntity> memberOperation(Map<String, String> params) {
        return mRestClient.getCloudService().memberOperation(params);
    }

    /**
     * Requests a verification code with the caller's map. Any later check of the code happens in
     * other calls, not here.
     */
    @Override
    public Observable<CloudMemberVerifyCodeRespEntity> getVerifyCode(Map<String, String> params) {
        return mRestClient.getCloudService().getVerifyCode(params);
    }

    @Override
    public Observable<GetTransPWDEntity> getMemberTransPWD(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberTransPWD(params);
    }

    @Override
    public Observable<CloudMemberTransDetailRespEntity> queryTransDtail(Map<String, String> params) {
        return mRestClient.getCloudService().queryTransDtail(params);
    }

    @Override
    public Observable<UpdateCustomerRespEntity> updateCustomer(Map<String, String> params) {
        return mRestClient.getCloudService().updateCustomer(params);
    }

    /**
     * Returns MemberCardListRespEntity, the same type as getMemberCard(Map) and
     * queryMemberCardList. It is a different cloud-service call from modifyCardPassword, which
     * returns MemberCardPasswordModifyResponse.
     */
    @Override
    public Observable<MemberCardListRespEntity> changeCardPWD(Map<String, String> params) {
        return mRestClient.getCloudService().changeCardPWD(params);
    }

    /**
     * Deductions and revocations are sent as they come. This layer keeps no record of the
     * transaction, so revoking one needs whatever identifiers the caller puts in the map.
     */
    @Override
    public Observable<DeductMoneyEntity> deductMoney(Map<String, String> params) {
        return mRestClient.getCloudService().deductMoney(params);
    }

    @Override
    public Observable<MemberTransRevokeEntity> memberTransRevoke(Map<String, String> params) {
        return mRestClient.getCloudService().memberTransRevoke(params);
    }

    /**
     * Returns CloudMemberRespEntity. createMemberCard further down is a separate call returning
     * AddMemberRespEntity.
     */
    @Override
    public Observable<CloudMemberRespEntity> addMember(Map<String, String> params) {
        return mRestClient.getCloudService().addMember(params);
    }

    /**
     * The status check here is a single request; repeated checks for a QR-code top-up must be
     * issued by the caller.
     */
    @Override
    public Observable<CardSaveMoneyRespEntity> checkMemberQrcodeStorePayStarusResult(Map<String, String> params) {
        return mRestClient.getCloudService().checkMemberQrcodeStorePayStarusResult(params);
    }

    @Override
    public Observable<ModifyPwdResponse> modifyPwd(Map<String, String> params) {
        return mRestClient.getCloudService().modifyPwd(params);
    }

    /**
     * Local write of e-book records. It fills what loadEBookList returns and is not tied to
     * getEBookLst.
     */
    @Override
    public Observable<Integer> saveEBookList(List<CloudEBookRecord> cloudEBookRecords) {
        return mLocalDataStore.saveEBookList(cloudEBookRecords);
    }

    @Override
    public Observable<List<CloudEBookRecord>> loadEBookList() {
        return mLocalDataStore.loadEBookList();
    }

    /**
     * Local read of terminal language details. The remote counterpart is getShopLanguageTerminals,
     * which returns a ShopLanguageTerminalResponse the caller has to unpack before saving.
     */
    @Override
    public Observable<List<ShopLanguageTerminalDetail>> loadShopLanguageTerminal() {
        return mLocalDataStore.loadShopLanguageTerminal();
    }

    @Override
    public Observable<Integer> saveShopLanguageTerminal(List<ShopLanguageTerminalDetail> shopLanguageTerminalDetails) {
        return mLocalDataStore.saveShopLanguageTerminal(shopLanguageTerminalDetails);
    }

    /**
     * Two multipart parts are forwarded in order, file first and then requestData. Both have the
     * same type, so swapping them would compile.
     */
    @Override
    public Observable<UploadLogResponse> uploadLog(MultipartBody.Part file,MultipartBody.Part requestData) {
        return mRestClient.getCloudService().uploadLog(file,requestData);
    }

    /**
     * Promotion list, execute and execute-by-promotion calls come in a first form and a V2 form.
     * Each form goes to its own cloud-service method with its own response type, so moving a
     * caller to V2 also means changing how it reads the result.
     */
    @Override
    public Observable<PromotionListResponse> promotionList(Map<String, String> params) {
        return mRestClient.getCloudService().promotionList(params);
    }

    @Override
    public Observable<PromotionExecuteResponse> promotionExecute(Map<String, String> params) {
        return mRestClient.getCloudService().promotionExecute(params);
    }

    @Override
    public Observable<ExecuteV2Response> promotionExecuteV2(Map<String, String> params) {
        return mRestClient.getCloudService().promotionExecuteV2(params);
    }

    @Override
    public Observable<ExecuteByPromotionResponse> executeByPromotion(Map<String, String> params) {
        return mRestClient.getCloudService().executeByPromotion(params);
    }

    @Override
    public Observable<ExecuteByPromotionV2Response> executeByPromotionV2(Map<String, String> params) {
        return mRestClient.getCloudService().executeByPromotionV2(params);
    }

    /**
     * Only a V2 cancel is exposed here; its result is a CancelPromotionV2Response.
     */
    @Override
    public Observable<CancelPromotionV2Response> cancelPromotionV2(Map<String, String> params) {
        return mRestClient.getCloudService().cancelPromotionV2(params);
    }

    /**
     * Map-based overload of getMemberCard; see the String form above for how the two differ in
     * response type.
     */
    @Override
    public Observable<MemberCardListRespEntity> getMemberCard(Map<String, String> params) {
        return mRestClient.getCloudService().getMemberCard(params);
    }

    @Override
    public Observable<MemberCardListRespEntity> queryMemberCardList(Map<String, String> params) {
        return mRestClient.getCloudService().queryMemberCardList(params);
    }

    @Override
    public Observable<CardTypeParamsRespEntity> getCardTypeParams(Map<String, String> params) {
        return mRestClient.getCloudService().getCardTypeParams(params);
    }

    @Override
    public Observable<AddMemberRespEntity> createMemberCard(Map<String, String> params) {
        return mRestClient.getCloudService().createMemberCard(params);
    }

    /**
     * Deposit payment status is a single request; this layer does no polling.
     */
    @Override
    public Observable<CheckDepositPayStatusEntity> checkDepositPayStatus(Map<String, String> params) {
        return mRestClient.getCloudService().checkDepositPayStatus(params);
    }

    /**
     * Several orders are cancelled in one request, as listed in the caller's map, and there is one
     * BatchCancelResponse for the whole batch.
     */
    @Override
    public Observable<BatchCancelResponse> batchCancelOrder(Map<String, String> params) {
        return mRestClient.getCloudService().batchCancelOrder(params);
    }

    /**
     * Voucher query and pay use types from the voucher package, while prepareConsume and
     * thirdPartyVerify below use types from the promotion group package.
     */
    @Override
    public Observable<VoucherQueryResponse> voucherQuery(Map<String, String> params) {
        return mRestClient.getCloudService().voucherQuery(params);
    }

    @Override
    public Observable<VoucherPayResponse> voucherPay(Map<String, String> params) {
        return mRestClient.getCloudService().voucherPay(params);
    }

    @Override
    public Observable<PrepareConsumeResponse> prepareConsume(Map<String, String> params) {
        return mRestClient.getCloudService().prepareConsume(params);
    }

    @Override
    public Observable<ThirdPartyVerifyResponse> thirdPartyVerify(Map<String, String> params) {
        return mRestClient.getCloudService().thirdPartyVerify(params);
    }

    /**
     * Returns NetTestResponse; the caller's map is forwarded unchanged.
     */
    @Override
    public Observable<NetTestResponse> yunTest(Map<String, String> params) {
        return mRestClient.getCloudService().yunTest(params);
    }

    @Override
    public Observable<ShopLanguageSettingResponse> getShopLanguageSettings() {
        return mRestClient.getCloudService().getShopLanguageSettings();
    }

    @Override
    public Observable<ShopLanguageTerminalResponse> getShopLanguageTerminals() {
        return mRestClient.getCloudService().getShopLanguageTerminals();
    }

    /**
     * Returns LoginResponse, as do the three table-lock calls below. Code that reads a login
     * result can read these too.
     */
    @Override
    public Observable<LoginResponse> changeLanguage(String orgID,String languageCode) {
        return mRestClient.getCloudService().changeLanguage(orgID, languageCode);
    }

    /**
     * The parameter is named data but is a String map like the others and is forwarded the same
     * way.
     */
    @Override
    public Observable<CheckRightResponse> checkRight(Map<String, String> data) {
        return mRestClient.getCloudService().checkRight(data);
    }

    @Override
    public Observable<MemberCardPasswordModifyResponse> modifyCardPassword(Map<String, String> params) {
        return mRestClient.getCloudService().modifyCardPassword(params);
    }

    @Override
    public Observable<MemberDeductPointResponse> deductPoint(Map<String, String> params) {
        return mRestClient.getCloudService().deductPoint(params);
    }

    /**
     * queryCardInvoiceValue and outInvoice share MemberOutInvoiceResponse, so a value query and
     * the invoice it leads to can be read with the same type.
     */
    @Override
    public Observable<MemberOutInvoiceResponse> queryCardInvoiceValue(Map<String, String> params) {
        return mRestClient.getCloudService().queryCardInvoiceValue(params);
    }

    @Override
    public Observable<MemberOutInvoiceResponse> outInvoice(Map<String, String> params) {
        return mRestClient.getCloudService().outInvoice(params);
    }

    @Override
    public Observable<MemberMoneyTransferResponse> memberMoneyTransfer(@FieldMap Map<String, String> params) {
        return mRestClient.getCloudService().memberMoneyTransfer(params);
    }

    /**
     * Lock, cancel-lock and query-lock are three separate remote calls. The repository keeps no
     * lock state between them, so the server's answer is the only record.
     */
    @Override
    public Observable<LoginResponse> tablelocked(@FieldMap Map<String, String> params) {
        return mRestClient.getCloudService().tablelocked(params);
    }

    @Override
    public Observable<LoginResponse> cancelTableLocked(@FieldMap Map<String, String> params) {
        return mRestClient.getCloudService().cancelTableLocked(params);
    }

    @Override
    public Observable<LoginResponse> querytablelocked(@FieldMap Map<String, String> params) {
        return mRestClient.getCloudService().querytablelocked(params);
    }

    /**
     * Card lookup by pay code; the result is read as a MemberCardListRespEntity, the same type as
     * the other card-list calls.
     */
    @Override
    public Observable<MemberCardListRespEntity> getByWechatPayCode(Map<String, String> params) {
        return mRestClient.getCloudService().getByWechatPayCode(params);
    }

    @Override
    public Observable<CheckOutCancelResponse> checkOutCancel(Map<String, String> params) {
        return mRestClient.getCloudService().checkOutCancel(params);
    }

    /**
     * A separate endpoint from refund and allOrderChargeBack, with its own PartRefundResponse.
     */
    @Override
    public Observable<PartRefundResponse> partRefund(Map<String, String> params) {
        return mRestClient.getCloudService().partRefund(params);
    }

    @Override
    public Observable<InvoiceCustomerRespEntity> invoiceCustomer(Map<String, String> params) {
        return mRestClient.getCloudService().invoiceCustomer(params);
    }

    /**
     * From here the gift-card and employee calls take Map<String, Object> instead of Map<String,
     * String>. Values of any type are passed through unchanged, and this layer does not convert
     * them to strings.
     */
    @Override
    public Observable<CardQueryBatchEntity> queryBatchGiftCard(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().queryBatchGiftCard(params);
    }

    @Override
    public Observable<CardQueryGiftCardBatchNosEntity> queryGiftCardBatchNos(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().queryGiftCardBatchNos(params);
    }

    @Override
    public Observable<CardQueryGiftCardBatchNoEntity> queryGiftCardBatchNo(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().queryGiftCardBatchNo(params);
    }

    /**
     * Employee list fetch with an Object-valued map. Its result is not saved locally by this
     * class.
     */
    @Override
    public Observable<GetEmpLstEntity> getEmpLst(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().getEmpLst(params);
    }

    /**
     * Quota cards are sold in a batch in one call. The batch lookups above, queryBatchGiftCard and
     * the batch-number queries, return their own entity types.
     */
    @Override
    public Observable<BatchSellQuotaCardsEntity> batchSellQuotaCards(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().batchSellQuotaCards(params);
    }

    @Override
    public Observable<QueryGiftCardRespEntity2> queryGiftCardByCardNOAndPwd2(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().queryGiftCardByCardNOAndPwd2(params);
    }

    /**
     * Selling a gift card and querying its pay status are separate calls; checking the status
     * after a sale is up to the caller.
     */
    @Override
    public Observable<SellGiftCardEntity> sellGiftCard(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().sellGiftCard(params);
    }

    @Override
    public Observable<QueryGiftCardSellPayStatusEntity> queryGiftCardSellPayStatus(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().queryGiftCardSellPayStatus(params);
    }

    /**
     * canusegiftcard, giftrule and sendgiftcard are independent remote calls, each with its own
     * entity type; nothing here chains them.
     */
    @Override
    public Observable<CanusegiftcardEntity> canusegiftcard(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().canusegiftcard(params);
    }

    @Override
    public Observable<GiftruleEntity> giftrule(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().giftrule(params);
    }

    @Override
    public Observable<SendgiftcardEntity> sendgiftcard(@FieldMap Map<String, Object> params) {
        return mRestClient.getCloudService().sendgiftcard(params);
    }

    /**
     * The four consume calls from here come in pairs, prepare then verify. The plain pair returns
     * VoucherPrepareConsumeResponse and the Nofood pair returns
     * VoucherPrepareConsumeNoFoodResponse. The repository does not enforce calling prepare before
     * verify.
     */
    @Override
    public Observable<VoucherPrepareConsumeResponse> prepareMeiTuanConsume(Map<String, String> params) {
        return mRestClient.getCloudService().prepareMeiTuanConsume(params);
    }

    @Override
    public Observable<VoucherPrepareConsumeResponse> verifyMeiTuanConsume(Map<String, String> params) {
        return mRestClient.getCloudService().verifyMeiTuanConsume(params);
    }

    @Override
    public Observable<VoucherPrepareConsumeNoFoodResponse> prepareMeiTuanConsumeNofood(Map<String, String> params) {
        return mRestClient.getCloudService().prepareMeiTuanConsumeNofood(params);
    }

    @Override
    public Observable<VoucherPrepareConsumeNoFoodResponse> verifyMeiTuanConsumeNofood(Map<String, String> params) {
        return mRestClient.getCloudService().verifyMeiTuanConsumeNofood(params);
    }

    /**
     * Start of the kitchen calls: the food list fetch, stage-number update, make-status change and
     * cooked report. Each is a remote call with its own response type.
     */
    @Override
    public Observable<KitchenMaFoodListResponse> getKitchenMaFoodLst(Map<String, String> params) {
        return mRestClient.getCloudService().getKitchenMaFoodLst(params);
    }

    @Override
    public Observable<UpdateFoodProStageNumberResponse> updateFoodProStageNumber(Map<String, String> params) {
        return mRestClient.getCloudService().updateFoodProStageNumber(params);
    }

    @Override
    public Observable<FoodMakeStatusOperationResponse> foodMakeStatusOperation(Map<String, String> params) {
        return mRestClient.getCloudService().foodMakeStatusOperation(params);
    }


    /**
     * Last kitchen call. Like the others it returns the cloud service's observable unchanged.
     */
    @Override
    public Observable<CookedResponse> cooked(Map<String, String> params) {
        return mRestClient.getCloudService().cooked(params);
    }


}
