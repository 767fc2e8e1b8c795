package com.pelvatix.mendianbao.v2.emenu;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ListView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The e-menu's own start, after the POS was set up but before anyone logged in: with no staff code
 * saved the staff login dialog asks for one (a wrong password is refused and the dialog stays); the login is saved, the welcome cover comes from the
 * e-book, and a guest picks a language. On a later start with the token gone, the saved code logs
 * in by itself, and so does each error that comes between successful logins. A picked language
 * the shop later drops is forgotten when the screen comes back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuStartTest {

    @Rule
    public final TestServer server = new TestServer();

    @After
    public void closeScreens() {
        EMenuScreens.closeAll();
    }

    private static boolean coverLoaded() {
        return ShadowLog.getLogsForTag("EMenuEntranceActivity").stream()
                .anyMatch(l -> l.msg.startsWith("renderBackground():") && l.msg.contains("ebook-1"));
    }

    /** Waits for the staff login dialog, types a staff code and password into it and confirms; returns the dialog. */
    private static Dialog logInOnTheDialog(String empCode, String password) {
        Dialog login = Screens.awaitDialog(null);
        Screens.type(login.findViewById(R.id.et_emenu_login_user_name), empCode);
        Screens.type(login.findViewById(R.id.et_emenu_login_password), password);
        Screens.tap(login.findViewById(R.id.btn_emenu_login_confirm));
        return login;
    }

    @Test
    public void staffLogsInWhenNoCodeIsSaved() {
        Screens.bindToSaas(server);
        EMenuEntranceActivity entrance = EMenuScreens.startEMenu().get();

        Dialog login = logInOnTheDialog("003", "9999");
        Await.until("the refusal", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return ShadowToast.getLatestToast() != null;
        });
        assertTrue(login.isShowing());
        assertEquals("", EMenuSettingsUtil.getEmenCode());

        Screens.type(login.findViewById(R.id.et_emenu_login_password), "3333");
        Screens.tap(login.findViewById(R.id.btn_emenu_login_confirm));
        Await.until("the e-book cover", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return coverLoaded();
        });
        assertFalse(login.isShowing());
        assertEquals("003", EMenuSettingsUtil.getEmenCode());
        assertEquals("003", App.getMdbConfig().getUser().getEmpCode());
        // The login brought the shop's languages: a guest can pick one.
        Screens.reachable(entrance.findViewById(R.id.btn_emenu_select_language));
    }

    /** Picks a language from the list the language button opens; waits for the screen to be built again in it. */
    private void pickLanguage(ActivityController<EMenuEntranceActivity> screen, int index) {
        EMenuEntranceActivity before = screen.get();
        long changes = server.server().calls().stream().filter("saas/common/changeLanguage 000"::equals).count();
        Screens.tap(before.findViewById(R.id.btn_emenu_select_language));
        shadowOf(Looper.getMainLooper()).idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, items.getAdapter().getCount());
        Screens.tapItem(items, index);
        Await.until("the language change", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return server.server().calls().stream().filter("saas/common/changeLanguage 000"::equals).count() > changes
                    && App.getMdbConfig().getLangIndex() == index && screen.get() != before;
        });
        assertEquals(index, App.loadConfig().getLangIndex());
    }

    private static String enterCaption(ActivityController<EMenuEntranceActivity> screen) {
        return ((Button) screen.get().findViewById(R.id.btn_emenu_entrance_enter)).getText().toString();
    }

    @Test
    public void savedStaffCodeLogsInByItselfThenAGuestPicksALanguage() {
        // The POS login saves the code for the e-menu; later the session is gone.
        Screens.bindAndLogIn(server, "003", "3333");
        App.getMdbConfig().setAccessToken("");
        App.saveConfig();
        ActivityController<EMenuEntranceActivity> screen = EMenuScreens.startEMenu();
        Await.until("the automatic login", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return coverLoaded();
        });
        assertEquals(2, server.server().calls().stream().filter("saas/emp/Login 000"::equals).count());
        assertEquals("003", App.getMdbConfig().getUser().getEmpCode());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Start ordering", enterCaption(screen));

        // zh-CN, the shop's first language, then back to en-US.
        pickLanguage(screen, 0);
        assertEquals("zh", screen.get().getResources().getConfiguration().locale.getLanguage());
        assertEquals("开始点餐", enterCaption(screen));
        pickLanguage(screen, 1);
        assertEquals("en", screen.get().getResources().getConfiguration().locale.getLanguage());
        assertEquals("Start ordering", enterCaption(screen));
    }

    @Test
    public void aLanguageTheShopDropsIsForgottenWhenTheScreenComesBack() {
        Screens.bindAndLogIn(server, "003", "3333");
        ActivityController<EMenuEntranceActivity> screen = EMenuScreens.startEMenu();
        pickLanguage(screen, 1);
        // The shop drops English, its second language; a staff login from Settings brings the list.
        synchronized (server.state()) {
            server.state().file("languages").getAsJsonArray("settings").remove(1);
        }
        Screens.tap(screen.get().findViewById(R.id.btn_emenu_entrance_settings));
        logInOnTheDialog("003", "3333");
        Await.until("the settings", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return EMenuScreens.popup() != null && EMenuScreens.popup().isShowing();
        });
        assertEquals(1, App.getMdbConfig().getLanguage().getShopLangs().size());

        // The tablet sleeps and wakes: the start screen comes back and forgets the dropped pick.
        screen.pause().stop().restart().resume();
        assertEquals(-1, App.getMdbConfig().getLangIndex());
    }

    @Test
    public void errorsSpreadBetweenLoginsEachLogInAgainByThemselves() {
        Screens.bindAndLogIn(server, "003", "3333");
        EMenuEntranceActivity entrance = EMenuScreens.startEMenu().get();
        for (int i = 0; i < 5; i++) {
            long logins = server.server().calls().stream().filter("saas/emp/Login 000"::equals).count();
            EMenuErrorUtil.handle(entrance, new RuntimeException("timeout"));
            Await.until("the automatic login", 20_000, () -> {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                return server.server().calls().stream().filter("saas/emp/Login 000"::equals).count() > logins;
            });
        }
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }
}
