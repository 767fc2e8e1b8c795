/*
 * Each test drives the ordering screen through taps and then checks two sides: what the screen
 * shows, and the table and order JSON the rule's server holds. The looper is paused, so every wait
 * calls OrderingScreen.idle inside Await.until to let queued UI work and server replies run before
 * the condition is checked again. mScreen and mKitchen are set inside the tests that use them and
 * closed in tearDown. Only the first test starts a network printer.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;

import android.app.Dialog;
import android.view.View;
import android.widget.RadioGroup;

import org.robolectric.shadows.ShadowDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The dine-in jobs from the home screen's place-order tab against the back-office stand-in: the
 * table map, seating guests at a free table, a dish from the menu with a typed quantity, sending
 * the order (the kitchen printer stand-in gets the ticket, the table shows the amount), entering
 * the taken table again, the map reloading when another device opens a table, and a take-out order
 * seated with its channel.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TableOrderJobTest {
    /**
     * The printer receives raw bytes, so the ticket is decoded as GBK before its Chinese dish
     * names can be matched.
     */
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mKitchen;
    private OrderingScreen mScreen;

    /**
     * Both fields are null-checked: mKitchen is set only by the first test, and mScreen stays null
     * if a test fails before the screen opens.
     */
    @After
    public void tearDown() throws IOException {
        if (mScreen != null) {
            mScreen.close();
        }
        if (mKitchen != null) {
            mKitchen.close();
        }
    }

    @Test
    // text measured as drawn, so the map's cells lay out as a user sees them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void seatGuestsAddADishAndSendItToTheKitchen() throws IOException {
        // The printer's port is read back and handed to the server before the screen opens, so the
        // app picks up printer settings that already point at this printer.
        mKitchen = NetworkPrinterStandIn.start(0);
        server.pointPrintersAt(mKitchen.port());
        mScreen = OrderingScreen.open(server);
        Await.until("the table map", () -> OrderingScreen.shows(mScreen.tables(), "A2"));

        // seat returns the order key, which the next lines use to look the order up on the server.
        String key = mScreen.seat("A1", 3);
        JsonObject a1 = mScreen.serverTable("A1");
        assertEquals("1", OrderingScreen.str(a1, "tableStatus"));
        assertEquals("3", OrderingScreen.str(mScreen.serverOrder(key), "person"));

        mScreen.type("2");
        mScreen.tapDish("可乐");
        Await.until("the dish in the order", () -> OrderingScreen.shows(mScreen.detail(), "可乐"));
        // compareTo is used rather than equals because BigDecimal.equals also compares scale: 2
        // and 2.00 are not equal, but their compareTo gives 0.
        assertEquals(0, new BigDecimal("2").compareTo(mScreen.orders().getOrder().getFoodList().get(0).getFoodNumber()));

        mScreen.send();
        assertEquals(1, mScreen.serverOrder(key).getAsJsonArray("foodLst").size());
        assertEquals(0, new BigDecimal("12").compareTo(new BigDecimal(OrderingScreen.str(mScreen.serverTable("A1"), "orderTotalAmount"))));
        Await.until("the kitchen ticket", () -> mKitchen.jobs() >= 1);
        String printed = new String(mKitchen.received(), GBK);
        // The decoded ticket is the assertion message, so a failure shows what was actually
        // printed.
        assertTrue(printed, printed.contains("KITCHEN A1") && printed.contains("可乐 x2"));

        // Back on the map the table shows its amount; tapping it loads its order again.
        mScreen.backToTables();
        Await.until("A1's amount on the map", () -> OrderingScreen.shows(OrderingScreen.itemOf(mScreen.tables(), "A1"), "12"));
        View cell = OrderingScreen.itemOf(mScreen.tables(), "A1");
        OrderingScreen.assertWhole(cell, R.id.tv_table_time);
        OrderingScreen.assertWhole(cell, R.id.tv_table_price);
        // Clearing the in-memory order first means the person count of 3 checked below can only
        // come from reloading A1, not from the order left over from seating.
        mScreen.orders().newOrder();
        mScreen.enter("A1");
        assertEquals(3, mScreen.orders().getOrder().getPerson());
        Await.until("the loaded dish", () -> OrderingScreen.shows(mScreen.detail(), "可乐"));
    }

    @Test
    public void aTableOpenedElsewhereShowsOnTheMapByPush() {
        mScreen = OrderingScreen.open(server);
        // The push connection must be up before the other session opens V1. A change pushed before
        // it exists would never reach the map.
        Await.until("the push link", 20_000, () -> {
            OrderingScreen.idle(200);
            return server.server().push().established() > 0;
        });
        Await.until("V1 on the map", () -> OrderingScreen.itemOf(mScreen.tables(), "V1") != null);
        // V1 is confirmed free first, so seeing it taken later proves the map reloaded after the
        // push.
        assertTrue(!OrderingScreen.taken(mScreen.tables(), "V1"));

        // Another device opens V1: the stand-in pushes the change and the map reloads by itself.
        AppSession.run("open V1 elsewhere", OpenTableUseCase.class, OpenTableUseCase.Params.forInfo(
                new OrderHeaderInfoModel.Builder().tableName("V1").person(2).build()));
        Await.until("V1 taken on the map", 20_000, () -> {
            OrderingScreen.idle(200);
            return OrderingScreen.taken(mScreen.tables(), "V1");
        });
    }

    @Test
    public void seatATakeOutOrderWithItsChannel() {
        mScreen = OrderingScreen.open(server);
        // The tap is repeated until the seat dialog shows, because the first taps can land before
        // the map has loaded A2.
        Await.until("the seat dialog of A2", 30_000, () -> {
            mScreen.tapTable("A2");
            return ShadowDialog.getLatestDialog() instanceof OrderHeaderInfoDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(dialog.findViewById(R.id.rb_table_info_type_takeout));
        RadioGroup channels = dialog.findViewById(R.id.rg_table_info_channel);
        // The channel buttons fill in only after take-out is chosen, so the loop below waits for
        // them.
        Await.until("the channels", () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.shows(channels, "外卖");
        });
        // The loop taps every child of the group whose text includes 外卖.
        for (int i = 0; i < channels.getChildCount(); i++) {
            if (OrderingScreen.shows(channels.getChildAt(i), "外卖")) {
                Screens.tap(channels.getChildAt(i));
            }
        }
        Screens.type(dialog.findViewById(R.id.et_table_info_person), "1");
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the take-out order", () -> {
            OrderingScreen.idle(100);
            // A tableStatus of "1" is the same taken value the first test checks after seating A1.
            return "1".equals(OrderingScreen.str(mScreen.serverTable("A2"), "tableStatus"));
        });
        // The order key is read from the table record because the dialog path, unlike seat, does
        // not return it.
        JsonObject order = mScreen.serverOrder(OrderingScreen.str(mScreen.serverTable("A2"), "saasOrderKey"));
        assertEquals("20", OrderingScreen.str(order, "orderSubType"));
        assertEquals("外卖", OrderingScreen.str(order, "channelName"));
    }
}
