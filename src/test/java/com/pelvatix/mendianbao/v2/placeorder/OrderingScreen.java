package com.pelvatix.mendianbao.v2.placeorder;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish.TasteMethodGarnishFoodDialog;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The ordering screen as a user reaches it (launcher, set-up, login, home, the place-order tab)
 * and the steps taken on it: tap a table on the map, seat guests, tap dishes in the menu, press
 * the button pad's keys, send the order; plus the stand-in's view of tables and orders.
 */
public final class OrderingScreen {
    final TestServer mServer;
    final ActivityController<HomeActivity> mHome;
    final HomeActivity mActivity;

    private OrderingScreen(TestServer server, ActivityController<HomeActivity> home) {
        mServer = server;
        mHome = home;
        mActivity = home.get();
    }

    /** The manager opens the ordering screen. */
    static OrderingScreen open(TestServer server) {
        return open(server, "001", "123456");
    }

    static OrderingScreen open(TestServer server, String empCode, String password) {
        ActivityController<HomeActivity> home = Screens.openHome(server, empCode, password);
        Screens.tap(home.get().findViewById(R.id.itb_place_order));
        idle(500);
        return new OrderingScreen(server, home);
    }

    void close() {
        mHome.pause().stop().destroy();
        idle(100);
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /** Lets real time pass (the app's delayed refreshes run on their own threads) while the looper runs. */
    static void settle() {
        long end = System.currentTimeMillis() + 1500;
        Await.until("time to pass", () -> {
            idle(50);
            return System.currentTimeMillis() > end;
        });
    }

    View view(int id) {
        return mActivity.findViewById(id);
    }

    View tables() {
        return view(R.id.fl_container_table);
    }

    View menu() {
        return view(R.id.fl_container_menu);
    }

    View detail() {
        return view(R.id.view_place_order_order_detail);
    }

    OrderCenter orders() {
        return OrderCenter.getInstance();
    }

    // ---- the table map ------------------------------------------------------------------------

    /** Taps a table on the map (a single tap, reported once the double-tap time has passed). */
    void tapTable(String name) {
        tapTable(tables(), name);
    }

    static void tapTable(View grid, String name) {
        Await.until("table " + name + " on the map", 20_000, () -> {
            idle(100);
            return cellOf(grid, name) != null;
        });
        View cell = cellOf(grid, name);
        Screens.touch(cell);
        idle(1500);
    }

    /** Whether the map draws the table as taken (its cell's taken background). */
    static boolean taken(View grid, String name) {
        View cell = cellOf(grid, name);
        return cell != null && cell.getBackground() != null
                && shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.selector_bg_table_grid_taken;
    }

    /** Taps a free table and confirms the seat dialog with the guest count; waits for the opened order. */
    String seat(String table, int guests) {
        Await.until("the seat dialog of " + table, 30_000, () -> {
            tapTable(table);
            return ShadowDialog.getLatestDialog() instanceof OrderHeaderInfoDialog
                    && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.type(dialog.findViewById(R.id.et_table_info_person), String.valueOf(guests));
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the order of " + table, 20_000, () -> {
            idle(100);
            return table.equals(orders().getOrder().getTableName()) && !orders().getOrder().isPending()
                    && menu().isShown() && !tables().isShown();
        });
        return orders().getOrder().getSaasOrderKey();
    }

    /** Taps a taken table on the map (selects it); waits until its order is loaded. */
    void enter(String table) {
        String key = str(serverTable(table), "saasOrderKey");
        boolean[] tapped = new boolean[1];
        Await.until("the order on " + table, 30_000, () -> {
            if (!tapped[0] || !key.equals(orders().getOrder().getSaasOrderKey())) {
                tapTable(table);
                tapped[0] = true;
            }
            idle(200);
            return key.equals(orders().getOrder().getSaasOrderKey());
        });
    }

    /** The "back to tables" button of the order bar (no unsent dishes). */
    void backToTables() {
        Screens.tap(view(R.id.btn_order_control_navi_to_table));
        Await.until("the table map", () -> {
            idle(100);
            return tables().isShown();
        });
        settle();
    }

    // ---- the menu and the order ---------------------------------------------------------------

    /** Taps a dish in the menu. */
    void tapDish(String name) {
        Await.until("dish " + name + " in the menu", 20_000, () -> {
            idle(100);
            return itemOf(menu(), name) != null;
        });
        Screens.tap(itemOf(menu(), name).findViewById(R.id.fl_food_container));
        idle(300);
    }

    /** Types a number on the button pad (its digit keys), as the quantity of the next dish. */
    void type(String number) {
        for (char c : number.toCharArray()) {
            key(c == '.' ? ButtonPadKeyEvent.BUTTON_ORDER_DOT : ButtonPadKeyEvent.BUTTON_ORDER_0 + (c - '0'));
        }
    }

    /** Taps the row of the order detail that shows the text. */
    void selectRow(String text) {
        Await.until("row " + text, () -> {
            idle(100);
            return itemOf(detail(), text) != null;
        });
        Screens.tap(itemOf(detail(), text));
        idle(300);
    }

    /** The send button of the checkout bar: the order goes to the back office and the kitchen. */
    void send() {
        Screens.tap(view(R.id.btn_checkout_submit_order));
        Await.until("the order sent", 20_000, () -> {
            idle(100);
            return !orders().getOrder().hasPendingFood();
        });
        idle(500);
    }

    /**
     * Presses a key of the button pad: on the page shown, else on its "more" page (the "more" key
     * is pressed first).
     */
    void key(int key) {
        Button button = visibleKey(key);
        if (button == null && visibleKey(ButtonPadKeyEvent.BUTTON_MORE_BACK) != null) {
            keyBack();
            button = visibleKey(key);
        }
        if (button == null) {
            Button more = visibleKey(ButtonPadKeyEvent.BUTTON_ORDER_MORE);
            if (more == null) {
                more = visibleKey(ButtonPadKeyEvent.BUTTON_TABLE_MORE);
            }
            if (more != null) {
                Screens.tap(more);
                idle(100);
                button = visibleKey(key);
            }
        }
        if (button == null) {
            throw new AssertionError("no key " + key + " on the button pad; shown: " + texts(view(R.id.view_place_order_button_pad)));
        }
        Screens.tap(button);
        idle(300);
    }

    /** Back from a "more" page of the pad. */
    void keyBack() {
        Button back = visibleKey(ButtonPadKeyEvent.BUTTON_MORE_BACK);
        if (back != null) {
            Screens.tap(back);
            idle(100);
        }
    }

    private Button visibleKey(int key) {
        List<Button> found = new ArrayList<>();
        collectKeys(view(R.id.view_place_order_button_pad), key, found);
        return found.isEmpty() ? null : found.get(0);
    }

    private static void collectKeys(View v, int key, List<Button> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof Button && v.getTag() instanceof ButtonPadKeyEvent
                && ((ButtonPadKeyEvent) v.getTag()).getKey() == key) {
            out.add((Button) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectKeys(((ViewGroup) v).getChildAt(i), key, out);
            }
        }
    }

    // ---- dialogs and popups -------------------------------------------------------------------

    /** Waits for a dialog of the type to show. */
    static <D extends Dialog> D dialog(Class<D> type) {
        Await.until("a " + type.getSimpleName(), 20_000, () -> {
            idle(100);
            Dialog d = ShadowDialog.getLatestDialog();
            return type.isInstance(d) && d.isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Confirms, as it opens, the taste dialog of a dish with taste, method or side-dish choices,
     * once its side dishes are listed (its OK waits for them).
     */
    static void confirmTastes() {
        TasteMethodGarnishFoodDialog tastes = dialog(TasteMethodGarnishFoodDialog.class);
        Await.until("the side dishes", () -> {
            idle(100);
            return !tastes.findViewById(R.id.load_garnishs).isShown();
        });
        Screens.tap(tastes.findViewById(R.id.btn_dialog_header_positive));
        idle(300);
    }

    /** Waits for a message dialog other than {@code before}, then presses its OK. */
    static void confirm(Dialog before) {
        Dialog shown = Screens.awaitDialog(before);
        if (!(shown instanceof MessageDialog)) {
            throw new AssertionError("not a question but " + texts(shown.getWindow().getDecorView()));
        }
        Screens.tap(shown.findViewById(R.id.btn_dialog_header_positive));
        idle(300);
    }

    /** The popup window shown last, or null. */
    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        Await.until("a popup", 20_000, () -> {
            idle(100);
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing();
        });
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    // ---- the stand-in's tables and orders -----------------------------------------------------

    JsonObject serverTable(String name) {
        synchronized (mServer.state()) {
            JsonObject t = mServer.state().find("tables", "tableName", name);
            return t == null ? null : ServerState.copy(t);
        }
    }

    JsonObject serverOrder(String key) {
        synchronized (mServer.state()) {
            JsonObject o = mServer.state().orders.get(key);
            return o == null ? null : ServerState.copy(o);
        }
    }

    static String str(JsonObject o, String field) {
        return ServerState.str(o, field);
    }

    // ---- what the screen shows ----------------------------------------------------------------

    /** Every text shown under a view, depth first. */
    static List<String> texts(View view) {
        return Screens.texts(view);
    }

    /** True when some text shown under the view contains the part. */
    static boolean shows(View view, String part) {
        for (String t : texts(view)) {
            if (t.contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Fails unless the cell's view shows whole: all of it on screen, and a text on one line as tall as the view. */
    public static void assertWhole(View cell, int id) {
        View view = cell.findViewById(id);
        Rect shown = new Rect();
        org.junit.Assert.assertTrue(cell.getResources().getResourceEntryName(id) + " cut off in its cell",
                view.getGlobalVisibleRect(shown) && shown.width() == view.getWidth() && shown.height() == view.getHeight()
                        && (!(view instanceof TextView) || ((TextView) view).getLineCount() == 1
                        && ((TextView) view).getLayout().getHeight() <= view.getHeight()));
    }

    /** The list item (a RecyclerView child) whose texts include the given text. */
    static View itemOf(View root, String text) {
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View c = g.getChildAt(i);
                if (c.getParent() instanceof RecyclerView && texts(c).contains(text)) {
                    return c;
                }
                View found = itemOf(c, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The table cell (the adapter's touch target) whose texts include the table name. */
    static View cellOf(View root, String tableName) {
        View item = itemOf(root, tableName);
        if (item == null) {
            return null;
        }
        View target = item.findViewById(R.id.rl_table_container);
        return target != null ? target : item;
    }
}
