/*
 * Shows a popup where the user picks paper size 58 or 80 for the front POS printer and saves the
 * choice through the shared PrintManager. The constructor inflates the layout and loads the stored
 * config, or builds a default one. init then checks the matching radio button. Save reads the
 * radio group back, stores the same config object through PrintManager and dismisses the popup.
 */
package com.pelvatix.mendianbao.v2.more.printer.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrinterConfigModel;

public class FrontPosPrinterSetupPopup extends PopupWindow {
    private static final String LOG_TAG = FrontPosPrinterSetupPopup.class.getSimpleName();
    private PrintManager mPrintManager = PrintManager.getInstance();
    private PrinterConfigModel mConfig;
    private TextView mTvTitle;
    private Button mBtnBack;
    private RadioGroup mRgPaper;
    private Button mBtnSave;

    public FrontPosPrinterSetupPopup(Context context, int width, int height) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_more_pos_printer_setup, null);
        setContentView(contentView);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mBtnBack = contentView.findViewById(R.id.btn_left);
        mRgPaper = contentView.findViewById(R.id.rg_pos_printer_paper);
        mBtnSave = contentView.findViewById(R.id.btn_pos_printer_save);
        setWidth(width);
        setHeight(height);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));
        // The manager returns null when no front POS config is stored; the fallback takes its page
        // size from the App's POS printer if one exists, otherwise it keeps the new model's
        // default.
        mConfig = mPrintManager.getFrontPosPrinterConfig();
        if (mConfig == null) {
            mConfig = new PrinterConfigModel();
            if (App.getMdbPos().getPosPrinter() != null) {
                mConfig.setPageSize(App.getMdbPos().getPosPrinter().getPageSize());
            }
        }
        // Must run after mConfig is assigned, because renderConfig reads its page size.
        init();
    }

    private void init() {
        initView();
        renderConfig();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_more_printer_setup_pos);
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setText(R.string.caption_common_back);
        mBtnBack.setOnClickListener(v -> dismiss());
        mBtnSave.setOnClickListener(v -> {
            save();
            dismiss();
        });
    }

    private void renderConfig() {
        // Only exactly 58 selects the 58 button; any other value, such as 76 or an unset 0, shows
        // as 80.
        mRgPaper.check((mConfig.getPageSize() == 58) ? R.id.rb_pos_printer_paper_58 : R.id.rb_pos_printer_paper_80);
    }

    private void save() {
        // Any checked id other than the 58 button, including -1 when nothing is checked, saves 80;
        // mConfig is changed in place and then handed to the manager.
        mConfig.setPageSize(mRgPaper.getCheckedRadioButtonId() == R.id.rb_pos_printer_paper_58 ? 58 : 80);
        mPrintManager.setFrontPosPrinterConfig(mConfig);
    }

}
