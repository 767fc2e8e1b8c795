package com.pelvatix.mendianbao.v2.more.dialog;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelvatix.mendianbao.stubserver.KitchenReportsArea;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.more.P6TestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** End of day from More: the settlement runs at the back office once no online order is left open. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class DailySettlementTest {

    @Rule
    public final TestServer server = new TestServer();

    private final boolean[] mDone = new boolean[1];
    private DailySettlementDialog mDialog;

    @Before
    public void open() {
        P6TestSupport.loggedIn(server);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mDialog = new DailySettlementDialog(activity, () -> mDone[0] = true);
        mDialog.show();
        P6TestSupport.idle();
    }

    @Test
    public void runTheEndOfDay() {
        synchronized (server.state()) {
            for (JsonElement e : server.state().records("recvOrders")) {
                e.getAsJsonObject().addProperty("orderTransformStatus", 7);
            }
        }
        P6TestSupport.click(mDialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        Await.until("the settlement", () -> mDone[0]);
        assertFalse(mDialog.isShowing());
        assertTrue(server.server().area(KitchenReportsArea.class).lastEndDay() != null);
    }

    @Test
    public void openOnlineOrdersAreReportedLineByLine() {
        P6TestSupport.click(mDialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        Await.until("the refusal", () -> P6TestSupport.latestDialog() != mDialog);
        Dialog error = P6TestSupport.latestDialog();
        String message = ((TextView) error.findViewById(R.id.tv_message_dialog_message)).getText().toString();
        assertTrue(message, message.contains("still open.\nHandle them first."));
        assertFalse(mDone[0]);
        assertNull(server.server().area(KitchenReportsArea.class).lastEndDay());
    }
}
