package com.pelvatix.mendianbao.v2.placeorder.checkout;

import com.google.gson.JsonObject;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.math.BigDecimal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The order screen's checkout buttons (CheckOutPanel) from the launcher: table A1 seated with
 * 麻婆豆腐 (22) and 可乐 (6), 28 in all, against the back-office stand-in and a receipt printer.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi", shadows = UsbFrontPrinter.Bus.class)
public class CheckoutPanelJobTest {
    @Rule
    public final TestServer server = new TestServer();

    private CheckoutScreens mScreens;

    @After
    public void tearDown() {
        if (mScreens != null) {
            mScreens.close();
        }
    }

    private static void assertAmount(String expected, BigDecimal actual) {
        assertEquals(0, new BigDecimal(expected).compareTo(actual));
    }

    @Test
    public void cashTypedOnThePadGivesChangeAndChecksTheOrderOut() {
        mScreens = CheckoutScreens.orderOnTable(server, "麻婆豆腐", "可乐");
        UsbFrontPrinter.plugIn();
        int sent = UsbFrontPrinter.sent();

        mScreens.click(R.id.btn_checkout_cash);
        mScreens.typeAndConfirm("100");

        Await.until("the checkout", 20_000, () -> mScreens.serverOrder().get("orderStatus").getAsInt() == 40);
        JsonObject cash = mScreens.serverPays().get(0).getAsJsonObject();
        assertAmount("28", cash.get("debitAmount").getAsBigDecimal());
        assertTrue(cash.get("payRemark").getAsString(), cash.get("payRemark").getAsString().endsWith("change 72"));
        assertEquals(0, mScreens.tableStatus());
        Await.until("the receipt", () -> UsbFrontPrinter.text(sent).contains("Total 28"));
        assertTrue(UsbFrontPrinter.text(sent), UsbFrontPrinter.text(sent).contains("change 72"));
    }
}
