package com.pelvatix.mendianbao.v2.member;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Changing the card's mobile (card operations, "change mobile"): a code is sent to the old and to
 * the new number, and with both codes entered the back office binds the new number.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberMobileChangeTest {

    private static final String NEW_MOBILE = "13900000009";

    @Rule
    public final TestServer server = new TestServer();

    private View mPage;

    @Before
    public void openMobileChange() {
        MemberTestSupport.loggedIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberOperationActivity.class);
        intent.putExtra("mMemberModel", MemberTestSupport.card("8800002"));
        MemberOperationActivity activity = Robolectric.buildActivity(MemberOperationActivity.class, intent).setup().get();
        activity.findViewById(R.id.rb_kzr).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mPage = activity.findViewById(R.id.member_ops_new);
    }

    /** The code the stand-in's SMS gateway sent to the mobile. */
    private String smsTo(String mobile) {
        String[] code = new String[1];
        Await.until("the SMS to " + mobile, () -> {
            synchronized (server.state()) {
                if (server.state().file("members").has("smsOutbox")) {
                    code[0] = ServerState.str(server.state().file("members").getAsJsonObject("smsOutbox"), mobile);
                }
            }
            return code[0] != null;
        });
        // The app keeps the code from the gateway's reply, which is on its way back by now.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return code[0];
    }

    @Test
    public void theNewMobileIsBound() {
        mPage.findViewById(R.id.tv_get_checkcode_old).performClick();
        ((EditText) mPage.findViewById(R.id.et_checkcode_old)).setText(smsTo("13800000002"));
        ((EditText) mPage.findViewById(R.id.et_phone_new)).setText(NEW_MOBILE);
        mPage.findViewById(R.id.tv_get_checkcode_new).performClick();
        ((EditText) mPage.findViewById(R.id.et_checkcode_new)).setText(smsTo(NEW_MOBILE));
        mPage.findViewById(R.id.btn_ok).performClick();
        Await.until("the new mobile bound", () -> {
            synchronized (server.state()) {
                return NEW_MOBILE.equals(ServerState.str(server.state().find("members", "cardNo", "8800002"), "userMobile"));
            }
        });
    }
}
