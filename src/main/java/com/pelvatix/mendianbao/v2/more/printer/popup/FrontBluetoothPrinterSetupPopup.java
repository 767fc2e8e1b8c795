/*
 * Shows a popup for choosing and connecting the front Bluetooth printer, backed by PrintManager's
 * stored front Bluetooth config. The constructor loads that config (or a fresh one), registers a
 * broadcast receiver for discovery events and fills the form. Tapping scan lists the bonded
 * devices and starts discovery; the receiver appends each found device to a second list. Tapping a
 * device in either list copies its address and name, plus the form's paper size and remark, into
 * the config and asks PrintManager to connect. dismiss() saves the config and unregisters the
 * receiver that the constructor registered.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvatix.mendianbao.common.printer.bluetooth.BluetoothPrinter;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class FrontBluetoothPrinterSetupPopup extends PopupWindow {

    private static final String LOG_TAG =
            FrontBluetoothPrinterSetupPopup.class.getSimpleName();

    /**
     * Request code the host passes back to onRequestPermissionResult after asking the user to turn
     * Bluetooth on. Only this code, when granted, triggers a scan.
     */
    public static final int REQUEST_ENABLE_BT = 3001;

    private final Context mContext;

    private TextView mTvTitle;
    private Button mBtnBack;

    private EditText mEtName;
    private EditText mEtAddress;
    private Button mBtnDisconnect;
    private EditText mEtRemark;

    private RadioGroup mRgPaper;
    private Button mBtnScan;
    private RecyclerView mRvPairedDevice;
    private RecyclerView mRvDiscoveredDevice;

    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Registered in the constructor and unregistered in dismiss(). It appends to
     * mDiscoveredDevices, which the discovered adapter displays.
     */
    private final BluetoothDeviceReceiver mReceiver = new BluetoothDeviceReceiver();
    /**
     * Each list is owned by the popup and shared by reference with its adapter, so it is cleared
     * and refilled in place rather than replaced.
     */
    private final List<BluetoothDevice> mPairedDevices = new ArrayList<>();
    private final BluetoothDeviceAdapter mPairedAdapter = new BluetoothDeviceAdapter();
    private final List<BluetoothDevice> mDiscoveredDevices = new ArrayList<>();
    private final BluetoothDeviceAdapter mDiscoveredAdapter = new BluetoothDeviceAdapter();

    private final PrintManager mPrintManager = PrintManager.getInstance();
    /**
     * Shown while connect() waits for PrintManager's callback, and hidden in both callback
     * outcomes.
     */
    private final LoadingDialog mLoadingDialog;

    private PermissionRequestListener mPermissionRequestListener;

    /**
     * Edited by the form and by connect(), then handed back to PrintManager in dismiss().
     */
    private PrinterConfigModel mConfig;

    public FrontBluetoothPrinterSetupPopup(Context context, int width, int height) {
        super(context);
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more_bluetooth_printer_setup, null);
        setContentView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mBtnBack = view.findViewById(R.id.btn_left);
        mEtName = view.findViewById(R.id.et_bt_printer_name);
        mEtAddress = view.findViewById(R.id.et_bt_printer_address);
        mBtnDisconnect = view.findViewById(R.id.btn_bt_printer_disconnect);
        mEtRemark = view.findViewById(R.id.et_bt_printer_remark);
        mRgPaper = view.findViewById(R.id.rg_bt_printer_paper);
        mBtnScan = view.findViewById(R.id.btn_bt_printer_scan);
        mRvPairedDevice = view.findViewById(R.id.rv_bt_printer_paired_device);
        mRvDiscoveredDevice = view.findViewById(R.id.rv_bt_printer_discovered_device);
        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.setMessage(R.string.msg_connecting);
        // A missing stored config is replaced by an empty model, so the later reads and writes of
        // mConfig never see null.
        mConfig =
                mPrintManager.getFrontBtPrinterConfig();
        if (mConfig == null) {
            mConfig = new PrinterConfigModel();
        }
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        // The receiver only acts on ACTION_FOUND; it receives the started and finished actions but
        // ignores them.
        mContext.registerReceiver(mReceiver, filter);

        init();
    }

    @Override
    public void dismiss() {
        // Remark and paper size are saved on every close, including through the back button, so
        // edits persist even without a connect.
        super.dismiss();

        // The 58 radio button saves 58; any other selection, including none, saves 80.
        mConfig.setRemark(mEtRemark.getText().toString());
        mConfig.setPageSize(mRgPaper.getCheckedRadioButtonId() ==
                R.id.rb_bt_printer_paper_58 ? 58 : 80);
        mPrintManager.setFrontBtPrinterConfig(mConfig);

        stopDiscover();
        mContext.unregisterReceiver(mReceiver);
    }

    public void setPermissionRequestListener(PermissionRequestListener listener) {
        mPermissionRequestListener = listener;
    }

    public void onRequestPermissionResult(int requestCode, boolean isGranted) {
        // A denied request, or any other request code, leaves the lists as they are.
        if (requestCode == REQUEST_ENABLE_BT && isGranted) {
            Log.v(LOG_TAG, "onRequestPermissionResult(): Bluetooth enabled.");
            scan();
        }
    }

    private void init() {
        initView();
        initList();
        renderDevice();
        // Without a Bluetooth adapter the scan button stays disabled, so the button cannot reach
        // scan(), which dereferences mBluetoothAdapter.
        if (!initBluetooth()) {
            mBtnScan.setEnabled(false);
        }
    }

    private boolean initBluetooth() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            Toast.makeText(getContentView().getContext(),
                    R.string.msg_more_printer_setup_bluetooth_not_supported,
                    Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_more_printer_setup_bluetooth);

        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setText(R.string.caption_common_back);
        mBtnBack.setOnClickListener(view -> dismiss());

        // The disconnect button is shown only when a printer address is already stored.
        if (TextUtils.isEmpty(mConfig.getAddress())) {
            mBtnDisconnect.setVisibility(View.GONE);
        }
        mBtnDisconnect.setOnClickListener(view -> {
            mPrintManager.disconnectFrontBtPrinter();
            Toast.makeText(mContext,
                    R.string.msg_more_printer_setup_bluetooth_auto_connect_disconnected,
                    Toast.LENGTH_SHORT).show();
        });

        mBtnScan.setOnClickListener(view -> scan());
    }

    private void initList() {
        // Tap positions index the same list that the adapter displays.
        mPairedAdapter.setOnItemClickListener(position ->
                connect(mPairedDevices.get(position)));
        mPairedAdapter.setDevices(mPairedDevices);
        mRvPairedDevice.setAdapter(mPairedAdapter);
        mRvPairedDevice.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Both lists share one divider decoration instance.
        DividerItemDecoration decoration = new DividerItemDecoration(
                mContext, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(
                mContext, R.drawable.shape_common_split_line));
        mRvPairedDevice.addItemDecoration(decoration);

        mDiscoveredAdapter.setOnItemClickListener(position ->
                connect(mDiscoveredDevices.get(position)));
        mDiscoveredAdapter.setDevices(mDiscoveredDevices);
        mRvDiscoveredDevice.setAdapter(mDiscoveredAdapter);
        mRvDiscoveredDevice.setLayoutManager(
                new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mRvDiscoveredDevice.addItemDecoration(decoration);
    }

    private void renderDevice() {
        mEtName.setText(mConfig.getName());
        mEtAddress.setText(mConfig.getAddress());
        // Any stored page size other than 58 selects the 80 mm button; for example, 76 shows 80.
        mRgPaper.check(mConfig.getPageSize() == 58 ?
                R.id.rb_bt_printer_paper_58 : R.id.rb_bt_printer_paper_80);
        mEtRemark.setText(mConfig.getRemark());
    }

    private void scan() {
        if (!mBluetoothAdapter.isEnabled() && mPermissionRequestListener != null) {
            mPermissionRequestListener.requestEnableBluetooth();
            // Scanning continues in onRequestPermissionResult() once enabled
            return;
        }
        queryPaired();
        startDiscover();
    }

    private void queryPaired() {
        Set<BluetoothDevice> pairedDevices =
                mBluetoothAdapter.getBondedDevices();
        mPairedDevices.clear();
        // The bonded set is copied into the shared list in place, which keeps the adapter's
        // reference valid. The order follows the set's iteration.
        mPairedDevices.addAll(new ArrayList<>(pairedDevices));
        Log.v(LOG_TAG, "queryPaired(): mPairedDevices = " + mPairedDevices);
        mPairedAdapter.notifyDataSetChanged();
    }

    private void startDiscover() {
        // The discovered list is emptied before a new search, so a repeated scan does not keep
        // rows from an earlier run.
        mDiscoveredDevices.clear();
        mDiscoveredAdapter.notifyDataSetChanged();
        // A running discovery is cancelled first, so startDiscovery begins a fresh search.
        if (mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
        boolean result = mBluetoothAdapter.startDiscovery();
        Log.v(LOG_TAG, "startDiscovery(): success = " + result);
    }

    private void stopDiscover() {
        // The null check is needed because dismiss() can run on a device without Bluetooth, where
        // mBluetoothAdapter stays null.
        if (mBluetoothAdapter != null && mBluetoothAdapter.isDiscovering()) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    private void connect(BluetoothDevice device) {
        Log.v(LOG_TAG, "connect(): Connecting " + device);
        mLoadingDialog.show();
        // Discovery is stopped before connecting, because an ongoing search slows Bluetooth
        // connections.
        stopDiscover();
        // Paper size and remark are read from the form before renderDevice() rewrites the form
        // from the config, so values typed so far are kept.
        mConfig.setAddress(device.getAddress());
        mConfig.setName(device.getName());
        mConfig.setPageSize(mRgPaper.getCheckedRadioButtonId() == R.id.rb_bt_printer_paper_58 ?
                58 : 80);
        mConfig.setRemark(mEtRemark.getText().toString());
        renderDevice();
        mPrintManager.connectFrontBtPrinter(mConfig,
                new BluetoothPrinter.ConnectListener() {
                    @Override
                    public void onSuccess() {
                        Log.v(LOG_TAG, "connect(): onSuccess()");
                        Toast.makeText(mContext, String.format(
                                mContext.getString(R.string.msg_more_printer_setup_bluetooth_auto_connect_success),
                                mConfig.getName() + " " + mConfig.getAddress()) +
                                        device.getName() + " " + device.getAddress(), Toast.LENGTH_SHORT).show();
                        mLoadingDialog.hide();
                    }

                    // A failed connect still leaves the new address and name in mConfig, and
                    // dismiss() then saves them.
                    @Override
                    public void onError(Throwable e) {
                        Log.e(LOG_TAG, "BluetoothConnectObserver: onError(): ", e);
                        mLoadingDialog.hide();
                        new ErrorDialog.Builder(mContext)
                                .setMessage(R.string.msg_more_printer_setup_bluetooth_connect_failed)
                                .show();
                    }
                });
    }

    /**
     * 用于获取启用蓝牙权限的回调函数
     */
    public interface PermissionRequestListener {
        void requestEnableBluetooth();
    }

    /**
     * Receivers registered without a handler run on the main thread, so adding to the shared list
     * here does not race with the adapter's reads.
     */
    private class BluetoothDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                mDiscoveredDevices.add(device);
                // Only the appended row is announced, so existing rows are not rebound.
                mDiscoveredAdapter.notifyItemInserted(mDiscoveredDevices.size() - 1);
                String deviceName = device.getName();
                String deviceAddress = device.getAddress();
                Log.v(LOG_TAG, "onReceive(): Found " + deviceName + ", " + deviceAddress);
            }
        }
    }
}
