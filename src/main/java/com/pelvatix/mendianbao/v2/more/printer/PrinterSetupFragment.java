/*
 * Shows a dialog for setting up printers: a switch that turns front printing on or off, four front
 * printer rows (local POS, network, Bluetooth, USB) in a single-select group, an optional switch
 * for auto-printing received orders, a kitchen printer list and a badge with the count of failed
 * front tasks. All settings are read from and written to the PrintManager singleton. The render
 * methods copy its current values into the views, and each setup popup calls renderFrontPrinter or
 * renderKitchenPrinter when it is dismissed so the rows show the new settings. Front printer types
 * go to PrintManager as the integers 0 to 3, in the order POS, network, Bluetooth, USB. Bluetooth
 * setup first checks location permissions and can ask the system to turn Bluetooth on, then passes
 * that result back to the open popup.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.usb.UsbDevice;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.misc.DeviceInfoUtil;
import com.pelvatix.mendianbao.v2.misc.policy.BizPolicy;
import com.pelvatix.mendianbao.v2.more.printer.event.BasePrintEvent;
import com.pelvatix.mendianbao.v2.more.printer.event.FailedTaskChangedEvent;
import com.pelvatix.mendianbao.v2.more.printer.event.PrintResultEvent;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintErrorDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;
import com.pelvatix.mendianbao.v2.more.printer.popup.FrontBluetoothPrinterSetupPopup;
import com.pelvatix.mendianbao.v2.more.printer.popup.FrontNetworkPrinterSetupPopup;
import com.pelvatix.mendianbao.v2.more.printer.popup.FrontPosPrinterSetupPopup;
import com.pelvatix.mendianbao.v2.more.printer.popup.KitchenPrinterSetupPopup;
import com.pelvatix.mendianbao.v2.more.printer.popup.USBPrinterSetupPopup;
import com.nex3z.notificationbadge.NotificationBadge;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印机设置碎片
 */
public class PrinterSetupFragment extends DialogFragment {
    private static final String LOG_TAG = PrinterSetupFragment.class.getSimpleName();
    /**
     * Request code given to requestPermissions and matched in onRequestPermissionsResult. It
     * differs from REQUEST_BT_ENABLE so the two callbacks can be told apart.
     */
    private static final int REQUEST_BT_PERMISSION = 5001;
    /**
     * Request code for the system screen that turns Bluetooth on, matched in onActivityResult.
     */
    private static final int REQUEST_BT_ENABLE = 3001;

    @BindView(R.id.tv_title) TextView mTvTitle;

    // 容器线性布局
    @BindView(R.id.ll_more_printer_setup_container) LinearLayout mLlContainer;

    // 设置头部区域
    @BindView(R.id.view_more_printer_setup_header) View mViewHeader;

    // 前置打印机设置标签
    @BindView(R.id.sw_more_printer_front_enabled) Switch mSwFrontEnabled;
    @BindView(R.id.piv_more_printer_pos) PrinterItemView mPivPos;
    @BindView(R.id.piv_more_printer_network) PrinterItemView mPivNetwork;
    @BindView(R.id.piv_more_printer_bluetooth) PrinterItemView mPivBluetooth;
    @BindView(R.id.piv_more_printer_usb) PrinterItemView mPivUSB;

    // 选择框用于管理当前活动前置打印机
    @BindView(R.id.single_more_printer_front) SingleSelectToggleGroup mSingleFrontPrinter;

    // 未完成任务区域
    @BindView(R.id.nb_more_printer_failed_count) NotificationBadge mNbFailedCount;
    @BindView(R.id.btn_more_printer_front_failed) ImageButton mBtnFailed;

    // 接单自动打印设置项
    @BindView(R.id.ll_more_printer_recv_order_auto_print) LinearLayout mLlAutoPrint;
    @BindView(R.id.sw_more_printer_recv_order_auto_print) Switch mSwAutoPrint;

    // 厨打列表项
    @BindView(R.id.rv_more_printer_server_list) RecyclerView mRvKitchenPrinter;

    /**
     * Kept from ButterKnife.bind so onDestroyView can release the view bindings.
     */
    private Unbinder mUnbinder;
    /**
     * Shared singleton; every read and write of printer settings, tests and failed tasks in this
     * dialog goes through it.
     */
    PrintManager mPrintManager = PrintManager.getInstance();

    /**
     * Kept so onActivityResult can hand the Bluetooth-enable result to the popup that asked for
     * it. It is replaced each time showBluetoothSetup runs.
     */
    private FrontBluetoothPrinterSetupPopup mBtSetupPopup;
    /**
     * Snapshot from the last renderKitchenPrinter call. Adapter positions in the click callbacks
     * index into it, so it must always be replaced together with the adapter's data.
     */
    List<PrinterModel> mKitchenPrinters;
    final KitchenPrinterAdapter mKitchenPrinterAdapter = new KitchenPrinterAdapter();
    /**
     * True only while renderFrontPrinter checks a row from code, so the group's listener ignores
     * that callback and does not write the same selection back to PrintManager.
     */
    private boolean mPreventDuplicateCheckedEvent;

    public static PrinterSetupFragment newInstance() {
        return new PrinterSetupFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_more_printer_setup, container, false);
        // Binding must happen here, before init runs from onViewCreated and reads the bound
        // fields.
        mUnbinder = ButterKnife.bind(this, root);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // requestFeature works only before the window content is set; onCreateView runs before
            // the dialog sets its content.
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregister in onPause, so bus events reach onMessageEvent only while the
        // fragment is resumed.
        mPrintManager.getEventBus().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mPrintManager.getEventBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Bluetooth-enable request is handled here. The result is passed on only if the
        // popup is still showing, as a boolean that is true for RESULT_OK.
        if (requestCode == REQUEST_BT_ENABLE) {
            if (mBtSetupPopup != null && mBtSetupPopup.isShowing()) {
                mBtSetupPopup.onRequestPermissionResult(requestCode, resultCode == Activity.RESULT_OK);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btn_more_printer_front_failed)
    void onFrontFailedClick() {
        // The format string takes one argument, the manager's count of failed front tasks.
        String message = String.format(getString(R.string.msg_more_printer_setup_failed_tasks_count), mPrintManager.getFrontFailedTasksCount());

        // The config button is hidden, so the empty onConfig has no way to be reached. Clearing
        // and retrying only call the manager; the badge is not redrawn here but by onMessageEvent
        // when a matching event arrives.
        new PrintErrorDialog.Builder(getContext())
                .showConfig(false)
                .setMessage(message)
                .setOnButtonClickListener(new PrintErrorDialog.PrintErrorDialogListener() {
                    @Override
                    public void onClearTask() {
                        mPrintManager.clearFrontFailedTask();
                    }

                    @Override
                    public void onRetry() {
                        mPrintManager.printFrontFailedTask();
                    }

                    @Override
                    public void onConfig() {
                    }
                })
                .show();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePrintEvent event) {
        // Any other BasePrintEvent subtype is ignored. MAIN thread mode delivers the event on the
        // UI thread, so the views can be changed directly.
        if (event instanceof PrintResultEvent || event instanceof FailedTaskChangedEvent) {
            renderFailedCount();
        }
    }

    /**
     * Order matters: initView attaches listeners before renderFrontPrinter checks the switch and
     * the group, and the adapter must be attached before renderKitchenPrinter fills it.
     * renderFailedCount also refreshes the kitchen rows.
     */
    private void init() {
        initView();
        initKitchenPrinterList();
        renderFrontPrinter();
        renderKitchenPrinter();
        renderFailedCount();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_more_printer_setup);

        // 是否启用前置打印
        mSwFrontEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Row enabling here follows the same rules as renderFrontPrinter: the POS row also
            // needs POS support, and the Bluetooth row needs a default adapter, meaning the device
            // has Bluetooth.
            mPrintManager.setFrontPrinterEnabled(isChecked);

            mPivPos.setEnabled(isChecked && mPrintManager.isPosPrinterSupported());
            mPivNetwork.setEnabled(isChecked);
            mPivBluetooth.setEnabled(isChecked && BluetoothAdapter.getDefaultAdapter() != null);
            mPivUSB.setEnabled(isChecked);

        });

        // With a QBoss device the POS row shows its setup button, so the user can pick which
        // connected QBoss unit serves as the front printer.
        if (mPrintManager.isQBossPrinter()) {
            // QBoss打印机需要指定一台为前置打印机
            mPivPos.showSetup(true);
        }

        // 本机打印
        mPivPos.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onSetupClick() {
                if (mPrintManager.isQBossPrinter()) {
                    // QBoss打印机需要指定一台为前置打印机
                    showQBossSelection();
                } else {
                    // 非QBoss打印机直接配置好设置
                    FrontPosPrinterSetupPopup posSetupPopup = new FrontPosPrinterSetupPopup(getContext(),
                            mLlContainer.getWidth(), mLlContainer.getHeight());

                    posSetupPopup.setOnDismissListener(() -> {
                        renderFrontPrinter();

                    });
                    // The popup is sized to the container and dropped from the header with a y
                    // offset of minus its height, so its top lines up with the header's top. For
                    // example, a 120 px header gives an offset of -120.
                    posSetupPopup.showAsDropDown(mViewHeader, 0, mViewHeader.getHeight() * -1);
                }

            }

            @Override
            public void onTestClick() {
                // 0 is the POS type, the same value used by setSelectedFrontPrinter and
                // getSelectedFrontPrinterType.
                mPrintManager.testFrontPrinter(0);
            }
        });

        // 网络打印
        mPivNetwork.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onSetupClick() {
                FrontNetworkPrinterSetupPopup networkSetupPopup = new FrontNetworkPrinterSetupPopup(getContext(),
                        mLlContainer.getWidth(), mLlContainer.getHeight());
                networkSetupPopup.setOnDismissListener(() -> renderFrontPrinter());
                networkSetupPopup.showAsDropDown(mViewHeader, 0, mViewHeader.getHeight() * -1);
            }

            @Override
            public void onTestClick() {
                mPrintManager.testFrontPrinter(1);
            }
        });

        mPivBluetooth.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onSetupClick() {
                // checkPermission returns false when it had to ask; the setup then opens from
                // onRequestPermissionsResult once permission is granted.
                if (checkPermission()) {
                    showBluetoothSetup();
                }
            }

            @Override
            public void onTestClick() {
                mPrintManager.testFrontPrinter(2);
            }
        });

        // USB打印
        mPivUSB.setOnButtonClickListener(new PrinterItemView.OnButtonClickListener() {
            @Override
            public void onSetupClick() {
                USBPrinterSetupPopup usbSetupPopup = new USBPrinterSetupPopup(getContext(),
                        mLlContainer.getWidth(), mLlContainer.getHeight());

                usbSetupPopup.setOnDismissListener(() -> renderFrontPrinter());
                usbSetupPopup.showAsDropDown(mViewHeader, 0, mViewHeader.getHeight() * -1);
            }

            @Override
            public void onTestClick() {
                mPrintManager.testFrontPrinter(3);
            }
        });

        // 设置打印机选择
        mSingleFrontPrinter.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(LOG_TAG, "setOnCheckedChangeListener(): id = " + checkedId
                    + ", mPreventDuplicateCheckedEvent = " + mPreventDuplicateCheckedEvent);

            // Skips the callbacks caused by renderFrontPrinter, so only user taps change the
            // stored selection.
            if (mPreventDuplicateCheckedEvent) {
                return;
            }

            // Maps each row id to its type number, for example the network row gives 1. Any other
            // id changes nothing.
            switch (checkedId) {
                case R.id.piv_more_printer_pos:
                    mPrintManager.setSelectedFrontPrinter(0);
                    break;
                case R.id.piv_more_printer_network:
                    mPrintManager.setSelectedFrontPrinter(1);
                    break;
                case R.id.piv_more_printer_bluetooth:
                    mPrintManager.setSelectedFrontPrinter(2);
                    break;
                case R.id.piv_more_printer_usb:
                    mPrintManager.setSelectedFrontPrinter(3);
                    break;
            }
        });

        // 接单打印
        if (BizPolicy.getInstance().recvOrderNewOrderAutoPrint()) {
            // The row stays in its layout-defined visibility unless BizPolicy turns on
            // auto-printing of new orders.
            mLlAutoPrint.setVisibility(View.VISIBLE);
            // The initial state is set before the listener is attached, so loading the saved value
            // does not write it straight back.
            mSwAutoPrint.setChecked(mPrintManager.isRecvOrderAutoPrintEnabled());
            mSwAutoPrint.setOnCheckedChangeListener((buttonView, isChecked)
                    -> mPrintManager.setRecvOrderAutoPrintEnabled(isChecked));
        }

    }

    private void showQBossSelection() {
        // 显示当前已连接的QBoss打印机列表
        List<UsbDevice> qBossDevices = mPrintManager.getQBossDevices();
        Log.v(LOG_TAG, "onConfigPosClick(): devices = " + qBossDevices);

        // If no QBoss device is connected, nothing is shown and the user gets no message.
        if (!qBossDevices.isEmpty()) {
            List<String> nameList = new ArrayList<>();
            for (UsbDevice device : qBossDevices) {
                nameList.add(device.getDeviceName());
            }
            // The click lambda captures this array, and `which` is an index into it.
            final String[] names = nameList.toArray(new String[nameList.size()]);
            new AlertDialog.Builder(getContext())
                    .setItems(names, (dialog, which) -> {
                        String name = names[which];
                        // The row shows the chosen name before the connect attempt and keeps it
                        // whether or not the attempt works.
                        mPivPos.setInfo(name);

                        // A return of 0 counts as a successful connection; any other value shows
                        // the failure toast.
                        if (mPrintManager.connectQBossPrinter(name) == 0) {
                            ToastUtil.showPositiveIconToast(
                                    getContext(), R.string.msg_print_connect_qboss_success);

                        } else {
                            ToastUtil.showNegativeIconToast(
                                    getContext(), R.string.msg_print_connect_qboss_failed);
                        }

                    })
                    .show();

        }

    }

    private void showBluetoothSetup() {
        // A new popup is built on every call, replacing the reference onActivityResult uses.
        mBtSetupPopup = new FrontBluetoothPrinterSetupPopup(getContext(),
                mLlContainer.getWidth(), mLlContainer.getHeight());

        // 连接蓝牙需要打开蓝牙开关，申请权限
        mBtSetupPopup.setOnDismissListener(() -> renderFrontPrinter());
        // The popup asks the fragment to start the system enable screen, and the result comes back
        // through onActivityResult with REQUEST_BT_ENABLE.
        mBtSetupPopup.setPermissionRequestListener(() -> startActivityForResult(
                new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_BT_ENABLE));
        mBtSetupPopup.showAsDropDown(mViewHeader, 0, mViewHeader.getHeight() * -1);

    }

    private boolean checkPermission() {
        // Runtime permissions exist only from API 23 (M); on older versions the manifest grant is
        // enough, so this returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 蓝牙设备搜索需要申请定位权限
            int coarsePermission = getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
            int finePermission = getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);

            // Only missing permissions are asked for. For example, if coarse is granted but fine
            // is not, the request holds one entry.
            List<String> permissions = new ArrayList<>();
            if (coarsePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            }

            if (finePermission != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
            }

            if (!permissions.isEmpty()) {
                requestPermissions(permissions.toArray(new String[permissions.size()]), REQUEST_BT_PERMISSION);
                return false;

            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_BT_PERMISSION) {
            // Only grantResults[0] is read, which is the first permission in checkPermission's
            // request order. An empty result, as when the request is cancelled, counts as not
            // granted.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                showBluetoothSetup();
            }
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initKitchenPrinterList() {
        mKitchenPrinterAdapter.setKitchenPrinterListener(new KitchenPrinterAdapter.KitchenPrinterListener() {
            @Override
            public void onSetupClick(int position) {
                // The position indexes mKitchenPrinters, which must match the list last given to
                // the adapter.
                final PrinterModel model = mKitchenPrinters.get(position);

                KitchenPrinterSetupPopup setupPopup = new KitchenPrinterSetupPopup(getContext(),
                        mLlContainer.getWidth(), mLlContainer.getHeight(), model);
                setupPopup.showAsDropDown(mViewHeader, 0, mViewHeader.getHeight() * -1);
                // On dismiss the list is reloaded from the manager, so edits made in the popup
                // show up.
                setupPopup.setOnDismissListener(() -> renderKitchenPrinter());

            }

            @Override
            public void onTestClick(int position) {
                final PrinterModel model = mKitchenPrinters.get(position);
                // Kitchen printers are tested by their printer key, not by a type number as front
                // printers are.
                mPrintManager.testPrinter(model.getPrinterKey());
            }

            @Override
            public void onFailedClick(int position) {
                final PrinterModel model = mKitchenPrinters.get(position);
                String message = String.format(getString(R.string.msg_more_printer_setup_failed_tasks_count),
                        mPrintManager.getFailedTaskCount(model.getPrinterKey()));

                new PrintErrorDialog.Builder(getContext())
                        .showConfig(false)
                        .setMessage(message)
                        .setOnButtonClickListener(new PrintErrorDialog.PrintErrorDialogListener() {
                            @Override
                            public void onClearTask() {
                                mPrintManager.clearFailedTasks(model.getPrinterKey());
                                // Rebinds only this row after the manager changes its failed
                                // tasks.
                                mKitchenPrinterAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onRetry() {
                                mPrintManager.printFailedTask(model.getPrinterKey());
                                mKitchenPrinterAdapter.notifyItemChanged(position);
                            }

                            @Override
                            public void onConfig() {
                            }
                        })
                        .show();
            }
        });

        mRvKitchenPrinter.setAdapter(mKitchenPrinterAdapter);
        // Plain vertical list, not reversed.
        mRvKitchenPrinter.setLayoutManager(new LinearLayoutManager(getContext(),
                OrientationHelper.VERTICAL, false));

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.VERTICAL);
        // Replaces the default divider with the app's shared split-line shape.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(
                getContext(), R.drawable.shape_common_split_line));
        mRvKitchenPrinter.addItemDecoration(dividerItemDecoration);
    }

    final void renderFrontPrinter() {
        // Copies the manager's stored front printer state into the views; it is called at init and
        // whenever a front setup popup closes.
        boolean enabled = mPrintManager.isFrontPrinterEnabled();
        // If the value changes, this fires the switch listener set in initView, which writes the
        // same value back and sets row enabling again.
        mSwFrontEnabled.setChecked(enabled);

        mPivPos.setEnabled(enabled && mPrintManager.isPosPrinterSupported());
        mPivNetwork.setEnabled(enabled);
        // The Bluetooth row here follows only the switch; the adapter check further down turns it
        // off when there is no Bluetooth.
        mPivBluetooth.setEnabled(enabled);
        mPivUSB.setEnabled(enabled);

        int frontPrinterType = mPrintManager.getSelectedFrontPrinterType();
        Log.v(LOG_TAG, "renderFrontPrinter(): frontPrinterType = " + frontPrinterType);
        // Set to true before checking from code and reset to false once the switch finishes, so
        // the group listener skips this update.
        mPreventDuplicateCheckedEvent = true;

        // A type outside 0 to 3 leaves the group's checked row unchanged.
        switch (mPrintManager.getSelectedFrontPrinterType()) {
            case 0:
                mSingleFrontPrinter.check(R.id.piv_more_printer_pos);
                break;

            case 1:
                mSingleFrontPrinter.check(R.id.piv_more_printer_network);
                break;

            case 2:
                mSingleFrontPrinter.check(R.id.piv_more_printer_bluetooth);
                break;

            case 3:
                mSingleFrontPrinter.check(R.id.piv_more_printer_usb);
                break;
        }

        mPreventDuplicateCheckedEvent = false;

        // POS info shows the QBoss printer address for QBoss devices, the device name for other
        // supported devices, and a not-available caption otherwise.
        if (mPrintManager.isPosPrinterSupported()) {
            if (mPrintManager.isQBossPrinter()) {
                mPivPos.setInfo(mPrintManager.getQBossPrinterAddress());

            } else {
                mPivPos.setInfo(DeviceInfoUtil.getDeviceName());
            }

        } else {
            mPivPos.setInfo(R.string.caption_more_printer_not_available);
        }

        PrinterConfigModel nwPrinterConfig = mPrintManager.getFrontNwPrinterConfig();
        if (nwPrinterConfig != null) {
            // Network info is shown as address:port, for example a config with port 9100 shows its
            // host followed by ":9100".
            String info = nwPrinterConfig.getAddress() + ":" + nwPrinterConfig.getPort();
            mPivNetwork.setInfo(info);

        } else {
            mPivNetwork.setInfo(R.string.caption_more_printer_not_setup);
        }

        PrinterConfigModel btPrinterConfig = mPrintManager.getFrontBtPrinterConfig();
        // A Bluetooth config with an empty address counts as not set up; otherwise the row shows
        // the name, a space, then the address.
        if (btPrinterConfig != null && !TextUtils.isEmpty(btPrinterConfig.getAddress())) {
            String info = btPrinterConfig.getName() + " " + btPrinterConfig.getAddress();
            mPivBluetooth.setInfo(info);

        } else {
            mPivBluetooth.setInfo(R.string.caption_more_printer_not_setup);
        }

        // Without a default adapter the device has no Bluetooth, so the row stays disabled
        // whatever the switch says.
        if (BluetoothAdapter.getDefaultAdapter() == null) {
            mPivBluetooth.setEnabled(false);
            mPivBluetooth.setEnabled(false);
        }

        PrinterConfigModel usbPrinterConfig = mPrintManager.getFrontUSBPrinterConfig();
        // A USB printer is identified in the row by its serial number.
        if (usbPrinterConfig != null) {
            String info = usbPrinterConfig.getUsbSerialNumber();
            mPivUSB.setInfo(info);

        } else {
            mPivUSB.setInfo(R.string.caption_more_printer_not_setup);
        }

    }

    final void renderKitchenPrinter() {
        // The list and the adapter are updated together so click positions keep pointing at the
        // right models.
        mKitchenPrinters = mPrintManager.getKitchenPrinterModel();
        mKitchenPrinterAdapter.setPrinters(mKitchenPrinters);
    }

    private void renderFailedCount() {
        int count = mPrintManager.getFrontFailedTasksCount();
        Log.v(LOG_TAG, "renderFailedCount(): count = " + count);
        // INVISIBLE instead of GONE keeps the button's space in the layout when the count is zero.
        if (count != 0) {
            mBtnFailed.setVisibility(View.VISIBLE);

        } else {
            mBtnFailed.setVisibility(View.INVISIBLE);
        }

        mNbFailedCount.setNumber(count);
        // Rebinds every kitchen row as well, since failed task events can also change their failed
        // counts.
        mKitchenPrinterAdapter.notifyDataSetChanged();
    }
}
