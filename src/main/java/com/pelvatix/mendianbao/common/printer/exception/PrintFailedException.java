package com.pelvatix.mendianbao.common.printer.exception;

import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

/**
 * A print run that stopped; carries the tasks not yet printed, so they can be queued and
 * printed again.
 */
public class PrintFailedException extends Exception {

    private final List<PrintTask> mTasks;

    public PrintFailedException(String message, List<PrintTask> tasks) {
        super(message);
        mTasks = tasks;
    }

    public PrintFailedException(List<PrintTask> tasks, Throwable cause) {
        super(cause);
        mTasks = tasks;
    }

    public List<PrintTask> getTasks() {
        return mTasks;
    }
}
