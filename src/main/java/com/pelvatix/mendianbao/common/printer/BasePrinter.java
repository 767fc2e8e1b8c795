package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * A printer with a key and a bounded queue of failed tasks (size 0 keeps none; the oldest are
 * dropped first). Subclasses print a list of tasks in printTasks, removing each task from the list
 * once printed, and report through the given observer.
 */
public abstract class BasePrinter implements Printer {

    protected String mPrinterKey;

    private int mFailedQueueSize;
    private final LinkedList<PrintTask> mFailedTasks = new LinkedList<>();

    public BasePrinter(String printerKey) {
        this(printerKey, 0);
    }

    public BasePrinter(String printerKey, int failedQueueSize) {
        mPrinterKey = printerKey;
        mFailedQueueSize = failedQueueSize;
    }

    protected abstract void printTasks(List<PrintTask> tasks, PrintObserver observer);

    /**
     * Prints the tasks; those not printed when the run fails join the failed queue.
     */
    public void print(List<PrintTask> tasks, PrintListener listener) {
        List<PrintTask> copy = new ArrayList<>(tasks);
        printTasks(copy, new PrintObserver(this, copy, listener, true));
    }

    /**
     * Prints the tasks; a failure is reported but queues nothing (test pages).
     */
    public void printOnce(List<PrintTask> tasks, PrintListener listener) {
        List<PrintTask> copy = new ArrayList<>(tasks);
        printTasks(copy, new PrintObserver(this, copy, listener, false));
    }

    /**
     * Prints the queued failed tasks again; they leave the queue and come back if they fail again.
     */
    public void printFailedTasks(PrintListener listener) {
        List<PrintTask> tasks;
        synchronized (mFailedTasks) {
            tasks = new ArrayList<>(mFailedTasks);
            mFailedTasks.clear();
        }
        if (tasks.isEmpty()) {
            if (listener != null) {
                listener.onComplete();
            }
            return;
        }
        print(tasks, listener);
    }

    void addFailedTasks(List<PrintTask> tasks) {
        if (tasks == null) {
            return;
        }
        synchronized (mFailedTasks) {
            mFailedTasks.addAll(tasks);
            while (mFailedTasks.size() > mFailedQueueSize) {
                mFailedTasks.removeFirst();
            }
        }
    }

    public List<PrintTask> getFailedTasks() {
        synchronized (mFailedTasks) {
            return new ArrayList<>(mFailedTasks);
        }
    }

    public int getFailedTasksCount() {
        synchronized (mFailedTasks) {
            return mFailedTasks.size();
        }
    }

    public void clearFailedTasks() {
        synchronized (mFailedTasks) {
            mFailedTasks.clear();
        }
    }

    public void setFailedQueueSize(int failedQueueSize) {
        synchronized (mFailedTasks) {
            mFailedQueueSize = failedQueueSize;
            while (mFailedTasks.size() > mFailedQueueSize) {
                mFailedTasks.removeFirst();
            }
        }
    }

    public int getFailedQueueSize() {
        return mFailedQueueSize;
    }

    public void setPrinterKey(String printerKey) {
        mPrinterKey = printerKey;
    }

    @Override
    public String getPrinterKey() {
        return mPrinterKey;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + mPrinterKey + "}";
    }
}
