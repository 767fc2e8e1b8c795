/*
 * Carries no data, so one instance built at class load is shared by every post; the private
 * constructor allows no other.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

/**
 * 用来通知打开抽屉菜单
 *
 */
public class RecvOrderOpenDrawerEvent extends BaseRecvOrderEvent {

    private static final RecvOrderOpenDrawerEvent sInstance = new RecvOrderOpenDrawerEvent();

    private RecvOrderOpenDrawerEvent() {

    }

    public static RecvOrderOpenDrawerEvent getInstance() {
        return sInstance;
    }
}
