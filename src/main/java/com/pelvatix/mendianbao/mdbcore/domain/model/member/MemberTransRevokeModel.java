/*
 * Carries two receipt text strings that are set and read independently; neither setter checks or
 * relates the values, and each unset field reads back as null.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class MemberTransRevokeModel {

    private String transReceiptsTxt;
    private String transReceiptsTxt2;

    public void setTransReceiptsTxt(String transReceiptsTxt) {
        this.transReceiptsTxt = transReceiptsTxt;
    }

    public void setTransReceiptsTxt2(String transReceiptsTxt2) {
        this.transReceiptsTxt2 = transReceiptsTxt2;
    }

    public String getTransReceiptsTxt() {
        return transReceiptsTxt;
    }

    public String getTransReceiptsTxt2() {
        return transReceiptsTxt2;
    }
}
