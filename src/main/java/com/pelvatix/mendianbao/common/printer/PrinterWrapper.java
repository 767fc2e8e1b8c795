/*
 * Gives callers a printer whose key and failed queue stay put while the device behind it is
 * swapped. printTasks reads the volatile mPrinter once and passes the task list and this wrapper's
 * own observer to that printer, so failed tasks land in the wrapper's queue rather than the inner
 * printer's. Page size and type come from whichever printer is set at call time.
 */
package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

/**
 * A printer under a stable key that prints through the printer currently set behind it. Failed
 * tasks queue here, not in the printer behind. With no printer set, every task fails.
 */
public class PrinterWrapper extends BasePrinter {

    private static final int DEFAULT_PAGE_SIZE = 80;

    private volatile BasePrinter mPrinter;

    private PrinterWrapper(String printerKey, int failedQueueSize) {
        super(printerKey, failedQueueSize);
    }

    public void setPrinter(BasePrinter printer) {
        mPrinter = printer;
    }

    public BasePrinter getPrinter() {
        return mPrinter;
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // Reading the field once into a local keeps a concurrent setPrinter(null) from landing
        // between the null check and the call.
        BasePrinter printer = mPrinter;
        if (printer == null) {
            // Nothing was printed, so the whole list fails, and a queueing run puts every task
            // into this wrapper's failed queue.
            observer.onError(new PrintFailedException("No printer selected", tasks));
            return;
        }
        printer.printTasks(tasks, observer);
    }

    @Override
    public int getPageSize() {
        BasePrinter printer = mPrinter;
        return printer == null ? DEFAULT_PAGE_SIZE : printer.getPageSize();
    }

    @Override
    public int getPrinterType() {
        BasePrinter printer = mPrinter;
        // -1 matches none of the printer types listed in Printer, marking that no printer is set.
        return printer == null ? -1 : printer.getPrinterType();
    }

    public static class Builder {
        private String mPrinterKey;
        private int mFailedQueueSize;

        public Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public Builder failedQueueSize(int failedQueueSize) {
            mFailedQueueSize = failedQueueSize;
            return this;
        }

        public PrinterWrapper build() {
            return new PrinterWrapper(mPrinterKey, mFailedQueueSize);
        }
    }
}
