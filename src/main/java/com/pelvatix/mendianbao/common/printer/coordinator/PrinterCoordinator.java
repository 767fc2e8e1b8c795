/*
 * Callers hand in print jobs; each job becomes one task per copy, the tasks are grouped by printer
 * key, each key is resolved to a printer (the provider is asked for keys not yet registered), and
 * groups that land on the same printer merge into one run. Every run reports through one shared
 * CombinedListener, which fires onComplete only after the last run ends without failure. The key
 * map is guarded by the coordinator's own lock, and printer calls are made outside it.
 */
package com.pelvatix.mendianbao.common.printer.coordinator;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.converter.content.Cut;
import com.pelvatix.mendianbao.common.printer.converter.content.EmptyLine;
import com.pelvatix.mendianbao.common.printer.converter.content.LabelSize;
import com.pelvatix.mendianbao.common.printer.converter.content.Line;
import com.pelvatix.mendianbao.common.printer.converter.content.PrintContent;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the printers by key, sends each print job to the printer its key names and counts and
 * reprints their failed tasks. A key not registered is asked of the PrinterProvider, and the
 * printer it gives is registered under that key.
 */
public class PrinterCoordinator {
    private static final String LOG_TAG = PrinterCoordinator.class.getSimpleName();

    /**
     * Asked by getPrinter for a key not registered; a null answer means that key has no printer.
     */
    public interface PrinterProvider {
        BasePrinter getPrinter(String printerKey);
    }

    /**
     * Printers by key in registration order, guarded by this object's lock; one printer may sit
     * under several keys.
     */
    private final Map<String, BasePrinter> mPrinters = new LinkedHashMap<>();
    /**
     * Read by getPrinter; while it is null, unregistered keys resolve to null.
     */
    private PrinterProvider mPrinterProvider;

    public void setPrinterProvider(PrinterProvider printerProvider) {
        mPrinterProvider = printerProvider;
    }

    /**
     * Stores the printer under its own key, replacing any printer already there.
     */
    public synchronized void register(BasePrinter printer) {
        mPrinters.put(printer.getPrinterKey(), printer);
    }

    public synchronized boolean isRegistered(String printerKey) {
        return mPrinters.containsKey(printerKey);
    }

    /**
     * A registered printer wins; otherwise the provider is asked outside the lock, and a non-null
     * answer is stored under the requested key, not under the printer's own getPrinterKey().
     */
    public BasePrinter getPrinter(String printerKey) {
        synchronized (this) {
            BasePrinter printer = mPrinters.get(printerKey);
            if (printer != null || mPrinterProvider == null) {
                return printer;
            }
        }
        BasePrinter printer = mPrinterProvider.getPrinter(printerKey);
        if (printer != null) {
            synchronized (this) {
                mPrinters.put(printerKey, printer);
            }
        }
        return printer;
    }

    public void print(HllPrintJob job, PrintListener listener) {
        print(Collections.singletonList(job), listener);
    }

    /**
     * Groups the jobs' tasks by printer, in the order the jobs came, and prints each group. The
     * listener gets every task printed and every failure; onComplete comes once, when all groups
     * printed.
     */
    public void print(List<HllPrintJob> jobs, PrintListener listener) {
        // Tasks per printer key, in the order keys first appear. Example: jobs (k1, 2 copies),
        // (k2, 1 copy), (k1, 1 copy) give k1 with three tasks, then k2 with one.
        Map<String, List<PrintTask>> groups = new LinkedHashMap<>();
        for (HllPrintJob job : jobs) {
            List<PrintTask> tasks = groups.get(job.getPrinterKey());
            if (tasks == null) {
                tasks = new ArrayList<>();
                groups.put(job.getPrinterKey(), tasks);
            }
            tasks.addAll(job.toTasks());
        }
        Map<BasePrinter, List<PrintTask>> runs = new LinkedHashMap<>();
        List<Throwable> missing = new ArrayList<>();
        for (Map.Entry<String, List<PrintTask>> group : groups.entrySet()) {
            // Keys whose jobs gave no tasks (empty content or no copies) are not resolved, so they
            // neither ask the provider nor count as missing.
            if (group.getValue().isEmpty()) {
                continue;
            }
            BasePrinter printer = getPrinter(group.getKey());
            if (printer == null) {
                Log.w(LOG_TAG, "print(): no printer for key " + group.getKey());
                missing.add(new PrintFailedException("No printer for key " + group.getKey(), group.getValue()));
                continue;
            }
            // two keys may name the same printer (a Bluetooth kitchen printer is the front one)
            List<PrintTask> run = runs.get(printer);
            if (run == null) {
                runs.put(printer, group.getValue());
            } else {
                // The later key's tasks join the earlier run, so the printer gets one print call
                // for both.
                run.addAll(group.getValue());
            }
        }
        // One pending count per printer run; when any key was missing the listener starts as
        // failed, so onComplete is not passed on for this call.
        CombinedListener combined = new CombinedListener(runs.size(), !missing.isEmpty(), listener);
        for (Throwable error : missing) {
            if (listener != null) {
                listener.onError(error);
            }
        }
        // With nothing to print and nothing missing, no run would ever report, so completion is
        // signalled here.
        if (runs.isEmpty() && missing.isEmpty() && listener != null) {
            listener.onComplete();
        }
        for (Map.Entry<BasePrinter, List<PrintTask>> run : runs.entrySet()) {
            run.getKey().print(run.getValue(), combined);
        }
    }

    /**
     * Prints a test page on the printer under the key; pageSize is the label width in mm for label
     * printers.
     */
    public void test(Context context, String printerKey, int pageSize, PrintListener listener) {
        // Resolved first, possibly through the provider; the page is built even for a missing
        // printer so the error can carry its task.
        BasePrinter printer = getPrinter(printerKey);
        List<PrintContent> contents = new ArrayList<>();
        // The label width is pageSize; the height is 40 when pageSize is wider than
        // LabelSize.DEFAULT_WIDTH, else DEFAULT_HEIGHT.
        contents.add(LabelSize.forLabelSize(pageSize, pageSize > LabelSize.DEFAULT_WIDTH ? 40 : LabelSize.DEFAULT_HEIGHT));
        contents.add(new Line("打印测试 Print test", Line.Font.forFont(2, 2, 0)));
        contents.add(EmptyLine.getInstance());
        contents.add(new Line(String.valueOf(printerKey), Line.Font.forDefault()));
        contents.add(new Line(Build.MODEL, Line.Font.forDefault()));
        contents.add(new Line(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()),
                Line.Font.forDefault()));
        contents.add(EmptyLine.getInstance());
        contents.add(Cut.getInstance());
        List<PrintTask> tasks = new ArrayList<>();
        tasks.add(PrintTask.forContents(printerKey, contents));
        if (printer == null) {
            if (listener != null) {
                listener.onError(new PrintFailedException("No printer for key " + printerKey, tasks));
            }
            return;
        }
        // A test page that fails is not queued for reprinting.
        printer.printOnce(tasks, listener);
    }

    /**
     * Snapshot taken under the lock and iterated without it; the identity set holds a printer
     * under two keys once, so with P under "front" and "kitchen" holding 2 failed tasks the total
     * is 2, not 4.
     */
    private synchronized Set<BasePrinter> distinctPrinters() {
        Set<BasePrinter> printers = Collections.newSetFromMap(new IdentityHashMap<>());
        printers.addAll(mPrinters.values());
        return printers;
    }

    public int getFailedTasksCount() {
        int count = 0;
        for (BasePrinter printer : distinctPrinters()) {
            count += printer.getFailedTasksCount();
        }
        return count;
    }

    /**
     * Looks only at registered printers and never asks the provider; an unknown key gives 0.
     */
    public int getFailedTasksCount(String printerKey) {
        BasePrinter printer;
        synchronized (this) {
            printer = mPrinters.get(printerKey);
        }
        return printer == null ? 0 : printer.getFailedTasksCount();
    }

    /**
     * Only printers with failed tasks take part, so the combined count matches the runs started;
     * with none, onComplete comes at once.
     */
    public void printFailedTasks(PrintListener listener) {
        List<BasePrinter> printers = new ArrayList<>();
        for (BasePrinter printer : distinctPrinters()) {
            if (printer.getFailedTasksCount() > 0) {
                printers.add(printer);
            }
        }
        if (printers.isEmpty()) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }
        CombinedListener combined = new CombinedListener(printers.size(), false, listener);
        for (BasePrinter printer : printers) {
            printer.printFailedTasks(combined);
        }
    }

    /**
     * An unregistered key completes at once, as if it had nothing to reprint.
     */
    public void printFailedTasks(String printerKey, PrintListener listener) {
        BasePrinter printer;
        synchronized (this) {
            printer = mPrinters.get(printerKey);
        }
        if (printer == null) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }
        printer.printFailedTasks(listener);
    }

    public void clearFailedTasks() {
        for (BasePrinter printer : distinctPrinters()) {
            printer.clearFailedTasks();
        }
    }

    public void clearFailedTasks(String printerKey) {
        BasePrinter printer;
        synchronized (this) {
            printer = mPrinters.get(printerKey);
        }
        if (printer != null) {
            printer.clearFailedTasks();
        }
    }

    /**
     * Joins several printers' runs into one listener: every onNext and onError is passed on, and
     * onComplete once all runs completed with no failure.
     */
    private static class CombinedListener implements PrintListener {
        private final PrintListener mListener;
        /**
         * Runs that have not yet ended; each onError or onComplete call counts one down.
         */
        private int mPending;
        /**
         * Once set it stays set, so onComplete is never passed on after a failure.
         */
        private boolean mFailed;

        CombinedListener(int runs, boolean failed, PrintListener listener) {
            mPending = runs;
            mFailed = failed;
            mListener = listener;
        }

        @Override
        public void onNext(PrintResult printResult) {
            if (mListener != null) {
                mListener.onNext(printResult);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            // Counter updates take the lock; the outer listener is called after it is released.
            synchronized (this) {
                mFailed = true;
                mPending--;
            }
            if (mListener != null) {
                mListener.onError(throwable);
            }
        }

        @Override
        public void onComplete() {
            boolean done;
            synchronized (this) {
                mPending--;
                // Example: two runs; the first completes (pending 1, no call), the second fails
                // (pending 0, failed), so the outer listener gets onError but no onComplete.
                done = mPending == 0 && !mFailed;
            }
            if (done && mListener != null) {
                mListener.onComplete();
            }
        }
    }
}
