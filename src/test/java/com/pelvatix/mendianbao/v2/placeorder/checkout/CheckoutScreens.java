package com.pelvatix.mendianbao.v2.placeorder.checkout;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * The way into the checkout as a user takes it: from the launcher to the home screen (manager
 * 001 unless another user is named), the place-order tab, a free table seated from the table map and dishes tapped on the menu;
 * then the order screen's checkout buttons (CheckOutPanel), its button pad, and the checkout page
 * (CheckoutActivityV2) the panel opens, whose result goes back to the home screen.
 */
public final class CheckoutScreens {
    static final String TABLE = "A1";

    final TestServer mServer;
    final ActivityController<HomeActivity> mHome;
    /** The key of the order seated or entered last. */
    String mOrderKey;

    private CheckoutScreens(TestServer server, ActivityController<HomeActivity> home) {
        mServer = server;
        mHome = home;
    }

    /**
     * Waits until a pay-result dialog's first check (its six status queries) has come back unpaid
     * on the main thread: only then does the dialog act on the paid push.
     */
    static void awaitFirstCheckUnpaid(Class<?> dialog) {
        Await.until("the first check's answer", 30_000, () -> ShadowLog.getLogsForTag(dialog.getSimpleName()).stream()
                .anyMatch(l -> l.msg.contains("not paid during initial check")));
    }

    /** The checkout steps on a home screen a test has already opened. */
    public static CheckoutScreens on(TestServer server, ActivityController<HomeActivity> home) {
        return new CheckoutScreens(server, home);
    }

    /** Logs in (as the manager) from the launcher to the home screen and takes its place-order tab. */
    static CheckoutScreens home(TestServer server) {
        return home(server, "001", "123456");
    }

    static CheckoutScreens home(TestServer server, String empCode, String password) {
        CheckoutScreens s = new CheckoutScreens(server, Screens.openHome(server, empCode, password));
        Screens.tap(s.activity().findViewById(R.id.itb_place_order));
        idle();
        return s;
    }

    /** Logs in as the manager, seats two guests at table A1 and taps the dishes (by name) on the menu. */
    static CheckoutScreens orderOnTable(TestServer server, String... dishes) {
        return orderOnTableAs(server, "001", "123456", dishes);
    }

    static CheckoutScreens orderOnTableAs(TestServer server, String empCode, String password, String... dishes) {
        CheckoutScreens s = home(server, empCode, password);
        try {
            s.seat(TABLE, "2");
            for (String dish : dishes) {
                s.tapDish(dish);
            }
        } catch (Throwable e) {
            s.close(); // the test never gets the screen to close: the next one starts from none open
            throw e;
        }
        return s;
    }

    HomeActivity activity() {
        return mHome.get();
    }

    void close() {
        mHome.pause().stop().destroy();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** The order on the screen's order centre. */
    static OrderCenter orderCenter() {
        return OrderCenter.getInstance();
    }

    /** Taps a free table on the map and confirms the seat dialog with the guest count. */
    public void seat(String tableName, String guests) {
        View tables = activity().findViewById(R.id.fl_container_table);
        Await.until("the table map", 20_000, () -> texts(tables).contains(tableName));
        // A single tap is reported once the double-tap time has passed; a refresh of the map in
        // between drops it, so the tap is repeated until the dialog is up.
        Await.until("the seat dialog", 20_000, () -> {
            tap(cellOf(tables, tableName));
            return ShadowDialog.getLatestDialog() instanceof OrderHeaderInfoDialog
                    && ShadowDialog.getLatestDialog().isShowing();
        });
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.type(dialog.findViewById(R.id.et_table_info_person), guests);
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        View menu = activity().findViewById(R.id.fl_container_menu);
        Await.until("the menu", 20_000, () -> menu.isShown() && !texts(menu).isEmpty()
                && isServersOrder(orderCenter().getOrder().getSaasOrderKey()));
        mOrderKey = orderCenter().getOrder().getSaasOrderKey();
    }

    /** Whether the order is one of this test's back office (the order centre outlives a test). */
    private boolean isServersOrder(String key) {
        synchronized (mServer.state()) {
            return key != null && mServer.state().orders.containsKey(key);
        }
    }

    /** A table cell takes taps through its gesture detector: a touch down and up where a user can reach it. */
    private static void tap(View cell) {
        Screens.touch(cell);
        shadowOf(Looper.getMainLooper()).idleFor(1500, TimeUnit.MILLISECONDS);
    }

    /** Taps a dish on the menu; it joins the order on the screen. */
    public void tapDish(String name) {
        View menu = activity().findViewById(R.id.fl_container_menu);
        Await.until("the dish " + name, 20_000, () -> itemOf(menu, name) != null);
        int before = orderCenter().getOrder().getFoodList().size();
        // a refresh of the menu in between drops the tap, or takes the cell off the screen for a
        // moment (even as the finger comes down): the tap is repeated after a while
        long[] tapped = {0};
        Await.until("the dish in the order", 30_000, () -> {
            if (orderCenter().getOrder().getFoodList().size() > before) {
                return true;
            }
            View dish = itemOf(menu, name);
            if (System.currentTimeMillis() - tapped[0] > 5_000 && dish != null) {
                try {
                    Screens.tap(dish.findViewById(R.id.fl_food_container));
                    tapped[0] = System.currentTimeMillis();
                } catch (AssertionError offTheScreen) {
                    if (dish.isShown()) {
                        throw offTheScreen;
                    }
                }
            }
            idle();
            return false;
        });
    }

    /** Taps a whole-order discount rule (by name) in the flavour panel's discount list. */
    void pickDiscount(String name) {
        View discounts = activity().findViewById(R.id.rv_flavor_panel_discount_list);
        View[] rule = new View[1];
        Await.until("the discount rule " + name, () -> (rule[0] = itemOf(discounts, name)) != null);
        Screens.tap(rule[0]);
        idle();
    }

    /** Clicks one of the checkout panel's buttons. */
    void click(int id) {
        View v = activity().findViewById(id);
        if (v == null) {
            throw new AssertionError("No view " + activity().getResources().getResourceEntryName(id));
        }
        Screens.tap(v);
        idle();
    }

    /** Types an amount on the button pad's checkout page and confirms it. */
    void typeAndConfirm(String amount) {
        for (char c : amount.toCharArray()) {
            padKey(c == '.' ? ButtonPadKeyEvent.BUTTON_CHECKOUT_DOT : ButtonPadKeyEvent.BUTTON_CHECKOUT_0 + (c - '0'));
        }
        padKey(ButtonPadKeyEvent.BUTTON_CHECKOUT_CONFIRM);
    }

    /** Clicks the shown button-pad key with this key code. */
    void padKey(int key) {
        View pad = activity().findViewById(R.id.view_place_order_button_pad);
        Button[] found = new Button[1];
        Await.until("the pad key " + key, () -> (found[0] = padButton(pad, key)) != null);
        Screens.tap(found[0]);
        idle();
    }

    private static Button padButton(View v, int key) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof Button && v.getTag() instanceof ButtonPadKeyEvent
                && ((ButtonPadKeyEvent) v.getTag()).getKey() == key) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = padButton(((ViewGroup) v).getChildAt(i), key);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    /** Clicks a panel button that opens the checkout page and starts the page with that intent. */
    public ActivityController<CheckoutActivityV2> openCheckoutPage(int buttonId) {
        click(buttonId);
        Intent intent = Screens.awaitNextActivity(activity());
        ActivityController<CheckoutActivityV2> page = Robolectric.buildActivity(CheckoutActivityV2.class, intent).setup();
        Await.until("the checkout page", () -> page.get().findViewById(R.id.btn_checkout_page_checkout) != null);
        idle();
        return page;
    }

    /** Hands the page's result back to the home screen, as the system does when it finishes. */
    public void returnToHome(ActivityController<CheckoutActivityV2> page) {
        Activity p = page.get();
        Await.until("the page's end", p::isFinishing);
        shadowOf(activity()).receiveResult(new Intent(activity(), CheckoutActivityV2.class),
                shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        page.pause().stop().destroy();
        idle();
    }

    /** Picks a pay subject on the checkout page by searching its name, as the search box offers it. */
    static void choose(CheckoutActivityV2 page, String subjectName) {
        Screens.type(page.findViewById(R.id.et_paysubject_search), subjectName);
        View list = page.findViewById(R.id.rv_checkout_page_search_pay_subject);
        View[] item = new View[1];
        Await.until("the pay subject " + subjectName, () -> {
            idle();
            return (item[0] = itemOf(list, subjectName)) != null;
        });
        Screens.tap(item[0].findViewById(R.id.vg_item_checkout_page_pay_subject_container));
        idle();
    }

    /** Clicks the number pad keys of the shown pay-subject page ("100", "12.5"; "<" deletes), then confirm. */
    static void pageKeys(CheckoutActivityV2 page, String keys) {
        View pane = page.findViewById(R.id.fl_checkout_page_payment_container);
        for (char c : keys.toCharArray()) {
            String name = c == '.' ? "dot" : c == '<' ? "backspace" : String.valueOf(c);
            int id = page.getResources().getIdentifier("mdbui_btn_number_pad_" + name, "id", page.getPackageName());
            Screens.tap(pane.findViewById(id));
        }
        Screens.tap(pane.findViewById(R.id.mdbui_btn_number_pad_confirm));
        idle();
    }

    /** Clicks the delete button of the checkout page's payment row that names the pay subject. */
    static void removePayment(CheckoutActivityV2 page, String subjectName) {
        View list = page.findViewById(R.id.rv_checkout_page_payment);
        View[] row = new View[1];
        Await.until("the payment " + subjectName, () -> {
            idle();
            return (row[0] = itemOf(list, subjectName)) != null;
        });
        Screens.tap(row[0].findViewById(R.id.btn_item_checkout_page_pay_list_delete));
        idle();
    }

    /** Confirms the message dialog that shows next (its positive button). */
    static void confirmDialog() {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Await.until("a dialog", () -> {
            idle();
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_dialog_header_positive) != null;
        });
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_header_positive));
        idle();
    }

    /** Types a code on a scan gun (a keyboard wedge) to the screen in front, then Enter. */
    static void scanGun(Activity screen, String code) {
        for (char c : code.toCharArray()) {
            Screens.key(screen, KeyEvent.KEYCODE_0 + (c - '0'));
        }
        Screens.key(screen, KeyEvent.KEYCODE_ENTER);
        idle();
    }

    /**
     * Types a code on a scan gun into the order screen's scanner popup, then Enter. The popup is a
     * window of its own: the keys go to its content view, as the system sends a keyboard's keys to
     * the focused popup.
     */
    static void scanGun(PopupWindow popup, String code) {
        View window = popup.getContentView();
        for (char c : code.toCharArray()) {
            Screens.key(window, KeyEvent.KEYCODE_0 + (c - '0'));
        }
        Screens.key(window, KeyEvent.KEYCODE_ENTER);
        idle();
    }

    /** The popup window shown last (the scanner popup of the checkout panel). */
    static PopupWindow latestPopup() {
        PopupWindow[] popup = new PopupWindow[1];
        Await.until("a popup", () -> {
            idle();
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        });
        return popup[0];
    }

    /** Waits for the dialog of this type to show and returns it. */
    static <D extends android.app.Dialog> D awaitDialog(Class<D> type) {
        Await.until("the " + type.getSimpleName(), 20_000, () -> {
            idle();
            return type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing();
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    public String orderKey() {
        return mOrderKey;
    }

    /** A copy of the order as the back office keeps it. */
    JsonObject serverOrder() {
        synchronized (mServer.state()) {
            return mServer.state().orders.get(orderKey()).deepCopy();
        }
    }

    JsonArray serverPays() {
        return serverOrder().getAsJsonArray("payLst");
    }

    int tableStatus() {
        synchronized (mServer.state()) {
            return Integer.parseInt(ServerState.str(mServer.state().find("tables", "tableName", TABLE), "tableStatus"));
        }
    }

    /** The list item (a RecyclerView child) whose texts include the given text. */
    public static View itemOf(View root, String text) {
        if (root instanceof ViewGroup) {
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

    private static View cellOf(View root, String tableName) {
        View item = itemOf(root, tableName);
        if (item != null && item.findViewById(R.id.rl_table_container) != null) {
            return item.findViewById(R.id.rl_table_container);
        }
        return item;
    }

    /** Every text shown under a view, depth first. */
    static List<String> texts(View view) {
        return Screens.texts(view);
    }

}
