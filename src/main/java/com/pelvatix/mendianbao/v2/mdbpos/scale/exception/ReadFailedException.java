/*
 * Unchecked error the serial reading emits when the port gives no stream.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.exception;

public class ReadFailedException extends RuntimeException {
}
