package com.pelvatix.mendianbao.v2.base;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.mdbcore.domain.model.login.UserModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.CheckAuthorDialog;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Another user authorises (a promotion): the server checks that user's name and password, the
 * device logs its own user in again, and the screen hears who authorised.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckAuthorTest {

    @Rule
    public final TestServer server = new TestServer();

    @Test
    public void supervisorAuthorises() {
        Screens.bindAndLogIn(server, "002", "2222");
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        UserModel[] authorised = new UserModel[1];
        CheckAuthorDialog dialog = new CheckAuthorDialog(screen);
        dialog.setOnLoginSuccessListener(user -> authorised[0] = user);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        ((EditText) dialog.findViewById(R.id.et_login_user_name)).setText("001");
        ((EditText) dialog.findViewById(R.id.et_login_user_password)).setText("999");
        dialog.findViewById(R.id.btn_login_confirm).performClick();
        Await.until("the refusal", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return ShadowToast.getLatestToast() != null;
        });
        assertTrue(dialog.isShowing());
        assertNull(authorised[0]);

        ((EditText) dialog.findViewById(R.id.et_login_user_password)).setText("123456");
        dialog.findViewById(R.id.btn_login_confirm).performClick();
        Await.until("the authorisation", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
            return authorised[0] != null;
        });
        assertEquals("001", authorised[0].getEmpCode());
        assertEquals("002", App.getMdbConfig().getUser().getEmpCode());
    }
}
