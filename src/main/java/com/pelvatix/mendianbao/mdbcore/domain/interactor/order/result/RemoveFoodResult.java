/*
 * Result of removing food from a local order, listing the removed order foods on success. Both
 * failure factories return an empty list, so callers can loop over the list from a failed result
 * without a null check.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import java.util.Collections;
import java.util.List;

import lombok.Getter;
import lombok.ToString;

@ToString
public class RemoveFoodResult extends LocalOperationResult {

    @Getter private final List<OrderFoodModel> mRemovedFoods;

    private RemoveFoodResult(int error, int position, List<OrderFoodModel> removedFoods) {
        super(error, position);

        mRemovedFoods = removedFoods;
    }

    public static RemoveFoodResult from(GetLocalModifiableFoodResult result) {
        return new RemoveFoodResult(result.getError(), result.getPosition(), Collections.emptyList());
    }

    public static RemoveFoodResult forSuccess(int position, List<OrderFoodModel> removedFoods) {
        return new RemoveFoodResult(ERROR_NONE, position, removedFoods);
    }

    /**
     * Unlike from, which copies whatever error the lookup had, this always reports
     * ERROR_OPERATION_NOT_ALLOWED_ON_SUBMITTED_FOOD for the given position.
     */
    public static RemoveFoodResult forOperationNotAllowed(int position) {
        return new RemoveFoodResult(
                ERROR_OPERATION_NOT_ALLOWED_ON_SUBMITTED_FOOD, position, Collections.emptyList());
    }

}
