/*
 * Exercises More's coupons page in Robolectric against the TestServer rule: open() builds the home
 * activity and this page before each test, and close() shuts it down after. Each test clicks a
 * tab's radio button, then tab() waits until that tab's fragment view is on screen and returns it,
 * so later lookups by id stay inside that tab. Actions go through MoreScreens and Screens, and
 * results are read from voucher and member records in server.state() under its lock. The
 * give-voucher tests chain sendTabWithTheCard and pickVoucherKind, which builds
 * VoucherSelectedActivity itself and hands its result back to the home activity.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.testcoupons.fragment.CoupnsSendFragment;
import com.pelvatix.mendianbao.v2.more.testcoupons.fragment.CoupnsVoucherFragment;
import com.pelvatix.mendianbao.v2.more.testcoupons.fragment.MemberVoucherFragment;
import com.pelvatix.mendianbao.v2.more.testcoupons.fragment.VoucherSelectedActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Coupons from More: an e-voucher's number verified (used up) at the back office; a member's
 * voucher found by the card number and verified from the card's detail; vouchers of a kind given
 * to a member's card.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class CouponsTest {

    /**
     * A new instance is made for each test method, so each test gets a fresh TestServer with its
     * own voucher and member records.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private View mPage;

    /**
     * Page fragment whose child fragment manager holds the tab fragments that tab() searches.
     */
    private Fragment mCoupons;

    @Before
    public void open() {
        mHome = MoreScreens.home(server);
        mCoupons = MoreScreens.morePage(mHome.get(), R.id.rb_more_coupons);
        mPage = mCoupons.getView();
    }

    /** The tab's own page (the tabs' pages share view ids), once it has slid in. */
    private View tab(Class<? extends Fragment> type) {
        // The tab is picked by fragment class, not by view id, and the first fragment of that
        // class is used.
        for (Fragment f : mCoupons.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                // Each poll runs a frame and idles the paused looper, so the slide-in advances
                // until inSight holds; without this the returned view could still be off screen.
                Await.until("the tab " + type.getSimpleName(), () -> {
                    MoreScreens.frame(mPage);
                    MoreScreens.idle();
                    return MoreScreens.inSight(f.getView());
                });
                return f.getView();
            }
        }
        // Fails the test when no fragment of the type is attached.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @After
    public void close() {
        MoreScreens.close(mHome);
    }

    private boolean used(String number) {
        synchronized (server.state()) {
            // Looks up the voucher by voucherNO and reads its used flag while holding the state
            // lock.
            return server.state().find("vouchers", "voucherNO", number).get("used").getAsBoolean();
        }
    }

    @Test
    public void verifyAVoucher() {
        MoreScreens.click(mPage, R.id.rb_voucher_coupons);
        View tab = tab(CoupnsVoucherFragment.class);
        EditText number = tab.findViewById(R.id.et_coupons_id);
        // The EditText is kept in a local so it can be checked for clearing after success and for
        // keeping its text after a refusal.
        Screens.type(number, "EV20260001");
        MoreScreens.click(tab, R.id.btn_verification);
        // Both the server flag and the cleared field come after the asynchronous reply, so each is
        // waited on in turn.
        Await.until("the voucher used", () -> used("EV20260001"));
        Await.until("the field cleared", () -> number.getText().length() == 0);

        // the same voucher again is refused, and the number stays to be corrected
        Screens.type(number, "EV20260001");
        MoreScreens.click(tab, R.id.btn_verification);
        // latestDialog is read twice per poll; it must exist and be showing.
        Await.until("the refusal", () -> MoreScreens.latestDialog() != null && MoreScreens.latestDialog().isShowing());
        // After the refusal the field still holds the number that was typed.
        assertEquals("EV20260001", number.getText().toString());
        assertFalse(used("EV20260002"));
    }

    @Test
    public void verifyAMembersVoucher() {
        MoreScreens.click(mPage, R.id.rb_member_voucher_coupons);
        View tab = tab(MemberVoucherFragment.class);
        MoreScreens.type(tab, R.id.et_memberID, "8800001");
        MoreScreens.click(tab, R.id.btn_search);
        RecyclerView cards = tab.findViewById(R.id.rcv_member);
        // Waits for the searched card's row; the row is then looked up again rather than taken
        // from inside the lambda.
        Await.until("the card", () -> MoreScreens.row(cards, R.id.tv_card_number, "8800001") != null);
        MoreScreens.click(MoreScreens.row(cards, R.id.tv_card_number, "8800001"), R.id.rel_item);

        // The card's detail is a PopupWindow, read from Robolectric's application shadow as the
        // latest one shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView vouchers = popup.getContentView().findViewById(R.id.rcv_voucher);
        Await.until("the card's vouchers", () -> MoreScreens.row(vouchers, R.id.tv_voucher_name, "10元代金券") != null);
        // The voucher row is found by its name text, and the click goes to that row's
        // R.id.tel_verify control.
        MoreScreens.click(MoreScreens.row(vouchers, R.id.tv_voucher_name, "10元代金券"), R.id.tv_verify);
        // Checks the member record rather than the popup: the card's cashVoucherLst must end
        // empty, so this passes only if the verified voucher was the card's only one.
        Await.until("the voucher used", () -> {
            synchronized (server.state()) {
                JsonArray left = server.state().find("members", "cardNo", "8800001").getAsJsonArray("cashVoucherLst");
                return left.size() == 0;
            }
        });
    }

    /** The give-vouchers tab, once the member's card searched by its number is shown on it. */
    private View sendTabWithTheCard(String cardNumber) {
        MoreScreens.click(mPage, R.id.rb_member_voucher_send);
        View tab = tab(CoupnsSendFragment.class);
        MoreScreens.type(tab, R.id.et_memberID, cardNumber);
        MoreScreens.click(tab, R.id.btn_search);
        // Returns only once card_info_view is shown, which the later voucher pick and submit build
        // on.
        Await.until("the card", () -> tab.findViewById(R.id.card_info_view).isShown());
        return tab;
    }

    /**
     * The voucher kind picked on its own screen, opened from the give-vouchers tab: the kind tapped
     * there closes it with RESULT_OK, and that result is handed back to the tab.
     */
    private void pickVoucherKind(View tab, String kind) {
        MoreScreens.click(tab, R.id.quan_select);
        // One-element array so the lambda can store the intent it finds, since a lambda can
        // capture only effectively final locals.
        Intent[] pick = new Intent[1];
        Await.until("the voucher kinds", () -> {
            // Each poll takes the next queued start-for-result from the home activity's shadow;
            // intents for other activities are consumed and skipped, and polling stops once the
            // picker's intent is seen.
            ShadowActivity.IntentForResult next = shadowOf(mHome.get()).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null
                    && VoucherSelectedActivity.class.getName().equals(next.intent.getComponent().getClassName())) {
                pick[0] = next.intent;
            }
            return pick[0] != null;
        });
        // Robolectric does not launch activities started for result, so the picker is built from
        // the captured intent and set up here.
        VoucherSelectedActivity kinds = Robolectric.buildActivity(VoucherSelectedActivity.class, pick[0]).setup().get();
        RecyclerView items = kinds.findViewById(R.id.recycler_view_item);
        Await.until("the kinds listed", () -> {
            MoreScreens.idle();
            return MoreScreens.row(items, R.id.name, kind) != null;
        });
        // The tap goes to the row's R.id.content child, not the row itself.
        Screens.tap(MoreScreens.row(items, R.id.name, kind).findViewById(R.id.content));
        assertEquals(Activity.RESULT_OK, shadowOf(kinds).getResultCode());
        // Robolectric does not deliver the picker's result on its own, so the same result is
        // handed to the home activity with the original request intent and an empty Intent as
        // data.
        shadowOf(mHome.get()).receiveResult(pick[0], Activity.RESULT_OK, new Intent());
    }

    @Test
    public void giveAMemberVouchers() {
        View tab = sendTabWithTheCard("8800002");

        // the voucher kind is picked on its own screen
        pickVoucherKind(tab, "代金券20元");
        // The rule text appears once the submit container is shown, which proves the picked kind
        // reached the tab.
        Await.until("the voucher's rule", () -> tab.findViewById(R.id.voucher_submit_container).isShown());
        assertEquals("Takes 20 off a bill", ((TextView) tab.findViewById(R.id.voucher_info_shiyongguize_text)).getText().toString());

        // Entries of 30 and 2; the wait below expects exactly 2 entries in the card's
        // cashVoucherLst and treats a missing list as not yet done.
        MoreScreens.type(tab, R.id.voucher_submit_container_tianshu_edit_shuru, "30");
        MoreScreens.type(tab, R.id.voucher_submit_container_shuliang_edit_shuru, "2");
        MoreScreens.click(tab, R.id.submit_btn);
        Await.until("the vouchers given", () -> {
            synchronized (server.state()) {
                JsonArray given = server.state().find("members", "cardNo", "8800002").getAsJsonArray("cashVoucherLst");
                return given != null && given.size() == 2;
            }
        });
    }

    @Test
    public void anEmptySearchDropsTheShownVoucher() {
        View tab = sendTabWithTheCard("8800002");
        pickVoucherKind(tab, "代金券20元");
        Await.until("the voucher shown", () -> tab.findViewById(R.id.voucher_info_container).isShown());

        // the member number is cleared and searched: no card, so no voucher of it either
        MoreScreens.type(tab, R.id.et_memberID, "");
        MoreScreens.click(tab, R.id.btn_search);
        assertFalse(tab.findViewById(R.id.card_info_view).isShown());
        assertFalse("the previous voucher is not left shown", tab.findViewById(R.id.voucher_info_container).isShown());
    }
}
