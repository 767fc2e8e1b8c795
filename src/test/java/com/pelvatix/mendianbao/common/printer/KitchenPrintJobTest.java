package com.pelvatix.mendianbao.common.printer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.login.ui.activity.ServiceSetupActivity;
import com.pelvatix.mendianbao.v2.login.ui.activity.UserLoginActivity;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Kitchen tickets from the program's start: SaaS setup and login load the shop's printer list
 * from the back office (its kitchen printer at the printer stand-in's address); PrintManager
 * prints an order's kitchen ticket on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class KitchenPrintJobTest {

    private static final Charset GBK = Charset.forName("GBK");

    @Rule
    public final TestServer mServer = new TestServer();

    private NetworkPrinterStandIn mKitchen;

    @After
    public void tearDown() throws IOException {
        if (mKitchen != null) {
            mKitchen.close();
        }
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private void setUpAndLogIn() {
        ServiceSetupActivity setup = Robolectric.buildActivity(ServiceSetupActivity.class).setup().get();
        setup.findViewById(R.id.rb_service_setup_saas).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(setup, R.id.et_device_name, "Test pad");
        type(setup, R.id.et_server, mServer.host());
        type(setup, R.id.et_port, String.valueOf(mServer.port()));
        setup.findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_header_positive).performClick();
        ShadowActivity setupShadow = shadowOf(setup);
        Await.until("the login screen", () -> setupShadow.peekNextStartedActivity() != null);
        Intent toLogin = setupShadow.getNextStartedActivity();

        UserLoginActivity login = Robolectric.buildActivity(UserLoginActivity.class, toLogin).setup().get();
        type(login, R.id.et_user_name, "001");
        type(login, R.id.et_password, "123456");
        login.findViewById(R.id.btn_register).performClick();
        ShadowActivity loginShadow = shadowOf(login);
        Await.until("the home screen", () -> loginShadow.peekNextStartedActivity() != null);
    }

    @Test
    public void kitchenTicketPrintsOnThePrinterTheBackOfficeNames() throws Exception {
        mKitchen = NetworkPrinterStandIn.start(0);
        mServer.pointPrintersAt(mKitchen.port());
        setUpAndLogIn();

        PrintManager printManager = PrintManager.getInstance();
        List<PrinterModel> printers = new ArrayList<>();
        printManager.fetchKitchenPrinter(new PrintManager.OnKitchenPrinterListUpdateListener() {
            @Override
            public void onSuccess(List<PrinterModel> printerModelList) {
                printers.addAll(printerModelList);
            }

            @Override
            public void onError(Throwable throwable) {
                throw new AssertionError(throwable);
            }
        });
        Await.until("the printer list", () -> !printers.isEmpty());

        OrderPrintItemModel ticket = new OrderPrintItemModel();
        ticket.setPrinterKey("printer-kitchen");
        ticket.setPrintContent("<HLLFONT-2-2-0>Table 8\nBeef noodles x1\n<HLLFONT-PAPERCUT>");
        ticket.setCopies(1);
        printManager.print(Collections.singletonList(ticket));

        Await.until("the ticket", () -> mKitchen.jobs() == 1);
        String printed = new String(mKitchen.received(), GBK);
        assertTrue(printed, printed.contains("Table 8") && printed.contains("Beef noodles x1"));
        assertEquals(0, printManager.getFailedTaskCount("printer-kitchen"));
    }
}
