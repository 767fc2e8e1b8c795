/*
 * Turns a batch of print tasks into raw printer bytes and pushes them to the bound printer
 * service, one task at a time. The subscribe body walks the task list in order. For each task it
 * converts the contents with the ESC converter into a list of byte chunks and sends every chunk.
 * It then emits a result for that task and removes the task from the list. After the last task the
 * stream completes, and an exception thrown by a send ends the stream before any later task is
 * sent.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;

import java.util.Iterator;
import java.util.List;

import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrintUseCase extends UseCase<PrintResult, SunmiPrintUseCase.Params> {

    /**
     * One converter instance serves every job this use case runs.
     */
    private CommandConverter mFormatter;

    public SunmiPrintUseCase(ExecutionThread executionThread) {
        super(new SingleThreadExecutor(), executionThread);
        mFormatter = new EscConverter();
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(SunmiPrintUseCase.Params params) {
        return Observable.create(emitter -> {
            Iterator<PrintTask> iterator = params.mTasks.iterator();
            while (iterator.hasNext()) {
                PrintTask task = iterator.next();
                List<byte[]> data = mFormatter.format(task.getContents());
                for (int i = 0; i < data.size(); i++) {
                    byte[] bytes = data.get(i);
                    // Chunks go out in list order with no callback, so the emitted result does not
                    // carry anything the printer reported.
                    params.mService.sendRAWData(bytes, null);
                }
                emitter.onNext(PrintResult.forTask(task));
                // Removing each task after its result is emitted means the caller's list holds
                // only unsent tasks if a later send throws. With three tasks and a failure on the
                // second, the second and third stay in the list. The list must support
                // Iterator.remove.
                iterator.remove();
            }
            emitter.onComplete();
        });
    }

    /**
     * Pairs the service handle with the task list. The list is kept by reference, so the use case
     * empties the caller's own list.
     */
    public static class Params {
        private final IWoyouService mService;
        private final List<PrintTask> mTasks;

        private Params(IWoyouService service, List<PrintTask> tasks) {
            mService = service;
            mTasks = tasks;
        }

        public static Params forJob(IWoyouService service, List<PrintTask> tasks) {
            return new Params(service, tasks);
        }
    }
}
