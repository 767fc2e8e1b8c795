/*
 * Runs all receipt and kitchen printing for the app as one shared PrinterCoordinator. It registers
 * the front-desk printers: POS, network, Bluetooth, USB, and a wrapper that forwards to whichever
 * of them is selected. As the coordinator's provider, it resolves other keys to kitchen printers
 * built from server-side PrinterModel entries. Settings are persisted through SpUtil and mirrored
 * into the app config's printer page size: the enabled flag, the chosen front type, per-transport
 * configs and the QBoss address. Orders and websocket pushes become HllPrintJob lists keyed by
 * printer key, and results return through listeners that post events on the default EventBus.
 * Kitchen keys resolve only after fetchKitchenPrinter or updateKitchenPrinter has filled the model
 * map.
 */
package com.pelvatix.mendianbao.v2.more.printer.manager;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.pelvatix.mendianbao.common.printer.BasePrinter;
import com.pelvatix.mendianbao.common.printer.PrintListener;
import com.pelvatix.mendianbao.common.printer.Printer;
import com.pelvatix.mendianbao.common.printer.PrinterWrapper;
import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.common.printer.converter.esc.EscConverter;
import com.pelvatix.mendianbao.common.printer.converter.esc.LabelConverter;
import com.pelvatix.mendianbao.common.printer.coordinator.PrinterCoordinator;
import com.pelvatix.mendianbao.common.printer.model.PrintResult;
import com.pelvatix.mendianbao.common.printer.model.hllfont.HllPrintJob;
import com.pelvatix.mendianbao.common.printer.network.NetworkPrinter;
import com.pelvatix.mendianbao.common.printer.usb.UsbPrinter;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderRefreshListPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvNewOrderPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.RecvSeparatePrintPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.adv.data.printer.UpdateLocalPrinterUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPrinterListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPrintItemModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.table.TableOperationModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.recvorder.RecvOrderSubmitModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.SpUtil;
import com.pelvatix.mendianbao.v2.mdbpos.pos.qboss.QBossPrinter;
import com.pelvatix.mendianbao.v2.misc.PosUtil;
import com.pelvatix.mendianbao.v2.more.printer.event.BasePrintEvent;
import com.pelvatix.mendianbao.v2.more.printer.event.FailedTaskChangedEvent;
import com.pelvatix.mendianbao.v2.more.printer.event.PrintResultEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the coordinator's PrinterProvider, so the coordinator can ask getPrinter below for
 * printers keyed by kitchen PrinterModel entries in addition to the front printers registered in
 * the constructor.
 */
public class PrintManager implements PrinterCoordinator.PrinterProvider {
    private static final String LOG_TAG = PrintManager.class.getSimpleName();

    /**
     * Every preference key is the fully qualified class name plus a suffix. When nothing is saved,
     * the enabled flag defaults to true if a POS printer exists and to false otherwise.
     */
    private static final String KEY_FRONT_PRINTER_ENABLED = PrintManager.class.getName() + ".key_front_printer_enabled";

    private static final String KEY_FRONT_POS_PRINTER_CONFIG = PrintManager.class.getName() + ".key_front_pos_printer_config";
    private static final String KEY_FRONT_NW_PRINTER_CONFIG = PrintManager.class.getName() + ".key_front_nw_printer_config";
    private static final String KEY_FRONT_BT_PRINTER_CONFIG = PrintManager.class.getName() + ".key_front_bt_printer_config";
    private static final String KEY_FRONT_USB_PRINTER_CONFIG = PrintManager.class.getName() + ".key_front_usb_printer_config";
    /**
     * Holds the selected front printer as an int type: 0 POS, 1 network, 2 Bluetooth, 3 USB,
     * matching getFrontPrinterByType.
     */
    private static final String KEY_SELECTED_FRONT_PRINTER = PrintManager.class.getName() + ".key_active_front_printer";

    private static final String KEY_QBOSS_PRINTER_ADDRESS = PrintManager.class.getName() + ".key_qboss_printer_address";

    private static final String KEY_RECV_ORDER_AUTO_PRINT_ENABLED = PrintManager.class.getName() + ".key_recv_order_auto_print_enabled";

    /**
     * Coordinator keys for the front printers. "printer_front" belongs to the PrinterWrapper, and
     * every front-desk job targets it, so jobs follow whichever concrete printer the wrapper
     * currently holds.
     */
    private static final String PRINTER_KEY_FRONT_POS = "printer_front_pos";
    private static final String PRINTER_KEY_FRONT_USB = "printer_front_usb";
    private static final String PRINTER_KEY_FRONT_NW = "printer_front_nw";
    private static final String PRINTER_KEY_FRONT_BT = "printer_front_bt";
    private static final String PRINTER_KEY_FRONT_SELECTED = "printer_front";

    /**
     * Failed-task capacity given to the front wrapper and to every kitchen printer built in
     * getKitchenPrinter. The concrete front printers are built with 0, so only the wrapper keeps
     * failed front jobs.
     */
    private static final int FAILED_QUEUE_SIZE = 50;

    private final PrinterCoordinator mPrinterCoordinator;

    private boolean mFrontPrinterEnabled;

    /**
     * Kitchen printer models keyed by printer key, kept in the order the server list arrived. Both
     * observers replace the whole map. getPrinter, initUsbMap and testPrinter read it.
     */
    private final Map<String, PrinterModel> mKitchenPrinterModels = new LinkedHashMap<>();

    private PrinterConfigModel mNwPrinterConfig;
    private PrinterConfigModel mPosPrinterConfig;
    private PrinterConfigModel mBtPrinterConfig;
    /**
     * Maps a USB serial number to an attached device that passes PosUtil.checkUsbDevicePidVid.
     * Devices with no readable serial are stored under the fallback key "0000000000_Marshmallow".
     * initUsbMap rebuilds it.
     */
    private Map<String, UsbDevice> mUsbMap = new HashMap<>();
    /**
     * Comes from App.getMdbPos() and stays null on devices without a built-in POS printer. That
     * null decides the default enabled flag and whether type 0 can be used.
     */
    private BasePrinter posPrinter;
    private PrinterConfigModel mUSBPrinterConfig;

    private EventBus mEventBus = EventBus.getDefault();

    /**
     * Returned by getPrintWay depending on whether front printing is enabled.
     */
    private final String LOCAL_PRINT = "LOCAL_PRINT";
    private final String SERVER_PRINT = "SERVER_PRINT";


    /**
     * The first call triggers Holder's class initialisation, which runs the constructor once. The
     * JVM makes that initialisation thread-safe.
     */
    public static PrintManager getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * initUsbMap runs while mPrinterCoordinator is still null, so at this point it only fills
     * mUsbMap. The USB printer below then looks its device up there.
     */
    private PrintManager() {
        initUsbMap();
        mPrinterCoordinator = new PrinterCoordinator();
        mPrinterCoordinator.setPrinterProvider(this);

        // The wrapper is registered first and starts empty. setSelectedFrontPrinter at the end of
        // the constructor points it at one of the concrete printers registered below.
        PrinterWrapper frontPrinter = new PrinterWrapper.Builder().printerKey(PRINTER_KEY_FRONT_SELECTED).failedQueueSize(FAILED_QUEUE_SIZE)
                .build();
        mPrinterCoordinator.register(frontPrinter);
        if (App.getMdbPos() != null) {
            posPrinter = App.getMdbPos().getPosPrinter();
        }
        if (posPrinter != null) {
            // The POS printer keeps no failed tasks of its own; front failures are kept on the
            // wrapper's queue of FAILED_QUEUE_SIZE.
            posPrinter.setFailedQueueSize(0);
            posPrinter.setPrinterKey(PRINTER_KEY_FRONT_POS);

            mPrinterCoordinator.register(posPrinter);

            // A saved value always wins. Only an unset flag falls back to true with a POS printer,
            // or false without one.
            mFrontPrinterEnabled = SpUtil.getBoolean(KEY_FRONT_PRINTER_ENABLED, true);
        } else {
            mFrontPrinterEnabled = SpUtil.getBoolean(KEY_FRONT_PRINTER_ENABLED, false);
        }

        BluetoothPrinter bluetoothPrinter = new BluetoothPrinter.Builder().printerKey(PRINTER_KEY_FRONT_BT).failedQueueSize(0)
                .build();
        mPrinterCoordinator.register(bluetoothPrinter);


        NetworkPrinter networkPrinter = new NetworkPrinter.Builder().printerKey(PRINTER_KEY_FRONT_NW).failedQueueSize(0)
                .build();

        mPrinterCoordinator.register(networkPrinter);
        UsbManager usbManager = (UsbManager) App.getContext().getSystemService(Context.USB_SERVICE);
        // Starts bound to the device stored under the fallback key, which may be null. If a USB
        // config was saved, it is re-bound by serial number further down.
        UsbPrinter usbPrinter = new UsbPrinter.Builder(usbManager, mUsbMap.get("0000000000_Marshmallow"))
                .printerKey(PRINTER_KEY_FRONT_USB).failedQueueSize(0)
                .build();
        mPrinterCoordinator.register(usbPrinter);

        // With nothing saved the type is 0 (POS). Example: on a device without POS, 0 is replaced
        // by 1 (network). The switch is persisted only when setSelectedFrontPrinter runs at the
        // end of the constructor.
        int selectedFrontPrinterType = SpUtil.getInt(KEY_SELECTED_FRONT_PRINTER, 0);
        if (selectedFrontPrinterType == 0) {
            if (posPrinter == null) {
                Log.i(LOG_TAG, "PrintManager(): POS printer not supported, MODEL = " + Build.MODEL + ", DEVICE = " + Build.DEVICE);
                // 不支持POS打印机时改用网络打印机
                selectedFrontPrinterType = 1;
            } else {
                // For a QBoss POS printer with no saved address, the first device from getDevices
                // is saved and connected. With a saved address it reconnects, and a toast is shown
                // only when connect returns 0.
                if (posPrinter instanceof QBossPrinter) {
                    String aPrinter = SpUtil.getString(KEY_QBOSS_PRINTER_ADDRESS, "");
                    if (TextUtils.isEmpty(aPrinter)) {
                        List<UsbDevice> usbDeviceList = ((QBossPrinter) posPrinter).getDevices();
                        if (!usbDeviceList.isEmpty()) {
                            aPrinter = usbDeviceList.get(0).getDeviceName();
                            SpUtil.putString(KEY_QBOSS_PRINTER_ADDRESS, aPrinter);
                            ((QBossPrinter) posPrinter).connect(aPrinter);
                        }
                    } else {
                        if (0 == ((QBossPrinter) posPrinter).connect(aPrinter)) {
                            Toast.makeText(App.getContext(), R.string.msg_print_connect_qboss_success, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
        Log.v(LOG_TAG, "PrintManager(): selectedFrontPrinterType = " + selectedFrontPrinterType + ", mPosPrinter = " + posPrinter);

        // A missing config leaves the network printer without an address. Otherwise the saved
        // address and port are applied before any printer is selected.
        mNwPrinterConfig = PrinterConfigModel.load(KEY_FRONT_NW_PRINTER_CONFIG);
        if (mNwPrinterConfig != null) {
            Log.v(LOG_TAG, "PrintManager(): Loaded mNwPrinterConfig = " + mNwPrinterConfig);
            networkPrinter.setAddress(mNwPrinterConfig.getAddress(), mNwPrinterConfig.getPort());
        }

        mPosPrinterConfig = PrinterConfigModel.load(KEY_FRONT_POS_PRINTER_CONFIG);
        Log.v(LOG_TAG, "PrintManager(): Loaded mPosPrinterConfig = " + mPosPrinterConfig);

        mBtPrinterConfig = PrinterConfigModel.load(KEY_FRONT_BT_PRINTER_CONFIG);
        mUSBPrinterConfig = PrinterConfigModel.load(KEY_FRONT_USB_PRINTER_CONFIG);
        // Binds the front USB printer to the device whose serial the saved config names. If that
        // device is not attached, mUsbMap yields null and the printer is left without a device.
        if (mUSBPrinterConfig != null) {
            Log.v(LOG_TAG, "PrintManager(): Loaded mUSBPrinterConfig = " + mUSBPrinterConfig);
            UsbPrinter printerBySerialNumber = (UsbPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB);
            UsbDevice usbBySerialNumber = mUsbMap.get(mUSBPrinterConfig.getUsbSerialNumber());
            printerBySerialNumber.setUsbDevice(usbBySerialNumber);
        }
        Log.v(LOG_TAG, "PrintManager(): Loaded mBtPrinterConfig = " + mBtPrinterConfig);

        //自动连接蓝牙打印机
        if (null != mBtPrinterConfig && selectedFrontPrinterType == 2 && BluetoothAdapter.getDefaultAdapter() != null && mFrontPrinterEnabled) {
            BluetoothDevice device = null;
            try {
                device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mBtPrinterConfig.getAddress());
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "Failed to connect BT printer during initialization", e);
            }
            if (device != null) {
                bluetoothPrinter.connect(device, new BluetoothPrinter.ConnectListener() {
                    @Override
                    public void onSuccess() {
                        ToastUtil.showPositiveIconToast(App.getContext(), R.string.msg_print_connect_default_bt_printer_success);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_print_connect_default_bt_printer_failed);
                    }
                });
            }
        }

        // Runs after the configs are loaded so the page size comes from the right config. When
        // printing is disabled, setFrontPrinterEnabled(false) runs afterwards and overwrites that
        // page size with -1.
        setSelectedFrontPrinter(selectedFrontPrinterType);
        if (!mFrontPrinterEnabled) {
            setFrontPrinterEnabled(mFrontPrinterEnabled);
        }
    }

    @Override
    public BasePrinter getPrinter(String printerKey) {
        PrinterModel printerModel = mKitchenPrinterModels.get(printerKey);
        Log.v(LOG_TAG, "getPrinter(): printerKey = " + printerKey + ", printerModel = " + printerModel);

        if (printerModel == null) {
            return null;
        } else {

            return getKitchenPrinter(printerModel);
        }
    }

    /* 初始化Usb列表 */
    public void initUsbMap() {

        // Clears the old map, then replaces it with a new HashMap of devices passing the pid/vid
        // check. Lists already returned by getUsbList are copies and are not affected.
        if (this.mUsbMap != null) {
            mUsbMap.clear();
        }
        UsbManager usbManager = (UsbManager) App.getContext().getSystemService(Context.USB_SERVICE);
        if (usbManager != null) {

            mUsbMap = new HashMap<>();
            for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {

                if (PosUtil.checkUsbDevicePidVid(usbDevice)) {
                    // From API 21 devices are keyed by serial, with a null serial mapped to the
                    // fallback key. Two serial-less devices therefore share that key and the later
                    // one wins. Below API 21 only the first matching device is stored, under the
                    // fallback key, and the loop stops.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        String sn = usbDevice.getSerialNumber() == null ? "0000000000_Marshmallow" : usbDevice.getSerialNumber();
                        mUsbMap.put(sn, usbDevice);
                    } else {
                        mUsbMap.put("0000000000_Marshmallow", usbDevice);
                        break;
                    }

                }
            }
        }

        // Skipped during construction. Afterwards it points already registered kitchen USB
        // printers at the device entries of the rebuilt map, looked up by each model's serial.
        if (mPrinterCoordinator != null) {
            for (String key : mKitchenPrinterModels.keySet()) {

                final PrinterModel printerModel = mKitchenPrinterModels.get(key);
                if (printerModel != null) {

                    // Only printers the coordinator already holds are updated. Unregistered
                    // kitchen keys are left alone.
                    if (mPrinterCoordinator.isRegistered(key)) {
                        BasePrinter printer = mPrinterCoordinator.getPrinter(printerModel.getPrinterKey());
                        if (printer instanceof UsbPrinter) {
                            ((UsbPrinter) printer).setUsbDevice(mUsbMap.get(printerModel.getUsbSerialNumber()));
                        }
                    }
                }

            }

            // 处理前台打印机
            BasePrinter usbPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB);
            // If the front USB printer already has a device, that device's serial (or the fallback
            // key below API 21) is looked up again. It is replaced only when still present, so a
            // detached device keeps the old binding. With no device yet, it binds from the saved
            // USB config.
            if (usbPrinter instanceof UsbPrinter) {

                UsbDevice usbDevice = ((UsbPrinter) usbPrinter).getUsbDevice();
                if (usbDevice != null) {
                    String sn = "0000000000_Marshmallow";
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                        sn = usbDevice.getSerialNumber() == null ? "0000000000_Marshmallow" : usbDevice.getSerialNumber();
                    }

                    if (mUsbMap.get(sn) != null) {
                        ((UsbPrinter) usbPrinter).setUsbDevice(mUsbMap.get(sn));
                    }
                } else if (mUSBPrinterConfig != null) {

                    ((UsbPrinter) usbPrinter).setUsbDevice(mUsbMap.get(mUSBPrinterConfig.getUsbSerialNumber()));
                }


            }
        }
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public List<UsbDevice> getUsbList() {
        // Returns a snapshot copy of the device values, so callers can change it freely.
        return mUsbMap == null ? Collections.emptyList() : new ArrayList<UsbDevice>(mUsbMap.values());
    }

    public UsbDevice getUsbBySerialNumber(String serialNumber) {
        return mUsbMap == null ? null : mUsbMap.get(serialNumber);
    }

    /**
     * Re-binds the front USB printer to the device named by the saved USB config. It expects
     * mUSBPrinterConfig to be set, for example through setFrontUSBPrinterConfig.
     */
    public void connectUSBPrint() {
        if (mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB) != null) {
            ((UsbPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB)).setUsbDevice(mUsbMap.get(mUSBPrinterConfig.getUsbSerialNumber()));
        }

    }


    /**
     * Receives the full kitchen printer list after a fetch or an update, or the error of the use
     * case.
     */
    public interface OnKitchenPrinterListUpdateListener {
        void onSuccess(List<PrinterModel> printerModelList);

        void onError(Throwable throwable);
    }

    /**
     * Sends one changed model through UpdateLocalPrinterUseCase. The observer receives the
     * resulting full list and refreshes local state from it.
     */
    public void updateKitchenPrinter(PrinterModel printerModel, OnKitchenPrinterListUpdateListener listener) {
        Log.v(LOG_TAG, "updateKitchenPrinter(): printerModel = " + printerModel);
        App.getMdbService().create(UpdateLocalPrinterUseCase.class)
                .execute(new UpdateKitchenPrinterObserver(listener), UpdateLocalPrinterUseCase.Params.forPrinter(printerModel));
    }

    private class UpdateKitchenPrinterObserver extends DefaultObserver<List<PrinterModel>> {
        private OnKitchenPrinterListUpdateListener mListener;

        UpdateKitchenPrinterObserver(OnKitchenPrinterListUpdateListener updateListener) {
            mListener = updateListener;
        }

        @Override
        public void onNext(List<PrinterModel> printerModelList) {
            super.onNext(printerModelList);

            Log.v(LOG_TAG, "UpdateKitchenPrinterUseCase(): onNext(): printerModels = " + printerModelList);
            // Replaces the map wholesale with the returned list. Printers already registered under
            // a returned key are updated in place: a network printer gets the model's port string
            // as its address, and a USB printer gets the device for the model's serial.
            mKitchenPrinterModels.clear();
            for (PrinterModel printerModel : printerModelList) {
                mKitchenPrinterModels.put(printerModel.getPrinterKey(), printerModel);

                if (mPrinterCoordinator.isRegistered(printerModel.getPrinterKey())) {
                    BasePrinter printer = mPrinterCoordinator.getPrinter(printerModel.getPrinterKey());
                    if (printer != null) {
                        if (printer instanceof NetworkPrinter) {
                            ((NetworkPrinter) printer).setAddress(printerModel.getPrinterPort());
                        } else if (printer instanceof UsbPrinter) {
                            ((UsbPrinter) printer).setUsbDevice(mUsbMap.get(printerModel.getUsbSerialNumber()));
                        }
                    }
                }
            }

            if (mListener != null) {
                mListener.onSuccess(printerModelList);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            Log.e(LOG_TAG, "UpdateKitchenPrinterUseCase(): Error updating kitchen printer", throwable);

            if (mListener != null) {
                mListener.onError(throwable);
            }
        }
    }

    /**
     * Loads the list with CacheParam.USE_CACHE. Unlike the update path, its observer only refills
     * mKitchenPrinterModels and does not touch printers already registered.
     */
    public void fetchKitchenPrinter(OnKitchenPrinterListUpdateListener listener) {
        App.getMdbService().create(GetPrinterListUseCase.class)
                .execute(new KitchenPrinterListObserver(listener), CacheParam.USE_CACHE);
    }

    private class KitchenPrinterListObserver extends DefaultObserver<List<PrinterModel>> {
        private OnKitchenPrinterListUpdateListener mListener;

        KitchenPrinterListObserver(OnKitchenPrinterListUpdateListener updateListener) {
            mListener = updateListener;
        }

        @Override
        public void onNext(List<PrinterModel> printerModels) {
            super.onNext(printerModels);

            mKitchenPrinterModels.clear();
            for (PrinterModel printerModel : printerModels) {
                mKitchenPrinterModels.put(printerModel.getPrinterKey(), printerModel);
            }

            if (mListener != null) {
                mListener.onSuccess(printerModels);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            Log.e(LOG_TAG, "KitchenPrinterListObserver(): Error loading kitchen printers", throwable);

            if (mListener != null) {
                mListener.onError(throwable);
            }
        }
    }

    /**
     * Returns a copy in the map's insertion order.
     */
    public List<PrinterModel> getKitchenPrinterModel() {
        return new ArrayList<>(mKitchenPrinterModels.values());
    }

    /**
     * Persists the flag. When enabled, the global page size is set to the selected printer's size
     * from getSelectedFrontPrinterPageSize; when disabled, it is set to -1.
     */
    public void setFrontPrinterEnabled(boolean enabled) {
        mFrontPrinterEnabled = enabled;

        SpUtil.putBoolean(KEY_FRONT_PRINTER_ENABLED, enabled);
        App.getMdbConfig().setPrinterPageSize(enabled ? getSelectedFrontPrinterPageSize() : -1);
    }

    public boolean isFrontPrinterEnabled() {
        return mFrontPrinterEnabled;
    }

    /**
     * 获取打印方式：本地打印或远程打印
     */
    public String getPrintWay() {
        // Enabled means jobs are printed locally; disabled means printing is left to the server.
        if (mFrontPrinterEnabled) {
            return LOCAL_PRINT;
        } else {
            return SERVER_PRINT;
        }
    }

    /**
     * The empty string when printing locally, "1" when the server prints.
     */
    public String getIsServerPrint() {
        if (mFrontPrinterEnabled) {
            return "";
        } else {
            return "1";
        }
    }

    /**
     * Points the wrapper at the printer for the type, persists the type, then sets the global page
     * size. The size comes from the matching config when one is saved, else from the printer
     * itself. Example: type 2 with a Bluetooth config of 58 gives 58; type 2 with no config uses
     * the Bluetooth printer's getPageSize.
     */
    public void setSelectedFrontPrinter(int type) {
        PrinterWrapper printerWrapper = (PrinterWrapper) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_SELECTED);
        BasePrinter frontPrinter = getFrontPrinterByType(type);
        printerWrapper.setPrinter(frontPrinter);

        SpUtil.putInt(KEY_SELECTED_FRONT_PRINTER, type);
        if (type == 0 && mPosPrinterConfig != null) {
            int pageSize = mPosPrinterConfig.getPageSize();
            App.getMdbConfig().setPrinterPageSize(pageSize);
        } else if (type == 2 && mBtPrinterConfig != null) {
            int pageSize = mBtPrinterConfig.getPageSize();
            App.getMdbConfig().setPrinterPageSize(pageSize);
        } else if (type == 1 && mNwPrinterConfig != null) {
            int pageSize = mNwPrinterConfig.getPageSize();
            App.getMdbConfig().setPrinterPageSize(pageSize);
        } else if (type == 3 && mUSBPrinterConfig != null) {
            int pageSize = mUSBPrinterConfig.getPageSize();
            App.getMdbConfig().setPrinterPageSize(pageSize);
        } else {
            App.getMdbConfig().setPrinterPageSize(frontPrinter.getPageSize());
        }
        Log.v(LOG_TAG, "setSelectedFrontPrinter(): type = " + type + ", size = " + App.getMdbConfig().getPrinterPageSize());
    }

    /**
     * Only 0–3 map to a registered key. Any other value, or a missing POS printer for 0, returns
     * null.
     */
    public BasePrinter getFrontPrinterByType(int type) {
        BasePrinter frontPrinter = null;
        switch (type) {
            case 0:
                frontPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS);
                break;
            case 1:
                frontPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_NW);
                break;
            case 2:
                frontPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
                break;
            case 3:
                frontPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB);
                break;
        }
        return frontPrinter;
    }

    /**
     * Reads the type of the printer the wrapper currently holds, not the stored preference.
     * Returns -1 when the wrapper holds none.
     */
    public int getSelectedFrontPrinterType() {
        BasePrinter printer = ((PrinterWrapper) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_SELECTED)).getPrinter();
        return printer == null ? -1 : printer.getPrinterType();
    }

    /**
     * The POS key is registered only when App supplied a POS printer at construction.
     */
    public boolean isPosPrinterSupported() {
        return mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS) != null;
    }


    public PrinterConfigModel getFrontPosPrinterConfig() {
        return mPosPrinterConfig;
    }

    /**
     * Each front config setter persists the model, sets the global page size from it and saves the
     * app config. The POS setter leaves the POS printer object unchanged.
     */
    public void setFrontPosPrinterConfig(PrinterConfigModel model) {
        mPosPrinterConfig = model;

        SpUtil.putObject(KEY_FRONT_POS_PRINTER_CONFIG, model);
        App.getMdbConfig().setPrinterPageSize(model.getPageSize());
        App.saveConfig();
    }

    public PrinterConfigModel getFrontNwPrinterConfig() {
        return mNwPrinterConfig;
    }

    /**
     * Unlike the POS, Bluetooth and USB setters, this also pushes the page size, address and port
     * into the registered network printer, so the next job uses them.
     */
    public void setFrontNwPrinterConfig(PrinterConfigModel model) {
        mNwPrinterConfig = model;

        SpUtil.putObject(KEY_FRONT_NW_PRINTER_CONFIG, model);
        App.getMdbConfig().setPrinterPageSize(model.getPageSize());
        App.saveConfig();

        NetworkPrinter printer = (NetworkPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_NW);
        printer.setPageSize(model.getPageSize());
        printer.setAddress(mNwPrinterConfig.getAddress(), mNwPrinterConfig.getPort());
    }

    public PrinterConfigModel getFrontBtPrinterConfig() {
        return mBtPrinterConfig;
    }

    /**
     * Only stores and persists. Connecting happens in connectFrontBtPrinter.
     */
    public void setFrontBtPrinterConfig(PrinterConfigModel model) {
        mBtPrinterConfig = model;

        SpUtil.putObject(KEY_FRONT_BT_PRINTER_CONFIG, model);
        App.getMdbConfig().setPrinterPageSize(model.getPageSize());
        App.saveConfig();
    }

    public PrinterConfigModel getFrontUSBPrinterConfig() {
        return mUSBPrinterConfig;
    }

    /**
     * Only stores and persists. connectUSBPrint or initUsbMap later binds the device named by this
     * config.
     */
    public void setFrontUSBPrinterConfig(PrinterConfigModel model) {
        mUSBPrinterConfig = model;

        SpUtil.putObject(KEY_FRONT_USB_PRINTER_CONFIG, model);
        App.getMdbConfig().setPrinterPageSize(model.getPageSize());
        App.saveConfig();
    }

    /**
     * Saves the config like setFrontBtPrinterConfig, then resolves the device from the address,
     * applies the page size and connects, reporting to connectListener. A malformed address lets
     * getRemoteDevice's IllegalArgumentException reach the caller.
     */
    public void connectFrontBtPrinter(PrinterConfigModel model, BluetoothPrinter.ConnectListener connectListener) {
        mBtPrinterConfig = model;

        SpUtil.putObject(KEY_FRONT_BT_PRINTER_CONFIG, model);
        App.getMdbConfig().setPrinterPageSize(model.getPageSize());
        App.saveConfig();

        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mBtPrinterConfig.getAddress());

        BluetoothPrinter printer = (BluetoothPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        printer.setPageSize(model.getPageSize());
        printer.connect(device, connectListener);
    }

    public void disconnectFrontBtPrinter() {
        BluetoothPrinter printer = (BluetoothPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_BT);
        printer.disconnect();
    }

    /**
     * The front receipt is added only when printing is enabled and content exists, using the
     * shop's checkout copy count. Kitchen items are added only when copies > 0. Example:
     * print-list items with 2 and 0 copies add one kitchen job. Both fields are cleared
     * afterwards, so printing the same order again queues nothing.
     */
    public void printOrder(OrderModel order) {
        List printJobList = new ArrayList<>();
        if (mFrontPrinterEnabled && !TextUtils.isEmpty(order.getPrintContent())) {
            printJobList.add(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, order.getPrintContent(),
                    App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies()));
        }

        if (order.getPrintList() != null && !order.getPrintList().isEmpty()) {
            for (OrderPrintItemModel orderPrintItemModel : order.getPrintList()) {
                if (orderPrintItemModel.getCopies() > 0) {
                    printJobList.add(HllPrintJob.forContent(orderPrintItemModel.getPrinterKey(), orderPrintItemModel.getPrintContent(),
                            orderPrintItemModel.getCopies()));
                }
            }
        }

        if (!printJobList.isEmpty()) {
            mPrinterCoordinator.print(printJobList, new PrintResultListener());
        }

        //打印完清空打印数据
        order.setPrintContent("");
        order.setPrintList(Collections.emptyList());

    }

    /**
     * 打开钱箱
     */
    public void openCashBox() {
        // Handler() binds to the calling thread's Looper. After 200 ms it opens the drawer only if
        // front printing is enabled, the wrapper holds a type-3 printer, and the USB printer is
        // registered.
        new Handler().postDelayed(() -> {
            if (isFrontPrinterEnabled() && 3 == getSelectedFrontPrinterType() && mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB) != null) {
                ((UsbPrinter) mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_USB)).openCashBox();
            }
        }, 200);//延迟200毫秒
    }

    /**
     * Delegates to print(List), which neither checks the enabled flag nor filters zero-copy items.
     */
    public void printTableOperation(TableOperationModel tableOperation) {
        print(tableOperation.getPrintList());
    }

    public void printRecvOrder(RecvOrderSubmitModel recvOrderSubmitModel) {
        print(recvOrderSubmitModel.getPrintList());
    }

    /**
     * 打印厨房单
     */
    public void printKitchen(RecvNewOrderPush recvNewOrderPush) {
        // A null push or null message data yields no jobs.
        if (recvNewOrderPush == null || recvNewOrderPush.getMsgData() == null) {
            return;
        }

        List printJobList = new ArrayList<>();

        List<OrderPrintItemModel> kitchenPrints = recvNewOrderPush.getMsgData().getSeparatePrints();
        // A missing order detail is treated as status 1. Kitchen tickets are queued only for
        // statuses 1, 4, 5 and 7. Example: status 2 queues nothing even with items present.
        int transStatus;
        if (recvNewOrderPush.getMsgData().getOrderDetail() != null) {
            transStatus = recvNewOrderPush.getMsgData().getOrderDetail().getOrderTransformStatus();
        } else {
            Log.w(LOG_TAG, "printKitchen(): orderDetail is null, presume order is submitted");
            transStatus = 1;
        }
        Log.v(LOG_TAG, "printKitchen(): transStatus = " + transStatus + ", kitchenPrints = " + kitchenPrints);

        if (kitchenPrints != null && !kitchenPrints.isEmpty() && (transStatus == 1
                || transStatus == 4
                || transStatus == 5
                || transStatus == 7)) {
            for (OrderPrintItemModel printItem : kitchenPrints) {
                if (printItem.getCopies() > 0) {
                    printJobList.add(HllPrintJob.forContent(printItem.getPrinterKey(), printItem.getPrintContent(),
                            printItem.getCopies()));
                }
            }
        }
        if (!printJobList.isEmpty()) {
            mPrinterCoordinator.print(printJobList, new PrintResultListener());
        }
    }

    /**
     * 打印收银收款单
     */
    public void printRecvNewOrderPush(RecvNewOrderPush recvNewOrderPush) {
        // Combines a front receipt with kitchen tickets in one coordinator call. A page size of
        // exactly 58 picks the 58 content; any other size, such as 76, picks the 80 content.
        if (recvNewOrderPush == null || recvNewOrderPush.getMsgData() == null) {
            return;
        }

        List printJobList = new ArrayList<>();

        String printContent = "";
        if (getSelectedFrontPrinterPageSize() == 58) {
            printContent = recvNewOrderPush.getMsgData().getPrintContent58();
        } else {
            printContent = recvNewOrderPush.getMsgData().getPrintContent80();
        }

        if (mFrontPrinterEnabled && !TextUtils.isEmpty(printContent)) {
            printJobList.add(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, printContent,
                    App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies()));
        }

        List<OrderPrintItemModel> kitchenPrints = recvNewOrderPush.getMsgData().getSeparatePrints();
        // Uses the same status gate as printKitchen: a missing detail counts as 1, and only 1, 4,
        // 5 and 7 print kitchen tickets.
        int transStatus;
        if (recvNewOrderPush.getMsgData().getOrderDetail() != null) {
            transStatus = recvNewOrderPush.getMsgData().getOrderDetail().getOrderTransformStatus();
        } else {
            Log.w(LOG_TAG, "printRecvNewOrderPush(): orderDetail is null, presume order is submitted");
            transStatus = 1;
        }
        Log.v(LOG_TAG, "printRecvNewOrderPush(): transStatus = " + transStatus + ", kitchenPrints = " + kitchenPrints);

        if (kitchenPrints != null && !kitchenPrints.isEmpty() && (transStatus == 1
                || transStatus == 4
                || transStatus == 5
                || transStatus == 7)) {
            for (OrderPrintItemModel printItem : kitchenPrints) {
                if (printItem.getCopies() > 0) {
                    printJobList.add(HllPrintJob.forContent(printItem.getPrinterKey(), printItem.getPrintContent(),
                            printItem.getCopies()));
                }
            }
        }
        if (!printJobList.isEmpty()) {
            mPrinterCoordinator.print(printJobList, new PrintResultListener());
        }
    }


    /**
     * Unlike the new-order paths, separate prints have no status gate; only items with copies > 0
     * are queued.
     */
    public void printRecvSeparatePrintPush(RecvSeparatePrintPush recvSeparatePrintPush) {
        if (recvSeparatePrintPush == null || recvSeparatePrintPush.getMsgData() == null) {
            return;
        }

        List printJobList = new ArrayList<>();

        List<OrderPrintItemModel> kitchenPrints = recvSeparatePrintPush.getMsgData().getSeparatePrints();
        Log.v(LOG_TAG, "printRecvSeparatePrintPush(): kitchenPrints = " + kitchenPrints);

        if (kitchenPrints != null && !kitchenPrints.isEmpty()) {
            for (OrderPrintItemModel printItem : kitchenPrints) {
                if (printItem.getCopies() > 0) {
                    printJobList.add(HllPrintJob.forContent(printItem.getPrinterKey(), printItem.getPrintContent(),
                            printItem.getCopies()));
                }
            }
        }
        if (!printJobList.isEmpty()) {
            mPrinterCoordinator.print(printJobList, new PrintResultListener());
        }


    }

    /**
     * Queues only the front receipt, chosen by page size as in printRecvNewOrderPush, and only
     * when printing is enabled.
     */
    public void printOrderRefreshListPush(OrderRefreshListPush orderRefreshListPush) {
        if (orderRefreshListPush == null || orderRefreshListPush.getMsgData() == null) {
            return;
        }

        List printJobList = new ArrayList<>();

        String printContent = "";
        if (getSelectedFrontPrinterPageSize() == 58) {
            printContent = orderRefreshListPush.getMsgData().getPrintContent58();
        } else {
            printContent = orderRefreshListPush.getMsgData().getPrintContent80();
        }

        if (mFrontPrinterEnabled && !TextUtils.isEmpty(printContent)) {
            printJobList.add(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, printContent,
                    App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies()));
        }

        if (!printJobList.isEmpty()) {
            mPrinterCoordinator.print(printJobList, new PrintResultListener());
        }


    }

    /**
     * Each item becomes one job with its own key and copy count. Null or empty input does nothing,
     * and zero-copy items are not filtered here.
     */
    public void print(List<OrderPrintItemModel> orderPrintItemModels) {
        if (orderPrintItemModels != null && !orderPrintItemModels.isEmpty()) {
            List printJobList = new ArrayList<>();
            for (OrderPrintItemModel printItem : orderPrintItemModels) {
                printJobList.add(HllPrintJob.forContent(printItem.getPrinterKey(), printItem.getPrintContent(), printItem.getCopies()));
            }

            mPrinterCoordinator.print(printJobList, new PrintResultListener());
        }
    }

    /**
     * Prints nothing while front printing is disabled. The copy count comes from the shop
     * parameters.
     */
    public void printCheckout(String content) {
        if (mFrontPrinterEnabled) {
            print(content, App.getMdbConfig().getShopParam().getCheckoutBillPrintCopies());
        }
    }

    /**
     * Prints a single copy on the front wrapper.
     */
    public void print(String content) {
        print(content, 1);
    }

    /**
     * Every string becomes its own job on the front wrapper with the same copy count. contents
     * must be non-null because isEmpty is called on it. Disabled printing, an empty list or copies
     * below 1 return early.
     */
    public void print(List<String> contents, int copies) {
        Log.v(LOG_TAG, "frontPrint(): copies = " + copies + ", contents = " + contents);

        if (!mFrontPrinterEnabled || contents.isEmpty() || copies < 1) {
            return;
        }

        List printJobList = new ArrayList<>();
        for (String content : contents) {
            printJobList.add(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, content, copies));
        }
        mPrinterCoordinator.print(printJobList, new PrintResultListener());
    }

    /**
     * Returns early when printing is disabled, the content is null or empty, or copies is below 1.
     */
    public void print(String content, int copies) {
        Log.v(LOG_TAG, "frontPrint(): copies = " + copies + ", content = " + content);

        if (!mFrontPrinterEnabled || TextUtils.isEmpty(content) || copies < 1) {
            return;
        }

        mPrinterCoordinator.print(HllPrintJob.forContent(PRINTER_KEY_FRONT_SELECTED, content, copies),
                new PrintResultListener());
    }

    /**
     * Tests the concrete printer for the given type under its own key, not through the wrapper.
     */
    public void testFrontPrinter(int type) {
        BasePrinter frontPrinterByType = getFrontPrinterByType(type);
        if (frontPrinterByType != null) {
            testPrinter(frontPrinterByType.getPrinterKey());
        }else{
            Log.e(LOG_TAG, "testFrontPrinter: Test print failed, null printer");
        }

    }

    /**
     * The test page defaults to 40. A kitchen model whose upper-cased name contains "BIAOQIAN-3"
     * uses 60. Front keys are not in the kitchen map, so they always use 40. TestPrintObserver
     * shows the result as a toast.
     */
    public void testPrinter(String printerKey) {

        int pageSize = 40;

        PrinterModel printerModel = mKitchenPrinterModels.get(printerKey);

        if (printerModel != null && printerModel.getPrinterName().toUpperCase().contains("BIAOQIAN-3")) {

            pageSize = 60;
        }

        mPrinterCoordinator.test(App.getContext(), printerKey, pageSize, new TestPrintObserver(printerKey));
    }

    /**
     * Counts the failed tasks the coordinator holds across all printers.
     */
    public int getFailedTaskCount() {
        return mPrinterCoordinator.getFailedTasksCount();
    }

    /**
     * Results come back through PrintResultListener.
     */
    public void printFailedTasks() {
        mPrinterCoordinator.printFailedTasks(new PrintResultListener());
    }

    /**
     * Clearing posts FailedTaskChangedEvent so listeners can refresh the count; retrying in
     * printFailedTasks does not post it.
     */
    public void clearFailedTasks() {
        mPrinterCoordinator.clearFailedTasks();

        postEvent(FailedTaskChangedEvent.getInstance());
    }

    public int getFailedTaskCount(String printerKey) {
        return mPrinterCoordinator.getFailedTasksCount(printerKey);
    }

    public void printFailedTask(String printerKey) {
        mPrinterCoordinator.printFailedTasks(printerKey, new PrintResultListener());
    }

    public void clearFailedTasks(String printerKey) {
        mPrinterCoordinator.clearFailedTasks(printerKey);

        postEvent(FailedTaskChangedEvent.getInstance());
    }

    /**
     * Front failures are queued on the wrapper key, the only front printer with a non-zero queue.
     */
    public int getFrontFailedTasksCount() {
        return getFailedTaskCount(PRINTER_KEY_FRONT_SELECTED);
    }

    public void clearFrontFailedTask() {
        clearFailedTasks(PRINTER_KEY_FRONT_SELECTED);
    }

    public void printFrontFailedTask() {
        printFailedTask(PRINTER_KEY_FRONT_SELECTED);
    }

    /**
     * Defaults to 80. The type comes from the wrapper's current printer, and a matching config
     * wins. Example: type 1 with no network config gives 80; type 0 with no POS config but a POS
     * printer uses that printer's getPageSize.
     */
    public int getSelectedFrontPrinterPageSize() {
        int size = 80;

        int selectedFrontPrinterType = getSelectedFrontPrinterType();
        if (selectedFrontPrinterType == 1 && mNwPrinterConfig != null) {
            size = mNwPrinterConfig.getPageSize();
        } else if (selectedFrontPrinterType == 2 && mBtPrinterConfig != null) {
            size = mBtPrinterConfig.getPageSize();
        } else if (selectedFrontPrinterType == 3 && mUSBPrinterConfig != null) {
            size = mUSBPrinterConfig.getPageSize();

        } else if (selectedFrontPrinterType == 0 && App.getMdbPos() != null && App.getMdbPos().getPosPrinter() != null) {
            if (mPosPrinterConfig != null) {
                size = mPosPrinterConfig.getPageSize();
            } else {
                size = App.getMdbPos().getPosPrinter().getPageSize();
            }
        }

        return size;
    }

    /**
     * True only when the registered POS printer is a QBossPrinter.
     */
    public boolean isQBossPrinter() {
        BasePrinter posPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS);
        return posPrinter != null && (posPrinter instanceof QBossPrinter);
    }

    public String getQBossPrinterAddress() {
        return SpUtil.getString(KEY_QBOSS_PRINTER_ADDRESS, "");
    }

    public List<UsbDevice> getQBossDevices() {
        BasePrinter posPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS);
        if (posPrinter != null && (posPrinter instanceof QBossPrinter)) {
            return ((QBossPrinter) posPrinter).getDevices();
        }
        return Collections.emptyList();
    }

    /**
     * Returns -1 when the POS printer is not QBoss. Otherwise it saves the address before
     * connecting, so the address stays saved whatever connect returns. The constructor treats 0 as
     * success.
     */
    public int connectQBossPrinter(String aPrinter) {
        int retVal = -1;

        BasePrinter posPrinter = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_POS);
        if (posPrinter != null && (posPrinter instanceof QBossPrinter)) {
            SpUtil.putString(KEY_QBOSS_PRINTER_ADDRESS, aPrinter);
            retVal = ((QBossPrinter) posPrinter).connect(aPrinter);
        }
        return retVal;
    }

    /**
     * Only stored and read here. Defaults to false.
     */
    public boolean isRecvOrderAutoPrintEnabled() {
        return SpUtil.getBoolean(KEY_RECV_ORDER_AUTO_PRINT_ENABLED, false);
    }

    public void setRecvOrderAutoPrintEnabled(boolean enabled) {
        SpUtil.putBoolean(KEY_RECV_ORDER_AUTO_PRINT_ENABLED, enabled);
    }

    /**
     * The checks run in order. A port containing "蓝牙" returns the front wrapper, so those tickets
     * go to the current front printer. A name containing "BIAOQIAN" gets a LabelConverter on USB
     * or network depending on isUsbPrinter. A name containing "usb" or "USB" gets an ESC USB
     * printer. Anything else becomes a network printer addressed by the port string. Example:
     * "BIAOQIAN usb" takes the label branch.
     */
    private BasePrinter getKitchenPrinter(PrinterModel printerModel) {

        Log.v(LOG_TAG, "getKitchenPrinter(): " + printerModel.getPrinterKey());
        BasePrinter printer;
        if (printerModel.getPrinterPort().contains("蓝牙")) {
            printer = mPrinterCoordinator.getPrinter(PRINTER_KEY_FRONT_SELECTED);
        } else if (printerModel.getPrinterName().contains("BIAOQIAN")) {


            String key = printerModel.getPrinterKey();
            if (printerModel.isUsbPrinter()) {
                UsbManager usbManager = (UsbManager) App.getContext().getSystemService(Context.USB_SERVICE);

                printer = new UsbPrinter.Builder(usbManager, mUsbMap.get(printerModel.getUsbSerialNumber()))
                        .printerKey(key).converter(new LabelConverter()).failedQueueSize(FAILED_QUEUE_SIZE).build();
            } else {

                NetworkPrinter networkPrinter = new NetworkPrinter.Builder()
                        .printerKey(key).converter(new LabelConverter()).failedQueueSize(FAILED_QUEUE_SIZE).build();
                networkPrinter.setAddress(printerModel.getPrinterPort());
                printer = networkPrinter;
            }

        } else if (printerModel.getPrinterName().contains("usb") || printerModel.getPrinterName().contains("USB")) {

            UsbManager usbManager = (UsbManager) App.getContext().getSystemService(Context.USB_SERVICE);

            printer = new UsbPrinter.Builder(usbManager, mUsbMap.get(printerModel.getUsbSerialNumber()))
                    .printerKey(printerModel.getPrinterKey()).converter(new EscConverter()).failedQueueSize(FAILED_QUEUE_SIZE).build();
        } else {

            String key = printerModel.getPrinterKey();

            printer = new NetworkPrinter.Builder().printerKey(key).failedQueueSize(FAILED_QUEUE_SIZE)
                    .build();
            ((NetworkPrinter) printer).setAddress(printerModel.getPrinterPort());


        }

        return printer;
    }

    private String getPrinterInfo(Printer printer) {
        String info = "";
        if (printer instanceof NetworkPrinter) {
            info = App.getContext().getString(R.string.caption_more_printer_info_network)
                    + ((NetworkPrinter) printer).getAddress()
                    + ":"
                    + ((NetworkPrinter) printer).getPort();
        } else if (printer instanceof BluetoothPrinter) {
            info = App.getContext().getString(R.string.caption_more_printer_info_bluetooth)
                    + ((BluetoothPrinter) printer).getDeviceName()
                    + " " + ((BluetoothPrinter) printer).getDeviceAddress();
        } else {
            info = App.getContext().getString(R.string.caption_more_printer_info_pos) + Build.MODEL;
        }

        return info;
    }

    /**
     * Ignores per-job results. An error posts an error event wrapping just that throwable;
     * completion posts a success event.
     */
    private class PrintResultListener implements PrintListener {
        @Override
        public void onNext(PrintResult printResult) {
        }

        @Override
        public void onError(Throwable error) {
            Log.e(LOG_TAG, "PrintResultListener: onError():", error);
            postEvent(PrintResultEvent.forError(Collections.singletonList(error)));
        }

        @Override
        public void onComplete() {
            postEvent(PrintResultEvent.forSuccess());
        }
    }

    /**
     * Every print event goes through the default EventBus held in mEventBus.
     */
    private void postEvent(BasePrintEvent event) {
        if (mEventBus != null) {
            mEventBus.post(event);
        }
    }

    /**
     * Creates the singleton when getInstance first touches this class.
     */
    private static class Holder {
        private static final PrintManager INSTANCE = new PrintManager();
    }

    /**
     * Reports a test print to the user only by toast, either failure or success.
     */
    private class TestPrintObserver implements PrintListener {
        private final String mPrinterKey;

        private TestPrintObserver(String printerKey) {
            mPrinterKey = printerKey;
        }

        @Override
        public void onNext(PrintResult printResult) {

        }

        @Override
        public void onError(Throwable throwable) {
            Log.v(LOG_TAG, "TestPrintObserver(): onError(): ", throwable);
            ToastUtil.showNegativeIconToast(App.getContext(), R.string.msg_print_test_failed);
        }

        @Override
        public void onComplete() {
            ToastUtil.showPositiveIconToast(App.getContext(), R.string.msg_print_test_success);
        }
    }
}
