/*
 * Records-style response for an order checkout QR code, whose Data payload bundles the order,
 * group and shop identifiers, display text, several amounts, the QR code text, its expiry and
 * type, and an order status. Data extends BaseRecordsData with Void as its type argument and adds
 * only flat fields. Lombok generates the getters and toString, and each hand-written setter just
 * assigns its field.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.qrcode;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsData;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseRecordsResponse;

import lombok.Getter;
import lombok.ToString;

public class GetOrderCheckOutQrCodeResponse extends BaseRecordsResponse<GetOrderCheckOutQrCodeResponse.Data> {

    /**
     * Passing Void to BaseRecordsData means no typed record element is bound here; every value
     * this response adds lives in the flat fields below.
     */
    @Getter
    @ToString
    public static class Data extends BaseRecordsData<Void> {

        private String saasOrderKey;

        private String groupID;

        private String shopID;

        private String remark;

        private String title;

        /**
         * The four amount fields are kept as strings exactly as received; nothing here parses
         * them, checks them as numbers or relates one to another.
         */
        private String promotionAmount;

        private String paidAmount;

        private String payableAmount;

        private String payAmount;

        /**
         * The QR fields begin with capitals, so Lombok's generated getters are getQRCodeTxt,
         * getQRExpireTime and getQRCodeType, matching the setter names.
         */
        private String QRCodeTxt;

        /**
         * Kept as a raw string; no date parsing or expiry check happens in this class.
         */
        private String QRExpireTime;

        private String QRCodeType;

        /**
         * A primitive int, so it reads 0 rather than null when the payload never sets it.
         */
        private int orderStatus;

        public void setSaasOrderKey(String saasOrderKey) {
            this.saasOrderKey = saasOrderKey;
        }

        public void setGroupID(String groupID) {
            this.groupID = groupID;
        }

        public void setShopID(String shopID) {
            this.shopID = shopID;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setPromotionAmount(String promotionAmount) {
            this.promotionAmount = promotionAmount;
        }

        public void setPaidAmount(String paidAmount) {
            this.paidAmount = paidAmount;
        }

        public void setPayableAmount(String payableAmount) {
            this.payableAmount = payableAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setQRCodeTxt(String QRCodeTxt) {
            this.QRCodeTxt = QRCodeTxt;
        }

        public void setQRExpireTime(String QRExpireTime) {
            this.QRExpireTime = QRExpireTime;
        }

        public void setQRCodeType(String QRCodeType) {
            this.QRCodeType = QRCodeType;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
        }
    }

}
