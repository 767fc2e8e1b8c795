/*
 * Sells gift cards from one batch through the home activity's gift-card screen, in Robolectric
 * with a paused main looper against a stub server. Setup opens home, reaches the gift-card view,
 * taps the batch-sale button and idles. `pickFirst` then plays both pickers by hand: it clears
 * intents already queued, taps a field, builds the picker from the intent it started, taps the
 * first row and returns the picker's result to home. The test then finds a member card, enters a
 * count and confirms. The outcome is read from the stub server's JSON state under its lock.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.member.MemberScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Selling a batch of gift cards (More, gift cards, batch): the product and the batch are picked in
 * their pickers, the batch shows how many cards are for sale, and selling a number of them to a
 * member card (the default) marks that many cards sold and puts their face value on the card.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GiftCardBatchSaleTest {

    /**
     * As a JUnit rule, the stub server is set up and torn down around each test.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mHost;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    @Before
    public void openBatchSale() {
        mHome = Screens.openHome(server, "001", "123456");
        mHost = MemberScreens.giftCards(mHome);
        // With the looper paused, the tap's posted work runs only on the idle that follows.
        Screens.tap(mHost.findViewById(R.id.muti_card_sale_btn));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the picker the tap starts, taps its first row and hands the result back. */
    private void pickFirst(int field, Class<? extends Activity> picker) {
        ShadowActivity host = shadowOf(mHome.get());
        // Each `getNextStartedActivityForResult` call removes one queued intent, so the loop ends
        // with the queue empty and the next intent read must come from the tap below.
        while (host.getNextStartedActivityForResult() != null) {
            // screens started before the tap are not the picker
        }
        Screens.tap(mHost.findViewById(field));
        Intent[] started = new Intent[1];
        // It peeks first, so the removing get runs only once an intent is queued. The one-slot
        // array lets the lambda hand that intent out.
        Await.until("the picker", () -> (started[0] = host.peekNextStartedActivityForResult() == null
                ? null : host.getNextStartedActivityForResult().intent) != null);
        assertEquals(picker.getName(), started[0].getComponent().getClassName());
        // `setup()` drives the picker through create, start and resume with the very intent home
        // sent.
        Activity open = Robolectric.buildActivity(picker, started[0]).setup().get();
        RecyclerView rows = open.findViewById(R.id.recycler_view);
        Screens.tap(MemberScreens.row(rows, 0));
        // This hands the picker's result code and data back to home as the result of that request.
        // The idle lets home handle it.
        host.receiveResult(started[0], shadowOf(open).getResultCode(), shadowOf(open).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String soldNum() {
        // The lock is taken because the server's own thread may change the state while it is read.
        synchronized (server.state()) {
            // Finds the `giftBatches` entry whose `itemID` is `batch-1` and returns its `soldNum`
            // as a string.
            return ServerState.str(ServerState.find(server.state().file("members").getAsJsonArray("giftBatches"),
                    "itemID", "batch-1"), "soldNum");
        }
    }

    @Test
    public void cardsOfTheBatchAreSold() {
        // The product is picked before the batch, in that order.
        pickFirst(R.id.card_name, LiPinKaNameSelectActivity.class);
        pickFirst(R.id.card_pici, LiPinKaPiCiSelectActivity.class);
        TextView forSale = mHost.findViewById(R.id.keshoushuliang);
        // The for-sale count is filled in later, so the test waits until it shows 2.
        Await.until("the cards for sale", () -> forSale.getText().toString().contains("2"));
        Screens.type(mHost.findViewById(R.id.et_memberID), "8800002");
        Screens.tap(mHost.findViewById(R.id.btn_search));
        TextView member = mHost.findViewById(R.id.card_member_info_name_label);
        // A non-empty name label means the member card search has come back.
        Await.until("the member card found", () -> member.getText().length() > 0);
        Screens.type(mHost.findViewById(R.id.shoumaishuliang), "2");
        Screens.tap(mHost.findViewById(R.id.btn_right));
        // The server is polled until the batch's `soldNum` reads 2, the count entered above.
        Await.until("the cards sold", () -> "2".equals(soldNum()));
        synchronized (server.state()) {
            assertEquals("250.00", ServerState.str(server.state().find("members", "cardNo", "8800002"), "cardCashBalance"));
        }
    }
}
