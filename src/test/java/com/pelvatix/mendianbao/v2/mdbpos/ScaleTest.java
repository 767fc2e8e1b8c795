/*
 * Checks two scale drivers through their listener callbacks: DahuaScale on a serial path with
 * nothing behind it, and SunmiS2Scale reading and taring weights put on ScaleManager. Callbacks
 * are collected in lists and waited on with Await, so each helper returns the first outcome,
 * whether success or error.
 */
package com.pelvatix.mendianbao.v2.mdbpos;

import com.pelvatix.mendianbao.testing.Await;
import com.pelvatix.mendianbao.v2.mdbpos.scale.OnScaleConnectListener;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ReadScaleObserver;
import com.pelvatix.mendianbao.v2.mdbpos.scale.ScaleReading;
import com.pelvatix.mendianbao.v2.mdbpos.scale.dahua.DahuaScale;
import com.pelvatix.mendianbao.v2.mdbpos.scale.sunmiS2.SunmiS2Scale;
import com.sunmi.scalelibrary.ScaleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Weighing a food on the Dahua and Sunmi scales the setup offers: no scale on a Dahua port, read and tare on a Sunmi.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleTest {

    /** Connect outcome: "ok" or the error. */
    private static class Connect implements OnScaleConnectListener {
        /**
         * Holds "ok" or the Throwable from onError; await returns whichever arrived first.
         */
        final List<Object> mResult = new ArrayList<>();

        @Override
        public void onSuccess() {
            mResult.add("ok");
        }

        @Override
        public void onError(Throwable throwable) {
            mResult.add(throwable);
        }

        Object await() {
            Await.until("the scale to connect", () -> !mResult.isEmpty());
            return mResult.get(0);
        }
    }

    /**
     * Readings and errors share one list, so the caller casts the awaited entry to the type it
     * expects.
     */
    private static class Read extends ReadScaleObserver {
        final List<Object> mResult = new ArrayList<>();

        @Override
        public void onNext(ScaleReading scaleReading) {
            mResult.add(scaleReading);
        }

        @Override
        public void onError(Throwable e) {
            mResult.add(e);
        }

        Object await() {
            Await.until("a reading", () -> !mResult.isEmpty());
            return mResult.get(0);
        }
    }

    @Test
    public void noScaleOnThePortFailsToConnect() {
        Connect connect = new Connect();
        // Nothing answers on this port path, so connecting must fail with an IOException rather
        // than succeed.
        new DahuaScale().connect("/dev/ttyS9", connect);
        assertTrue(connect.await() instanceof java.io.IOException);
    }

    @Test
    public void sunmiScaleAnswersTheWeightJustReadAndTares() throws Exception {
        // an empty platter tared: no tare left from before
        ScaleManager.putWeight(0);
        // Taring at weight 0 leaves a zero tare, so the first reading's peel is 0.
        ScaleManager.getInstance(RuntimeEnvironment.getApplication()).tare();
        // The 350 weight is placed before connecting and is the value the first reading must
        // return.
        ScaleManager.putWeight(350);
        SunmiS2Scale scale = new SunmiS2Scale();
        Connect connect = new Connect();
        scale.connect(RuntimeEnvironment.getApplication(), connect);
        assertEquals("ok", connect.await());

        Read read = new Read();
        scale.getReading(read, ScaleReading.UNIT_G);
        ScaleReading first = (ScaleReading) read.await();
        // With no tare, the value is the whole 350 and the peel is zero.
        assertEquals(new BigDecimal(350), first.getValue());
        assertEquals(BigDecimal.ZERO, first.getPeel());

        // peel takes the current 350 as tare. Then 500 is put on, so the next reading nets 500 -
        // 350 = 150, with a peel of 350.
        scale.peel();
        ScaleManager.putWeight(500);
        Read second = new Read();
        scale.getReading(second, ScaleReading.UNIT_G);
        ScaleReading reading = (ScaleReading) second.await();
        assertEquals(new BigDecimal(150), reading.getValue());
        assertEquals(new BigDecimal(350), reading.getPeel());
        // Disconnecting closes the scale connection opened at the start of this test.
        scale.disconnect();
    }
}
