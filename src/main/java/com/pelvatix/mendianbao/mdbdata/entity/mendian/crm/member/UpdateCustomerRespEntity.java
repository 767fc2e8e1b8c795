/*
 * Response wrapper whose Data payload holds a customer record: identity and ID card details,
 * contact data, two birthday fields, company and position, a card type, an operator and a group
 * number. Every field except groupID is a String kept without parsing or checks, so dates, sex and
 * type codes arrive as raw text. The class only stores and returns values. Its toString lists the
 * fields in an order that differs from their declaration order.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class UpdateCustomerRespEntity extends BaseResponse<UpdateCustomerRespEntity.Data> {

    public static class Data {

        /**
         * Fields are declared alphabetically, but the getters and toString follow another order.
         * Adding a field therefore needs its own setter, getter and toString entry, each written
         * by hand.
         */
        private String address;
        /**
         * birthdayType sits beside both customerBirthday and customerLunarBirthDay, and nothing
         * here selects between the two birthday fields based on it.
         */
        private String birthdayType;
        private String cardTypeID;
        private String companyName;
        private String customerBirthday;
        private String customerEmail;
        private String customerID;
        private String customerLunarBirthDay;
        private String customerMobile;
        private String customerName;
        private String customerSex;
        private String description;
        /**
         * groupID is the only primitive field, so an unset group reads as 0 rather than null.
         */
        private int groupID;
        /**
         * The field is spelled iDCard, with a lowercase i followed by capital D, while the
         * accessors use IDCard. Rename both forms together to keep the getters and toString in
         * step.
         */
        private String iDCard;
        /**
         * iDCardType uses the same spelling as iDCard and is a String, so no set of valid types is
         * enforced.
         */
        private String iDCardType;
        private String operator;
        private String position;
        private String postalcode;
        private String telephone;

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBirthdayType(String birthdayType) {
            this.birthdayType = birthdayType;
        }

        public void setCardTypeID(String cardTypeID) {
            this.cardTypeID = cardTypeID;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public void setCustomerBirthday(String customerBirthday) {
            this.customerBirthday = customerBirthday;
        }

        public void setCustomerEmail(String customerEmail) {
            this.customerEmail = customerEmail;
        }

        public void setCustomerID(String customerID) {
            this.customerID = customerID;
        }

        public void setCustomerLunarBirthDay(String customerLunarBirthDay) {
            this.customerLunarBirthDay = customerLunarBirthDay;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public void setCustomerSex(String customerSex) {
            this.customerSex = customerSex;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGroupID(int groupID) {
            this.groupID = groupID;
        }

        /**
         * Stores the value in iDCard, whose spelling differs in case from the IDCard used in the
         * accessor names.
         */
        public void setIDCard(String iDCard) {
            this.iDCard = iDCard;
        }

        public void setIDCardType(String iDCardType) {
            this.iDCardType = iDCardType;
        }

        public void setOperator(String operator) {
            this.operator = operator;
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

        @Override
        public String toString() {
            // Starts with iDCard and does not follow field order. Null fields print as null, and
            // groupID prints as a number, for example groupID=0 when it was never set.
            return "UpdateCustomerRespEntity.Data(iDCard=" + getIDCard() + ", address=" + getAddress() + ", companyName=" + getCompanyName() + ", groupID=" + getGroupID() + ", customerSex=" + getCustomerSex() + ", description=" + getDescription() + ", telephone=" + getTelephone() + ", customerLunarBirthDay=" + getCustomerLunarBirthDay() + ", iDCardType=" + getIDCardType() + ", customerName=" + getCustomerName() + ", operator=" + getOperator() + ", birthdayType=" + getBirthdayType() + ", postalcode=" + getPostalcode() + ", customerEmail=" + getCustomerEmail() + ", customerID=" + getCustomerID() + ", customerBirthday=" + getCustomerBirthday() + ", cardTypeID=" + getCardTypeID() + ", position=" + getPosition() + ", customerMobile=" + getCustomerMobile() + ")";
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

        public int getGroupID() {
            return groupID;
        }

        public String getCustomerSex() {
            return customerSex;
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

        public String getCustomerName() {
            return customerName;
        }

        public String getOperator() {
            return operator;
        }

        public String getBirthdayType() {
            return birthdayType;
        }

        public String getPostalcode() {
            return postalcode;
        }

        public String getCustomerEmail() {
            return customerEmail;
        }

        public String getCustomerID() {
            return customerID;
        }

        public String getCustomerBirthday() {
            return customerBirthday;
        }

        public String getCardTypeID() {
            return cardTypeID;
        }

        public String getPosition() {
            return position;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }
    }
}
