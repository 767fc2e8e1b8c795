/*
 * Models the response to a member-card deduction: BaseResponse supplies the envelope, and the
 * nested Data carries the deducted amount, the transaction and card identifiers, the money and
 * point balances after the transaction, and two receipt texts. Data is filled through the explicit
 * setters and read through getters that Lombok generates from the class-level @Getter, while the
 * field-level @Getter annotations name the same methods.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import lombok.Getter;
import lombok.ToString;

/**
 * The generic argument binds BaseResponse's payload type to the nested Data.
 */
public class DeductMoneyEntity extends BaseResponse<DeductMoneyEntity.Data> {

    @Getter
    @ToString
    public static class Data{

        /**
         * Every numeric field is a primitive, so a value that is never set stays 0 (0.0 for
         * doubles) and looks the same as a real zero deduction or balance.
         */
        @Getter
        private double deductionMoneyAmount; // 交易扣除的金额
        @Getter
        private String transID; // 交易ID
        @Getter
        private int groupID; // 集团ID
        /**
         * Held separately from transAfterMoneyBalance; neither balance is derived from the other
         * here.
         */
        @Getter
        private double transAfterPointBalance; // 交易完成后的积分余额
        @Getter
        private String cardNO; // 会员卡号
        @Getter
        private String customerName; // 客户姓名
        @Getter
        private double transAfterMoneyBalance; // 交易完成后的金额余额
        /**
         * Both receipt texts are kept exactly as given; this class does not join or format them.
         */
        @Getter
        private String transReceiptsTxt; // 消费信息，打印
        @Getter
        private String transReceiptsTxt2; // 消费信息，打印
        @Getter
        private String cardID; // 会员卡ID
        /**
         * creditPay and giveBalancePay are stored apart from deductionMoneyAmount, and no code
         * here relates their sum to the deducted amount.
         */
        @Getter
        private double creditPay; // 积分支付
        @Getter
        private double giveBalancePay;
        @Getter
        private String customerMobile; // 客户手机号码

        public void setCardID(String cardID) {
            this.cardID = cardID;
        }

        public void setCardNO(String cardNO) {
            this.cardNO = cardNO;
        }

        public void setCreditPay(double creditPay) {
            this.creditPay = creditPay;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setDeductionMoneyAmount(double deductionMoneyAmount) {
            this.deductionMoneyAmount = deductionMoneyAmount;
        }

        public void setGiveBalancePay(double giveBalancePay) {
            this.giveBalancePay = giveBalancePay;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setTransAfterMoneyBalance(double transAfterMoneyBalance) {
            this.transAfterMoneyBalance = transAfterMoneyBalance;
        }

        public void setTransAfterPointBalance(double transAfterPointBalance) {
            this.transAfterPointBalance = transAfterPointBalance;
        }

        public void setTransID(String transID) {
            this.transID = transID;
        }

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setTransReceiptsTxt2(String transReceiptsTxt2) {
            this.transReceiptsTxt2 = transReceiptsTxt2;
        }
    }
}
