/*
 * Generic envelope for websocket push messages: a message event string, a message type string and
 * a payload of type T. It is filled through setters and read through getters. The string constants
 * hold the type values a message can carry in msgType; nothing in this class checks msgType
 * against them. toString goes through the getters, so any subclass overrides of them show up in
 * its output.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BasePushData<T> {

    /**
     * SOURCE retention means the compiler drops this marker annotation, so it is absent from the
     * class file and invisible to reflection at runtime; it declares no elements.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {}

    /**
     * 新下单
     */
    public static final String MSG_TYPE_RECV_NEW_ORDER = "HLL_SAAS_MSG_REV_NEW_ORDER";
    /**
     * 沽清
     */
    public static final String MSG_TYPE_SOLD_OUT = "HLL_SASS_MSG_SOLDOUT";
    /**
     * 桌位状态变更
     */
    public static final String MSG_TYPE_TABLE_STATUS_CHANGE = "HLL_SAAS_MSG_TABLE_STATUS";

    /**
     * 刷卡消费，扫码消费
     */
    public static final String MSG_TYPE_CARD_ANDQRCODE_PAY = "MSG_TYPE_CARD_ANDQRCODE_PAY";

    /**
     * 订单支付成功后的信息推送
     */
    public static final String MSG_TYPE_ORDER_PAID = "HLL_SAAS_MSG_SELF_ORDER_PAID";


    /**
     * 订单状态变更信息推送
     */
    public static final String MSG_TYPE_ORDER_STATUS_CHANGE = "HLL_SAAS_MSG_ORDER_STATUS_CHANGE";


    /**
     * Unlike its neighbours this constant's name does not start with MSG_TYPE, but it is declared
     * the same way as the others.
     */
    public static final String HLL_SAAS_MSG_PAY_ADD = "HLL_SAAS_MSG_PAY_ADD";


    /**
     * 刷新订单列表
     */
    public static final String MSG_TYPE_ORDER_REFRESH_LIST = "HLL_SAAS_MSG_ORDER_REFRESH_LIST";


    /**
     * license发货状态变更
     */
    public static final String MSG_TYPE_LICENSE_DELIVER_STATUS = "HLL_SAAS_MSG_DELIVER_STATUS";

    /**
     * 云交接班打印
     */
    public static final String MSG_TYPE_CLOUD_SEPARATE_PRINT = "HLL_CLOUD_SEPARATE_PRINT";

    /**
     * License到期预告推送
     */
    public static final String MSG_TYPE_CLOUD_LICENSE_WARNING = "HLL_SAAS_MSG_LICENSE_WARNING";


    private String msgEvent;


    private String msgType;

    /**
     * The payload type is fixed by how the envelope is declared, for example
     * BasePushData<TestData>; it stays null until setMsgData is called.
     */
    private T msgData;


    public void setMsgData(T msgData) {
        this.msgData = msgData;
    }

    public void setMsgEvent(String msgEvent) {
        this.msgEvent = msgEvent;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    @Override
    public String toString() {
        // Null fields print as the text null, and msgData is rendered through its own toString, so
        // a TestData payload shows as TestData(data=...).
        return "BasePushData(msgEvent=" + this.getMsgEvent() + ", msgType=" + this.getMsgType() + ", msgData=" + this.getMsgData() + ")";
    }

    public String getMsgEvent() {
        return this.msgEvent;
    }

    public String getMsgType() {
        return this.msgType;
    }

    public T getMsgData() {
        return this.msgData;
    }
}
