package com.pelvatix.mendianbao.v2.placeorder;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.model.OrderHeaderInfoModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.table.TablePresenter;

import android.os.Looper;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.table.OpenTableUseCase;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.v2.app.App;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The dine-in jobs as the table screen and the order centre run them against the back-office
 * stand-in: open a free table and seat guests, add dishes and send them, urge a dish (the kitchen
 * printer stand-in gets the ticket), enter the occupied table again from the table map; and the map
 * reloads when the stand-in pushes a table change.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TableOrderJobTest {
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mKitchen;
    private TablePresenter mPresenter;
    private final OrderingFixture.RecordingTableView mView = new OrderingFixture.RecordingTableView();
    private OrderCenter mOrderCenter;

    @Before
    public void loggedInWithTheTableScreen() throws IOException {
        mKitchen = NetworkPrinterStandIn.start(0);
        OrderingFixture.loginWithKitchenAt(server, mKitchen);

        EventBus bus = new EventBus();
        mOrderCenter = OrderCenter.getInstance();
        mOrderCenter.init(bus);
        mOrderCenter.newOrder();
        mPresenter = new TablePresenter();
        mPresenter.setView(mView);
        mPresenter.setEventBus(bus);
        mPresenter.init();
        Await.until("the table map", () -> mView.mTables != null);
    }

    @After
    public void tearDown() throws IOException {
        mPresenter.destroy();
        mKitchen.close();
    }

    @Test
    public void openATableOrderSendUrgeAndEnterItAgain() {
        assertTrue(mView.table("A1").isFree());
        mPresenter.onTableSelect(mView.table("A1"), false);
        assertNotNull("a free table asks for its guests", mView.mInfoSetup);

        mPresenter.onTableInfoConfirmed(new OrderHeaderInfoModel.Builder().tableName("A1").person(3)
                .orderSubType(0).build());
        Await.until("the opened table's order", () -> !mOrderCenter.getOrder().isPending());
        String orderKey = mOrderCenter.getOrder().getSaasOrderKey();
        JsonObject a1 = OrderingFixture.table(server, "A1");
        assertEquals(1, a1.get("tableStatus").getAsInt());
        assertEquals("3", a1.get("currPerson").getAsString());
        assertEquals(orderKey, a1.get("saasOrderKey").getAsString());

        FoodModel dish = OrderingFixture.plainFood(0);
        assertTrue(mOrderCenter.addFood(dish, new BigDecimal("2")).isSuccess());
        OrderingFixture.Result sent = new OrderingFixture.Result();
        mOrderCenter.submitOrder(sent);
        sent.await("sending the order");
        assertEquals(1, OrderingFixture.order(server, orderKey).getAsJsonArray("foodLst").size());

        int position = mOrderCenter.getFoodList().indexOf(
                OrderingFixture.food(mOrderCenter.getOrder(), dish.getFoodKey()));
        mOrderCenter.urgingFood(position);
        Await.until("the urge ticket", () -> mKitchen.jobs() >= 1);
        String printed = new String(mKitchen.received(), GBK);
        assertTrue(printed, printed.contains("URGE A1") && printed.contains(dish.getFoodName() + " x2"));

        // Back on the table map the table is taken; selecting it loads its order.
        mOrderCenter.newOrder();
        mView.mTables = null;
        mPresenter.refreshOnManual();
        Await.until("the table map", () -> mView.mTables != null);
        assertTrue(!mView.table("A1").isFree());
        mPresenter.onTableSelect(mView.table("A1"), false);
        Await.until("the table's order", () -> orderKey.equals(mOrderCenter.getOrder().getSaasOrderKey()));
        OrderModel loaded = mOrderCenter.getOrder();
        assertEquals(3, loaded.getPerson());
        assertEquals(0, new BigDecimal("2").compareTo(
                OrderingFixture.food(loaded, dish.getFoodKey()).getFoodNumber()));
    }

    @Test
    public void aTableOpenedElsewhereShowsByPush() {
        // The table screen as the ordering screen runs it: on the default bus, where App posts pushes.
        mPresenter.destroy();
        mPresenter = new TablePresenter();
        mPresenter.setView(mView);
        mPresenter.setEventBus(EventBus.getDefault());
        mPresenter.init();
        App.getMdbService().startWebSocketService();
        try {
            Await.until("the push link", 20_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                return server.server().push().established() > 0;
            });
            Await.until("the table map", () -> mView.mTables != null && mView.table("V1").isFree());

            // Another device opens V1: the stand-in pushes the change and the map reloads by itself.
            AppSession.run("open V1 elsewhere", OpenTableUseCase.class, OpenTableUseCase.Params.forInfo(
                    new OrderHeaderInfoModel.Builder().tableName("V1").person(2).build()));
            Await.until("V1 taken on the map", 20_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
                return !mView.table("V1").isFree();
            });
        } finally {
            App.getMdbService().stopWebSocketService();
        }
    }
}
