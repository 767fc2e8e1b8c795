/*
 * printTasks copies the address and port, then on the printer's own thread connects, turns each
 * task into byte chunks with the converter and writes them, with a watchdog closing the socket if
 * one write runs past the timeout. Each task is flushed, reported and then removed from the list,
 * so a failed run's PrintFailedException holds only tasks still unprinted.
 */
package com.pelvatix.mendianbao.common.printer.network;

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
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Printer on the network that takes raw commands over TCP (port 9100 unless told otherwise). Each
 * run opens one connection, writes the tasks one after another and closes it. Runs of one printer
 * go one at a time, on its own thread; results come on the main thread.
 */
public class NetworkPrinter extends BasePrinter {
    private static final String LOG_TAG = NetworkPrinter.class.getSimpleName();

    public static final int DEFAULT_PORT = 9100;
    private static final int DEFAULT_PAGE_SIZE = 80;
    private static final int CONNECT_TIMEOUT_MS = 3000;
    private static final int WRITE_TIMEOUT_MS = 10000;

    private final CommandConverter mConverter;
    /**
     * One thread per printer, so its runs queue one after another; the daemon flag keeps it from
     * holding the process alive.
     */
    private final Scheduler mScheduler = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, LOG_TAG);
        thread.setDaemon(true);
        return thread;
    }));

    /**
     * Volatile so a run started on any thread sees the latest setAddress.
     */
    private volatile String mAddress;
    private volatile int mPort = DEFAULT_PORT;
    private int mPageSize = DEFAULT_PAGE_SIZE;

    private NetworkPrinter(String printerKey, CommandConverter converter, int failedQueueSize) {
        super(printerKey, failedQueueSize);
        mConverter = converter;
    }

    public void setAddress(String address, int port) {
        mAddress = address;
        mPort = port;
    }

    /**
     * Takes "host" or "host:port".
     */
    public void setAddress(String printerPort) {
        // Null clears the address and leaves the port as it was.
        if (printerPort == null) {
            mAddress = null;
            return;
        }
        String text = printerPort.trim();
        // Last colon, past the first character only: "kitchen:9101" gives host "kitchen" and port
        // 9101, while ":9101" is kept whole as the host with port 9100.
        int colon = text.lastIndexOf(':');
        if (colon > 0) {
            try {
                mPort = Integer.parseInt(text.substring(colon + 1).trim());
                mAddress = text.substring(0, colon).trim();
                return;
            } catch (NumberFormatException e) {
                // A non-numeric port falls through: "kitchen:abc" becomes the host as written,
                // with port 9100.
                Log.w(LOG_TAG, "setAddress(): bad port in " + printerPort);
            }
        }
        mAddress = text;
        mPort = DEFAULT_PORT;
    }

    public String getAddress() {
        return mAddress;
    }

    public int getPort() {
        return mPort;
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
        return 1;
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // Copied before the async work so a setAddress during the run does not change this run's
        // target.
        final String address = mAddress;
        final int port = mPort;
        Observable.<PrintResult>create(emitter -> {
            // No address fails the run with every task, without connecting.
            if (address == null || address.isEmpty()) {
                emitter.onError(new PrintFailedException("No printer address", tasks));
                return;
            }
            try (Socket socket = new Socket()) {
                socket.connect(new InetSocketAddress(address, port), CONNECT_TIMEOUT_MS);
                // SO_TIMEOUT governs reads only; blocked writes are broken by the watchdog below.
                socket.setSoTimeout(WRITE_TIMEOUT_MS);
                OutputStream out = socket.getOutputStream();
                Iterator<PrintTask> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    PrintTask task = iterator.next();
                    for (byte[] bytes : mConverter.format(task.getContents())) {
                        // Closing the socket from the computation scheduler makes a write blocked
                        // past WRITE_TIMEOUT_MS throw, ending the run through the catch below; a
                        // write that finishes disposes the watchdog first.
                        Disposable watchdog = Schedulers.computation().scheduleDirect(
                                () -> closeQuietly(socket), WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS);
                        try {
                            out.write(bytes);
                        } finally {
                            watchdog.dispose();
                        }
                    }
                    out.flush();
                    emitter.onNext(PrintResult.forTask(task));
                    // Requires a list that supports removal. Example: with three tasks and the
                    // second one's write failing, the error carries the second and third; part of
                    // the second may already be on paper.
                    iterator.remove();
                }
                emitter.onComplete();
            } catch (Exception e) {
                Log.e(LOG_TAG, "printTasks(): " + address + ":" + port, e);
                emitter.onError(new PrintFailedException(tasks, e));
            }
        }).subscribeOn(mScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Runs on the watchdog's thread; the try-with-resources closes the socket again later, which
     * has no effect on a closed socket.
     */
    private static void closeQuietly(Socket socket) {
        try {
            socket.close();
        } catch (IOException e) {
            Log.w(LOG_TAG, "closeQuietly(): " + e);
        }
    }

    @Override
    public String toString() {
        return "NetworkPrinter{" + mPrinterKey + ", " + mAddress + ":" + mPort + "}";
    }

    /**
     * An unset converter becomes EscConverter; an unset failed-queue size stays 0.
     */
    public static class Builder {
        private String mPrinterKey;
        private CommandConverter mConverter;
        private int mFailedQueueSize;

        public Builder printerKey(String printerKey) {
            mPrinterKey = printerKey;
            return this;
        }

        public Builder converter(CommandConverter converter) {
            mConverter = converter;
            return this;
        }

        public Builder failedQueueSize(int failedQueueSize) {
            mFailedQueueSize = failedQueueSize;
            return this;
        }

        public NetworkPrinter build() {
            return new NetworkPrinter(mPrinterKey,
                    mConverter == null ? new EscConverter() : mConverter, mFailedQueueSize);
        }
    }
}
