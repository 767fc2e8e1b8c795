/*
 * Checks each customer display that MdbPos chooses per model: Presentation dialogs on a second
 * display, the LED text of the Zonerich rk30, the Sunmi T1 dual-screen kernel, and the T1mini LCD
 * driven through the woyou service. Tests start MdbPos with a faked manufacturer and model, render
 * shop, order, QR and message models through SecScreenV2, then read text back from the dialog's
 * views or from what the device libraries record. The looper is paused, so work posted to the main
 * thread runs only when a test idles it.
 */
package com.pelvatix.mendianbao.v2.mdbpos;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenPresentation;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenV2;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenFoodModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenOrderModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenQrCodeModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.model.SecScreenShopInfoModel;
import com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich.x3288.ZonerichX3288Pos;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import a1088sdk.PrnDspA1088;
import sunmi.ds.DSKernel;
import woyou.aidlservice.jiuiv5.WoyouServiceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The customer display at start: the shop's welcome, the order lines and what is left to pay, the
 * payment QR code, clear.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class SecScreenTest {

    /**
     * Serves the login and shop data that zonerichX3288WithItsSecondDisplayLogsIn reaches through
     * Screens.openHome.
     */
    @Rule
    public final TestServer server = new TestServer();

    private final Application mApp = RuntimeEnvironment.getApplication();

    /**
     * Idling after init runs the main-thread work that shows the screen, so the returned
     * SecScreenV2 can render at once.
     */
    private SecScreenV2 start(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        MdbPos.getInstance().init(mApp);
        shadowOf(Looper.getMainLooper()).idle();
        return MdbPos.getInstance().getSecScreen();
    }

    /**
     * One line of 2 bottles at 3 each gives a food amount and unpaid amount of 6. The tests expect
     * this as "x2 bottle" and "¥6.00" on screen, and as "6.00" on the LED and LCD.
     */
    private static SecScreenOrderModel order() {
        SecScreenFoodModel food = new SecScreenFoodModel();
        food.setName("Cola");
        food.setUnit("bottle");
        food.setPayPrice(new BigDecimal("3"));
        food.setQuantity(new BigDecimal("2"));
        food.setFoodRemark("no ice");
        SecScreenOrderModel order = new SecScreenOrderModel();
        order.setFoodList(Collections.singletonList(food));
        order.setFoodAmount(new BigDecimal("6"));
        order.setUnPaidAmount(new BigDecimal("6"));
        return order;
    }

    /**
     * Reads the text of one TextView by id from the presentation dialog.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void secondDisplayShowsWelcomeOrderAndQrCode() {
        // The display is added once, before the loop, so all four devices start with two displays.
        ShadowDisplayManager.addDisplay("w1024dp-h600dp");
        // the default screen, then the Sunmi T2, D2 and S2 screens
        String[][] devices = {{"robolectric", "robolectric"}, {"SUNMI", "T2host"}, {"SUNMI", "D2-D"}, {"SUNMI", "S2"}};
        for (String[] device : devices) {
            SecScreenV2 screen = start(device[0], device[1]);
            // The presentation is taken as the last dialog shown, which is the one the start just
            // above opened.
            Dialog presentation = ShadowDialog.getLatestDialog();
            assertTrue(device[1], presentation instanceof SecScreenPresentation && presentation.isShowing());

            SecScreenShopInfoModel shop = new SecScreenShopInfoModel();
            shop.setShopName("Noodle House");
            screen.renderShopInfo(shop);
            assertEquals("Noodle House", text(presentation, R.id.tv_shop_name));
            // Before any order is rendered, the total shows ¥0.00.
            assertEquals("¥0.00", text(presentation, R.id.tv_total));

            screen.renderOrder(order());
            ListView foods = presentation.findViewById(R.id.lv_food);
            assertEquals(1, foods.getAdapter().getCount());
            View row = foods.getAdapter().getView(0, null, foods);
            assertEquals("Cola", ((TextView) row.findViewById(R.id.tv_food_name)).getText().toString());
            // The amount cell joins the quantity and the unit: 2 and "bottle" give "x2 bottle".
            assertEquals("x2 bottle", ((TextView) row.findViewById(R.id.tv_food_amount)).getText().toString());
            assertEquals("¥6.00", ((TextView) row.findViewById(R.id.tv_food_price)).getText().toString());
            assertEquals("no ice", ((TextView) row.findViewById(R.id.tv_food_remark)).getText().toString());
            assertEquals("¥6.00", text(presentation, R.id.tv_total));

            screen.renderQrCode(SecScreenQrCodeModel.forQrCode(
                    mApp.getString(R.string.caption_sec_screen_qr_code_alipay), new BigDecimal("6"), "http://pay/1"));
            // Rendering a QR model makes the QR block visible, and the amount text is built from
            // the same caption resource with "¥6.00".
            assertEquals(View.VISIBLE, presentation.findViewById(R.id.rel_qrcode).getVisibility());
            assertEquals(mApp.getString(R.string.caption_sec_screen_need_pay_amount, "¥6.00"),
                    text(presentation, R.id.tv_qrcode_amount));

            screen.clear();
            // clear dismisses the presentation, so the next device in the loop gets a new dialog.
            assertFalse(presentation.isShowing());
        }
    }

    /**
     * A model whose customer screen is its second display: the login goes on to the home screen,
     * and the customer screen greets with the shop's name.
     */
    @Test
    public void zonerichX3288WithItsSecondDisplayLogsIn() {
        // the login screen asks for the overlay permission on a device with two displays: granted
        ShadowSettings.setCanDrawOverlays(true);
        // The second display, manufacturer and model are set before login, so the pos chosen after
        // sign-in is the X3288 with its presentation.
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        ShadowBuild.setManufacturer("rockchip");
        ShadowBuild.setModel("X3288");
        // Logs in through the real screens against the test server and leaves the home screen
        // open.
        ActivityController<HomeActivity> home = Screens.openHome(server, "001", "123456");
        try {
            Dialog[] shown = new Dialog[1];
            // Each poll advances the paused main looper by 100 ms so posted work can run. It picks
            // any showing presentation and stops once its shop name is non-empty.
            Await.until("the shop on the second display", () -> {
                shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog instanceof SecScreenPresentation && dialog.isShowing()) {
                        shown[0] = dialog;
                    }
                }
                return shown[0] != null && text(shown[0], R.id.tv_shop_name).length() > 0;
            });
            // The name shown must be the one in the MdbConfig that login filled in.
            assertEquals(App.getMdbConfig().getShopInfo().getShopName(), text(shown[0], R.id.tv_shop_name));
            assertTrue(MdbPos.getInstance().getPos() instanceof ZonerichX3288Pos);
        } finally {
            // Tearing down the home screen in the finally block keeps it from outliving a failed
            // assertion.
            home.pause().stop().destroy();
        }
    }

    @Test
    public void zonerichLedShowsWhatIsLeftToPay() {
        SecScreenV2 screen = start("rockchip", "rk30sdk");
        screen.renderOrder(order());
        List<String> shown = PrnDspA1088.getDisplayed();
        // The last two strings sent to the LED are an empty one and "6.00", the unpaid amount
        // without the currency sign.
        assertEquals(Arrays.asList("", "6.00"), shown.subList(shown.size() - 2, shown.size()));
    }

    @Test
    public void sunmiT1ScreenIsSentTheOrderText() {
        SecScreenV2 screen = start("SUNMI", "T1host");
        screen.renderOrder(order());
        List<String> sent = DSKernel.getSent();
        String last = sent.get(sent.size() - 1);
        // The order goes as a single "data:" message whose text includes the unpaid label and
        // "¥6.00".
        assertTrue(last, last.startsWith("data:") && last.contains("TEXT") && last.contains("Unpaid")
                && last.contains("¥6.00"));

        screen.renderMessage("QR code loading");
        sent = DSKernel.getSent();
        assertTrue(sent.get(sent.size() - 1).contains("QR code loading"));

        // Rendering a QR code sends two messages, so the checks read the last two sent.
        screen.renderQrCode(SecScreenQrCodeModel.forQrCode("WeChat", new BigDecimal("6"), "http://pay/3"));
        sent = DSKernel.getSent();
        // the QR picture goes as a file, then the command that shows it
        assertTrue(sent.get(sent.size() - 2), sent.get(sent.size() - 2).startsWith("file:")
                && sent.get(sent.size() - 2).contains("cache_t1_qr_code.png"));
        assertTrue(sent.get(sent.size() - 1), sent.get(sent.size() - 1).startsWith("cmd:")
                && sent.get(sent.size() - 1).contains("QRCODE"));
    }

    @Test
    public void sunmiT1miniLcdIsStartedOnceItsServiceConnects() {
        WoyouServiceStandIn service = new WoyouServiceStandIn();
        shadowOf(mApp).setComponentNameAndServiceForBindServiceForIntent(
                new Intent().setPackage("woyou.aidlservice.jiuiv5").setAction("woyou.aidlservice.jiuiv5.IWoyouService"),
                new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), service);
        SecScreenV2 screen = start("SUNMI", "T1mini");
        // The LCD commands 1 and 2 are issued during start, once the service connects, before
        // anything is rendered.
        assertEquals(Arrays.asList(1, 2), service.getLcdCommands());

        screen.renderOrder(order());
        // Rendering the order sends only the amount "6.00" to the LCD, with no currency sign.
        assertEquals(Collections.singletonList("6.00"), service.getLcdStrings());
    }
}
