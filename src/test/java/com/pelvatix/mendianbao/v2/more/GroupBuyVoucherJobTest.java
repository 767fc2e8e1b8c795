/*
 * Runs a bill promotion with a verified voucher group through the checkout page, then reads the
 * result from the stub server. orderOnA1WithTheGroupBuyPromotion adds the promotion to the
 * server's records, opens place order, and seats table A1 with one dish. The tests then open the
 * checkout page, where voucherDialog waits for the promotion and taps it. Codes are queried
 * through the query button or the number pad's confirm key. The applied voucher is checked on the
 * order's pay lines and on the voucher's usedCount.
 */
package com.pelvatix.mendianbao.v2.more;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.dialog.CoucherVoucherDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.CheckoutScreens;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * A group-buy voucher at checkout: a bill promotion whose voucher group needs verification
 * (voucherVerify 1), offered on the checkout page of an order on table A1, opens
 * CoucherVoucherDialog. A wrong code is refused (the voucher section stays hidden); the group-buy
 * code of vouchers.json (GB88880001, worth 10) is queried, verified and the promotion applied: the
 * order carries a pay line of 10.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class GroupBuyVoucherJobTest {
    /**
     * Name the promotion is found by in the checkout list; PROMOTION_ID is matched against
     * promotionID on the order's pay lines.
     */
    private static final String PROMOTION = "团购代金券10元";
    private static final String PROMOTION_ID = "promo-groupbuy-10";

    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;

    @After
    public void tearDown() {
        // mHome is set only inside orderOnA1WithTheGroupBuyPromotion, so a test that fails before
        // that point leaves it null.
        if (mHome != null) {
            MoreScreens.close(mHome);
        }
    }

    private static void idle() {
        // With the looper paused, this advances the main looper's clock by 100 ms and runs what
        // falls due, so delayed UI work moves forward on each poll.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /**
     * The group-buy promotion offered, then an order of 麻婆豆腐 for two on table A1 from the
     * place-order screen.
     */
    private CheckoutScreens orderOnA1WithTheGroupBuyPromotion() {
        // The promotion is added before the home screen opens, so it is already in the server's
        // records when checkout asks for promotions.
        synchronized (server.state()) {
            // offered by these tests only: the seed's bill promotions stay as the other tests see them
            server.state().records("promotions").add(new JsonParser().parse("{\"programType\":10,"
                    + "\"promotion\":{\"promotionID\":\"" + PROMOTION_ID + "\",\"promotionName\":\"" + PROMOTION + "\","
                    + "\"promotionType\":\"BILL_REDUCE\",\"promotionCode\":\"" + PROMOTION_ID + "\",\"categoryName\":\"团购\","
                    + "\"vouchGroup\":{\"voucherVerify\":1,\"voucherValue\":\"10\",\"maxUseCount\":2}},\"reduceAmount\":\"10\"}"));
        }
        mHome = MoreScreens.home(server);
        Screens.tap(mHome.get().findViewById(R.id.itb_place_order));
        // Idled once, so the place-order screen is up before CheckoutScreens works on it.
        idle();
        CheckoutScreens screens = CheckoutScreens.on(server, mHome);
        // Seats table A1 for 2 guests and then orders the dish; the returned screens object
        // carries this order's key.
        screens.seat("A1", "2");
        screens.tapDish("麻婆豆腐");
        return screens;
    }

    /** The group-buy promotion tapped on the checkout page, once offered there: its voucher dialog. */
    private static CoucherVoucherDialog voucherDialog(CheckoutActivityV2 page) {
        View promotions = page.findViewById(R.id.rv_checkout_page_order_promotion_list);
        // A one-slot array, so the polling lambda can store the item it found.
        View[] item = new View[1];
        Await.until("the promotion offered", 20_000, () -> {
            // Each poll idles first, because the promotion list is filled by work posted to the
            // paused looper.
            idle();
            return (item[0] = CheckoutScreens.itemOf(promotions, PROMOTION)) != null;
        });
        Screens.tap(item[0]);
        Await.until("the voucher dialog", 20_000, () -> {
            idle();
            // Only a CoucherVoucherDialog that is showing counts, since other dialogs may be the
            // latest one shown.
            return ShadowDialog.getLatestDialog() instanceof CoucherVoucherDialog && ShadowDialog.getLatestDialog().isShowing();
        });
        return (CoucherVoucherDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void groupBuyCodeIsVerifiedAndTheVoucherPromotionApplies() {
        CheckoutScreens screens = orderOnA1WithTheGroupBuyPromotion();
        // The order key is taken before the checkout page opens, and is later used to read the
        // order's pay lines from the server.
        String orderKey = screens.orderKey();

        ActivityController<CheckoutActivityV2> controller = screens.openCheckoutPage(R.id.btn_checkout_checkout_page);
        try {
            CoucherVoucherDialog dialog = voucherDialog(controller.get());

            EditText code = dialog.findViewById(R.id.et_voucher_coupon);
            Screens.type(code, "GB00000000");
            Screens.tap(dialog.findViewById(R.id.tv_voucher_query));
            // The refusal shows as a separate dialog found by its text. It is dismissed before the
            // voucher dialog underneath is checked.
            Await.until("the refusal", 20_000, () -> {
                idle();
                return ShadowDialog.getLatestDialog().isShowing() && MoreScreens.texts(ShadowDialog.getLatestDialog()
                        .getWindow().getDecorView()).contains("No unused group-buy code GB00000000");
            });
            ShadowDialog.getLatestDialog().dismiss();
            // After a refusal the voucher section stays hidden and the confirm button stays
            // disabled, so nothing can be applied.
            assertEquals(View.GONE, dialog.findViewById(R.id.ll_voucher).getVisibility());
            assertFalse(dialog.findViewById(R.id.btn_dialog_header_positive).isEnabled());

            Screens.type(code, "GB88880001");
            Screens.tap(dialog.findViewById(R.id.tv_voucher_query));
            // The confirm button becoming enabled signals that the code's deal has arrived, and
            // the voucher section is then visible.
            Await.until("the code's deal", 20_000, () -> {
                idle();
                return dialog.findViewById(R.id.btn_dialog_header_positive).isEnabled();
            });
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_voucher).getVisibility());
            Screens.tap(dialog.findViewById(R.id.btn_dialog_header_positive));
            Await.until("the voucher on the order", 20_000, () -> {
                idle();
                // Waits for both the pay line on the stored order and the dialog closing, so the
                // checks below see the applied state.
                return promotionLine(orderKey) != null && !dialog.isShowing();
            });
            // The pay line's debitAmount must equal the voucher value of 10; compareTo ignores
            // scale, so 10.00 also matches.
            assertEquals(0, BigDecimal.TEN.compareTo(promotionLine(orderKey).get("debitAmount").getAsBigDecimal()));
            synchronized (server.state()) {
                // Applying the code books one use of GB88880001 on the stored voucher.
                assertEquals(1, server.state().find("vouchers", "couponCode", "GB88880001").get("usedCount").getAsInt());
            }
        } finally {
            // The checkout page has its own controller, torn down here even when an assertion
            // fails; mHome is closed separately in tearDown.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void aCodeConfirmedOnThePadIsQueriedForTheOrder() {
        CheckoutScreens screens = orderOnA1WithTheGroupBuyPromotion();

        ActivityController<CheckoutActivityV2> controller = screens.openCheckoutPage(R.id.btn_checkout_checkout_page);
        try {
            CoucherVoucherDialog dialog = voucherDialog(controller.get());

            // the code is confirmed on the dialog's number pad instead of its query button
            Screens.type(dialog.findViewById(R.id.et_voucher_coupon), "GB88880001");
            // The confirm key is looked up inside np_voucher_coupons_pad, because it belongs to
            // the number pad view.
            Screens.tap(dialog.findViewById(R.id.np_voucher_coupons_pad).findViewById(R.id.mdbui_btn_number_pad_confirm));
            Await.until("the code's deal", 20_000, () -> {
                idle();
                return dialog.findViewById(R.id.btn_dialog_header_positive).isEnabled();
            });
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_voucher).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }

    private JsonObject promotionLine(String orderKey) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().orders.get(orderKey).getAsJsonArray("payLst")) {
                if (PROMOTION_ID.equals(ServerState.str(e.getAsJsonObject(), "promotionID"))) {
                    // Returns a deep copy, so the caller reads the line after the lock is released
                    // instead of holding the live state object. Returns null while no line carries
                    // PROMOTION_ID.
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }
}
