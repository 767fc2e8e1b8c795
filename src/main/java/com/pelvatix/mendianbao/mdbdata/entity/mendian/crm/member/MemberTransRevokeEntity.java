/*
 * Response wrapper whose Data payload holds two receipt text fields. Both are plain Strings that
 * stay null until set, and toString prints them through their getters.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.crm.member;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.BaseResponse;

public class MemberTransRevokeEntity extends BaseResponse<MemberTransRevokeEntity.Data> {
    public static class Data {

        /**
         * The two receipt texts are independent. Nothing links transReceiptsTxt2 to
         * transReceiptsTxt, so either may be null while the other is set.
         */
        private String transReceiptsTxt;
        private String transReceiptsTxt2;

        public void setTransReceiptsTxt(String transReceiptsTxt) {
            this.transReceiptsTxt = transReceiptsTxt;
        }

        public void setTransReceiptsTxt2(String transReceiptsTxt2) {
            this.transReceiptsTxt2 = transReceiptsTxt2;
        }

        @Override
        public String toString() {
            return "MemberTransRevokeEntity.Data(transReceiptsTxt=" + getTransReceiptsTxt() + ", transReceiptsTxt2=" + getTransReceiptsTxt2() + ")";
        }

        public String getTransReceiptsTxt() {
            return transReceiptsTxt;
        }

        public String getTransReceiptsTxt2() {
            return transReceiptsTxt2;
        }
    }
}
