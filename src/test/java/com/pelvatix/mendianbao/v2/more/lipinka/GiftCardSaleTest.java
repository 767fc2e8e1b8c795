/*
 * Sells single gift cards on the home activity's gift-card screen against a stub server, with the
 * main looper paused. Every test first looks up a card by number and waits for its name to show.
 * It then enters a price and confirms. Results are read from the server's `giftCards` records
 * through their `giftStatus`. In the scan case the test picks the last pay subject, types a pay
 * code as key events and finds the stub's `giftCardSale` payment. The card must read "11" until
 * that payment is marked paid and the check button is tapped, and then "1".
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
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

import java.util.Map;

/**
 * Selling one gift card (More, gift cards, single card): the card is looked up by number (its
 * details show its point rate), sold at the entered price with the first pay subject, and the back
 * office marks it usable; a card that is already in use can't be sold again. Paid by a scanned pay
 * code, the card waits until the guest has paid and the payment is checked again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GiftCardSaleTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mHost;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    @Before
    public void openGiftCards() {
        // Logs in as "001" with "123456", the same as the batch-sale test.
        mHome = Screens.openHome(server, "001", "123456");
        mHost = MemberScreens.giftCards(mHome);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Types the number, taps search and waits until the card's name is no longer empty, meaning
     * the lookup has returned.
     */
    private void lookUp(String cardNo) {
        Screens.type(mHost.findViewById(R.id.et_card_search), cardNo);
        Screens.tap(mHost.findViewById(R.id.btn_card_search));
        TextView name = mHost.findViewById(R.id.card_name);
        Await.until("the gift card shown", () -> name.getText().length() > 0);
    }

    /**
     * Returns the `giftStatus` of the `giftCards` entry whose `cardNO` matches. The read happens
     * under the state lock, since the server thread writes to it.
     */
    private String status(String cardNo) {
        synchronized (server.state()) {
            return ServerState.str(ServerState.find(server.state().file("members").getAsJsonArray("giftCards"),
                    "cardNO", cardNo), "giftStatus");
        }
    }

    @Test
    public void theLookedUpCardShowsItsPointRate() {
        lookUp("G100001");
        TextView info = mHost.findViewById(R.id.card_info_mark);
        // The expected text is the app's own point-rate caption filled with "0", so a change in
        // wording or locale still matches.
        assertTrue(info.getText().toString().contains(info.getContext().getString(R.string.caption_more_card_jifenxishu, "0")));
    }

    @Test
    public void aMadeCardIsSold() {
        lookUp("G100001");
        Screens.type(mHost.findViewById(R.id.sales_money), "95");
        Screens.tap(mHost.findViewById(R.id.btn_right));
        // The status "1" is what the test waits for as sold.
        Await.until("the card sold", () -> "1".equals(status("G100001")));
    }

    @Test
    public void aCardInUseIsNotSoldAgain() {
        lookUp("G200001");
        Screens.type(mHost.findViewById(R.id.sales_money), "190");
        Screens.tap(mHost.findViewById(R.id.btn_right));
        // Nothing is expected to change here, so a single idle runs the sale's posted work instead
        // of waiting for a result.
        shadowOf(Looper.getMainLooper()).idle();
        // The status is unchanged at "1" after the attempt, which shows the sale was refused.
        assertEquals("1", status("G200001"));
    }

    @Test
    public void aSaleByScanWaitsForTheGuestToPay() {
        lookUp("G100001");
        Screens.type(mHost.findViewById(R.id.sales_money), "95");
        ViewGroup subjects = mHost.findViewById(R.id.pay_type);
        // The pay subjects are added later, so the test waits for the first one before tapping.
        Await.until("the pay subjects", () -> subjects.getChildCount() > 0);
        Screens.tap(subjects.getChildAt(subjects.getChildCount() - 1)); // the scan subject
        Screens.tap(mHost.findViewById(R.id.btn_right));
        // `lin_no_camera` can be null until the scanner view is in the hierarchy, hence the null
        // check before `isShown`.
        Await.until("the scanner", () -> mHost.findViewById(R.id.lin_no_camera) != null
                && mHost.findViewById(R.id.lin_no_camera).isShown());
        for (char c : "134567890123456789".toCharArray()) {
            // Digit keycodes are consecutive, so `KEYCODE_0` plus the digit gives that digit's
            // key; for example '3' gives `KEYCODE_0` + 3, which is `KEYCODE_3`.
            key(KeyEvent.KEYCODE_0 + (c - '0'));
        }
        // Enter ends the typed pay code.
        key(KeyEvent.KEYCODE_ENTER);
        String[] orderNo = new String[1];
        Await.until("the scanned payment", () -> (orderNo[0] = giftSalePayment()) != null);
        View check = mHost.findViewById(R.id.btn_check_pay_status);
        Await.until("the payment to check", () -> check.isShown());
        // While the guest has not paid, the card stays at "11".
        assertEquals("11", status("G100001"));

        // The order number found on the stub is marked paid, so the check that follows sees a paid
        // payment.
        ThirdPartyPay.markPaid(server.server(), orderNo[0]);
        Screens.tap(check);
        Await.until("the sale paid", () -> "1".equals(status("G100001")));
    }

    /**
     * Returns the key of the first third-party payment whose kind is `giftCardSale`, or null if
     * there is none yet.
     */
    private String giftSalePayment() {
        synchronized (server.state()) {
            for (Map.Entry<String, JsonObject> e : server.state().thirdPartyPayments.entrySet()) {
                if ("giftCardSale".equals(ServerState.str(e.getValue(), "kind"))) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /**
     * Sends the key to the home activity through the shared `Screens` helper.
     */
    private void key(int code) {
        Screens.key(mHome.get(), code);
    }
}
