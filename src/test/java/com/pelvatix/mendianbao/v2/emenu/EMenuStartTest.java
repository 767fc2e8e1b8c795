package com.pelvatix.mendianbao.v2.emenu;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
 * in by itself.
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

    @Test
    public void staffLogsInWhenNoCodeIsSaved() {
        Screens.bindToSaas(server);
        EMenuScreens.startEMenu();

        Dialog login = Screens.awaitDialog(null);
        ((EditText) login.findViewById(R.id.et_emenu_login_user_name)).setText("003");
        ((EditText) login.findViewById(R.id.et_emenu_login_password)).setText("9999");
        login.findViewById(R.id.btn_emenu_login_confirm).performClick();
        Await.until("the refusal", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return ShadowToast.getLatestToast() != null;
        });
        assertTrue(login.isShowing());
        assertEquals("", EMenuSettingsUtil.getEmenCode());

        ((EditText) login.findViewById(R.id.et_emenu_login_password)).setText("3333");
        login.findViewById(R.id.btn_emenu_login_confirm).performClick();
        Await.until("the e-book cover", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return coverLoaded();
        });
        assertFalse(login.isShowing());
        assertEquals("003", EMenuSettingsUtil.getEmenCode());
        assertEquals("003", App.getMdbConfig().getUser().getEmpCode());
    }

    @Test
    public void savedStaffCodeLogsInByItselfThenAGuestPicksALanguage() {
        // The POS login saves the code for the e-menu; later the session is gone.
        Screens.bindAndLogIn(server, "003", "3333");
        App.getMdbConfig().setAccessToken("");
        App.saveConfig();
        EMenuEntranceActivity entrance = EMenuScreens.startEMenu().get();
        Await.until("the automatic login", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return coverLoaded();
        });
        assertEquals(2, server.server().calls().stream().filter("saas/emp/Login 000"::equals).count());
        assertEquals("003", App.getMdbConfig().getUser().getEmpCode());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        View language = entrance.findViewById(R.id.btn_emenu_select_language);
        assertEquals(View.VISIBLE, language.getVisibility());
        language.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog list = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = list.getListView();
        assertEquals(2, items.getAdapter().getCount());
        items.performItemClick(items.getAdapter().getView(1, null, items), 1, 1);
        Await.until("the language change", 20_000, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return server.server().calls().contains("saas/common/changeLanguage 000") && App.getMdbConfig().getLangIndex() == 1;
        });
        assertEquals(1, App.loadConfig().getLangIndex());
        assertEquals("en", entrance.getResources().getConfiguration().locale.getLanguage());
    }
}
