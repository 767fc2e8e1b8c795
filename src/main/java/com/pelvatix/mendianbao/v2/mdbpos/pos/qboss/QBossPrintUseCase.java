/*
 * Sends print tasks one after another to a bound GpService on a single-thread executor. Each
 * task's contents are converted by the ESC converter into byte chunks, and every chunk is
 * Base64-encoded and passed to sendEscCommand. A task whose chunks all return 0 is emitted as a
 * PrintResult and removed from the caller's list. On a failure, the PrintFailedException therefore
 * carries only the tasks not yet finished. Nonzero result codes are turned into text by indexing
 * the library's error-code enum.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.qboss;

import android.util.Base64;
import android.util.Log;

import com.gprinter.aidl.GpService;
import com.gprinter.command.GpCom;
import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

public class QBossPrintUseCase extends UseCase<PrintResult, QBossPrintUseCase.Params> {
    private static final String LOG_TAG = QBossPrintUseCase.class.getSimpleName();
    /**
     * Cached once so that getResultMessage can map a numeric result code to an enum constant by
     * its ordinal position.
     */
    private static final GpCom.ERROR_CODE[] ERROR_CODES = GpCom.ERROR_CODE.values();

    public static class Params {
        private final GpService mGpService;
        private final int mPrinterId;
        private final List<PrintTask> mTasks;

        public static Params forJob(GpService service, int printerId, List<PrintTask> tasks) {
            return new Params(service, printerId, tasks);
        }

        private Params(GpService gpService, int printerId, List<PrintTask> tasks) {
            mGpService = gpService;
            mPrinterId = printerId;
            mTasks = tasks;
        }
    }

    private CommandConverter mConverter = new EscConverter();

    public QBossPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(QBossPrintUseCase.Params params) {
        // The loop runs when the observable is subscribed. It removes finished tasks from
        // params.mTasks in place, so that list must support Iterator.remove.
        return Observable.create(emitter -> {
            Iterator<PrintTask> iterator = params.mTasks.iterator();
            while (iterator.hasNext()) {
                PrintTask task = iterator.next();

                List<byte[]> bytesList = mConverter.format(task.getContents());

                for (int i = 0; i < bytesList.size(); i++) {
                    String base64 = Base64.encodeToString(bytesList.get(i), Base64.DEFAULT);
                    int resultCode = params.mGpService.sendEscCommand(params.mPrinterId, base64);

                    // The first nonzero code ends the whole job: later chunks and tasks are not
                    // sent, and onComplete is never called.
                    if (resultCode != 0) {
                        emitter.onError(new PrintFailedException(getResultMessage(resultCode), params.mTasks));
                        return;
                    }
                    try {
                        // Waits 10 ms after each chunk. An interrupt is only logged, and sending
                        // goes on.
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        Log.w(LOG_TAG, "buildUseCaseObservable(): InterruptedException", e);
                    }
                }

                emitter.onNext(PrintResult.forTask(task));
                // Removing the task after onNext keeps mTasks equal to the unprinted remainder,
                // which is the list a later failure reports.
                iterator.remove();
            }
            emitter.onComplete();
        });
    }

    private static String getResultMessage(int resultCode) {
        // Example: code 3 maps to ERROR_CODES[3]. A negative code, or one at or past the array
        // length, yields "Unknown".
        return resultCode >= 0 && resultCode < ERROR_CODES.length ? ERROR_CODES[resultCode].toString() : "Unknown";
    }
}
