/*
 * Unchecked exception signalling that no food exists at a given position, keeping that position
 * for handlers to read.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception;

import lombok.Getter;
import lombok.ToString;

@ToString
public class FoodNotFoundException extends RuntimeException {

    @Getter private final int mPosition;

    public FoodNotFoundException(int position) {
        super("Food not found at " + position);

        mPosition = position;
    }
}
