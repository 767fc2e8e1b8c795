/*
 * Opens a serial device by its path, emits the open SerialPort once and then completes. The caller
 * builds Params with forCom and runs the use case through execute in the UseCase base. Every
 * failure to open reaches the observer as onError instead of a value.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.dahua;

import android.util.Log;

import android_serialport_api.SerialPort;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

public class ConnectDahuaUseCase extends UseCase<SerialPort, ConnectDahuaUseCase.Params> {

    private static final String LOG_TAG = ConnectDahuaUseCase.class.getSimpleName();

    public ConnectDahuaUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    /**
     * Supplies UiThread.getInstance() as the execution thread; the scale classes create their use
     * cases through this constructor.
     */
    public ConnectDahuaUseCase(ThreadExecutor threadExecutor) {
        super(threadExecutor, UiThread.getInstance());
    }

    @Override
    public Observable<SerialPort> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            SerialPort mSerialPort = null;
            try {
                // Opens the port at 9600 baud with flags 0. A null mCom makes the File constructor
                // throw NullPointerException, which create passes on as an error just like the
                // caught exceptions.
                mSerialPort = new SerialPort(new File(params.mCom), 9600, 0);
                Log.v(LOG_TAG, "open(): mSerialPort = " + mSerialPort);
                emitter.onNext(mSerialPort);
                emitter.onComplete();
            } catch (SecurityException e) {
                Log.e(LOG_TAG, "open(): SecurityException ", e);
                emitter.onError(e);
            } catch (IOException e) {
                Log.e(LOG_TAG, "open(): IOException", e);
                emitter.onError(e);
            } catch (UnsatisfiedLinkError e) {
                Log.e(LOG_TAG, "open(): UnsatisfiedLinkError", e);
                emitter.onError(e);
            } catch (NoClassDefFoundError e) {
                Log.e(LOG_TAG, "open(): NoClassDefFoundError", e);
                emitter.onError(e);
            }
        });
    }

    public static class Params {

        private final String mCom;

        private Params(String com) {
            this.mCom = com;
        }

        public static Params forCom(String com) {
            return new Params(com);
        }
    }
}
