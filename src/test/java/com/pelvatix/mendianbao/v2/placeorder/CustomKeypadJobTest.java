/*
 * Checks in Robolectric that edits made in More's custom keyboard popup change the ordering
 * screen's button pad. Each test opens an OrderingScreen on the TestServer, seats a table, goes to
 * More, edits the dish pad's keys in the popup, saves, and returns to ordering; tearDown closes
 * the screen. Fixed OrderingScreen.idle calls after taps let the paused looper run, and
 * Await.until polls lists that fill later. The bulk test sends two dishes, swaps in the bulk key,
 * selects both rows and returns them through one reject dialog, then checks the cancel counts on
 * the server's order.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.BulkRejectFoodDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The button pad follows the key layout set in More: a key taken off the dish pad there is gone
 * from the ordering screen's pad; the bulk operation key put on it selects several sent dishes and
 * returns them at once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomKeypadJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;

    @After
    public void tearDown() {
        mScreen.close();
    }

    @Test
    public void aKeyTakenOffTheDishPadIsGoneFromThePad() {
        mScreen = OrderingScreen.open(server);
        mScreen.seat("A1", 2);
        // The pad view is captured once here and read again after returning to ordering, so the
        // change must show on this same view.
        View pad = mScreen.view(R.id.view_place_order_button_pad);

        // More, custom keyboard, the dish pad: its first key is taken off and the layout saved.
        Screens.tap(mScreen.view(R.id.itb_more));
        // A fixed idle after each tap lets the screen change and load before the next view lookup.
        OrderingScreen.idle(500);
        Screens.tap(mScreen.view(R.id.rb_more_custom_keyboard));
        OrderingScreen.idle(500);
        Screens.tap(mScreen.view(R.id.btn_food_keyboard));
        OrderingScreen.idle(300);
        // The dish pad editor opens as a popup, and its key lists are found under the popup's
        // content view.
        PopupWindow popup = OrderingScreen.popup();
        RecyclerView keys = popup.getContentView().findViewById(R.id.rcv_custom_keyboard);
        Await.until("the pad's keys", () -> {
            OrderingScreen.idle(100);
            return keys.getChildCount() > 0;
        });
        String taken = ((TextView) keys.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        // The first key's label must be on the ordering pad first, so the final assertion shows
        // removal rather than a key that was never there.
        assertTrue(taken + " on " + OrderingScreen.texts(pad), OrderingScreen.texts(pad).contains(taken));
        Screens.tap(keys.getChildAt(0));
        OrderingScreen.idle(100);
        Screens.tap(popup.getContentView().findViewById(R.id.btn_right));
        OrderingScreen.idle(300);

        Screens.tap(mScreen.view(R.id.itb_place_order));
        OrderingScreen.idle(500);
        // The message prints the pad's texts when the removed key is still found.
        assertFalse(OrderingScreen.texts(pad).toString(), OrderingScreen.texts(pad).contains(taken));
    }

    /** In More's custom keyboard, the dish pad's first key is swapped for the bulk operation key. */
    private void addTheBulkKey() {
        Screens.tap(mScreen.view(R.id.itb_more));
        OrderingScreen.idle(500);
        Screens.tap(mScreen.view(R.id.rb_more_custom_keyboard));
        OrderingScreen.idle(500);
        Screens.tap(mScreen.view(R.id.btn_food_keyboard));
        OrderingScreen.idle(300);
        PopupWindow popup = OrderingScreen.popup();
        RecyclerView keys = popup.getContentView().findViewById(R.id.rcv_custom_keyboard);
        RecyclerView offered = popup.getContentView().findViewById(R.id.rcv_alternative);
        Await.until("the pad's keys", () -> {
            OrderingScreen.idle(100);
            // Each poll scrolls the offered list to its end, because itemOf is given only the list
            // and the bulk key is searched for after that scroll.
            offered.scrollToPosition(offered.getAdapter().getItemCount() - 1);
            OrderingScreen.idle(100);
            return keys.getChildCount() > 0 && OrderingScreen.itemOf(offered, "Bulk operation") != null;
        });
        // The first current key is tapped, then the offered bulk key, before the layout is saved
        // with R.id.btn_right.
        Screens.tap(keys.getChildAt(0));
        OrderingScreen.idle(100);
        Screens.tap(OrderingScreen.itemOf(offered, "Bulk operation"));
        OrderingScreen.idle(100);
        Screens.tap(popup.getContentView().findViewById(R.id.btn_right));
        OrderingScreen.idle(300);
        Screens.tap(mScreen.view(R.id.itb_place_order));
        OrderingScreen.idle(500);
    }

    @Test
    public void bulkSelectAndBulkReturn() {
        mScreen = OrderingScreen.open(server);
        // seat returns the order key that serverOrder uses at the end.
        String key = mScreen.seat("A1", 2);
        mScreen.tapDish("可乐");
        mScreen.tapDish("柠檬茶");
        mScreen.send();
        addTheBulkKey();
        // the order's refreshes after the send come back before the rows are picked
        OrderingScreen.settle();

        // Pressing the bulk key switches the detail into bulk mode, shown by
        // bulk_operation_container.
        mScreen.key(ButtonPadKeyEvent.BUTTON_BULK_OPERATION_LABEL);
        Await.until("bulk mode", () -> {
            OrderingScreen.idle(100);
            return mScreen.view(R.id.bulk_operation_container).isShown();
        });
        mScreen.selectRow("可乐");
        mScreen.selectRow("柠檬茶");
        // both rows show their check before the return key is pressed; a late refresh of the order
        // clears the checks, and the user picks the row again
        Await.until("both selected", () -> {
            OrderingScreen.idle(100);
            int chosen = 0;
            // Loops over a copy of the food list so the loop is not on the live list while
            // selectRow runs; rows without bulkChoose are picked again, and the wait ends when
            // exactly 2 are chosen.
            for (OrderFoodModel food : new ArrayList<>(mScreen.orders().getFoodList())) {
                if (food.bulkChoose) {
                    chosen++;
                } else {
                    mScreen.selectRow(food.getFoodName());
                }
            }
            return chosen == 2;
        });
        // With both rows chosen, the return key opens one BulkRejectFoodDialog for all of them.
        mScreen.key(ButtonPadKeyEvent.BUTTON_ORDER_RETURN_OR_DELETE);
        BulkRejectFoodDialog reject = OrderingScreen.dialog(BulkRejectFoodDialog.class);
        Screens.type(reject.findViewById(R.id.et_pofo_reason), "cold");
        Screens.tap(reject.findViewById(R.id.btn_dialog_header_positive));
        Await.until("both returned", () -> {
            OrderingScreen.idle(100);
            int returned = 0;
            for (JsonElement e : mScreen.serverOrder(key).getAsJsonArray("foodLst")) {
                // A dish counts when its foodCancelNumber is the string "1"; the wait needs 2, one
                // unit returned from each dish.
                returned += "1".equals(OrderingScreen.str(e.getAsJsonObject(), "foodCancelNumber")) ? 1 : 0;
            }
            return returned == 2;
        });
    }
}
