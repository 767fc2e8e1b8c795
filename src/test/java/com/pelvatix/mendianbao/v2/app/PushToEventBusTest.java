/*
 * Checks end to end that the home screen's push channel feeds the default EventBus. Before the
 * home screen opens, the test server's shop file is edited so that the handshake carries a licence
 * warning. The test reads and dismisses that warning, then sends pushes from the server until the
 * subscriber has collected them. Screen is a catch-all subscriber that appends to the shared
 * mReceived list. It is registered after the home screen opens and unregistered in tearDown, which
 * also runs the home activity down before the next test.
 */
package com.pelvatix.mendianbao.v2.app;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.stubserver.PushHub;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pushes reach the screens: the home screen's websocket to the back office delivers each push, App
 * posts it on the default EventBus, where the screens subscribe by its type; the home screen shows
 * the back office's licence warning.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PushToEventBusTest {

    /**
     * The stub back office that Screens.openHome connects to; each edit to its state is made while
     * holding a lock on that state object.
     */
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Copy-on-write, so the polling lambdas can stream over the list while the subscriber appends
     * to it, without a ConcurrentModificationException.
     */
    private final List<Object> mReceived = new CopyOnWriteArrayList<>();

    public static class Screen {
        final List<Object> mEvents;

        Screen(List<Object> events) {
            mEvents = events;
        }

        /**
         * Taking Object means every posted event arrives here whatever its type, and the tests
         * filter by instanceof; with ThreadMode.MAIN, events posted off the main thread are
         * delivered only when the test idles the paused main looper.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(Object event) {
            mEvents.add(event);
        }
    }

    private final Screen mScreen = new Screen(mReceived);

    private ActivityController<HomeActivity> mHome;

    @After
    public void tearDown() {
        // Unregisters first, so posts made during a later test no longer reach this instance's
        // list.
        EventBus.getDefault().unregister(mScreen);
        // mHome stays null when openHome never returned; otherwise the activity goes through
        // pause, stop and destroy in that order.
        if (mHome != null) {
            mHome.pause().stop().destroy();
        }
    }

    @Test
    public void licenceWarningShowsOnHomeAndPushesArriveOnEventBus() {
        // Ten days ahead: 10 × 24 × 60 × 60 × 1000 = 864,000,000 ms, computed in long arithmetic
        // because of the L. The same Date is written as yyyyMMdd into the server file and expected
        // as yyyy-MM-dd in the dialog.
        java.util.Date end = new java.util.Date(System.currentTimeMillis() + 10L * 24 * 60 * 60 * 1000);
        synchronized (server.state()) {
            // the shop's licence ends in ten days: the back office warns on the device's handshake
            server.state().file("shop").getAsJsonObject("licence").addProperty("validityDay",
                    new java.text.SimpleDateFormat("yyyyMMdd").format(end));
        }
        mHome = Screens.openHome(server, "001", "123456");
        EventBus.getDefault().register(mScreen);
        Dialog warning = Screens.awaitDialog(null);
        String message = ((TextView) warning.findViewById(R.id.tv_message_dialog_message)).getText().toString();
        assertTrue(message, message.startsWith("Licence end date: "
                + new java.text.SimpleDateFormat("yyyy-MM-dd").format(end)));
        // The warning is closed through its positive button before any push is sent.
        Screens.tap(warning.findViewById(R.id.btn_dialog_header_positive));

        JsonObject order = new JsonObject();
        order.addProperty("orderKey", "K-1");
        // the device shakes hands first; push until one arrives
        Await.until("a new-order push", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
            server.server().push().push(PushHub.NEW_RECV_ORDER, order);
            return mReceived.stream().anyMatch(e -> e instanceof RecvNewOrderPush);
        });

        // Sent once, because by now a push has already arrived; key K-2 differs from K-1, so the
        // final assertion shows that this push's payload was decoded.
        server.server().push().orderPaid("K-2");
        Await.until("the paid push", 10_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return mReceived.stream().anyMatch(e -> e instanceof OrderPaidPush);
        });
        // get() cannot fail here, because the Await above returned only once an OrderPaidPush was
        // in the list.
        OrderPaidPush paid = (OrderPaidPush) mReceived.stream().filter(e -> e instanceof OrderPaidPush).findFirst().get();
        assertEquals("K-2", paid.getMsgData().getOrderKey());
    }
}
