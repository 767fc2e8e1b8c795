/*
 * Types BaseResponse with a nested Data bean for a verification-code reply, holding group and shop
 * names and IDs, the card type, the customer mobile and the code text. Data has handwritten
 * setters and getters and no constructor. Its two int IDs therefore start at 0 and its String
 * fields at null until set.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class CloudMemberVerifyCodeRespEntity extends
        BaseResponse<CloudMemberVerifyCodeRespEntity.Data> {
    public static class Data {
        private String groupName;
        private String cardTypeName;
        /**
         * groupID and shopID are ints, unlike the String cardTypeID, so an unset value reads as 0
         * and cannot be told apart from an explicit 0.
         */
        private int groupID;
        private String SMSVerCode;
        private String shopName;
        private String cardTypeID;
        private int shopID;
        private String customerMobile;

        public void setCardTypeID(String cardTypeID) {
            this.cardTypeID = cardTypeID;
        }

        public void setCardTypeName(String cardTypeName) {
            this.cardTypeName = cardTypeName;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        /**
         * The SMSVerCode accessors keep the uppercase prefix. JavaBeans decapitalization leaves
         * SMSVerCode unchanged because its first two letters are both uppercase.
         */
        public void setSMSVerCode(String SMSVerCode) {
            this.SMSVerCode = SMSVerCode;
        }

        public void setShopID(int shopID) {
            this.shopID = shopID;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Prints SMSVerCode and customerMobile together with every other field. The ints print as
         * plain numbers, for example groupID=0 when never set.
         */
        @Override
        public String toString() {
            return "CloudMemberVerifyCodeRespEntity.Data(groupName=" + this.getGroupName() + ", cardTypeName=" + this.getCardTypeName() + ", groupID=" + this.getGroupID() + ", SMSVerCode=" + this.getSMSVerCode() + ", shopName=" + this.getShopName() + ", cardTypeID=" + this.getCardTypeID() + ", shopID=" + this.getShopID() + ", customerMobile=" + this.getCustomerMobile() + ")";
        }

        public String getGroupName() {
            return this.groupName;
        }

        public String getCardTypeName() {
            return this.cardTypeName;
        }

        public int getGroupID() {
            return this.groupID;
        }

        public String getSMSVerCode() {
            return this.SMSVerCode;
        }

        public String getShopName() {
            return this.shopName;
        }

        public String getCardTypeID() {
            return this.cardTypeID;
        }

        public int getShopID() {
            return this.shopID;
        }

        public String getCustomerMobile() {
            return this.customerMobile;
        }
    }
}
