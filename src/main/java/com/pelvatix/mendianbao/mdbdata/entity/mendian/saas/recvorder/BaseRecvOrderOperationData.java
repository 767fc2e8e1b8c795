/*
 * Holds order keys, status, times and print text as plain strings, plus a print item list, with
 * Lombok accessors and toString.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.recvorder;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class BaseRecvOrderOperationData {
    private String orderKey;
    private String saasOrderKey;
    private String saasOrderNo;
    private String orderStatus;
    private String takeoutConfirmTime;
    /**
     * Defaults to null until a setter or binder assigns it.
     */
    private List<OrderPrintItemRecord> printLst;
    private String payStatus;
    private String printText;
    private String takeoutDeliveryTime;
}
