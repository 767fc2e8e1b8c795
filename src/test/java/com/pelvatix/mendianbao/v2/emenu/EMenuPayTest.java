/*
 * Drives the e-menu checkout through three ways to pay against the stub server that the TestServer
 * rule gives each test. Every test starts with toPayment, which opens a table, orders one dish,
 * places the order and follows the entrance's checkout button to the checkout screen. It then taps
 * a payment channel, found by the resource id of its icon. paymentOf and status read the stub's
 * shared state to find the payment record tied to the order key and the order's status. The QR and
 * scan tests settle that record with ThirdPartyPay.markPaid, and each test ends in
 * assertPaidAndBackAtEntrance.
 */
package com.pelvatix.mendianbao.v2.emenu;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.Result;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.BarcodeView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelvatix.mendianbao.stubserver.ServerState;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.testing.ThirdPartyPay;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutActivity;
import com.pelvatix.mendianbao.v2.emenu.entrance.EMenuEntranceActivity;
import com.pelvatix.mendianbao.v2.emenu.menu.EMenuActivity;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The guests pay at the table after the order was placed: by a QR code the tablet shows, by the
 * guest's own pay code scanned by the tablet (both stay unpaid until the pay service says paid,
 * whose push moves the screen on), or in cash at the counter once staff log in.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class EMenuPayTest {

    /**
     * paymentOf, status and ThirdPartyPay.markPaid all read or change this server's state, so each
     * test sees only the orders and payments it made itself.
     */
    @Rule
    public final TestServer server = new TestServer();

    @After
    public void closeScreens() {
        // Destroys every screen EMenuScreens started during the test, whether the test passed or
        // failed, so the next test begins with no activities alive.
        EMenuScreens.closeAll();
    }

    /** Orders one Mapo tofu (22.00), places the order, and opens checkout from the entrance. */
    private EMenuCheckoutActivity toPayment(String table) {
        // Each test passes its own table name (A1, A2, A3), and the name is later checked in the
        // checkout header.
        ActivityController<EMenuActivity> menuScreen = EMenuScreens.openMenu(server, table, "大厅", 2);
        EMenuActivity menu = menuScreen.get();
        // One tap on the quantity selector's add button puts a single portion in the cart, which
        // is why the QR test expects the label "Unpaid: ¥22".
        Screens.tap(EMenuOrderingTest.food(menu, "热菜", "麻婆豆腐").findViewById(R.id.btn_emenu_quantity_selector_add));
        ActivityController<EMenuCheckoutActivity> confirm = EMenuSendOrderTest.sendToCheckout(menu);
        // Placing the order makes the checkout start the entrance, and follow then destroys the
        // finished checkout before it builds the entrance.
        Screens.tap(confirm.get().findViewById(R.id.place_order));
        Intent back = EMenuScreens.next(confirm.get());
        EMenuEntranceActivity entrance = EMenuScreens.follow(EMenuEntranceActivity.class, back).get();
        Screens.tap(entrance.findViewById(R.id.btn_emenu_entrance_checkout));
        // The entrance's checkout button starts a fresh checkout screen, and that new activity is
        // the one returned.
        return EMenuScreens.follow(EMenuCheckoutActivity.class, EMenuScreens.next(entrance)).get();
    }

    /** Taps the payment channel whose icon is the drawable given. */
    private static void tapChannel(View root, int icon) {
        // Assumes the channel container's first child is the RecyclerView of channels; any other
        // first child makes this cast throw.
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) ((ViewGroup) root).getChildAt(0);
        View item = channel(root, icon);
        // Scrolls down 100 px at a time, at most 20 times, and stops as soon as the icon shows. A
        // channel further than about 2000 px down fails the assertNotNull below.
        for (int i = 0; item == null && i < 20; i++) {
            list.scrollBy(0, 100);
            // With the looper paused, rows scrolled into view are laid out only after this idle,
            // so the search must come after it.
            EMenuScreens.idle(100);
            item = channel(root, icon);
        }
        assertNotNull("channel icon " + icon, item);
        Screens.tap(item);
        // Gives the screen for the chosen channel (the code or the scanner) 500 ms to appear
        // before the caller looks for its views.
        EMenuScreens.idle(500);
    }

    private static View channel(View v, int icon) {
        // Only a visible view with the id payment counts. Its background is tried first, and if it
        // has none the view is cast to ImageView for its drawable.
        if (v.getId() == R.id.payment && v.getVisibility() == View.VISIBLE) {
            Drawable d = v.getBackground() != null ? v.getBackground() : ((ImageView) v).getDrawable();
            // Robolectric's shadow records which resource a drawable was built from, and that id
            // is compared with the icon asked for.
            if (d != null && shadowOf(d).getCreatedFromResId() == icon) {
                return v;
            }
        }
        // Depth first, in child order, so the first matching channel in layout order wins.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = channel(((ViewGroup) v).getChildAt(i), icon);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns null until the stub has made a payment for the order key, which is what the Await
     * loops poll on. If several payments match, the first in the map's iteration order is
     * returned.
     */
    private String paymentOf(String orderKey) {
        for (Map.Entry<String, JsonObject> e : server.state().thirdPartyPayments.entrySet()) {
            if (orderKey.equals(ServerState.str(e.getValue(), "orderKey"))) {
                return e.getKey();
            }
        }
        return null;
    }

    private int status(String orderKey) {
        // Throws if the stub holds no order under this key, because get returns null.
        return server.state().orders.get(orderKey).get("orderStatus").getAsInt();
    }

    /** Waits for the screen to go back to the entrance with the order paid. */
    private void assertPaidAndBackAtEntrance(EMenuCheckoutActivity checkout, String orderKey) {
        // Waits up to 20 seconds for the checkout to start a screen. A checkout that never moves
        // on fails here rather than at the status check.
        Intent done = EMenuScreens.next(checkout);
        assertEquals(EMenuEntranceActivity.class.getName(), done.getComponent().getClassName());
        // The default is true, so the check also fails when the extra is missing altogether: the
        // entrance must be told outright not to show checkout.
        assertFalse(done.getBooleanExtra(EMenuEntranceActivity.EXTRA_SHOW_CHECKOUT, true));
        // The server order's status must read 40 once the flow is done. The QR test checks that it
        // is not 40 while the order is still unpaid.
        assertEquals(40, status(orderKey));
    }

    @Test
    public void payByTheShownQrCode() {
        // With this setting off, the WeChat channel shows a QR code. In payByScanningTheGuestsCode
        // the setting is left as it is, and the same channel opens the scanner.
        EMenuSettingsUtil.setEnableMainSweep(false);
        EMenuCheckoutActivity checkout = toPayment("A1");
        String orderKey = checkout.getOrderSession().getOrder().getSaasOrderKey();
        tapChannel(checkout.findViewById(R.id.fl_emenu_checkout_payment), R.drawable.icon_payment_weixin);

        // The payment id is read only after the stub holds a record for this order, and markPaid
        // later settles that same record.
        Await.until("the QR code", 20_000, () -> {
            EMenuScreens.idle(100);
            return paymentOf(orderKey) != null;
        });
        String payment = paymentOf(orderKey);
        Await.until("the QR code shown", 20_000, () -> {
            EMenuScreens.idle(100);
            ImageView code = checkout.findViewById(R.id.code);
            return code != null && code.getDrawable() != null;
        });
        // the code and the amount under it fit on the screen; Back went with its hidden button
        Screens.reachable(checkout.findViewById(R.id.code));
        assertEquals("Unpaid: ¥22", ((TextView) Screens.reachable(checkout.findViewById(R.id.money))).getText().toString());
        assertEquals(Collections.singletonList("A1"), Screens.seen(EMenuScreens.header(checkout.getWindow().getDecorView())));
        // While the order is unpaid, the checkout must not have started any screen, and the order
        // status must not yet read 40.
        assertNull(shadowOf(checkout).peekNextStartedActivity());
        assertTrue(status(orderKey) != 40);

        // The payment is settled only on the server side. The checkout learns of it without any
        // tap, so the next call waits for the screen it starts.
        ThirdPartyPay.markPaid(server.server(), payment);
        assertPaidAndBackAtEntrance(checkout, orderKey);
    }

    @Test
    public void payByScanningTheGuestsCode() throws Exception {
        // Grants the camera permission and registers a back-facing camera at index 0, so the
        // scanner view can open a camera under Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        EMenuCheckoutActivity checkout = toPayment("A2");
        String orderKey = checkout.getOrderSession().getOrder().getSaasOrderKey();
        tapChannel(checkout.findViewById(R.id.fl_emenu_checkout_payment), R.drawable.icon_payment_weixin);

        DecoratedBarcodeView scanner = checkout.findViewById(R.id.scanner);
        // the scanner shows, with the tip and each channel's name under it; Back went with its button
        Screens.reachable(scanner);
        TextView tip = Screens.reachable(checkout.findViewById(R.id.tips));
        assertEquals("Choose how to pay", tip.getText().toString());
        assertEquals(Arrays.asList("WeChat", "Alipay", "UnionPay"),
                Screens.seen((View) checkout.findViewById(R.id.channels).getParent()));
        assertEquals(Collections.singletonList("A2"), Screens.seen(EMenuScreens.header(checkout.getWindow().getDecorView())));
        // The camera reads the guest's WeChat pay code.
        Field callback = BarcodeView.class.getDeclaredField("callback");
        callback.setAccessible(true);
        com.journeyapps.barcodescanner.BarcodeCallback decoded =
                (com.journeyapps.barcodescanner.BarcodeCallback) callback.get(scanner.getBarcodeView());
        // Only the decoded text is set; the raw bytes, points, format and source image are null.
        decoded.barcodeResult(new BarcodeResult(new Result("134567890123456789", null, null, null), null));
        Await.until("the scanned payment", 20_000, () -> {
            EMenuScreens.idle(100);
            return paymentOf(orderKey) != null;
        });
        JsonObject payment = server.state().thirdPartyPayments.get(paymentOf(orderKey));
        // The scanned text must reach the server unchanged as the payment's authCode.
        assertEquals("134567890123456789", ServerState.str(payment, "authCode"));
        // Lets two seconds pass to show that a scanned code alone does not finish the payment; no
        // screen may start before markPaid.
        EMenuScreens.idle(2000);
        assertNull(shadowOf(checkout).peekNextStartedActivity());

        ThirdPartyPay.markPaid(server.server(), paymentOf(orderKey));
        assertPaidAndBackAtEntrance(checkout, orderKey);
    }

    @Test
    public void payCashAtTheCounterWithAStaffLogin() {
        // No setting is changed here, so WeChat opens whatever the default setting gives, yet the
        // test still expects the QR view's title panel to appear.
        EMenuCheckoutActivity checkout = toPayment("A3");
        String orderKey = checkout.getOrderSession().getOrder().getSaasOrderKey();
        // the guest first asks for the WeChat code, then goes back to pay in cash instead
        tapChannel(checkout.findViewById(R.id.fl_emenu_checkout_payment), R.drawable.icon_payment_weixin);
        Await.until("the QR code", 20_000, () -> {
            EMenuScreens.idle(100);
            return checkout.findViewById(R.id.main_sweep_title_panel) != null;
        });
        // Tapping the QR view's title panel leaves it, and the channel list can then be searched
        // again for the cash icon.
        Screens.tap(checkout.findViewById(R.id.main_sweep_title_panel));
        EMenuScreens.idle(500);
        tapChannel(checkout.findViewById(R.id.fl_emenu_checkout_payment), R.drawable.icon_payment_cash);

        // The cash form asks for a staff login. Confirming it must reach the paid entrance with no
        // markPaid call, so cash needs no push from the pay service.
        Screens.type(checkout.findViewById(R.id.et_emenu_checkout_cash_user_name), "002");
        Screens.type(checkout.findViewById(R.id.et_emenu_checkout_cash_password), "2222");
        Screens.tap(checkout.findViewById(R.id.btn_emenu_checkout_cash_confirm));
        assertPaidAndBackAtEntrance(checkout, orderKey);
    }
}
