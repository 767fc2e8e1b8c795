// Stand-in for the serial port library android_serialport_api.SerialPort (native, not served): a
// device file that exists only once a device is attached with attach(path, line); reading it gives
// the line the device keeps sending (a Dahua scale sends its weight in grams, e.g. "0125"), as the
// scale answers the weight it was given. Opening a path with nothing attached fails as it would
// with no device.
package android_serialport_api;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class SerialPort {

    private static final Map<String, String> DEVICES = new HashMap<>();

    private final String mPath;
    private final InputStream mInputStream = new InputStream() {
        private byte[] mPending = new byte[0];
        private int mPosition;

        private void fill() {
            if (mPosition >= mPending.length) {
                String line;
                synchronized (DEVICES) {
                    line = DEVICES.get(mPath);
                }
                mPending = line == null ? new byte[0] : (line + "\n").getBytes(StandardCharsets.US_ASCII);
                mPosition = 0;
            }
        }

        @Override
        public int available() {
            fill();
            return mPending.length - mPosition;
        }

        @Override
        public int read() {
            fill();
            return mPosition < mPending.length ? mPending[mPosition++] & 0xFF : -1;
        }

        @Override
        public int read(byte[] buffer, int offset, int length) {
            fill();
            int count = Math.min(length, mPending.length - mPosition);
            if (count <= 0) {
                return 0;
            }
            System.arraycopy(mPending, mPosition, buffer, offset, count);
            mPosition += count;
            return count;
        }
    };

    public SerialPort(File device, int baudrate, int flags) throws SecurityException, IOException {
        mPath = device.getPath();
        synchronized (DEVICES) {
            if (!DEVICES.containsKey(mPath)) {
                throw new IOException("No device at " + mPath);
            }
        }
    }

    /** Attaches a device at the path that keeps sending the line (replaces what it sent before). */
    public static void attach(String path, String line) {
        synchronized (DEVICES) {
            DEVICES.put(path, line);
        }
    }

    public InputStream getInputStream() {
        return mInputStream;
    }

    /** Drops what was received and not read yet. */
    public void tcflush() {
    }

    public void close() {
    }
}
