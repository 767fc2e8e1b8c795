/*
 * Carries one entry of an order's payList: the method name, amount, description and payment name.
 * Lombok setters write the fields and plain getters read them.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.orderdetail;

import java.math.BigDecimal;

import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class RecvOrderDetailPaymentModel {

    private String payDetailName;       //     支付方式名称

    /**
     * Stays null until set, and nothing here checks its scale or sign.
     */
    private BigDecimal payAmount;           //     支付金额

    private String payRemark;           //     支付描述

    private String payName;             //     支付名称

    public String getPayDetailName() {
        return payDetailName;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public String getPayRemark() {
        return payRemark;
    }

    public String getPayName() {
        return payName;
    }
}
