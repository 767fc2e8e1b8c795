package com.pelvatix.mendianbao.v2.recvorder;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutScreens;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;
import com.pelvatix.mendianbao.v2.recvorder.dialog.TableSelectDialog;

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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A received order goes into the POS on a dine-in pad: a table is chosen first, and the order
 * then stands on that table on the map and in the bills; an order its platform has paid goes in
 * checked out, paid by the platform's line, and leaves the table free; an order with platform
 * dishes the menu does not know asks for them to be bound to menu dishes, then goes in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class RecvOrderSubmitTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mTab;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        mTab = MoreScreens.recvOrderTab(mHome.get());
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    private View row(String orderId) {
        return MoreScreens.row(mTab.findViewById(R.id.rv_recv_order_order_list), R.id.tv_order_number, orderId);
    }

    private String field(String orderKey, String name) {
        synchronized (server.state()) {
            return ServerState.str(server.state().find("recvOrders", "orderKey", orderKey), name);
        }
    }

    /** The table's cell on the home screen's map, once it shows the background given. */
    private View tableCell(String name, int background) {
        MoreScreens.click(mHome.get().getWindow().getDecorView(), R.id.itb_place_order);
        RecyclerView map = mHome.get().findViewById(R.id.fl_container_table).findViewById(R.id.rv_table);
        View[] table = new View[1];
        Await.until(name + " on the map", () -> {
            MoreScreens.idle();
            table[0] = MoreScreens.row(map, R.id.tv_table_name, name);
            return table[0] != null && shadowOf(table[0].findViewById(R.id.rl_table_container).getBackground())
                    .getCreatedFromResId() == background;
        });
        return table[0];
    }

    /** The bills tab's row of the received order's shop order, under the pay-status filter given. */
    private View bill(String orderKey, int payStatus) {
        HomeActivity home = mHome.get();
        MoreScreens.click(home.getWindow().getDecorView(), R.id.itb_bill);
        SwipyRefreshLayout loading = home.findViewById(R.id.swipe_bill_list);
        Await.until("the first page", () -> !loading.isRefreshing());
        MoreScreens.click(home.findViewById(R.id.vg_bill_container), payStatus);
        RecyclerView bills = home.findViewById(R.id.rv_bill_list);
        View[] bill = new View[1];
        Await.until("the order in the bills", () -> {
            MoreScreens.idle();
            return (bill[0] = MoreScreens.row(bills, R.id.tv_item_bill_order_number, field(orderKey, "saasOrderNo"))) != null;
        });
        return bill[0];
    }

    /** Submits the order's row and picks the table in the table dialog. */
    private void submitAt(String orderId, String table) {
        Await.until("the orders listed", () -> row(orderId) != null);
        MoreScreens.click(row(orderId), R.id.btn_submit);
        assertTrue(MoreScreens.latestDialog() instanceof TableSelectDialog);
        MoreScreens.tap(MoreScreens.latestDialog().getWindow().getDecorView(), R.id.tv_table_name, table);
    }

    @Test
    public void submitAnOrderAtATable() {
        submitAt("1002", "A3");
        Await.until("the order submitted", () -> "1".equals(field("recv-2", "orderTransformStatus")));
        assertEquals("A3", field("recv-2", "tableName"));
        Await.until("the row updated", () -> mHome.get().getString(R.string.caption_recv_order_trans_status_submitted)
                .equals(((TextView) row("1002").findViewById(R.id.tv_order_status)).getText().toString()));

        // the order stands on its table on the map, with its dish's amount
        View table = tableCell("A3", R.drawable.selector_bg_table_grid_taken);
        assertEquals("22.00", ((TextView) table.findViewById(R.id.tv_table_price)).getText().toString());

        // and the bills list it, unpaid, by the number the received order was given
        View bill = bill("recv-2", R.id.rb_bill_filter_unpaid);
        assertEquals("A3", ((TextView) bill.findViewById(R.id.tv_item_bill_table)).getText().toString());
        assertEquals("22", ((TextView) bill.findViewById(R.id.tv_item_bill_total_amount)).getText().toString());
        assertEquals(mHome.get().getString(R.string.caption_bill_pay_status_unpaid),
                ((TextView) bill.findViewById(R.id.tv_item_bill_pay_status)).getText().toString());
    }

    @Test
    public void anOrderItsPlatformPaidIsCheckedOutOnSubmit() {
        submitAt("1001", "A1");
        Await.until("the order submitted", () -> "1".equals(field("recv-1", "orderTransformStatus")));

        // its table is free again, and the bills list it paid for its dishes (38 + 2 x 6)
        tableCell("A1", R.drawable.selector_bg_table_grid_free);
        HomeActivity home = mHome.get();
        View bill = bill("recv-1", R.id.rb_bill_filter_paid);
        assertEquals("50", ((TextView) bill.findViewById(R.id.tv_item_bill_paid_amount)).getText().toString());
        assertEquals(home.getString(R.string.caption_bill_pay_status_paid),
                ((TextView) bill.findViewById(R.id.tv_item_bill_pay_status)).getText().toString());

        // changing the bill from its detail opens the checkout page: its one payment is a takeout-platform line
        Screens.tap(bill);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Await.until("the bill's detail", () -> {
            MoreScreens.idle();
            return popup.findViewById(R.id.btn_bill_detail_modify_order).isEnabled();
        });
        // the detail keeps the received order's customer: Mr Li Lei and his takeout address
        assertEquals(home.getString(R.string.mdbui_caption_gender_male), ((TextView) popup
                .findViewById(R.id.tv_bill_detail_order_customer_gender)).getText().toString());
        assertEquals("12 Garden Road", ((TextView) popup
                .findViewById(R.id.tv_bill_detail_order_customer_address)).getText().toString());
        MoreScreens.click(popup, R.id.btn_bill_detail_modify_order);
        Await.until("the changed checkout", () -> home.findViewById(R.id.tv_home_fjz_msg).getVisibility() == View.VISIBLE);
        ActivityController<CheckoutActivityV2> page = CheckoutScreens.on(server, mHome)
                .openCheckoutPage(R.id.btn_checkout_checkout_page);
        RecyclerView pays = page.get().findViewById(R.id.rv_checkout_page_payment);
        Await.until("the payment", () -> {
            MoreScreens.idle();
            return pays.getChildCount() == 1;
        });
        assertEquals(home.getString(R.string.caption_checkout_pay_category_takeaway), ((TextView) pays.getChildAt(0)
                .findViewById(R.id.tv_item_checkout_page_pay_list_category)).getText().toString());
        assertEquals(ValueUtil.formatPrice(new BigDecimal("50")), ((TextView) pays.getChildAt(0)
                .findViewById(R.id.tv_item_checkout_page_pay_list_price)).getText().toString());
        page.pause().stop().destroy();
    }

    @Test
    public void bindThePlatformsDishThenSubmit() {
        submitAt("1005", "A2");
        Await.until("the binding question", () -> MoreScreens.latestDialog() != null
                && MoreScreens.latestDialog().isShowing()
                && MoreScreens.latestDialog().findViewById(R.id.tv_message_dialog_message) != null);
        Dialog question = MoreScreens.latestDialog();
        assertEquals(mHome.get().getString(R.string.msg_recv_order_unbind_food_detected),
                ((TextView) question.findViewById(R.id.tv_message_dialog_message)).getText().toString());
        assertEquals("8", field("recv-5", "orderTransformStatus"));

        // "bind now" opens the binding page with the platform's dish waiting for a menu dish
        MoreScreens.click(question.getWindow().getDecorView(), R.id.btn_dialog_header_positive);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View page = popup.getContentView();
        RecyclerView pending = page.findViewById(R.id.rv_bind_food_pending);
        Await.until("the dish to bind", () -> {
            MoreScreens.idle();
            return pending.getChildCount() == 1;
        });
        assertEquals("Spicy Tofu", ((TextView) pending.getChildAt(0).findViewById(R.id.tv_recv_order_bind_from)).getText().toString());
        assertFalse(page.findViewById(R.id.btn_bind_food_confirm).isEnabled());

        // the menu dish picked binds it; confirm sends the binding, then the order goes in
        RecyclerView menu = page.findViewById(R.id.rv_menu);
        View[] cola = new View[1];
        Await.until("the menu", () -> {
            MoreScreens.idle();
            for (int i = 0; i < menu.getChildCount(); i++) {
                TextView name = menu.getChildAt(i).findViewById(R.id.tv_food_name);
                if ("可乐".equals(name.getText().toString()) && menu.getChildAt(i).getHeight() > 0) {
                    cola[0] = menu.getChildAt(i);
                }
            }
            return cola[0] != null;
        });
        Screens.tap(cola[0].findViewById(R.id.fl_food_container));
        MoreScreens.idle();
        assertTrue(page.findViewById(R.id.btn_bind_food_confirm).isEnabled());
        MoreScreens.click(page, R.id.btn_bind_food_confirm);
        Await.until("the order submitted", () -> "1".equals(field("recv-5", "orderTransformStatus")));
        assertFalse(popup.isShowing());
        synchronized (server.state()) {
            assertEquals("unit-202-1", ServerState.str(server.state().find("recvOrders", "orderKey", "recv-5")
                    .getAsJsonArray("foodLst").get(0).getAsJsonObject(), "unitKey"));
        }
    }
}
