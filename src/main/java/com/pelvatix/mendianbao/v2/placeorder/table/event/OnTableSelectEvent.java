/*
 * Wraps a selected table in an event object whose reference cannot be reassigned after
 * construction; toString embeds the table's own string form.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.event;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;

/**
 * 选择餐桌
 */
public class OnTableSelectEvent extends BasePlaceOrderEvent {

    private final TableStatusModel mTable;

    public OnTableSelectEvent(TableStatusModel table) {
        mTable = table;
    }

    public TableStatusModel getTable() {
        return mTable;
    }

    @Override
    public String toString() {
        return "OnTableSelectEvent(mTable=" + getTable() + ")";
    }

}
