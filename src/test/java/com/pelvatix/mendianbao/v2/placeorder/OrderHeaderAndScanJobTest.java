package com.pelvatix.mendianbao.v2.placeorder;

import android.view.KeyEvent;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.OrderHeaderInfoDialog;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.orderremark.OrderRemarkDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;

/**
 * On a seated table's order: the order header (tapped in the order detail) changes the guests on
 * the back office and the map; the order bar's note sets the whole-order remark and saves the
 * order; a dish is found by the menu's search, and a barcode scanner (a keyboard wedge: key events
 * ending in Enter) adds the dish whose code it reads.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class OrderHeaderAndScanJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;
    private String mOrderKey;

    @Before
    public void aSeatedTable() {
        mScreen = OrderingScreen.open(server);
        mOrderKey = mScreen.seat("A1", 2);
    }

    @After
    public void tearDown() {
        mScreen.close();
    }

    @Test
    public void orderHeaderAndWholeOrderRemark() {
        Screens.tap(mScreen.view(R.id.cl_container_order_detail_table_info));
        OrderHeaderInfoDialog header = OrderingScreen.dialog(OrderHeaderInfoDialog.class);
        Screens.type(header.findViewById(R.id.et_table_info_person), "4");
        Screens.tap(header.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the guests changed", () -> "4".equals(OrderingScreen.str(mScreen.serverOrder(mOrderKey), "person")));
        assertEquals("4", OrderingScreen.str(mScreen.serverTable("A1"), "currPerson"));

        mScreen.tapDish("可乐");
        Screens.tap(mScreen.view(R.id.btn_order_control_note));
        OrderRemarkDialog remark = OrderingScreen.dialog(OrderRemarkDialog.class);
        Screens.type(remark.findViewById(R.id.et_order_remark_reason), "no ice");
        Screens.tap(remark.findViewById(R.id.btn_dialog_header_positive));
        Await.until("the order saved", () -> {
            OrderingScreen.idle(100);
            return mScreen.serverOrder(mOrderKey).getAsJsonArray("foodLst").size() == 1;
        });
        assertEquals("no ice", mScreen.orders().getOrder().getAllFoodRemark());
    }

    @Test
    public void aSearchedDishAndAScannedCode() {
        Screens.tap(mScreen.menu().findViewById(R.id.btn_search));
        OrderingScreen.idle(300);
        Screens.type(mScreen.menu().findViewById(R.id.et_menu_search_keyword), "柠檬");
        Await.until("the search result", () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(mScreen.menu().findViewById(R.id.rv_menu_search_result), "柠檬茶") != null;
        });
        Screens.tap(OrderingScreen.itemOf(mScreen.menu().findViewById(R.id.rv_menu_search_result), "柠檬茶")
                .findViewById(R.id.ll_menu_search_item_container));
        Await.until("the found dish", () -> OrderingScreen.shows(mScreen.detail(), "柠檬茶"));

        // Closing the search gives the keys back to the menu: the scanner types code 202 and Enter.
        Screens.tap(mScreen.menu().findViewById(R.id.btn_menu_search_cancel));
        OrderingScreen.idle(300);
        for (int code : new int[]{KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_0, KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_ENTER}) {
            Screens.key(mScreen.mActivity, code);
        }
        Await.until("the scanned dish", () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.shows(mScreen.detail(), "可乐");
        });
    }
}
