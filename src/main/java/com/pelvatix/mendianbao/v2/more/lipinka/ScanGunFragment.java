/*
 * Fragment that reads a code either from the camera or from a scan gun that sends key events, and
 * passes the text to a ScanGunDelegate. In onViewCreated the root view takes focus and forwards
 * each key event to a ScanGun. init then reads whether a camera exists and whether permission is
 * granted, initView shows the matching panel, and scan starts one camera decode. A camera decode
 * is single-shot: after a hit the scanner pauses, and startScan must be called to read another
 * code. The cancel button reports null through the same callback, and the check-pay-status button
 * calls checkPayStatusDelegate instead.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2.CameraProvider;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

/**
 * 扫码枪支付
 */
public class ScanGunFragment extends BaseFragment{

    /**
     * ScanGunFragment_ViewBinding fills these fields, and its unbind sets them to null. That is
     * why onPause and onResume check mDbvScanner for null.
     */
    @BindView(R.id.dbv_place_order_pelvatix_pay_scanner)
    DecoratedBarcodeView mDbvScanner;
    @BindView(R.id.lin_normal)
    LinearLayout mNormailLinearLayout;
    @BindView(R.id.lin_no_camera)
    LinearLayout mNoCameraLinearLayout;
    @BindView(R.id.lin_no_permission)
    LinearLayout mNoPermissionLinearLayout;
    @BindView(R.id.btn_check_pay_status)
    Button btn_check_pay_status;
    /**
     * Both flags are read once in init and never rechecked. A permission granted later changes
     * neither the panel nor the camera until the view is created again.
     */
    private boolean mCameraExistence;
    private boolean mCameraPermissionGranted;
    /**
     * Receives raw key events from the root view and reports a finished code through the listener
     * set in init.
     */
    private ScanGun mScanGun = new ScanGun();

    /**
     * May be null, in which case scan results and cancel are dropped.
     */
    private ScanGunDelegate delegate;
    private checkPayStatusDelegate payStatusDelegate;

    public void setDelegate(ScanGunDelegate delegate) {
        this.delegate = delegate;
    }
    public void setPayStatusDelegate(checkPayStatusDelegate payStatusDelegate) {
        this.payStatusDelegate = payStatusDelegate;
    }
    public static ScanGunFragment newInstance() {
        return new ScanGunFragment();
    }

    /**
     * The scanner is paused only when permission was granted, because only then was it ever
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(mCameraPermissionGranted&&mDbvScanner!=null){
            mDbvScanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mCameraPermissionGranted&&mDbvScanner!=null){
            mDbvScanner.resume();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.scan_gun_fragment_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view must be focusable and focused, or the key listener below gets no events.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            mScanGun.dispatchKeyEvent(event);
            // Returning false leaves every event unconsumed, so other key handlers still see it
            // after mScanGun does.
            return false;
        });
        // Order matters: initView and scan read the flags that init sets.
        init();
        initView();
        scan();
    }
    //点击关闭 或者 查询支付状态
    @OnClick({R.id.btn_place_order_pelvatix_pay_scanner_cancel,R.id.btn_check_pay_status})
    public void onCancelClick(View view) {
        // Both buttons share this handler, so it branches on view.getId().
        switch (view.getId()){
            case  R.id.btn_place_order_pelvatix_pay_scanner_cancel:
                    if(delegate!=null){
                        // The null result is how the delegate tells a close apart from a scanned
                        // code.
                        delegate.callBack(null);
                    }
                break;
            case  R.id.btn_check_pay_status:
                if(payStatusDelegate!=null){
                    payStatusDelegate.callBack();
                }
                break;
        }
    }


    private void init() {
        // Scan-gun results and camera results both end in onScanSuccess.
        mScanGun.setOnScanSuccessListener(this::onScanSuccess);

        mCameraExistence = CameraProvider.hasCamera();

        mCameraPermissionGranted = ViewUtil.checkCameraPermission(getContext());
    }

    /**
     * Exactly one of the three panels is visible. For example, a camera present without permission
     * shows lin_no_permission and hides the other two.
     */
    private void initView() {
        if (mCameraExistence) {
            if (mCameraPermissionGranted) {
                mNormailLinearLayout.setVisibility(View.VISIBLE);
                mNoCameraLinearLayout.setVisibility(View.GONE);
                mNoPermissionLinearLayout.setVisibility(View.GONE);
            } else {
                mNoPermissionLinearLayout.setVisibility(View.VISIBLE);
                mNormailLinearLayout.setVisibility(View.GONE);
                mNoCameraLinearLayout.setVisibility(View.GONE);
            }
        } else {
            mNoCameraLinearLayout.setVisibility(View.VISIBLE);
            mNoPermissionLinearLayout.setVisibility(View.GONE);
            mNormailLinearLayout.setVisibility(View.GONE);
        }
    }

    private void scan() {
        mDbvScanner.setStatusText("");
        if (mCameraPermissionGranted) {
            mDbvScanner.resume();
        }
        // decodeNext checks permission again, so without it the camera decodes nothing while the
        // scan gun still works.
        decodeNext();
    }
    public void showCheckPayStatus(boolean isShow){
         if(isShow){
             btn_check_pay_status.setVisibility(View.VISIBLE);
         }else {
             btn_check_pay_status.setVisibility(View.GONE);
         }
    }
    /**
     * Resumes the camera and arms one more decode after a previous hit paused it. decodeNext still
     * skips decoding when permission was not granted.
     */
    public void startScan() {
        mDbvScanner.resume();
        decodeNext();
    }

    public void stopScan() {
        mDbvScanner.pause();
    }

    private void decodeNext() {
        if (mCameraPermissionGranted) {
            // decodeSingle delivers at most one result, so each new read needs another decodeNext
            // call.
            mDbvScanner.decodeSingle(new BarcodeCallback() {
                @Override
                public void barcodeResult(BarcodeResult barcodeResult) {
                    // Pauses the camera before reporting, so no further frames are processed while
                    // the delegate handles the text.
                    stopScan();
                    onScanSuccess(barcodeResult.getText());
                }

                @Override
                public void possibleResultPoints(List<ResultPoint> list) {
                    //可疑的识别点
                }
            });
        }
    }

    private void onScanSuccess(String text) {
        if (delegate != null) {
            delegate.callBack(text);
        }
    }

    public interface ScanGunDelegate {
        /// 主动关闭，result为null
        void callBack(String result);
    }
    public interface checkPayStatusDelegate {
        /**
         * 查询支付状态
         */
        void callBack();
    }
}
