/*
 * Holds a customer's detail fields as a Serializable value object, with Lombok setters, getters
 * and toString.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.Accessors;

@ToString
@Setter
@Accessors(prefix = "m")
public class CustomerDetailInfoModel implements Serializable {
    @Getter private String mIDCard;
    @Getter private String mAddress;
    @Getter private String mCompanyName;
    @Getter private String mDescription;
    @Getter private String mTelephone;
    @Getter private String mCustomerLunarBirthDay;
    @Getter private String mIDCardType;
    @Getter private String mPhotoImage;
    @Getter private String mOperator;
    /**
     * The only int field, mBirthdayType, defaults to 0.
     */
    @Getter private int mBirthdayType;
    @Getter private String mPostalcode;
    @Getter private String mCustomerEmail;
    @Getter private String mPosition;
}
