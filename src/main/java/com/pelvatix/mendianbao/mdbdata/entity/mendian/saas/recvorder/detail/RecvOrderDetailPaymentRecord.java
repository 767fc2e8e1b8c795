/*
 * Holds one payment entry's name, detailed name, amount and remark as strings, with Lombok
 * accessors and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder.detail;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class RecvOrderDetailPaymentRecord {
    private String payDetailName; // 支付方式名称详细
    private String payAmount;     // 支付方式金额
    private String payRemark;     // 线上优惠描述
    private String payName;       // 支付方式名称
}
