/*
 * Carries the editable fields of a customer record for an update. Every field is a String except
 * the int group ID, and Lombok builds the getters, setters and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

/**
 * With prefix m, accessors drop the leading m, so mIDCard becomes getIDCard and setIDCard; no
 * equals or hashCode is generated.
 */
@SuppressWarnings("unused")
@Getter
@Setter
@ToString
@Accessors(prefix = "m")
public class UpdateCustomerModel {
    private String mIDCard;
    private String mAddress;
    private String mCompanyName;
    /**
     * An int defaults to 0 when unset, unlike the String fields, which default to null.
     */
    private int mGroupID;
    private String mCustomerSex;
    private String mDescription;
    private String mTelephone;
    private String mCustomerLunarBirthDay;
    private String mIDCardType;
    private String mCustomerName;
    private String mOperator;
    private String mBirthdayType;
    private String mPostalcode;
    private String mCustomerEmail;
    private String mCustomerID;
    private String mCustomerBirthday;
    private String mCardTypeID;
    private String mPosition;
    private String mCustomerMobile;
}
