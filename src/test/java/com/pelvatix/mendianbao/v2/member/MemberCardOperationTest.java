package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Card state operations from the member tab's "card operations" screen (MemberOperationActivity,
 * started with the looked-up card): the chosen operation goes to the back office, which keeps
 * the card's new state; operations the card's state doesn't allow are refused. A refund takes the
 * amount off the card's cash; a lost card is reissued under a new number.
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

    private MemberOperationActivity open(String cardNo) {
        mHome = Screens.openHome(server, "001", "123456");
        MemberOperationActivity activity = MemberScreens.operations(mHome, cardNo);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private int status(String cardNo) {
        synchronized (server.state()) {
            return Integer.parseInt(ServerState.str(server.state().find("members", "cardNo", cardNo), "cardStatus"));
        }
    }

    @Test
    public void reportLossOfACardInUse() {
        MemberOperationActivity activity = open("8800001");
        activity.findViewById(R.id.rb_gs).performClick();
        activity.findViewById(R.id.btn_ok).performClick();
        Await.until("the card reported lost", () -> server.state().find("members", "cardNo", "8800001").has("cardStatus"));
        assertEquals(20, status("8800001"));
    }

    @Test
    public void thawIsNotOfferedForACardInUse() {
        MemberOperationActivity activity = open("8800002");
        activity.findViewById(R.id.rb_jd).performClick();
        assertFalse(activity.findViewById(R.id.btn_ok).isEnabled());
    }

    @Test
    public void aRefundTakesTheAmountOffTheCard() {
        MemberOperationActivity activity = open("8800002");
        activity.findViewById(R.id.rb_tk).performClick();
        ((EditText) activity.findViewById(R.id.et_card_money)).setText("20");
        activity.findViewById(R.id.btn_ok).performClick();
        Await.until("the refund", () -> "30.00".equals(MemberScreens.field(server, "8800002", "cardCashBalance")));
    }

    @Test
    public void aLostCardIsReissuedUnderANewNumber() {
        synchronized (server.state()) {
            server.state().find("members", "cardNo", "8800001").addProperty("cardStatus", 20);
        }
        MemberOperationActivity activity = open("8800001");
        activity.findViewById(R.id.rb_kysbb).performClick();
        ((EditText) activity.findViewById(R.id.et_remark)).setText("8800099");
        activity.findViewById(R.id.btn_ok).performClick();
        Await.until("the new card", () -> {
            synchronized (server.state()) {
                return server.state().find("members", "cardNo", "8800099") != null;
            }
        });
        assertEquals(10, status("8800099"));
    }
}
