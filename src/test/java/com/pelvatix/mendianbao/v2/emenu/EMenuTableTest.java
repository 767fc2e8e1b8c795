/*
 * A staff member binds the tablet to table A2 through the entrance's staff login, and a guest then
 * enters and opens that table for four guests on the number pad. With the member setting turned
 * on, a card is then found by mobile number and attached to the order before the menu opens. The
 * test checks the entrance, the intent for EMenuActivity and the server's records of the table and
 * the order.
 */
package com.pelvatix.mendianbao.v2.emenu;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.table.EmberInfoDialog;
import com.pelvatix.mendianbao.v2.emenu.table.OpenTableDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Staff bind the tablet to a table (after a staff login, as the setting asks); a guest enters, the
 * free table is opened for the guests counted on the number pad, and, with the member setting on,
 * a member card found by mobile is put on the order before the menu opens.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuTableTest {

    @Rule
    public final TestServer server = new TestServer();

    @After
    public void closeScreens() {
        EMenuScreens.closeAll();
    }

    @Test
    public void bindTableThenOpenItForFourWithAMember() {
        // The POS session comes from a manager login; the entrance still asks for its own staff
        // login before the table can be picked.
        AppSession.loginAsManager(server);
        // With the member setting on, confirming the table opening brings up EmberInfoDialog
        // instead of going straight to the menu.
        EMenuSettingsUtil.setMenberEm(true);
        EMenuEntranceActivity entrance = EMenuScreens.startEMenu().get();

        // Tapping the table-name button first opens the staff login dialog; the table list is only
        // reached after 001 logs in.
        Screens.tap(entrance.findViewById(R.id.btn_emenu_entrance_table_name));
        Dialog login = Screens.awaitDialog(null);
        Screens.type(login.findViewById(R.id.et_emenu_login_user_name), "001");
        Screens.type(login.findViewById(R.id.et_emenu_login_password), "123456");
        Screens.tap(login.findViewById(R.id.btn_emenu_login_confirm));
        EMenuScreens.tapTable("A2");
        assertEquals("A2", ((Button) entrance.findViewById(R.id.btn_emenu_entrance_table_name)).getText().toString());
        // The picked table is both shown on the button and saved under KEY_EMENU_TABLENAME, so a
        // later start can read it back.
        assertEquals("A2", SpUtil.getString(EMenuEntranceActivity.KEY_EMENU_TABLENAME, ""));

        Screens.tap(entrance.findViewById(R.id.btn_emenu_entrance_enter));
        OpenTableDialog open = EMenuScreens.awaitDialog(OpenTableDialog.class);
        ViewGroup numbers = open.findViewById(R.id.gl_emenu_open_table_number);
        // The pad has 20 keys and children are counted from zero, so child 3 is the key that types
        // "4".
        assertEquals(20, numbers.getChildCount());
        Screens.tap(numbers.getChildAt(3));
        assertEquals("4", ((EditText) open.findViewById(R.id.et_emenu_open_table_number)).getText().toString());
        Screens.tap(open.findViewById(R.id.btn_emenu_open_table_confirm));

        EmberInfoDialog member = EMenuScreens.awaitDialog(EmberInfoDialog.class);
        Screens.type(member.findViewById(R.id.et_memberID), "13800000002");
        Screens.tap(member.findViewById(R.id.btn_search));
        RecyclerView cards = member.findViewById(R.id.rcv_member);
        // The card search answers asynchronously, so the wait idles 100 ms at a time until a row
        // showing "普卡" is bound.
        Await.until("the member's card", 20_000, () -> {
            EMenuScreens.idle(100);
            return EMenuScreens.rowOf(cards, "普卡") != null;
        });
        Screens.tap(EMenuScreens.rowOf(cards, "普卡").findViewById(R.id.rel_item));

        // Picking the card starts the menu with the order as an extra and finishes the entrance.
        Intent menu = EMenuScreens.next(entrance);
        assertEquals(EMenuActivity.class.getName(), menu.getComponent().getClassName());
        OrderModel order = (OrderModel) menu.getSerializableExtra(EMenuActivity.EXTRA_ORDER);
        assertEquals("A2", order.getTableName());
        assertTrue(entrance.isFinishing());

        // On the server, A2 now has tableStatus 1, and its order carries the 4 guests from the pad
        // and the picked card's number.
        JsonObject table = server.state().find("tables", "tableName", "A2");
        assertEquals(1, table.get("tableStatus").getAsInt());
        JsonObject serverOrder = server.state().orders.get(order.getSaasOrderKey());
        assertEquals(4, serverOrder.get("person").getAsInt());
        assertEquals("8800002", ServerState.str(serverOrder, "cardNO"));
    }
}
