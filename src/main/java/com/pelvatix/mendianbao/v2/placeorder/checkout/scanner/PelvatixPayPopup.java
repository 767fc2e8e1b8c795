/*
 * Popup window that hosts a PelvatixScanner and forwards hardware scan-gun key input into the same
 * scan-success path as the camera. The header's right button switches the scanner between its
 * camera page and its QR code page. The cancel button, a successful payment and the platform's own
 * dismiss calls all end in the overridden dismiss. That dismiss pauses the camera, detaches the
 * scan gun and posts OnQrPayScannerDismissEvent before the window closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.scanner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;

import org.greenrobot.eventbus.EventBus;

/**
 * Payment popup built around a PelvatixScanner; both camera scans and scan-gun input end in
 * mScanner.onScanSuccess.
 */
public class PelvatixPayPopup extends PopupWindow {
    private static final String LOG_TAG = PelvatixPayPopup.class.getSimpleName();

    private final String mInitialChannel;
    private TextView mTvTitle;
    private PelvatixScanner mScanner;
    private Button mBtnShowQrCode;
    private Button mBtnCancel;

    /**
     * Turns the key events it is fed into a scan result and reports it through the listener set in
     * the constructor.
     */
    private ScanGun mScanGun;

    public PelvatixPayPopup(Context context, String initialChannel) {
        super(context);
        mScanGun = new ScanGun();

        View view = LayoutInflater.from(context).inflate(R.layout.popup_place_order_pelvatix_pay, null);
        setContentView(view);

        mTvTitle = view.findViewById(R.id.tv_header_title);
        mScanner = view.findViewById(R.id.pelvatix_scanner);
        mBtnShowQrCode = view.findViewById(R.id.btn_header_right);
        mBtnCancel = view.findViewById(R.id.btn_header_left);

        // 处理扫码枪事件
        view.setFocusableInTouchMode(true);
        // Every key event is fed to the scan gun, and the listener returns false so the key is not
        // consumed and normal key handling still runs.
        view.setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);

            return false;
        });
        mScanGun.setOnScanSuccessListener(result -> mScanner.onScanSuccess(result));

        setOutsideTouchable(true);
        // A focusable popup takes window focus, so the content view can receive the key events the
        // scan gun needs.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        mInitialChannel = initialChannel;
        init();
    }

    /**
     * Outside touches also close the popup through this method, so every close path runs the same
     * cleanup. The camera is paused and the scan-gun listener cleared before the window goes away,
     * so a late scan cannot start another payment.
     */
    @Override
    public void dismiss() {
        mScanner.stopScan();
        mScanGun.setOnScanSuccessListener(null);
        EventBus.getDefault().post(OnQrPayScannerDismissEvent.getInstance());

        super.dismiss();
    }

    private void init() {
        initView();
    }

    private void initView() {
        mTvTitle.setText(R.string.caption_pelvatix_pay_title);

        mBtnCancel.setOnClickListener(v -> dismiss());

        mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_query_qr_code);
        // The label always names the page the next tap will show, so it is set to the opposite of
        // the page just displayed.
        mBtnShowQrCode.setOnClickListener(view -> {
            if (mScanner.isQrCodePageVisible()) {
                mScanner.showScannerPage();
                mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_query_qr_code);
            } else {
                mScanner.showQrCodePage();
                mBtnShowQrCode.setText(R.string.caption_pelvatix_scanner_show_scanner);
            }
        });

        // Payment success closes the popup through the same cleanup as a cancel.
        mScanner.setPayResultListener(this::dismiss);
        mScanner.setChannel(mInitialChannel);
        mScanner.showScannerPage();
    }


}
