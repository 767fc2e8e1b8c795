/*
 * Immutable event that carries one DistributyItemData; the private constructor leaves
 * getDeliveryItem as the only way to build it, and getItemData returns the same reference.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

import com.pelvatix.mendianbao.mdbdata.entity.mendian.saas.order.common.DistributyItemData;

/**
 * 携带配送单数据的事件
 */
public class RecvDeliveryEvent extends BaseRecvOrderEvent {
    private final DistributyItemData itemData;

    public DistributyItemData getItemData() {
        return itemData;
    }

    private RecvDeliveryEvent(DistributyItemData itemData){
        this.itemData = itemData;
    }

    public static RecvDeliveryEvent getDeliveryItem(DistributyItemData itemData){
        return new RecvDeliveryEvent(itemData);
    }
}
