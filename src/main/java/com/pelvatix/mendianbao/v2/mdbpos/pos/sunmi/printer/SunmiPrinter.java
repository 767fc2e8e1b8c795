/*
 * Wraps this terminal family's printer service as a BasePrinter. init starts and binds the
 * service, and the connection callback stores the service interface in mService on connect and
 * clears it on disconnect. Print jobs hand that handle and the tasks to SunmiPrintUseCase.
 * sendRawData writes bytes directly and reports failure through the given callback when no service
 * is bound or the remote call fails. Binding completes asynchronously, so calls made right after
 * init may still find no service.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.sunmi.printer;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.List;

import woyou.aidlservice.jiuiv5.ICallback;
import woyou.aidlservice.jiuiv5.IWoyouService;

public class SunmiPrinter extends BasePrinter {
    private static final String LOG_TAG = "SunmiPrinter";

    private final SunmiPrintUseCase mPrintUseCase;
    /**
     * Null until onServiceConnected runs, and null again after onServiceDisconnected; both the
     * print path and sendRawData read it.
     */
    private IWoyouService mService;
    private ServiceConnection mServiceConnection;
    /**
     * The only constructor overwrites this default with its pageSize argument.
     */
    private int mPageSize = 80;

    private SunmiPrinter(int pageSize, ExecutionThread executionThread) {
        super("sunmit1_printer");
        mPageSize = pageSize;
        mPrintUseCase = new SunmiPrintUseCase(executionThread);
    }

    public static SunmiPrinter forPrinter(int pageSize, ExecutionThread executionThread) {
        return new SunmiPrinter(pageSize, executionThread);
    }

    /**
     * When no ExecutionThread is given, the UiThread singleton is used.
     */
    public static SunmiPrinter forPrinter(int pageSize) {
        return forPrinter(pageSize, UiThread.getInstance());
    }

    public void init(Context context) {
        mServiceConnection = new PrinterServiceConnection();
        Intent intent = new Intent();
        intent.setPackage("woyou.aidlservice.jiuiv5");
        intent.setAction("woyou.aidlservice.jiuiv5.IWoyouService");
        // The service is started as well as bound, and BIND_AUTO_CREATE lets the bind create it.
        // The intent targets the service by package and action rather than by class.
        context.startService(intent);
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // The current mService is captured into Params now, so a reconnect later does not change
        // the handle a running job uses.
        mPrintUseCase.execute(observer, SunmiPrintUseCase.Params.forJob(mService, tasks));
    }

    @Override
    public int getPageSize() {
        return mPageSize;
    }

    /**
     * Used for commands that bypass the ESC converter, such as the cash drawer. While not
     * connected this returns and callback is told the command did not run.
     */
    public void sendRawData(byte[] data, ICallback callback) {
        // The service is only available once the binding has connected
        if (mServiceConnection == null || mService == null) {
            notifyFailure(callback);
            return;
        }
        try {
            mService.sendRAWData(data, callback);
        } catch (RemoteException e) {
            // A failed remote call is logged and the callback is told the command did not run.
            Log.e(LOG_TAG, "sendRawData(): ", e);
            notifyFailure(callback);
        }
    }

    /**
     * Reports false with code -1 and the message "not sent". A null callback is skipped, and a
     * RemoteException raised by the callback itself is only logged.
     */
    private static void notifyFailure(ICallback callback) {
        if (callback == null) {
            return;
        }
        try {
            callback.onRunResult(false, -1, "not sent");
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "notifyFailure(): ", e);
        }
    }

    @Override
    public int getPrinterType() {
        return 0;
    }

    /**
     * Unbinds only if init has created a connection; mService is left untouched.
     */
    private void destroy(Context context) {
        if (mServiceConnection != null) {
            context.unbindService(mServiceConnection);
        }
    }

    private class PrinterServiceConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The AIDL stub turns the raw binder into the typed service interface used for sending
            // data.
            mService = IWoyouService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the handle cleared, sendRawData reports failure until the service connects
            // again.
            mService = null;
        }
    }
}
