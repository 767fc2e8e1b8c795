/*
 * Sends print tasks to the Posin built-in printer as an RxJava stream, run on a single-thread
 * executor and observed on the given ExecutionThread. Each task's contents go through EscConverter
 * into byte chunks that are written to the printer's output stream, and a PrintResult is emitted
 * per finished task. Any failure ends the stream with a PrintFailedException, and the printer is
 * closed in every outcome once it was opened.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.posin;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;
import com.posin.device.Printer;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

public class BasePosinPrintUseCase extends UseCase<PrintResult, BasePosinPrintUseCase.Params> {
    private static final String LOG_TAG = BasePosinPrintUseCase.class.getSimpleName();

    private EscConverter mConverter = new EscConverter();

    public BasePosinPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            Printer printer = null;

            try {
                printer = Printer.newInstance();

                boolean isPrinterReady = printer.ready();
                // A printer that is not ready fails the whole batch before anything is written;
                // onComplete is not called on this path.
                if(!isPrinterReady) {
                    emitter.onError(new PrintFailedException("Printer not ready", params.mTasks));
                }
                else {
                    Iterator<PrintTask> iter = params.mTasks.iterator();
                    while(iter.hasNext()) {
                        PrintTask task = iter.next();

                        List<byte[]> bytesList = mConverter.format(
                                task.getContents());

                        for(int i = 0; i < bytesList.size(); i++) {
                            printer.getOutputStream().write(bytesList.get(i));
                        }

                        // Printed tasks are removed from params.mTasks, the caller's own list
                        // since Params keeps the reference, so a later error reports only
                        // unprinted tasks: with three tasks and a write failing on the second, one
                        // result is emitted and the exception is built from a list then holding
                        // tasks two and three.
                        emitter.onNext(PrintResult.forTask(task));

                        // remove this task since it has been printed successfully
                        iter.remove();
                    }

                    // all succeeded
                    emitter.onComplete();
                }
            }
            catch (Throwable t) {
                emitter.onError(new PrintFailedException(params.mTasks, t));
            }
            finally {
                // printer stays null when Printer.newInstance throws, so close is skipped in that
                // case.
                if (printer != null) {
                    printer.close();
                }
            }
        });
    }

    public static class Params {
        private final List<PrintTask> mTasks;

        private Params(List<PrintTask> tasks) {
            mTasks = tasks;
        }

        public static Params forTasks(List<PrintTask> tasks) {
            return new Params(tasks);
        }
    }
}
