/*
 * Holds the title, amount and URL of a QR code to display, and is Serializable. Outside code
 * creates it through forQrCode because the constructor is private, but the setters can still
 * change any field afterwards.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用于显示的二维码信息model
 */

public class SecScreenQrCodeModel implements Serializable {
    private String mTitle;
    private BigDecimal mAmount;
    private String mUrl;

    public void setAmount(BigDecimal mAmount) {
        this.mAmount = mAmount;
    }

    public void setTitle(String mTitle) {
        this.mTitle = mTitle;
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String toString() {
        return "SecScreenQrCodeModel(mTitle=" + getTitle() + ", mAmount=" + getAmount() + ", mUrl=" + getUrl() + ")";
    }

    public String getTitle() {
        return this.mTitle;
    }

    public BigDecimal getAmount() {
        return this.mAmount;
    }

    public String getUrl() {
        return this.mUrl;
    }

    /**
     * Private, so forQrCode is the only way to construct one from outside this class. There is no
     * no-argument constructor.
     */
    private SecScreenQrCodeModel(String title, BigDecimal amount, String url) {
        this.mTitle = title;
        this.mAmount = amount;
        this.mUrl = url;
    }

    /**
     * Stores the three values exactly as passed, without null checks.
     */
    public static SecScreenQrCodeModel forQrCode(String title, BigDecimal amount, String url) {
        return new SecScreenQrCodeModel(title, amount, url);
    }
}
