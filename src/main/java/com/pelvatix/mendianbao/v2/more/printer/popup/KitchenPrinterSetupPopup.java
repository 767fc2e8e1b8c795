/*
 * Edits a kitchen printer passed in by the caller. It shows the printer's name, address, paper
 * size, remark and USB serial, and lets the user pick a serial from the attached USB devices. Save
 * runs only when validateInput passes. It writes the fields back into the same PrinterModel and
 * passes it to PrintManager.updateKitchenPrinter. The popup closes only when
 * UpdateKitchenPrinterListener reports success; errors go to ErrorUtil and leave it open. Picking
 * a USB device the app has no permission for posts a UsbPrinterPermissionEvent on the default
 * EventBus.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TableRow;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.base.PrinterModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.mapper.MapperUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.DialogUtil;
import com.pelvatix.mendianbao.v2.more.printer.event.UsbPrinterPermissionEvent;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class KitchenPrinterSetupPopup extends PopupWindow {
    private static final String LOG_TAG = FrontNetworkPrinterSetupPopup.class.getSimpleName();
    private Context mContext;
    private PrintManager mPrintManager = PrintManager.getInstance();

    private TextView mTvTitle;
    private Button mBtnBack;
    private EditText mEtName;
    private EditText mEtAddress;
    private EditText mEtRemark;
    private RadioGroup mRgPaper;
    private TableRow mTrUsbPort;
    private TextView mTvUsbPort;
    private Button mBtnSave;

    /**
     * The caller's object: save mutates it before the update call, so the caller's reference holds
     * the edits whatever the update result.
     */
    private PrinterModel mPrinter;

    private LoadingDialog mLoadingDialog;

    public KitchenPrinterSetupPopup(Context context, int width, int height, PrinterModel printer) {
        super(context);
        mContext = context;
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_kitchen_printer_setup, null);
        setContentView(contentView);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mBtnBack = contentView.findViewById(R.id.btn_left);
        mEtName = contentView.findViewById(R.id.et_kitchen_printer_name);
        mEtAddress = contentView.findViewById(R.id.et_kitchen_printer_address);
        mEtRemark = contentView.findViewById(R.id.et_kitchen_printer_remark);
        mRgPaper = contentView.findViewById(R.id.rg_kitchen_printer_paper);
        mBtnSave = contentView.findViewById(R.id.btn_kitchen_printer_save);
        mTrUsbPort = contentView.findViewById(R.id.tr_usb_port);
        mTvUsbPort = contentView.findViewById(R.id.tv_sub_port);

        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        mPrinter = printer;
        mLoadingDialog = new LoadingDialog(context);
        init();
    }

    private void init() {
        initView();
        renderConfig();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_more_printer_setup_network);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setText(R.string.caption_common_back);
        mBtnBack.setOnClickListener(v -> dismiss());
        mBtnSave.setOnClickListener(v -> {
            if (validateInput()) {
                save();
            }
        });
        // Devices without a readable serial number share a placeholder serial
        List<String> paths = MapperUtil.transformList(mPrintManager.getUsbList(), device -> {
            // The list is built once, when the popup is created, so devices plugged in later do
            // not appear; list positions follow the order of getUsbList, which is what the picker
            // index relies on.
            if (Build.VERSION.SDK_INT >= 21) {
                return device.getSerialNumber() == null ? "0000000000_Marshmallow" : device.getSerialNumber();
            } else {
                return "0000000000" + "_Marshmallow";
            }
        });
        // Opens a picker anchored at the port field, with a horizontal offset of half the field's
        // width.
        mTvUsbPort.setOnClickListener(v -> {
            DialogUtil.buildDialog(
                    mContext,
                    paths,
                    v,
                    v.getWidth() / 2,
                    (view, index) -> {
                        // The shown text is what save later stores as the USB serial, so the pick
                        // takes effect even if no device matches below.
                        mTvUsbPort.setText(paths.get(index));
                        // A null lookup result or a missing UsbManager skips the permission step
                        // entirely.
                        UsbDevice usbDevice = mPrintManager.getUsbBySerialNumber(paths.get(index));
                        UsbManager usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
                        if (usbDevice != null
                                && usbManager != null
                                && !usbManager.hasPermission(usbDevice)) {
                            // Only posts a request for other code to handle; the selection is kept
                            // whether or not permission is later granted.
                            EventBus.getDefault().post(new UsbPrinterPermissionEvent(usbDevice));
                        }
                    }).show();
        });
    }

    private void renderConfig() {
        mEtName.setText(mPrinter.getPrinterName());
        mEtAddress.setText(mPrinter.getPrinterPort());
        // USB printers have no editable address, and validateInput skips address checks for them.
        mEtAddress.setEnabled(!mPrinter.isUsbPrinter());
        // As in the other popups, every size other than 58 maps to the 80 button.
        mRgPaper.check((mPrinter.getPrinterPaperSize() == 58) ? R.id.rb_kitchen_printer_paper_58 : R.id.rb_kitchen_printer_paper_80);
        mEtRemark.setText(mPrinter.getPrinterRemark());
        mTrUsbPort.setVisibility(mPrinter.isUsbPrinter() ? View.VISIBLE : View.GONE);
        mTvUsbPort.setText(mPrinter.getUsbSerialNumber());
    }

    private void save() {
        // The port is copied from the address field even for USB printers; the disabled field
        // still holds the port rendered earlier, so it is written back unchanged.
        mPrinter.setPrinterPort(mEtAddress.getText().toString());
        mPrinter.setPrinterPaperSize(mRgPaper.getCheckedRadioButtonId() == R.id.rb_kitchen_printer_paper_58 ? 58 : 80);
        mPrinter.setPrinterRemark(mEtRemark.getText().toString());
        // Stores whatever the port field shows: the rendered serial, or the last pick from the
        // picker.
        mPrinter.setUsbSerialNumber(mTvUsbPort.getText().toString());
        // The outcome arrives through the listener, which decides whether the popup closes.
        mPrintManager.updateKitchenPrinter(mPrinter, new UpdateKitchenPrinterListener());
    }

    private boolean validateInput() {
        // USB printers always pass, because their address is not entered by the user.
        if (mPrinter.isUsbPrinter()) return true;
        if (TextUtils.isEmpty(mEtAddress.getText())) {
            new ErrorDialog.Builder(getContentView().getContext())
                    .setMessage(R.string.msg_more_printer_setup_empty_address)
                    .create()
                    .show();
            return false;
        }
        if (!Patterns.IP_ADDRESS.matcher(mEtAddress.getText()).matches()) {
            new ErrorDialog.Builder(getContentView().getContext())
                    .setMessage(R.string.msg_more_printer_setup_invalid_address)
                    .create()
                    .show();
            return false;
        }
        return true;
    }

    /**
     * Inner class so it can reach the outer popup's loading dialog and dismiss it.
     */
    private class UpdateKitchenPrinterListener implements PrintManager.OnKitchenPrinterListUpdateListener {
        @Override
        public void onSuccess(List<PrinterModel> printers) {
            mLoadingDialog.dismiss();
            // The only path that closes the popup after a save attempt.
            KitchenPrinterSetupPopup.this.dismiss();
        }

        @Override
        public void onError(Throwable throwable) {
            mLoadingDialog.dismiss();
            // The popup stays open, so the user can correct the fields and save again.
            ErrorUtil.handle(getContentView().getContext(), throwable);
        }
    }
}
