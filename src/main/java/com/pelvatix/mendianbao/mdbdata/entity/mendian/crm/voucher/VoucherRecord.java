/*
 * Holds one voucher's details: the voucher itself, its discount and gift settings, its amounts, a
 * transaction ID and print text. Every field is a plain string with a matching setter and getter.
 * The setters assign directly and the getters return the stored reference, so the class does no
 * conversion or validation of any kind.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.voucher;

/**
 * No equals, hashCode or toString is declared, so instances compare by identity and print only as
 * the class name plus a hash.
 */
public class VoucherRecord {

	/**
	 * Every field is a String, including counts such as giftCount and amounts such as
	 * voucherPrice. Numeric use therefore needs parsing, and the caller must handle null, blank or
	 * malformed text.
	 */
	private String couponItemIDs;
	private String discountType;
	private String giftCount;
	private String giftShareType;
	private String giftType;
	private String giveFoodCount;
	private String maxDeductionAmount;
	private String minConsuAmount;
	private String printText;
	private String stageAmount;
	private String transID;
	private String voucherFaceValueAmount;
	private String voucherID;
	private String voucherName;
	private String voucherPasswords;
	private String voucherPrice;

	/**
	 * Setters store the given value as is, with no trimming, null check or format check.
	 */
	public void setCouponItemIDs(String couponItemIDs) {
		this.couponItemIDs = couponItemIDs;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public void setGiftCount(String giftCount) {
		this.giftCount = giftCount;
	}

	public void setGiftShareType(String giftShareType) {
		this.giftShareType = giftShareType;
	}

	public void setGiftType(String giftType) {
		this.giftType = giftType;
	}

	public void setGiveFoodCount(String giveFoodCount) {
		this.giveFoodCount = giveFoodCount;
	}

	public void setMaxDeductionAmount(String maxDeductionAmount) {
		this.maxDeductionAmount = maxDeductionAmount;
	}

	public void setMinConsuAmount(String minConsuAmount) {
		this.minConsuAmount = minConsuAmount;
	}

	public void setPrintText(String printText) {
		this.printText = printText;
	}

	public void setStageAmount(String stageAmount) {
		this.stageAmount = stageAmount;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}

	public void setVoucherFaceValueAmount(String voucherFaceValueAmount) {
		this.voucherFaceValueAmount = voucherFaceValueAmount;
	}

	public void setVoucherID(String voucherID) {
		this.voucherID = voucherID;
	}

	public void setVoucherName(String voucherName) {
		this.voucherName = voucherName;
	}

	public void setVoucherPasswords(String voucherPasswords) {
		this.voucherPasswords = voucherPasswords;
	}

	public void setVoucherPrice(String voucherPrice) {
		this.voucherPrice = voucherPrice;
	}

	/**
	 * Getters return the stored reference directly; null means the value was never set or was set
	 * to null.
	 */
	public String getCouponItemIDs() {
		return this.couponItemIDs;
	}

	public String getDiscountType() {
		return this.discountType;
	}

	public String getGiftCount() {
		return this.giftCount;
	}

	public String getGiftShareType() {
		return this.giftShareType;
	}

	public String getGiftType() {
		return this.giftType;
	}

	public String getGiveFoodCount() {
		return this.giveFoodCount;
	}

	public String getMaxDeductionAmount() {
		return this.maxDeductionAmount;
	}

	public String getMinConsuAmount() {
		return this.minConsuAmount;
	}

	public String getPrintText() {
		return this.printText;
	}

	public String getStageAmount() {
		return this.stageAmount;
	}

	public String getTransID() {
		return this.transID;
	}

	public String getVoucherFaceValueAmount() {
		return this.voucherFaceValueAmount;
	}

	public String getVoucherID() {
		return this.voucherID;
	}

	public String getVoucherName() {
		return this.voucherName;
	}

	public String getVoucherPasswords() {
		return this.voucherPasswords;
	}

	public String getVoucherPrice() {
		return this.voucherPrice;
	}
}
