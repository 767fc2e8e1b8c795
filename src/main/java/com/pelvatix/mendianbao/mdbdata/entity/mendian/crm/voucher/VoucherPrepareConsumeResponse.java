/*
 * Holds a prepare-consume reply as a BaseResponse whose type argument is the nested Data class.
 * Data carries a coupon code, its buy price, a debit amount and gift details. Setters assign
 * directly and getters return the stored values unchanged.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

import java.math.BigDecimal;

public class VoucherPrepareConsumeResponse extends BaseResponse<VoucherPrepareConsumeResponse.Data> {

	public static class Data {

		private String couponCode;
		private BigDecimal couponBuyPrice;
		/**
		 * debitAmount, couponBuyPrice and giftValue are BigDecimal, so compare them with compareTo
		 * rather than equals when their scales may differ.
		 */
		private BigDecimal debitAmount;
		/**
		 * giftCount and giftType are primitive int and read as 0 when never set, while the
		 * BigDecimal and String fields read as null.
		 */
		private int giftCount;
		private String giftName;
		private int giftType;
		private BigDecimal giftValue;

		public void setCouponBuyPrice(BigDecimal couponBuyPrice) {
			this.couponBuyPrice = couponBuyPrice;
		}

		public void setCouponCode(String couponCode) {
			this.couponCode = couponCode;
		}

		public void setDebitAmount(BigDecimal debitAmount) {
			this.debitAmount = debitAmount;
		}

		public void setGiftCount(int giftCount) {
			this.giftCount = giftCount;
		}

		public void setGiftName(String giftName) {
			this.giftName = giftName;
		}

		public void setGiftType(int giftType) {
			this.giftType = giftType;
		}

		public void setGiftValue(BigDecimal giftValue) {
			this.giftValue = giftValue;
		}

		@Override
		public String toString() {
			// Reads each value through its getter and prints nulls as the text null.
			return "VoucherPrepareConsumeResponse.Data(couponCode=" + this.getCouponCode()
					+ ", couponBuyPrice=" + this.getCouponBuyPrice()
					+ ", debitAmount=" + this.getDebitAmount()
					+ ", giftCount=" + this.getGiftCount()
					+ ", giftName=" + this.getGiftName()
					+ ", giftType=" + this.getGiftType()
					+ ", giftValue=" + this.getGiftValue() + ")";
		}

		public String getCouponCode() {
			return this.couponCode;
		}

		public BigDecimal getCouponBuyPrice() {
			return this.couponBuyPrice;
		}

		public BigDecimal getDebitAmount() {
			return this.debitAmount;
		}

		public int getGiftCount() {
			return this.giftCount;
		}

		public String getGiftName() {
			return this.giftName;
		}

		public int getGiftType() {
			return this.giftType;
		}

		public BigDecimal getGiftValue() {
			return this.giftValue;
		}
	}
}
