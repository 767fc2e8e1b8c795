/*
 * Checks two paths from the e-menu's menu screen against the stub server. In the first, the cart
 * is saved and checkout opens; placing the order there returns to the entrance with checkout
 * offered. In the second, staff log in from the menu title and move the guests to another table.
 * sendToCheckout and serverFoods are static so other tests can reuse them, and EMenuPayTest
 * reaches its checkout through sendToCheckout. Both tests read the stub's orders and tables after
 * the app has acted on them.
 */
package com.pelvatix.mendianbao.v2.emenu;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import android.app.Dialog;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutActivity;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The guest sends the cart: the order is saved to the back office and the checkout screen lists
 * it; placing the order there submits it and brings back the entrance, which now offers checkout.
 * With the setting on, staff move the guests to another table from the menu's title.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuSendOrderTest {

    @Rule
    public final TestServer server = new TestServer();

    @After
    public void closeScreens() {
        EMenuScreens.closeAll();
    }

    /** The names of the server order's foods that are still ordered. */
    static List<String> serverFoods(TestServer server, String orderKey) {
        // Adds the foodName of each element of the stored order's foodLst, in order and keeping
        // duplicates. It throws if the order key is not on the server.
        List<String> names = new ArrayList<>();
        JsonObject order = server.state().orders.get(orderKey);
        for (JsonElement e : order.getAsJsonArray("foodLst")) {
            names.add(ServerState.str(e.getAsJsonObject(), "foodName"));
        }
        return names;
    }

    /** From the cart's confirm button to the checkout screen, with the order saved. */
    static ActivityController<EMenuCheckoutActivity> sendToCheckout(EMenuActivity menu) {
        // The cart must already hold food, because the confirm tap is expected to start the
        // checkout screen.
        EMenuOrderingTest.openCart(menu);
        Screens.tap(menu.findViewById(R.id.btn_emenu_cart_confirm));
        Intent checkout = EMenuScreens.next(menu);
        // The menu must finish itself; follow destroys only finishing screens, so an unfinished
        // menu would stay alive behind the checkout.
        assertTrue(menu.isFinishing());
        return EMenuScreens.follow(EMenuCheckoutActivity.class, checkout);
    }

    @Test
    public void saveGoToCheckoutAndPlaceTheOrder() {
        ActivityController<EMenuActivity> menuScreen = EMenuScreens.openMenu(server, "A4", "大厅", 3);
        EMenuActivity menu = menuScreen.get();
        // orderFoods adds the foods checked by name below.
        EMenuOrderingTest.orderFoods(menu);
        ActivityController<EMenuCheckoutActivity> checkoutScreen = sendToCheckout(menu);
        EMenuCheckoutActivity checkout = checkoutScreen.get();

        OrderModel order = checkout.getOrderSession().getOrder();
        List<String> saved = serverFoods(server, order.getSaasOrderKey());
        // containsAll lets extra foods or repeats pass. On failure, the message shows the whole
        // saved list.
        assertTrue(saved.toString(), saved.containsAll(java.util.Arrays.asList("麻婆豆腐", "宫保鸡丁", "午市套餐A")));
        RecyclerView foods = checkout.findViewById(R.id.rv_emenu_checkout_food);
        // The checkout list must have exactly one row per food in the order session, with nothing
        // dropped or merged.
        assertEquals(checkout.getOrderSession().getFoodList().size(), foods.getAdapter().getItemCount());
        // Back shows with its button beside the table; the hidden Search and Cart show no word
        Screens.reachable(checkout.findViewById(R.id.btn_emenu_header_back));
        assertEquals(java.util.Arrays.asList("Back", "A4"), Screens.seen(EMenuScreens.header(checkout.getWindow().getDecorView())));

        View place = checkout.findViewById(R.id.place_order);
        Screens.tap(place);
        Intent back = EMenuScreens.next(checkout);
        assertEquals(EMenuEntranceActivity.class.getName(), back.getComponent().getClassName());
        // The default is false, so the check fails when the extra is missing. Together with the
        // table name, this is what makes the entrance show its checkout button below.
        assertTrue(back.getBooleanExtra(EMenuEntranceActivity.EXTRA_SHOW_CHECKOUT, false));
        assertEquals("A4", back.getStringExtra(EMenuEntranceActivity.EXTRA_TABLE_NAME));

        EMenuEntranceActivity entrance = EMenuScreens.follow(EMenuEntranceActivity.class, back).get();
        assertEquals(View.VISIBLE, entrance.findViewById(R.id.btn_emenu_entrance_checkout).getVisibility());
        // Saved from the cart, then submitted from checkout.
        assertEquals(2, server.server().calls().stream().filter("saas/order/submitOrder 000"::equals).count());
    }

    @Test
    public void transferTheTableFromTheMenu() {
        // The setting must be on before the menu opens; with it on, a tap on the menu title asks
        // for a staff login.
        EMenuSettingsUtil.setAllowTransferTableInMenu(true);
        ActivityController<EMenuActivity> menuScreen = EMenuScreens.openMenu(server, "A1", "大厅", 2);
        EMenuActivity menu = menuScreen.get();
        Screens.tap(EMenuOrderingTest.food(menu, "热菜", "麻婆豆腐").findViewById(R.id.btn_emenu_quantity_selector_add));

        Screens.tap(menu.findViewById(R.id.tv_emenu_header_title));
        Dialog login = Screens.awaitDialog(null);
        Screens.type(login.findViewById(R.id.et_emenu_login_user_name), "001");
        Screens.type(login.findViewById(R.id.et_emenu_login_password), "123456");
        Screens.tap(login.findViewById(R.id.btn_emenu_login_confirm));
        // Picks V1 from the table popup that appears after the login succeeds.
        EMenuScreens.tapTable("V1");

        Intent moved = EMenuScreens.next(menu);
        // Moving the table restarts the menu for the moved order, and the old menu finishes.
        assertTrue(menu.isFinishing());
        OrderModel order = (OrderModel) moved.getSerializableExtra(EMenuActivity.EXTRA_ORDER);
        assertEquals("V1", order.getTableName());
        // The tablet's stored table name is rewritten, so the e-menu started on this tablet
        // afterwards belongs to V1.
        assertEquals("V1", SpUtil.getString(EMenuEntranceActivity.KEY_EMENU_TABLENAME, ""));
        // The stub's table records must change places: A1's tableStatus reads 0 and V1's reads 1.
        assertEquals(0, server.state().find("tables", "tableName", "A1").get("tableStatus").getAsInt());
        assertEquals(1, server.state().find("tables", "tableName", "V1").get("tableStatus").getAsInt());
        // The dish added before the move must already be saved on the server under the moved
        // order's key.
        assertTrue(serverFoods(server, order.getSaasOrderKey()).contains("麻婆豆腐"));
        EMenuActivity again = EMenuScreens.follow(EMenuActivity.class, moved).get();
        assertEquals("V1", again.getEMenuOrderSession().getOrder().getTableName());
    }
}
