package com.pelvatix.mendianbao.v2.placeorder.checkout;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.CheckAuthorDialog;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.CheckoutActivityV2;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * A bill promotion limited to the manager's role (promotions.json: 店长减5元, roles "1"), picked on
 * the checkout page by the cashier (002, role 2): CheckAuthorDialog asks another user to
 * authorise it. A wrong password is refused with the back office's message, a waiter (003, role 3)
 * who logs in is refused for the role, and the manager's code and password apply the promotion;
 * the device is the cashier's again, as it is after the waiter's refusal: the bill checked out
 * then is the cashier's. The page opened again resets it and offers it afresh.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PromotionAuthorisationJobTest {
    private static final String PROMOTION = "店长减5元";

    @Rule
    public final TestServer server = new TestServer();

    private CheckoutScreens mScreens;

    @After
    public void tearDown() {
        if (mScreens != null) {
            mScreens.close();
        }
    }

    private JsonObject promotionLine() {
        for (JsonElement e : mScreens.serverPays()) {
            if ("promo-manager-5".equals(ServerState.str(e.getAsJsonObject(), "promotionID"))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Types a user's code and password into the dialog, confirms, and waits for the toast it shows. */
    private static String authoriseAs(CheckAuthorDialog dialog, String empCode, String password) {
        ShadowToast.reset();
        Screens.type(dialog.findViewById(R.id.et_login_user_name), empCode);
        Screens.type(dialog.findViewById(R.id.et_login_user_password), password);
        Screens.tap(dialog.findViewById(R.id.btn_login_confirm));
        Await.until("the refusal of " + empCode, 20_000, () -> {
            CheckoutScreens.idle();
            return ShadowToast.getLatestToast() != null;
        });
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_msg)).getText().toString();
    }

    /** The cashier (002) orders 麻婆豆腐 and 可乐 at a table and opens the checkout page. */
    private ActivityController<CheckoutActivityV2> openTheCheckoutPageAsTheCashier() {
        mScreens = CheckoutScreens.orderOnTableAs(server, "002", "2222", "麻婆豆腐", "可乐");
        return mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page);
    }

    /** Picks the manager's promotion on the page; returns the dialog that asks another user to authorise it. */
    private static CheckAuthorDialog pickThePromotion(CheckoutActivityV2 page) {
        Screens.tap(offered(page));
        return CheckoutScreens.awaitDialog(CheckAuthorDialog.class);
    }

    @Test
    public void promotionOfAnotherRoleIsAuthorisedByTheManagerAndApplies() {
        ActivityController<CheckoutActivityV2> controller = openTheCheckoutPageAsTheCashier();
        CheckoutActivityV2 page = controller.get();
        CheckAuthorDialog dialog = pickThePromotion(page);

        assertEquals("Wrong employee code or password", authoriseAs(dialog, "001", "999"));
        assertEquals(page.getString(R.string.msg_more_scale_setup_failed_security_exception),
                authoriseAs(dialog, "003", "3333"));
        assertTrue(dialog.isShowing());
        assertNull(promotionLine());

        Screens.type(dialog.findViewById(R.id.et_login_user_name), "001");
        Screens.type(dialog.findViewById(R.id.et_login_user_password), "123456");
        Screens.tap(dialog.findViewById(R.id.btn_login_confirm));
        Await.until("the promotion on the order", 20_000, () -> {
            CheckoutScreens.idle();
            return promotionLine() != null && !dialog.isShowing();
        });
        assertEquals(0, new BigDecimal("5").compareTo(promotionLine().get("debitAmount").getAsBigDecimal()));
        Await.until("the unpaid on the page", () -> ((TextView) page.findViewById(R.id.tv_checkout_page_unpaid))
                .getText().toString().contains("23"));
        assertEquals("002", App.getMdbConfig().getUser().getEmpCode());

        // left and opened again, the page resets the bill promotion, which is offered afresh
        Screens.tap(page.findViewById(R.id.btn_mdbui_partial_page_header_back));
        mScreens.returnToHome(controller);
        offered(mScreens.openCheckoutPage(R.id.btn_checkout_checkout_page).get());
        assertNull(promotionLine());
    }

    @Test
    public void aRefusedWaiterLeavesTheBillToTheCashier() {
        ActivityController<CheckoutActivityV2> controller = openTheCheckoutPageAsTheCashier();
        CheckoutActivityV2 page = controller.get();
        CheckAuthorDialog dialog = pickThePromotion(page);
        long logins = logins();
        assertEquals(page.getString(R.string.msg_more_scale_setup_failed_security_exception),
                authoriseAs(dialog, "003", "3333"));
        // the waiter's login, then the cashier's again
        Await.until("the cashier logged in again", 20_000, () -> {
            CheckoutScreens.idle();
            return logins() == logins + 2;
        });
        Screens.tap(dialog.findViewById(R.id.btn_login_cancel));

        // the bill paid in cash and checked out is the cashier's
        Screens.tap(page.findViewById(R.id.mdbui_btn_number_pad_100));
        Screens.tap(page.findViewById(R.id.mdbui_btn_number_pad_confirm));
        Await.until("the checkout button", 20_000, () -> {
            CheckoutScreens.idle();
            return page.findViewById(R.id.btn_checkout_page_checkout).isEnabled();
        });
        Screens.tap(page.findViewById(R.id.btn_checkout_page_checkout));
        mScreens.returnToHome(controller);
        assertEquals(40, mScreens.serverOrder().get("orderStatus").getAsInt());
        assertEquals("李收银", ServerState.str(mScreens.serverOrder(), "checkoutBy"));
    }

    private long logins() {
        return server.server().calls().stream().filter(c -> c.startsWith("saas/emp/Login ")).count();
    }

    /** The promotion's cell, once the page's promotion list offers it. */
    private static View offered(CheckoutActivityV2 page) {
        View promotions = page.findViewById(R.id.rv_checkout_page_order_promotion_list);
        View[] item = new View[1];
        Await.until("the promotion offered", 20_000, () -> {
            CheckoutScreens.idle();
            return (item[0] = CheckoutScreens.itemOf(promotions, PROMOTION)) != null;
        });
        return item[0];
    }
}
