/*
 * Holds a deposit payment status result as plain data. Lombok @Data generates getters, setters,
 * equals, hashCode and toString for this class and for its nested Pager.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import lombok.Data;

@Data
public class CheckDepositPayStatusModel{

    private String transReceiptsTxt2;
    private String rechargeSum;
    private String regCardCount;
    private String cardTypeName;
    private String createStamp;
    private String cardNO;
    private String customerName;
    private int tips;
    private String linkOrderNo;
    private String createShopID;
    private String transReceiptsTxt;
    private Pager pager;
    private String cardID;
    private String createShopName;
    private int onlineRechargeSettleOwner;
    private int userType;
    private String customerMobile;
    private int payFlag;

    /**
     * Paging figures travel in the nested Pager, whose int fields default to 0 when they are never
     * set.
     */
    @Data
    public static class Pager {

        private int pageCount;
        private int totalSize;
        private int pageNo;
        private int pageSize;
        private int recordStartNo;
    }
}
