/*
 * Checks the points-change page for card 8800002, whose points stand at 80 on the server. Before
 * each test home is opened and the page chosen; enter() picks the add or take-off radio, types the
 * points and a reason, taps OK and idles. Adding then needs the confirmation dialog's positive
 * button before the server changes the balance, while an oversized take-off only raises a toast.
 */
package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.R;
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
import org.robolectric.shadows.ShadowToast;

/**
 * Adjusting a card's points (card operations, "points change"): after the confirmation the
 * back office adds or takes off the points; taking off more than the card has is refused
 * before anything is asked or sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberPointsTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void close() {
        MemberScreens.close(mHome);
    }

    private View mPage;

    @Before
    public void openPointsChange() {
        mHome = Screens.openHome(server, "001", "123456");
        MemberOperationActivity activity = MemberScreens.operations(mHome, "8800002");
        Screens.tap(activity.findViewById(R.id.rb_jfbg));
        shadowOf(Looper.getMainLooper()).idle();
        mPage = activity.findViewById(R.id.member_ops_new);
    }

    /**
     * In these tests rb_male is the add choice and rb_female the take-off choice.
     */
    private void enter(int radio, String points) {
        Screens.tap(mPage.findViewById(radio));
        Screens.type(mPage.findViewById(R.id.et_name), points);
        Screens.type(mPage.findViewById(R.id.et_remark_reason), "birthday");
        Screens.tap(mPage.findViewById(R.id.btn_ok));
        // Runs the main looper so a dialog or toast caused by OK is showing before the caller
        // looks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String points() {
        synchronized (server.state()) {
            return ServerState.str(server.state().find("members", "cardNo", "8800002"), "cardPointBalance");
        }
    }

    @Test
    public void addedPointsReachTheCard() {
        enter(R.id.rb_male, "20");
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screens.tap(confirm.findViewById(R.id.btn_dialog_header_positive));
        // 80 points plus the added 20 gives 100, stored with two decimals as 100.00.
        Await.until("the points added", () -> "100.00".equals(points()));
    }

    @Test
    public void takingOffMoreThanTheCardHasIsRefused() {
        // The latest dialog before entering; assertSame then proves no confirmation dialog was
        // shown.
        Dialog before = ShadowDialog.getLatestDialog();
        int toasts = ShadowToast.shownToastCount();
        enter(R.id.rb_female, "500");
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        // The balance is still the untouched stored 80, without decimals, so nothing was written.
        assertEquals("80", points());
    }
}
