/*
 * Configures the front USB printer. It loads the stored PrinterConfigModel from PrintManager or
 * builds a default one, and shows the name, a read-only address, the remark, the paper size and
 * the selected USB serial. The user can pick a serial from the attached devices. mUsbSerialNumber
 * holds the chosen serial apart from the shown text: it starts from the stored config and is
 * replaced by each pick. save refuses to proceed while it is empty. A successful save stores the
 * config, asks PrintManager to connect and dismisses the popup.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.DialogUtil;
import com.pelvatix.mendianbao.v2.more.printer.event.UsbPrinterPermissionEvent;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class USBPrinterSetupPopup extends PopupWindow {
    private static final String LOG_TAG = "USBPrinterSetupPopup";
    private PrintManager mPrintManager = PrintManager.getInstance();
    private Context mContext;

    private TextView mTvTitle;
    private Button mBtnBack;
    private EditText mEtName;
    private EditText mEtAddress;
    private EditText mEtRemark;
    private RadioGroup mRgPaper;
    private TableRow mTrUsbPort;
    private TextView mTvUsbPort;
    private Button mBtnSave;

    private PrinterConfigModel mConfig;
    /**
     * Left null for a fresh config and set only from a stored config or a pick, so a new setup
     * cannot be saved until a device is chosen.
     */
    private String mUsbSerialNumber;


    public USBPrinterSetupPopup(Context context, int width, int height) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_usb_printer_setup, null);
        setContentView(contentView);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mBtnBack = contentView.findViewById(R.id.btn_left);
        mEtName = contentView.findViewById(R.id.et_usb_printer_name);
        mEtAddress = contentView.findViewById(R.id.et_usb_printer_address);
        mEtRemark = contentView.findViewById(R.id.et_usb_printer_remark);
        mRgPaper = contentView.findViewById(R.id.rg_usb_printer_paper);
        mBtnSave = contentView.findViewById(R.id.btn_usb_printer_save);
        mTrUsbPort = contentView.findViewById(R.id.tr_usb_port);
        mTvUsbPort = contentView.findViewById(R.id.tv_sub_port);

        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        mConfig = mPrintManager.getFrontUSBPrinterConfig();
        if (mConfig == null) {
            mConfig = new PrinterConfigModel();
            // A fresh config starts with an empty serial, so the port field renders blank.
            mConfig.setUsbSerialNumber("");
            // Name, address and page size defaults are filled only when the App has a POS printer;
            // otherwise they keep the new model's defaults.
            if (App.getMdbPos().getPosPrinter() != null) {
                mConfig.setPageSize(App.getMdbPos().getPosPrinter().getPageSize());
                mConfig.setName(mContext.getResources().getString(R.string.caption_more_printer_usb));
                mConfig.setAddress(mContext.getResources().getString(R.string.caption_morer_usb));
            }
        } else {
            // Restores the stored serial so saving without a new pick keeps the current device.
            mUsbSerialNumber = mConfig.getUsbSerialNumber();
        }

        init();
    }

    private void init() {
        initView();
        renderConfig();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_more_printer_setup_usb);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setText(R.string.caption_common_back);
        mBtnBack
                .setOnClickListener(v -> dismiss());
        // Unlike the Save button in the kitchen popup, this button calls save directly; save does
        // its own serial check and dismisses only on success.
        mBtnSave.setOnClickListener(v -> save());
        // Devices without a readable serial number share a placeholder serial
        List<String> paths = MapperUtil.transformList(mPrintManager.getUsbList(), device -> {
            // Same serial mapping as the kitchen popup: on API 21+ the device's own serial is used
            // unless it is null, and below 21 every device gets the fixed placeholder.
            if (Build.VERSION.SDK_INT >= 21) {
                return device.getSerialNumber() == null ? "0000000000_Marshmallow" : device.getSerialNumber();
            } else {
                return "0000000000" + "_Marshmallow";
            }
        });
        mTvUsbPort.setOnClickListener(v -> {
            DialogUtil.buildDialog(
                    mContext,
                    paths,
                    v,
                    v.getWidth() / 2,
                    (view, index) -> {
                        mTvUsbPort.setText(paths.get(index));
                        // Updates the field that save checks as well as the shown text; setting
                        // only the text would leave save blocked for a fresh config.
                        mUsbSerialNumber = paths.get(index);
                        UsbDevice usbDevice = mPrintManager.getUsbBySerialNumber(paths.get(index));
                        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
                        if (usbDevice != null
                                && usbManager != null
                                && !usbManager.hasPermission(usbDevice)) {
                            // Only posts a request for other code to handle; the selection stays
                            // in mUsbSerialNumber whether or not permission is granted.
                            EventBus.getDefault().post(new UsbPrinterPermissionEvent(usbDevice));
                        }
                    }).show();
        });
    }

    private void renderConfig() {
        mEtName.setText(mConfig.getName());
        mEtAddress.setText(mConfig.getAddress());
        // The address is always read-only here, and save never reads it back from the field.
        mEtAddress.setEnabled(false);
        mEtRemark.setText(mConfig.getRemark());
        mTrUsbPort.setVisibility(View.VISIBLE);
        mTvUsbPort.setText(mConfig.getUsbSerialNumber());
        // Only exactly 58 selects the 58 button; all other sizes show as 80.
        mRgPaper.check((mConfig.getPageSize() == 58) ? R.id.rb_usb_printer_paper_58 : R.id.rb_usb_printer_paper_80);
    }

    private void save() {
        // Catches both null and empty, e.g. a fresh config with no pick: the hint dialog shows and
        // the popup stays open with nothing stored.
        if (TextUtils.isEmpty(mUsbSerialNumber)) {
            new ErrorDialog.Builder(getContentView().getContext())
                    .setMessage(R.string.hint_more_printer_setup_usb_printer)
                    .create()
                    .show();
            return;
        }
        // A checked id other than the 58 button, including none, saves 80.
        mConfig.setPageSize(mRgPaper.getCheckedRadioButtonId() == R.id.rb_usb_printer_paper_58 ? 58 : 80);
        mConfig.setUsbSerialNumber(mUsbSerialNumber);
        // The name field is not read back, so the stored name stays as loaded or defaulted.
        mConfig.setRemark(mEtRemark.getText().toString());
        mPrintManager.setFrontUSBPrinterConfig(mConfig);
        // The connection is requested only after the new config has been stored.
        mPrintManager.connectUSBPrint();
        dismiss();
    }
}
