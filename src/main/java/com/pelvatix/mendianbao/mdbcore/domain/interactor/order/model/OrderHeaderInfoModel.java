/*
 * Holds the header fields of an order (guest count, table, remark, customer and channel data) and
 * turns them into string maps of request parameters. An instance comes from an existing OrderModel
 * through fromOrder, from the Builder, or from the setters. Both public parameter methods start
 * from the map that getParam builds and differ only in the key under which the table name is
 * added.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model;

import android.text.TextUtils;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.util.HashMap;
import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@NoArgsConstructor
@AllArgsConstructor
public class OrderHeaderInfoModel {

    @Setter @Getter private int mPerson;
    @Setter @Getter private String mTableName;
    @Setter @Getter private String mSaasOrderRemark;
    @Setter @Getter private String mUserName;
    /**
     * Defaults to 1 when nothing sets it. The Builder keeps the same default, and fromOrder
     * overwrites it with the order's value.
     */
    @Setter @Getter private int mUserSex = 1;
    @Setter @Getter private String mUserMobile;
    @Setter @Getter private String mUserAddress;
    @Setter @Getter private int mOrderSubType = 0;
    @Setter @Getter private String mChannelName;
    @Setter @Getter private String mChannelKey;

    /**
     * Passes the ten values in the same order as the fields are declared, which is the order of
     * the Lombok all-args constructor. Reordering the fields above would quietly swap values that
     * share a type, such as the String fields.
     */
    public static OrderHeaderInfoModel fromOrder(OrderModel orderModel) {
        return new OrderHeaderInfoModel(
                orderModel.getPerson(),
                orderModel.getTableName(),
                orderModel.getSaasOrderRemark(),
                orderModel.getUserName(),
                orderModel.getUserSex(),
                orderModel.getUserMobile(),
                orderModel.getUserAddress(),
                orderModel.getOrderSubType(),
                orderModel.getChannelName(),
                orderModel.getChannelKey()
        );
    }

    /**
     * Builds a new mutable map on each call, so callers can add their own keys. The int fields
     * person, userSex and orderSubType are always included. Each String field is added only when
     * TextUtils.isEmpty is false, so a null or empty remark sends no saasOrderRemark key at all.
     * Example: person 4, userSex 1, orderSubType 0 and every String null gives exactly three
     * entries. The table name is never added here.
     */
    private Map<String, String> getParam() {
        Map<String, String> param = new HashMap<>();
        param.put("person", String.valueOf(mPerson));
        if (!TextUtils.isEmpty(mSaasOrderRemark)) {
            param.put("saasOrderRemark", mSaasOrderRemark);
        }
        if (!TextUtils.isEmpty(mUserName)) {
            param.put("userName", mUserName);
        }
        param.put("userSex", String.valueOf(mUserSex));
        if (!TextUtils.isEmpty(mUserMobile)) {
            param.put("userMobile", mUserMobile);
        }
        if (!TextUtils.isEmpty(mUserAddress)) {
            param.put("userAddress", mUserAddress);
        }
        param.put("orderSubType", String.valueOf(mOrderSubType));
        if (!TextUtils.isEmpty(mChannelName)) {
            param.put("channelName", mChannelName);
        }
        if (!TextUtils.isEmpty(mChannelKey)) {
            param.put("channelKey", mChannelKey);
        }

        return param;
    }

    public Map<String, String> getParamForTableOperation() {
        Map<String, String> param = getParam();
        // Adds the table name under fromTableName even when it is null or empty, unlike the
        // optional keys in getParam.
        param.put("fromTableName", mTableName);
        return param;
    }

    public Map<String, String> getParamForUpdateOrder() {
        Map<String, String> param = getParam();
        // Same map as for table operations, but the table name goes under the key tableName.
        param.put("tableName", mTableName);
        return param;
    }

    /**
     * Mirrors the model's fields and their defaults, so any field left unset keeps 0, null, or 1
     * for userSex.
     */
    public static class Builder {

        private int mPerson;
        private String mTableName;
        private String mSaasOrderRemark;
        private String mUserName;
        private int mUserSex = 1;
        private String mUserMobile;
        private String mUserAddress;
        private int mOrderSubType = 0;
        private String mChannelName;
        private String mChannelKey;

        public Builder person(int person) {
            mPerson = person;
            return this;
        }

        public Builder tableName(String tableName) {
            mTableName = tableName;
            return this;
        }

        public Builder saasOrderRemark(String saasOrderRemark) {
            mSaasOrderRemark = saasOrderRemark;
            return this;
        }

        public Builder userName(String userName) {
            mUserName = userName;
            return this;
        }

        public Builder userSex(int userSex) {
            mUserSex = userSex;
            return this;
        }

        public Builder userMobile(String userMobile) {
            mUserMobile = userMobile;
            return this;
        }

        public Builder userAddress(String userAddress) {
            mUserAddress = userAddress;
            return this;
        }

        public Builder orderSubType(int orderSubType) {
            mOrderSubType = orderSubType;
            return this;
        }

        public Builder channelName(String channelName) {
            mChannelName = channelName;
            return this;
        }

        public Builder channelKey(String channelKey) {
            mChannelKey = channelKey;
            return this;
        }

        /**
         * Each call creates a new model from the current values. A Builder can be reused, and
         * setter calls made later do not change models already built.
         */
        public OrderHeaderInfoModel build() {
            return new OrderHeaderInfoModel(mPerson, mTableName, mSaasOrderRemark, mUserName, mUserSex,
                    mUserMobile, mUserAddress, mOrderSubType, mChannelName, mChannelKey);
        }

    }

}
