/*
 * Response for a whole-bill refund: BaseResponse is typed with the nested Data class, which
 * carries the push-notification flag and the refunded dish lines.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.refund;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.OrderPrintItemRecord;

import java.util.List;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Description :整单退款 返回
 */
public class RefundInBillResponse extends BaseResponse<RefundInBillResponse.Data> {
    /**
     * Lombok generates the getters, setters and toString, so the private fields need no
     * hand-written accessors.
     */
    @Getter
    @Setter
    @ToString
    public static class Data {
        private int tips;//	是(int)	是否退菜推送微信通知 0不推送，1推送
        private List<OrderPrintItemRecord> printLst;//退单成功后返回菜品
    }
}
