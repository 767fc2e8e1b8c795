package com.pelvatix.mendianbao.v2.placeorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The button pad follows the key layout set in More: a key taken off the dish pad there is gone
 * from the ordering screen's pad.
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
        View pad = mScreen.view(R.id.view_place_order_button_pad);

        // More, custom keyboard, the dish pad: its first key is taken off and the layout saved.
        mScreen.view(R.id.itb_more).performClick();
        OrderingScreen.idle(500);
        mScreen.view(R.id.rb_more_custom_keyboard).performClick();
        OrderingScreen.idle(500);
        mScreen.view(R.id.btn_food_keyboard).performClick();
        OrderingScreen.idle(300);
        PopupWindow popup = OrderingScreen.popup();
        RecyclerView keys = popup.getContentView().findViewById(R.id.rcv_custom_keyboard);
        Await.until("the pad's keys", () -> {
            OrderingScreen.idle(100);
            return keys.getChildCount() > 0;
        });
        String taken = ((TextView) keys.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        assertTrue(taken + " on " + OrderingScreen.texts(pad), OrderingScreen.texts(pad).contains(taken));
        keys.getChildAt(0).performClick();
        OrderingScreen.idle(100);
        popup.getContentView().findViewById(R.id.btn_right).performClick();
        OrderingScreen.idle(300);

        mScreen.view(R.id.itb_place_order).performClick();
        OrderingScreen.idle(500);
        assertFalse(OrderingScreen.texts(pad).toString(), OrderingScreen.texts(pad).contains(taken));
    }
}
