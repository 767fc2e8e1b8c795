/*
 * Holds one order as a plain mutable record. Lombok generates a getter and setter for every field
 * and a toString over all of them. Scalar values are kept either as strings (amounts, times, codes
 * and some flags) or as ints. Related data hangs off nested record types for channel, customer,
 * invoice, discount and modification info, plus lists of foods, payments, print items and joined
 * tables. Nothing here validates or converts a value, so callers must parse any amount or time
 * themselves.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * The generated toString prints every field, including the nested lists, so its output grows with
 * the number of foods, payments and print items.
 */
@Getter
@Setter
@ToString
public class OrderRecord {

    /**
     * No field has an initializer, so object and list fields stay null until set, and callers must
     * null-check lists such as foodLst and payLst before iterating.
     */
    private String saasDeviceOrderNo;

    /**
     * 折扣率
     */
    private String discountRate;

    private String printContent;

    /**
     * 渠道用户键
     */
    private String channelUserKey;

    /**
     * 渠道
     */
    private OrderChannelRecord channel;

    private String modifyOrderLog;

    /**
     * 客户信息
     */
    private OrderCustomerInfoRecord customerInfo;

    /**
     * Amounts are plain strings with no parsing here, so a blank or malformed value only fails
     * where a caller converts it.
     */
    private String invoiceTaxAmount;

    /**
     * 开票金额
     */
    private String invoiceAmount;

    private String invoicedAmount;

    /**
     * 网上订单类型码
     */
    private String netOrderTypeCode;

    /**
     * 卡号
     */
    private String cardNo;

    private String deviceName;

    /**
     * Lombok keeps the leading capitals, giving getFJZCount and setFJZCount. An int that is never
     * set reads as 0, which cannot be told apart from a real zero.
     */
    private int FJZCount;

    /**
     * 台号名称
     */
    private String tableName;

    /**
     * 赠送菜品金额
     */
    private String sendFoodAmount;

    /**
     * 菜品数量
     */
    private String foodCount;

    private String his;

    /**
     * 报表日期
     */
    private String reportDate;

    /**
     * 区域名称
     */
    private String areaName;

    private String payAlert;

    /**
     * 赠送优惠券备注
     */
    private String sendCouponRemark;

    /**
     * 用户手机号
     */
    private String userMobile;

    /**
     * 订单其他说明
     */
    private String orderOtherRemark;

    /**
     * 打印小票列表
     */
    private List<OrderPrintItemRecord> printLst;

    /**
     * 结账时间
     */
    private String checkoutTime;

    /**
     * 发票抬头
     */
    private String invoiceTitle;

    /**
     * 复核人员
     */
    private String reviewBy;

    /**
     * 用户性别
     */
    private int userSex;

    private String channelOrderKey;

    private String saasOrderKey;

    private String timeNameStart;

    private OrderModifyInfoRecord modifyInfo;

    private String discountRange;

    /**
     * 支付数组
     */
    private List<OrderPayRecord> payLst;

    /**
     * 设备键
     */
    private String deviceKey;

    private String cardKey;

    private int moneyWipeZeroType;

    /**
     * 赠送优惠券金额
     */
    private String sendCouponAmount;

    /**
     * 开票税率
     */
    private String invoiceTaxRate;

    /**
     * 用户地址
     */
    private String userAddress;

    private OrderDiscountInfoRecord discountInfo;

    private String channelKey;

    /**
     * Like the other int fields, this defaults to 0 when the source supplies no value.
     */
    private int person;

    private String fjzFlag;

    private String foodAlert;

    private String printDCContent;

    /**
     * 已支付金额
     */
    private String paidAmount;

    private String promotionAmount;

    /**
     * 复核时间
     */
    private String reviewTime;

    /**
     * 结账员
     */
    private String checkoutBy;

    /**
     * 卡交易ID
     */
    private String cardTransID;

    private int orderSubType;

    /**
     * 操作时间
     */
    private String actionTime;

    private String discountWayKey;

    private String alertFlagLst;

    /**
     * 订单状态
     */
    private int orderStatus;

    /**
     * 渠道订单号
     */
    private String channelOrderNo;

    /**
     * 订单促销描述
     */
    private String promotionDesc;

    /**
     * 是否为测试单
     */
    private int isTestOrder;

    private String saasOrderRemark;

    private String invoiceTaxpayerIdentCode;

    private int isVipPrice;

    /**
     * 开台时间
     */
    private String startTime;

    /**
     * 折扣名称
     */
    private String discountWayName;

    /**
     * 开票相关
     */
    private OrderInvoiceInfoRecord invoiceInfo;

    private String selfWay;

    private String timeNameCheckout;

    private String saasOrderNo;

    /**
     * Accessors follow the field name as written, so they are getYJZCount and setYJZCount.
     */
    private int YJZCount;

    /**
     * 全部菜备注
     */
    private String allFoodRemark;

    private String cardTransAfterRemark;

    /**
     * 设备码
     */
    private String deviceCode;

    private String userName;

    /**
     * 渠道用户头像
     */
    private String channelUserImage;

    /**
     * Despite the b prefix this is a String, not a boolean, so Lombok generates getBOpenCashBox
     * rather than an is-style getter.
     */
    private String bOpenCashBox;

    /**
     * 渠道订单下单时间
     */
    private String channelOrderTime;

    private String specialStatAmount;

    /**
     * 订单创建者
     */
    private String createBy;

    /**
     * 渠道用户编号
     */
    private String channelUserID;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 菜品金额
     */
    private String foodAmount;

    /**
     * 渠道名称
     */
    private String channelName;

    /**
     * 会员卡ID
     */
    private String memberCardID;

    /**
     * 菜品列表
     */
    private List<OrderFoodRecord> foodLst;

    /**
     * 支付二维码标题
     */
    private String payQRCodeTitle;

    private String payQRCodeTxt;

    /**
     * Unlike the string amount fields, this one is an int, so it cannot hold a fractional part.
     */
    private int foodSalePrice;

    private String chargeBackFlag;

    /**
     * 联台信息
     */
    private List<OrderUnionTablesRecord> unionTables;

}
