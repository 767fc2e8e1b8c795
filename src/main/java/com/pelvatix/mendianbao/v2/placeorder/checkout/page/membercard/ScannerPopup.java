/*
 * Shows a popup with a live barcode scanner that hands the first decoded text to a registered
 * listener and then closes. The constructor inflates the layout and binds the views, then init
 * hides the confirm button, installs a continuous decode callback and starts the scanner.
 * showAsDropDown resumes the scanner and dismiss pauses it before closing, so the camera only runs
 * while the popup can be seen. A successful decode notifies the listener if one is set, shows a
 * success toast and dismisses.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.membercard;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.v2.R;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * 扫码
 *
 */
public class ScannerPopup extends PopupWindow {

    private static final String LOG_TAG = "ScannerPopup";

    /**
     * Held only so the success toast can be shown from inside the decode callback.
     */
    private Context mContext;

    @BindView(R.id.btn_header_left)
    Button mBtnCancel;

    @BindView(R.id.btn_header_right)
    Button mBtnConfirm;

    @BindView(R.id.dbv_scanner)
    DecoratedBarcodeView mScanner;

    /**
     * Optional; when it is null a scan still shows the toast and dismisses, but the decoded text
     * is dropped.
     */
    private OnBarcodeResultListener mListener;

    public ScannerPopup(Context context) {
        super(context);

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_place_order_scanner, null);
        setContentView(contentView);
        // Binding has to come after setContentView and before init, because init uses the bound
        // buttons and the scanner view.
        ButterKnife.bind(this, contentView);

        // With focus and outside touch enabled, tapping outside closes the popup through the
        // overridden dismiss, so the scanner is paused as well.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        mContext = context;

        init();
    }

    /**
     * Resuming here restarts the camera each time the popup is shown again after an earlier
     * dismiss paused it.
     */
    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);

        // 开启扫码
        mScanner.resume();
    }

    /**
     * Pausing before super.dismiss stops the scanner whichever way the popup closes: the cancel
     * click, an outside tap or a decoded result.
     */
    @Override
    public void dismiss() {
        // 停止扫码
        mScanner.pause();
        super.dismiss();
    }

    @OnClick(R.id.btn_header_left)
    void onCancelClick() {
        dismiss();
    }

    private void init() {
        mBtnCancel.setText(R.string.caption_common_back);
        mBtnConfirm.setVisibility(View.GONE);
        // Blanks the status line of the scanner view.
        mScanner.setStatusText("");

        // Results keep arriving until the scanner is paused; the callback dismisses on the first
        // one, and that dismiss pauses the scanner.
        mScanner.decodeContinuous(new BarcodeCallback() {
            @Override
            public void barcodeResult(BarcodeResult result) {
                if (null != mListener) {
                    mListener.onBarcodeResult(result.getText());
                }
                // The toast and the dismiss run even when no listener is set.
                ToastUtil.showPositiveIconToast(mContext, R.string.msg_checkout_page_scan_success);
                dismiss();
            }

            @Override
            public void possibleResultPoints(List<ResultPoint> resultPoints) {
                // not use
            }
        });

        // Starts the scanner as soon as the popup is built, before it is shown.
        mScanner.resume();
    }

    public void setOnBarcodeResultListener(OnBarcodeResultListener listener) {
        mListener = listener;
    }

    /**
     * Receives the decoded text of one scan; it is called before the popup dismisses itself.
     */
    public interface OnBarcodeResultListener {
        void onBarcodeResult(String barcode);
    }
}
