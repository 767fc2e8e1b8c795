package com.pelvatix.mendianbao.v2.placeorder;

import android.app.Activity;

import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.table.TablePresenter;
import com.pelvatix.mendianbao.v2.placeorder.table.tableclock.TableClockManger;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Entering an occupied table when the shop locks tables (monopolizeDeskSwitch 1): the first
 * employee enters and holds the lock; another employee is kept out and shown who holds it; once
 * the lock is let go, the table can be entered again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TableLockTest {
    @Rule
    public final TestServer server = new TestServer();

    private TablePresenter mPresenter;

    @After
    public void tearDown() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
    }

    /** The answers preEnterTable gives, {enter, isLockSuccess} each (first "wait", then the result). */
    private static List<boolean[]> enter(Activity activity, String table) {
        List<boolean[]> answers = new ArrayList<>();
        TableClockManger.preEnterTable(activity, table, (enter, isLock) -> answers.add(new boolean[]{enter, isLock}));
        return answers;
    }

    @Test
    public void aLockedTableKeepsOthersOut() {
        synchronized (server.state()) {
            server.state().file("shopParams").getAsJsonObject("record").addProperty("monopolizeDeskSwitch", "1");
            server.state().touch("shopParams");
        }
        AppSession.loginAsManager(server);
        OrderingFixture.RecordingTableView view = new OrderingFixture.RecordingTableView();
        OrderCenter.getInstance().init(new EventBus());
        OrderCenter.getInstance().newOrder();
        mPresenter = new TablePresenter();
        mPresenter.setView(view);
        mPresenter.setEventBus(new EventBus());
        mPresenter.init();
        OrderingFixture.seat(mPresenter, view, "A3", 2);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(R.style.AppTheme);

        List<boolean[]> manager = enter(activity, "A3");
        Await.until("the manager enters", () -> manager.size() == 2 && manager.get(1)[0]);

        AppSession.loginAs(server, "003", "3333");
        List<boolean[]> waiter = enter(activity, "A3");
        Await.until("the waiter is answered", () -> waiter.size() == 2);
        assertEquals(false, waiter.get(1)[0]);
        assertNotNull("the lock dialog", ShadowDialog.getLatestDialog());

        AppSession.loginAsManager(server);
        TableClockManger.unClockTable(activity, "A3", null);
        Await.until("the lock let go", () -> server.server().calls().contains("saas/order/cancelTableLocked 000"));
        AppSession.loginAs(server, "003", "3333");
        List<boolean[]> again = enter(activity, "A3");
        Await.until("the waiter enters", () -> again.size() == 2 && again.get(1)[0]);
    }
}
