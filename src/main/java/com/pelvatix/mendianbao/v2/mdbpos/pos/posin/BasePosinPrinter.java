/*
 * Printer facade for Posin devices that hands each batch of tasks to a BasePosinPrintUseCase,
 * which prints them and reports to the given PrintObserver. The page size starts at 80 and can be
 * changed by setPageSize; PosinM102 sets 58 during its init.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

public class BasePosinPrinter extends BasePrinter {

    private static final int DEFAULT_PRINTER_PAGE_SIZE = 80;
    private final BasePosinPrintUseCase mUseCase;
    private int mPageSize = DEFAULT_PRINTER_PAGE_SIZE;

    private BasePosinPrinter(ExecutionThread executionThread) {
        super("posin_printer");
        mUseCase = new BasePosinPrintUseCase(executionThread);
    }

    public static BasePosinPrinter forPrinter(ExecutionThread executionThread) {
        return new BasePosinPrinter(executionThread);
    }

    public static BasePosinPrinter forPrinter() {
        // Convenience factory that delivers print results on the UI thread.
        return new BasePosinPrinter(UiThread.getInstance());
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // The tasks list is passed as is; the use case removes each task from it once printed.
        mUseCase.execute(observer, BasePosinPrintUseCase.Params.forTasks(tasks));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    @Override
    public int getPrinterType() {
        return 0;
    }
}
