/*
 * Reads one weight from an opened scale and emits it as a ScaleReading in grams. It polls the
 * scale's GetWeight until it returns bytes, decodes them to text, strips the letters S, U, g and
 * k, parses the rest as kilograms and multiplies by 1000. A null scale, no data after polling, or
 * text that does not parse each ends in onError with its own exception.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.aclas;

import norlavio.AclasScale;

import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.mdbpos.scale.exception.ReadFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.scale.exception.ScaleNotInitializedException;

import io.reactivex.Observable;

import java.math.BigDecimal;
import java.util.Arrays;

public class GetAclasReadingUseCase extends UseCase<ScaleReading, GetAclasReadingUseCase.Params> {

    public static class Params {
        private final AclasScale mScale;
        private final int        mUnit;

        private Params(AclasScale scale, int unit) {
            mScale = scale;
            mUnit = unit;
        }

        public static Params forScale(AclasScale scale, int unit) {
            return new Params(scale, unit);
        }
    }

    private static final String LOG_TAG = GetAclasReadingUseCase.class.getSimpleName();

    public GetAclasReadingUseCase(final ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    public GetAclasReadingUseCase(final ThreadExecutor threadExecutor) {
        super(threadExecutor, UiThread.getInstance());
    }

    /**
     * Integer 1000 with scale 0, so the product keeps the parsed reading's decimal places.
     */
    private static final BigDecimal ONE_THOUSAND = new BigDecimal(1000);

    @Override public Observable<ScaleReading> buildUseCaseObservable(final Params params) {
        return Observable.create(emitter -> {
            // A scale that was never connected fails at once, without polling.
            if (params.mScale == null) {
                emitter.onError(new ScaleNotInitializedException());
                return;
            }

            byte[] weight = null;
            // There is no delay between calls, so the loop ends as soon as GetWeight returns
            // non-null, or after 1000 calls.
            for (int i = 0; i < 1000; i++) {
                // 反复读取，直到读到数据为止，最多尝试1000次
                weight = params.mScale.GetWeight();
                if (null != weight) {
                    Log.v(LOG_TAG, "read(): weight = " + Arrays.toString(weight) + ", tried " + i);
                    break;
                }
            }

            if (null != weight) {
                // Decodes with the platform default charset.
                String reading = new String(weight);
                Log.v(LOG_TAG, "read(): reading = " + reading);
                // Each replace removes every occurrence of that letter anywhere in the text, and
                // trim then removes surrounding whitespace. For example, "1.234kg" becomes
                // "1.234", which gives 1.234 × 1000 = 1234.000 grams.
                reading = reading.replace("S", "")
                    .replace("U", "")
                    .replace("g", "")
                    .replace("k", "")
                    .trim();
                try {
                    // The scale sends kilograms; the reading goes on in grams, as the other scales
                    // give it, with the requested unit attached. Any leftover character, or an
                    // empty string, gives NumberFormatException, which is passed to onError.
                    emitter.onNext(ScaleReading.forReading(new BigDecimal(reading).multiply(ONE_THOUSAND), params.mUnit));
                    emitter.onComplete();
                } catch (NumberFormatException e) {
                    Log.e(LOG_TAG, "buildUseCaseObservable(): NumberFormatException", e);
                    emitter.onError(e);
                }
            } else {
                // All 1000 calls returned null.
                emitter.onError(new ReadFailedException());
            }
        });
    }
}
