/*
 * Builds RecvOrderModel objects from two sources: the records of a GetCloudOrderLstResponse, and
 * an already loaded RecvOrderDetailModel. The list path goes through one shared CloudMapper, which
 * inherits the response-level transform from BaseCloudRecordModelMapper and supplies only the
 * per-record conversion. The detail path copies the fields the detail exposes and keeps the detail
 * itself on the model. The class is static-only, and its private constructor blocks instantiation.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.mapper;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.BaseCloudRecordModelMapper;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail.RecvOrderDetailModel;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order.GetCloudOrderLstResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.order.RecvOrderRecord;

import java.util.List;

public class RecvOrderModelMapper {
    private RecvOrderModelMapper() {}

    /**
     * CloudMapper declares no fields, so one static instance is reused for every transform call.
     */
    private static final CloudMapper mCloudMapper = new CloudMapper();

    /**
     * Delegates to the inherited list-level transform of the shared CloudMapper, whose only
     * override is the record-level transform below.
     */
    public static List<RecvOrderModel> transform(GetCloudOrderLstResponse response) {
        return mCloudMapper.transform(response);
    }

    /**
     * Builds a list-style model from a detail. The detail must not be null, because its getters
     * are called directly. Fields this path does not set, such as tableId, orderNo or channelName,
     * keep whatever RecvOrderModel's constructor gives them.
     */
    public static RecvOrderModel fromDetail(RecvOrderDetailModel detail) {
        RecvOrderModel model = new RecvOrderModel();
        model.setChannelKey(detail.getChannelKey());
        model.setOrderTransformStatus(detail.getOrderTransformStatus());
        model.setUserName(detail.getUserName());
        model.setUserSex(detail.getUserSex());
        model.setUserMobile(detail.getUserMobile());
        model.setOrderTime(detail.getOrderTime());
        model.setTakeoutAddress(detail.getTakeoutAddress());
        model.setOrderId(detail.getOrderId());
        model.setOrderKey(detail.getOrderKey());
        model.setShopOrderKey(detail.getShopOrderKey());
        model.setOrderRemark(detail.getOrderRemark());
        model.setInvoiceTitle(detail.getInvoiceTitle());
        model.setOrderStatus(detail.getOrderStatus());
        model.setOrderSubtype(detail.getOrderSubtype());
        model.setPayStatus(detail.getPayStatus());
        model.setTakeoutConfirmTime(detail.getTakeoutConfirmTime());
        model.setTakeoutDeliveryTime(detail.getTakeoutDeliveryTime());
        model.setCreateTime(detail.getCreateTime());
        // The table name and both takeout remarks are not taken from the detail; they are set to
        // empty strings.
        model.setTableName("");
        model.setTakeoutConfirmRemark("");
        model.setTakeoutDeliveryRemark("");
        // Keeps the source detail on the model, so the full detail stays reachable from it.
        model.setDetail(detail);
        // One detail amount fills both totals, whereas the cloud path reads orderTotal and
        // sumOrderTotalAmount from separate record fields; here the amounts are assigned directly,
        // without MapperUtil.mapDecimal.
        model.setOrderTotal(detail.getOrderTotalAmount());
        model.setSumOrderTotalAmount(detail.getOrderTotalAmount());
        return model;
    }

    private static final class CloudMapper
            extends BaseCloudRecordModelMapper<GetCloudOrderLstResponse, RecvOrderRecord, RecvOrderModel> {

        /**
         * Converts one cloud record; a null record yields null rather than an empty model.
         */
        @Override
        public RecvOrderModel transform(RecvOrderRecord data) {
            if (data == null) return null;
            RecvOrderModel model = new RecvOrderModel();

            model.setPosMsgAdvanceSendMinutes(data.getPosMsgAdvanceSendMinutes());
            model.setOrderRemark(data.getOrderRemark());
            model.setOrderStatus(data.getOrderStatus());
            model.setTableName(data.getTableName());
            // The sum total, refund amount and order total pass through MapperUtil.mapDecimal;
            // every other value is assigned as its getter returns it.
            model.setSumOrderTotalAmount(MapperUtil.mapDecimal(data.getSumOrderTotalAmount()));
            model.setClientType(data.getClientType());
            model.setOrderTime(data.getOrderTime());
            model.setCancelOrderTime(data.getCancelOrderTime());
            model.setUserMobile(data.getUserMobile());
            // Record getters spell ID and PWD in capitals (getTableID, getOrderID,
            // getBatchingFoodTagID, getBatchingFoodCategoryID, getCheckPWDTime), while the
            // matching model setters use Id and Pwd.
            model.setTableId(data.getTableID());
            model.setTakeoutAddress(data.getTakeoutAddress());
            model.setInvoiceTitle(data.getInvoiceTitle());
            model.setOrderKey(data.getOrderKey());
            model.setUserSex(data.getUserSex());
            model.setOrderNo(data.getOrderNo());
            model.setShopRefundAmount(MapperUtil.mapDecimal(data.getShopRefundAmount()));
            model.setOrderId(data.getOrderID());
            model.setCheckStartTime(data.getCheckStartTime());
            model.setAcceptTime(data.getAcceptTime());
            model.setPayEndTime(data.getPayEndTime());
            model.setTakeoutConfirmRemark(data.getTakeoutConfirmRemark());
            model.setBatchingFoodTagId(data.getBatchingFoodTagID());
            model.setUserName(data.getUserName());
            model.setCardNO(data.getCardNO());
            model.setCheckRemark(data.getCheckRemark());
            model.setShopOrderKey(data.getShopOrderKey());
            model.setOrderTotal(MapperUtil.mapDecimal(data.getOrderTotal()));
            model.setBatchingFoodCategoryId(data.getBatchingFoodCategoryID());
            model.setOrderSubtype(data.getOrderSubtype());
            model.setChannelKey(data.getChannelKey());
            model.setCheckEndTime(data.getCheckEndTime());
            model.setCreateTime(data.getCreateTime());
            model.setPerson(data.getPerson());
            model.setOrderTransformStatus(data.getOrderTransformStatus());
            model.setChannelName(data.getChannelName());
            model.setCheckPwdTime(data.getCheckPWDTime());
            model.setTakeoutConfirmTime(data.getTakeoutConfirmTime());
            model.setTakeoutDeliveryRemark(data.getTakeoutDeliveryRemark());
            model.setPayStatus(data.getPayStatus());
            model.setDeliverSource(data.getDeliverSource());
            model.setCancelOrderCause(data.getCancelOrderCause());
            model.setTakeoutDeliveryTime(data.getTakeoutDeliveryTime());

            return model;
        }
    }
}
