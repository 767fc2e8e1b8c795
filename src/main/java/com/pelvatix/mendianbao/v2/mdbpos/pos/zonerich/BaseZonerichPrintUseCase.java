/*
 * Sends a list of print tasks to the printer over a PrnDspA1088 handle, one task after another, on
 * its own single-thread executor. Each task is turned into ESC byte chunks, padded with line
 * feeds, sent, and reported through onNext; each finished task is then removed from the caller's
 * list. A failure ends the stream with a PrintFailedException carrying the tasks still left. The
 * handle is closed whether the run succeeds or fails.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.zonerich;

import a1088sdk.PrnDspA1088;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.SingleThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Iterator;
import java.util.List;

public class BaseZonerichPrintUseCase extends UseCase<PrintResult, BaseZonerichPrintUseCase.Params> {

    private static final String LOG_TAG = BaseZonerichPrintUseCase.class.getSimpleName();

    private EscConverter mConverter = new EscConverter();

    public BaseZonerichPrintUseCase(ExecutionThread thread) {
        super(new SingleThreadExecutor(), thread);
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {
        return Observable.create(new ObservableOnSubscribe<PrintResult>() {
                    @Override
                    public void subscribe(ObservableEmitter<PrintResult> emitter) throws Exception {
                        try {
                            // Iterating with an explicit Iterator lets a task be removed right
                            // after it is sent. Example: with tasks A, B and C and a failure while
                            // sending B, A is emitted and removed, and the error holds [B, C].
                            for (Iterator<PrintTask> iterator = params.mTasks.iterator(); iterator.hasNext(); ) {
                                PrintTask task = iterator.next();
                                // Line feeds are appended to the returned list below, so it has to
                                // be a mutable list.
                                List<byte[]> contents = mConverter.format(task.getContents());
                                //走纸:
                                byte[] lineFeed = new byte[1];
                                lineFeed[0] = 0x0a; // 0x0a 表示 ASCLL 的换行
                                for (int i = 0; i < 5; i++) {//控制走纸空白
                                    contents.add(lineFeed);
                                }
                                for (int i = 0; i < contents.size(); i++) {
                                    // 发送数据到打印机
                                    params.mPrnDspA1088.PRN_SendData(contents.get(i),contents.get(i).length);
                                }
                                emitter.onNext(PrintResult.forTask(task));
                                // Removal also shrinks the list passed into printTasks, because
                                // Params keeps that same list object as mTasks.
                                iterator.remove();
                            }
                            emitter.onComplete();
                        } catch (Throwable e) {
                            Log.i(LOG_TAG,e.getMessage());
                            emitter.onError(new PrintFailedException(params.mTasks, e));
                        }finally {
                            if (params.mPrnDspA1088 != null){
                                params.mPrnDspA1088.PRN_Close();
                            }
                        }
                    }
                }

        );
    }

    /**
     * Built only through forTasks(), it bundles the opened SDK handle with the tasks to print.
     */
    public static class Params {

        private PrnDspA1088 mPrnDspA1088;

        private final List<PrintTask> mTasks;

        private Params(PrnDspA1088 prnDspA1088, List<PrintTask> task) {
            mPrnDspA1088 = prnDspA1088;
            mTasks = task;
        }

        public static Params forTasks(PrnDspA1088 prnDspA1088, List<PrintTask> task) {
            return new Params(prnDspA1088, task);
        }
    }
}
