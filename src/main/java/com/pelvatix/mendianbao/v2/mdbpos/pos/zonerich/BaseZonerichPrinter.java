/*
 * Printer backed by the Zonerich PrnDspA1088 SDK on serial port /dev/ttyS1 at 9600 baud. init()
 * keeps the context, which printTasks() and openCashBox() both need because each builds a fresh
 * SDK object and stores it in prn, replacing the previous one. printTasks() opens the port and
 * hands the handle to BaseZonerichPrintUseCase, which sends the data and closes it. openCashBox()
 * opens and closes its own connection. The page size is reported to BasePrinter callers through
 * getPageSize().
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich;

import a1088sdk.PrnDspA1088;

import android.content.Context;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

/**
 * 中科打印机
 */
public class BaseZonerichPrinter extends BasePrinter {
    private static final String TAG = BaseZonerichPrinter.class.getSimpleName();

    private final static int DEFAULT_PRINTER_PAGE_SIZE = 80;

    /**
     * Starts at 80 and changes only through setPageSize(); ZonerichRk30Pos sets it to 58.
     */
    private int mPageSize = DEFAULT_PRINTER_PAGE_SIZE;

    private final BaseZonerichPrintUseCase mUseCase;

    private Context mContext;

    private PrnDspA1088 prn = null;   //此处属于中科打印SDK

    private BaseZonerichPrinter(ExecutionThread thread) {
        super("zonerich_printer");
        mUseCase = new BaseZonerichPrintUseCase(thread);
    }

    /**
     * using a customized {@link ExecutionThread}
     */
    public static BaseZonerichPrinter forPrinter(ExecutionThread thread) {
        return new BaseZonerichPrinter(thread);
    }

    /**
     * using the default execution thread {@link UiThread}
     */
    public static BaseZonerichPrinter forPrinter() {
        return new BaseZonerichPrinter(UiThread.getInstance());
    }

    public void init(Context mContext) {
        Log.i(TAG, "BaseZonerichPrinter init()");
        this.mContext = mContext;
        prn = new PrnDspA1088(mContext);
        // The status returned here is only logged: 0 reads as online and anything else as offline.
        // Nothing else in this class checks it.
        int iPrinterStatus = prn.PRN_Open("/dev/ttyS1", 9600);
        if (iPrinterStatus == 0) {
            Log.i(TAG, "BaseZonerichPrinter is online");
        } else {
            Log.i(TAG, "BaseZonerichPrinter is offline");
        }
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        prn = new PrnDspA1088(mContext);
        // Opened here and closed by the use case in its finally block once the tasks have run.
        prn.PRN_Open("/dev/ttyS1", 9600);
        mUseCase.execute(observer, BaseZonerichPrintUseCase.Params.forTasks(prn, tasks));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        Log.i(TAG, "BaseZonerichPrinter setPageSize()");
        mPageSize = pageSize;
    }

    /**
     * Opens its own connection, closes it again and returns the raw SDK result. ZonerichRk30Pos
     * treats 0 as success.
     */
    public int openCashBox() {
        prn = new PrnDspA1088(mContext);
        prn.PRN_Open("/dev/ttyS1", 9600);
        int iReturn = prn.PRN_OpenCashbox(1);
        prn.PRN_Close();
        return iReturn;
    }

    @Override
    public int getPrinterType() {
        return 0;
    }

}
