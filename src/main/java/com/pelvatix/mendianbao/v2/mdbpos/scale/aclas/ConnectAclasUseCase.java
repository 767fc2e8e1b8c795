/*
 * Opens a scale on the device path given in Params and emits it once. The base UseCase receives a
 * thread executor and an execution thread, and the one-argument constructor uses UiThread as the
 * latter. Each caught failure to open is logged and sent to onError in place of onNext.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.aclas;

import norlavio.AclasScale;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;

public class ConnectAclasUseCase extends UseCase<AclasScale, ConnectAclasUseCase.Params> {

    public static class Params {
        private final String mCom;

        private Params(String com) {
            mCom = com;
        }

        public static Params forCom(String com) {
            return new Params(com);
        }
    }

    private static final String LOG_TAG = ConnectAclasUseCase.class.getSimpleName();

    public ConnectAclasUseCase(final ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    public ConnectAclasUseCase(final ThreadExecutor threadExecutor) {
        super(threadExecutor, UiThread.getInstance());
    }

    @Override public Observable<AclasScale> buildUseCaseObservable(final Params params) {
        return Observable.create(emitter -> {
            try {
                // The port is opened as a file path at 9600 baud with the auto-upload protocol.
                // The scale is not closed here; AclasOs2xScale closes it in disconnect.
                AclasScale scale = new AclasScale(new File(params.mCom), 9600, 0,
                    AclasScale.ACLAS_SCALE_PROTOCOL_TYPE.scale_protocol_autoupload);
                Log.v(LOG_TAG, "open(): mScale = " + scale);
                emitter.onNext(scale);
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
}
