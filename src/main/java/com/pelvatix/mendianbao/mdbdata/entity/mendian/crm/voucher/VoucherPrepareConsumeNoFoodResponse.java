/*
 * Holds a prepare-consume reply as a BaseResponse whose type argument is the nested Data class.
 * Data is a plain mutable bean. Each setter stores its argument straight into the field with no
 * checks, and each getter returns the field unchanged. toString builds its text through the
 * getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.math.BigDecimal;

public class VoucherPrepareConsumeNoFoodResponse extends BaseResponse<VoucherPrepareConsumeNoFoodResponse.Data> {

	/**
	 * No constructor is declared, so the default one leaves every reference field null and count 0
	 * until the setters run.
	 */
	public static class Data {
		private String dealBeginTime;
		/**
		 * Only dealValue and couponBuyPrice are BigDecimal, while dealPrice and minConsume are
		 * strings, so any arithmetic across them needs parsing first.
		 */
		private BigDecimal dealValue;
		private String dealid;
		private String dealTitle;
		/**
		 * Primitive int, so an unset count reads as 0 rather than null, unlike every other field
		 * in Data.
		 */
		private int count;
		private String dealPrice;
		private String message;
		private String minConsume;
		private String couponEndTime;
		private String result;
		private BigDecimal couponBuyPrice;
		private String couponCode;

		public void setCount(int count) {
			this.count = count;
		}

		public void setCouponBuyPrice(BigDecimal couponBuyPrice) {
			this.couponBuyPrice = couponBuyPrice;
		}

		public void setCouponCode(String couponCode) {
			this.couponCode = couponCode;
		}

		public void setCouponEndTime(String couponEndTime) {
			this.couponEndTime = couponEndTime;
		}

		public void setDealBeginTime(String dealBeginTime) {
			this.dealBeginTime = dealBeginTime;
		}

		public void setDealPrice(String dealPrice) {
			this.dealPrice = dealPrice;
		}

		public void setDealTitle(String dealTitle) {
			this.dealTitle = dealTitle;
		}

		public void setDealValue(BigDecimal dealValue) {
			this.dealValue = dealValue;
		}

		public void setDealid(String dealid) {
			this.dealid = dealid;
		}

		public void setMessage(String message) {
			this.message = message;
		}

		public void setMinConsume(String minConsume) {
			this.minConsume = minConsume;
		}

		public void setResult(String result) {
			this.result = result;
		}

		@Override
		public String toString() {
			// Reads each value through its getter rather than the field, so an overriding getter
			// changes what is printed; null values appear as the text null.
			return "VoucherPrepareConsumeNoFoodResponse.Data(dealBeginTime=" + this.getDealBeginTime()
					+ ", dealValue=" + this.getDealValue() + ", dealid=" + this.getDealid() + ", dealTitle=" + this.getDealTitle()
					+ ", count=" + this.getCount() + ", dealPrice=" + this.getDealPrice() + ", message=" + this.getMessage()
					+ ", minConsume=" + this.getMinConsume() + ", couponEndTime=" + this.getCouponEndTime() + ", result=" + this.getResult()
					+ ", couponBuyPrice=" + this.getCouponBuyPrice() + ", couponCode=" + this.getCouponCode() + ")";
		}

		public String getDealBeginTime() {
			return this.dealBeginTime;
		}

		public BigDecimal getDealValue() {
			return this.dealValue;
		}

		public String getDealid() {
			return this.dealid;
		}

		public String getDealTitle() {
			return this.dealTitle;
		}

		public int getCount() {
			return this.count;
		}

		public String getDealPrice() {
			return this.dealPrice;
		}

		public String getMessage() {
			return this.message;
		}

		public String getMinConsume() {
			return this.minConsume;
		}

		public String getCouponEndTime() {
			return this.couponEndTime;
		}

		public String getResult() {
			return this.result;
		}

		public BigDecimal getCouponBuyPrice() {
			return this.couponBuyPrice;
		}

		public String getCouponCode() {
			return this.couponCode;
		}
	}
}
