/*
 * Holds the data part of a prepare-consume response as one plain Data bean under BaseResponse.
 * Every field, amounts and counts included, is kept as a String with a matching setter and getter,
 * so parsing, rounding and comparison happen in calling code. No field is checked or given a
 * default, so an absent value stays null.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.group;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class PrepareConsumeResponse extends BaseResponse<PrepareConsumeResponse.Data> {
    /**
     * Data declares no constructor, so the implicit no-argument one creates an instance with every
     * field null until the setters run.
     */
    public static class Data {
        /**
         * These are the deal fields, grouped apart from the coupon fields below. dealid uses a
         * lower-case i, and its accessors setDealid and getDealid follow that spelling.
         */
        private String dealTitle;
        private String dealid;
        private String dealBeginTime;
        private String dealValue;
        private String dealPrice;

        /**
         * These are the coupon fields. couponBuyPrice and minConsume are text, so a value such as
         * "12.50" must be parsed before any arithmetic.
         */
        private String couponEndTime;
        private String couponBuyPrice;
        private String minConsume;
        private String couponCode;

        /**
         * count, result and message are stored exactly as given, and nothing here turns result
         * into a success flag.
         */
        private String count;
        private String result;
        private String message;

        public void setDealid(String dealid) {
            this.dealid = dealid;
        }

        public void setDealTitle(String dealTitle) {
            this.dealTitle = dealTitle;
        }

        public void setDealBeginTime(String dealBeginTime) {
            this.dealBeginTime = dealBeginTime;
        }

        public void setDealValue(String dealValue) {
            this.dealValue = dealValue;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
        }

        public void setCouponEndTime(String couponEndTime) {
            this.couponEndTime = couponEndTime;
        }

        public void setCouponBuyPrice(String couponBuyPrice) {
            this.couponBuyPrice = couponBuyPrice;
        }

        public void setMinConsume(String minConsume) {
            this.minConsume = minConsume;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getCount() {
            return count;
        }

        public String getCouponBuyPrice() {
            return couponBuyPrice;
        }

        public String getCouponCode() {
            return couponCode;
        }

        public String getCouponEndTime() {
            return couponEndTime;
        }

        public String getDealBeginTime() {
            return dealBeginTime;
        }

        public String getDealid() {
            return dealid;
        }

        public String getDealPrice() {
            return dealPrice;
        }

        public String getDealTitle() {
            return dealTitle;
        }

        public String getDealValue() {
            return dealValue;
        }

        public String getMessage() {
            return message;
        }

        public String getMinConsume() {
            return minConsume;
        }

        public String getResult() {
            return result;
        }
    }
}
