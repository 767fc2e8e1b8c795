package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberManagerFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The member tab: cards are found by number, by mobile, or (when neither matches) by the serial
 * number a card reader gives; tapping one in the list shows its holder and balances.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class MemberLookupTest {

    @Rule
    public final TestServer server = new TestServer();

    private MemberManagerFragment mFragment;
    private FragmentActivity mHost;

    @Before
    public void openMemberTab() {
        MemberTestSupport.loggedIn(server);
        mHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mFragment = MemberManagerFragment.newInstance();
        mHost.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Searches, then taps the first card of the list the search shows. */
    private String search(String text) {
        ((EditText) mHost.findViewById(R.id.et_memberID)).setText(text);
        mHost.findViewById(R.id.btn_search).performClick();
        RecyclerView list = mHost.findViewById(R.id.rcv_member);
        Await.until("the cards found", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1280, 800);
        list.getChildAt(0).findViewById(R.id.rel_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) mHost.findViewById(R.id.tv_value_member_name)).getText().toString();
    }

    @Test
    public void findsACardByMobile() {
        assertEquals("陈会员", search("13800000001"));
        assertEquals("8800001", ((TextView) mHost.findViewById(R.id.tv_value_member_cardno)).getText().toString());
    }

    @Test
    public void aReaderSerialNumberFindsTheCardOnTheSecondTry() {
        assertEquals("陈会员", search("0008800001"));
    }
}
