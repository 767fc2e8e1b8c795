/*
 * Data-free request event; every caller of getInstance gets the same object, created at class
 * load, since the private constructor allows no other.
 */
package com.pelvatix.mendianbao.v2.recvorder.event;

/**
 * 请求刷新未处理订单的Event
 */
public class RecvOrderRequestUpdateUnhandledCount extends BaseRecvOrderEvent{
    private static final RecvOrderRequestUpdateUnhandledCount sInstance = new RecvOrderRequestUpdateUnhandledCount();

    private RecvOrderRequestUpdateUnhandledCount(){}

    public static RecvOrderRequestUpdateUnhandledCount getInstance(){
        return sInstance;
    }
}
