/*
 * Drives a USB receipt printer through a bound remote print service. init sets the port type,
 * scans attached USB devices against a fixed vendor and product id list, registers a status
 * receiver and starts binding the service. The connection callbacks set and clear mGpService.
 * connect, disconnect and printTasks all read that field, so they only reach the printer once
 * binding has completed, which happens asynchronously. Printing is handed to QBossPrintUseCase
 * with printer id 0 and the service reference held at call time.
 */
package com.pelvatix.mendianbao.v2.mdbpos.pos.qboss;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.gprinter.aidl.GpService;
import com.gprinter.io.PortParameters;
import com.gprinter.service.GpPrintService;
import com.pelvatix.mendianbao.common.interactor.executor.ExecutionThread;
import com.pelvatix.mendianbao.common.interactor.executor.UiThread;
import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintObserver;
import com.pelvatix.mendianbao.common.printer.model.PrintTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QBossPrinter extends BasePrinter {
    private static final String LOG_TAG = QBossPrinter.class.getSimpleName();

    private static final int PAGE_SIZE = 58;
    private static final int DEFAULT_PRINTER_ID = 0;

    /**
     * Empty until init runs, so getDevices returns an empty list rather than null before then.
     */
    private List<UsbDevice> mDevices = Collections.emptyList();

    private GpService mGpService;
    private PrinterServiceConnection mServiceConnection = null;

    private PortParameters mPortParams = new PortParameters();

    private PrinterStatusReceiver mReceiver = new PrinterStatusReceiver();
    /**
     * Set and cleared together with mGpService by the connection callbacks. destroy checks it so
     * that unbindService is only called while the service is connected.
     */
    private boolean mServiceConnected;

    private final QBossPrintUseCase mPrintUseCase;

    private QBossPrinter(ExecutionThread executionThread) {
        super("qboss_printer");
        mPrintUseCase = new QBossPrintUseCase(executionThread);
    }

    public static QBossPrinter forPrinter(ExecutionThread executionThread) {
        return new QBossPrinter(executionThread);
    }

    public static QBossPrinter forPrinter() {
        return new QBossPrinter(UiThread.getInstance());
    }

    @Override
    public int getPrinterType() {
        return 0;
    }

    @Override
    public int getPageSize() {
        return PAGE_SIZE;
    }

    @Override
    protected void printTasks(List<PrintTask> tasks, PrintObserver observer) {
        // mGpService is read at this moment, so the job uses whatever binding is current when
        // printTasks is called.
        mPrintUseCase.execute(observer,
                QBossPrintUseCase.Params.forJob(mGpService, DEFAULT_PRINTER_ID, tasks)
        );
    }

    public void init(Context context) {
        // USB port type
        mPortParams.setPortType(2);

        // The device list is taken once here. Devices attached later are not picked up unless init
        // runs again.
        mDevices = getGPrinterUsbDevices(context);
        Log.v(LOG_TAG, "init(): mDevices = " + mDevices);

        IntentFilter filter = new IntentFilter();
        filter.addAction("action.connect.status");
        // The receiver only logs status broadcasts. It is unregistered in destroy.
        context.registerReceiver(mReceiver, filter);

        mServiceConnection = new PrinterServiceConnection();
        Intent intent = new Intent(context, GpPrintService.class);
        // Binding is asynchronous: mGpService stays null until onServiceConnected fires, so calls
        // made right after init find no service.
        context.bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private void destroy(Context context) {
        if (mServiceConnection != null && mServiceConnected) {
            context.unbindService(mServiceConnection);
        }
        context.unregisterReceiver(mReceiver);
    }

    public int connect(String portName) {
        // Closes any port already open on printer id 0 before the new device name is applied and
        // opened.
        disconnect();

        mPortParams.setUsbDeviceName(portName);

        // The reference is copied to a local so that a disconnect callback nulling the field
        // cannot change the reference used below.
        GpService service = mGpService;
        if (service == null) {
            Log.e(LOG_TAG, "connect(): service not bound");
            return -1;
        }
        try {
            // Needs a bound service; without one -1 is returned above. Returns the service's
            // result code.
            int rc = service.openPort(DEFAULT_PRINTER_ID, mPortParams.getPortType(), mPortParams.getUsbDeviceName(), 0);
            Log.v(LOG_TAG, "connect(): resultCode = " + rc);
            return rc;
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "connect(): ", e);
        }
        // Reached when the remote call throws RemoteException.
        return -1;
    }

    public void disconnect() {
        Log.v(LOG_TAG, "disconnect()");
        // With no bound service this only logs. A RemoteException from closePort is logged and not
        // rethrown.
        if (mGpService != null) {
            try {
                mGpService.closePort(DEFAULT_PRINTER_ID);
            } catch (RemoteException e) {
                Log.e(LOG_TAG, "disconnect(): ", e);
            }
        }
    }

    public List<UsbDevice> getDevices() {
        return mDevices;
    }

    private List<UsbDevice> getGPrinterUsbDevices(Context context) {
        UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
        // Walks every device the USB manager currently reports and keeps only those that
        // checkGPrinterUsbDevice accepts.
        Iterator<UsbDevice> iterator = usbManager.getDeviceList().values().iterator();
        List<UsbDevice> printers = new ArrayList<>();
        while (iterator.hasNext()) {
            UsbDevice device = iterator.next();
            if (checkGPrinterUsbDevice(device)) {
                printers.add(device);
            }
        }
        return printers;
    }

    private boolean checkGPrinterUsbDevice(UsbDevice device) {
        int pid = device.getProductId();
        int vid = device.getVendorId();
        Log.v(LOG_TAG, "checkGPrinterUsbDevice(): name = " + device.getDeviceName() + ", pid = " + pid + ", vid = " + vid);
        // A device matches only on an exact vendor id and product id pair from this list. Any
        // other combination, including a known vendor with an unlisted product, is rejected.
        return ((vid == 34918 && pid == 256) || (vid == 1137 && pid == 85)
                || (vid == 6790 && pid == 30084)
                || (vid == 26728 && pid == 256) || (vid == 26728 && pid == 512)
                || (vid == 26728 && pid == 768) || (vid == 26728 && pid == 1024)
                || (vid == 26728 && pid == 1280) || (vid == 26728 && pid == 1536));
    }

    private class PrinterStatusReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras default to 0 when absent, and the values are only logged.
            int type = intent.getIntExtra("connect.status", 0);
            int id = intent.getIntExtra("printer.id", 0);
            Log.v(LOG_TAG, "onReceive(): intent action = " + intent.getAction() + ", type = " + type + ", id = " + id);
        }
    }

    private class PrinterServiceConnection implements ServiceConnection {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.i(LOG_TAG, "onServiceDisconnected()");
            mGpService = null;
            mServiceConnected = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.i(LOG_TAG, "onServiceConnected()");
            // Wraps the binder in the AIDL proxy. From this point connect, disconnect and
            // printTasks can reach the service.
            mGpService = GpService.Stub.asInterface(service);
            mServiceConnected = true;
        }
    }

}
