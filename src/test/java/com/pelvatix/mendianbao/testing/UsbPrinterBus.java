package com.pelvatix.mendianbao.testing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowUsbManager;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * A USB printer on the bus, for tests: Robolectric's USB connection takes every bulk transfer and
 * keeps the bytes. Test classes declare {@code @Config(shadows = UsbPrinterBus.class)}; those that
 * answer the system's USB permission prompt add {@link PermissionPrompt}.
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

    /**
     * The system's prompt "allow the app to use this USB device?": keeps each request the app makes
     * with its PendingIntent; the test answers it as the user does with {@link #answerPermission}.
     */
    @Implements(UsbManager.class)
    public static class PermissionPrompt extends ShadowUsbManager {
        private static final List<UsbDevice> ASKED = new ArrayList<>();
        private static final List<PendingIntent> UNANSWERED = new ArrayList<>();

        @Implementation
        protected void requestPermission(UsbDevice device, PendingIntent pi) {
            synchronized (ASKED) {
                ASKED.add(device);
                UNANSWERED.add(pi);
            }
        }

        @Resetter
        public static void reset() {
            ShadowUsbManager.reset();
            synchronized (ASKED) {
                ASKED.clear();
                UNANSWERED.clear();
            }
        }
    }

    /** The devices the app has asked permission for, oldest first, answered or not. */
    public static List<UsbDevice> permissionRequests() {
        synchronized (PermissionPrompt.ASKED) {
            return new ArrayList<>(PermissionPrompt.ASKED);
        }
    }

    /**
     * Answers the oldest unanswered request as the user does on the prompt: the system grants (or
     * not) and sends the app's PendingIntent with the device and the answer; then the main looper
     * runs.
     */
    public static void answerPermission(boolean granted) throws PendingIntent.CanceledException {
        UsbDevice device;
        PendingIntent pi;
        synchronized (PermissionPrompt.ASKED) {
            if (PermissionPrompt.UNANSWERED.isEmpty()) {
                throw new AssertionError("no USB permission request to answer");
            }
            int oldest = PermissionPrompt.ASKED.size() - PermissionPrompt.UNANSWERED.size();
            device = PermissionPrompt.ASKED.get(oldest);
            pi = PermissionPrompt.UNANSWERED.remove(0);
        }
        UsbManager usb = (UsbManager) RuntimeEnvironment.getApplication().getSystemService(Context.USB_SERVICE);
        if (granted) {
            shadowOf(usb).addOrUpdateUsbDevice(device, true);
        }
        Intent answer = new Intent();
        answer.putExtra(UsbManager.EXTRA_DEVICE, device);
        answer.putExtra(UsbManager.EXTRA_PERMISSION_GRANTED, granted);
        pi.send(RuntimeEnvironment.getApplication(), 0, answer);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
