package com.pelvatix.mendianbao.v2.right;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.app.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rights: a user holding the right goes on at once; one lacking it asks a supervisor, whose name and
 * password the server checks.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RightRequestTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void rightListRules() {
        assertTrue(RightRequestManger.hasRightInRightLst("2010050,2010064",
                Arrays.asList(RightType.PLACEORDER_CHECKOUT_ORDER, RightType.PLACEORDER_CANCEL_ORDER)));
        assertFalse(RightRequestManger.hasRightInRightLst("2010050",
                Arrays.asList(RightType.PLACEORDER_CHECKOUT_ORDER, RightType.PLACEORDER_CANCEL_ORDER)));
        assertFalse(RightRequestManger.hasRightInRightLst("", Collections.emptyList()));
        assertTrue(RightRequestManger.hasRightInRightLst("2010050", Collections.emptyList()));
        assertNull(RightRequestManger.requestRightList(Collections.emptyList()));
        assertEquals(Arrays.asList("2010060", "8010089"), RightRequestManger.requestRightList(
                Arrays.asList(RightType.PLACEORDER_CHANGE_ORDER, RightType.MEMBER_CARD_REFUND)));
    }

    @Test
    public void cashierAsksSupervisorForARight() {
        Screens.bindAndLogIn(server, "002", "2222");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicInteger granted = new AtomicInteger();

        // held: no dialog, granted at once
        RightRequestManger.requestRight(screen, Collections.singletonList(RightType.PLACEORDER_CHECKOUT_ORDER),
                isRight -> granted.incrementAndGet());
        assertEquals(1, granted.get());

        // not held: ask, then another user's name and password
        RightRequestManger.requestRight(screen, Collections.singletonList(RightType.PLACEORDER_CHANGE_ORDER),
                isRight -> granted.incrementAndGet());
        Dialog ask = Screens.awaitDialog(null);
        ask.findViewById(R.id.btn_dialog_header_positive).performClick();
        Dialog verify = Screens.awaitDialog(ask);
        assertNotNull(verify.findViewById(R.id.et_dialog_login_username));

        // a waiter has no such right either: refused, the verify dialog stays
        ((EditText) verify.findViewById(R.id.et_dialog_login_username)).setText("003");
        ((EditText) verify.findViewById(R.id.et_dialog_login_password)).setText("3333");
        verify.findViewById(R.id.btn_dialog_header_positive).performClick();
        Dialog refused = Screens.awaitDialog(verify);
        refused.dismiss();
        assertTrue(verify.isShowing());
        assertEquals(1, granted.get());

        ((EditText) verify.findViewById(R.id.et_dialog_login_username)).setText("001");
        ((EditText) verify.findViewById(R.id.et_dialog_login_password)).setText("123456");
        verify.findViewById(R.id.btn_dialog_header_positive).performClick();
        Await.until("the right granted", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return granted.get() == 2;
        });
        assertFalse(verify.isShowing());
        assertEquals("001", App.getMdbConfig().getRestClientConfig().getTempName());
        RightRequestManger.clearTempUser();
        assertNull(App.getMdbConfig().getRestClientConfig().getTempName());
    }
}
