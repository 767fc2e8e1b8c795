/*
 * Tests binding to a local HPOS server: a system property points the network search at the test
 * server's host and port. After the HPOS option is chosen, the test waits for the search to fill
 * in the server and port fields, then confirms them and answers the bind dialog. A wrong secret
 * must bring up a refusal while leaving the bind dialog open; the right secret must start the
 * login screen. The same device token must then be found in the app's live config, in the Config
 * singleton and in the config App.loadConfig returns.
 */
package com.pelvatix.mendianbao.v2.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.hpos.discover.HposServerDiscoveryUseCase;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.mendianbao.v2.misc.Config;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding to a local (HPOS) server: the search of the network (pointed at the stand-in on this
 * machine by HposServerDiscoveryUseCase.Params.SEARCH_PROPERTY) finds the server and fills in its
 * address and port, then the shop's id and secret bind the device; a wrong secret is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HposBindTest {

    @Rule
    public final TestServer server = new TestServer();

    /**
     * Clears the search target so that later tests in the same JVM do not search the test server.
     */
    @After
    public void clearSearch() {
        System.clearProperty(HposServerDiscoveryUseCase.Params.SEARCH_PROPERTY);
    }

    @Test
    public void localServerIsFoundAndBindsWithShopSecret() {
        System.setProperty(HposServerDiscoveryUseCase.Params.SEARCH_PROPERTY, server.host() + ":" + server.port());
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, Screens.launch()).setup().get();
        Screens.tap(setup.findViewById(R.id.rb_service_setup_hpos));
        // The search finishes through posted work, so each poll idles 50 ms; the port field is
        // looked up again on every poll and may be null until it exists.
        Await.until("the local server found", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            EditText port = setup.findViewById(R.id.et_port);
            return port != null && port.getText().length() > 0;
        });
        assertEquals(server.host(), ((EditText) setup.findViewById(R.id.et_server)).getText().toString());
        assertEquals(String.valueOf(server.port()), ((EditText) setup.findViewById(R.id.et_port)).getText().toString());

        Screens.tap(setup.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the found address switches the live config to the HPOS service type before
        // the bind dialog appears.
        assertTrue(App.getMdbConfig().getServiceType() == MdbConfig.SERVICE_TYPE_HPOS);

        Dialog bind = Screens.awaitDialog(null);
        Screens.type(bind.findViewById(R.id.et_shop_id), server.state().shopId());
        // A shop id that exists with the secret "wrong" must be refused by the server.
        Screens.type(bind.findViewById(R.id.et_shop_secret), "wrong");
        Screens.tap(bind.findViewById(R.id.btn_dialog_header_positive));
        Dialog refused = Screens.awaitDialog(bind);
        Screens.tap(refused.findViewById(R.id.btn_dialog_header_positive));
        shadowOf(Looper.getMainLooper()).idle();
        // Dismissing the refusal closes only that dialog; the bind dialog must stay showing so the
        // secret can be typed again.
        assertFalse(refused.isShowing());
        assertTrue(bind.isShowing());

        Screens.type(bind.findViewById(R.id.et_shop_secret), "secret-1001");
        Screens.tap(bind.findViewById(R.id.btn_dialog_header_positive));
        // Only the correct secret moves on to the login screen, and the bind dialog must be closed
        // by then.
        Intent login = Screens.awaitNextActivity(setup);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(bind.isShowing());
        assertTrue(App.getMdbConfig().getDeviceToken().startsWith("device-"));
        // The device token must be the same in the app's live config, in the Config singleton and,
        // below, in the config App.loadConfig returns; the shop id must reach the singleton as
        // well.
        assertEquals(App.getMdbConfig().getDeviceToken(), Config.getInstance().getDeviceToken());
        assertEquals(server.state().shopId(), Config.getInstance().getShopId());
        assertEquals(App.getMdbConfig().getDeviceToken(), App.loadConfig().getDeviceToken());
    }
}
