/*
 * Immutable event holding one bind flag, read through isBind.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

import lombok.ToString;

/**
 * 店铺绑定结果事件
 */
@ToString
public class ShopBindResultEvent extends BaseRecvOrderEvent {
    public boolean isBind() {
        return isBind;
    }

    private final boolean isBind;
    private ShopBindResultEvent(boolean isBind){
        this.isBind = isBind;
    }

    /**
     * Static factory that shares the class's name; it is the only way to build the event, since
     * the constructor is private.
     */
    public static ShopBindResultEvent ShopBindResultEvent(boolean isBind){
        return new ShopBindResultEvent(isBind);
    }
}
