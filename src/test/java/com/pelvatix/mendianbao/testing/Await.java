package com.pelvatix.mendianbao.testing;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * Waits for work the app does on its background threads (server calls) to come back to the main
 * thread: runs the main looper's tasks until the condition holds.
 */
public final class Await {
    private Await() {
    }

    /** Runs the main looper until the condition holds; fails after the time given. */
    public static void until(String what, long millis, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError("Interrupted waiting for " + what);
            }
        }
    }

    /** Same, with 30 s (a loaded machine runs the app's background calls slowly). */
    public static void until(String what, BooleanSupplier condition) {
        until(what, 30_000, condition);
    }
}
