/*
 * Reports how an operation, given as an int code, ended: either success with no throwable, or
 * failure with the error passed in.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import lombok.Getter;
import lombok.ToString;

@ToString
public class OcOrderOperationResultEvent extends BaseOrderCenterEvent {

    @Getter
    private final int mOperation;
    @Getter
    private final boolean mSuccess;
    @Getter
    private final Throwable mThrowable;

    public OcOrderOperationResultEvent(int operation, boolean success, Throwable throwable) {
        mOperation = operation;
        mSuccess = success;
        mThrowable = throwable;
    }

    /**
     * The throwable is null on success, so callers should check mSuccess before reading it.
     */
    public static OcOrderOperationResultEvent forSuccess(int operation) {
        return new OcOrderOperationResultEvent(operation, true, null);
    }

    public static OcOrderOperationResultEvent forError(int operation, Throwable throwable) {
        return new OcOrderOperationResultEvent(operation, false, throwable);
    }
}
