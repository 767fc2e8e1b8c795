/*
 * Sends a fixed command to a USB printer in one bulk write, for opening a cash drawer. The
 * observable looks for a bulk OUT endpoint on interface 0, opens the device, claims the interface
 * and writes the command with a 3-second timeout. It then releases the device and completes
 * without emitting items. Each failure path releases what was opened and ends the stream with
 * onError. Params carries the manager and the device.
 */
package com.pelvatix.mendianbao.common.printer.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;

import io.reactivex.Observable;

public class UsbOpenCashBoxUseCase extends UseCase<Integer, UsbOpenCashBoxUseCase.Params> {

    private static final String TAG = UsbOpenCashBoxUseCase.class.getSimpleName();


    public UsbOpenCashBoxUseCase(ThreadExecutor threadExecutor, ExecutionThread executionThread) {
        super(threadExecutor, executionThread);
    }

    @Override
    public Observable<Integer> buildUseCaseObservable(Params params) {

        // The work runs when the observable is subscribed, on the executor supplied to the
        // UseCase.
        return Observable.create(e -> {

        UsbManager usbManager = params.mUsbManager;
        UsbDevice device = params.mDevice;
        UsbInterface usbInterface = null;
        UsbEndpoint epBulkOut = null;
        UsbDeviceConnection connection = null;

        try {


            // Only the first interface is used; an exception from it or from a null device reaches
            // the catch below.
            usbInterface = device.getInterface(0);
            // If several bulk OUT endpoints exist, the last one found is used.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint ep = usbInterface.getEndpoint(i);
                // look for bulk output endpoint
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        epBulkOut = ep;
                    }
                }
            }

            // openDevice returns null when the device cannot be opened, for example without
            // permission.
            connection = usbManager.openDevice(device);

            // release does nothing when the connection is null, so this path just reports the
            // error.
            if (connection == null || epBulkOut == null) {
                Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed");
                release(connection, usbInterface);
                e.onError(new RuntimeException("UsbPrint connect failed"));
                return;
            }


            // Passing true lets Android detach a kernel driver bound to the interface before
            // claiming it.
            if (!connection.claimInterface(usbInterface, true)) {
                Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed");
                release(connection, usbInterface);
                e.onError(new RuntimeException("UsbPrint connect failed"));
                return;
            }

            // The whole command goes in one transfer with a 3000 ms timeout; a result of -1 is
            // handled as failure below.
            int result = connection.bulkTransfer(epBulkOut, Params.mOpenCashbox1, Params.mOpenCashbox1.length, 3000);

            // On this path the stream ends with onError.
            if (result == -1) {
                Log.d(TAG, "buildUseCaseObservable: 开钱箱失败");
                release(connection, usbInterface);
                e.onError(new RuntimeException("UsbPrint open cashbox failed"));
                return;
            }

            // Released before onComplete so the device is free when observers react.
            release(connection, usbInterface);

            e.onComplete();

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed"
                    + ex.getLocalizedMessage());
            release(connection, usbInterface);
            e.onError(ex);
        }

        });

    }

    /**
     * Acts only when both the connection and the interface exist; otherwise nothing is closed.
     */
    private void release(UsbDeviceConnection connection, UsbInterface usbInterface) {
        if (connection == null || usbInterface == null) {
            return;
        }

        connection.releaseInterface(usbInterface);
        connection.close();
    }


    public static class Params {
        /**
         * Bytes written to the endpoint by buildUseCaseObservable.
         */
        private static final byte[] mOpenCashbox1 = new byte[]{0x1b, 0x70, 0x00, (byte) 0x32, (byte) 0x32};
        private static final byte[] mOpenCashbox2 = new byte[]{0x1b, 0x70, 0x01, (byte) 0x32, (byte) 0x32};

        private final UsbManager mUsbManager;
        private final UsbDevice mDevice;

        private Params(UsbManager usbManager, UsbDevice device) {
            this.mUsbManager = usbManager;
            this.mDevice = device;
        }

        /**
         * Only way to build Params, since the constructor is private.
         */
        public static Params forJob(UsbManager usbManager, UsbDevice device) {
            return new Params(usbManager, device);
        }
    }
}
