/*
 * Keeps one OkHttp WebSocket open to the configured push address, authenticates it with a
 * handshake and keeps it alive with heartbeats driven by an Android Handler. start() copies config
 * into fields, pre-serializes the handshake and heartbeat payloads, then connects; onOpen sends
 * the handshake, a msgType 0 reply starts heartbeats, and msgType 2 pushes are acked, filtered by
 * shop, recent ID and client flag, then routed by their inner msgType string to PushListener. A
 * close or failure while started schedules a reconnect after RECONNECT_INTERVAL, and stop() clears
 * mStarted so no reconnect follows. Table-status pushes are throttled so at most one reaches the
 * listener per TABLE_STATUS_INTERVAL window. Socket callbacks run on OkHttp's thread while timers
 * run on the Handler's thread; only the table-throttle state is guarded by synchronized(this).
 */
package com.pelvatix.mendianbao.mdbcore.core.websocket;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.core.websocket.misc.LongLog;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.PushRequest;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageLicensePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageWechatCodePayPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.SoldOutPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.StringPushData;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.TableStatusChangePush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.MdPushResponse;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.base.PushResponse;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebSocket 连接管理器
 */

public class WebSocketService {
    private static final String LOG_TAG = "WebSocketService";

    /**
     * Together with HEARTBEAT_MAX_TIME this decides when a silent connection is dropped: four
     * unanswered beats are sent, and the fifth tick disconnects, 76 to 95 seconds after the last
     * incoming frame.
     */
    private static final long HEARTBEAT_INTERVAL = 19 * 1000;
    private static final long RECONNECT_INTERVAL = 5 * 1000;

    /**
     * Handler message codes; the values only need to be distinct from each other.
     */
    private static final int EVENT_SEND_HEART_BEAT = 1;
    private static final int EVENT_RECONNECT = 2;
    private static final int EVENT_RESET_TABLE_STATUS_PROCESS_STATE = 3;

    /**
     * 餐台状态变更事件处理间隔
     */
    private static final long TABLE_STATUS_INTERVAL = 10 * 1000;

    /**
     * Bounds both dedup lists (push IDs and paid order keys); once 30 newer distinct entries have
     * arrived, an old value is evicted and would be accepted again.
     */
    private static final int FILTER_QUEUE_SIZE = 30;

    private static final Gson sGson = new Gson();

    /**
     * Handler() with no looper argument binds to the looper of the constructing thread, so the
     * service must be created on a thread that has a Looper, or construction throws.
     */
    private WebSocketConnectionHandler mHandler = new WebSocketConnectionHandler(this);

    private final MdbConfig mMdbConfig;

    private PushListener mListener;
    /**
     * The socket currently owned by the service; it is null between a disconnect or failure and
     * the next connect(), and the callbacks compare against it to ignore events from older
     * sockets.
     */
    private WebSocket mWebSocket;

    /**
     * Only this flag decides whether a close or failure schedules a reconnect.
     */
    private boolean mStarted = false;

    /**
     * Built once per start(); reconnects reuse these strings, so config changes are picked up only
     * after stop() and start().
     */
    private String mHandShakeJson;
    private String mHeartBeatJson;

    /**
     * Copied from MdbConfig in updateParameters(); connect() sends mAddress, mShopId and mGroupID,
     * and mShopId also filters incoming pushes by shop.
     */
    private String mAddress;
    private String mDeviceKey;
    private String mShopId;
    private int mDeviceType;
    private String mDeviceToken;
    private String mGroupID; // 公司ID

    /**
     * 那些 Push ID 已经被处理过，queue 是有一定长度限制
     */
    private LinkedList<Long> mHistoryIds = new LinkedList<>();


    /**
     * 已经处理过的已支付的 Order Key
     */
    private LinkedList<String> mPaidSaasOrderKeys = new LinkedList<>();

    /**
     * 是否正在处理餐台状态变更事件
     */
    private boolean mProcessingTableChangedEvent = false;

    /**
     * 最后一条等待处理的餐台状态变更消息
     */
    private TableStatusChangePush mQueuedTableChangedPush;


    /**
     * The config is only read when start() runs, not here.
     */
    public WebSocketService(MdbConfig mdbConfig) {
        mMdbConfig = mdbConfig;
    }

    /**
     * 设置长连接监听器
     */
    public void setPushListener(PushListener listener) {
        // May be null; every call into the listener checks for null first, so pushes arriving
        // without a listener are dropped rather than buffered.
        mListener = listener;
    }

    /**
     * 启动长连接
     */
    public void start() {
        // A second start() while running is ignored, so it cannot open a second socket or reload
        // parameters.
        if (!mStarted) {
            mStarted = true;
            // Must run before connect(), which reads mAddress, mShopId and mGroupID from these
            // fields.
            updateParameters();
            connect();
        } else {
            Log.i(LOG_TAG, "WebSocketService is already started");
        }
    }

    /**
     * 停止长连接
     */
    public void stop() {
        // Cleared before disconnect(): cancelling the socket later reports onFailure, and with
        // mStarted false that callback stops instead of scheduling a reconnect.
        mStarted = false;
        // Drops a reconnect already queued by an earlier close or failure.
        mHandler.removeMessages(EVENT_RECONNECT);
        disconnect();
    }

    private void connect() {
        Log.v(LOG_TAG, "[CONN] Connecting " + mAddress);
        // Each attempt builds its own client with 40-second connect, read and write timeouts.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .writeTimeout(40, TimeUnit.SECONDS)
                .readTimeout(40, TimeUnit.SECONDS)
                .connectTimeout(40, TimeUnit.SECONDS)
                .build();

        // Both IDs go as headers; OkHttp's addHeader rejects null values, so config must supply
        // them.
        Request request = new Request.Builder()
                .addHeader("groupID", mGroupID)
                .addHeader("shopID", mShopId)
                .url(mAddress)
                .build();

        // newWebSocket returns at once; the outcome arrives asynchronously through the listener's
        // onOpen, onFailure or onClosed.
        mWebSocket = okHttpClient.newWebSocket(request, webSocketListener());
    }

    private void disconnect() {
        // Stopping the beat first keeps a pending tick from sending on, or disconnecting, a socket
        // that is being torn down.
        stopHeartBeat();
        if (mWebSocket != null) {
            // cancel() drops the socket without a close handshake, so OkHttp reports it through
            // onFailure rather than onClosed; with mWebSocket already null that callback still
            // runs its reconnect logic.
            mWebSocket.cancel();
            mWebSocket = null;
        }
        Log.v(LOG_TAG, "[CONN] Manual disconnect");
    }

    /**
     * Reads every connection parameter from MdbConfig and serializes the handshake and heartbeat
     * requests, which differ only in PushRequest's factory; acks are built per message because
     * they carry the push ID.
     */
    private void updateParameters() {
        mAddress = mMdbConfig.getWebSocketAddress();
        mDeviceKey = mMdbConfig.getDeviceKey();
        mShopId = mMdbConfig.getShopInfo().getShopId();
        mDeviceType = mMdbConfig.getDeviceType();
        mDeviceToken = mMdbConfig.getDeviceToken();
        mGroupID = mMdbConfig.getShopParam().getGroupId();

        // 握手包与心跳包
        PushRequest handShakePushRequest = PushRequest.forHandShake(mDeviceKey,
                mShopId, mDeviceType, mDeviceToken);
        mHandShakeJson = sGson.toJson(handShakePushRequest);
        PushRequest heartBeatPushRequest = PushRequest.forHeartBeat(mDeviceKey,
                mShopId, mDeviceType, mDeviceToken);
        mHeartBeatJson = sGson.toJson(heartBeatPushRequest);
    }

    /**
     * Schedules only the first tick; each tick in handleMessage schedules the next, so the loop
     * runs until stopHeartBeat() removes the pending message.
     */
    private void startHeartBeat() {
        mHandler.sendEmptyMessageDelayed(EVENT_SEND_HEART_BEAT, HEARTBEAT_INTERVAL);
    }

    private void stopHeartBeat() {
        mHandler.removeMessages(EVENT_SEND_HEART_BEAT);
    }

    private void sendHeartBeat() {
        Log.v(LOG_TAG, "[BEAT] -> " + mHeartBeatJson);
        sendMessage(mHeartBeatJson);
    }

    private void sendHandShake() {
        Log.v(LOG_TAG, "[HAND] -> " + mHandShakeJson);
        sendMessage(mHandShakeJson);
    }

    /**
     * The ack echoes the server's push ID with the same device and shop credentials as the
     * handshake.
     */
    private void sendAck(long pushId) {
        String ackJson = sGson.toJson(PushRequest.forAck(pushId,
                mDeviceKey, mShopId, mDeviceType, mDeviceToken));
        Log.v(LOG_TAG, "[ ACK] -> " + ackJson);
        sendMessage(ackJson);
    }


    /**
     * A new listener is created for each connect(), but every instance reads and writes the same
     * service fields.
     */
    private WebSocketListener webSocketListener() {
        return new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                super.onOpen(webSocket, response);
                Log.v(LOG_TAG, "[CONN] Connected!");
                // Heartbeats do not start here; they wait for the server's msgType 0 reply to this
                // handshake.
                sendHandShake();
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                // Ignores a close from an older socket once a newer one is current; when
                // mWebSocket is null the event is still handled.
                if (mWebSocket != null && mWebSocket != webSocket) {
                    return;
                }
                Log.v(LOG_TAG, "[CONN] Closed: code = " + code + ", reason = " + reason + ", stopping");
                stopHeartBeat();
                // Only while started does a close lead to a reconnect after RECONNECT_INTERVAL;
                // after stop() the socket stays down.
                if (mStarted) {
                    mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, RECONNECT_INTERVAL);
                    Log.v(LOG_TAG, "[CONN] Closed: code = " + code + ", reason = " + reason + ", reconnecting in " + RECONNECT_INTERVAL);
                } else {
                    Log.v(LOG_TAG, "[CONN] Closed: code = " + code + ", reason = " + reason + ", stopping");
                }
                // The listener is told only about clean closes; the onFailure path below makes no
                // listener call.
                if (mListener != null) {
                    mListener.onClose(code, reason);
                }
                mWebSocket = null;
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                super.onClosing(webSocket, code, reason);
                Log.v(LOG_TAG, "[CONN] onClosing: code = " + code + ", reason = " + reason + ", stopping");
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, @Nullable Response response) {
                super.onFailure(webSocket, t, response);
                // Same stale-socket guard as onClosed; after a heartbeat timeout or stop() cancels
                // the socket, mWebSocket is null, so this path runs and reconnects only if
                // mStarted is still true.
                if (mWebSocket != null && mWebSocket != webSocket) {
                    return;
                }
                stopHeartBeat();
                if (mStarted) {
                    mHandler.sendEmptyMessageDelayed(EVENT_RECONNECT, RECONNECT_INTERVAL);
                    Log.v(LOG_TAG, "[CONN] onFailure:, reason = " + t.getMessage() + ", reconnecting in " + RECONNECT_INTERVAL);
                } else {
                    Log.v(LOG_TAG, "[CONN] onFailure:, reason = " + t.getMessage() + ", stopping");
                }
                mWebSocket = null;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                super.onMessage(webSocket, text);
                // Any incoming frame counts as proof of life and zeroes the unanswered-heartbeat
                // count, even one that fails to parse below.
                mHandler.reSetHeartBeatTime();
                LongLog.v(LOG_TAG, "[RECV] <- " + text);
                try {
                    // org.json is used only to check that msgType exists and is non-null; text
                    // that is not a JSON object throws JSONException and the frame is dropped.
                    JSONObject jsonObject = new JSONObject(text);
                    if (jsonObject.has("msgType") && !jsonObject.isNull("msgType")) {
                        try {
                            // 根据 msgType 获取相应的消息类型
                            PushResponse data = sGson.fromJson(text, PushResponse.class);
                            // msgType 0 is the handshake reply and 2 is a server push; any other
                            // value is ignored.
                            switch (data.getMsgType()) {
                                case 0:
                                    // 握手成功，开始发送心跳
                                    startHeartBeat();
                                    if (mListener != null) {
                                        mListener.onEstablished();
                                    }
                                    break;
                                case 2:
                                    // 服务器信息返回
                                    sendAck(data.getID());
                                    // The && chain short-circuits: isDuplicated records the ID
                                    // only after the shop matches, and it records it even when
                                    // isForClient is false, so a redelivery of that ID is still
                                    // treated as a duplicate.
                                    if (!TextUtils.isEmpty(data.getShopID()) && data.getShopID().equals(mShopId)
                                            && !isDuplicated(data)
                                            && data.isForClient()) {
                                        // The payload is decoded in three steps: the envelope
                                        // gives the data string, StringPushData reads its inner
                                        // msgType, and the raw data string goes on so each branch
                                        // decodes its own type.
                                        MdPushResponse pushData = sGson.fromJson(text, MdPushResponse.class);
                                        LongLog.v(LOG_TAG, "[RECV DATA] <- " + pushData.getData());
                                        StringPushData stringPushData = sGson.fromJson(pushData.getData(),
                                                StringPushData.class);
                                        processNoticeForClient(pushData.getData(), stringPushData.getMsgType());
                                    }
                                    break;
                            }
                        } catch (JsonSyntaxException e) {
                            Log.e(LOG_TAG, "onMessage(): ", e);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * 是否是已经被处理过的的消息
     */
    private boolean isDuplicated(PushResponse data) {
        // Newest IDs go to the head and the tail is trimmed to FILTER_QUEUE_SIZE; contains() scans
        // at most 30 entries. Example: after IDs 1..31 arrive, ID 1 has been evicted, so a
        // redelivered 1 passes as new.
        long id = data.getID();
        if (!mHistoryIds.contains(id)) {
            mHistoryIds.offerFirst(id);
            while (mHistoryIds.size() > FILTER_QUEUE_SIZE) {
                mHistoryIds.pollLast();
            }
            return false;
        } else {
            Log.w(LOG_TAG, "[WARN] X- Duplicate push message ID = " + id + ", history = " + mHistoryIds);
            return true;
        }
    }


    /**
     * Saas 已支付 Push 消息是否重复。
     * {@link #isDuplicated(PushResponse)} 只能拦截掉 ID 相同的消息，
     * 这里在客户端根据 SaasOrderKey 排重。
     */
    private boolean isDuplicatedOrderPaidPush(OrderPaidPush orderPaidPush) {
        // Only completed pushes with data are deduped by order key; any other status always
        // passes. Example: two pushes with different IDs but the same order key both reach here,
        // and the second is dropped.
        if (orderPaidPush.getMsgData() != null
                // orderStatus 为 40 表示已支付，SaasOrderKey 作为此消息的主键
                && Const.Order.OrderStatus.COMPLETED == orderPaidPush.getMsgData().getOrderStatus()) {
            String saasOrderKey = orderPaidPush.getMsgData().getOrderKey();
            if (!mPaidSaasOrderKeys.contains(saasOrderKey)) {
                mPaidSaasOrderKeys.offerFirst(saasOrderKey);
                while (mPaidSaasOrderKeys.size() > FILTER_QUEUE_SIZE) {
                    mPaidSaasOrderKeys.pollLast();
                }
                return false;
            } else {
                Log.w(LOG_TAG, "[WARN] X- Duplicate order paid push message, saasOrderKey = " +
                        saasOrderKey + ", history = " + mPaidSaasOrderKeys);
                return true;
            }
        }
        return false;
    }


    /**
     * 消息处理
     */
    private void processNoticeForClient(String pushData, String msgType) {
        // By this point the push has been acked and its ID recorded, so a push dropped here for
        // lack of a listener is treated as a duplicate if the server sends it again.
        if (mListener == null) {
            return;
        }
        // The inner msgType string picks the target class and callback; unlisted strings are
        // ignored.
        switch (msgType) {
            case "HLL_CLOUD_SEPARATE_PRINT": {
                RecvSeparatePrintPush recvSeparatePrintPush =
                        sGson.fromJson(pushData, RecvSeparatePrintPush.class);
                mListener.onRecvSeparatePrintPush(recvSeparatePrintPush);
                break;
            }
            case "HLL_SAAS_MSG_REV_NEW_ORDER": {
                RecvNewOrderPush recvNewOrderPush =
                        sGson.fromJson(pushData, RecvNewOrderPush.class);
                mListener.onNewRecvOrder(recvNewOrderPush);
                break;
            }
            case "MSG_TYPE_CARD_ANDQRCODE_PAY": {
                MessageWechatCodePayPush weChatCodePayPush =
                        sGson.fromJson(pushData, MessageWechatCodePayPush.class);
                mListener.onAutoWechatPay(weChatCodePayPush);
                break;
            }
            case "HLL_SAAS_MSG_ORDER_STATUS_CHANGE": {
                OrderStatusChangePush orderStatusChangePush =
                        sGson.fromJson(pushData, OrderStatusChangePush.class);
                mListener.onOrderStatusChange(orderStatusChangePush);
                break;
            }
            case "HLL_SAAS_MSG_SELF_ORDER_PAID": {
                OrderPaidPush orderPaidPush =
                        sGson.fromJson(pushData, OrderPaidPush.class);
                // Push-ID dedup has already run; this second filter catches the same payment sent
                // under a new ID.
                if (!isDuplicatedOrderPaidPush(orderPaidPush)) {
                    mListener.onOrderPaid(orderPaidPush);
                }
                break;
            }
            case "HLL_SAAS_MSG_TABLE_STATUS": {
                Log.v(LOG_TAG, "processNoticeForClient(): MSG_TYPE_TABLE_STATUS_CHANGE: " + mProcessingTableChangedEvent);
                TableStatusChangePush tableStatusChange =
                        sGson.fromJson(pushData, TableStatusChangePush.class);

                // 如果正在处理餐台状态变更，则将当前消息保存起来，直到可以处理。
                synchronized (this) {
                // The first push in a window is delivered at once and arms a TABLE_STATUS_INTERVAL
                // timer; later pushes only overwrite the queued slot. Example: A at 0s, B at 2s, C
                // at 5s: A is delivered at 0s, C at 10s, and B is never delivered.
                if (!mProcessingTableChangedEvent) {
                    mProcessingTableChangedEvent = true;
                    // The callback runs while holding the service's lock, which the Handler also
                    // takes, so a slow listener delays the timer-side delivery.
                    mListener.onTableStatusChange(tableStatusChange);
                    mHandler.sendEmptyMessageDelayed(EVENT_RESET_TABLE_STATUS_PROCESS_STATE, TABLE_STATUS_INTERVAL);
                } else {
                    mQueuedTableChangedPush = tableStatusChange;
                }
                }
                break;
            }
            case "HLL_SASS_MSG_SOLDOUT": {
                SoldOutPush soldOutPush =
                        sGson.fromJson(pushData, SoldOutPush.class);
                mListener.onSoldOutChange(soldOutPush);
                break;
            }
            // Delivery-status and refresh-list pushes share one payload class and callback.
            case "HLL_SAAS_MSG_DELIVER_STATUS":
            case "HLL_SAAS_MSG_ORDER_REFRESH_LIST": {
                OrderRefreshListPush orderRefreshListPush =
                        sGson.fromJson(pushData, OrderRefreshListPush.class);
                mListener.onOrderRefreshListPush(orderRefreshListPush);
                break;
            }
            case "HLL_SAAS_MSG_PAY_ADD": {
                PayAddPush payAddPush =
                        sGson.fromJson(pushData, PayAddPush.class);
                mListener.onPayAdd(payAddPush);
                break;
            }

            case "HLL_SAAS_MSG_LICENSE_WARNING": {
                MessageLicensePush licensePush =
                        sGson.fromJson(pushData, MessageLicensePush.class);
                mListener.onMsgLicenseWarning(licensePush);
                break;
            }
        }
    }

    /**
     * When there is no current socket the text is dropped, so heartbeats and acks sent during a
     * reconnect gap are lost.
     */
    private void sendMessage(String text) {
        if (mWebSocket != null) {
            mWebSocket.send(text);
        }
    }

    /**
     * Static and holding only a WeakReference, so pending delayed messages do not keep the service
     * reachable; once it is collected, every message is ignored.
     */
    private static class WebSocketConnectionHandler extends Handler {
        /**
         * Number of unanswered beats allowed; the check uses '>', so four beats go out before the
         * fifth tick disconnects.
         */
        private final int HEARTBEAT_MAX_TIME = 3;
        private final WeakReference<WebSocketService> mRef;

        //心跳计数，连续发送心跳超过上限仍无任何反馈则断开当前连接
        private int mHeartBeatTime;

        WebSocketConnectionHandler(WebSocketService client) {
            mRef = new WeakReference<>(client);
        }

        /**
         * Called from onMessage on OkHttp's thread, while the count is incremented on the
         * Handler's thread.
         */
        private void reSetHeartBeatTime() {
            WebSocketService client = mRef.get();
            if (client != null) {
                mHeartBeatTime = 0;
            }
        }

        @Override
        public void handleMessage(Message msg) {
            WebSocketService client = mRef.get();
            if (client == null) {
                return;
            }

            switch (msg.what) {
                // At the end of a window a queued push is delivered and the window restarts; with
                // nothing queued, the flag clears and the next push is delivered at once.
                case EVENT_RESET_TABLE_STATUS_PROCESS_STATE:
                    synchronized (client) {
                    Log.v(LOG_TAG, "handleMessage(): mQueuedTableChangedPush = " + client.mQueuedTableChangedPush);
                    if (client.mQueuedTableChangedPush != null) {
                        if (client.mListener != null) {
                            client.mListener.onTableStatusChange(client.mQueuedTableChangedPush);
                        }
                        client.mQueuedTableChangedPush = null;
                        sendEmptyMessageDelayed(EVENT_RESET_TABLE_STATUS_PROCESS_STATE, TABLE_STATUS_INTERVAL);
                    } else {
                        Log.v(LOG_TAG, "handleMessage(): Reset mProcessingTableChangedEvent");
                        client.mProcessingTableChangedEvent = false;
                    }
                    }
                    break;
                case EVENT_SEND_HEART_BEAT:
                    Log.i(LOG_TAG, "heartBteatTime -> " + this.mHeartBeatTime);
                    // Trace with no incoming frames: the count goes 0→1, 1→2, 2→3 and 3→4, each
                    // time sending a beat; on the next tick 4 > 3, so the count resets and the
                    // socket is cut.
                    if (mHeartBeatTime > HEARTBEAT_MAX_TIME) {//超过允许的无响应心跳次数
                        mHeartBeatTime = 0;
                        // disconnect() also stops the beat loop; the reconnect comes from the
                        // onFailure callback triggered by the cancel, not from this handler.
                        client.disconnect();
                        return;
                    }
                    mHeartBeatTime++;
                    client.sendHeartBeat();
                    sendEmptyMessageDelayed(EVENT_SEND_HEART_BEAT, HEARTBEAT_INTERVAL);
                    break;
                case EVENT_RECONNECT:
                    Log.v(LOG_TAG, "[CONN] Reconnecting...");
                    // connect() reuses the parameters captured at start(); updateParameters() is
                    // not called again here.
                    client.connect();
                    break;
            }
        }
    }
}
