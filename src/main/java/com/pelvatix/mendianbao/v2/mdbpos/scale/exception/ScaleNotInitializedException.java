/*
 * Unchecked error both reading use cases emit when given no port or manager.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.exception;

public class ScaleNotInitializedException extends RuntimeException {
}
