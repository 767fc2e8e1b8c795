/*
 * Holds one payment line of an order as a Lombok @Data bean and sorts it into payment categories.
 * The cash, reduce, discount and bank-card checks compare paySubjectKey with the key constants.
 * The member-card, isPelvatix and third-party checks test prefixes of paySubjectCode instead. Each
 * check calls a method on its field directly, so that field must be set first or a
 * NullPointerException follows.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order.common;

import com.pelvatix.mendianbao.mdbcore.domain.misc.SerializableSparseArray;

import java.io.Serializable;
import java.math.BigDecimal;

import lombok.Data;

@Data
public class OrderPayModel implements Serializable {

    /**
     * The checks below compare paySubjectKey against these constants, using equals for exact
     * matches and startsWith for the reduce key.
     */
    public static final String PAY_SUBJECT_KEY_CASH = "ps_10010001";
    public static final String PAY_SUBJECT_KEY_REDUCE = "ps_51010505";
    public static final String PAY_SUBJECT_KEY_FREE = "ps_51010501";
    public static final String PAY_SUBJECT_KEY_MEMBER_DISCOUNT = "ps_51010502";
    public static final String PAY_SUBJECT_KEY_DISCOUNT = "ps_51010503";
    public static final String PAY_SUBJECT_KEY_ROUNDING = "ps_51010504";
    public static final String PAY_SUBJECT_KEY_BANK_CARD = "ps_10020001";
    public static final String PAY_SUBJECT_KEY_MEMBER_MONEY = "ps_51010609";
    public static final String PAY_SUBJECT_KEY_MEMBER_GIFT_MONEY = "ps_51010611";
    public static final String PAY_SUBJECT_KEY_MEMBER_POINT = "ps_51010613";
    public static final String PAY_SUBJECT_KEY_MEMBER_COUPON = "ps_51010615";
    public static final String PAY_SUBJECT_KEY_PELVATIX = "ps_11311000";

    private String checkoutBy;
    private String paySubjectKey;
    private int programType;
    private boolean isPromotion;
    private String paySubjectCode;
    private BigDecimal debitAmountGiftTotal;
    private int orderStatus;
    private String paySubjectGroupName;
    private BigDecimal debitAmount;
    private String payRemark;
    private BigDecimal paySubjectReceivedAmount;
    private String promotionId;
    private boolean isJoinReceived;
    private String itemId;
    private String giftItemNoLst;
    private BigDecimal paySubjectDiscountAmount;
    private String payType;
    private BigDecimal paySubjectAllDiscountAmount;
    /**
     * 支付方式名称
     */
    private String paySubjectName;
    private BigDecimal paySubjectRealAmount;
    private BigDecimal creditAmount;
    private BigDecimal paySubjectFeeAmount;
    private String payTransNo;
    private String memberCardID; //会员卡识别码
    private String memberCardNO; //会员卡号
    private SerializableSparseArray<String> subjectNameMutiLangs; //支付方式多语言
    private String paymentID;
    private String refundBy;

    public boolean isCash() {
        return paySubjectKey.equals(PAY_SUBJECT_KEY_CASH);
    }

    public boolean isReduce() {
        // Uses startsWith rather than equals, so a key that extends the reduce key, such as
        // "ps_51010505" with more characters after it, also counts as reduce.
        return paySubjectKey.startsWith(PAY_SUBJECT_KEY_REDUCE);
    }

    public boolean isDiscount() {
        // Exactly four keys count as discount, and the reduce key is not one of them, so isReduce
        // and isDiscount never both return true for the same key.
        return paySubjectKey.equals(PAY_SUBJECT_KEY_FREE)
                || paySubjectKey.equals(PAY_SUBJECT_KEY_MEMBER_DISCOUNT)
                || paySubjectKey.equals(PAY_SUBJECT_KEY_DISCOUNT)
                || paySubjectKey.equals(PAY_SUBJECT_KEY_ROUNDING);
    }

    public boolean isBankCard() {
        return paySubjectKey.equals(PAY_SUBJECT_KEY_BANK_CARD);
    }

    public boolean isMemberCard() {
        // Tests paySubjectCode, not paySubjectKey, so a line can have a key set and still throw
        // NullPointerException here if its code was never filled in.
        return paySubjectCode.startsWith("510106");
    }

    public boolean isPelvatix() {
        return paySubjectCode.startsWith("11311");
    }

    /**
     * No prefix here covers a code starting "11311", so isPelvatix and isThirdParty never both
     * return true.
     */
    public boolean isThirdParty() {
        // A code that starts with any one of these four prefixes counts as third party; because
        // each test is independent, their order does not change the result.
        return paySubjectCode.startsWith("11310")
                || paySubjectCode.startsWith("51010507")
                || paySubjectCode.startsWith("51011")
                || paySubjectCode.startsWith("11318");
    }
}
