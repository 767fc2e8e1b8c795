/*
 * Unchecked exception for a failed cash drawer opening, with a fixed message and an optional
 * cause.
 */
package com.pelvatix.mendianbao.v2.mdbpos.cashbox;

public class OpenCashDrawerFailedException extends RuntimeException {

    public OpenCashDrawerFailedException() {
        super("Open cash drawer failed");
    }

    public OpenCashDrawerFailedException(Throwable cause) {
        super("Open cash drawer failed", cause);
    }
}
