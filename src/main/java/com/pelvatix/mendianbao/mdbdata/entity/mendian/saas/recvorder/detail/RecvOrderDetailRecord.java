/*
 * Holds one received order's detail as a mutable record: header fields for the order, shop,
 * customer, takeout delivery and amounts, plus nested lists of payment and food line records.
 * Lombok generates the getters, setters and a toString that also prints both nested lists.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Accessor names follow field names exactly, so userID becomes getUserID, and the String field
 * isVIPPrice becomes getIsVIPPrice, since Lombok drops the is prefix only for boolean fields.
 */
@Getter
@Setter
@ToString
public class RecvOrderDetailRecord {
    /**
     * Amounts and rates are kept as strings, so any arithmetic on them needs explicit parsing
     * first.
     */
    private String discountRate;
    private String prepaymentAmount;
    private String discountAmount;
    private String shopOrderFlowNo;
    private String userID;
    private String tableName;
    private String userCardNo;
    private String orderTime;
    private String userMobile;
    private String takeoutAddress;
    private String invoiceTitle;
    private String orderKey;
    /**
     * Int fields such as this one default to 0 when never set, so 0 cannot be told apart from a
     * missing value.
     */
    private int userSex;
    private String shopRefundAmount;
    private String groupID;
    private String acceptTime;
    private String discountRange;
    /**
     * Stays null until set, because no empty list is created.
     */
    private List<RecvOrderDetailPaymentRecord> payLst;
    private String receivableAmount;
    private String shopOrderKey;
    private String userKey;
    private String groupName;
    private String channelKey;
    private String checkEndTime;
    private String isAutoRefundAmount;
    private int person;
    private int orderTransformStatus;
    private String takeoutConfirmTime;
    private String shopID;
    private String paidAmount;
    private String cancelOrderCause;
    private String isVIPPrice;
    private String takeoutDeliveryTime;
    private String orderRemark;
    private int orderStatus;
    private String shopName;
    private String promotionDesc;
    private String takeoutConfirmType;
    private String serviceAmount;
    private String cancelOrderTime;
    private String orderTotalAmount;
    private String userInvoiceAmount;
    private String transShopID;
    private String transShopName;
    private String giftAmount;
    private String takeoutPackagingAmount;
    private String userCardKey;
    private String freeAmount;
    private String orderID;
    private String checkStartTime;
    private String payEndTime;
    private String takeoutConfirmRemark;
    private String userName;
    private int orderSubtype;
    private String createTime;
    private String foodAmount;
    private String orderSubmitTime;
    private String channelName;
    private String checkPWDTime;
    private String orderRefundAmount;
    private String takeoutDeliveryRemark;
    private int payStatus;
    private List<RecvOrderDetailFoodRecord> foodLst;
}
