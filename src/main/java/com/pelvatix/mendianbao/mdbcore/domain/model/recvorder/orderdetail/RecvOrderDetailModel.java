/*
 * Holds the detail of one received order as plain mutable state: status codes, times kept as
 * strings, shop, table, member and takeout data, money amounts, plus the payment lines and food
 * lines. Lombok generates a getter and a setter for each field. The only logic is the food-binding
 * check. getUnbindFood filters foodList through each food's own needBinding test, and needBinding
 * reports whether that filter left anything.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * For the two boolean fields whose names start with is, Lombok names the getters isVipPrice() and
 * isAutoRefundAmount(). It drops the prefix in the setters, which become setVipPrice and
 * setAutoRefundAmount.
 */
@Getter
@Setter
public class RecvOrderDetailModel {

    private String orderId;              //     订单ID

    private String orderKey;             //     订单唯一键

    /**
     * Only codes 1 to 5 are listed, but a newly constructed model holds 0 here until a setter
     * runs.
     */
    private int orderStatus;             //     订单状态（1:正在消费 2:待付款 3:已完成 4:已取消 5:未审核

    private int orderTransformStatus;    //     订单状态扩展，决定菜品是否可以操作退菜、换菜（0:默认 1:退菜

    private int orderSubtype;            //     订单类型（1:未知 2:点菜 3:咕咚 4:礼包 5:美团 6:饿了么 8:外带订单

    /**
     * Every time field in this class is a plain string, and nothing here parses or checks its
     * format.
     */
    private String orderTime;            //     就餐时间

    private String orderRemark;          //     订单备注

    private String invoiceTitle;         //     发票抬头

    private BigDecimal userInvoiceAmount;//     发票金额

    private String shopOrderFlowNo;      //     流水号（显示/可修改

    private String shopOrderKey;         //     流水号（打印

    private String createTime;           //     创建时间

    private String promotionDesc;        //     活动优惠描述

    private String acceptTime;           //     审核单时间

    private String cancelOrderTime;      //     取消单时间

    private String cancelOrderCause;     //     取消原因

    private String payEndTime;           //     付款结束时间

    private String orderSubmitTime;      //     提交下单时间

    private String checkPwdTime;         //     密码开桌时间

    private String checkStartTime;       //     开桌时间

    private String checkEndTime;         //     结账时间

    private String groupId;              //     桌位组ID

    private String shopId;               //     门店ID

    private String shopName;             //     门店名称

    private String transShopId;          //     外卖门店ID

    private String transShopName;        //     外卖门店名称

    private String groupName;            //     桌位组名称

    private int person;                  //     就餐人数

    private String tableName;            //     桌位名称

    private String channelName;          //     销售渠道名称

    private String channelKey;           //     销售渠道唯一标示

    private String userId;               //     会员Id

    private String userKey;              //     会员唯一键

    private String userMobile;           //     会员手机号

    private String userName;             //     会员姓名

    private int userSex;                 //     会员性别 0 女  1男

    private String userCardKey;          //     会员卡key

    private String userCardNo;           //     会员卡号

    private boolean isVipPrice;          //     vip价格点是否打开

    private int payStatus;               //     支付状态：1 待付款 2 已付款

    /**
     * Amount fields start as null rather than zero, so BigDecimal arithmetic on an unset amount
     * throws NullPointerException.
     */
    private BigDecimal foodAmount;       //     总菜品金额

    private BigDecimal receivableAmount; //     应收金额

    private BigDecimal paidAmount;       //     实收金额

    private BigDecimal serviceAmount;    //     服务费金额

    private BigDecimal takeoutPackagingAmount;  //  外卖打包费金额

    private BigDecimal orderTotalAmount; //     订单总金额

    private BigDecimal orderRefundAmount;//     退款金额

    private BigDecimal shopRefundAmount; //     门店退款金额

    private BigDecimal giftAmount;       //     赠送金额

    private BigDecimal freeAmount;       //     折让金额

    private BigDecimal discountAmount;   //     打折金额

    private BigDecimal discountRange;    //     打折百分率金额

    private BigDecimal discountRate;     //     打折百分比率

    private BigDecimal prepaymentAmount; //     支付订金

    private String takeoutDeliveryTime;  //     预计送达时间

    private String takeoutDeliveryRemark; //    预计送达时间备注

    private String takeoutAddress;       //     用户选择的外卖地址信息

    private String takeoutConfirmRemark; //     确认单备注

    private String takeoutConfirmTime;   //     确认单时间

    private String takeoutConfirmType;   //     确认通道标记：来源顺序，后台自定义接单>后台临时跟新接单>版本升级

    /**
     * Defaults to the shared immutable empty list, so adding to a new instance's list throws
     * UnsupportedOperationException. Replace the list through the setter instead.
     */
    private List<RecvOrderDetailPaymentModel> payList = Collections.emptyList();

    /**
     * Has the same immutable empty default as payList. getUnbindFood scans this list and treats a
     * null set here like an empty list.
     */
    private List<RecvOrderDetailFoodModel> foodList = Collections.emptyList();

    private boolean isAutoRefundAmount; //      是否自动退款

    @Override
    public String toString() {
        return "RecvOrderDetailModel(discountRate=" + getDiscountRate()
                + ", prepaymentAmount=" + getPrepaymentAmount()
                + ", discountAmount=" + getDiscountAmount()
                + ", shopOrderFlowNo=" + getShopOrderFlowNo()
                + ", userId=" + getUserId()
                + ", tableName=" + getTableName()
                + ", userCardNo=" + getUserCardNo()
                + ", orderTime=" + getOrderTime()
                + ", userMobile=" + getUserMobile()
                + ", takeoutAddress=" + getTakeoutAddress()
                + ", invoiceTitle=" + getInvoiceTitle()
                + ", orderKey=" + getOrderKey()
                + ", userSex=" + getUserSex()
                + ", shopRefundAmount=" + getShopRefundAmount()
                + ", groupId=" + getGroupId()
                + ", acceptTime=" + getAcceptTime()
                + ", discountRange=" + getDiscountRange()
                + ", payList=" + getPayList()
                + ", receivableAmount=" + getReceivableAmount()
                + ", shopOrderKey=" + getShopOrderKey()
                + ", userKey=" + getUserKey()
                + ", groupName=" + getGroupName()
                + ", channelKey=" + getChannelKey()
                + ", checkEndTime=" + getCheckEndTime()
                + ", isAutoRefundAmount=" + isAutoRefundAmount()
                + ", person=" + getPerson()
                + ", orderTransformStatus=" + getOrderTransformStatus()
                + ", takeoutConfirmTime=" + getTakeoutConfirmTime()
                + ", shopId=" + getShopId()
                + ", paidAmount=" + getPaidAmount()
                + ", cancelOrderCause=" + getCancelOrderCause()
                + ", isVipPrice=" + isVipPrice()
                + ", takeoutDeliveryTime=" + getTakeoutDeliveryTime()
                + ", orderRemark=" + getOrderRemark()
                + ", orderStatus=" + getOrderStatus()
                + ", shopName=" + getShopName()
                + ", promotionDesc=" + getPromotionDesc()
                + ", takeoutConfirmType=" + getTakeoutConfirmType()
                + ", serviceAmount=" + getServiceAmount()
                + ", cancelOrderTime=" + getCancelOrderTime()
                + ", orderTotalAmount=" + getOrderTotalAmount()
                + ", userInvoiceAmount=" + getUserInvoiceAmount()
                + ", transShopId=" + getTransShopId()
                + ", transShopName=" + getTransShopName()
                + ", giftAmount=" + getGiftAmount()
                + ", takeoutPackagingAmount=" + getTakeoutPackagingAmount()
                + ", userCardKey=" + getUserCardKey()
                + ", freeAmount=" + getFreeAmount()
                + ", orderId=" + getOrderId()
                + ", checkStartTime=" + getCheckStartTime()
                + ", payEndTime=" + getPayEndTime()
                + ", takeoutConfirmRemark=" + getTakeoutConfirmRemark()
                + ", userName=" + getUserName()
                + ", orderSubtype=" + getOrderSubtype()
                + ", createTime=" + getCreateTime()
                + ", foodAmount=" + getFoodAmount()
                + ", orderSubmitTime=" + getOrderSubmitTime()
                + ", channelName=" + getChannelName()
                + ", checkPwdTime=" + getCheckPwdTime()
                + ", orderRefundAmount=" + getOrderRefundAmount()
                + ", takeoutDeliveryRemark=" + getTakeoutDeliveryRemark()
                + ", payStatus=" + getPayStatus()
                + ", foodList=" + getFoodList() + ")";
    }

    /**
     * Keeps foodList order and returns only the entries whose own needBinding is true. A null or
     * empty foodList yields the immutable empty list; otherwise the result is a new ArrayList that
     * the caller may change. Entries must be non-null, because needBinding is called on each one.
     */
    public List<RecvOrderDetailFoodModel> getUnbindFood() {
        if (foodList == null || foodList.isEmpty()) {
            return Collections.emptyList();
        }
        // For example, with three foods where only the second needs binding, the loop returns a
        // one-element list holding that second food.
        List<RecvOrderDetailFoodModel> list = new ArrayList<>();
        for (RecvOrderDetailFoodModel food : foodList) {
            if (food.needBinding()) {
                list.add(food);
            }
        }
        return list;
    }

    /**
     * Rebuilds the whole filtered list on each call just to test it for emptiness. It is true when
     * at least one food needs binding and false for a null or empty foodList.
     */
    public boolean needBinding() {
        return !getUnbindFood().isEmpty();
    }
}
