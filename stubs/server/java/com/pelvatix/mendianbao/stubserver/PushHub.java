/*
 * Stands in for the back office's push service: the websocket at ws://host:port that the app's
 * WebSocketService connects to (handshake, heartbeats, acks) and that sends push frames to it.
 */
package com.pelvatix.mendianbao.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Frames from the device carry msgType 1 (handshake), 2 (ack of the push whose "ID" it names) or
 * 3 (heartbeat). Frames to the device: {"msgType":0,...} answers the handshake, {"msgType":3,...}
 * answers a heartbeat, {"msgType":2,"ID":n,"shopID":..,"forClient":true,"data":"{msgEvent,msgType,
 * msgData}"} carries a push.
 */
public final class PushHub {
    public static final String NEW_RECV_ORDER = "HLL_SAAS_MSG_REV_NEW_ORDER";
    public static final String TABLE_STATUS = "HLL_SAAS_MSG_TABLE_STATUS";
    public static final String SOLD_OUT = "HLL_SASS_MSG_SOLDOUT";
    public static final String ORDER_PAID = "HLL_SAAS_MSG_SELF_ORDER_PAID";
    public static final String ORDER_STATUS_CHANGE = "HLL_SAAS_MSG_ORDER_STATUS_CHANGE";
    public static final String ORDER_REFRESH_LIST = "HLL_SAAS_MSG_ORDER_REFRESH_LIST";
    public static final String PAY_ADD = "HLL_SAAS_MSG_PAY_ADD";
    public static final String CARD_AND_QRCODE_PAY = "MSG_TYPE_CARD_ANDQRCODE_PAY";
    public static final String SEPARATE_PRINT = "HLL_CLOUD_SEPARATE_PRINT";
    public static final String LICENSE_WARNING = "HLL_SAAS_MSG_LICENSE_WARNING";

    /** Frame types the device sends (its PushRequest): handshake, ack, heartbeat. */
    static final int HAND_SHAKE = 1;
    static final int ACK = 2;
    static final int HEART_BEAT = 3;

    private final ServerState mState;
    private final List<Link> mLinks = new CopyOnWriteArrayList<>();
    private final AtomicLong mIds = new AtomicLong(System.currentTimeMillis());
    private final Set<Long> mAcked = Collections.synchronizedSet(new HashSet<>());
    private final List<JsonObject> mReceived = Collections.synchronizedList(new ArrayList<>());
    private int mHeartbeats;
    private int mHandshakes;

    PushHub(ServerState state) {
        mState = state;
    }

    /** A listener for one upgraded connection; the headers are the ones the device sent. */
    WebSocketListener newLink(String shopIdHeader) {
        return new Link(shopIdHeader);
    }

    /** True when the request's shopID header (if any) names this shop. */
    boolean acceptsShop(String shopIdHeader) {
        return shopIdHeader == null || shopIdHeader.equals(mState.shopId());
    }

    private final class Link extends WebSocketListener {
        private final String mShopIdHeader;
        private WebSocket mSocket;
        private volatile boolean mEstablished;

        Link(String shopIdHeader) {
            mShopIdHeader = shopIdHeader;
        }

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            mSocket = webSocket;
            mLinks.add(this);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            JsonObject frame;
            try {
                JsonElement e = JsonParser.parseString(text);
                frame = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException ex) {
                frame = new JsonObject();
            }
            mReceived.add(frame);
            int type = frame.has("msgType") ? intOf(frame.get("msgType")) : -1;
            if (type == HAND_SHAKE) {
                handshake(webSocket, frame);
            } else if (!mEstablished) {
                webSocket.close(1008, "handshake first");
            } else if (type == ACK) {
                if (frame.has("ID")) {
                    mAcked.add(frame.get("ID").getAsLong());
                    notifyAllOnHub();
                }
            } else if (type == HEART_BEAT) {
                synchronized (PushHub.this) {
                    mHeartbeats++;
                    PushHub.this.notifyAll();
                }
                JsonObject reply = new JsonObject();
                reply.addProperty("msgType", HEART_BEAT);
                reply.addProperty("shopID", mState.shopId());
                webSocket.send(reply.toString());
            }
        }

        private void handshake(WebSocket webSocket, JsonObject frame) {
            String shopId = firstOf(frame, "shopID", "shopId");
            if (shopId == null) {
                shopId = mShopIdHeader;
            }
            if (shopId != null && !shopId.equals(mState.shopId())) {
                webSocket.close(1008, "unknown shop " + shopId);
                return;
            }
            String deviceKey = ServerState.str(frame, "deviceKey");
            boolean known;
            synchronized (mState) {
                known = deviceKey == null || mState.find("devices", "deviceKey", deviceKey) != null;
            }
            if (!known) {
                webSocket.close(1008, "unknown device " + deviceKey);
                return;
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("msgType", 0);
            reply.addProperty("ID", mIds.incrementAndGet());
            reply.addProperty("shopID", mState.shopId());
            webSocket.send(reply.toString());
            mEstablished = true;
            synchronized (PushHub.this) {
                mHandshakes++;
                PushHub.this.notifyAll();
            }
            synchronized (mState) {
                pushLicenceWarningIfDue();
            }
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            mLinks.remove(this);
            webSocket.close(code, reason);
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            mLinks.remove(this);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            mLinks.remove(this);
        }
    }

    private void notifyAllOnHub() {
        synchronized (this) {
            notifyAll();
        }
    }

    private static int intOf(JsonElement e) {
        try {
            return e.getAsInt();
        } catch (RuntimeException ex) {
            return -1;
        }
    }

    private static String firstOf(JsonObject o, String... names) {
        for (String n : names) {
            String v = ServerState.str(o, n);
            if (v != null && !v.isEmpty()) {
                return v;
            }
        }
        return null;
    }

    /**
     * Sends one push to every device that has shaken hands; returns its ID (also when no device is
     * connected, in which case nothing is sent).
     */
    public long push(String msgType, JsonObject msgData) {
        JsonObject data = new JsonObject();
        data.addProperty("msgEvent", "1");
        data.addProperty("msgType", msgType);
        data.add("msgData", msgData == null ? new JsonObject() : msgData);
        long id = mIds.incrementAndGet();
        JsonObject frame = new JsonObject();
        frame.addProperty("msgType", 2);
        frame.addProperty("ID", id);
        frame.addProperty("shopID", mState.shopId());
        frame.addProperty("forClient", true);
        frame.addProperty("data", data.toString());
        for (Link link : mLinks) {
            if (link.mEstablished) {
                link.mSocket.send(frame.toString());
            }
        }
        return id;
    }

    /** Tells the devices an order was paid (orderStatus 40). */
    public long orderPaid(String orderKey) {
        JsonObject msg = new JsonObject();
        msg.addProperty("orderKey", orderKey);
        msg.addProperty("orderStatus", 40);
        msg.addProperty("msgEvent", 1);
        return push(ORDER_PAID, msg);
    }

    /**
     * Sends the licence warning when shop.json's licence ends within its warningDays (or has
     * ended): its end day (yyyyMMdd), the days of grace the shop has after it (graceDays) and the
     * licence's own warningInfo where it has one; returns whether it was sent.
     */
    public boolean pushLicenceWarningIfDue() {
        JsonObject licence = mState.file("shop").getAsJsonObject("licence");
        if (licence == null) {
            return false;
        }
        String validity = ServerState.str(licence, "validityDay");
        int warningDays = licence.has("warningDays") ? licence.get("warningDays").getAsInt() : 0;
        long daysLeft;
        try {
            if (!validity.matches("\\d{8}")) {
                return false; // the app reads yyyyMMdd only
            }
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
            Date end = f.parse(validity);
            Date today = f.parse(f.format(new Date()));
            // rounded: a day across a clock change is not 24 hours
            daysLeft = Math.round((end.getTime() - today.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        } catch (ParseException | NullPointerException e) {
            return false;
        }
        if (daysLeft > warningDays) {
            return false;
        }
        JsonObject msg = new JsonObject();
        msg.addProperty("validityDay", validity);
        msg.addProperty("productCode", ServerState.str(licence, "productCode"));
        msg.addProperty("moduleName", ServerState.str(licence, "moduleName"));
        msg.addProperty("warningDay", licence.has("graceDays") ? licence.get("graceDays").getAsInt() : 0);
        String info = ServerState.str(licence, "warningInfo");
        if (info != null && !info.isEmpty()) {
            msg.addProperty("warningInfo", info);
        }
        push(LICENSE_WARNING, msg);
        return true;
    }

    /** Number of devices connected and past the handshake. */
    public int established() {
        int n = 0;
        for (Link l : mLinks) {
            if (l.mEstablished) {
                n++;
            }
        }
        return n;
    }

    /** Waits until a device has shaken hands; true if one has. */
    public synchronized boolean awaitEstablished(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (established() == 0) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    /** Waits until the device acks the push with this ID; true if it did. */
    public synchronized boolean awaitAck(long id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!mAcked.contains(id)) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                return false;
            }
            wait(left);
        }
        return true;
    }

    public synchronized int handshakes() {
        return mHandshakes;
    }

    public synchronized int heartbeats() {
        return mHeartbeats;
    }

    /** Every frame the devices sent, oldest first (handshakes, heartbeats, acks). */
    public List<JsonObject> received() {
        synchronized (mReceived) {
            return new ArrayList<>(mReceived);
        }
    }

    /** Closes every link (as a server restart would). */
    public void closeAll() {
        for (Link l : mLinks) {
            l.mSocket.close(1001, "server going away");
        }
        mLinks.clear();
    }
}
