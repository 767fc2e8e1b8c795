/*
 * Drives AddMemberActivity from the home screen's member tab against a TestServer, then checks
 * what the server state holds. Each test starts with a fresh login and the add screen open, and
 * the home screen is closed afterwards. Card opening is detected by polling the server state for a
 * member with the entered name. The scan path is followed by finding the third-party payment of
 * kind memberOpenCard and marking it paid.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.member.ui.activity.AddMemberActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Map;

/**
 * Adding a member (member tab, "add"): the card type is chosen from the back office's list, the
 * holder's name and mobile are entered with the code the back office texted to the mobile, and
 * the back office opens the card; without a card type nothing is sent. A card type with a fee and
 * a deposit paid by a scanned pay code opens the card only once the guest has paid; paid by bank
 * card, at once, also when the bank card was chosen before the card type.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberAddTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private AddMemberActivity mActivity;

    @Before
    public void openAddMember() {
        // Logs in before every test, so each test starts from the home screen with its own server
        // state.
        mHome = Screens.openHome(server, "001", "123456");
        View tab = MemberScreens.memberTab(mHome);
        // The right-hand button of the member tab opens the add screen, which every test then
        // drives.
        mActivity = MemberScreens.open(mHome.get(), tab.findViewById(R.id.btn_right), AddMemberActivity.class);
    }

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    /**
     * Each labelled input wraps an edit text with id key_value_editText, and the text is typed
     * into that inner view.
     */
    private void type(int input, String text) {
        Screens.type(mActivity.findViewById(input).findViewById(R.id.key_value_editText), text);
    }

    /**
     * Picks the card type with a fee (20) and a deposit (10), and fills in the holder's name, the
     * card number and its password.
     */
    private void fillInACardWithAFeeAndADeposit(String name, String cardNumber) {
        RecyclerView types = mActivity.findViewById(R.id.rcv_card_type);
        Screens.tap(MemberScreens.row(types, 1).findViewById(R.id.rel_item)); // fee 20, deposit 10
        // Lets the work posted by the card-type tap run before the inputs are filled.
        MemberScreens.idle();
        type(R.id.view_name_input, name);
        type(R.id.view_card_no_input, cardNumber);
        type(R.id.view_password_input, "123456");
    }

    private JsonObject memberNamed(String name) {
        // Reads under the state's lock, the same lock opening takes, because the server updates
        // the state while the app talks to it.
        synchronized (server.state()) {
            return server.state().find("members", "userName", name);
        }
    }

    @Test
    public void aMemberIsAddedWithTheCodeTextedToTheMobile() {
        RecyclerView types = mActivity.findViewById(R.id.rcv_card_type);
        // Row 0 is the card type that the assertions below expect to be stored as "type-gold".
        Screens.tap(MemberScreens.row(types, 0).findViewById(R.id.rel_item));
        MemberScreens.idle();
        type(R.id.view_name_input, "Ann");
        Screens.type(mActivity.findViewById(R.id.et_phone_value), "13900000007");
        Screens.tap(mActivity.findViewById(R.id.tv_get_verify_code));
        // The verify code is whatever the server recorded as texted to this mobile after the tap
        // on "get verify code".
        type(R.id.view_verify_code_input, MemberScreens.smsTo(server, "13900000007"));
        MemberScreens.touch(mActivity.findViewById(R.id.btn_finish));
        Await.until("the card opened", () -> memberNamed("Ann") != null);
        assertEquals("type-gold", ServerState.str(memberNamed("Ann"), "cardTypeID"));
        assertEquals("13900000007", ServerState.str(memberNamed("Ann"), "userMobile"));
        // The "get verify code" button must become available to resend after the code was used.
        MemberScreens.awaitResend(mActivity.findViewById(R.id.tv_get_verify_code));
    }

    @Test
    public void nothingIsSentWithoutACardType() {
        type(R.id.view_name_input, "Bob");
        MemberScreens.touch(mActivity.findViewById(R.id.btn_finish));
        // With no card type chosen, the screen stays open and no member named Bob reaches the
        // server.
        assertFalse(mActivity.isFinishing());
        assertNull(memberNamed("Bob"));
    }

    @Test
    public void theFeeAndDepositPaidByScanOpenTheCardOnceTheGuestHasPaid() {
        fillInACardWithAFeeAndADeposit("Cy", "8809003");
        Screens.tap(mActivity.findViewById(R.id.rb_scan));
        MemberScreens.idle();
        MemberScreens.touch(mActivity.findViewById(R.id.btn_finish));
        // Each digit is sent as a key event: '3' gives KEYCODE_0 + 3, which is KEYCODE_3. ENTER
        // then ends the scanned code.
        for (char c : "134567890123456789".toCharArray()) {
            key(KeyEvent.KEYCODE_0 + (c - '0'));
        }
        key(KeyEvent.KEYCODE_ENTER);
        String[] orderNo = new String[1];
        // Waits for the memberOpenCard payment to appear and keeps its key as the order number to
        // mark paid.
        Await.until("the scanned payment", () -> (orderNo[0] = opening()) != null);
        // The payment exists but the guest has not paid, so no card has been opened yet.
        assertNull(memberNamed("Cy"));

        ThirdPartyPay.markPaid(server.server(), orderNo[0]);
        // Marking the order paid on the server lets the screen open the card and finish; the wait
        // is longer than the others in this file.
        Await.until("the card opened", 20_000, () -> mActivity.isFinishing());
        // The deposit from the card type in row 1 is stored as "10".
        assertEquals("10", ServerState.str(memberNamed("Cy"), "deposit"));
    }

    @Test
    public void theFeeAndDepositPaidByBankCardOpenTheCardAtOnce() {
        fillInACardWithAFeeAndADeposit("Di", "8809004");
        RadioButton bankCard = mActivity.findViewById(R.id.rb_bank_card);
        Screens.tap(bankCard);
        MemberScreens.touch(mActivity.findViewById(R.id.btn_finish));
        Await.until("the card opened", () -> memberNamed("Di") != null);
        assertEquals("10", ServerState.str(memberNamed("Di"), "deposit"));
        // The fee's payer is stored as the bank card button's label text.
        assertEquals(bankCard.getText().toString(), ServerState.str(memberNamed("Di"), "feePaidBy"));
    }

    @Test
    public void aBankCardChosenBeforeTheCardTypePaysTheFeeAndDeposit() {
        RadioButton bankCard = mActivity.findViewById(R.id.rb_bank_card);
        // The bank card is chosen first, so this checks that picking the card type afterwards
        // keeps that choice.
        Screens.tap(bankCard);
        fillInACardWithAFeeAndADeposit("Ed", "8809005");
        MemberScreens.touch(mActivity.findViewById(R.id.btn_finish));
        Await.until("the card opened", () -> memberNamed("Ed") != null);
        assertEquals(bankCard.getText().toString(), ServerState.str(memberNamed("Ed"), "feePaidBy"));
    }

    private void key(int code) {
        Screens.key(mActivity, code);
    }

    /**
     * Returns the key of the first memberOpenCard payment found, or null while none exists, so
     * Await can poll it.
     */
    private String opening() {
        synchronized (server.state()) {
            for (Map.Entry<String, JsonObject> e : server.state().thirdPartyPayments.entrySet()) {
                if ("memberOpenCard".equals(ServerState.str(e.getValue(), "kind"))) {
                    return e.getKey();
                }
            }
        }
        return null;
    }
}
