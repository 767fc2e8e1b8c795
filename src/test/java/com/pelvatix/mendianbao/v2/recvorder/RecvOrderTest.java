/*
 * Drives the received-orders tab under Robolectric against a per-test server. Each test opens the
 * home screen and waits for the tab to load. It then taps row buttons or pushes a new order, and
 * checks both the status the server records and what the row shows. The looper is paused, so every
 * wait condition calls MoreScreens.idle() to let the app run between checks. Because each change
 * of an order reloads the list, row lookups wait for atRest first. The printing tests point the
 * PrintManager singleton's front printer at a NetworkPrinterStandIn and read back the bytes it
 * received.
 */
package com.pelvatix.mendianbao.v2.recvorder;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pelvatix.mendianbao.stubserver.RecvOrdersArea;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.home.Alert;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The received-orders tab: the back office's online orders listed and filtered, handled row by row
 * (accept, reject with a reason, send out, deliver), and new orders arriving by push.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RecvOrderTest {

    /**
     * JUnit makes a new test instance, and so a new TestServer, for each test. The tests expect
     * its orders recv-1, recv-3 and recv-4 to show on rows 1001, 1003 and 1004.
     */
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Kept so close() can end the activity's lifecycle after each test.
     */
    private ActivityController<HomeActivity> mHome;
    private HomeActivity mActivity;
    /**
     * screen() and every lookup read this view, so it is reassigned whenever another view of the
     * tab is opened: the page, then the tab, and the tab again after the printer page.
     */
    private View mTab;

    @Before
    public void open() {
        // the new-order sound: Robolectric's player plays any source it is given a length for
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60_000, 0));
        mHome = MoreScreens.home(server);
        mActivity = mHome.get();
        // the home screen loads the received orders and the couriers (its hidden tab) as it
        // starts; the tab, once opened, loads the orders again and draws them for the couriers
        mTab = MoreScreens.recvOrderPage(mActivity);
        // The courier list is looked up in the page view before mTab is replaced. Its adapter
        // being set is what marks the couriers as loaded.
        ListView couriers = mTab.findViewById(R.id.lv_distribution);
        Await.until("the received orders loaded", () -> {
            MoreScreens.idle();
            return atRest() && couriers.getAdapter() != null;
        });
        // Opening the tab loads the orders a second time. Waiting for rest again keeps a test from
        // reading a list that is still refreshing.
        mTab = MoreScreens.recvOrderTab(mActivity);
        Await.until("the received orders shown", () -> {
            MoreScreens.idle();
            return atRest();
        });
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    private View screen() {
        return mTab;
    }

    /** The order rows on screen, by the order number they show. */
    private List<View> rows() {
        // Only children the RecyclerView has laid out are collected, so rows scrolled out of view
        // are missing. When the list is not found, the result is empty rather than an exception.
        List<View> rows = new ArrayList<>();
        RecyclerView list = screen().findViewById(R.id.rv_recv_order_order_list);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Whether the list is at rest as a user sees it: not loading (the pull-to-refresh spinner) and
     * no loading dialog in front. Each change of an order reloads the list.
     */
    private boolean atRest() {
        // A missing refresh layout means the tab is not inflated yet, and that counts as not at
        // rest.
        SwipyRefreshLayout swipe = screen().findViewById(R.id.swipe_recv_order_order_list);
        if (swipe == null || swipe.isRefreshing()) {
            return false;
        }
        // The shown-dialog list can still hold dialogs that were dismissed, so isShowing decides
        // which ones block.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoadingDialog && dialog.isShowing()) {
                return false;
            }
        }
        return true;
    }

    /** Waits until the list is at rest and holds the order; returns its row. */
    private View listed(String orderId) {
        // A one-element array lets the lambda hand back the row it found, since a lambda cannot
        // assign a local variable.
        View[] row = new View[1];
        Await.until("order " + orderId + " listed", () -> {
            MoreScreens.idle();
            // Thanks to short-circuiting, the row is only looked up once the list is at rest.
            return atRest() && (row[0] = row(orderId)) != null;
        });
        return row[0];
    }

    /** Taps the button on the order's row once the list is at rest and the row shows the button. */
    private void tapOnRow(String orderId, int buttonId) {
        View[] row = new View[1];
        // The wait's description reads, for example, "btn_accept on order 1001".
        Await.until(mActivity.getResources().getResourceEntryName(buttonId) + " on order " + orderId, () -> {
            MoreScreens.idle();
            // isShown needs the button and all its parents visible. A row can be listed while the
            // button for the order's current state is still hidden, and then the wait continues.
            return atRest() && (row[0] = row(orderId)) != null && row[0].findViewById(buttonId).isShown();
        });
        MoreScreens.click(row[0], buttonId);
    }

    /**
     * Waits for the home screen's link to the push service: it links a second after it opens, and
     * tries again five seconds after a try fails.
     */
    private void pushLink() {
        Await.until("the push link", () -> {
            MoreScreens.idle();
            // A pushed order can only reach the app after a link exists, so the push tests call
            // this before addOrder.
            return server.server().push().established() > 0;
        });
    }

    /** The reason dialog the tap opened, once it lists its reasons. */
    private Dialog reasonDialog() {
        // The dialog is taken right away, but its reason list fills in later, so the wait is on
        // the children of single_reason.
        Dialog dialog = MoreScreens.latestDialog();
        Await.until("the reasons listed", () -> {
            MoreScreens.idle();
            return ((ViewGroup) dialog.findViewById(R.id.single_reason)).getChildCount() > 0;
        });
        return dialog;
    }

    /** The row of the order, scrolled into view; null when the list does not hold it. */
    private View row(String orderId) {
        return MoreScreens.row(screen().findViewById(R.id.rv_recv_order_order_list), R.id.tv_order_number, orderId);
    }

    /**
     * Reads orderTransformStatus from the server's record while holding server.state()'s monitor.
     * The tests expect 8 for not accepted, 0 after accepting, 2 after rejecting, 4 then 5 for
     * sending out and delivering, 9 after a refund and 13 once cooked.
     */
    private int status(String orderKey) {
        synchronized (server.state()) {
            return server.state().find("recvOrders", "orderKey", orderKey).get("orderTransformStatus").getAsInt();
        }
    }

    /**
     * The status label the row displays, compared against string resources rather than codes.
     */
    private String status(View row) {
        return ((TextView) row.findViewById(R.id.tv_order_status)).getText().toString();
    }

    @Test
    public void acceptAnOrder() {
        assertEquals(mActivity.getString(R.string.caption_recv_order_trans_status_not_accepted), status(listed("1001")));

        tapOnRow("1001", R.id.btn_accept);
        // The server records the change first; the row only updates after the list reloads. The
        // next wait therefore reads the row only when the list is at rest.
        Await.until("the order accepted", () -> status("recv-1") == 0);
        Await.until("the row updated", () -> {
            MoreScreens.idle();
            View row = atRest() ? row("1001") : null;
            return row != null && mActivity.getString(R.string.caption_recv_order_trans_status_accepted).equals(status(row));
        });
    }

    @Test
    public void filterByOrderStatus() {
        // Both rows are listed first, so the filter can be seen to drop 1003 while keeping 1001.
        listed("1001");
        listed("1003");
        MoreScreens.click(screen(), R.id.rb_recv_order_order_status_not_accept);
        Await.until("the not accepted orders", () -> {
            MoreScreens.idle();
            return atRest() && row("1003") == null && row("1001") != null;
        });
        // rows() covers only laid-out rows, so this checks the visible part of the filtered list.
        for (View row : rows()) {
            assertEquals(mActivity.getString(R.string.caption_recv_order_trans_status_not_accepted), status(row));
        }
    }

    /** The home screen's count of orders waiting (not accepted, not submitted, abnormal) on the tab. */
    private String homeCount() {
        // A hidden badge gives "", so a wait for a number keeps going until the badge is both
        // shown and counted.
        TextView count = mActivity.findViewById(R.id.tv_home_recv_order_number);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    @Test
    public void rejectAnOrderWithAReason() {
        listed("1001");
        // two not accepted, one not submitted, one refund request
        Await.until("the home tab's count", () -> "4".equals(homeCount()));
        Await.until("the not accepted mark", () -> screen().findViewById(R.id.iv_recv_order_not_accepted).isShown());
        tapOnRow("1001", R.id.btn_reject);
        Dialog dialog = reasonDialog();
        MoreScreens.type(dialog.getWindow().getDecorView(), R.id.et_reason, "Out of chicken");
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // Status 2 for a rejection. The typed text is checked next as the record's
        // cancelOrderCause.
        Await.until("the order rejected", () -> status("recv-1") == 2);
        synchronized (server.state()) {
            assertEquals("Out of chicken", ServerState.str(server.state().find("recvOrders", "orderKey", "recv-1"), "cancelOrderCause"));
        }
        // Goes from 4 to 3 because 1001 leaves the not-accepted group.
        Await.until("the count down by one", () -> "3".equals(homeCount()));
    }

    @Test
    public void aRejectionNeedsAReason() {
        tapOnRow("1001", R.id.btn_reject);
        Dialog dialog = reasonDialog();
        // No reason is typed. After one idle pass, the server record still has status 8, the
        // unchanged not-accepted status.
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        MoreScreens.idle();
        assertEquals(8, status("recv-1"));
    }

    @Test
    public void sendOutAndDeliverATakeout() {
        // The deliver button is only tapped once tapOnRow sees it shown. The order moves from 4
        // (sent out) to 5 (delivered).
        tapOnRow("1003", R.id.btn_confirm_delivering);
        Await.until("out for delivery", () -> status("recv-3") == 4);
        tapOnRow("1003", R.id.btn_confirm_delivered);
        Await.until("delivered", () -> status("recv-3") == 5);
    }

    @Test
    public void aNewOrderArrivesByPush() {
        listed("1001");
        // The link must exist before the server adds the order, or the app would not hear of it.
        pushLink();
        // orderTransformStatus 8 is the not-accepted status, which the row is expected to show
        // below.
        JsonObject order = JsonParser.parseString("{\"orderID\":\"2001\",\"channelKey\":\"200_meituan\","
                + "\"channelName\":\"Meituan\",\"orderSubtype\":20,\"orderTransformStatus\":8,\"payStatus\":1,"
                + "\"userName\":\"Zhou\",\"userMobile\":\"13900000000\",\"takeoutAddress\":\"5 Bay Road\","
                + "\"foodLst\":[{\"itemKey\":\"n-1\",\"foodName\":\"可乐\",\"unit\":\"罐\",\"unitKey\":\"unit-202-1\","
                + "\"number\":\"1\",\"price\":\"6.00\",\"payPrice\":\"6.00\"}]}").getAsJsonObject();
        server.server().area(RecvOrdersArea.class).addOrder(order);

        Await.until("the new order listed", () -> row("2001") != null);
        TextView banner = screen().findViewById(R.id.tv_recv_order_new_notification);
        assertEquals(mActivity.getString(R.string.msg_recv_order_new_order_notification), banner.getText().toString());
        assertEquals(mActivity.getString(R.string.caption_recv_order_trans_status_not_accepted), status(row("2001")));
        // The sound comes from HomeActivity's private playAlert; the MediaInfo set in open() gives
        // the player a length so it can play.
        assertTrue("the new-order sound plays", alert().player.isPlaying());
    }

    private Alert alert() {
        // Failures of the reflective read are turned into an AssertionError, so the test fails
        // without declaring checked exceptions.
        try {
            Field field = HomeActivity.class.getDeclaredField("playAlert");
            field.setAccessible(true);
            return (Alert) field.get(mActivity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
    /** The front printer as the printer page keeps it: the network printer at the stand-in. */
    private static void frontPrinterAt(NetworkPrinterStandIn printer) {
        // PrintManager is a singleton, so these settings outlive the test in the same process.
        PrinterConfigModel front = new PrinterConfigModel();
        front.setAddress(printer.host());
        front.setPort(printer.port());
        front.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        PrintManager.getInstance().setFrontNwPrinterConfig(front);
        PrintManager.getInstance().setSelectedFrontPrinter(1);
        PrintManager.getInstance().setFrontPrinterEnabled(true);
    }

    @Test
    public void printANoticeSlip() throws Exception {
        NetworkPrinterStandIn printer = NetworkPrinterStandIn.start(0);
        try {
            frontPrinterAt(printer);
            tapOnRow("1003", R.id.btn_print);
            Await.until("the notice printed", () -> printer.jobs() >= 1);
            // ISO-8859-1 maps each byte to one char, so the ESC/POS control bytes cannot break the
            // text search.
            String printed = new String(printer.received(), StandardCharsets.ISO_8859_1);
            assertTrue(printed, printed.contains("ORDER NOTICE") && printed.contains("Order EL20003"));
        } finally {
            printer.close();
        }
    }

    @Test
    public void aNewOrderIsPrintedWhenAutoPrintIsOn() throws Exception {
        NetworkPrinterStandIn printer = NetworkPrinterStandIn.start(0);
        try {
            // the front printer, and the printer page's auto-print switch on
            frontPrinterAt(printer);
            // Auto-print is switched on through the printer page's own switch, as a user would.
            // That page replaces what mTab shows until the tab is reopened below.
            View page = MoreScreens.morePage(mActivity, R.id.rb_more_printer_setup).getView();
            Switch autoPrint = page.findViewById(R.id.sw_more_printer_recv_order_auto_print);
            // A tap toggles the switch, so it is only tapped when off.
            if (!autoPrint.isChecked()) {
                Screens.tap(autoPrint);
            }
            assertTrue(PrintManager.getInstance().isRecvOrderAutoPrintEnabled());

            // Back on the tab; mTab must be reassigned for listed and row to look at the order
            // list again.
            mTab = MoreScreens.recvOrderTab(mActivity);
            listed("1001");
            pushLink();
            JsonObject order = JsonParser.parseString("{\"orderID\":\"2002\",\"channelKey\":\"200_meituan\","
                    + "\"channelName\":\"Meituan\",\"orderSubtype\":20,\"orderTransformStatus\":8,\"payStatus\":1,"
                    + "\"foodLst\":[{\"itemKey\":\"n-2\",\"foodName\":\"可乐\",\"unit\":\"罐\",\"unitKey\":\"unit-202-1\","
                    + "\"number\":\"2\",\"price\":\"6.00\",\"payPrice\":\"12.00\"}]}").getAsJsonObject();
            server.server().area(RecvOrdersArea.class).addOrder(order);

            // the order notice is printed on its own, before anyone handles the order
            Await.until("the new order listed", 20_000, () -> {
                MoreScreens.idle();
                return row("2002") != null;
            });
            Await.until("the notice printed", 20_000, () -> printer.jobs() >= 1);
            String printed = new String(printer.received(), StandardCharsets.ISO_8859_1);
            // "12.00" is the pushed item's payPrice, two cans at 6.00, so a match shows the notice
            // came from order 2002.
            assertTrue(printed, printed.contains("ORDER NOTICE") && printed.contains("12.00"));
        } finally {
            // Reset so auto-print on the shared PrintManager does not carry into other tests.
            PrintManager.getInstance().setRecvOrderAutoPrintEnabled(false);
            printer.close();
        }
    }

    @Test
    public void refundAnOrder() {
        // the platforms refund their own orders: the shop refunds a paid order of its own channel
        assertFalse(listed("1003").findViewById(R.id.btn_refund).isEnabled());
        pushLink();
        // A WeChat-channel order, paid (payStatus 1) with status 1. The refund is expected to
        // leave status 9 and payStatus 2.
        server.server().area(RecvOrdersArea.class).addOrder(JsonParser.parseString("{\"orderKey\":\"recv-wx\","
                + "\"orderID\":\"2003\",\"channelKey\":\"200_weixin\",\"channelName\":\"WeChat\",\"orderSubtype\":20,"
                + "\"orderTransformStatus\":1,\"payStatus\":1,\"userName\":\"Qian\",\"foodLst\":[{\"itemKey\":\"n-3\","
                + "\"foodName\":\"可乐\",\"unit\":\"罐\",\"unitKey\":\"unit-202-1\",\"number\":\"1\",\"price\":\"6.00\","
                + "\"payPrice\":\"6.00\"}]}").getAsJsonObject());
        tapOnRow("2003", R.id.btn_refund);
        Dialog dialog = reasonDialog();
        MoreScreens.type(dialog.getWindow().getDecorView(), R.id.et_reason, "Customer left");
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        Await.until("the order refunded", () -> status("recv-wx") == 9);
        synchronized (server.state()) {
            assertEquals(2, server.state().find("recvOrders", "orderKey", "recv-wx").get("payStatus").getAsInt());
        }
    }

    @Test
    public void acceptACustomersRefundRequest() {
        // Row 1004 is expected to start in the refund-requested state. Accepting the request
        // should give status 9, as a shop refund does.
        assertEquals(mActivity.getString(R.string.caption_recv_order_trans_status_refund_requested), status(listed("1004")));
        tapOnRow("1004", R.id.btn_accept_refund_request);
        Await.until("the refund made", () -> status("recv-4") == 9);
    }

    @Test
    public void rejectACustomersRefundRequest() {
        tapOnRow("1004", R.id.btn_reject_refund_request);
        Dialog dialog = reasonDialog();
        MoreScreens.type(dialog.getWindow().getDecorView(), R.id.et_reason, "Already delivered");
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // the order goes back to where it was before the request
        Await.until("the request refused", () -> status("recv-4") == 1);
    }

    @Test
    public void sendATakeoutToACourier() {
        tapOnRow("1003", R.id.btn_distributy);

        ListView couriers = screen().findViewById(R.id.lv_distribution);
        // The courier list is the one filled when the home screen starts, reused by the drawer.
        Await.until("the couriers listed", () -> couriers.getAdapter() != null && couriers.getAdapter().getCount() > 0);
        // the third courier in the drawer (Dada)
        Await.until("the drawer open", () -> {
            // The drawer is framed and idled on each try until at least three couriers are laid
            // out and in sight, so getChildAt(2) below exists.
            MoreScreens.frame(couriers);
            MoreScreens.idle();
            return couriers.getChildCount() > 2 && MoreScreens.inSight(couriers);
        });
        Screens.tap(couriers.getChildAt(2));
        MoreScreens.idle();
        Dialog confirm = MoreScreens.latestDialog();
        // The confirmation text names the courier that was tapped.
        assertEquals("Use Dada to deliver this order?",
                ((TextView) confirm.findViewById(R.id.tv_message_dialog_message)).getText().toString());
        MoreScreens.click(confirm.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // The record gains a deliverSource only once booking reaches the server. Polling uses
        // has() so a missing field is not read as a value.
        Await.until("the courier booked", () -> {
            synchronized (server.state()) {
                return server.state().find("recvOrders", "orderKey", "recv-3").has("deliverSource");
            }
        });
        synchronized (server.state()) {
            assertEquals(4, server.state().find("recvOrders", "orderKey", "recv-3").get("deliverSource").getAsInt());
        }
    }

    @Test
    public void markAnOrderCooked() {
        tapOnRow("1003", R.id.btn_make_finish);
        // Status 13 is expected once the order is marked cooked.
        Await.until("the order cooked", () -> status("recv-3") == 13);
    }
}
