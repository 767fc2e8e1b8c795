package com.pelvatix.mendianbao.v2.member;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.crm.CardSaveMoneyUseCase;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.AppSession;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.member.ui.activity.MemberOperationActivity;
import com.pelvatix.mendianbao.v2.member.ui.fragment.MemberManagerFragment;
import com.pelvatix.mendianbao.v2.more.MoreFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

/**
 * The member and gift-card screens as a user reaches them from the home screen that
 * Screens.openHome opened: the member tab (a card searched and tapped, and the screens its buttons
 * open), or the "more" tab's gift cards. Also the steps a test needs around them: a top-up run as
 * the top-up screen runs it (AppSession.run), the code the stand-in texted, a card's stored field.
 */
public final class MemberScreens {

    private MemberScreens() {
    }

    /** Home's member tab; returns the tab's page. The caller closes the home screen. */
    public static View memberTab(ActivityController<HomeActivity> home) {
        Screens.tap(home.get().findViewById(R.id.itb_member));
        idle();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MemberManagerFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no member page");
    }

    /** Types the number or mobile, taps search and taps the first card of the list shown. */
    public static void search(View tab, String text) {
        Screens.type(tab.findViewById(R.id.et_memberID), text);
        Screens.tap(tab.findViewById(R.id.btn_search));
        tapFirstCard(tab);
    }

    /** Waits for the list of cards found and taps the first; its details show. */
    public static void tapFirstCard(View tab) {
        RecyclerView list = tab.findViewById(R.id.rcv_member);
        Screens.tap(row(list, 0).findViewById(R.id.rel_item));
        idle();
    }

    /** The member tab's card operations for the card (its "card operations" button). */
    public static MemberOperationActivity operations(ActivityController<HomeActivity> home, String cardNo) {
        View tab = memberTab(home);
        search(tab, cardNo);
        return open(home.get(), tab.findViewById(R.id.btn_member_ops), MemberOperationActivity.class);
    }

    /** Home's "more" tab, then its gift cards entry; returns the gift card page. */
    public static View giftCards(ActivityController<HomeActivity> home) {
        Screens.tap(home.get().findViewById(R.id.itb_more));
        idle();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                Screens.tap(f.getView().findViewById(R.id.rb_more_li_pin_ka));
                idle();
                return f.getChildFragmentManager().findFragmentById(R.id.fl_more_content).getView();
            }
        }
        throw new AssertionError("no more page");
    }

    /**
     * Clicks the button, which starts a screen (for a result), and starts that screen from the
     * intent as Android does.
     */
    public static <A extends Activity> A open(Activity from, View button, Class<A> type) {
        Screens.tap(button);
        Intent next = Screens.awaitNextActivity(from);
        assertEquals(type.getName(), next.getComponent().getClassName());
        A activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    /** Hands the finished screen's result back to the home screen that started it, as Android does. */
    public static void returnResult(ActivityController<HomeActivity> home, Activity finished) {
        shadowOf(home.get()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
    }

    /** A finger's tap (down and up) for the buttons that act on touch: only where it can be reached. */
    public static void touch(View view) {
        Screens.touch(view);
        idle();
    }

    /** A cash top-up of the card, as the top-up screen sends it. */
    public static void topUp(String cardId, String cardNo, String amount) {
        AppSession.run("top-up " + amount, CardSaveMoneyUseCase.class,
                new CardSaveMoneyUseCase.Params.Builder().cardID(cardId).cardNO(cardNo)
                        .transAmount(amount).subjectCode("10010001").subjectName("cash").build());
    }

    /** The code the stand-in's SMS gateway sent to the mobile, once the app has its reply too. */
    public static String smsTo(TestServer server, String mobile) {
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
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return code[0];
    }

    /** A field of the card as the back office keeps it. */
    public static String field(TestServer server, String cardNo, String name) {
        synchronized (server.state()) {
            return ServerState.str(server.state().find("members", "cardNo", cardNo), name);
        }
    }

    /** Waits until the list shows the row at the position (counted from its first row shown) and returns it. */
    public static View row(RecyclerView list, int position) {
        Await.until("row " + position + " of the list", () -> {
            idle();
            return list.isShown() && list.getChildCount() > position;
        });
        return list.getChildAt(position);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(200, TimeUnit.MILLISECONDS);
    }

    /**
     * Waits out an SMS code's 30-second countdown until its button offers to send again; the
     * countdown's timer ticks into the main thread until then, also after the test.
     */
    public static void awaitResend(View... buttons) {
        Await.until("the code's countdown to end", 45_000, () -> {
            idle();
            return java.util.Arrays.stream(buttons).allMatch(View::isEnabled);
        });
    }

    public static void close(ActivityController<HomeActivity> home) {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }
}
