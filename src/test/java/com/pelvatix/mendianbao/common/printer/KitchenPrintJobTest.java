package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.Screens;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Kitchen tickets from the program's start: from the launcher, SaaS setup and login load the
 * shop's printer list from the back office (its kitchen printer at the printer stand-in's
 * address); PrintManager prints an order's kitchen ticket on it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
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

    @Test
    public void kitchenTicketPrintsOnThePrinterTheBackOfficeNames() throws Exception {
        mKitchen = NetworkPrinterStandIn.start(0);
        mServer.pointPrintersAt(mKitchen.port());
        Screens.bindAndLogIn(mServer, "001", "123456");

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
