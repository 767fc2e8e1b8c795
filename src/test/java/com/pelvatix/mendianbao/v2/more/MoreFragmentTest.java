/*
 * Drives the home screen's "more" tab against a per-test TestServer. Before each test it logs in
 * through MoreScreens.home and opens the tab, and after each test it tears the home screen down.
 * The tests click menu entries and use page() to read which fragment the tab's content container
 * holds. They also cover the end-of-day dialog and the shop settings button, which shows only once
 * Config holds a shop id and secret. The looper is paused, so nothing posted runs until it is
 * idled; MoreScreens.click idles it after every tap, which lets each assertion see the settled
 * screen.
 */
package com.pelvatix.mendianbao.v2.more;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.dialog.DailySettlementDialog;
import com.pelvatix.mendianbao.v2.more.printer.PrinterSetupFragment;
import com.pelvatix.mendianbao.v2.more.shiftv2.ShiftFragment;
import com.pelvatix.mendianbao.v2.more.shopsetting.ui.ShopSettingActivity;
import com.pelvatix.mendianbao.v2.more.soldout.ui.fragment.SoldOutConfigFragment;
import com.pelvatix.mendianbao.v2.misc.Config;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen's "more" tab: a menu on the left, the chosen page on the right. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MoreFragmentTest {

    /**
     * JUnit builds a new test instance per test, so each test gets its own server state.
     */
    @Rule
    public final TestServer server = new TestServer();

    /**
     * Kept so that close() can pause, stop and destroy the same home screen that open() started.
     */
    private ActivityController<HomeActivity> mHome;
    /**
     * Found once in open(); the test clicks inside it without looking the tab up again.
     */
    private MoreFragment mMore;

    @Before
    public void open() {
        // Home must exist before the tab can be clicked, so the two steps keep this order.
        mHome = MoreScreens.home(server);
        mMore = MoreScreens.moreTab(mHome.get());
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    /**
     * The fragment currently in the content container, or null if there is none; it is read afresh
     * on each call because every menu click replaces it.
     */
    private Fragment page() {
        return mMore.getChildFragmentManager().findFragmentById(R.id.fl_more_content);
    }

    @Test
    public void theMenuOpensEachPage() {
        // Before any menu click, the container already holds the printer page.
        assertTrue("printer setup first", page() instanceof PrinterSetupFragment);

        MoreScreens.click(mMore.getView(), R.id.rb_more_sold_out);
        assertTrue(page() instanceof SoldOutConfigFragment);
        MoreScreens.click(mMore.getView(), R.id.rb_more_shift);
        assertTrue(page() instanceof ShiftFragment);

        // coming back to the tab shows the open page anew
        Fragment before = page();
        // Leaves the tab through the bill tab, so that the next click returns to the "more" tab.
        MoreScreens.click(mHome.get().getWindow().getDecorView(), R.id.itb_bill);
        MoreScreens.click(mHome.get().getWindow().getDecorView(), R.id.itb_more);
        // The reference check proves that a new ShiftFragment instance replaced the old one, not
        // just that the type matches.
        assertTrue(page() instanceof ShiftFragment && page() != before);
    }

    @Test
    public void endOfDayAndTheShopSettingsPage() {
        // The dialog is only opened and cancelled here, so no settlement request is made in this
        // test.
        MoreScreens.click(mMore.getView(), R.id.btn_more_daily_settlement);
        assertTrue(MoreScreens.latestDialog() instanceof DailySettlementDialog);
        MoreScreens.click(MoreScreens.latestDialog().getWindow().getDecorView(), R.id.btn_dialog_header_negative);

        // bound to SaaS, the device holds no shop secret to log in to the shop's settings with
        assertEquals(View.GONE, mMore.getView().findViewById(R.id.btn_more_shop_setting).getVisibility());

        // with the shop's id and secret as the cloud set-up keeps them, the button shows the next
        // time the tab opens, and a one-time key from the shop API opens the shop's settings page
        Config.getInstance().setShopId(server.state().shopId());
        // The id comes from the server state so that the shop API recognises it when the key is
        // requested.
        Config.getInstance().setShopSecret("secret-1001");
        // The tab reads Config again only when it is re-entered, which is why it is left and
        // opened again before the button is clicked.
        MoreScreens.click(mHome.get().getWindow().getDecorView(), R.id.itb_bill);
        MoreScreens.click(mHome.get().getWindow().getDecorView(), R.id.itb_more);
        MoreScreens.click(mMore.getView(), R.id.btn_more_shop_setting);
        // The started intent is captured rather than launched, and is then used to build the
        // settings screen by hand.
        Intent next = shadowOf(mHome.get()).getNextStartedActivity();
        assertEquals(ShopSettingActivity.class.getName(), next.getComponent().getClassName());
        // Building from the captured intent passes its extras to the settings screen as the app
        // set them.
        ShopSettingActivity settings = Robolectric.buildActivity(ShopSettingActivity.class, next).setup().get();
        WebView page = settings.findViewById(R.id.wv_shop_setting);
        // The URL loads only after the one-time key has come back from the server, so it is
        // polled.
        Await.until("the settings page", () -> shadowOf(page).getLastLoadedUrl() != null);
        String url = shadowOf(page).getLastLoadedUrl();
        // The URL is passed as the message, so a failure prints what was actually loaded.
        assertTrue(url, url.contains("?key=dianpu-") && url.endsWith("&page=" + ShopSettingActivity.PAGE_CENTER));
    }
}
