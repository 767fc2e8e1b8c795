/*
 * Holds group, shop and card-type identifiers and names together with a customer mobile number and
 * an SMS verification code, each with a plain setter and getter. Group and shop IDs are ints, so
 * an unset one reads as 0, while the card-type ID is a String and reads as null. toString builds
 * its text through the getters, so every field, the mobile number and the code included, appears
 * wherever this object is printed or logged.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

public class MemberVerifyCodeModel {

    /**
     * GroupID : 群ID
     * GroupName : 群名称
     * CardTypeName : 卡类别名称
     * ShopID : 门店ID
     * ShopName : 门店名称
     * CustomerMobile : 会员手机号码
     * SMSVerCode : 短信验证码
     * CardTypeID : 卡类别id
     */

    private int mGroupID;
    private String mGroupName;
    private String mCardTypeName;
    private int mShopID;
    private String mShopName;
    private String mCustomerMobile;
    private String mSMSVerCode;
    /**
     * Text, unlike the int group and shop IDs; code that compares or joins these IDs has to
     * convert between the types.
     */
    private String mCardTypeID;

    public void setCardTypeID(String CardTypeID) {
        this.mCardTypeID = CardTypeID;
    }

    public void setCardTypeName(String CardTypeName) {
        this.mCardTypeName = CardTypeName;
    }

    public void setCustomerMobile(String CustomerMobile) {
        this.mCustomerMobile = CustomerMobile;
    }

    public void setGroupID(int GroupID) {
        this.mGroupID = GroupID;
    }

    public void setGroupName(String GroupName) {
        this.mGroupName = GroupName;
    }

    /**
     * Stores the code as given, with no length, digit or expiry check.
     */
    public void setSMSVerCode(String SMSVerCode) {
        this.mSMSVerCode = SMSVerCode;
    }

    public void setShopID(int ShopID) {
        this.mShopID = ShopID;
    }

    public void setShopName(String ShopName) {
        this.mShopName = ShopName;
    }

    @Override
    public String toString() {
        // Unset Strings print as null and unset ints as 0, so a fresh instance gives
        // MemberVerifyCodeModel(mGroupID=0, mGroupName=null, ... , mCardTypeID=null).
        return "MemberVerifyCodeModel(mGroupID=" + getGroupID() + ", mGroupName=" + getGroupName() + ", mCardTypeName=" + getCardTypeName() + ", mShopID=" + getShopID() + ", mShopName=" + getShopName() + ", mCustomerMobile=" + getCustomerMobile() + ", mSMSVerCode=" + getSMSVerCode() + ", mCardTypeID=" + getCardTypeID() + ")";
    }

    public int getGroupID() {
        return mGroupID;
    }

    public String getGroupName() {
        return mGroupName;
    }

    public String getCardTypeName() {
        return mCardTypeName;
    }

    public int getShopID() {
        return mShopID;
    }

    public String getShopName() {
        return mShopName;
    }

    public String getCustomerMobile() {
        return mCustomerMobile;
    }

    public String getSMSVerCode() {
        return mSMSVerCode;
    }

    public String getCardTypeID() {
        return mCardTypeID;
    }

}
