package com.pelvatix.mendianbao.v2.recvorder.event;

/**
 * 收银机模块的消息基类
 */
public class BaseRecvOrderEvent {
}
