/*
 * Carries the server's error code beside the message; both come from the caller and are stored as
 * given.
 */
package com.pelvatix.mendianbao.mdbcore.domain.exception;

/**
 * A request the server refused: its message and its code.
 */
public class RequestFailedException extends RuntimeException {

    private final String mCode;

    public RequestFailedException(String message, String code) {
        super(message);
        this.mCode = code;
    }

    public String getCode() {
        return this.mCode;
    }

    @Override
    public String toString() {
        // The name is fixed, so subclasses print as RequestFailedException too.
        return "RequestFailedException(mCode=" + this.getCode() + ", message=" + this.getMessage() + ")";
    }
}
