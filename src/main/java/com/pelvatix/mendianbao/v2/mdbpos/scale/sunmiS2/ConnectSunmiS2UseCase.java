/*
 * Gets the shared ScaleManager for a Context, binds it to the scale service, and emits the manager
 * once the service reports that it is connected, then completes. Nothing is emitted until that
 * callback fires, so a service that never connects leaves the observable pending.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2;

import android.content.Context;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.sunmi.scalelibrary.ScaleManager;

import io.reactivex.Observable;

public class ConnectSunmiS2UseCase extends UseCase<ScaleManager, ConnectSunmiS2UseCase.Params> {
    private static final String LOG_TAG = ConnectSunmiS2UseCase.class.getSimpleName();

    public ConnectSunmiS2UseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    public ConnectSunmiS2UseCase(ThreadExecutor threadExecutor) {
        super(threadExecutor, UiThread.getInstance());
    }

    @Override
    public Observable<ScaleManager> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {

            // Any exception thrown while getting or binding the manager is passed on as onError by
            // create.
            final ScaleManager mScaleManager = ScaleManager.getInstance(params.mContext);
            mScaleManager.connectService(new ScaleManager.ScaleServiceConnection() {
                @Override
                public void onServiceConnected() {
                    // After onComplete the create emitter ignores later calls, so a second
                    // onServiceConnected after a reconnection is dropped.
                    emitter.onNext(mScaleManager);
                    emitter.onComplete();
                }

                @Override
                public void onServiceDisconnect() {
                }
            });

        });
    }

    public static class Params {

        private final Context mContext;

        private Params(Context context) {
            this.mContext = context;
        }

        public static Params forContext(Context context) {
            return new Params(context);
        }
    }
}
