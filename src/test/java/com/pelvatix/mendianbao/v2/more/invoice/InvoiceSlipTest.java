/*
 * Checks the invoice page reached from the "more" tab. Setup logs in and starts a local network
 * printer, then points the app's front printer at its host and port, using an 80 mm page, and
 * enables it. One test keys 88.5 on the page's number pad and confirms; it then waits for a print
 * job and checks the received bytes for the word INVOICE and the amount with two decimals. The
 * other keys 0 and confirms, and checks that no job reaches the printer.
 */
package com.pelvatix.mendianbao.v2.more.invoice;

import android.view.View;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Invoice slip from More: an amount keyed on the pad, the back office's slip, printed at the front printer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class InvoiceSlipTest {

    @Rule
    public final TestServer server = new TestServer();

    private NetworkPrinterStandIn mPrinter;
    private ActivityController<HomeActivity> mHome;

    @Before
    public void setUp() throws Exception {
        mHome = MoreScreens.home(server);
        // Port 0 is requested and the port actually used is read back through port() below.
        mPrinter = NetworkPrinterStandIn.start(0);
        // The config sends front-printer output to the local printer, so the printed bytes can be
        // inspected.
        PrinterConfigModel front = new PrinterConfigModel();
        front.setAddress(mPrinter.host());
        front.setPort(mPrinter.port());
        front.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        PrintManager.getInstance().setFrontNwPrinterConfig(front);
        // Both enabling and selecting the front printer are set before the page is opened, so the
        // page sees a ready printer.
        PrintManager.getInstance().setFrontPrinterEnabled(true);
        PrintManager.getInstance().setSelectedFrontPrinter(1);
    }

    @After
    public void tearDown() throws Exception {
        // Home is closed first so its queued work runs while the printer still accepts
        // connections, then the printer is closed.
        MoreScreens.close(mHome);
        mPrinter.close();
    }

    @Test
    public void printAnInvoiceSlip() throws Exception {
        View page = MoreScreens.morePage(mHome.get(), R.id.rb_more_invoice).getView();
        NumberPad pad = page.findViewById(R.id.np_checkout_page_other_pad);
        // keyAmount clicks one pad button per character, so "88.5" becomes 8, 8, dot, 5.
        MoreScreens.keyAmount(pad, "88.5");
        MoreScreens.click(pad, R.id.mdbui_btn_number_pad_confirm);

        // Printing happens in the background, so the test polls the job count.
        Await.until("the slip printed", () -> mPrinter.jobs() >= 1);
        // ISO-8859-1 maps each byte to one character, so the ASCII text stays searchable whatever
        // control bytes surround it.
        String printed = new String(mPrinter.received(), StandardCharsets.ISO_8859_1);
        // The amount keyed as 88.5 is expected printed as 88.50.
        assertTrue(printed, printed.contains("INVOICE") && printed.contains("88.50"));
    }

    @Test
    public void nothingIsSentForZero() throws Exception {
        View page = MoreScreens.morePage(mHome.get(), R.id.rb_more_invoice).getView();
        NumberPad pad = page.findViewById(R.id.np_checkout_page_other_pad);
        MoreScreens.keyAmount(pad, "0");
        MoreScreens.click(pad, R.id.mdbui_btn_number_pad_confirm);
        // This test checks that nothing is sent, so there is nothing to poll for; the looper is
        // idled once to let any queued print start before the count is read.
        MoreScreens.idle();
        assertEquals(0, mPrinter.jobs());
    }
}
