/*
 * Result of looking up a food at a position and checking whether it can still be changed locally.
 * The Add, Modify and Remove results each have a from factory that copies this result's error and
 * position.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import lombok.Getter;
import lombok.ToString;

@ToString
public class GetLocalModifiableFoodResult extends LocalOperationResult {

    @Getter private final OrderFoodModel mOrderFood;

    public GetLocalModifiableFoodResult(int error, int position, OrderFoodModel orderFood) {
        super(error, position);

        mOrderFood = orderFood;
    }

    /**
     * Not found carries a null food, while the other two factories keep the food they are given.
     */
    public static GetLocalModifiableFoodResult forFoodNotFoundError(int position) {
        return new GetLocalModifiableFoodResult(ERROR_FOOD_NOT_FOUND, position, null);
    }

    /**
     * Keeps the food that was found next to the error, so a caller can still inspect an item that
     * was already submitted.
     */
    public static GetLocalModifiableFoodResult forFoodNotLocalModifiableError(
            int position, OrderFoodModel orderFood) {
        return new GetLocalModifiableFoodResult(ERROR_OPERATION_NOT_ALLOWED_ON_SUBMITTED_FOOD,
                position, orderFood);
    }

    public static GetLocalModifiableFoodResult forSuccess(int position, OrderFoodModel orderFood) {
        return new GetLocalModifiableFoodResult(ERROR_NONE, position, orderFood);
    }

}
