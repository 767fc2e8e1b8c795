/*
 * Drives the top-up screen of card 8800002, then checks the stub server's record of the card. Each
 * test starts from openTopUp, which logs in, searches the card on the member tab and opens
 * MemberStoreActivity from its top-up button; close shuts the home screen afterwards. Tests act on
 * the screen through submit or direct taps, and take the activity finishing as the sign that the
 * top-up was booked. They then read balances from the server state. The seeded cash balance of 50
 * is the base of every expected figure.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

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
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberStoreActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.util.Map;

/**
 * Topping up a card (member tab, a card shown, "top up"): a cash top-up goes on the card at once,
 * a package gives its gift too and keeps the invoice asked for, a gift card's amount moves onto
 * the card while a gift card only typed before a cash top-up is left as it was, zero is refused,
 * and a top-up paid by a scanned pay code waits until the guest has paid.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberTopUpTest {

    /**
     * Stub back office the home screen is opened against; the assertions read balances and records
     * from its state.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private MemberStoreActivity mActivity;

    @Before
    public void openTopUp() {
        // Logs in as "001" with "123456". The member tab's search for 8800002 must show that card
        // before its top-up button is taken from the same tab view.
        mHome = Screens.openHome(server, "001", "123456");
        View tab = MemberScreens.memberTab(mHome);
        MemberScreens.search(tab, "8800002");
        // MemberScreens.open returns the started MemberStoreActivity, and every test then works on
        // that activity.
        mActivity = MemberScreens.open(mHome.get(), tab.findViewById(R.id.btn_member_store), MemberStoreActivity.class);
    }

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    /**
     * Picks the stored-value (cash) option first, so the amount goes into et_money as a cash
     * top-up. In the gift-card-then-cash test, this tap is what moves away from the gift card
     * fields.
     */
    private void submit(String amount) {
        Screens.tap(mActivity.findViewById(R.id.rb_member_stored_value));
        Screens.type(mActivity.findViewById(R.id.et_money), amount);
        MemberScreens.touch(mActivity.findViewById(R.id.btn_submit));
    }

    private BigDecimal cash() {
        // Reads the card's cash balance as a BigDecimal, and callers compare it with compareTo
        // because the server's text may carry another scale. For example, new
        // BigDecimal("80").equals(new BigDecimal("80.00")) is false, while compareTo gives 0.
        return new BigDecimal(MemberScreens.field(server, "8800002", "cardCashBalance"));
    }

    @Test
    public void topUpAddsTheAmountToTheCard() {
        submit("30");
        // Finishing is taken as the top-up having been booked: the seeded 50 plus 30 gives the 80
        // checked next.
        Await.until("the top-up", () -> mActivity.isFinishing());
        assertEquals(0, new BigDecimal("80").compareTo(cash()));
    }

    @Test
    public void aPackageWithAnInvoiceGivesTheSetsGiftAndKeepsTheInvoiceTitle() {
        // The card's first top-up package (100, 10 given) is chosen when the screen opens.
        Screens.tap(mActivity.findViewById(R.id.rb_need_invoice));
        // The invoice title typed here must reach the stored transaction unchanged.
        Screens.type(mActivity.findViewById(R.id.et_invoice), "ACME Ltd");
        MemberScreens.touch(mActivity.findViewById(R.id.btn_submit));
        Await.until("the top-up", () -> mActivity.isFinishing());
        // The seeded 50 plus the package's 100 gives 150 cash. The 10 given lands in
        // cardGiveBalance, which is compared as text with two decimals.
        assertEquals(0, new BigDecimal("150").compareTo(cash()));
        assertEquals("10.00", MemberScreens.field(server, "8800002", "cardGiveBalance"));
        synchronized (server.state()) {
            // The first entry of the card's transactions array is read as this top-up's record; it
            // must hold invoiceFlag "1" and the typed title.
            JsonObject t = server.state().find("members", "cardNo", "8800002").getAsJsonArray("transactions")
                    .get(0).getAsJsonObject();
            assertEquals("1", ServerState.str(t, "invoiceFlag"));
            assertEquals("ACME Ltd", ServerState.str(t, "invoiceTitle"));
        }
    }

    @Test
    public void aTopUpFromAGiftCardMovesTheAmountFromTheGiftCardOntoTheCard() {
        Screens.tap(mActivity.findViewById(R.id.rb_member_gift_value));
        Screens.type(mActivity.findViewById(R.id.et_gift_number), "G200001");
        Screens.type(mActivity.findViewById(R.id.et_gift_password), "333333");
        // Searching with the gift card's number and password loads its balance, and the amount is
        // typed only once tv_gift_total shows 200.
        Screens.tap(mActivity.findViewById(R.id.iv_search));
        TextView found = mActivity.findViewById(R.id.tv_gift_total);
        Await.until("the gift card's balance", () -> found.getText().toString().contains("200"));
        Screens.type(mActivity.findViewById(R.id.et_gift_store_money), "60");
        MemberScreens.touch(mActivity.findViewById(R.id.btn_submit));
        Await.until("the top-up", () -> mActivity.isFinishing());
        // 60 moves across: the card goes from 50 to 110 and the gift card from 200 to 140.
        assertEquals(0, new BigDecimal("110").compareTo(cash()));
        assertEquals(0, new BigDecimal("140").compareTo(giftBalance("G200001")));
    }

    private BigDecimal giftBalance(String cardNo) {
        synchronized (server.state()) {
            // Gift cards sit in the giftCards array of the members file and are keyed by "cardNO",
            // not the members' "cardNo".
            JsonObject gift = ServerState.find(server.state().file("members").getAsJsonArray("giftCards"),
                    "cardNO", cardNo);
            return new BigDecimal(ServerState.str(gift, "moneyBalance"));
        }
    }

    @Test
    public void aCashTopUpAfterTypingAGiftCardLeavesTheGiftCardAsItWas() {
        Screens.tap(mActivity.findViewById(R.id.rb_member_gift_value));
        Screens.type(mActivity.findViewById(R.id.et_gift_number), "G200001");
        Screens.type(mActivity.findViewById(R.id.et_gift_password), "333333");
        // The gift card is typed but never searched, and submit then taps the cash option, so only
        // the 12 in et_money is booked. The card goes from 50 to 62 and the gift card stays at
        // 200.
        submit("12");
        Await.until("the top-up", () -> mActivity.isFinishing());
        assertEquals(0, new BigDecimal("62").compareTo(cash()));
        assertEquals(0, new BigDecimal("200").compareTo(giftBalance("G200001")));
    }

    @Test
    public void zeroIsRefused() {
        submit("0");
        // Checked straight after the tap, with no wait: a refused zero leaves the screen open and
        // the cash at 50.
        assertFalse(mActivity.isFinishing());
        assertEquals(0, new BigDecimal("50").compareTo(cash()));
    }

    @Test
    public void aTopUpByScanWaitsForTheGuestToPay() {
        ViewGroup subjects = mActivity.findViewById(R.id.radio_payment);
        // The pay subjects have to be in the group before its last child, which is taken as the
        // scan subject, can be tapped.
        Await.until("the pay subjects", () -> subjects.getChildCount() > 0);
        Screens.tap(subjects.getChildAt(subjects.getChildCount() - 1)); // the scan subject
        submit("30");
        for (char c : "134567890123456789".toCharArray()) {
            // Android's KEYCODE_0 to KEYCODE_9 are consecutive, so KEYCODE_0 plus the digit's
            // offset from '0' gives that digit's key; for example, '4' becomes KEYCODE_4. The
            // ENTER key after the digits ends the scanned code.
            key(KeyEvent.KEYCODE_0 + (c - '0'));
        }
        key(KeyEvent.KEYCODE_ENTER);
        // A one-element array, because the lambda can capture only effectively final locals but
        // still has to hand out the payment's order number.
        String[] orderNo = new String[1];
        Await.until("the scanned payment", () -> (orderNo[0] = topUpPayment()) != null);
        // A payment record exists but is not yet paid, so the cash is still 50 and the screen is
        // still open.
        assertEquals(0, new BigDecimal("50").compareTo(cash()));
        assertFalse(mActivity.isFinishing());

        ThirdPartyPay.markPaid(server.server(), orderNo[0]);
        // After markPaid the screen must finish by itself, with this wait given 20_000 explicitly;
        // the cash then reads 80.
        Await.until("the top-up booked", 20_000, () -> mActivity.isFinishing());
        assertEquals(0, new BigDecimal("80").compareTo(cash()));
    }

    private void key(int code) {
        Screens.key(mActivity, code);
    }

    private String topUpPayment() {
        synchronized (server.state()) {
            // Returns the key of the first third-party payment whose kind is "memberTopUp", or
            // null while there is none, which keeps the wait above polling.
            for (Map.Entry<String, JsonObject> e : server.state().thirdPartyPayments.entrySet()) {
                if ("memberTopUp".equals(ServerState.str(e.getValue(), "kind"))) {
                    return e.getKey();
                }
            }
        }
        return null;
    }
}
