/*
 * Gathers the fields of a promotion-execution request as string key-value pairs. Builder methods
 * each write one key into mParams and return the builder for chaining. build() passes the map to
 * the private constructor and so to BaseParams. Ints become text through String.valueOf, and an
 * ExecuteV2Record becomes JSON text through sGson.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executebypromotionv2;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;
import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2.ExecuteV2Record;

import java.util.Map;

public class ExecuteByPromotionV2Params extends BaseParams {

    /**
     * Private, so outside code can only get an instance through Builder.build().
     */
    private ExecuteByPromotionV2Params(Map<String, String> params) {
        super(params);
    }

    public static class Builder extends BaseParams.Builder<ExecuteByPromotionV2Params> {

        public Builder orderKey(String orderKey) {
            mParams.put("orderKey", orderKey);

            return this;
        }

        public Builder currItemKey(String currItemKey) {
            mParams.put("currItemKey", currItemKey);

            return this;
        }

        /**
         * Shares its key with the ExecuteV2Record overload below, so whichever of the two runs
         * last sets the value.
         */
        public Builder promotionProgramData(String promotionProgramData) {
            mParams.put("promotionProgramData", promotionProgramData);

            return this;
        }

        public Builder customerVoucherLst(String customerVoucherLst) {
            mParams.put("customerVoucherLst", customerVoucherLst);

            return this;
        }

        public Builder promotionProgramData(ExecuteV2Record record) {
            mParams.put("promotionProgramData", sGson.toJson(record));

            return this;
        }

        /**
         * Example: groupVoucherCount(3) stores "3"; zero and negative counts are stored as well.
         */
        public Builder groupVoucherCount(int groupVoucherCount) {
            mParams.put("groupVoucherCount", String.valueOf(groupVoucherCount));

            return this;
        }

        public Builder crmChannelID(int crmChannelID) {
            mParams.put("crmChannelID", String.valueOf(crmChannelID));

            return this;
        }

        public Builder source(String source) {
            mParams.put("source", source);

            return this;
        }

        public Builder giftPWDs(String giftPWDs) {
            mParams.put("giftPWDs", giftPWDs);

            return this;
        }

        /**
         * false writes nothing and does not remove an earlier flag, so isFjz(true) followed by
         * isFjz(false) still sends FJZFlag=FJZ.
         */
        public Builder isFjz(boolean isFjz) {
            if (isFjz) {
                mParams.put("FJZFlag", "FJZ");
            }

            return this;
        }

        /**
         * A null argument leaves the key out rather than storing null.
         */
        public Builder langVals(String langVals) {
            if (langVals != null) {
                mParams.put("langVals", langVals);
            }

            return this;
        }

        @Override
        public ExecuteByPromotionV2Params build() {
            return new ExecuteByPromotionV2Params(mParams);
        }
    }
}
