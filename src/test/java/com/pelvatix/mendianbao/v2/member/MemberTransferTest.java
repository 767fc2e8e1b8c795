/*
 * Moves 10 from card 8800001 into 8800002 on the card-to-card page of the card operations screen,
 * then checks both balances on the stub server. openTransferIntoCard2 opens the operations screen
 * for 8800002 and switches to the transfer page. findSender must run before transfer, so that the
 * sending card is selected. The seeded balances are 400 for the sender and 50 for the receiver.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Moving money from another card into this one (card operations, "card to card"): the sending
 * card is found, its holder gives the card password or the one-time password the back office texts
 * to the holder, and the back office moves the amount; a wrong password moves nothing.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberTransferTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    private View mPage;

    @Before
    public void openTransferIntoCard2() {
        mHome = Screens.openHome(server, "001", "123456");
        MemberOperationActivity activity = MemberScreens.operations(mHome, "8800002");
        Screens.tap(activity.findViewById(R.id.rb_kjzz));
        // The looper is paused, so it is idled to let the page switch run before member_ops_new is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        mPage = activity.findViewById(R.id.member_ops_new);
    }

    /** Searches the sending card and taps it. */
    private void findSender() {
        Screens.type(mPage.findViewById(R.id.kjzz_et_memberID), "8800001");
        Screens.tap(mPage.findViewById(R.id.kjzz_btn_search));
        RecyclerView list = mPage.findViewById(R.id.kjzz_member_list_view);
        // Taps the first row of the search results for 8800001; the idle that follows lets the
        // selection be applied.
        Screens.tap(MemberScreens.row(list, 0).findViewById(R.id.rel_item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void transfer(String money, String password) {
        Screens.type(mPage.findViewById(R.id.kjzz_option_money_balance_value), money);
        Screens.type(mPage.findViewById(R.id.kzjj_option_password_value), password);
        Screens.tap(mPage.findViewById(R.id.kjzz_submit_button));
        // Idling runs the submit's posted work, but the server-side change is still awaited by
        // each caller.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String cash(String cardNo) {
        synchronized (server.state()) {
            // Returns the balance as the stored text, so the tests compare exact strings, scale
            // included.
            return ServerState.str(server.state().find("members", "cardNo", cardNo), "cardCashBalance");
        }
    }

    @Test
    public void moneyMovesWithTheRightPassword() {
        findSender();
        transfer("10", "123456");
        // 10 moved: the receiver's 50 becomes "60.00" and the sender's 400 becomes "390.00", both
        // written with two decimals.
        Await.until("the money moved", () -> "60.00".equals(cash("8800002")));
        assertEquals("390.00", cash("8800001"));
    }

    @Test
    public void aWrongPasswordMovesNothing() {
        findSender();
        transfer("10", "000000");
        Await.until("the refusal shown", () -> ShadowDialog.getShownDialogs().stream()
                .anyMatch(d -> d instanceof ErrorDialog && d.isShowing()));
        // Checked once an ErrorDialog is showing. The seeded strings "50.0" and "400.0" are still
        // present rather than a two-decimal rewrite, which shows neither card was changed.
        assertEquals("50.0", cash("8800002"));
        assertEquals("400.0", cash("8800001"));
    }

    @Test
    public void moneyMovesWithTheOneTimePasswordTextedToTheSender() {
        // The sender's transSafeLevel is set under the state's lock before the sender is searched,
        // so it is in place when the page loads that card.
        synchronized (server.state()) {
            server.state().find("members", "cardNo", "8800001").addProperty("transSafeLevel", "3"); // codes only
        }
        findSender();
        Screens.tap(mPage.findViewById(R.id.kjzz_option_send_verify_code));
        // The code sent after the send button is tapped is fetched from the stub server through
        // MemberScreens.smsTo and typed as the password.
        transfer("10", MemberScreens.smsTo(server, "trans:1"));
        Await.until("the money moved", () -> "60.00".equals(cash("8800002")));
        assertEquals("390.00", cash("8800001"));
    }
}
