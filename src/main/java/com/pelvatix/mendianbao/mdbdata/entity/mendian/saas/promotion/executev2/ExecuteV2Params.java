/*
 * Builds the string parameter map for a promotion execution request, chiefly a promotionType plus
 * order and item keys. Builder setters write keys into mParams and return the builder, and build()
 * passes the map to the private constructor. The built object also has an orderKey() method that
 * writes into its own mParams after building.
 */
package com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.promotion.executev2;

import com.pelvatix.mendianbao.mdbdata.entity.BaseParams;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

public class ExecuteV2Params extends BaseParams {
    private ExecuteV2Params(Map<String, String> params) {
        super(params);
    }

    /**
     * These are the values given to promotionType. forBillPromotion() uses BILL, and
     * forFoodPromotion() uses P_FOOD, not FOOD.
     */
    public static final String PROMOTION_TYPE_BILL = "BILL";
    public static final String PROMOTION_TYPE_FOOD = "FOOD";
    public static final String PROMOTION_TYPE_P_FOOD = "P_FOOD";
    public static final String PROMOTION_TYPE_VOUCHER = "VOUCHER";

    public static final String SOURCE = "PC";

    /**
     * It has no members and is kept only in source, so marking promotionType arguments adds no
     * runtime check, and any string is accepted.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PromotionType {
    }

    /**
     * Lets a caller set or replace orderKey on an instance that is already built, overwriting any
     * value the builder stored.
     */
    public void orderKey(String orderKey) {
        mParams.put("orderKey", orderKey);
    }

    public static class Builder extends BaseParams.Builder<ExecuteV2Params> {

        public Builder promotionType(@PromotionType String promotionType) {
            mParams.put("promotionType", promotionType);

            return this;
        }

        public Builder forBillPromotion() {
            return promotionType(PROMOTION_TYPE_BILL);
        }

        public Builder forFoodPromotion() {
            return promotionType(PROMOTION_TYPE_P_FOOD);
        }

        public Builder orderKey(String orderKey) {
            mParams.put("orderKey", orderKey);

            return this;
        }

        public Builder currItemKey(String currItemKey) {
            mParams.put("currItemKey", currItemKey);

            return this;
        }

        public Builder langVals(String langVals) {
            if (langVals != null) {
                mParams.put("langVals", langVals);
            }

            return this;
        }

        public Builder isFjz(boolean isFjz) {
            if (isFjz) {
                mParams.put("FJZFlag", "FJZ");
            }

            return this;
        }

        public Builder source(String source) {
            mParams.put("source", source);

            return this;
        }

        @Override
        public ExecuteV2Params build() {
            return new ExecuteV2Params(mParams);
        }
    }
}
