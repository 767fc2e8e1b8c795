package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.activity.AddMemberActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Adding a member (member tab, "add"): the card type is chosen from the back office's list, the
 * holder's name and the card number are entered, and the back office opens the card; without a card type nothing is
 * sent.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberAddTest {

    @Rule
    public final TestServer server = new TestServer();

    private AddMemberActivity mActivity;

    @Before
    public void openAddMember() {
        MemberTestSupport.loggedIn(server);
        mActivity = Robolectric.buildActivity(AddMemberActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void finish() {
        View finish = mActivity.findViewById(R.id.btn_finish);
        long now = SystemClock.uptimeMillis();
        finish.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        finish.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private JsonObject memberNamed(String name) {
        synchronized (server.state()) {
            return server.state().find("members", "userName", name);
        }
    }

    @Test
    public void aNewCardIsOpened() {
        RecyclerView types = mActivity.findViewById(R.id.rcv_card_type);
        Await.until("the card types", () -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        types.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        types.layout(0, 0, 1280, 800);
        types.getChildAt(0).findViewById(R.id.rel_item).performClick();
        ((EditText) mActivity.findViewById(R.id.view_name_input).findViewById(R.id.key_value_editText)).setText("Ann");
        ((EditText) mActivity.findViewById(R.id.view_card_no_input).findViewById(R.id.key_value_editText)).setText("8809001");
        finish();
        Await.until("the card opened", () -> memberNamed("Ann") != null);
        assertEquals("type-gold", ServerState.str(memberNamed("Ann"), "cardTypeID"));
        assertEquals("8809001", ServerState.str(memberNamed("Ann"), "cardNo"));
    }

    @Test
    public void nothingIsSentWithoutACardType() {
        ((EditText) mActivity.findViewById(R.id.view_name_input).findViewById(R.id.key_value_editText)).setText("Bob");
        finish();
        assertFalse(mActivity.isFinishing());
        assertEquals(null, memberNamed("Bob"));
    }
}
