// Stand-in for the Posin device SDK's built-in printer com.posin.device.Printer (vendor SDK, not
// served): it keeps every byte written to it, across instances, so a run can read them back.
package com.posin.device;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class Printer {

    private static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();
    private static volatile boolean sReady = true;

    private final OutputStream mOutputStream = new OutputStream() {
        @Override
        public void write(int b) {
            synchronized (RECEIVED) {
                RECEIVED.write(b);
            }
        }

        @Override
        public void write(byte[] b, int off, int len) {
            synchronized (RECEIVED) {
                RECEIVED.write(b, off, len);
            }
        }
    };

    private Printer() {
    }

    public static Printer newInstance() {
        return new Printer();
    }

    public boolean ready() {
        return sReady;
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public void close() {
    }

    /** Paper in (true) or out (false). */
    public static void setReady(boolean ready) {
        sReady = ready;
    }

    public static byte[] getReceived() {
        synchronized (RECEIVED) {
            return RECEIVED.toByteArray();
        }
    }
}
