package com.pelvatix.mendianbao.v2.recvorder;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.v2.recvorder.dialog.CheckoutCancelDialog;
import com.pelvatix.mendianbao.v2.recvorder.dialog.RefundReasonInBillDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From a closed bill's detail (home, bills tab): the checkout is cancelled with a reason and the
 * order is open again; or the whole order is refunded with a reason and the kitchen's slip printed.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BillCancelAndRefundTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private NetworkPrinterStandIn mPrinter;
    private String mKey;

    @Before
    public void open() throws Exception {
        mPrinter = NetworkPrinterStandIn.start(0);
        server.pointPrintersAt(mPrinter.port());
        mHome = MoreScreens.home(server);
        PrinterConfigModel front = new PrinterConfigModel();
        front.setAddress(mPrinter.host());
        front.setPort(mPrinter.port());
        front.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        // The front printer settings live on the PrintManager singleton, so they apply to the home
        // screen already opened.
        PrintManager.getInstance().setFrontNwPrinterConfig(front);
        PrintManager.getInstance().setSelectedFrontPrinter(1);
        PrintManager.getInstance().setFrontPrinterEnabled(true);
        // The closed order is built once home is up; its key is what status() looks up.
        mKey = closedOrder("A1");
    }

    @After
    public void close() throws Exception {
        MoreScreens.close(mHome);
        mPrinter.close();
    }

    private String status() {
        // The read is taken under the lock on the server's state object.
        synchronized (server.state()) {
            return ServerState.str(server.state().orders.get(mKey), "orderStatus");
        }
    }

    /** The bills tab, paid bills, the first bill's detail once loaded. */
    private View detail() {
        HomeActivity home = mHome.get();
        MoreScreens.click(home.getWindow().getDecorView(), R.id.itb_bill);
        // the tab's first load (unpaid bills) comes back before the filter changes
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        RadioGroup payStatus = home.findViewById(R.id.rg_bill_filter_pay_status);
        MoreScreens.click(payStatus, R.id.rb_bill_filter_paid);
        RecyclerView list = home.findViewById(R.id.rv_bill_list);
        // A one-slot array, so the lambda below can count its polls.
        int[] polls = new int[1];
        Await.until("the bills", 30_000, () -> {
            MoreScreens.idle();
            // Only on every 50th poll (50, 100, …) and only while the list is still empty, so a
            // slow but normal load is not disturbed on every poll.
            if (++polls[0] % 50 == 0 && list.getAdapter().getItemCount() == 0) {
                // a late answer to the first load may have replaced the list: pick the filter again
                MoreScreens.click(payStatus, R.id.rb_bill_filter_unpaid);
                MoreScreens.click(payStatus, R.id.rb_bill_filter_paid);
            }
            // A bound view holder at position 0 is also required, since the tap below needs its
            // itemView.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                    && list.findViewHolderForAdapterPosition(0) != null;
        });
        Screens.tap(list.findViewHolderForAdapterPosition(0).itemView);
        MoreScreens.idle();
        // The bill's detail is the latest popup window; its print button turning enabled is taken
        // as the sign that the detail has loaded.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Await.until("the bill's detail", () -> popup.findViewById(R.id.btn_bill_detail_print).isEnabled());
        return popup;
    }

    private static void giveReason(Dialog dialog, String reason) {
        MoreScreens.type(dialog.getWindow().getDecorView(), R.id.et_reason, reason);
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
    }

    @Test
    public void cancelTheCheckout() {
        View popup = detail();
        // The window itself is kept, because only it can tell whether the detail has been closed.
        PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        MoreScreens.click(popup, R.id.btn_bill_detail_cancel);
        assertTrue(MoreScreens.latestDialog() instanceof CheckoutCancelDialog);
        giveReason(MoreScreens.latestDialog(), "Wrong payment");
        // Status "20" is what this test waits for as the order open again.
        Await.until("the order open again", () -> "20".equals(status()));
        Await.until("the detail closed", () -> !window.isShowing());
    }

    @Test
    public void refundTheOrder() {
        View popup = detail();
        MoreScreens.click(popup, R.id.btn_bill_detail_refund);
        Dialog dialog = MoreScreens.latestDialog();
        assertTrue(dialog instanceof RefundReasonInBillDialog);
        // no reason, no refund
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        // The order is still the closed one from setup, status "40", because the dialog refused to
        // go on without a reason.
        assertEquals("40", status());

        giveReason(dialog, "Guest complained");
        Await.until("the order refunded", () -> "30".equals(status()));
        // the slip arrives in pieces: waits for the line after its title too
        Await.until("the kitchen's refund slip", () -> {
            // ISO-8859-1 maps each byte to one char, so the ASCII words are found whatever other
            // bytes the slip holds.
            String received = new String(mPrinter.received(), StandardCharsets.ISO_8859_1);
            return received.contains("REFUND") && received.contains("Guest complained");
        });
        String printed = new String(mPrinter.received(), StandardCharsets.ISO_8859_1);
        // The received text is read again and passed as the failure message, so a failure shows
        // what was printed.
        assertTrue(printed, printed.contains("REFUND") && printed.contains("Guest complained"));
    }

    /** A table's order of two dishes, paid by bank card and checked out; returns its key. */
    private static String closedOrder(String table) {
        OrderSession session = AppSession.orderOnTable(table, "food-101", 2);
        // Pays 76 by bank card through the session, then checks out with all three flags false,
        // giving the closed order the tests start from.
        AppSession.<OrderModel>call("bank card", l -> session.updateBankCardPaySet(new BigDecimal("76"), l));
        AppSession.<OrderModel>call("checkout", l -> session.checkout(l, false, false, false));
        String key = session.getOrder().getSaasOrderKey();
        // The key is read before the session is disposed.
        session.dispose();
        return key;
    }

}
