/*
 * Opens the custom keyboard page and edits the dish page's button pad in the popup that the food
 * keyboard button shows. The test waits for the popup's key list to be laid out. It then taps the
 * first key to remove it and checks that the adapter count drops by one. Confirming must close the
 * popup and save the page through SpUtil. The saved page is then read back and checked for its
 * size and for the absence of the removed key's name.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyPage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Custom button pads from More: a key taken off the dish page's pad is gone from the saved page. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CustomKeyboardTest {

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        // The page view is the root for the click that opens the popup.
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_custom_keyboard).getView();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    @Test
    public void takeAKeyOffTheDishPad() {
        MoreScreens.click(mPage, R.id.btn_food_keyboard);
        // The popup is not part of the activity's view tree, so it is fetched from the
        // application's shadow instead.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView chosen = popup.getContentView().findViewById(R.id.rcv_custom_keyboard);
        // Rows appear only after the looper has run the bind, so each poll idles it first.
        Await.until("the pad's keys", () -> {
            MoreScreens.idle();
            return chosen.getChildCount() > 0;
        });
        // The adapter count is used rather than the child count, because the child count covers
        // only rows on screen.
        int before = chosen.getAdapter().getItemCount();
        // The name is read before the tap, because the tap removes that row from the list.
        String taken = ((android.widget.TextView) chosen.getChildAt(0).findViewById(R.id.tv_name)).getText().toString();
        Screens.tap(chosen.getChildAt(0));
        MoreScreens.idle();
        // Each tap on a chosen key removes exactly one entry from the list.
        assertEquals(before - 1, chosen.getAdapter().getItemCount());

        // Confirming both saves the page and dismisses the popup.
        MoreScreens.click(popup.getContentView(), R.id.btn_right);
        assertFalse(popup.isShowing());
        // The result is read from the saved page, not the popup's list, to show the change was
        // kept.
        ButtonPadKeyPage saved = SpUtil.getObject(ButtonPadKeyPage.KEY_MORE_CUSTOM_KEYBOARD_ORDER_PAGE, ButtonPadKeyPage.class);
        // 15 slots and the trailing "more" key; the taken key is no longer among them
        assertEquals(16, saved.getKeys().size());
        // Keys are compared by the name shown on the removed row.
        for (ButtonPadKeyEvent key : saved.getKeys()) {
            assertFalse(taken.equals(key.getName()));
        }
    }
}
