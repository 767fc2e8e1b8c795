// Stand-in for the Posin device SDK's com.posin.device.SerialPort (vendor SDK, not served): it
// keeps the bytes written to each port (such as the LED customer display) so a run can read them
// back.
package com.posin.device;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class SerialPort {

    private static final Map<String, ByteArrayOutputStream> RECEIVED = new HashMap<>();

    private final ByteArrayOutputStream mBuffer;
    private final OutputStream mOutputStream;

    private SerialPort(String port) {
        synchronized (RECEIVED) {
            ByteArrayOutputStream buffer = RECEIVED.get(port);
            if (buffer == null) {
                buffer = new ByteArrayOutputStream();
                RECEIVED.put(port, buffer);
            }
            mBuffer = buffer;
        }
        mOutputStream = new OutputStream() {
            @Override
            public void write(int b) {
                synchronized (RECEIVED) {
                    mBuffer.write(b);
                }
            }

            @Override
            public void write(byte[] b, int off, int len) {
                synchronized (RECEIVED) {
                    mBuffer.write(b, off, len);
                }
            }
        };
    }

    /**
     * Only the port name is used. The baud rate, the framing, the exclusive flag and any real
     * device are ignored, where the SDK would open the port with these settings.
     */
    public static SerialPort open(SerialPortConfiguration configuration, boolean exclusive) {
        return new SerialPort(configuration.port);
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public void close() {
    }

    public static byte[] getReceived(String port) {
        synchronized (RECEIVED) {
            ByteArrayOutputStream buffer = RECEIVED.get(port);
            return buffer == null ? new byte[0] : buffer.toByteArray();
        }
    }
}
