package com.pelvatix.mendianbao.testing;

import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.ByteArrayOutputStream;

/**
 * A USB printer on the bus, for tests: Robolectric's USB connection takes every bulk transfer and
 * keeps the bytes. Test classes declare {@code @Config(shadows = UsbPrinterBus.class)}.
 */
@Implements(UsbDeviceConnection.class)
public class UsbPrinterBus {
    private static final ByteArrayOutputStream RECEIVED = new ByteArrayOutputStream();

    @Implementation
    protected boolean claimInterface(UsbInterface usbInterface, boolean force) {
        return true;
    }

    @Implementation
    protected boolean releaseInterface(UsbInterface usbInterface) {
        return true;
    }

    @Implementation
    protected int bulkTransfer(UsbEndpoint endpoint, byte[] buffer, int length, int timeout) {
        synchronized (RECEIVED) {
            RECEIVED.write(buffer, 0, length);
        }
        return length;
    }

    @Implementation
    protected void close() {
    }

    /** All the bytes the printer has received in this JVM. */
    public static byte[] received() {
        synchronized (RECEIVED) {
            return RECEIVED.toByteArray();
        }
    }
}
