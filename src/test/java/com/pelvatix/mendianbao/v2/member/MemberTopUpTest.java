package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberStoreActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

/**
 * Topping up a card from the member tab (MemberStoreActivity, started with the looked-up card):
 * a free amount (not a package) is paid with the first pay subject offered and the card's cash balance grows by it;
 * an amount of zero is refused before anything is sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberTopUpTest {

    @Rule
    public final TestServer server = new TestServer();

    private MemberStoreActivity mActivity;

    @Before
    public void openTopUp() {
        MemberTestSupport.loggedIn(server);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MemberStoreActivity.class);
        intent.putExtra("mMemberModel", MemberTestSupport.card("8800002"));
        mActivity = Robolectric.buildActivity(MemberStoreActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void submit(String amount) {
        mActivity.findViewById(R.id.rb_member_stored_value).performClick();
        ((EditText) mActivity.findViewById(R.id.et_money)).setText(amount);
        View submit = mActivity.findViewById(R.id.btn_submit);
        long now = SystemClock.uptimeMillis();
        submit.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        submit.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private BigDecimal cash() {
        synchronized (server.state()) {
            return new BigDecimal(ServerState.str(server.state().find("members", "cardNo", "8800002"), "cardCashBalance"));
        }
    }

    @Test
    public void topUpAddsTheAmountToTheCard() {
        submit("30");
        Await.until("the top-up", () -> mActivity.isFinishing());
        assertEquals(0, new BigDecimal("80").compareTo(cash()));
    }

    @Test
    public void zeroIsRefused() {
        submit("0");
        assertFalse(mActivity.isFinishing());
        assertEquals(0, new BigDecimal("50").compareTo(cash()));
    }
}
