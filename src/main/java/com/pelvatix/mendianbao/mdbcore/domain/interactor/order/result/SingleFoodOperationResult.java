package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.result;

import lombok.ToString;

/**
 * Outcome of a local change to one food: only the error and the position.
 */
@ToString
public class SingleFoodOperationResult extends LocalOperationResult {

    private SingleFoodOperationResult(int error, int position) {
        super(error, position);
    }

    public static SingleFoodOperationResult from(GetLocalModifiableFoodResult result) {
        return new SingleFoodOperationResult(result.getError(), result.getPosition());
    }

    public static SingleFoodOperationResult forSuccess(int position) {
        return new SingleFoodOperationResult(ERROR_NONE, position);
    }
}
