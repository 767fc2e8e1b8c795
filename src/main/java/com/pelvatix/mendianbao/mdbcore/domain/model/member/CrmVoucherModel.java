/*
 * Carries one CRM voucher's attributes, mostly as strings. Lombok generates setters and toString
 * for the class and a getter for each field.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.member;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class CrmVoucherModel {
    @Getter private String couponItemIDs;
    @Getter private String discountType;
    @Getter private String giftCount;
    @Getter private String giftShareType;
    @Getter private String giftType;
    @Getter private String giveFoodCount;
    @Getter private String maxDeductionAmount;
    @Getter private String minConsuAmount;
    @Getter private String printText;
    /**
     * Only stageAmount, voucherFaceValueAmount and voucherPrice are BigDecimal. Counts and other
     * money limits such as minConsuAmount stay as strings.
     */
    @Getter private BigDecimal stageAmount;
    @Getter private String transID;
    @Getter private BigDecimal voucherFaceValueAmount;
    @Getter private String voucherID;
    @Getter private String voucherName;
    @Getter private String voucherPasswords;
    @Getter private BigDecimal voucherPrice;
}
