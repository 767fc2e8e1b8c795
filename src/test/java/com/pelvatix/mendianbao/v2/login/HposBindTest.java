package com.pelvatix.mendianbao.v2.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.mendianbao.v2.misc.Config;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Binding to a local (HPOS) server: no server answers the network search here, so the user types
 * its address and port, then the shop's id and secret; a wrong secret is refused.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class HposBindTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void bindToLocalServerWithShopSecret() {
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class, Screens.launch()).setup().get();
        setup.findViewById(R.id.rb_service_setup_hpos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) setup.findViewById(R.id.et_server)).setText(server.host());
        ((EditText) setup.findViewById(R.id.et_port)).setText(String.valueOf(server.port()));
        setup.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(App.getMdbConfig().getServiceType() == MdbConfig.SERVICE_TYPE_HPOS);

        Dialog bind = Screens.awaitDialog(null);
        ((EditText) bind.findViewById(R.id.et_shop_id)).setText(server.state().shopId());
        ((EditText) bind.findViewById(R.id.et_shop_secret)).setText("wrong");
        bind.findViewById(R.id.btn_dialog_header_positive).performClick();
        Dialog refused = Screens.awaitDialog(bind);
        refused.dismiss();
        assertTrue(bind.isShowing());

        ((EditText) bind.findViewById(R.id.et_shop_secret)).setText("secret-1001");
        bind.findViewById(R.id.btn_dialog_header_positive).performClick();
        Intent login = Screens.awaitNextActivity(setup);
        assertEquals(UserLoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(bind.isShowing());
        assertTrue(App.getMdbConfig().getDeviceToken().startsWith("device-"));
        assertEquals(App.getMdbConfig().getDeviceToken(), Config.getInstance().getDeviceToken());
        assertEquals(server.state().shopId(), Config.getInstance().getShopId());
        assertEquals(App.getMdbConfig().getDeviceToken(), App.loadConfig().getDeviceToken());
    }
}
