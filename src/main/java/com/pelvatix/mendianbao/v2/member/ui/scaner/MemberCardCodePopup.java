/*
 * Shows a popup that reads a member card code and writes it into a caller-supplied EditText, then
 * closes itself. A code can come from the camera view, which decodes a single barcode, or from a
 * hardware scan gun whose key events are forwarded to a ScanGun. Both paths keep only the text
 * before the first "$". Construction starts the camera and decoding at once. Dismiss pauses the
 * camera and clears the scan-gun callback, so a dismissed popup no longer fills the field.
 */
package com.pelvatix.mendianbao.v2.member.ui.scaner;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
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

public class MemberCardCodePopup extends PopupWindow{

    /**
     * One callback instance is reused for every decodeSingle request, and each request reports at
     * most one barcode.
     */
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    private EditText mEtCardNo;

    private DecoratedBarcodeView mDbvScanner;
    private TextView mTvTitle;
    private Button mBtnRight;
    private Button mBtnCancel;
    private String popupTitle;
    private ScanGun mScanGun = new ScanGun();

    public MemberCardCodePopup(Context context, EditText etCardNo) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_member_scan_card, null);
        setContentView(view);
        // Results are written straight into this field, which stays owned by the caller.
        mEtCardNo = etCardNo;

        mDbvScanner = (DecoratedBarcodeView) view.findViewById(R.id.dbv_member_scanner);
        mTvTitle = (TextView) view.findViewById(R.id.tv_header_title);
        mBtnRight = (Button) view.findViewById(R.id.btn_header_right);
        mBtnCancel = (Button) view.findViewById(R.id.btn_header_left);

        //1.隐藏部分控件
        mBtnRight.setVisibility(View.GONE);

        //1.设置点击外部隐藏自己
        setOutsideTouchable(true);
        //2.让自己获取焦点
        setFocusable(true);
        //3.设置背景(必须设置背景)
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        //监听物理按键事件
        view.setFocusableInTouchMode(true);
        // The view must be focusable in touch mode for this listener to receive keys. Returning
        // false lets each key continue to normal handling after ScanGun has seen it.
        view.setOnKeyListener((v, keyCode, event) -> {
            mScanGun.dispatchKeyEvent(event);
            return false;
        });

        mScanGun.setOnScanSuccessListener(result -> {

            // Keeps only the part before the first "$", so "A1234$xyz" becomes "A1234". Text
            // without "$" is used whole.
            if (result.contains("$")) {
                mEtCardNo.setText(result.split("\\$")[0].toString());
            } else {
                mEtCardNo.setText(result);
            }
            dismiss();
        });

        // init starts the camera, so scanning begins as soon as the popup is constructed, before
        // it is shown.
        init(context);
    }

    /**
     * 设置弹窗标题。
     *
     */
    public void setPopupTitle(String title) {
        popupTitle = title;
        mTvTitle.setText(popupTitle);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Pausing the camera and clearing the scan-gun callback after closing stops either source
        // from writing into the field later.
        stopScan();
        mScanGun.setOnScanSuccessListener(null);
    }


    private void init(Context context) {
        initView(context);
    }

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

    private class DecodeSuccessListener implements BarcodeCallback{

        @Override
        public void barcodeResult(BarcodeResult result) {
            // Pauses the camera first, then applies the same "$" rule as the scan-gun path before
            // closing.
            stopScan();

            if (result.getText().contains("$")) {
                mEtCardNo.setText(result.getText().split("\\$")[0].toString());
            } else {
                mEtCardNo.setText(result.getText());
            }
            dismiss();
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    }

}
