/*
 * Callback interface through which WebSocketService hands connection events and decoded push
 * messages to the upper layer. onEstablished fires when the server answers the handshake, and
 * onClose fires only on a clean close, not when the connection fails. Each push callback receives
 * a Gson-decoded object chosen by the push's inner msgType string; onOrderPaid receives only
 * pushes that pass order-key dedup, and onTableStatusChange receives throttled traffic. Callbacks
 * can arrive on OkHttp's socket thread, and the table-status callback can also arrive on the
 * service's Handler thread.
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket;

import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageLicensePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageWechatCodePayPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.SoldOutPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.TestData;

/**
 * 消息推送监听器
 * 上层可以实现该接口，对消息进行处理
 */

@SuppressWarnings("unused")
public interface PushListener {
    /**
     * 握手成功
     */
    void onEstablished();

    /**
     * 关闭长连接
     */
    void onClose(int code, String reason);

    /**
     * 云打印状态更新
     */
    void onRecvSeparatePrintPush(RecvSeparatePrintPush separatePrintPush);

    /**
     * Saas 新单
     */
    void onNewRecvOrder(RecvNewOrderPush recvNewOrderPush);

    /**
     * Called for pushes whose inner msgType is MSG_TYPE_CARD_ANDQRCODE_PAY, with the data string
     * decoded straight into MessageWechatCodePayPush; unlike onOrderPaid, no client-side dedup by
     * order key is applied, only the shared push-ID filter.
     */
    void onAutoWechatPay(MessageWechatCodePayPush weChatCodePayPush);  //统一主扫/台卡支付

    /**
     * 用于查看 Pad 是否跟服务器连接成功
     *
     * @param testData 测试数据
     */
    void onNewRecvOrderTest(TestData testData);




    /**
     * 订单状态修改
     */
    void onOrderStatusChange(OrderStatusChangePush orderStatusChangeEvent);

    /**
     * 自助点餐收银支付成功
     */
    void onOrderPaid(OrderPaidPush orderPaidEvent);

    /**
     * 餐台变更消息
     */
    void onTableStatusChange(TableStatusChangePush tableStatusChangePush);

    /**
     * 菜品估清/抵用标识变更
     */
    void onSoldOutChange(SoldOutPush soldOutPush);

    /**
     * 订单需要刷新列表事件, 包含许多状态的变化
     */
    void onOrderRefreshListPush(OrderRefreshListPush orderRefreshListPush);

    /**
     * 后付款加单消息
     */
    void onPayAdd(PayAddPush payAddPush);

    /**
     * 门店授权过期提醒
     */
    void onMsgLicenseWarning(MessageLicensePush licensePush);
}
