/*
 * Shows a popup that obtains a payment code from the camera scanner or from key events passed to a
 * ScanGun, or lets the user ask for a QR code of a named pay type. The constructor inflates and
 * binds the layout, reads camera presence and permission once, picks which panel to show, then
 * resumes the camera and arms a single decode. Each outcome (camera scan, scan-gun scan, cancel,
 * pay-type button) tells the listener if one is set and then calls dismiss. dismiss pauses the
 * scanner when permission was granted and unbinds the views.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

public class ScannerPopup extends PopupWindow {
    private static final String LOG_TAG = "ScannerPopup";

    @BindView(R.id.dbv_place_order_pelvatix_pay_scanner)
    DecoratedBarcodeView mDbvScanner;

    @BindView(R.id.lin_normal)
    LinearLayout mNormailLinearLayout;
    @BindView(R.id.lin_no_camera)
    LinearLayout mNoCameraLinearLayout;
    @BindView(R.id.lin_no_permission)
    LinearLayout mNoPermissionLinearLayout;

    private final Context mContext;
    private Unbinder mUnbinder;

    /**
     * Receives every key event from the content view and reports a completed code through
     * onScanSuccess, the same path the camera uses.
     */
    private ScanGun mScanGun = new ScanGun();

    /**
     * Both flags are set only in the constructor, so granting permission while the popup is open
     * does not change the panel shown or start the camera.
     */
    private boolean mCameraExistence;
    private boolean mCameraPermissionGranted;

    /**
     * May stay null; every use is null-checked, and the popup still dismisses without it.
     */
    private OnScanResultListener mListener;

    @OnClick(R.id.btn_place_order_pelvatix_pay_scanner_cancel)
    void onCancelClick() {
        dismiss();
    }

    /**
     * Each pay-type button passes its fixed type string to the listener, then closes the popup.
     */
    @OnClick(R.id.btn_scanner_query_code_alipay)
    void onQueryAlipayClick(){
        if (mListener!=null) mListener.onRequestQrCode("ALIPAY");
        dismiss();
    }

    @OnClick(R.id.btn_scanner_query_code_wechat)
    void onQueryWechatClick(){
        if (mListener!=null) mListener.onRequestQrCode("WECHAT");
        dismiss();
    }

    @OnClick(R.id.btn_scanner_query_code_union_pay)
    void onQueryUnionPayClick(){
        if (mListener!=null) mListener.onRequestQrCode("UNIONPAY");
        dismiss();
    }


    public ScannerPopup(Context context) {
        super(context);
        View v = LayoutInflater.from(context).inflate(R.layout.popup_place_order_pelvatix_pay_scanner, null);
        setContentView(v);
        // Binding must come before initView and init, because both use the bound views.
        mUnbinder = ButterKnife.bind(this, v);
        mContext = context;

        setOutsideTouchable(true);
        // A focusable popup window receives key input, which the key listener below depends on.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.white)));

        // The content view must hold focus in touch mode, or its key listener never sees events.
        v.setFocusableInTouchMode(true); // 设置View能够接收焦点
        v.setOnKeyListener((view, keyCode, keyEvent) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(keyEvent);
            // Returning false leaves the event unconsumed, so normal key handling still runs.
            return false;
        });
        mScanGun.setOnScanSuccessListener(this::onScanSuccess);

        mCameraExistence = CameraProvider.hasCamera();
        mCameraPermissionGranted = ViewUtil.checkCameraPermission(mContext);

        initView();
        init();
    }

    @Override
    public void dismiss() {
        // The scanner is paused only when init resumed it. This happens before unbind, which sets
        // mDbvScanner to null.
        if (mCameraPermissionGranted)mDbvScanner.pause();
        mUnbinder.unbind();
        super.dismiss();
    }

    private void initView(){
        // With no camera, the no-camera panel shows whatever the permission is; with a camera, the
        // permission picks the normal or no-permission panel.
        if (mCameraExistence){ // 如果有摄像头
            if (mCameraPermissionGranted){
                mNormailLinearLayout.setVisibility(View.VISIBLE); // 显示扫码界面
                mNoCameraLinearLayout.setVisibility(View.GONE);
                mNoPermissionLinearLayout.setVisibility(View.GONE);
            }else {
                mNoPermissionLinearLayout.setVisibility(View.VISIBLE); // 没有相机权限
                mNormailLinearLayout.setVisibility(View.GONE);
                mNoCameraLinearLayout.setVisibility(View.GONE);
            }
        }else {
            mNoCameraLinearLayout.setVisibility(View.VISIBLE); // 没有摄像头
            mNoPermissionLinearLayout.setVisibility(View.GONE);
            mNormailLinearLayout.setVisibility(View.GONE);
        }
    }

    private void init() {
        mDbvScanner.setStatusText("");
        // Resuming without permission would open a camera the app may not use, so the preview
        // starts only with permission.
        if (mCameraPermissionGranted){  //只有在有相机权限的时候 才能弹起扫码
            mDbvScanner.resume();
        }

        decodeNext();
    }

    /**
     * decodeSingle delivers at most one result. It is not re-armed after a result, because
     * onScanSuccess closes the popup.
     */
    private void decodeNext() {
        if (mCameraPermissionGranted){
            mDbvScanner.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult result) {
                    onScanSuccess(result.getText());
                }

                @Override
                public void possibleResultPoints(List<ResultPoint> resultPoints) {
                }
            });
        }

    }

    /**
     * The listener runs before dismiss, while the views are still bound.
     */
    private void onScanSuccess(String scanCode) {
        if(mListener != null)
            mListener.onScanSuccess(scanCode);
        dismiss();
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        this.mListener = listener;
    }

    /**
     * onRequestQrCode receives "ALIPAY", "WECHAT" or "UNIONPAY"; onScanSuccess receives the
     * decoded text from either scan source.
     */
    public interface OnScanResultListener {
        void onRequestQrCode(String payType);
        void onScanSuccess(String scanCode);
    }
}
