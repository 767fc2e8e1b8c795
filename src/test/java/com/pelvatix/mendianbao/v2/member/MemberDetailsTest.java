package com.pelvatix.mendianbao.v2.member;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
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
 * Changing the holder's details (card operations, the default "change details" page) and
 * resetting the card password: the back office keeps the new name, and the reset password.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberDetailsTest {

    @Rule
    public final TestServer server = new TestServer();

    private MemberOperationActivity mActivity;

    @Before
    public void openCardOperations() {
        MemberTestSupport.loggedIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberOperationActivity.class);
        intent.putExtra("mMemberModel", MemberTestSupport.card("8800001"));
        mActivity = Robolectric.buildActivity(MemberOperationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String field(String name) {
        synchronized (server.state()) {
            return ServerState.str(server.state().find("members", "cardNo", "8800001"), name);
        }
    }

    @Test
    public void newNameIsKept() {
        EditText name = mActivity.findViewById(R.id.et_name);
        name.setText("Ann Chen");
        mActivity.findViewById(R.id.btn_ok).performClick();
        Await.until("the name changed", () -> "Ann Chen".equals(field("userName")));
    }

    @Test
    public void passwordIsReset() {
        synchronized (server.state()) {
            server.state().find("members", "cardNo", "8800001").addProperty("cardPWD", "999999");
        }
        mActivity.findViewById(R.id.rb_czmm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        mActivity.findViewById(R.id.member_ops_new).findViewById(R.id.btn_reset_ok).performClick();
        Await.until("the password reset", () -> "123456".equals(field("cardPWD")));
    }
}
