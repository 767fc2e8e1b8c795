package com.pelvatix.mendianbao.mdbcore.core;

/**
 * A use case class could not be instantiated from a Context.
 */
public class CreateUseCaseFailedException extends RuntimeException {

    public CreateUseCaseFailedException(String message, Throwable cause) {
        super(message, cause);
    }
}
