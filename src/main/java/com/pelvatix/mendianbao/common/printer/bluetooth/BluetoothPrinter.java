/*
 * Drives a Bluetooth receipt printer over an RFCOMM socket. connect, disconnect and every print
 * run execute on one private single-thread scheduler, so they run in call order and never overlap,
 * while results and connect callbacks come back on the main thread. A run converts each task with
 * EscConverter, writes and flushes it, reports it, then removes it from the list, so after an I/O
 * error the list holds exactly the unprinted tasks. A failed run also closes the socket, so later
 * runs fail until connect succeeds again.
 */
package com.pelvatix.mendianbao.common.printer.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.util.Log;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.converter.CommandConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.exception.PrintFailedException;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executors;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Bluetooth receipt printer on the serial port profile. connect opens the socket once; runs write
 * ESC/POS commands to it one at a time, on the printer's own thread.
 */
public class BluetoothPrinter extends BasePrinter {
    private static final String LOG_TAG = BluetoothPrinter.class.getSimpleName();

    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    private static final int DEFAULT_PAGE_SIZE = 58;

    public interface ConnectListener {
        void onSuccess();

        void onError(Throwable throwable);
    }

    private final CommandConverter mConverter = new EscConverter();
    /**
     * Every socket open, close and write is serialized on this one daemon thread, which does not
     * keep the process alive.
     */
    private final Scheduler mScheduler = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, LOG_TAG);
        thread.setDaemon(true);
        return thread;
    }));

    /**
     * Written on the printer thread but read from any caller thread by getDeviceName and
     * getDeviceAddress.
     */
    private volatile BluetoothDevice mDevice;
    private volatile BluetoothSocket mSocket;
    private int mPageSize = DEFAULT_PAGE_SIZE;

    private BluetoothPrinter(String printerKey, int failedQueueSize) {
        super(printerKey, failedQueueSize);
    }

    public void connect(BluetoothDevice device, ConnectListener listener) {
        Completable.fromAction(() -> {
            // Any earlier link is dropped before the new socket opens, so a reconnect, even to
            // another device, never leaves two sockets open.
            closeSocket();
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SPP_UUID);
            try {
                socket.connect();
            } catch (IOException e) {
                // The failed socket is closed and the error rethrown, so mSocket stays null while
                // mDevice still names the previous device.
                try {
                    socket.close();
                } catch (IOException closeError) {
                    Log.w(LOG_TAG, "connect(): ", closeError);
                }
                throw e;
            }
            // Both fields change only after connect succeeds.
            mDevice = device;
            mSocket = socket;
        }).subscribeOn(mScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> {
                    if (listener != null) {
                        listener.onSuccess();
                    }
                }, throwable -> {
                    Log.e(LOG_TAG, "connect(): ", throwable);
                    if (listener != null) {
                        listener.onError(throwable);
                    }
                });
    }

    public void disconnect() {
        // Both callbacks are empty because closeSocket already logs its own close errors.
        Completable.fromAction(this::closeSocket).subscribeOn(mScheduler).subscribe(() -> { }, t -> { });
    }

    private void closeSocket() {
        // Clearing the field before closing means a second call finds null and closes nothing.
        BluetoothSocket socket = mSocket;
        mSocket = null;
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Log.w(LOG_TAG, "closeSocket(): ", e);
            }
        }
    }

    public String getDeviceName() {
        BluetoothDevice device = mDevice;
        // Empty until the first successful connect.
        return device == null ? "" : device.getName();
    }

    public String getDeviceAddress() {
        BluetoothDevice device = mDevice;
        return device == null ? "" : device.getAddress();
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    @Override
    public int getPrinterType() {
        // 2 is the Bluetooth entry in Printer's list of types.
        return 2;
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        Observable.<PrintResult>create(emitter -> {
            // Read when the run starts on the printer thread, so a run queued behind connect sees
            // the socket that connect opened.
            BluetoothSocket socket = mSocket;
            if (socket == null) {
                emitter.onError(new PrintFailedException("Bluetooth printer not connected", tasks));
                return;
            }
            try {
                OutputStream out = socket.getOutputStream();
                Iterator<PrintTask> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    PrintTask task = iterator.next();
                    for (byte[] bytes : mConverter.format(task.getContents())) {
                        out.write(bytes);
                    }
                    out.flush();
                    emitter.onNext(PrintResult.forTask(task));
                    // Removal comes after the flush and onNext, so a task leaves the list only
                    // once sent; with three tasks, a write error on the second leaves tasks two
                    // and three in the exception.
                    iterator.remove();
                }
                emitter.onComplete();
            } catch (Exception e) {
                Log.e(LOG_TAG, "printTasks(): ", e);
                // Dropping the socket makes later runs fail at once with "not connected" instead
                // of writing to a broken link.
                closeSocket();
                emitter.onError(new PrintFailedException(tasks, e));
            }
        }).subscribeOn(mScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static class Builder {
        private String mPrinterKey;
        private int mFailedQueueSize;

        public Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public Builder failedQueueSize(int failedQueueSize) {
            mFailedQueueSize = failedQueueSize;
            return this;
        }

        /**
         * Without failedQueueSize the size is 0, and the printer keeps no failed tasks.
         */
        public BluetoothPrinter build() {
            return new BluetoothPrinter(mPrinterKey, mFailedQueueSize);
        }
    }
}
