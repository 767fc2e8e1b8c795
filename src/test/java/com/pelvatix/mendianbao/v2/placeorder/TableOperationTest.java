package com.pelvatix.mendianbao.v2.placeorder;

import android.view.View;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableStatusModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.table.dialog.TriButtonDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;

import static org.junit.Assert.assertEquals;

/**
 * Table operations from the ordering screen's table map and button pad: transfer, move a dish,
 * combine and clear; connect and cancel connect, split, cancel open and cancel split (each asked
 * for in a confirm dialog or done by tapping the target table in the operation popup). A pre-billed
 * table's cell in the popup shows its tag whole.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class TableOperationTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;

    @Before
    public void theOrderingScreen() {
        mScreen = OrderingScreen.open(server);
    }

    @After
    public void tearDown() {
        mScreen.close();
    }

    private int status(String table) {
        return Integer.parseInt(OrderingScreen.str(mScreen.serverTable(table), "tableStatus"));
    }

    /**
     * Selects the table on the map and presses the key until what the key opens shows (a refresh
     * of the map, by push, drops the selection in between; the refusal shown then is closed).
     */
    private void press(String table, int key, java.util.function.BooleanSupplier opened) {
        press(table, key, opened, () -> { });
    }

    private void press(String table, int key, java.util.function.BooleanSupplier opened, Runnable then) {
        Await.until("key " + key + " on " + table, 60_000, () -> {
            if (status(table) == TableStatusModel.TABLE_STATUS_TAKEN) {
                mScreen.enter(table);
            } else {
                mScreen.tapTable(table);
                ShadowDialog.getLatestDialog().dismiss();
            }
            then.run();
            mScreen.key(key);
            OrderingScreen.idle(500);
            if (opened.getAsBoolean()) {
                return true;
            }
            if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()) {
                ShadowDialog.getLatestDialog().dismiss();
            }
            return false;
        });
    }

    /** Selects the table, presses the operation key and taps the target in the popup. */
    private void operate(String from, int key, String to) {
        operate(from, key, to, grid -> { });
    }

    /** As above, with a look at the popup's table grid before the target is tapped. */
    private void operate(String from, int key, String to, java.util.function.Consumer<View> seen) {
        PopupWindow before = OrderingScreen.latestPopup();
        press(from, key, () -> OrderingScreen.latestPopup() != before && OrderingScreen.latestPopup().isShowing());
        PopupWindow popup = OrderingScreen.popup();
        seen.accept(popup.getContentView().findViewById(R.id.tg_table_operation_table));
        OrderingScreen.tapTable(popup.getContentView().findViewById(R.id.tg_table_operation_table), to);
        Await.until("the operation done", () -> {
            OrderingScreen.idle(100);
            return !popup.isShowing();
        });
        OrderingScreen.settle();
    }

    /** Selects the table, presses the key and confirms the question it asks. */
    private void confirmed(String table, int key) {
        press(table, key, () -> ShadowDialog.getLatestDialog() instanceof MessageDialog
                && !(ShadowDialog.getLatestDialog() instanceof ErrorDialog) && ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_header_positive));
        OrderingScreen.settle();
    }

    @Test
    // text measured as drawn, so the popup's cells lay out as a user sees them
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void transferMoveADishCombineAndClear() {
        String a1Order = mScreen.seat("A1", 2);
        mScreen.tapDish("可乐");
        mScreen.tapDish("柠檬茶");
        mScreen.send();
        mScreen.backToTables();
        String a2Order = mScreen.seat("A2", 3);
        mScreen.backToTables();

        operate("A1", ButtonPadKeyEvent.BUTTON_TABLE_TRANSFER, "A3");
        assertEquals(0, status("A1"));
        assertEquals(a1Order, OrderingScreen.str(mScreen.serverTable("A3"), "saasOrderKey"));

        // Move the selected dish of A3's order to A2.
        PopupWindow before = OrderingScreen.latestPopup();
        press("A3", ButtonPadKeyEvent.BUTTON_COMMON_TRANSFER_FOOD, () -> OrderingScreen.latestPopup() != before
                && OrderingScreen.latestPopup().isShowing(), () -> mScreen.selectRow("柠檬茶"));
        OrderingScreen.tapTable(OrderingScreen.popup().getContentView().findViewById(R.id.tg_table_operation_table), "A2");
        Await.until("the dish moved", () -> mScreen.serverOrder(a2Order).getAsJsonArray("foodLst").size() == 1);
        assertEquals(1, mScreen.serverOrder(a1Order).getAsJsonArray("foodLst").size());

        // A2's pre-checkout bill is printed, which marks the table: its cell in the combine popup shows
        // the tag whole, beside the amount.
        press("A2", ButtonPadKeyEvent.BUTTON_COMMON_PRINT_PRE_CHECKOUT,
                () -> "1".equals(OrderingScreen.str(mScreen.serverTable("A2"), "clearFlag")));
        mScreen.backToTables();
        OrderingScreen.settle();
        operate("A3", ButtonPadKeyEvent.BUTTON_TABLE_COMBINE, "A2", grid -> {
            Await.until("A2's pre-checkout tag in the popup", () -> {
                OrderingScreen.idle(100);
                View a2 = OrderingScreen.itemOf(grid, "A2");
                return a2 != null && a2.findViewById(R.id.tv_table_prepareCheckout).isShown();
            });
            OrderingScreen.assertWhole(OrderingScreen.itemOf(grid, "A2"), R.id.tv_table_prepareCheckout);
        });
        assertEquals(0, status("A3"));
        JsonObject combined = mScreen.serverOrder(a2Order);
        assertEquals(2, combined.getAsJsonArray("foodLst").size());
        assertEquals(5, combined.get("person").getAsInt());

        // A1 was left uncleared: its cell says so, and tapping it asks to clear it.
        String toClear = mScreen.mActivity.getString(R.string.caption_table_grid_clear);
        Await.until("A1's tag", () -> {
            OrderingScreen.idle(100);
            android.view.View a1 = OrderingScreen.itemOf(mScreen.tables(), "A1");
            return a1 != null && OrderingScreen.shows(a1, toClear);
        });
        mScreen.tapTable("A1");
        TriButtonDialog clear = OrderingScreen.dialog(TriButtonDialog.class);
        Screens.tap(clear.findViewById(R.id.btn_tri_button_dialog_button_middle));
        Await.until("A1 cleared", () -> "0".equals(OrderingScreen.str(mScreen.serverTable("A1"), "clearFlag")));
    }

    @Test
    public void connectSplitAndTheirCancels() {
        String hostOrder = mScreen.seat("V1", 2);
        mScreen.backToTables();
        mScreen.seat("V2", 2);
        mScreen.backToTables();

        operate("V1", ButtonPadKeyEvent.BUTTON_TABLE_CONNECT, "V2");
        assertEquals("V1", OrderingScreen.str(mScreen.serverTable("V2"), "unionTableGroupName"));
        assertEquals(2, mScreen.serverOrder(hostOrder).getAsJsonArray("unionTables").size());

        OrderingScreen.settle();
        confirmed("V2", ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_CONNECT);
        Await.until("V2 out of the union", () -> OrderingScreen.str(mScreen.serverTable("V2"), "unionTableGroupName").isEmpty());

        OrderingScreen.settle();
        confirmed("V1", ButtonPadKeyEvent.BUTTON_TABLE_SPLIT);
        Await.until("the split table", () -> mScreen.serverTable("V1-1") != null);
        mScreen.seat("V1-1", 1);
        mScreen.backToTables();

        confirmed("V1-1", ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_OPEN);
        Await.until("V1-1 free", () -> status("V1-1") == 0);
        OrderingScreen.settle();
        confirmed("V1-1", ButtonPadKeyEvent.BUTTON_TABLE_CANCEL_SPLIT);
        Await.until("V1-1 gone", () -> mScreen.serverTable("V1-1") == null);
    }
}
