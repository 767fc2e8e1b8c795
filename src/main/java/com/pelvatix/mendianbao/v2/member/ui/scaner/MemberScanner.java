/*
 * A compound view that serves member payment on two pages, a camera scanner and a QR code display.
 * On the scanner page, a barcode read by the camera, or typed as key events by a scan gun, goes to
 * the listener with a channel name derived from the code and PAYTYPE_SCAN. On the QR code page the
 * camera is paused and the listener is asked for a code for the selected channel. The reply
 * arrives as an EventBus event and is rendered into the image. mChannel is shared by the radio
 * group, setChannel and getChannelName.
 */
package com.pelvatix.mendianbao.v2.member.ui.scaner;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.member.event.MemberQrcodeResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberScanner extends FrameLayout {

    /**
     * Any value other than CHANNEL_ALIPAY is treated as WeChat by setChannel and getChannelName.
     */
    public static final int CHANNEL_ALIPAY = 0;
    public static final int CHANNEL_WECHAT = 1;
    private static final String LOG_TAG = "MemberScanner";
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    private ViewGroup mVgQrCodeContainer;
    private ImageView mIvQrCode;
    private ProgressBar mPbQrCodeLoading;
    private DecoratedBarcodeView mDbvScanner;
    private RadioGroup mRgChannel;

    /**
     * Pay type codes handed to the listener: 10 with QR code requests and 20 with every scan
     * result.
     */
    public static final int PAYTYPE_GET_QRCODE = 10;
    public static final int PAYTYPE_SCAN = 20;
    private Button mBtnCheck;
    private int mQRPayType;
    private int mChannel = CHANNEL_ALIPAY;
    private ScanResultListener mListener;
    private ScanGun mScanGun = new ScanGun();



    public MemberScanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_member_scanner, this, true);


        mVgQrCodeContainer = (ViewGroup) view.findViewById(R.id.fl_pelvatix_scanner_qr_code_container);
        mIvQrCode = (ImageView) view.findViewById(R.id.iv_pelvatix_scanner_qr_code);
        mPbQrCodeLoading = (ProgressBar) view.findViewById(R.id.pb_pelvatix_scanner_qr_loading);
        mDbvScanner = (DecoratedBarcodeView) view.findViewById(R.id.dbv_member_scanner);
        mRgChannel = (RadioGroup) view.findViewById(R.id.rg_member_scanner_channel);
        mBtnCheck = (Button) view.findViewById(R.id.btn_member_scanner_check);

        view.setFocusableInTouchMode(true);
        // Focus is requested so scan-gun key events reach this listener. Returning false leaves
        // each event to normal handling afterwards.
        view.requestFocus();
        view.setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            return false;
        });

        mScanGun.setOnScanSuccessListener(result -> {
            onScanSuccess(result);
        });

        init();
    }

    private void init() {
        mRgChannel.setOnCheckedChangeListener((group, checkedId) -> {
            Log.v(LOG_TAG, "setOnCheckedChangeListener(): checkedId = " + checkedId);
            // Any checked button other than the Alipay one selects WeChat.
            mChannel = (checkedId == R.id.rb_pelvatix_scanner_alipay)
                    ? CHANNEL_ALIPAY
                    : CHANNEL_WECHAT;
        });
        mDbvScanner.setStatusText("");

        mBtnCheck.setOnClickListener(v -> {
            checkPayResult();
        });
        // Decoding is armed at construction, but the preview only runs after startScan resumes the
        // camera.
        startDecode();
    }

    public boolean isQrCodePageVisible() {
        return mVgQrCodeContainer.getVisibility() == VISIBLE;
    }

    public void startDecode() {
        mDbvScanner.decodeSingle(mDecodeSuccessListener);
    }


    /**
     * check fires the change listener, which sets mChannel again to the same value. For example,
     * setChannel(CHANNEL_WECHAT) checks the WeChat button and mChannel stays 1.
     */
    public void setChannel(int channel) {
        mChannel = channel;
        mRgChannel.check((channel == CHANNEL_ALIPAY)
                ? R.id.rb_pelvatix_scanner_alipay
                : R.id.rb_pelvatix_scanner_wechat);
    }

    /**
     * decodeSingle is requested again because each decoded barcode ends the previous request and
     * barcodeResult also pauses the camera.
     */
    public void showScannerPage() {
        mVgQrCodeContainer.setVisibility(GONE);
        //1.重新开始扫码
        startScan();
        //2.开启回调
        startDecode();
    }

    public void showQrCodePage() {
        //1.停止扫码
        stopScan();

        //2.显示查询二维码
        mVgQrCodeContainer.setVisibility(VISIBLE);


        //3.更新二维码
        updateQrCode();
    }

    /**
     * Clears the old image and shows the spinner, then asks the listener, which must be set. The
     * code arrives later through onEventMainThread.
     */
    private void updateQrCode() {
        showQrCodeLoading(true);
        mListener.getQrCode(getChannelName(), PAYTYPE_GET_QRCODE);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus throws on a second registration of the same subscriber, so the check guards
        // against registering again on a later attach.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach stops events from reaching a view that is off screen.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object event) {
        if (event instanceof MemberQrcodeResultEvent) {
            renderQrCode(((MemberQrcodeResultEvent) event).getQrCodeModel().getQrCodeTxt());
        }
    }

    private void renderQrCode(String qrCode) {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        try {
            // Encodes the text as a QR bitmap 250dp square. On a WriterException it logs, shows an
            // error message and leaves the image unchanged.
            Bitmap bitmap = barcodeEncoder.createBitmap(barcodeEncoder.encode(qrCode, BarcodeFormat.QR_CODE, (int) ViewUtil.dpToPx(250.0F), (int) ViewUtil.dpToPx(250.0F)));
            mIvQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e(LOG_TAG, "buildQrCodeImage(): Decode failed", e);
            ViewUtil.showError(getContext(), R.string.msg_pelvatix_encode_failed);
        }
    }

    private void checkPayResult() {
        mListener.checkPayResult();
    }


    public void startScan() {
        mDbvScanner.resume();
    }

    public void stopScan() {
        mDbvScanner.pause();
    }


    private String getChannelName() {
        return (mChannel == CHANNEL_ALIPAY) ? "PELVATIX_ALIPAY" : "PELVATIX_WEIXIN";
    }
    /**
     * Showing the spinner also clears the old image, while hiding it only removes the spinner.
     */
    public void showQrCodeLoading(boolean loading) {
        if (loading) {
            mPbQrCodeLoading.setVisibility(VISIBLE);
            mIvQrCode.setImageDrawable(null);
        } else {
            mPbQrCodeLoading.setVisibility(GONE);
        }
    }

    private class DecodeSuccessListener implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            // A listener must be set before a camera result arrives, since it is called here
            // without a null check.
            stopScan(); // Prevent to get duplicated result
            mListener.scanResult(getMemberStoreChannel(result.getText()), result.getText(), PAYTYPE_SCAN);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    }

    public void setScanResultListener(ScanResultListener listener) {
        mListener = listener;
    }


    private void onScanSuccess(String content) {
        // Scan-gun results are dropped while no listener is set.
        if (mListener != null)
            mListener.scanResult(getMemberStoreChannel(content), content, PAYTYPE_SCAN);

    }

    /**
     * Maps the channel that QrCodeUtil reports for the code: "WECHAT" gives "PELVATIX_WEIXIN",
     * "ALIPAY" gives "PELVATIX_ALIPAY" and any other value gives "UNKNOWN".
     */
    private String getMemberStoreChannel(String content){
        if(QrCodeUtil.getChannel(content).equals("WECHAT")){
            return  "PELVATIX_WEIXIN";
        }else  if(QrCodeUtil.getChannel(content).equals("ALIPAY")){
            return  "PELVATIX_ALIPAY";
        }else {
            return "UNKNOWN";
        }
    }
    /**
     * channelSrc is one of the PELVATIX_ names or "UNKNOWN". type and payType carry PAYTYPE_SCAN
     * or PAYTYPE_GET_QRCODE.
     */
    public interface  ScanResultListener {

        /**
         * 扫码结果
         * @param content 扫码的码源
         */
        void scanResult(String channelSrc,String content,int type);

        /**
         * 查询二维码
         * @param channelSrc 扫码的支付渠道
         */
        void getQrCode(String channelSrc,int payType);

        /**
         * 确认付款结果
         */
        void checkPayResult();
    }
}
