/*
 * Reads one weight from an open serial port by polling its input stream, takes the last complete
 * text line, and emits it as a ScaleReading in the requested unit. A missing port or stream ends
 * in an error before polling starts. If no usable line arrives, the reading stays empty and the
 * BigDecimal parse fails, so a timeout, only-short lines and an IOException all reach the observer
 * as NumberFormatException.
 */
package com.pelvatix.mendianbao.v2.mdbpos.scale.dahua;

import android.util.Log;

import android_serialport_api.SerialPort;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.mdbpos.scale.exception.ReadFailedException;
import com.pelvatix.mendianbao.v2.mdbpos.scale.exception.ScaleNotInitializedException;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;

public class GetDahuaReadingUseCase extends UseCase<ScaleReading, GetDahuaReadingUseCase.Params> {

    private static final String LOG_TAG = GetDahuaReadingUseCase.class.getSimpleName();

    /**
     * Instance field, so each subscription of one instance overwrites it with its own port's
     * stream.
     */
    private InputStream mInputStream;

    public GetDahuaReadingUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    public GetDahuaReadingUseCase(ThreadExecutor threadExecutor) {
        super(threadExecutor, UiThread.getInstance());
    }

    @Override
    public Observable<ScaleReading> buildUseCaseObservable(Params params) {
        return Observable.create(emitter -> {
            if (params.mSerialPort == null) {
                emitter.onError(new ScaleNotInitializedException());
                return;
            }
            params.mSerialPort.tcflush();
            mInputStream = params.mSerialPort.getInputStream();
            if (mInputStream == null) {
                emitter.onError(new ReadFailedException());
                return;
            }
            int size = -1;
            String reading = "";
            // Up to 50 attempts. An attempt that finds nothing available sleeps 100 ms, so with a
            // silent port the loop gives up after roughly five seconds.
            for (int i = 0; i < 50; i++) {
                try {
                    byte[] buffer = new byte[512];
                    size = mInputStream.available();
                    Log.i(LOG_TAG, "size=" + size);
                    if (size > 0) {
                        // Reads at most 512 bytes per attempt and decodes them with the platform
                        // default charset.
                        size = mInputStream.read(buffer);
                        String str = new String(buffer, 0, size);
                        // Only the last complete line of the received data is the current reading
                        String[] lines = str.split("\n");
                        // split drops trailing empty strings, so with a final newline the last
                        // element is the last full line; otherwise the last element is partial and
                        // the one before it is used. For "0012.5\n0013." the parts are "0012.5"
                        // and "0013.", and index 0 gives "0012.5". A single partial piece gives
                        // index -1 and an empty reading.
                        int last = str.endsWith("\n") ? lines.length - 1 : lines.length - 2;
                        reading = last >= 0 ? lines[last].trim() : "";
                        // A line under four characters is discarded and polling goes on. Every
                        // non-empty reading ends the loop, so any exit without a break leaves the
                        // reading empty.
                        if (reading.length() < 4) {
                            reading = "";
                        } else if (reading.equals("0000")) {
                            reading = "0";
                            break;
                        } else {
                            // Strip leading zeros
                            reading = reading.replaceAll("^(0+)(?=.)", "");
                            break;
                        }
                    } else {
                        Thread.currentThread();
                        Thread.sleep(100);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    break;
                }
            }

            Log.i(LOG_TAG, "read(): reading = " + reading);
            try {
                emitter.onNext(ScaleReading.forReading(new BigDecimal(reading), params.mUnit));
                emitter.onComplete();
            } catch (NumberFormatException cause) {
                Log.e(LOG_TAG, "buildUseCaseObservable(): NumberFormatException", cause);
                emitter.onError(cause);
            }
        });
    }

    public static class Params {

        private final SerialPort mSerialPort;
        private final int mUnit;

        private Params(SerialPort serialPort, int unit) {
            this.mSerialPort = serialPort;
            this.mUnit = unit;
        }

        public static Params forScale(SerialPort serialPort, int unit) {
            return new Params(serialPort, unit);
        }
    }
}
