/*
 * Describes one payment entry of an order: its pay subject, debit, credit and discount amounts,
 * member card and transaction references. Lombok generates getters, setters and toString. Amounts
 * are strings, so callers must parse them before any arithmetic. The int flags default to zero, so
 * an unset flag looks the same as an explicit zero.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
@Getter
public class OrderPayRecord {
     private String checkoutBy;
     private String paySubjectKey;
     private int programType;
     private int isPromotion;
     private String paySubjectCode;
     private String debitAmountGiftTotal;
     private int orderStatus;
     private String paySubjectGroupName;
     private String debitAmount;
     private String payRemark;
     private String paySubjectReceivedAmount;
     private String promotionID;
     private int isJoinReceived;
     private String itemID;
     private String giftItemNoLst;
     private String paySubjectDiscountAmount;
     private String payType;
     private String paySubjectAllDiscountAmount;
     private String paySubjectName;
     private String paySubjectRealAmount;
     private String creditAmount;
     private String paySubjectFeeAmount;
     private String payTransNo;
     private String memberCardID;
     private String memberCardNO;
     /**
      * Stays null until set, and toString prints whatever the list itself returns.
      */
     private List<String> subjectNameMutiLangs;
     private String paymentID;
     private String refundBy;
}
