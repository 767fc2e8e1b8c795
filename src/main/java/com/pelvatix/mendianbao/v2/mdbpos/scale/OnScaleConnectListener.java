/*
 * Callback for the outcome of a scale connection: success, or the error that caused failure.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale;

public interface OnScaleConnectListener {

    void onSuccess();

    void onError(Throwable throwable);
}
