/*
 * Records-style response reporting an order's payment status: its Data payload carries an int
 * status and a shop order key, with Lombok getters and toString and plain setters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import lombok.Getter;
import lombok.ToString;

public class QueryOrderPayStatusResultResponse extends BaseRecordsResponse<QueryOrderPayStatusResultResponse.Data> {

    @Getter
    @ToString
    public static class Data extends BaseRecordsData<Void> {

        /**
         * A primitive int that defaults to 0 when unset, so callers can't tell a missing status
         * from a real 0 here.
         */
        private int orderStatus;

        private String shopOrderKey;

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }

        public void setShopOrderKey(String shopOrderKey) {
            this.shopOrderKey = shopOrderKey;
        }
    }

}
