package com.pelvatix.mendianbao.v2.placeorder;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.order.TableOperationUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.food.FoodModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.table.TablePresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Table operations as the table screen and its operation popup send them: transfer, combine, move
 * a dish, connect and cancel connect, split and cancel split, cancel open, clear; then the
 * refusals (a taken table is not cleared or transferred to, an order with dishes is not cancelled).
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TableOperationTest {
    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mKitchen;
    private TablePresenter mPresenter;
    private final OrderingFixture.RecordingTableView mView = new OrderingFixture.RecordingTableView();

    @Before
    public void loggedInWithTheTableScreen() throws IOException {
        mKitchen = NetworkPrinterStandIn.start(0);
        OrderingFixture.loginWithKitchenAt(server, mKitchen);
        EventBus bus = new EventBus();
        OrderCenter.getInstance().init(bus);
        OrderCenter.getInstance().newOrder();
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

    /** Runs one operation as TableOperationPopup builds it. */
    private static TableOperationModel operate(String action, String from, String to) {
        TableOperationUseCase.Params.Builder builder = new TableOperationUseCase.Params.Builder(action).fromTableName(from);
        if (to != null) {
            builder.toTableName(to);
        }
        return AppSession.run(action, TableOperationUseCase.class, builder.build());
    }

    private static String refusal(String action, String from, String to) {
        try {
            operate(action, from, to);
        } catch (AssertionError e) {
            return e.getCause().getMessage();
        }
        fail(action + " " + from + " was not refused");
        return null;
    }

    private int status(String table) {
        return OrderingFixture.table(server, table).get("tableStatus").getAsInt();
    }

    private void refreshTables() {
        mView.mTables = null;
        mPresenter.refreshOnManual();
        Await.until("the table map", () -> mView.mTables != null);
    }

    @Test
    public void transferCombineAndMoveADish() {
        FoodModel first = OrderingFixture.plainFood(0);
        FoodModel second = OrderingFixture.plainFood(1);
        String a1Order = OrderingFixture.seat(mPresenter, mView, "A1", 2);
        OrderingFixture.send(first, "1");
        OrderingFixture.send(second, "1");
        String a2Order = OrderingFixture.seat(mPresenter, mView, "A2", 3);

        operate("HT", "A1", "A3");
        assertEquals(0, status("A1"));
        assertEquals("1", OrderingFixture.table(server, "A1").get("clearFlag").getAsString());
        assertEquals(a1Order, OrderingFixture.table(server, "A3").get("saasOrderKey").getAsString());

        // Move one dish as the popup does it for the selected row (the order on A3 is entered first).
        refreshTables();
        mPresenter.onTableSelect(mView.table("A3"), false);
        Await.until("the order on A3", () -> a1Order.equals(OrderCenter.getInstance().getOrder().getSaasOrderKey()));
        OrderModel onA3 = OrderCenter.getInstance().getOrder();
        AppSession.run("CPHT", TableOperationUseCase.class, new TableOperationUseCase.Params.Builder("CPHT")
                .toTableName("A2").fromTableName("A3")
                .foodItemKeyLst(OrderingFixture.food(onA3, second.getFoodKey())).build());
        assertEquals(1, OrderingFixture.order(server, a1Order).getAsJsonArray("foodLst").size());
        assertEquals(1, OrderingFixture.order(server, a2Order).getAsJsonArray("foodLst").size());

        operate("BT", "A3", "A2");
        assertEquals(0, status("A3"));
        JsonObject combined = OrderingFixture.order(server, a2Order);
        assertEquals(2, combined.getAsJsonArray("foodLst").size());
        assertEquals(5, combined.get("person").getAsInt());
        assertTrue(OrderingFixture.order(server, a1Order) == null);

        // A1 was left uncleared: the table screen asks to clear it, then it can be opened again.
        refreshTables();
        mPresenter.onTableSelect(mView.table("A1"), false);
        assertEquals("A1", mView.mClearConfirm.getTableName());
        mPresenter.onClearTable(mView.table("A1"));
        Await.until("A1 cleared", () -> "0".equals(OrderingFixture.table(server, "A1").get("clearFlag").getAsString()));
    }

    @Test
    public void connectSplitAndTheirCancels() {
        String hostOrder = OrderingFixture.seat(mPresenter, mView, "V1", 2);
        OrderingFixture.seat(mPresenter, mView, "V2", 2);
        operate("LT", "V1", "V2");
        assertEquals("V1", OrderingFixture.table(server, "V2").get("unionTableGroupName").getAsString());
        assertEquals(2, OrderingFixture.order(server, hostOrder).getAsJsonArray("unionTables").size());

        // Cancel connect from V2 as the table screen does it in SaaS mode (V2 entered first).
        assertTrue(App.getMdbConfig().isSaas());
        refreshTables();
        mPresenter.onTableSelect(mView.table("V2"), false);
        Await.until("the order on V2", () -> "V2".equals(OrderCenter.getInstance().getOrder().getTableName())
                && OrderCenter.getInstance().getOrder().getUnionTables().size() == 2);
        mPresenter.onSingleTableOperationConfirmed(TablePresenter.SINGLE_TABLE_OP_CANCEL_CONNECT, mView.table("V2"));
        Await.until("V2 out of the union", () -> OrderingFixture.table(server, "V2").get("unionTableGroupName").getAsString().isEmpty());
        assertEquals("", OrderingFixture.table(server, "V1").get("unionTableGroupName").getAsString());

        refreshTables();
        mPresenter.onTableSelect(mView.table("V1"), false);
        mPresenter.onSingleTableOperationConfirmed(TablePresenter.SINGLE_TABLE_OP_SPLIT_TABLE, mView.table("V1"));
        Await.until("the split table", () -> OrderingFixture.table(server, "V1-1") != null);
        OrderingFixture.seat(mPresenter, mView, "V1-1", 1);
        assertEquals(1, status("V1-1"));
        assertTrue(refusal("SCCFXT", "V1-1", null).contains("no free split table"));

        refreshTables();
        mPresenter.onTableSelect(mView.table("V1-1"), false);
        mPresenter.onSingleTableOperationConfirmed(TablePresenter.SINGLE_TABLE_OP_CANCEL_OPEN, mView.table("V1-1"));
        Await.until("V1-1 free", () -> status("V1-1") == 0);
        refreshTables();
        mPresenter.onSingleTableOperationConfirmed(TablePresenter.SINGLE_TABLE_OP_CANCEL_SPLIT, mView.table("V1-1"));
        Await.until("V1-1 gone", () -> OrderingFixture.table(server, "V1-1") == null);
    }

    @Test
    public void takenTablesAndOrdersWithDishesAreRefused() {
        OrderingFixture.seat(mPresenter, mView, "A4", 2);
        OrderingFixture.send(OrderingFixture.plainFood(0), "1");
        OrderingFixture.seat(mPresenter, mView, "A2", 2);

        assertTrue(refusal("QT", "A4", null).contains("has an order"));
        assertTrue(refusal("HT", "A2", "A4").contains("is taken"));
        assertTrue(refusal("CD", "A4", null).contains("has food"));
        assertTrue(refusal("SCCFXT", "A1", null).contains("no free split table"));
        assertTrue(refusal("CPHT", "A4", "A1").contains("has no order"));
        assertEquals(1, status("A4"));
        assertEquals(1, status("A2"));
    }
}
