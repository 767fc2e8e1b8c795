package com.pelvatix.mendianbao.v2.more.lipinka;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.member.MemberTestSupport;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * Selling one gift card (More, gift cards, single card): the card is looked up by number, sold
 * at the entered price with the first pay subject, and the back office marks it usable; a card
 * that is already in use can't be sold again.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GiftCardSaleTest {

    @Rule
    public final TestServer server = new TestServer();

    private FragmentActivity mHost;

    @Before
    public void openGiftCards() {
        MemberTestSupport.loggedIn(server);
        mHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        mHost.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiPinKaFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void lookUp(String cardNo) {
        ((EditText) mHost.findViewById(R.id.et_card_search)).setText(cardNo);
        mHost.findViewById(R.id.btn_card_search).performClick();
        TextView name = mHost.findViewById(R.id.card_name);
        Await.until("the gift card shown", () -> name.getText().length() > 0);
    }

    private String status(String cardNo) {
        synchronized (server.state()) {
            return ServerState.str(ServerState.find(server.state().file("members").getAsJsonArray("giftCards"),
                    "cardNO", cardNo), "giftStatus");
        }
    }

    @Test
    public void aMadeCardIsSold() {
        lookUp("G100001");
        ((EditText) mHost.findViewById(R.id.sales_money)).setText("95");
        mHost.findViewById(R.id.btn_right).performClick();
        Await.until("the card sold", () -> "1".equals(status("G100001")));
    }

    @Test
    public void aCardInUseIsNotSoldAgain() {
        lookUp("G200001");
        ((EditText) mHost.findViewById(R.id.sales_money)).setText("190");
        mHost.findViewById(R.id.btn_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", status("G200001"));
    }
}
