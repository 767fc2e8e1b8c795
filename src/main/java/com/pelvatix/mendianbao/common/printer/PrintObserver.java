package com.pelvatix.mendianbao.common.printer;

import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

import io.reactivex.observers.DisposableObserver;

/**
 * Observes one print run of a printer and forwards it to a PrintListener. On an error the tasks
 * not yet printed go to the printer's failed queue: those the PrintFailedException carries, or,
 * for any other error, those still left in the list the run was given (runs remove the tasks they
 * print from it).
 */
public class PrintObserver extends DisposableObserver<PrintResult> {

    private final BasePrinter mPrinter;
    private final List<PrintTask> mTasks;
    private final PrintListener mListener;
    private final boolean mQueueFailed;

    PrintObserver(BasePrinter printer, List<PrintTask> tasks, PrintListener listener, boolean queueFailed) {
        mPrinter = printer;
        mTasks = tasks;
        mListener = listener;
        mQueueFailed = queueFailed;
    }

    @Override
    public void onNext(PrintResult printResult) {
        if (mListener != null) {
            mListener.onNext(printResult);
        }
    }

    @Override
    public void onError(Throwable e) {
        List<PrintTask> failed = e instanceof PrintFailedException
                ? ((PrintFailedException) e).getTasks() : mTasks;
        if (mQueueFailed) {
            mPrinter.addFailedTasks(failed);
        }
        if (mListener != null) {
            mListener.onError(e instanceof PrintFailedException ? e : new PrintFailedException(failed, e));
        }
    }

    @Override
    public void onComplete() {
        if (mListener != null) {
            mListener.onComplete();
        }
    }
}
