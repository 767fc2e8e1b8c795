/*
 * Covers the e-menu paths that need a staff login. One path opens the settings popup from the
 * entrance, flips switches, opens the payment, member and screensaver pages and starts the image
 * cache. The other shows that a guest's Enter starts the same cache, and that Back followed by a
 * login leaves for the POS home screen. staffLogin must be called right after the tap that shows
 * the login dialog, because it fills in whatever dialog was shown last. openPage and switchOf both
 * scroll the settings list to a row by its title, and either throws when no row has that title.
 */
package com.pelvatix.mendianbao.v2.emenu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;

import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.CacheFoodImageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.cache.CacheIntentService;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.MemberSettingActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.PaymentSettingActivity;
import com.pelvatix.mendianbao.v2.emenu.settings.twolevelsetting.ScreensaverSettingActivity;
import com.pelvatix.mendianbao.v2.home.HomeActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff behind a login: the e-menu's settings (switches, the payment, member and screensaver
 * pages, caching the food images), and leaving the e-menu for the POS home screen. A guest's
 * Enter also starts the image cache.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuStaffTest {

    @Rule
    public final TestServer server = new TestServer();

    @After
    public void closeScreens() {
        EMenuScreens.closeAll();
    }

    /**
     * Fills in and confirms the login dialog shown last, then lets 500 ms pass so whatever the
     * login opens can appear.
     */
    private static void staffLogin() {
        Dialog login = Screens.awaitDialog(null);
        Screens.type(login.findViewById(R.id.et_emenu_login_user_name), "001");
        Screens.type(login.findViewById(R.id.et_emenu_login_password), "123456");
        Screens.tap(login.findViewById(R.id.btn_emenu_login_confirm));
        EMenuScreens.idle(500);
    }

    private static RecyclerView settingsList(View root) {
        // The list is looked up first, and the idle then lets its rows bind before scrollTo reads
        // them.
        RecyclerView list = root.findViewById(R.id.recycler_view);
        EMenuScreens.idle(100);
        return list;
    }

    /** Opens a settings page from its row and returns the page. */
    private static <A extends Activity> A openPage(Activity from, RecyclerView list, String title, Class<A> page) {
        // scrollTo steps through the list until the titled row shows. The page is started by
        // `from`, the activity that hosts the popup, so that is where the next started intent is
        // read.
        Screens.tap(EMenuScreens.scrollTo(list, title).findViewById(R.id.setting_item));
        return EMenuScreens.follow(page, EMenuScreens.next(from)).get();
    }

    private static CompoundButton switchOf(RecyclerView list, String title) {
        // The row's function view is returned as a CompoundButton, and the call throws if that
        // view is not one.
        return EMenuScreens.scrollTo(list, title).findViewById(R.id.function);
    }

    @Test
    public void settingsPagesAndImageCache() {
        AppSession.loginAsManager(server);
        EMenuEntranceActivity entrance = EMenuScreens.startEMenu().get();
        Screens.tap(entrance.findViewById(R.id.btn_emenu_entrance_settings));
        staffLogin();
        Await.until("the settings", 20_000, () -> {
            EMenuScreens.idle(100);
            return EMenuScreens.popup() != null && EMenuScreens.popup().isShowing();
        });
        RecyclerView top = settingsList(EMenuScreens.popup().getContentView());
        // the hidden Cart shows no word
        assertEquals(Arrays.asList("Back", "Settings"), Screens.seen(EMenuScreens.header(EMenuScreens.popup().getContentView())));

        // Each switch tap is written to EMenuSettingsUtil at once, so the stored value can be
        // checked right after the tap without leaving the popup.
        assertFalse(EMenuSettingsUtil.allowTransferTableInMenu());
        Screens.tap(switchOf(top, "Allow changing the table in the menu"));
        assertTrue(EMenuSettingsUtil.allowTransferTableInMenu());
        // This switch starts checked, and a tap turns the stored member setting off.
        assertTrue(switchOf(top, "Ask for the member card when a table opens").isChecked());
        Screens.tap(switchOf(top, "Ask for the member card when a table opens"));
        assertFalse(EMenuSettingsUtil.getMenberEm());

        PaymentSettingActivity payment = openPage(entrance, top, "Payment methods", PaymentSettingActivity.class);
        RecyclerView payments = settingsList(payment.getWindow().getDecorView());
        assertEquals(Arrays.asList("Back", "Payment settings"), Screens.seen(EMenuScreens.header(payment.getWindow().getDecorView())));
        // The payment page must list exactly 5 rows.
        assertEquals(5, payments.getAdapter().getItemCount());
        assertTrue(switchOf(payments, "WeChat").isChecked());
        Screens.tap(switchOf(payments, "WeChat"));
        assertFalse(EMenuSettingsUtil.enableWechat());
        Screens.tap(payment.findViewById(R.id.btn_emenu_header_back));
        // Back only finishes the payment page; the settings popup stays, so the member page can
        // still be opened from the same list.
        assertTrue(payment.isFinishing());

        MemberSettingActivity member = openPage(entrance, top, "Member", MemberSettingActivity.class);
        Screens.tap(switchOf(settingsList(member.getWindow().getDecorView()), "Member card payment"));
        assertTrue(EMenuSettingsUtil.enableMemberPay());

        ScreensaverSettingActivity screensaver = openPage(entrance, top, "Screensaver", ScreensaverSettingActivity.class);
        // The screensaver page must list exactly 2 rows.
        assertEquals(2, settingsList(screensaver.getWindow().getDecorView()).getAdapter().getItemCount());

        // Cache food images: the dialog starts the image cache service.
        Screens.tap(EMenuScreens.scrollTo(top, "Cache food images").findViewById(R.id.function));
        EMenuScreens.awaitDialog(CacheFoodImageDialog.class);
        // Robolectric returns and removes the oldest service start not yet read, so this is the
        // first service started in the test.
        Intent cache = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CacheIntentService.class.getName(), cache.getComponent().getClassName());
        assertEquals(CacheIntentService.CACHE_TYPE_IMAGE, cache.getIntExtra(CacheIntentService.BUNDLE_KEY_CACHE_TYPE, 0));
    }

    @Test
    public void enterCachesImagesAndStaffLeaveForThePosHome() {
        AppSession.loginAsManager(server);
        SpUtil.putString(EMenuEntranceActivity.KEY_EMENU_TABLENAME, "A1");
        SpUtil.putString(EMenuEntranceActivity.KEY_EMENU_AREANAME, "大厅");
        EMenuEntranceActivity entrance = EMenuScreens.startEMenu().get();
        Screens.tap(entrance.findViewById(R.id.btn_emenu_entrance_enter));
        // Tapping Enter already records the cache service start before the open-table dialog is
        // awaited.
        Intent cache = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(CacheIntentService.CACHE_TYPE_IMAGE, cache.getIntExtra(CacheIntentService.BUNDLE_KEY_CACHE_TYPE, 0));
        // Cancelling the dialog leaves the table unopened, so no order exists when staff leave.
        Screens.tap(EMenuScreens.awaitDialog(com.pelvatix.mendianbao.v2.emenu.table.OpenTableDialog.class)
                .findViewById(R.id.btn_emenu_open_table_cancel));

        // Back on the entrance asks for a staff login rather than leaving at once.
        Screens.key(entrance, KeyEvent.KEYCODE_BACK);
        staffLogin();
        Intent home = EMenuScreens.next(entrance);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home intent must carry FLAG_ACTIVITY_CLEAR_TASK, so the POS home starts in a cleared
        // task instead of on top of the e-menu.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The table has no order yet: the home screen gets none.
        assertNull(home.getSerializableExtra("extra_order"));
        assertTrue(entrance.isFinishing());
    }
}
