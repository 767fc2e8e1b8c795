/*
 * Walks a recharge refund through the card operations screen for card 8800002. Before the test a
 * cash top-up of 30 is sent and the refund-recharge page opened. The test waits for the single
 * refundable recharge row, taps it, taps refund in the MemberRefundOnlineDialog, confirms the
 * dialog that follows, and checks the card's cash balance and the transaction's cancel status on
 * the server.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;
import com.pelvatix.mendianbao.v2.member.ui.dialog.MemberRefundOnlineDialog;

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
 * Refunding a recharge (card operations, "refund recharge"): the card's refundable recharges are
 * listed, the chosen one is shown with the card's balances, and after two confirmations the back
 * office takes it back off the card.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberRechargeRefundTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    private MemberOperationActivity mActivity;

    @Before
    public void openRefunds() {
        mHome = Screens.openHome(server, "001", "123456");
        // This one top-up gives the refund list its single row.
        MemberScreens.topUp("2", "8800002", "30");
        mActivity = MemberScreens.operations(mHome, "8800002");
        Screens.tap(mActivity.findViewById(R.id.rb_refund_online));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aRechargeIsTakenBackOffTheCard() {
        RecyclerView list = mActivity.findViewById(R.id.rv_refund);
        // The adapter is set only once the recharges come back, so the wait covers both a null
        // adapter and an empty one.
        Await.until("the recharges", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Screens.tap(MemberScreens.row(list, 0));
        Await.until("the recharge shown", () -> ShadowDialog.getLatestDialog() instanceof MemberRefundOnlineDialog);
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_refund));
        // Idling lets the confirmation dialog appear, so getLatestDialog returns it rather than
        // the refund dialog.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the refund", () -> {
            synchronized (server.state()) {
                // 50.00 is the cash the card holds without the top-up, so reaching it means the
                // whole 30 was taken back off.
                return "50.00".equals(ServerState.str(server.state().find("members", "cardNo", "8800002"), "cardCashBalance"));
            }
        });
        synchronized (server.state()) {
            // The second entry of the card's transactions must have cancelStatus 1 after the
            // refund.
            assertEquals("1", ServerState.str(server.state().find("members", "cardNo", "8800002")
                    .getAsJsonArray("transactions").get(1).getAsJsonObject(), "cancelStatus"));
        }
    }
}
