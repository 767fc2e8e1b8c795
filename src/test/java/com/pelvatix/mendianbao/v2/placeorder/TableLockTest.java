package com.pelvatix.mendianbao.v2.placeorder;

import android.app.Dialog;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Entering a taken table when the shop locks tables (monopolizeDeskSwitch 1): the manager enters
 * it from the map and holds the lock; a waiter who taps it on another screen is kept out and told
 * who holds it; once the manager goes back to the map the lock is let go and the waiter gets in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TableLockTest {
    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void aLockedTableKeepsOthersOut() {
        synchronized (server.state()) {
            server.state().file("shopParams").getAsJsonObject("record").addProperty("monopolizeDeskSwitch", "1");
            server.state().touch("shopParams");
        }
        OrderingScreen manager = OrderingScreen.open(server);
        String key = manager.seat("A3", 2);
        lockCall("saas/order/cancelTableLocked", manager::backToTables);
        lockCall("saas/order/tablelocked", () -> manager.enter("A3"));
        manager.close();

        OrderingScreen waiter = OrderingScreen.open(server, "003", "3333");
        waiter.tapTable("A3");
        TableClockDialog locked = OrderingScreen.dialog(TableClockDialog.class);
        assertTrue(OrderingScreen.texts(locked.getWindow().getDecorView()).toString(),
                OrderingScreen.shows(locked.getWindow().getDecorView(), "王经理"));
        assertNotEquals(key, waiter.orders().getOrder().getSaasOrderKey());
        locked.dismiss();
        waiter.close();

        OrderingScreen again = OrderingScreen.open(server);
        lockCall("saas/order/tablelocked", () -> again.enter("A3"));
        lockCall("saas/order/cancelTableLocked", again::backToTables);
        again.close();
        waiter = OrderingScreen.open(server, "003", "3333");
        waiter.enter("A3");
        assertEquals(key, waiter.orders().getOrder().getSaasOrderKey());
        waiter.close();
    }

    /**
     * Takes the step and waits until the app's lock or unlock call has reached the stand-in (they
     * run on their own threads). A tap taken again while the order loads starts a second lock query
     * whose lock is sent only when the query comes back, so the wait also lasts until no query is
     * pending (the map shows its loading dialog meanwhile) and each query answered has had its lock:
     * a lock landing after the manager's unlock would keep the waiter out.
     */
    private void lockCall(String path, Runnable step) {
        int before = server.server().calls().size();
        step.run();
        Await.until(path, () -> {
            OrderingScreen.idle(100);
            List<String> calls = server.server().calls();
            calls = calls.subList(before, calls.size());
            return count(calls, path + " 000") > 0 && !querying()
                    && count(calls, "saas/order/tablelocked 000") >= count(calls, "saas/order/querytablelocked 000");
        });
    }

    private static long count(List<String> calls, String call) {
        return calls.stream().filter(call::equals).count();
    }

    /** Whether the map's loading dialog shows (a lock query is on its way). */
    private static boolean querying() {
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof LoadingDialog && shown.isShowing()) {
                return true;
            }
        }
        return false;
    }
}
