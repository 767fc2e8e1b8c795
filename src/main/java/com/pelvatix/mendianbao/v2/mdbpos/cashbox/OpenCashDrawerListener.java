/*
 * Callback that receives success, or the error, from a cash drawer open attempt.
 */
package com.pelvatix.mendianbao.v2.mdbpos.cashbox;

public interface OpenCashDrawerListener {
    void onSuccess();

    void onError(Throwable e);
}
