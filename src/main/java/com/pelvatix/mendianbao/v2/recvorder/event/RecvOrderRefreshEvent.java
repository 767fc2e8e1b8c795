/*
 * Carries no data; getInstance returns the one instance created when the class loads.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

/**
 * 用来通知刷新订单
 *
 */
public class RecvOrderRefreshEvent extends BaseRecvOrderEvent {

    private static final RecvOrderRefreshEvent sInstance = new RecvOrderRefreshEvent();

    public static RecvOrderRefreshEvent getInstance() {
        return sInstance;
    }
}
