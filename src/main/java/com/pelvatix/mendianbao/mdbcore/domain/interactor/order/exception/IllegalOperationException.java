/*
 * Unchecked exception for an operation refused on the food at a position. The position is stored
 * apart from the message, so handlers can read it whichever constructor was used.
 */
package com.pelvatix.mendianbao.mdbcore.domain.interactor.order.exception;

import lombok.Getter;
import lombok.ToString;

@ToString
public class IllegalOperationException extends RuntimeException {

    @Getter private final int mPosition;

    public IllegalOperationException(int position) {
        super("Illegal operation for food at " + position);

        mPosition = position;
    }

    /**
     * Uses the caller's message as given, without adding the position to the text.
     */
    public IllegalOperationException(String message, int position) {
        super(message);

        mPosition = position;
    }
}
