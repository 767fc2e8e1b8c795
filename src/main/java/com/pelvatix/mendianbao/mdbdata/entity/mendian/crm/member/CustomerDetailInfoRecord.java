/*
 * Holds a customer's detail fields (identity document, contact, company, birthday and photo) as a
 * mutable bean filled one setter at a time. Nothing is validated or derived, so each getter
 * returns exactly what was last set, or null (0 for birthdayType) if it was never set. @ToString
 * renders every field, including the ID number, telephone and email.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import lombok.Getter;
import lombok.ToString;

@ToString
public class CustomerDetailInfoRecord {
    @Getter
    private String iDCard; // 证件号码
    @Getter
    private String address; // 地址
    @Getter
    private String companyName; // 公司
    @Getter
    private String description;
    @Getter
    private String telephone;
    @Getter
    private String customerLunarBirthDay; // 农历生日
    /**
     * Kept as free text beside iDCard; nothing here checks that the type and the number agree.
     */
    @Getter
    private String iDCardType; // 证件类型
    @Getter
    private String photoImage;
    @Getter
    private String operator;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    @Getter
    private int birthdayType; // 生日类型
    @Getter
    private String postalcode; // 邮政编码
    @Getter
    private String customerEmail; // 邮箱
    @Getter
    private String position; // 职位

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirthdayType(int birthdayType) {
        this.birthdayType = birthdayType;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerLunarBirthDay(String customerLunarBirthDay) {
        this.customerLunarBirthDay = customerLunarBirthDay;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIDCard(String iDCard) {
        this.iDCard = iDCard;
    }

    public void setIDCardType(String iDCardType) {
        this.iDCardType = iDCardType;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setPhotoImage(String photoImage) {
        this.photoImage = photoImage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getIDCard() {
        return iDCard;
    }

    public String getAddress() {
        return address;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getDescription() {
        return description;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getCustomerLunarBirthDay() {
        return customerLunarBirthDay;
    }

    public String getIDCardType() {
        return iDCardType;
    }

    public String getPhotoImage() {
        return photoImage;
    }

    public String getOperator() {
        return operator;
    }

    /**
     * Returns 0 when setBirthdayType was never called.
     */
    public int getBirthdayType() {
        return birthdayType;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public String getCustomerEmail() {
        return customerEmail;
    }

    public String getPosition() {
        return position;
    }

}
