/*
 * Opens the shop info page from the "more" tab and checks two things. First, the page shows the
 * shop name held in the app's config. Second, flipping the auto-receive switch goes through to the
 * back office and back. autoReceipt() reads the server's stored flag, with 1 read as on. The test
 * waits for the server value to change, then for the device's setting to match it, and finally
 * compares the switch with it.
 */
package com.pelvatix.mendianbao.v2.more.basicshopinfo;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.more.MoreScreens;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;

/** Shop and device info from More, and the shop's auto-receive option kept at the back office. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class BasicShopInfoTest {

    /**
     * This per-test server holds the shop file whose localSettings the switch changes.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        // The page view is kept so the test can read its texts and find the switch.
        mPage = MoreScreens.morePage(mHome.get(), R.id.rb_more_basic_shop_info).getView();
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    /**
     * The value is read under the state's lock, because the app's requests change the same data
     * while the test polls.
     */
    private int autoReceipt() {
        synchronized (server.state()) {
            return server.state().file("shop").getAsJsonObject("localSettings").get("autoReceipt").getAsInt();
        }
    }

    @Test
    public void showTheShopAndSwitchAutoReceive() {
        String shopName = App.getMdbConfig().getShopInfo().getShopName();
        // The main looper is paused, so each poll idles it first to let queued UI updates draw the
        // name.
        Await.until("the shop on the page", () -> {
            MoreScreens.idle();
            return MoreScreens.texts(mPage).contains(shopName);
        });

        Switch autoReceive = mPage.findViewById(R.id.sw_more_shop_enable_takeout_auto_place_order);
        // The value is captured before the click, so any change afterwards must come from this
        // switch.
        int before = autoReceipt();
        MoreScreens.click(mPage, R.id.sw_more_shop_enable_takeout_auto_place_order);
        // The request is asynchronous; the wait ends on any change from the old value, whichever
        // way the flag flipped.
        Await.until("the setting kept", () -> autoReceipt() != before);
        // the device keeps the back office's answer, and the switch shows it
        Await.until("the setting on the device", () ->
                App.getMdbConfig().getLocalSettingModel().isAutoReceipt() == (autoReceipt() == 1));
        // The switch is compared only after the device setting has caught up, so all three agree.
        assertEquals(autoReceipt() == 1, autoReceive.isChecked());
    }
}
