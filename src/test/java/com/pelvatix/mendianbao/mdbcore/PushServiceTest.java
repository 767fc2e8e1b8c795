/*
 * Runs one sold-out push end to end. The manager logs in against the TestServer, a recording
 * listener is set on the MdbService, and the websocket is started; the test waits for the
 * handshake before the server's push hub sends a sold-out message. Await drives the main looper
 * until the listener holds the push. The test then reads the limit from the service's sold-out
 * manager and asks the hub whether the client acknowledged that message id.
 */
package com.pelvatix.mendianbao.mdbcore;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.core.MdbService;
import com.pelvatix.mendianbao.mdbcore.core.websocket.PushListener;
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
import com.pelvatix.mendianbao.stubserver.PushHub;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The push link a logged-in service keeps: handshake with the server, a sold-out push reaches the
 * sold-out manager and the service's push listener, and the push is acknowledged.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void soldOutPushReachesManagerAndListener() throws Exception {
        MdbTestSupport.clearLocalStore();
        AppSession.loginAsManager(server);
        MdbService service = App.getMdbService();
        Listener listener = new Listener();
        // Set before the websocket starts, so the handshake callback has a listener to reach.
        service.setPushListener(listener);

        service.startWebSocketService();
        // Polls for up to the default 30 s, running the main looper.
        Await.until("handshake", () -> listener.mEstablished);

        JsonObject food = new JsonObject();
        food.addProperty("foodKey", "F-TEST");
        food.addProperty("unitKey", "U-TEST");
        // qty is sent as the string "1"; the manager's remaining quantity for this food and unit
        // is checked against the number 1 below.
        food.addProperty("qty", "1");
        JsonArray foods = new JsonArray();
        foods.add(food);
        JsonObject msgData = new JsonObject();
        msgData.add("soldOutFoods", foods);
        // push returns the message id that awaitAck checks below.
        long id = server.server().push().push(PushHub.SOLD_OUT, msgData);

        Await.until("sold-out push", () -> listener.mSoldOut != null);
        // The manager's key is foodKey followed directly by unitKey: F-TEST and U-TEST give
        // F-TESTU-TEST.
        assertTrue(service.getSoldOutManager().isQuantityLimited("F-TESTU-TEST"));
        // compareTo, not equals, so a stored 1.0 still counts as 1.
        assertEquals(0, service.getSoldOutManager().getRemainingQuantity("F-TESTU-TEST").compareTo(java.math.BigDecimal.ONE));
        // True only if the client acknowledged that id within 5000 ms.
        assertTrue(server.server().push().awaitAck(id, 5_000));
        service.stopWebSocketService();
    }

    /**
     * Records the handshake and the sold-out push; every other callback does nothing.
     */
    private static final class Listener implements PushListener {
        /**
         * Volatile because the Await conditions read these fields while the websocket callbacks
         * write them, possibly from another thread.
         */
        volatile boolean mEstablished;
        volatile SoldOutPush mSoldOut;

        @Override public void onEstablished() { mEstablished = true; }
        @Override public void onClose(int code, String reason) { }
        @Override public void onRecvSeparatePrintPush(RecvSeparatePrintPush push) { }
        @Override public void onNewRecvOrder(RecvNewOrderPush push) { }
        @Override public void onAutoWechatPay(MessageWechatCodePayPush push) { }
        @Override public void onNewRecvOrderTest(TestData testData) { }
        @Override public void onOrderStatusChange(OrderStatusChangePush push) { }
        @Override public void onOrderPaid(OrderPaidPush push) { }
        @Override public void onTableStatusChange(TableStatusChangePush push) { }
        @Override public void onSoldOutChange(SoldOutPush push) { mSoldOut = push; }
        @Override public void onOrderRefreshListPush(OrderRefreshListPush push) { }
        @Override public void onPayAdd(PayAddPush push) { }
        @Override public void onMsgLicenseWarning(MessageLicensePush push) { }
    }
}
