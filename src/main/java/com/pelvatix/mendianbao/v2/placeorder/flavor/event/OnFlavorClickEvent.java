/*
 * Posted when a flavor is clicked, carrying the selected order note so subscribers can attach it
 * to a food.
 */
package com.pelvatix.mendianbao.v2.placeorder.flavor.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.OrderNoteModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * <pre>
 *     desc   : 点击菜品口味事件
 * </pre>
 */
public class OnFlavorClickEvent extends BasePlaceOrderEvent {

    private final OrderNoteModel mOrderNote;

    public OrderNoteModel getOrderNote() {
        return mOrderNote;
    }

    /**
     * Public constructor
     *
     * @param orderNote OrderNote
     */
    public OnFlavorClickEvent(OrderNoteModel orderNote) {
        mOrderNote = orderNote;
    }
}
