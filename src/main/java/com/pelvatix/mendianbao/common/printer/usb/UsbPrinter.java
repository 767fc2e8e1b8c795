/*
 * A USB printer built on BasePrinter, made through Builder, which supplies EscConverter and
 * UiThread when none are set. The constructor and setUsbDevice both call resetExecutor. It picks a
 * per-device executor from UsbPrinterThreadExecutorProvider, disposes the current use cases and
 * creates new print and cash-box use cases on that executor. printTasks passes task lists to the
 * print use case, and openCashBox runs the cash-box use case with an observer that ignores every
 * outcome.
 */
package com.pelvatix.mendianbao.common.printer.usb;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.text.TextUtils;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.ThreadExecutor;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import io.reactivex.observers.DisposableObserver;

import java.util.List;

public class UsbPrinter extends BasePrinter {

    /**
     * Starting value of mPageSize, which getPageSize reports.
     */
    private static final int DEFAULT_PAGE_SIZE = 58;


    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;

    private CommandConverter mConverter;

    private UsbPrintUseCase mPrintUseCase;
    private UsbOpenCashBoxUseCase mUsbOpenCashBoxUseCase;

    private ExecutionThread mPostExecutionThread;
    private int mPageSize = DEFAULT_PAGE_SIZE;


    private UsbPrinter(String key,
                       ExecutionThread executionThread,
                       CommandConverter converter,
                       int failedQueueSize,
                       UsbManager usbManager,
                       UsbDevice usbDevice) {
        super(key, failedQueueSize);

        // Set before resetExecutor, which uses the key as the last fallback identifier.
        mPrinterKey = key;
        mPostExecutionThread = executionThread;
        mUsbManager = usbManager;
        mUsbDevice = usbDevice;
        mConverter = converter;

        // Must run after the fields above are set, because it reads the device, converter and
        // post-execution thread.
        resetExecutor();
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver callback) {
        mPrintUseCase.execute(callback, UsbPrintUseCase.Params.forJob(mUsbManager, mUsbDevice, tasks));
    }

    /**
     * Chooses the executor key in order: serial number (API 21 and up), then device name, then
     * printer key. With no device the key stays null, and all such printers share one executor.
     */
    private synchronized void resetExecutor() {
        String identify = null;


        if (mUsbDevice != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                identify = mUsbDevice.getSerialNumber();
            }
            if (TextUtils.isEmpty(identify)) {
                identify = mUsbDevice.getDeviceName();
            }
            if (TextUtils.isEmpty(identify)) {
                identify = mPrinterKey;
            }
        }

        // The same key always returns the same executor, so jobs and cash-box commands for one
        // device run one after another on a single thread.
        ThreadExecutor threadExecutor = UsbPrinterThreadExecutorProvider.getInstance()
                .get(identify);

        // Old use cases are disposed before being replaced, so earlier observers are not left
        // attached to stale instances.
        if (mPrintUseCase != null) {
            mPrintUseCase.dispose();
        }


        if (mUsbOpenCashBoxUseCase != null) {
            mUsbOpenCashBoxUseCase.dispose();
        }

        mPrintUseCase = new UsbPrintUseCase(threadExecutor, mPostExecutionThread, mConverter);
        mUsbOpenCashBoxUseCase = new UsbOpenCashBoxUseCase(threadExecutor, mPostExecutionThread);

    }

    public void openCashBox() {
        // Errors and completion are ignored, so a failed drawer command is not reported to the
        // caller.
        mUsbOpenCashBoxUseCase.execute(new DisposableObserver<Integer>() {
            @Override
            public void onNext(Integer integer) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        }, UsbOpenCashBoxUseCase.Params.forJob(mUsbManager, mUsbDevice));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Changing the device re-keys the executor and replaces both use cases.
     */
    public void setUsbDevice(UsbDevice usbDevice) {
        mUsbDevice = usbDevice;

        resetExecutor();
    }

    public UsbDevice getUsbDevice() {
        return mUsbDevice;
    }

    public CommandConverter getConverter() {
        return mConverter;
    }

    public String getUsbDeviceName() {
        // Returns "USB" when no device is set.
        return mUsbDevice != null ? mUsbDevice.getDeviceName() : "USB";
    }

    @Override
    public int getPrinterType() {
        // USB printer type
        return 3;
    }

    /**
     * The manager and device are fixed at construction; the printer key may stay null, and the
     * failed-queue size defaults to 0.
     */
    public static class Builder {

        private final UsbManager mUsbManager;
        private final UsbDevice mUsbDevice;

        private CommandConverter mConverter;
        private String mPrinterKey;
        private ExecutionThread mPostExecutionThread;
        private int mFailedQueueSize;

        public Builder(UsbManager usbManager, UsbDevice usbDevice) {

            mUsbManager = usbManager;
            mUsbDevice = usbDevice;
        }

        public Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public Builder postExecutionThread(ExecutionThread executionThread) {
            mPostExecutionThread = executionThread;
            return this;
        }

        public Builder converter(CommandConverter converter) {
            mConverter = converter;
            return this;
        }


        public Builder failedQueueSize(int size) {
            mFailedQueueSize = size;
            return this;
        }

        /**
         * Fills in the converter and post-execution thread when they were not set, then builds the
         * printer.
         */
        public UsbPrinter build() {

            if (mConverter == null) {
                mConverter = new EscConverter();
            }

            if (mPostExecutionThread == null) {
                mPostExecutionThread = UiThread.getInstance();
            }

            return new UsbPrinter(
                    mPrinterKey,
                    mPostExecutionThread,
                    mConverter,
                    mFailedQueueSize,
                    mUsbManager,
                    mUsbDevice);
        }
    }
}
