/*
 * Checks how ErrorUtil.handle turns a Throwable into a dialog on a bare Activity. show calls
 * handle, idles the main looper and returns the latest dialog; title and message read its header
 * and body text. Server refusals get a caption with or without their code, while timeouts, refused
 * connections and HTTP errors each get their own caption. The tap tests press the positive button
 * and then read the next started activity. CS002 leads to the login screen, 0101010004 clears the
 * device token and leads to service set-up, and any other code only closes the dialog.
 */
package com.pelvatix.mendianbao.v2.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.core.MdbConfig;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * How a failed call is shown: the caption by kind of error (with the server's code), the message,
 * and the session codes that send the user back to log in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class ErrorUtilTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        // setup() takes a plain Activity through create, start and resume, so it can host the
        // dialogs.
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private Dialog show(Throwable e) {
        ErrorUtil.handle(mActivity, e);
        // Under the paused looper, anything handle posts to the main thread runs only now, so the
        // dialog may not exist before this call.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the most recently shown dialog, so each call in networkErrors reads the dialog
        // it just produced.
        return ShadowDialog.getLatestDialog();
    }

    private static String title(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_header_title)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_message_dialog_message)).getText().toString();
    }

    @Test
    public void serverRefusalShowsItsCodeAndMessage() {
        Dialog dialog = show(new RequestFailedException("Table is taken", "0101020001"));
        // The code is formatted into caption_service_failed_with_code, e.g. 0101020001 goes into
        // the placeholder; the message is the exception text unchanged.
        assertEquals(mActivity.getString(R.string.caption_service_failed_with_code, "0101020001"), title(dialog));
        assertEquals("Table is taken", message(dialog));
    }

    @Test
    public void refusalWithoutCode() {
        // With a null code the plain caption_service_failed is used instead.
        Dialog dialog = show(new RequestFailedException("Refused", null));
        assertEquals(mActivity.getString(R.string.caption_service_failed), title(dialog));
        assertEquals("Refused", message(dialog));
    }

    @Test
    public void networkErrors() {
        assertEquals(mActivity.getString(R.string.caption_timeout), title(show(new SocketTimeoutException("t"))));
        assertEquals(mActivity.getString(R.string.caption_connect_error), title(show(new ConnectException("c"))));
        // A 422 response with the text/plain body "bad": the dialog shows msg_malformed_content
        // rather than that body.
        HttpException unprocessable = new HttpException(Response.error(422,
                ResponseBody.create(MediaType.parse("text/plain"), "bad")));
        Dialog dialog = show(unprocessable);
        assertEquals(mActivity.getString(R.string.caption_http_error), title(dialog));
        assertEquals(mActivity.getString(R.string.msg_malformed_content), message(dialog));
    }

    @Test
    public void notLoggedInSendsBackToLogIn() {
        Dialog dialog = show(new RequestFailedException("Not logged in", "CS002"));
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        shadowOf(Looper.getMainLooper()).idle();
        // The started intent is recorded on the application's shadow; getNextStartedActivity
        // returns it and removes it from the queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity", next.getComponent().getClassName());
        // Exactly NEW_TASK together with CLEAR_TASK and no other flag, so the login screen starts
        // a fresh task in place of the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
    }

    @Test
    public void refusedShopTokenUnbindsTheDevice() {
        // Initialises the service config against localhost port 8099 so that App holds a config
        // whose device token can be cleared.
        App.initMdbService(new MdbConfig.Builder().appKey("YOUR_APP_KEY").server("http://127.0.0.1").port(8099)
                .serviceType(MdbConfig.SERVICE_TYPE_CLOUD).deviceKey("pad-1").deviceName("till 1")
                .webSocketAddress("ws://127.0.0.1:8099").deviceHeader(App.getDeviceHeader()).build());
        // A non-empty token is set first, so the empty string read back after the tap shows that
        // the refusal cleared it.
        App.getMdbConfig().setDeviceToken("device-1");
        Dialog dialog = show(new RequestFailedException("Unknown shop", "0101010004"));
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity", next.getComponent().getClassName());
        assertEquals("", App.loadConfig().getDeviceToken());
    }

    @Test
    public void otherCodesOnlyDismiss() {
        Dialog dialog = show(new RequestFailedException("Refused", "0101020001"));
        Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
        shadowOf(Looper.getMainLooper()).idle();
        // null means the tap started no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
