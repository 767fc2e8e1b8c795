package com.pelvatix.mendianbao.v2.more.printer;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.testing.TestServer;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.home.HomeActivity;
import com.pelvatix.mendianbao.v2.more.MoreScreens;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintErrorDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.nio.charset.StandardCharsets;

import standin.NetworkPrinterStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Printer setup from More: a kitchen printer's test page and its settings; a front-printer job
 * that failed waits in the failed-job queue and is printed again from the page once the printer
 * is back.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w1280dp-h800dp-land-mdpi")
public class PrinterJobsTest {

    /**
     * As a JUnit rule, the stub server runs around each test.
     */
    @Rule
    public final TestServer server = new TestServer();

    private ActivityController<HomeActivity> mHome;
    private NetworkPrinterStandIn mPrinter;

    @After
    public void close() throws Exception {
        MoreScreens.close(mHome);
        if (mPrinter != null) {
            mPrinter.close();
        }
    }

    private View printerPage() {
        return MoreScreens.morePage(mHome.get(), R.id.rb_more_printer_setup).getView();
    }

    @Test
    public void testAndSetUpAKitchenPrinter() throws Exception {
        mPrinter = NetworkPrinterStandIn.start(0);
        server.pointPrintersAt(mPrinter.port());
        mHome = MoreScreens.home(server);
        View page = printerPage();
        RecyclerView kitchen = page.findViewById(R.id.rv_more_printer_server_list);
        // The kitchen rows arrive later. The row is looked up by name each time instead of being
        // kept.
        Await.until("the kitchen printers", () -> MoreScreens.row(kitchen, R.id.tv_item_kitchen_printer_name, "厨房打印机") != null);

        MoreScreens.click(MoreScreens.row(kitchen, R.id.tv_item_kitchen_printer_name, "厨房打印机"), R.id.btn_item_kitchen_printer_test);
        assertTrue("the test page printed", mPrinter.awaitJobs(1, 10_000));

        MoreScreens.click(MoreScreens.row(kitchen, R.id.tv_item_kitchen_printer_name, "厨房打印机"), R.id.btn_item_kitchen_printer_config);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View setup = popup.getContentView();
        MoreScreens.type(setup, R.id.et_kitchen_printer_address, "10.0.0.7");
        MoreScreens.type(setup, R.id.et_kitchen_printer_remark, "Hot line");
        MoreScreens.click(setup, R.id.rb_kitchen_printer_paper_58);
        MoreScreens.click(setup, R.id.btn_kitchen_printer_save);
        // The popup closes only after the save completes, so the test waits for it.
        Await.until("the printer saved", () -> !popup.isShowing());
        Await.until("the row shows it", () -> {
            View row = MoreScreens.row(kitchen, R.id.tv_item_kitchen_printer_name, "厨房打印机");
            return ((TextView) row.findViewById(R.id.tv_item_kitchen_printer_address)).getText().toString().contains("10.0.0.7");
        });
        // The loop keeps the last kitchen model whose name matches.
        com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel saved = null;
        for (com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel p : PrintManager.getInstance().getKitchenPrinterModel()) {
            if ("厨房打印机".equals(p.getPrinterName())) {
                saved = p;
            }
        }
        assertEquals("Hot line", saved.getPrinterRemark());
        // The 58 paper button stores 58 as the paper size.
        assertEquals(58, saved.getPrinterPaperSize());
    }

    @Test
    public void aFailedJobIsPrintedAgainFromTheQueue() throws Exception {
        // the front printer's port, with no printer listening yet
        NetworkPrinterStandIn gone = NetworkPrinterStandIn.start(0);
        int port = gone.port();
        gone.close();
        mHome = MoreScreens.home(server);
        PrinterConfigModel front = new PrinterConfigModel();
        front.setAddress("127.0.0.1");
        front.setPort(port);
        front.setPageSize(PrinterConfigModel.PRINTER_PAGE_SIZE_80);
        PrintManager.getInstance().setFrontNwPrinterConfig(front);
        // 1 is the type the network front printer test reads back after tapping the network row.
        PrintManager.getInstance().setSelectedFrontPrinter(1);
        PrintManager.getInstance().setFrontPrinterEnabled(true);

        // an invoice slip from More: the printer is off, the job fails
        View invoice = MoreScreens.morePage(mHome.get(), R.id.rb_more_invoice).getView();
        NumberPad pad = invoice.findViewById(R.id.np_checkout_page_other_pad);
        // Keys in 42, which prints later as "42.00".
        MoreScreens.keyAmount(pad, "42");
        MoreScreens.click(pad, R.id.mdbui_btn_number_pad_confirm);
        // The failed print lands in the queue as its only task.
        Await.until("the job failed", () -> PrintManager.getInstance().getFrontFailedTasksCount() == 1);

        View page = printerPage();
        // The failed-job button appears once the queue is not empty.
        Await.until("the failed-job button", () -> page.findViewById(R.id.btn_more_printer_front_failed).isShown());
        MoreScreens.click(page, R.id.btn_more_printer_front_failed);
        Dialog dialog = MoreScreens.latestDialog();
        assertTrue(dialog instanceof PrintErrorDialog);

        mPrinter = NetworkPrinterStandIn.start(port);
        MoreScreens.click(dialog.getWindow().getDecorView(), R.id.btn_print_error_retry);
        assertTrue("printed again", mPrinter.awaitJobs(1, 10_000));
        // ISO-8859-1 turns each byte into one character, so the ASCII "42.00" can be found among
        // any other printer bytes.
        String printed = new String(mPrinter.received(), StandardCharsets.ISO_8859_1);
        assertTrue(printed, printed.contains("42.00"));
        // Both must hold: the queue count back at 0 and the failed-job button no longer visible.
        Await.until("the queue empty", () -> PrintManager.getInstance().getFrontFailedTasksCount() == 0
                && page.findViewById(R.id.btn_more_printer_front_failed).getVisibility() != View.VISIBLE);
    }
}
