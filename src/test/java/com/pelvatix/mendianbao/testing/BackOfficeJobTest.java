package com.pelvatix.mendianbao.testing;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.PushHub;
import com.pelvatix.mendianbao.stubserver.Replies;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The way in, as a user takes it against the back-office stand-in: SaaS setup with 127.0.0.1 and
 * the port registers the device, the login screen refuses a wrong password and logs a seeded
 * employee in (base data loaded on the way), and the push connection opens and takes a push.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BackOfficeJobTest {

    @Rule
    public final TestServer mServer = new TestServer();

    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private boolean answered(String callAndCode) {
        return mServer.server().calls().contains(callAndCode);
    }

    @Test
    public void saasSetupRegistersLogsInLoadsBaseDataAndOpensThePush() throws Exception {
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class).setup().get();
        setup.findViewById(R.id.rb_service_setup_saas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(setup, R.id.et_device_name, "Test pad");
        type(setup, R.id.et_server, mServer.host());
        type(setup, R.id.et_port, String.valueOf(mServer.port()));
        setup.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the notice that this service is for SaaS only: go on
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_header_positive).performClick();

        ShadowActivity setupShadow = shadowOf(setup);
        Await.until("the login screen", () -> setupShadow.peekNextStartedActivity() != null);
        Intent toLogin = setupShadow.getNextStartedActivity();
        assertEquals(UserLoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue(answered("saas/device/reg 000"));
        assertEquals(2, mServer.state().records("devices").size());

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_user_name, "001");
        type(login, R.id.et_password, "wrong");
        login.findViewById(R.id.btn_register).performClick();
        Await.until("the refusal", () -> answered("saas/emp/Login " + Replies.WRONG_LOGIN));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(login).peekNextStartedActivity());

        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_register).performClick();
        ShadowActivity loginShadow = shadowOf(login);
        Await.until("the home screen", () -> loginShadow.peekNextStartedActivity() != null);
        assertEquals("com.pelvatix.mendianbao.v2.home.HomeActivity",
                loginShadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("王经理", App.getMdbConfig().getUser().getEmpName());
        assertEquals("1001", App.getMdbConfig().getShopInfo().getShopId());
        assertTrue(answered("saas/base/getFoodLst 000"));
        assertEquals(6, App.getMdbService().getRepositoryFactory().getCloudRepository()
                .loadFoodRecords().blockingFirst().size());

        // HomeActivity starts the push a second after it opens
        App.getMdbService().startWebSocketService();
        assertTrue(mServer.server().push().awaitEstablished(10_000));
        JsonObject soldOut = new JsonObject();
        soldOut.add("soldOutFoods", new JsonArray());
        long id = mServer.server().push().push(PushHub.SOLD_OUT, soldOut);
        assertTrue(mServer.server().push().awaitAck(id, 10_000));
        App.getMdbService().stopWebSocketService();
    }
}
