/*
 * Declares calls to the cloud back end as a Retrofit interface. The paths cover device login and
 * binding, shop base data, tables and orders, kitchen status, promotions and vouchers, member and
 * gift cards, shift and end-of-day reports, and log upload. Retrofit builds the implementation
 * from the annotations: each method turns its arguments into one request and returns an RxJava 2
 * Observable that sends the request when subscribed and emits the reply parsed into the named
 * entity. Most methods are form-encoded POSTs whose fields come from a map the caller fills, so
 * the callers decide which keys an endpoint receives. The interface holds no state. Several paths
 * appear on more than one method, with different reply types or with and without a leading slash.
 */
package com.pelvatix.mendianbao.mdbdata.net.service.cloud;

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
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.channel.GetChannelLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.dataversion.GetBaseDataVersionLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.department.GetDepartmentLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.discountrule.GetDiscountRuleLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ebook.CloudGetEBookLstRespEntity;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.food.GetFoodLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.localsetting.LocalSettingsResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.nettest.NetTestResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.ordernote.GetOrderNotesLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paysubject.GetPaySubjectLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.paytype.GetPayTypeLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.GetPrinterLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.printer.UpdatePrintTempResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopinfo.GetShopInfoResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageSettingResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shoplanguage.ShopLanguageTerminalResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.base.shopparams.GetShopParamsResponse;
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

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Retrofit can create this interface only if its instance has a call adapter for RxJava 2
 * Observable and a converter that can produce these response entities. Relative paths are appended
 * to the base URL's path, which Retrofit requires to end in a slash. A path that starts with a
 * slash replaces the base path instead: with a base path of /api/, saas/order/endDay goes to
 * /api/saas/order/endDay, but /saas/order/getShiftReportData goes to
 * /saas/order/getShiftReportData on the same host. Each subscription to a returned Observable
 * sends a new request.
 */
public interface CloudService {

    /**
     * 1-登录
     *
     * @param empCode      员工账户
     * @param empPWD       员工密码
     * @param shopToken    代表企业账户
     * @param deviceKey    设备Key
     * @param deviceName   设备名称
     * @param clientType   设备类型
     * @param supportSite  见具体实体类
     * @param deviceTypeID 设备子类型
     */
    @FormUrlEncoded
    @POST("saas/emp/Login")
    Observable<LoginResponse> login(@Field("empCode") String empCode,
                                    @Field("empPWD") String empPWD,
                                    @Field("shopToken") String shopToken,
                                    @Field("deviceKey") String deviceKey,
                                    @Field("deviceName") String deviceName,
                                    @Field("clientType") String clientType,
                                    @Field("supportSite") String supportSite,
                                    @Field("deviceType") String deviceTypeID);

    /**
     * 9-查询营业场所
     *
     * @param paramsMap 所需参数的map集合
     * @return GetCloudOrderLstResponse
     */
    @FormUrlEncoded
    @POST("saas/order/getCloudOrderLst")
    Observable<GetCloudOrderLstResponse> getCloudOrderLst(@FieldMap Map<String, String> paramsMap);

    /**
     * 10-获取营业场所订单详情信息·
     *
     * @param orderKey 订单Key
     * @return GetCloudOrderDetailResponse
     */
    @FormUrlEncoded
    @POST("saas/order/getCloudOrderDetail")
    Observable<GetCloudOrderDetailResponse> getCloudOrderDetail(@Field("orderKey") String orderKey);

    /**
     * 11-接单
     *
     * @param paramsMap 所需参数的map集合
     * @return AcceptResponse
     */
    @FormUrlEncoded
    @POST("saas/order/accept")
    Observable<AcceptResponse> accept(@FieldMap Map<String, String> paramsMap);

    /**
     * 12-拒单
     *
     * @param paramsMap 所需参数的map集合
     * @return RejectResponse
     */
    @FormUrlEncoded
    @POST("saas/order/reject")
    Observable<RejectResponse> reject(@FieldMap Map<String, String> paramsMap);

    /**
     * 13-同意退单
     *
     * @param paramsMap 所需参数的map集合
     * @return RefundResponse
     */
    @FormUrlEncoded
    @POST("saas/order/refund")
    Observable<RefundResponse> refund(@FieldMap Map<String, String> paramsMap);

    /**
     * 14-拒绝退单
     *
     * @param paramsMap 所需参数的map集合
     * @return RejectRefundResponse
     */
    @FormUrlEncoded
    @POST("saas/order/rejectRefund")
    Observable<RejectRefundResponse> rejectRefund(@FieldMap Map<String, String> paramsMap);

    /**
     * 16-配送-同意下单/取消配送
     *
     * @param paramsMap 所需参数的map集合
     * @return AddDeliveryResponse
     */
    @FormUrlEncoded
    @POST("deliver/saas/order/add")
    Observable<AddDeliveryResponse> getOrderDelivery(@FieldMap Map<String, String> paramsMap);


    /**
     * 1-绑定
     *
     * @param paramsMap 所需参数的map集合
     * @return BindResponse
     */
    @FormUrlEncoded
    @POST("shop/device/bind")
    Observable<BindResponse> bind(@FieldMap Map<String, String> paramsMap);

    /**
     * System-切换语言
     *
     * @param deviceKey 设备Key
     * @param language  语言类型
     * @return LoginResponse
     */
    @GET("saas/common/changeLanguage")
    Observable<LoginResponse> changeLanguage(@Query("deviceKey") String deviceKey,
                                             @Query("language") String language);

    /**
     * 8-获取是否有可审核的订单
     *
     * @param startOrderTime 开始时间
     * @param endOrderTime   结束时间
     * @return GetUntreatedRespEntity
     */
    @FormUrlEncoded
    @POST("saas/order/getUntreated")
    Observable<GetUntreatedRespEntity> getUntreated(@Field("startOrderDate") String startOrderTime,
                                                    @Field("endOrderDate") String endOrderTime);


    /**
     * Base-获取门店信息
     *
     * @return GetShopInfoResponse
     */
    @POST("saas/base/getShopInfo")
    Observable<GetShopInfoResponse> getShopInfo();

    /**
     * Base-获取支付科目
     *
     * @return GetPaySubjectLstResponse
     */
    @POST("saas/base/getPaySubjectLst")
    Observable<GetPaySubjectLstResponse> getPaySubjectLst();

    /**
     * Base-获取支付方式
     *
     * @return GetPayTypeLstResponse
     */
    @POST("saas/base/getPayTypeLst")
    Observable<GetPayTypeLstResponse> getPayTypeLst();

    /**
     * Base-获取部门数据
     *
     * @return GetDepartmentLstResponse
     */
    @POST("saas/base/getDepartmentLst")
    Observable<GetDepartmentLstResponse> getDepartmentLst();

    /**
     * Base-获取渠道数据
     *
     * @return GetChannelLstResponse
     */
    @POST("saas/base/getChannelLst")
    Observable<GetChannelLstResponse> getChannelLst();

    /**
     * Base-获取菜品数据
     *
     * @param paramsMap
     * @return GetFoodLstResponse
     */
    @FormUrlEncoded
    @POST("saas/base/getFoodLst")
    Observable<GetFoodLstResponse> getFoodLst(@FieldMap Map<String, String> paramsMap);

    /**
     * Base-获取打印机数据
     *
     * @return GetPrinterLstResponse
     */
    @POST("saas/base/getPrinterLst")
    Observable<GetPrinterLstResponse> getPrinterLst();

    /**
     * Base-获取基本数据版本
     *
     * @param shopID  shopID
     * @param groupID groupID
     * @return GetBaseDataVersionLstResponse
     */
    @FormUrlEncoded
    @POST("saas/base/getBaseDataVersionLst")
    Observable<GetBaseDataVersionLstResponse> getBaseDataVersionLst(@Field("shopID") String shopID,
                                                                    @Field("groupID") String groupID);

    /**
     * Base-获取备注
     *
     * @param langVals 语言
     * @return GetOrderNotesLstResponse
     */
    @FormUrlEncoded
    @POST("saas/base/getOrderNotesLst")
    Observable<GetOrderNotesLstResponse> getOrderNotesLst(@Field("langVals") String langVals);

    /**
     * Base-获取沽清数据
     *
     * @param langVals 语言
     * @return GetSoldOutFoodLstResponse
     */
    @FormUrlEncoded
    @POST("saas/base/getSoldOutFoodLst")
    Observable<GetSoldOutFoodLstResponse> getSoldOutFoodLst(@Field("langVals") String langVals);

    /**
     * Base-设置沽清数据
     *
     * @param soldOutFoodLst 沽清菜品传值
     * @return SetSoldOutFoodLstResponse
     */
    @FormUrlEncoded
    @POST("saas/base/setSoldOutFoodLst")
    Observable<SetSoldOutFoodLstResponse> setSoldOutFoodLst(@Field("soldOutFoodLst") String soldOutFoodLst);

    /**
     * Base-获取折扣方案
     *
     * @return GetDiscountRuleLstResponse
     */
    @POST("saas/base/getDiscountRuleLst")
    Observable<GetDiscountRuleLstResponse> getDiscountRuleLst();

    /**
     * Base-获取订单参数设置
     *
     * @return GetShopParamsResponse
     */
    @POST("saas/base/getShopParams")
    Observable<GetShopParamsResponse> getShopParams();

    /**
     * Base-获取电子餐牌
     *
     * @param shopID shopID
     * @return CloudGetEBookLstRespEntity
     */
    @FormUrlEncoded
    @POST("saas/base/getEBookLst")
    Observable<CloudGetEBookLstRespEntity> getEBookLst(@Field("shopID") String shopID);

    /**
     * Base-获取打印模版数据
     *
     * @return UpdatePrintTempResponse
     */
    @POST("saas/print/format")
    Observable<UpdatePrintTempResponse> updatePrintTemp();

    /**
     * Table-获取桌台状态列表
     *
     * @param tableName tableName
     * @param areaName  areaName
     * @param langVals  langVals
     * @return GetTableStatusLstResponse
     */
    @FormUrlEncoded
    @POST("saas/order/getTableStatusLst.ajax")
    Observable<GetTableStatusLstResponse> getTableStatusLst(@Field("tableName") String tableName,
                                                            @Field("areaName") String areaName,
                                                            @Field("langVals") String langVals);

    /**
     * 桌台操作
     *
     * @param paramsMap
     */
    @FormUrlEncoded
    @POST("saas/order/tableOperation")
    Observable<TableOperationResponse> tableOperation(@FieldMap Map<String, String> paramsMap);

    /**
     * Form POST to a path ending in .ajax, which Retrofit sends exactly as written. Each map entry
     * becomes one form field. A null map, key or value makes Retrofit fail the call with
     * IllegalArgumentException, so callers must leave absent values out of the map rather than
     * store null.
     */
    @FormUrlEncoded
    @POST("saas/checkRight.ajax")
    Observable<CheckRightResponse> checkRight(@FieldMap Map<String, String> paramsMap);

    /**
     * The reply is parsed into CloudSubmitOrderRespEntity, the same type resetPromotion uses, so
     * any change to that entity affects how both endpoints are read.
     */
    @FormUrlEncoded
    @POST("saas/order/submitOrder")
    Observable<CloudSubmitOrderRespEntity> submitOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * Posts to saas/order/submit, a different endpoint from submitOrder above, and reads the reply
     * into its own SubmitResponse type, so the two calls cannot be swapped.
     */
    @FormUrlEncoded
    @POST("saas/order/submit")
    Observable<SubmitResponse> submit(@FieldMap Map<String, String> paramsMap);

    /**
     * Map entries are written as form fields in the map's iteration order. For example, a map
     * holding a=1 then b=2 yields a body like a=1&b=2, but a HashMap gives no fixed order.
     */
    @FormUrlEncoded
    @POST("saas/order/orderDiscountSet")
    Observable<OrderDiscountSetResponse> orderDiscountSet(@FieldMap Map<String, String> paramsMap);

    /**
     * Caller-built fields are parsed into TakeoutConfirmResponse. This type is distinct from
     * ConfirmTakeoutResponse, which confirmTakeout further down returns from its own path.
     */
    @FormUrlEncoded
    @POST("saas/order/takeoutConfirm")
    Observable<TakeoutConfirmResponse> takeoutConfirm(@FieldMap Map<String, String> paramsMap);

    /**
     * The path lies under saas/promotion, yet the reply is read into CloudSubmitOrderRespEntity,
     * the type submitOrder also returns.
     */
    @FormUrlEncoded
    @POST("saas/promotion/resetPromotion")
    Observable<CloudSubmitOrderRespEntity> resetPromotion(@FieldMap Map<String, String> paramsMap);

    /**
     * The request carries only the fields the caller puts in the map; the reply is parsed into
     * GetOrderCheckOutQrCodeResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/getOrderCheckoutQRCode")
    Observable<GetOrderCheckOutQrCodeResponse> getOrderCheckoutQRCode(@FieldMap Map<String, String> paramsMap);

    /**
     * Each subscription sends exactly one request. A caller that waits for a pay result must
     * resubscribe or repeat the Observable to ask again.
     */
    @FormUrlEncoded
    @POST("saas/order/queryOrderPayStatusResult")
    Observable<QueryOrderPayStatusResultResponse> queryOrderPayStatusResult(@FieldMap Map<String, String> paramsMap);

    /**
     * Distinct from takeoutConfirm above: it uses a different path and a different reply entity.
     */
    @FormUrlEncoded
    @POST("saas/order/confirmTakeout")
    Observable<ConfirmTakeoutResponse> confirmTakeout(@FieldMap Map<String, String> paramsMap);

    /**
     * Form POST; the order is picked only by whatever keys the caller places in the map.
     */
    @FormUrlEncoded
    @POST("saas/order/getOrderByOrderKey")
    Observable<GetOrderByOrderKeyResponse> getOrderByOrderKey(@FieldMap Map<String, String> paramsMap);

    /**
     * Form POST under saas/order whose reply is parsed into GetOrderWithDirectionResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/getOrderWithDirection")
    Observable<GetOrderWithDirectionResponse> getOrderWithDirection(@FieldMap Map<String, String> paramsMap);

    /**
     * Form POST; any filter or paging values travel only as entries of the caller's map.
     */
    @FormUrlEncoded
    @POST("saas/order/getLocalOrderLst")
    Observable<LocalOrderLstResponse> getLocalOrderLst(@FieldMap Map<String, String> paramsMap);

    /**
     * The path lies under deliver/saas, like getOrderDelivery, so it resolves below the base URL's
     * path with a deliver prefix rather than directly under saas.
     */
    @FormUrlEncoded
    @POST("deliver/saas/shop/auth/query")
    Observable<RecvDeliveryResponse> getAuthDeliveryInfo(@FieldMap Map<String, String> paramsMap);

    /**
     * The reply type PartRefundResponse differs from RefundInBillResponse, which
     * allOrderChargeBack returns.
     */
    @FormUrlEncoded
    @POST("saas/order/partRefund")
    Observable<PartRefundResponse> partRefund(@FieldMap Map<String, String> paramsMap);

    /**
     * Retrofit posts the caller's fields unchanged and does not check their content.
     */
    @FormUrlEncoded
    @POST("saas/order/foodOperation")
    Observable<FoodOperationResponse> foodOperation(@FieldMap Map<String, String> paramsMap);

    /**
     * Sends the single field typeLst. A null argument makes Retrofit leave the field out, which
     * gives an empty form body instead of a failure.
     */
    @FormUrlEncoded
    @POST("saas/order/getReportDictionary")
    Observable<ReportDictionaryResponse> getReportDictionary(@Field("typeLst") String typeLst);

    /**
     * Map fields are posted to saas/order/allOrderChargeBack and the reply is parsed into
     * RefundInBillResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/allOrderChargeBack")
    Observable<RefundInBillResponse> allOrderChargeBack(@FieldMap Map<String, String> paramsMap);

    @POST("saas/base/getShopLanguageTerminals")
    Observable<ShopLanguageTerminalResponse> getShopLanguageTerminals();

    /**
     * Shares its path with the map-taking getShopLanguageSettings overload below. This one sends
     * an empty body and parses the reply into ShopLanguageSettingResponse.
     */
    @POST("saas/base/getShopLanguageSettings")
    Observable<ShopLanguageSettingResponse> getShopLanguageSettings();

    /**
     * No-argument POST with an empty body; the reply is GetReportMapResponse.
     */
    @POST("saas/order/getReportMap")
    Observable<GetReportMapResponse> getReportMap();

    /**
     * The leading slash makes this resolve from the host root, not below the base URL's path,
     * unlike most saas/order calls here.
     */
    @FormUrlEncoded
    @POST("/saas/order/getShiftReportData")
    Observable<GetShiftReportDataResponse> getShiftReportData(@FieldMap Map<String, String> paramsMap);

    /**
     * Also rooted at the host because of the leading slash; the reply entity is SaveShiftData.
     */
    @FormUrlEncoded
    @POST("/saas/order/saveShiftData")
    Observable<SaveShiftData> saveShiftData(@FieldMap Map<String, String> paramsMap);

    /**
     * No-argument POST, so Retrofit sends an empty body.
     */
    @POST("saas/order/endDay")
    Observable<EndDayResponse> endDay();

    /**
     * Empty-body POST. Retrofit does not change the case of paths, so the lower-case enddaycheck
     * is sent as written.
     */
    @POST("saas/order/enddaycheck")
    Observable<EndDayCheckResponse> endDayCheck();

    /**
     * A Java overload of getShopLanguageSettings, chosen by the map argument. It posts to the same
     * path, but form-encoded, and parses the reply into ShopLanguageResponse instead of
     * ShopLanguageSettingResponse.
     */
    @FormUrlEncoded
    @POST("saas/base/getShopLanguageSettings")
    Observable<ShopLanguageResponse> getShopLanguageSettings(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path. The reply shares LocalSettingsResponse with getLocalSetting, so both read
     * the same shape.
     */
    @FormUrlEncoded
    @POST("/saas/shop/updateLocalSetting")
    Observable<LocalSettingsResponse> updateLocalSetting(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted POST with an empty body; it reads the settings back as LocalSettingsResponse.
     */
    @POST("/saas/shop/getLocalSetting")
    Observable<LocalSettingsResponse> getLocalSetting();

    /**
     * Form POST of the caller's map; the reply is OrderPaySetResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/orderPaySet")
    Observable<OrderPaySetResponse> orderPaySet(@FieldMap Map<String, String> paramsMap);

    /**
     * Form POST of the caller's map to saas/order/updateOrderHead; the reply is
     * UpdateOrderHeadResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/updateOrderHead")
    Observable<UpdateOrderHeadResponse> updateOrderHead(@FieldMap Map<String, String> paramsMap);

    /**
     * Form POST of the caller's map; the reply is UpdateOrderInvoiceResponse.
     */
    @FormUrlEncoded
    @POST("saas/order/updateOrderInvoice")
    Observable<UpdateOrderInvoiceResponse> updateOrderInvoice(@FieldMap Map<String, String> paramsMap);

    /**
     * Map values are Objects, and Retrofit turns each one into text through its string converter,
     * by default toString(). An Integer 20 is therefore sent as 20, and any other object as
     * whatever its toString() returns.
     */
    @FormUrlEncoded
    @POST("saas/base/getEmpLst")
    Observable<GetEmpLstEntity> getEmpLst(@FieldMap Map<String, Object> paramsMap);

    /**
     * The path lies under saas/crm, not crm, so it resolves beside the saas endpoints.
     */
    @FormUrlEncoded
    @POST("saas/crm/params/get")
    Observable<CloudMemberStoreRespEntity> getMemberStore(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path under /crm/card; the reply is CardTypeParamsRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/getCardTypeParams")
    Observable<CardTypeParamsRespEntity> getCardTypeParams(@FieldMap Map<String, String> paramsMap);

    /**
     * Same host-rooted path as addMember further down, but the reply is read into
     * AddMemberRespEntity rather than CloudMemberRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/create")
    Observable<AddMemberRespEntity> createMemberCard(@FieldMap Map<String, String> paramsMap);

    /**
     * Two named fields; a null one is dropped from the body rather than failing the call. The
     * map-taking getMemberCard overload uses a leading slash, so the two resolve to different URLs
     * when the base URL has a path.
     */
    @FormUrlEncoded
    @POST("crm/card/get")
    Observable<CloudMemberRespEntity> getMemberCard(@Field("cardNoOrMobile") String cardNoOrMobile,
                                                    @Field("isRefundQuery") String isRefundQuery);

    /**
     * Host-rooted form POST; the reply is CheckDepositPayStatusEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/checkDepositPayStatus")
    Observable<CheckDepositPayStatusEntity> checkDepositPayStatus(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path. memberStore posts to the host-rooted /crm/card/saveMoney and parses the reply
     * into CloudMemberStoringRespEntity instead.
     */
    @FormUrlEncoded
    @POST("crm/card/saveMoney")
    Observable<CardSaveMoneyRespEntity> saveMoney(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path. checkMemberQrcodeStorePayStarusResult uses the host-rooted form of this path
     * and reads the reply into CardSaveMoneyRespEntity.
     */
    @FormUrlEncoded
    @POST("crm/card/queryCardSaveMoneyPayStatusResult")
    Observable<CardSaveMoneyResultRespEntity> queryCardSaveMoneyPayStatusResult(@FieldMap Map<String, String> paramsMap);

    /**
     * Overload of getMemberCard chosen by the map argument; the reply is MemberCardListRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/get")
    Observable<MemberCardListRespEntity> getMemberCard(@FieldMap Map<String, String> paramsMap);


    /**
     * Same path as modifyCardPassword, which parses the reply into
     * MemberCardPasswordModifyResponse instead of MemberCardListRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/changeCardPWD")
    Observable<MemberCardListRespEntity> changeCardPWD(@FieldMap Map<String, String> paramsMap);


    /**
     * Host-rooted /crm/card/query; the reply shares MemberCardListRespEntity with getMemberCard
     * and getByWechatPayCode.
     */
    @FormUrlEncoded
    @POST("/crm/card/query")
    Observable<MemberCardListRespEntity> queryMemberCardList(@FieldMap Map<String, String> paramsMap);

    /**
     * Shares MemberOutInvoiceResponse with outInvoice, so both replies are read with the same
     * entity.
     */
    @FormUrlEncoded
    @POST("/crm/card/queryCardInvoiceValue")
    Observable<MemberOutInvoiceResponse> queryCardInvoiceValue(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path under crm/card; the reply is MemberRechargeRefundRespEntity.
     */
    @FormUrlEncoded
    @POST("crm/card/rechargeRefund")
    Observable<MemberRechargeRefundRespEntity> rechargeRefund(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is MemberMoneyTransferResponse.
     */
    @FormUrlEncoded
    @POST("/crm/card/moneyTransfer")
    Observable<MemberMoneyTransferResponse> memberMoneyTransfer(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is parsed into MemberOutInvoiceResponse.
     */
    @FormUrlEncoded
    @POST("/crm/card/outInvoice")
    Observable<MemberOutInvoiceResponse> outInvoice(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is UpdateCustomerRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/updateCustomer")
    Observable<UpdateCustomerRespEntity> updateCustomer(@FieldMap Map<String, String> paramsMap);

    /**
     * Same path as queryTransDtail, whose reply is parsed into CloudMemberTransDetailRespEntity
     * instead of CloudMemberVerifyCodeRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/mobile/code")
    Observable<CloudMemberVerifyCodeRespEntity> getVerifyCode(@FieldMap Map<String, String> paramsMap);

    /**
     * 查询会员交易明细
     *
     * @param paramsMap
     */
    @FormUrlEncoded
    @POST("crm/card/querytransdetail")
    Observable<CloudMemberTransDetailRespEntity> getMemberTransDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * 查询会员交易明细 ，分页加载
     *
     * @param paramsMap
     */
    @FormUrlEncoded
    @POST("crm/card/querytransdetail/v2")
    Observable<CloudMemberTransDetailRespEntity> getMemberTransDetailv2(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path under crm/card; the reply is DeductMoneyEntity.
     */
    @FormUrlEncoded
    @POST("crm/card/deductMoney")
    Observable<DeductMoneyEntity> deductMoney(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is MemberDeductPointResponse.
     */
    @FormUrlEncoded
    @POST("/crm/card/deductPoint")
    Observable<MemberDeductPointResponse> deductPoint(@FieldMap Map<String, String> paramsMap);


    /**
     * Relative path under crm/card; the reply is MemberTransRevokeEntity.
     */
    @FormUrlEncoded
    @POST("crm/card/transRevoke")
    Observable<MemberTransRevokeEntity> memberTransRevoke(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted form of the path that cardOption uses relatively; the two parse into different
     * entities.
     */
    @FormUrlEncoded
    @POST("/crm/card/option")
    Observable<CloudMemberOperationRespEntity> memberOperation(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted form of the saveMoney path; the reply is CloudMemberStoringRespEntity rather
     * than CardSaveMoneyRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/saveMoney")
    Observable<CloudMemberStoringRespEntity> memberStore(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted .ajax path, separate from crm/card/querytransdetail used by
     * getMemberTransDetail; the reply is MemberCardTransDetailListRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/querytransdetail.ajax")
    Observable<MemberCardTransDetailListRespEntity> queryTransDetail(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative crm/card/option; memberOperation posts to the host-rooted form and reads a
     * different entity.
     */
    @FormUrlEncoded
    @POST("crm/card/option")
    Observable<CardOptionRespEntity> cardOption(@FieldMap Map<String, String> paramsMap);

    /**
     * String-valued map. queryGiftCardByCardNOAndPwd2 posts to the same path with an Object-valued
     * map and reads QueryGiftCardRespEntity2.
     */
    @FormUrlEncoded
    @POST("crm/queryGiftCardByCardNOAndPwd")
    Observable<QueryGiftCardRespEntity> queryGiftCardByCardNOAndPwd(@FieldMap Map<String, String> paramsMap);


    /**
     * Object values go through Retrofit's string conversion, so callers may put numbers without
     * formatting them first. A null value still fails the call.
     */
    @FormUrlEncoded
    @POST("crm/queryGiftCardByCardNOAndPwd")
    Observable<QueryGiftCardRespEntity2> queryGiftCardByCardNOAndPwd2(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map, converted field by field with toString() by default; the reply is
     * CardQueryBatchEntity.
     */
    @FormUrlEncoded
    @POST("crm/queryBatchGiftCard")
    Observable<CardQueryBatchEntity> queryBatchGiftCard(@FieldMap Map<String, Object> paramsMap);

    /**
     * Host-rooted path under /crm/mobile; the reply is GetTransPWDEntity.
     */
    @FormUrlEncoded
    @POST("/crm/mobile/sendTransPWD")
    Observable<GetTransPWDEntity> getMemberTransPWD(@FieldMap Map<String, String> paramsMap);

    /**
     * Shares /crm/mobile/code with getVerifyCode, but the reply is read into
     * CloudMemberTransDetailRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/mobile/code")
    Observable<CloudMemberTransDetailRespEntity> queryTransDtail(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is MemberQueryTransDetailByTransIDRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/querytransdetailbyTransID")
    Observable<MemberQueryTransDetailByTransIDRespEntity> queryTransDetailByTransID(@FieldMap Map<String, String> paramsMap);

    /**
     * Object-valued map; the reply is SendgiftcardEntity.
     */
    @FormUrlEncoded
    @POST("crm/sendgiftcard")
    Observable<SendgiftcardEntity> sendgiftcard(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map; the reply is CanusegiftcardEntity.
     */
    @FormUrlEncoded
    @POST("crm/canusegiftcard")
    Observable<CanusegiftcardEntity> canusegiftcard(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map; the reply is GiftruleEntity.
     */
    @FormUrlEncoded
    @POST("crm/giftrule")
    Observable<GiftruleEntity> giftrule(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map to crm/queryGiftCardBatchNo. This is a different path from
     * queryGiftCardBatchNos below, which adds a trailing s and its own entity.
     */
    @FormUrlEncoded
    @POST("crm/queryGiftCardBatchNo")
    Observable<CardQueryGiftCardBatchNoEntity> queryGiftCardBatchNo(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map; the reply is CardQueryGiftCardBatchNosEntity.
     */
    @FormUrlEncoded
    @POST("crm/queryGiftCardBatchNos")
    Observable<CardQueryGiftCardBatchNosEntity> queryGiftCardBatchNos(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map; the reply is BatchSellQuotaCardsEntity.
     */
    @FormUrlEncoded
    @POST("crm/batchSellQuotaCards")
    Observable<BatchSellQuotaCardsEntity> batchSellQuotaCards(@FieldMap Map<String, Object> paramsMap);

    /**
     * Host-rooted path; the reply is read into MemberCardListRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/getByWechatPayCode")
    Observable<MemberCardListRespEntity> getByWechatPayCode(@FieldMap Map<String, String> paramsMap);

    /**
     * Object-valued map; the reply is SellGiftCardEntity.
     */
    @FormUrlEncoded
    @POST("crm/sellGiftCard")
    Observable<SellGiftCardEntity> sellGiftCard(@FieldMap Map<String, Object> paramsMap);

    /**
     * Object-valued map; the reply is QueryGiftCardSellPayStatusEntity.
     */
    @FormUrlEncoded
    @POST("crm/queryGiftCardSellPayStatus")
    Observable<QueryGiftCardSellPayStatusEntity> queryGiftCardSellPayStatus(@FieldMap Map<String, Object> paramsMap);

    @Multipart
    @POST("saas/upload/log.ajax")
    Observable<UploadLogResponse> uploadLog(@Part MultipartBody.Part file,
                                            @Part MultipartBody.Part other);

    /**
     * Host-rooted .ajax path; the reply is CookedResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/cooked.ajax")
    Observable<CookedResponse> cooked(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted lower-case path, sent as written; the reply is FoodMakeStatusOperationResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/foodmakestatusoperation")
    Observable<FoodMakeStatusOperationResponse> foodMakeStatusOperation(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is KitchenMaFoodListResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/getKitchenMaFoodLst")
    Observable<KitchenMaFoodListResponse> getKitchenMaFoodLst(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted lower-case path; the reply is UpdateFoodProStageNumberResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/updatefoodprostagenumber")
    Observable<UpdateFoodProStageNumberResponse> updateFoodProStageNumber(@FieldMap Map<String, String> paramsMap);


    /**
     * The reply is read into LoginResponse, the same type login and changeLanguage use.
     */
    @FormUrlEncoded
    @POST("/saas/order/querytablelocked")
    Observable<LoginResponse> querytablelocked(@FieldMap Map<String, String> paramsMap);

    /**
     * The reply also lands in LoginResponse, so only fields shared with that entity are read.
     */
    @FormUrlEncoded
    @POST("/saas/order/tablelocked")
    Observable<LoginResponse> tablelocked(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is read into LoginResponse like the other table-lock calls.
     */
    @FormUrlEncoded
    @POST("/saas/order/cancelTableLocked")
    Observable<LoginResponse> cancelTableLocked(@FieldMap Map<String, String> paramsMap);


    /**
     * Same /crm/card/create path as createMemberCard, but the reply is read into
     * CloudMemberRespEntity instead of AddMemberRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/create")
    Observable<CloudMemberRespEntity> addMember(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted /yun/ping, outside the saas and crm trees; the reply is NetTestResponse.
     */
    @FormUrlEncoded
    @POST("/yun/ping")
    Observable<NetTestResponse> yunTest(@FieldMap Map<String, String> paramsMap);

    /**
     * 组合业务处理
     *
     * @param paramsMap
     */
    @FormUrlEncoded
    @POST("saas/order/queryCompositeBizData")
    Observable<QueryCompositeBizDataResponse> queryCompositeBizData(@FieldMap Map<String, String> paramsMap);


    /**
     * Host-rooted path whose mixed-case ModifyPWD segment is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("/saas/emp/ModifyPWD")
    Observable<ModifyPwdResponse> modifyPwd(@FieldMap Map<String, String> paramsMap);


    /**
     * Host-rooted path; the caller's map is posted and the reply is BatchCancelResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/batchCancelOrder")
    Observable<BatchCancelResponse> batchCancelOrder(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted promotion path; the reply is PromotionListResponse.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/list")
    Observable<PromotionListResponse> promotionList(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; PromotionExecuteResponse differs from the ExecuteV2Response that
     * promotionExecuteV2 returns.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/execute")
    Observable<PromotionExecuteResponse> promotionExecute(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is CancelPromotionV2Response.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/cancelPromotionV2")
    Observable<CancelPromotionV2Response> cancelPromotionV2(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is ExecuteByPromotionResponse.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/executeByPromotion")
    Observable<ExecuteByPromotionResponse> executeByPromotion(@FieldMap Map<String, String> paramsMap);


    /**
     * Host-rooted V2 path with its own reply type, ExecuteByPromotionV2Response.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/executeByPromotionV2")
    Observable<ExecuteByPromotionV2Response> executeByPromotionV2(@FieldMap Map<String, String> paramsMap);

    /**
     * The method name differs from the path segment executeV2; the reply is ExecuteV2Response.
     */
    @FormUrlEncoded
    @POST("/saas/promotion/executeV2")
    Observable<ExecuteV2Response> promotionExecuteV2(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is PrepareConsumeResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/prepareConsume")
    Observable<PrepareConsumeResponse> prepareConsume(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is ThirdPartyVerifyResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/thirdPartyVerify")
    Observable<ThirdPartyVerifyResponse> thirdPartyVerify(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path; verifyMeiTuanConsume reads its reply into the same
     * VoucherPrepareConsumeResponse type.
     */
    @FormUrlEncoded
    @POST("saas/order/meituan/prepareConsume")
    Observable<VoucherPrepareConsumeResponse> prepareMeiTuanConsume(@FieldMap Map<String, String> paramsMap);

    /**
     * The nofood variant; it shares VoucherPrepareConsumeNoFoodResponse with
     * verifyMeiTuanConsumeNofood.
     */
    @FormUrlEncoded
    @POST("saas/order/meituan/prepareConsume/nofood")
    Observable<VoucherPrepareConsumeNoFoodResponse> prepareMeiTuanConsumeNofood(@FieldMap Map<String, String> paramsMap);

    /**
     * Path ends in .ajax, unlike its nofood sibling; the reply type matches prepareMeiTuanConsume.
     */
    @FormUrlEncoded
    @POST("saas/order/meituan/verify.ajax")
    Observable<VoucherPrepareConsumeResponse> verifyMeiTuanConsume(@FieldMap Map<String, String> paramsMap);

    /**
     * Reply type shared with prepareMeiTuanConsumeNofood.
     */
    @FormUrlEncoded
    @POST("saas/order/meituan/verify/nofood")
    Observable<VoucherPrepareConsumeNoFoodResponse> verifyMeiTuanConsumeNofood(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path under crm/voucher; the reply is VoucherPayResponse.
     */
    @FormUrlEncoded
    @POST("crm/voucher/pay")
    Observable<VoucherPayResponse> voucherPay(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path under crm/voucher; the reply is VoucherQueryResponse.
     */
    @FormUrlEncoded
    @POST("crm/voucher/query")
    Observable<VoucherQueryResponse> voucherQuery(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted lower-case path; the reply is ExitCheckResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/exitcheck")
    Observable<ExitCheckResponse> exitCheck(@FieldMap Map<String, String> paramsMap);

    /**
     * One of three endpoints whose replies are all parsed into PrinterContentRespEntity, together
     * with printerContent and matchFood.
     */
    @FormUrlEncoded
    @POST("saas/order/getPrintContent")
    Observable<PrinterContentRespEntity> prePrinterContent(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path saas/order/printer/content; the reply is PrinterContentRespEntity.
     */
    @FormUrlEncoded
    @POST("saas/order/printer/content")
    Observable<PrinterContentRespEntity> printerContent(@FieldMap Map<String, String> paramsMap);

    /**
     * The reply is read into PrinterContentRespEntity even though the path is matchFood.
     */
    @FormUrlEncoded
    @POST("saas/order/matchFood")
    Observable<PrinterContentRespEntity> matchFood(@FieldMap Map<String, String> paramsMap);

    /**
     * Relative path under saas/invoice; the reply is InvoiceCustomerRespEntity.
     */
    @FormUrlEncoded
    @POST("saas/invoice/customer")
    Observable<InvoiceCustomerRespEntity> invoiceCustomer(@FieldMap Map<String, String> paramsMap);

    /**
     * Same path as changeCardPWD, but the reply is read into MemberCardPasswordModifyResponse.
     */
    @FormUrlEncoded
    @POST("/crm/card/changeCardPWD")
    Observable<MemberCardPasswordModifyResponse> modifyCardPassword(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted form of the path that queryCardSaveMoneyPayStatusResult uses relatively; the
     * reply here is CardSaveMoneyRespEntity.
     */
    @FormUrlEncoded
    @POST("/crm/card/queryCardSaveMoneyPayStatusResult")
    Observable<CardSaveMoneyRespEntity> checkMemberQrcodeStorePayStarusResult(@FieldMap Map<String, String> paramsMap);

    /**
     * Host-rooted path; the reply is CheckOutCancelResponse.
     */
    @FormUrlEncoded
    @POST("/saas/order/orderCancelCheckout")
    Observable<CheckOutCancelResponse> checkOutCancel (@FieldMap Map<String, String> paramsMap);

}
