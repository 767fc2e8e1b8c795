/*
 * Shows a popup for entering the front network printer's IP address, paper size and remark, stored
 * through PrintManager's front network config. The constructor loads the stored config, or a new
 * one with port 9100, and fills the form from it. Save validates the address, writes the form into
 * the config, stores it and closes the popup. The back button closes the popup without storing
 * anything.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

public class FrontNetworkPrinterSetupPopup extends PopupWindow {

    private static final String LOG_TAG =
            FrontNetworkPrinterSetupPopup.class.getSimpleName();

    private TextView mTvTitle;
    private Button mBtnBack;

    private EditText mEtAddress;
    private EditText mEtRemark;
    private RadioGroup mRgPaper;
    private Button mBtnSave;

    private PrintManager mPrintManager = PrintManager.getInstance();

    private PrinterConfigModel mConfig;

    public FrontNetworkPrinterSetupPopup(Context context, int width, int height) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_more_network_printer_setup, null);
        setContentView(view);
        mTvTitle = view.findViewById(R.id.tv_title);
        mBtnBack = view.findViewById(R.id.btn_left);
        mEtAddress = view.findViewById(R.id.et_nw_printer_address);
        mEtRemark = view.findViewById(R.id.et_nw_printer_remark);
        mRgPaper = view.findViewById(R.id.rg_nw_printer_paper);
        mBtnSave = view.findViewById(R.id.btn_nw_printer_save);
        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        mConfig = mPrintManager.getFrontNwPrinterConfig();
        if (mConfig == null) {
            mConfig = new PrinterConfigModel();
            // Port 9100 is set only for a new config; a stored config keeps its own port, which
            // this form never edits.
            mConfig.setPort(9100);
        }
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
        mBtnBack.setOnClickListener(view -> dismiss());

        mBtnSave.setOnClickListener(view -> {
            // Invalid input keeps the popup open behind an error dialog, so the user can correct
            // it.
            if (!validateInput()) return;
            save();
            dismiss();
        });
    }

    private void renderConfig() {
        mEtAddress.setText(mConfig.getAddress());
        // Any page size other than 58 selects the 80 mm button; for example, 76 shows 80.
        mRgPaper.check(mConfig.getPageSize() == 58 ?
                R.id.rb_nw_printer_paper_58 : R.id.rb_nw_printer_paper_80);
        mEtRemark.setText(mConfig.getRemark());
    }

    private void save() {
        mConfig.setAddress(mEtAddress.getText().toString());
        // Only the 58 button saves 58; every other selection saves 80.
        mConfig.setPageSize(mRgPaper.getCheckedRadioButtonId() == R.id.rb_nw_printer_paper_58 ?
                58 : 80);
        mConfig.setRemark(mEtRemark.getText().toString());
        // The stored config is replaced only here, after validation has passed.
        mPrintManager.setFrontNwPrinterConfig(mConfig);
    }

    private boolean validateInput() {
        // Empty input is checked first, so it gets its own message instead of the invalid-address
        // one.
        if (TextUtils.isEmpty(mEtAddress.getText())) {
            new ErrorDialog.Builder(getContentView().getContext())
                    .setMessage(R.string.msg_more_printer_setup_empty_address)
                    .create()
                    .show();
            return false;
        }
        // Patterns.IP_ADDRESS accepts a dotted IPv4 literal of four numbers, so a host name is
        // rejected here.
        if (!Patterns.IP_ADDRESS.matcher(mEtAddress.getText()).matches()) {
            new ErrorDialog.Builder(getContentView().getContext())
                    .setMessage(R.string.msg_more_printer_setup_invalid_address)
                    .create()
                    .show();
            return false;
        }
        return true;
    }
}
