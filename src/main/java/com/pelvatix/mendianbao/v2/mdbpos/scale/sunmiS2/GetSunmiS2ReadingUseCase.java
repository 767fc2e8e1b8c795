/*
 * Asks the scale service for one weight through a remote callback and emits it as a ScaleReading
 * that carries net weight, unit and tare. The emission happens inside the callback, not in the
 * subscribe body, so the observable stays open until the service answers. A null manager fails at
 * once with ScaleNotInitializedException.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2;

import android.os.RemoteException;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.mdbpos.scale.exception.ScaleNotInitializedException;
import com.sunmi.electronicscaleservice.ScaleCallback;
import com.sunmi.scalelibrary.ScaleManager;

import io.reactivex.Observable;

import java.math.BigDecimal;

public class GetSunmiS2ReadingUseCase extends UseCase<ScaleReading, GetSunmiS2ReadingUseCase.Params> {

    private static final String LOG_TAG = GetSunmiS2ReadingUseCase.class.getSimpleName();

    /**
     * These fields are static, so they are shared by every instance and kept between readings.
     * Each emission uses the values the scale has just answered.
     */
    static int net;
    static int peel;

    public GetSunmiS2ReadingUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    public GetSunmiS2ReadingUseCase(ThreadExecutor threadExecutor) {
        super(threadExecutor, UiThread.getInstance());
    }

    @Override
    public Observable<ScaleReading> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            if (params.mScaleManager == null) {
                emitter.onError(new ScaleNotInitializedException());
                return;
            }
            // If the subscription is disposed before the answer arrives, the create emitter
            // ignores these onNext and onComplete calls, so a late answer reaches no observer,
            // though net and peel are still overwritten.
            params.mScaleManager.getData(new ScaleCallback.Stub() {
                @Override
                public void getData(int netWeight, int tareWeight, int status) throws RemoteException {
                    // Emitted once the scale answers. As a remote callback stub, this may run on a
                    // binder thread.
                    net = netWeight;
                    peel = tareWeight;

                    Log.i(LOG_TAG, "read(): reading = " + netWeight + "--" + tareWeight);
                    try {
                        // Both ints become BigDecimals without scaling, so the reading holds the
                        // service's raw values. Net becomes the reading and tare goes in as the
                        // third argument of forReading, and status is not examined.
                        BigDecimal bdNet = new BigDecimal(netWeight);
                        BigDecimal bdPeel = new BigDecimal(tareWeight);
                        emitter.onNext(ScaleReading.forReading(bdNet, params.mUnit, bdPeel));
                        emitter.onComplete();
                    } catch (NumberFormatException cause) {
                        Log.e(LOG_TAG, "buildUseCaseObservable(): NumberFormatException", cause);
                        emitter.onError(cause);
                    }
                }
            });
        });
    }

    public static class Params {

        private final ScaleManager mScaleManager;
        private final int mUnit;

        private Params(ScaleManager scaleManager, int unit) {
            this.mScaleManager = scaleManager;
            this.mUnit = unit;
        }

        /**
         * Captures the manager at call time, so this request keeps using it even if the scale
         * later clears its own field.
         */
        public static Params forScale(ScaleManager scaleManager, int unit) {
            return new Params(scaleManager, unit);
        }
    }
}
