package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Card state operations from the member tab's "card operations" screen (MemberOperationActivity,
 * started with the looked-up card): the chosen operation goes to the back office, which keeps
 * the card's new state; operations the card's state doesn't allow are refused. A refund takes the
 * amount off the card's cash, a full refund empties and closes the card, and a card with money
 * left can't be written off; a lost card is reissued under a new number, and a new physical card
 * takes a number no other card has, under which the member tab then shows the card.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberCardOperationTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    /** The card's operations screen, from home's member tab (home opens on the first call). */
    private MemberOperationActivity open(String cardNo) {
        if (mHome == null) {
            mHome = Screens.openHome(server, "001", "123456");
        }
        MemberOperationActivity activity = MemberScreens.operations(mHome, cardNo);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Chooses the operation and confirms it. */
    private static void confirm(MemberOperationActivity activity, int option) {
        Screens.tap(activity.findViewById(option));
        Screens.tap(activity.findViewById(R.id.btn_ok));
        MemberScreens.idle();
    }

    private int status(String cardNo) {
        synchronized (server.state()) {
            String s = ServerState.str(server.state().find("members", "cardNo", cardNo), "cardStatus");
            return s == null ? 10 : Integer.parseInt(s);
        }
    }

    /** Waits for the refusal and closes it as the user does. */
    private void awaitRefusal() {
        Dialog[] shown = new Dialog[1];
        Await.until("the refusal shown", () -> (shown[0] = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof ErrorDialog && d.isShowing()).findFirst().orElse(null)) != null);
        Screens.tap(shown[0].findViewById(R.id.btn_dialog_header_positive));
    }

    @Test
    public void aCardIsReportedLostAndBackThenFrozenAndThawed() {
        confirm(open("8800001"), R.id.rb_gs);
        Await.until("the card reported lost", () -> status("8800001") == 20);
        confirm(open("8800001"), R.id.rb_jcgs);
        Await.until("the loss report undone", () -> status("8800001") == 10);
        confirm(open("8800001"), R.id.rb_dj);
        Await.until("the card frozen", () -> status("8800001") == 30);
        MemberOperationActivity frozen = open("8800001");
        Screens.tap(frozen.findViewById(R.id.rb_gs));
        assertFalse(frozen.findViewById(R.id.btn_ok).isEnabled());
        confirm(frozen, R.id.rb_jd);
        Await.until("the card thawed", () -> status("8800001") == 10);
    }

    @Test
    public void thawIsNotOfferedForACardInUse() {
        MemberOperationActivity activity = open("8800002");
        Screens.tap(activity.findViewById(R.id.rb_jd));
        assertFalse(activity.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void aCardIsWrittenOffOnlyOnceItsMoneyIsRefunded() {
        MemberOperationActivity activity = open("8800002");
        confirm(activity, R.id.rb_zx);
        awaitRefusal();
        assertEquals(10, status("8800002"));
        Screens.tap(activity.findViewById(R.id.rb_tk));
        Screens.type(activity.findViewById(R.id.et_card_money), "50");
        Screens.tap(activity.findViewById(R.id.btn_ok));
        Await.until("the refund", () -> "0.00".equals(MemberScreens.field(server, "8800002", "cardCashBalance")));
        confirm(open("8800002"), R.id.rb_zx);
        Await.until("the card written off", () -> status("8800002") == 40);
    }

    @Test
    public void aFullRefundEmptiesAndClosesTheCard() {
        confirm(open("8800001"), R.id.rb_pay_back_all);
        Await.until("the card closed", () -> status("8800001") == 40);
        assertEquals("0.00", MemberScreens.field(server, "8800001", "cardCashBalance"));
        assertEquals("0.00", MemberScreens.field(server, "8800001", "cardGiveBalance"));
        assertEquals("0.00", MemberScreens.field(server, "8800001", "cardPointBalance"));
    }

    @Test
    public void aLostCardIsReissuedUnderANewNumber() {
        synchronized (server.state()) {
            server.state().find("members", "cardNo", "8800001").addProperty("cardStatus", 20);
        }
        MemberOperationActivity activity = open("8800001");
        Screens.tap(activity.findViewById(R.id.rb_kysbb));
        Screens.type(activity.findViewById(R.id.et_remark), "8800099");
        Screens.tap(activity.findViewById(R.id.btn_ok));
        Await.until("the new card", () -> {
            synchronized (server.state()) {
                return server.state().find("members", "cardNo", "8800099") != null;
            }
        });
        assertEquals(10, status("8800099"));
    }

    @Test
    public void aNewPhysicalCardTakesAFreeNumber() {
        MemberOperationActivity activity = open("8800002");
        Screens.tap(activity.findViewById(R.id.rb_bbstk));
        Screens.type(activity.findViewById(R.id.et_remark), "8800001");
        Screens.tap(activity.findViewById(R.id.btn_ok));
        awaitRefusal();
        Screens.type(activity.findViewById(R.id.et_remark), "8800077");
        Screens.tap(activity.findViewById(R.id.btn_ok));
        Await.until("the card renumbered", () -> "2".equals(MemberScreens.field(server, "8800077", "cardID")));
        assertEquals(10, status("8800077"));
        // back on the member tab, the card is looked up under its new number
        Await.until("the operation screen closed", () -> {
            MemberScreens.idle();
            return activity.isFinishing();
        });
        MemberScreens.returnResult(mHome, activity);
        View tab = MemberScreens.memberTab(mHome);
        assertEquals("8800077", ((TextView) tab.findViewById(R.id.et_memberID)).getText().toString());
        MemberScreens.tapFirstCard(tab);
        assertEquals("8800077", ((TextView) tab.findViewById(R.id.tv_value_member_cardno)).getText().toString());
    }
}
