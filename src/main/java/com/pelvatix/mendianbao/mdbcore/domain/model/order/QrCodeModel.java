/*
 * Carries data for a payment QR code, all set and read through Lombok accessors: shop and order
 * identifiers, four BigDecimal amounts, the code text with its expiry, and the full order model.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class QrCodeModel {
    public static final String TYPE_WECHAT = "WECHAT";
    public static final String TYPE_ALIPAY = "ALIPAY";
    public static final String TYPE_UNION_PAY = "ANUNION";

    @Getter
    private String mSaasOrderKey;

    @Getter
    private String mGroupId;
    @Getter
    private String mShopId;
    @Getter
    private String mRemark;
    @Getter
    private String mTitle;
    @Getter
    private BigDecimal mPromotionAmount;
    @Getter
    private BigDecimal mPaidAmount;
    @Getter
    private BigDecimal mPayableAmount;
    @Getter
    private BigDecimal mPayAmount;
    /**
     * This is a plain string, so nothing limits it to the TYPE constants above; compare it with
     * equals, not ==.
     */
    @Getter
    private String mQrCodeType;
    @Getter
    private String mQrCodeTxt;
    @Getter
    private String mQrExpireTime;
    @Getter
    private int mOrderStatus;
    @Getter
    private OrderModel mOrder;
}
