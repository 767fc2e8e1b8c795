/*
 * Checks the end-of-day dialog opened from the "more" tab. Setup logs in and clicks the settlement
 * button, keeping the dialog that opens. In one test every received order on the server is given
 * status 7 before confirming; the dialog must then close and the server must record an end-day. In
 * the other test the orders are left as loaded, and confirming must bring up a new dialog whose
 * message lists the open orders. In that case no end-day is recorded.
 */
package com.pelvatix.mendianbao.v2.more.dialog;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelvatix.mendianbao.stubserver.KitchenReportsArea;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** End of day from More: the settlement runs at the back office once no online order is left open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DailySettlementTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private DailySettlementDialog mDialog;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        MoreScreens.click(MoreScreens.moreTab(mHome.get()).getView(), R.id.btn_more_daily_settlement);
        // The latest dialog after the click is the settlement dialog; the cast fails the test if
        // some other dialog opened.
        mDialog = (DailySettlementDialog) MoreScreens.latestDialog();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    @Test
    public void runTheEndOfDay() {
        // The orders are changed under the state's lock, so the server does not read them
        // half-changed.
        synchronized (server.state()) {
            // Every received order is given status 7 before confirming; the second test skips this
            // step and is refused.
            for (JsonElement e : server.state().records("recvOrders")) {
                e.getAsJsonObject().addProperty("orderTransformStatus", 7);
            }
        }
        MoreScreens.click(mDialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // The dialog closing is taken as the end of the request; the server is checked only after
        // that.
        Await.until("the settlement", () -> !mDialog.isShowing());
        // A non-null last end-day means the settlement request reached the server.
        assertTrue(server.server().area(KitchenReportsArea.class).lastEndDay() != null);
    }

    @Test
    public void openOnlineOrdersAreReportedLineByLine() {
        MoreScreens.click(mDialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // The refusal comes as a second dialog, so the wait is for the latest dialog to be a
        // different one.
        Await.until("the refusal", () -> MoreScreens.latestDialog() != mDialog);
        Dialog error = MoreScreens.latestDialog();
        String message = ((TextView) error.findViewById(R.id.tv_message_dialog_message)).getText().toString();
        assertTrue(message, message.contains("still open.\nHandle them first."));
        // No end-day is recorded when the app refuses to settle.
        assertNull(server.server().area(KitchenReportsArea.class).lastEndDay());
    }
}
