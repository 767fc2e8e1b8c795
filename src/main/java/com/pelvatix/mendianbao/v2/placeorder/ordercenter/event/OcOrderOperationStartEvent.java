/*
 * Announces that the operation with the given int code has begun, using the same kind of code as
 * OcOrderOperationResultEvent.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordercenter.event;

import lombok.Getter;
import lombok.ToString;

@ToString
public class OcOrderOperationStartEvent extends BaseOrderCenterEvent {

    @Getter
    private final int mOperation;

    public OcOrderOperationStartEvent(int operation) {
        mOperation = operation;
    }

    public static OcOrderOperationStartEvent forOperation(int operation) {
        return new OcOrderOperationStartEvent(operation);
    }
}
