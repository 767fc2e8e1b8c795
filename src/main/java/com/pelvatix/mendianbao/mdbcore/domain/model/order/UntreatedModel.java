/*
 * Counts unhandled orders for a channel and sums the three counters two ways.
 */
package com.pelvatix.mendianbao.mdbcore.domain.model.order;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Setter
@ToString
public class UntreatedModel {
    @Getter
    private String channelKey;
    @Getter
    private int exceptionNumber;
    @Getter
    private int unAcceptOrderNumber;
    @Getter
    private int unSubmitOrderNumber;

    public int getTotal() {
        return exceptionNumber + unAcceptOrderNumber + unSubmitOrderNumber;
    }

    /**
     * Leaves out exceptions: with counts 2, 3 and 1, getTotal returns 6 and this returns 4.
     */
    public int getPendingTotal() {
        return unAcceptOrderNumber + unSubmitOrderNumber;
    }
}
