/*
 * Result of changing a food's quantity. It carries the quantity before the change, a count, and
 * the remaining stock when the food is limited.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.ToString;

@ToString
public class ModifyFoodQuantityResult extends LocalOperationResult {

    @Getter private final BigDecimal mOldQuantity;
    /**
     * The from factory sets this to 1 and the sold-out factory sets it to 0. A success takes the
     * caller's value.
     */
    @Getter private final int mCount;
    @Getter private final BigDecimal mRemaining;

    private ModifyFoodQuantityResult(int error, int position, int count, BigDecimal oldQuantity, BigDecimal remaining) {
        super(error, position);

        mCount = count;
        mOldQuantity = oldQuantity;
        mRemaining = remaining;
    }

    /**
     * A failed lookup yields count 1 with a null old quantity and null remaining, so
     * isQuantityLimited returns false.
     */
    public static ModifyFoodQuantityResult from(GetLocalModifiableFoodResult result) {
        return new ModifyFoodQuantityResult(
                result.getError(), result.getPosition(), 1, null, null);
    }

    /**
     * Keeps the old quantity and the remaining amount, so the caller can report the stock still
     * available. The position is -1.
     */
    public static ModifyFoodQuantityResult forSoldOutError(BigDecimal oldQuantity, BigDecimal remaining) {
        return new ModifyFoodQuantityResult(LocalOperationResult.ERROR_FOOD_SOLD_OUT, -1, 0, oldQuantity, remaining);
    }

    public static ModifyFoodQuantityResult forModifySuccess(int position, int count, BigDecimal oldQuantity, BigDecimal remaining) {
        return new ModifyFoodQuantityResult(ERROR_NONE, position, count, oldQuantity, remaining);
    }

    public boolean isQuantityLimited() {
        return mRemaining != null;
    }
}
