/*
 * A popup that fills a given card number field from a scan and then closes. The scan can come from
 * the camera scanner view or from a hardware scan gun that types into the content view as key
 * events. Both paths keep only the text before the first "$", write it into the EditText passed to
 * the constructor, and dismiss. Building the popup starts the camera and asks for a single decode
 * at once. Dismissing pauses the camera and detaches the scan gun listener.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

//PopupWindow 扫卡弹窗

public class MemberVoucherCardCodePopup extends PopupWindow {


    /**
     * Passed to decodeSingle, so each start of decoding reports at most one barcode.
     */
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    private DecoratedBarcodeView mDbvScanner;
    private Button mBtnCancel;
    private Button mBtnRight;
    private TextView mTvTitle;
    private EditText mEtCardNo;
    private String popupTitle;
    /**
     * Receives every raw key event from the content view and reports an assembled scan string
     * through its success listener.
     */
    private ScanGun mScanGun = new ScanGun();


    /**
     * etCardNo is the field that receives the result; width sets the popup width, and the height
     * always fills the parent.
     */
    public MemberVoucherCardCodePopup(Context context, EditText etCardNo, int width) {
        super(context);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        final View contentView = LayoutInflater.from(context).inflate(R.layout.popup_member_scan_card, null);
        setContentView(contentView);
        mEtCardNo = etCardNo;
        mDbvScanner = (DecoratedBarcodeView) contentView.findViewById(R.id.dbv_member_scanner);
        mTvTitle = (TextView) contentView.findViewById(R.id.tv_header_title);
        mBtnRight = (Button) contentView.findViewById(R.id.btn_header_right);
        mBtnCancel = (Button) contentView.findViewById(R.id.btn_header_left);
        mBtnRight.setVisibility(View.GONE);
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        //扫码枪事件监听
        contentView.setFocusableInTouchMode(true);
        // The content view must be focusable in touch mode to receive key events; returning false
        // leaves each key to its normal handling as well.
        contentView.setOnKeyListener((v, keyCode, ev) -> {
            mScanGun.dispatchKeyEvent(ev);
            return false;
        });
        mScanGun.setOnScanSuccessListener(result -> {
            // "$" is a regex metacharacter, so it is escaped for split; for example "12345$abc"
            // becomes "12345", and a string starting with "$" yields an empty string.
            if (result.contains("$")) {
                mEtCardNo.setText(result.split("\\$")[0].toString());
            } else {
                mEtCardNo.setText(result);
            }
            dismiss();
        });
        init(context);
    }


    public void setPopupTitle(String popupTitle) {
        this.popupTitle = popupTitle;
        mTvTitle.setText(popupTitle);
    }

    /**
     * Pausing after super.dismiss and clearing the scan gun listener stops later key events or
     * frames from writing into the field.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        stopScan();
        mScanGun.setOnScanSuccessListener(null);
    }

    private void init(Context context) {
        initView(context);
    }

    /**
     * The default title is set here, and setPopupTitle can replace it later; the camera is resumed
     * before a decode is requested.
     */
    private void initView(Context context) {

        mTvTitle.setText(R.string.caption_member_scan_card);
        mBtnCancel.setOnClickListener(v -> dismiss());
        startScan();
        startDecode();
    }


    private void startDecode() {
        mDbvScanner.decodeSingle(mDecodeSuccessListener);
    }

    public void startScan() {
        mDbvScanner.resume();
    }

    public void stopScan() {
        mDbvScanner.pause();
    }

    private class DecodeSuccessListener implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // The camera is paused first so no further frames are processed, then the same "$"
            // trimming as the scan gun path is applied.
            stopScan();
            if (result.getText().contains("$")) {
                mEtCardNo.setText(result.getText().split("\\$")[0].toString());
            } else {
                mEtCardNo.setText(result.getText());
            }
            dismiss();
        }

        /**
         * Candidate points are not used.
         */
        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    }
}
