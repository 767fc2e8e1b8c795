package com.pelvatix.mendianbao.v2.placeorder;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderFoodModel;

import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.mdbpos.MdbPos;
import com.pelvatix.mendianbao.v2.mdbpos.R;
import com.pelvatix.mendianbao.v2.mdbpos.pos.base.secscreenv2.SecScreenPresentation;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPadKeyEvent;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.dialog.ComfirmFoodQuantityDialog;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowSettings;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.util.List;

import norlavio.AclasScale;
import sunmi.ds.DSKernel;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ordering screen's print and device keys: the order detail and the pre-checkout bill print
 * on the front printer (the network printer stand-in), and the pre-checkout bill tags its table
 * on the map; the drawer key opens the cash drawer of a
 * POS with one; on a POS with a customer display the order's amount is mirrored there as dishes
 * are added, and on a POS with a second display the dishes and amount show on its presentation;
 * with a scale set up in More, a dish sold by weight takes the weight read.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrintAndDevicesJobTest {
    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public final TestServer server = new TestServer();

    private OrderingScreen mScreen;
    private NetworkPrinterStandIn mFront;

    @After
    public void tearDown() throws IOException {
        mScreen.close();
        if (mFront != null) {
            mFront.close();
        }
    }

    /** The device the app starts on (the POS is picked by its model at the app's start). */
    private static void startOn(String manufacturer, String model) {
        ShadowBuild.setManufacturer(manufacturer);
        ShadowBuild.setModel(model);
        MdbPos.getInstance().init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** On the device the app starts on, guests seated at A1 order a 柠檬茶 (12). */
    private void orderALemonTeaAtA1On(String manufacturer, String model) {
        startOn(manufacturer, model);
        mScreen = OrderingScreen.open(server);
        mScreen.seat("A1", 2);
        mScreen.tapDish("柠檬茶");
    }

    @Test
    public void orderDetailAndPreCheckoutBillPrintOnTheFrontPrinter() throws IOException {
        mFront = NetworkPrinterStandIn.start(0);
        mScreen = OrderingScreen.open(server);
        // The front printer as the printer setup leaves it: the network printer at the stand-in.
        PrinterConfigModel config = new PrinterConfigModel();
        config.setPrinterType(1);
        config.setAddress("127.0.0.1");
        config.setPort(mFront.port());
        config.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        PrintManager.getInstance().setFrontNwPrinterConfig(config);
        PrintManager.getInstance().setSelectedFrontPrinter(1);
        PrintManager.getInstance().setFrontPrinterEnabled(true);
        mScreen.seat("A1", 2);
        mScreen.type("2");
        mScreen.tapDish("可乐");

        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_DETAIL);
        Await.until("the order detail", () -> new String(mFront.received(), GBK).contains("ORDER DETAIL"));
        assertTrue(new String(mFront.received(), GBK).contains("可乐 x2"));

        // The pre-checkout bill is a key of the table's page: back on the map, the table is selected.
        mScreen.backToTables();
        mScreen.enter("A1");
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_PRINT_PRE_CHECKOUT);
        Await.until("the pre-checkout bill", () -> new String(mFront.received(), GBK).contains("PRE-CHECKOUT BILL"));
        assertTrue(new String(mFront.received(), GBK).contains("To pay 12"));
        // the printed pre-checkout bill tags the table on the map
        String tag = mScreen.mActivity.getString(com.pelvatix.mendianbao.v2.R.string.caption_table_grid_prepare_checkout);
        Await.until("A1's pre-checkout tag", () -> {
            OrderingScreen.idle(100);
            android.view.View a1 = OrderingScreen.itemOf(mScreen.tables(), "A1");
            return a1 != null && OrderingScreen.shows(a1, tag);
        });
    }

    @Test
    public void theDrawerKeyOpensTheCashDrawer() {
        startOn("POSIN", "m102");
        mScreen = OrderingScreen.open(server);
        int kicks = com.posin.device.CashDrawer.getKickCount();
        mScreen.key(ButtonPadKeyEvent.BUTTON_COMMON_OPEN_CASH_DRAWER);
        assertEquals(kicks + 1, com.posin.device.CashDrawer.getKickCount());
    }

    @Test
    public void theCustomerDisplayMirrorsTheOrder() {
        orderALemonTeaAtA1On("SUNMI", "T1host");
        // The T1's customer display is a text screen: it shows what is left to pay.
        Await.until("the order on the customer display", () -> {
            OrderingScreen.idle(100);
            List<String> sent = DSKernel.getSent();
            return !sent.isEmpty() && sent.get(sent.size() - 1).contains("Unpaid")
                    && sent.get(sent.size() - 1).contains("¥12.00");
        });
    }

    @Test
    public void theSecondScreenShowsTheOrder() {
        // The login screen asks for the overlay permission on a device with two displays: granted here.
        ShadowSettings.setCanDrawOverlays(true);
        ShadowDisplayManager.addDisplay("w800dp-h480dp");
        orderALemonTeaAtA1On("generic", "pos");
        // A POS of no known model with a second display shows the order there as a presentation.
        Await.until("the order on the second screen", () -> {
            OrderingScreen.idle(100);
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                if (shown instanceof SecScreenPresentation && shown.isShowing()
                        && ((ListView) shown.findViewById(R.id.lv_food)).getCount() == 1) {
                    return ((TextView) shown.findViewById(R.id.tv_total)).getText().toString().contains("12");
                }
            }
            return false;
        });
    }

    @Test
    public void aPosWhoseSecondDisplayIsMissingTakesTheOrder() {
        // A Telpo shows its customer screen on a second display; this one has none.
        orderALemonTeaAtA1On("rockship", "TPS650");
        Await.until("the dish in the order", () -> {
            OrderingScreen.idle(100);
            return OrderingScreen.itemOf(mScreen.detail(), "柠檬茶") != null;
        });
    }

    @Test
    public void anAclasScaleInKilogramsWeighsADish() {
        // the shop confirms the weight of a dish sold by weight when it is ordered
        synchronized (server.state()) {
            server.state().file("shopParams").getAsJsonObject("record").addProperty("orderFoodConfirmNumberAfterPrintedIsActive", 2);
            server.state().touch("shopParams");
        }
        AclasScale.putWeight("/dev/ttyS1", new BigDecimal("1.842"));
        mScreen = OrderingScreen.open(server);

        // More, scale setup: switched on, Aclas on the second serial port, in kilograms
        Screens.tap(mScreen.view(R.id.itb_more));
        OrderingScreen.idle(300);
        Screens.tap(mScreen.view(R.id.rb_more_scale_setup));
        OrderingScreen.idle(300);
        Switch enabled = (Switch) mScreen.view(R.id.sw_scale_setup_switch);
        if (!enabled.isChecked()) {
            Screens.tap(enabled);
        }
        Screens.tap(mScreen.view(R.id.rb_aclas_scale_port_label));
        Screens.tap(mScreen.view(R.id.btn_aclas_scale_setup));
        OrderingScreen.idle(300);
        Screens.tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 1);
        OrderingScreen.idle(300);
        assertEquals("/dev/ttyS1", ((TextView) mScreen.view(R.id.et_aclas_scale_port)).getText().toString());
        Switch kg = (Switch) mScreen.view(R.id.sw_scale_unit_switch);
        if (!kg.isChecked()) {
            Screens.tap(kg);
        }
        TextView reading = (TextView) mScreen.view(R.id.tv_scale_test_reading);
        Screens.tap(mScreen.view(R.id.btn_aclas_scale_test));
        Await.until("the test reading", () -> {
            OrderingScreen.idle(100);
            return reading.getText().length() > 0;
        });
        assertEquals("1.842", reading.getText().toString());

        // the place-order tab: guests seated at A1, the dish sold by weight tapped
        Screens.tap(mScreen.view(R.id.itb_place_order));
        OrderingScreen.idle(500);
        mScreen.seat("A1", 2);
        mScreen.tapDish("基围虾");

        // the weight dialog reads the scale: 1.842 (kg), confirmed
        ComfirmFoodQuantityDialog weight = OrderingScreen.dialog(ComfirmFoodQuantityDialog.class);
        TextView quantity = weight.findViewById(R.id.et_number_picker_input);
        Await.until("the weight read", () -> {
            OrderingScreen.idle(100);
            return "1.842".equals(quantity.getText().toString());
        });
        Screens.tap(weight.findViewById(R.id.btn_dialog_header_positive));
        OrderingScreen.confirmTastes();
        OrderFoodModel[] weighed = new OrderFoodModel[1];
        Await.until("the weighed dish in the order", () -> {
            OrderingScreen.idle(100);
            for (OrderFoodModel food : mScreen.orders().getOrder().getFoodList()) {
                if ("基围虾".equals(food.getFoodName())) {
                    weighed[0] = food;
                }
            }
            return weighed[0] != null;
        });
        assertEquals(0, new BigDecimal("1.842").compareTo(weighed[0].getFoodNumber()));
    }
}
