/*
 * Sends the user back to the login or service-setup screen as the root of a fresh task. Before
 * opening the setup screen, unbind also blanks the stored access, device and shop tokens and saves
 * the config.
 */
package com.pelvatix.mendianbao.v2.base.ui.misc;

import android.content.Context;
import android.content.Intent;

import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;

public class LoginUtil {

    private LoginUtil() {
    }

    public static void logout(Context context) {
        Intent intent = new Intent(context, UserLoginActivity.class);
        // NEW_TASK lets a non-activity context start the screen, and CLEAR_TASK removes the
        // existing back stack, so Back cannot return to earlier screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void unbind(Context context) {
        Intent intent = new Intent(context, ServiceSetupActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        App.getMdbConfig().setAccessToken("");
        App.getMdbConfig().setDeviceToken("");
        App.getMdbConfig().setShopToken("");
        App.saveConfig();
        context.startActivity(intent);
    }
}
