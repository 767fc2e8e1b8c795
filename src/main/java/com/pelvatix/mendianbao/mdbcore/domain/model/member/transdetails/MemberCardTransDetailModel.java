/*
 * Carries one member card transaction as plain values, with Lombok supplying setters, getters and
 * toString, and it is Serializable.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member.transdetails;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class MemberCardTransDetailModel implements Serializable {
    @Getter
    private String mLinkOrderNo;
    @Getter
    private String mTransReceiptsTxt;
    @Getter
    private String mTransType;
    @Getter
    private String mCardID;
    @Getter
    private String mTransTimeFormat;
    @Getter
    private String mSaveMoneySetName;
    @Getter
    private int mCancelStatus;
    @Getter
    private String mOperator;
    /**
     * Amounts are held as strings, so callers must parse them before doing arithmetic.
     */
    @Getter
    private String mSaveMoneyAmount;
    @Getter
    private String mSaveReturnMoneyAmount;
}
