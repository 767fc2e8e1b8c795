/*
 * Drives the member tab's card operations screen against the TestServer back office and checks the
 * stored member record after each action. Each test opens home with 001 and 123456, finds a card,
 * picks a page by its radio button, fills that page's fields and waits until the server's member
 * entry holds the expected value. The mobile test also reads the texted codes from the server
 * state and then waits for both code buttons' countdowns to end.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The holder's details and the card's secrets (member tab, a card shown, "card operations"):
 * the default page changes the name; the password pages reset it to the default or change it
 * with the old one; the mobile page binds a new mobile with codes sent to the old and the new.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberDetailsTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    /**
     * Opens a new home screen on each call and overwrites mHome, so only the last one is closed
     * after the test; each test here calls it exactly once.
     */
    private MemberOperationActivity open(String cardNo) {
        mHome = Screens.openHome(server, "001", "123456");
        return MemberScreens.operations(mHome, cardNo);
    }

    /** Picks the operation; returns its page. */
    private View page(MemberOperationActivity activity, int radio) {
        Screens.tap(activity.findViewById(radio));
        // Lets the page switch settle before its views are looked up; member_ops_new then holds
        // the chosen operation's page.
        MemberScreens.idle();
        return activity.findViewById(R.id.member_ops_new);
    }

    @Test
    public void newNameIsKept() {
        MemberOperationActivity activity = open("8800001");
        // No radio is tapped first: the name field sits on the page the screen opens with.
        Screens.type(activity.findViewById(R.id.et_name), "Ann Chen");
        Screens.tap(activity.findViewById(R.id.btn_ok));
        Await.until("the name changed", () -> "Ann Chen".equals(MemberScreens.field(server, "8800001", "userName")));
    }

    @Test
    public void passwordIsReset() {
        // The server state is shared with the server's threads, so writes hold its lock; the
        // stored password is set to 999999 so that the reset to 123456 shows up as a change.
        synchronized (server.state()) {
            server.state().find("members", "cardNo", "8800001").addProperty("cardPWD", "999999");
        }
        Screens.tap(page(open("8800001"), R.id.rb_czmm).findViewById(R.id.btn_reset_ok));
        Await.until("the password reset", () -> "123456".equals(MemberScreens.field(server, "8800001", "cardPWD")));
    }

    @Test
    public void passwordIsChangedWithTheOldOne() {
        MemberOperationActivity activity = open("8800002");
        View page = page(activity, R.id.rb_xgmm);
        // tv_phone_old_value takes the card's old password on this page.
        Screens.type(page.findViewById(R.id.tv_phone_old_value), "654321");
        Screens.type(page.findViewById(R.id.tv_pwd_new_value), "111111");
        Screens.type(page.findViewById(R.id.tv_pwd_new_confirm_value), "111111");
        Screens.tap(page.findViewById(R.id.btn_reset_ok));
        Await.until("the password changed", () -> "111111".equals(MemberScreens.field(server, "8800002", "cardPWD")));
        // Passing also needs the screen to finish once the change succeeds.
        Await.until("the screen closed", activity::isFinishing);
    }

    @Test
    public void theNewMobileIsBoundWithCodesToTheOldAndTheNew() {
        View page = page(open("8800002"), R.id.rb_kzr);
        // The old mobile's code is requested first; smsTo waits until the server has recorded a
        // code for 13800000002 and idles so the app can take in the reply before the code is
        // typed.
        Screens.tap(page.findViewById(R.id.tv_get_checkcode_old));
        Screens.type(page.findViewById(R.id.et_checkcode_old), MemberScreens.smsTo(server, "13800000002"));
        Screens.type(page.findViewById(R.id.et_phone_new), "13900000009");
        Screens.tap(page.findViewById(R.id.tv_get_checkcode_new));
        Screens.type(page.findViewById(R.id.et_checkcode_new), MemberScreens.smsTo(server, "13900000009"));
        Screens.tap(page.findViewById(R.id.btn_ok));
        Await.until("the new mobile bound", () -> "13900000009".equals(MemberScreens.field(server, "8800002", "userMobile")));
        assertEquals("13900000009", MemberScreens.field(server, "8800002", "userMobile"));
        // Waits out both countdowns so their timers stop ticking into the main thread before
        // close() tears down the home screen.
        MemberScreens.awaitResend(page.findViewById(R.id.tv_get_checkcode_old), page.findViewById(R.id.tv_get_checkcode_new));
    }
}
