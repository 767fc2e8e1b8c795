/*
 * Writes a list of print tasks to a USB printer over a bulk OUT endpoint. It connects the same way
 * as the cash-box use case: interface 0, the last bulk OUT endpoint found, openDevice, then
 * claimInterface. Each task is converted by the CommandConverter into byte chunks, and each chunk
 * is sent with a 3-second timeout and a 10 ms pause between chunks. After all of a task's chunks
 * succeed, a PrintResult is emitted and the task is removed from the list given in Params. A
 * failure therefore reports, through PrintFailedException, only the tasks not yet printed.
 */
package com.pelvatix.mendianbao.common.printer.usb;

import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.SystemClock;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.UseCase;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Iterator;
import java.util.List;

public class UsbPrintUseCase extends UseCase<PrintResult, UsbPrintUseCase.Params> {


    private static final String TAG = UsbPrintUseCase.class.getSimpleName();
    private final CommandConverter mConverter;


    public UsbPrintUseCase(ThreadExecutor threadExecutor,
                           ExecutionThread executionThread,
                           CommandConverter converter) {
        super(threadExecutor, executionThread);
        mConverter = converter;
    }

    @Override
    public Observable<PrintResult> buildUseCaseObservable(Params params) {

        // print runs on subscription, on the executor given to the UseCase.
        return Observable.create(e -> print(e, params));

    }

    /**
     * Emits one PrintResult per completed task, then completes; on any failure it releases the
     * device and ends with onError.
     */
    private void print(ObservableEmitter<PrintResult> e, Params params) {
        UsbManager usbManager = params.mUsbManager;
        UsbDevice device = params.mDevice;
        UsbInterface usbInterface = null;
        UsbEndpoint epBulkOut = null;
        UsbDeviceConnection connection = null;

        try {


            usbInterface = device.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                UsbEndpoint ep = usbInterface.getEndpoint(i);
                // look for bulk output endpoint
                if (ep.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (ep.getDirection() == UsbConstants.USB_DIR_OUT) {
                        epBulkOut = ep;
                    }
                }
            }

            connection = usbManager.openDevice(device);

            if (connection == null || epBulkOut == null) {
                Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed");
                release(connection, usbInterface);
                e.onError(new RuntimeException("UsbPrint connect failed"));
                return;
            }

            if (!connection.claimInterface(usbInterface, true)) {
                Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed");
                release(connection, usbInterface);
                e.onError(new RuntimeException("UsbPrint connect failed"));
                return;
            }

            List<byte[]> byteList;
            int result = -1;

            List<PrintTask> tasks = params.mTasks;
            // An explicit iterator is used so finished tasks can be removed while looping; the
            // list must support removal, or the exception is caught below.
            Iterator<PrintTask> iterator = tasks.iterator();
            while (iterator.hasNext()) {
                PrintTask task = iterator.next();

                // One task can produce several chunks, each sent as a separate bulk transfer.
                byteList = mConverter.format(task.getContents());
                for (int i = 0; i < byteList.size(); i++) {
                    result = connection.bulkTransfer(epBulkOut, byteList.get(i), byteList.get(i).length, 3000);
                    if (result == -1) {
                        Log.d(TAG, "buildUseCaseObservable: 数据传输失败");
                        release(connection, usbInterface);
                        // The task in progress is still in mTasks, because removal happens only
                        // after all its chunks succeed.
                        e.onError(new PrintFailedException("数据传输失败", params.mTasks));
                        return;
                    }

                    // Pause of 10 ms between chunk writes.
                    SystemClock.sleep(10);
                }

                e.onNext(PrintResult.forTask(task));
                // Removing after onNext keeps the caller's list equal to the tasks still
                // unprinted.
                iterator.remove();
            }

            release(connection, usbInterface);

            e.onComplete();

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.d(TAG, "buildUseCaseObservable: UsbPrint connect failed"
                    + ex.getLocalizedMessage());
            release(connection, usbInterface);
            // Wraps the cause together with the tasks still in the list.
            e.onError(new PrintFailedException(params.mTasks, ex));
        }
    }

    /**
     * Acts only when both the connection and the interface exist.
     */
    private void release(UsbDeviceConnection connection, UsbInterface usbInterface) {
        if (connection == null || usbInterface == null) {
            return;
        }

        connection.releaseInterface(usbInterface);
        connection.close();
    }



    /**
     * Holds the task list by reference; print removes finished tasks from this same list.
     */
    public static class Params {
        private final UsbManager mUsbManager;
        private final UsbDevice mDevice;
        private final List<PrintTask> mTasks;

        private Params(UsbManager usbManager, UsbDevice device, List<PrintTask> tasks) {
            this.mUsbManager = usbManager;
            this.mDevice = device;
            this.mTasks = tasks;
        }

        public static Params forJob(UsbManager usbManager,
                                    UsbDevice device,
                                    List<PrintTask> tasks) {
            return new Params(usbManager, device, tasks);
        }
    }
}
