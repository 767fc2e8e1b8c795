/*
 * Payment scanner view with two pages: a camera barcode reader and a QR code panel with an
 * Alipay/WeChat channel choice. At construction it registers on OrderCenter's event bus, and it
 * unregisters when detached from the window. A decoded or scan-gun auth code is sent to
 * applyPelvatixPay. Later order-center result events either start result polling or re-arm a
 * single camera decode after a failure. On the QR page, the channel's code is requested and drawn
 * once the result event arrives. Paid pushes for the current order only trigger polling while that
 * page is shown, and a successful check notifies the listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.scanner;

import android.annotation.SuppressLint;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ResultPoint;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationResultEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderOperationStartEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryQrCodeResultEvent;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PelvatixScanner extends FrameLayout {
    private static final String LOG_TAG = PelvatixScanner.class.getSimpleName();

    private DecoratedBarcodeView mDbvScanner;
    private ViewGroup mVgQrCodeContainer;
    private ImageView mIvQrCode;
    private ProgressBar mPbQrCodeLoading;
    private RadioGroup mRgChannel;
    private RadioButton mRbAlipay;
    private RadioButton mRbWechat;
    private Button mBtnCheck;

    /**
     * Shared order center: every request here goes through it, and its event bus delivers the
     * replies handled in onMessageEvent.
     */
    private OrderCenter mOrderCenter = OrderCenter.getInstance();
    private EventBus mEventBus;
    /**
     * One callback instance is reused for each decodeSingle call.
     */
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    /**
     * Channel sent with QR queries and pay requests. It changes only in the radio group listener,
     * so setChannel affects it only when the checked button actually changes.
     */
    private String mChannel = "ALIPAY";
    /**
     * True only between showQrCodePage and showScannerPage.
     */
    private boolean mProcessOrderPaidPush;
    private PelvatixPayResultListener mListener;

    public PelvatixScanner(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.view_pelvatix_scanner, this, true);
        mDbvScanner = view.findViewById(R.id.dbv_pelvatix_scanner);
        mVgQrCodeContainer = view.findViewById(R.id.fl_pelvatix_scanner_qr_code_container);
        mIvQrCode = view.findViewById(R.id.iv_pelvatix_scanner_qr_code);
        mPbQrCodeLoading = view.findViewById(R.id.pb_pelvatix_scanner_qr_loading);
        mRgChannel = view.findViewById(R.id.rg_pelvatix_scanner_channel);
        mRbAlipay = view.findViewById(R.id.rb_pelvatix_scanner_alipay);
        mRbWechat = view.findViewById(R.id.rb_pelvatix_scanner_wechat);
        mBtnCheck = view.findViewById(R.id.btn_pelvatix_scanner_check);

        init();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    /**
     * Receives every object posted on the bus and dispatches by type, ignoring the rest. MAIN mode
     * runs these view updates on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object message) {
        if (message instanceof OcOrderOperationStartEvent) {
            processOperationStartEvent((OcOrderOperationStartEvent) message);
        } else if (message instanceof OcOrderOperationResultEvent) {
            processOperationResultEvent((OcOrderOperationResultEvent) message);
        }  else if (message instanceof OcQueryQrCodeResultEvent) {
            renderQrCode(((OcQueryQrCodeResultEvent) message).getQrCodeModel().getQrCodeTxt());
        } else if (message instanceof OrderPaidPush) {
            Log.v(LOG_TAG, "onMessageEvent(): event = " + message + ", mProcessOrderPaidPush = " + mProcessOrderPaidPush);
            OrderPaidPush orderPaidPush = (OrderPaidPush) message;
            // Polling starts only when the QR page is shown, the push is for the order currently
            // held by the order center, and it reports paid. The final outcome then arrives as an
            // OP_PELVATIX_PAY_CHECK result.
            if (mProcessOrderPaidPush
                    && orderPaidPush.getMsgData().getOrderKey().equals(mOrderCenter.getOrder().getSaasOrderKey())
                    && orderPaidPush.isPaid()) {
                mOrderCenter.queryPelvatixPayResult(5, 2000);
            }
        }
    }

    /**
     * Only the QR code query shows a spinner; other operations starting are ignored.
     */
    private void processOperationStartEvent(OcOrderOperationStartEvent event) {
        switch (event.getOperation()){
            case OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE:
                showQrCodeLoading(true);
                break;
        }
    }

    @SuppressLint("SwitchIntDef")
    private void processOperationResultEvent(OcOrderOperationResultEvent event) {
        Log.v(LOG_TAG, "processOperationResultEvent(): event.getOperation() = " + event.getOperation());
        switch (event.getOperation()){
            case OcConst.OP_PELVATIX_PAY_QUERY_QR_CODE:
                showQrCodeLoading(false);
                break;
            // decodeSingle stops after one barcode, so a failed payment re-arms decoding to let
            // the cashier scan again. A successful payment starts polling with the same arguments
            // as the check button.
            case OcConst.OP_PELVATIX_PAY_APPLY:
                if (event.isSuccess()) {
                    mOrderCenter.queryPelvatixPayResult(5, 2000);
                } else {
                    startDecode();
                }
                break;
            // On success a toast is shown and the listener told (the popup then dismisses); on
            // failure scanning is re-armed.
            case OcConst.OP_PELVATIX_PAY_CHECK:
                if (event.isSuccess()){
                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_pelvatix_pay_success);
                    if (mListener != null) {
                        mListener.onPelvatixPaySuccess();
                    }
                } else {
                    startDecode();
                }
                break;
        }
    }

    public void setPayResultListener(PelvatixPayResultListener listener) {
        mListener = listener;
    }

    /**
     * INVISIBLE counts as not shown, which matches what showScannerPage sets.
     */
    public boolean isQrCodePageVisible() {
        return mVgQrCodeContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * An unknown channel leaves the current selection and mChannel unchanged.
     */
    public void setChannel(String channel) {
        Log.v(LOG_TAG, "setChannel(): channel = " + channel);

        switch (channel) {
            case "ALIPAY":
                mRbAlipay.setChecked(true);
                break;
            case "WECHAT":
                mRbWechat.setChecked(true);
                break;
                default:
        }
    }

    private void init() {
        mEventBus = mOrderCenter.getEventBus();
        mEventBus.register(this);

        // Any checked id other than the Alipay button maps to "WECHAT". Switching channel while
        // the QR page is shown fetches a new code for that channel.
        mRgChannel.setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = mRgChannel.findViewById(checkedId);
            Log.v(LOG_TAG, "setOnCheckedChangeListener(): checkedId = " + checkedId + ", button.isChecked() = " + rb.isChecked());
            mChannel = checkedId == R.id.rb_pelvatix_scanner_alipay ? "ALIPAY" : "WECHAT";

            if (isQrCodePageVisible()) {
                updateQrCode();
            }
        });

        // When the shop does not enable WeChat pay, only Alipay stays selectable.
        if (!App.getMdbConfig().getShopParam().isWechatPay()){
            mRbWechat.setVisibility(GONE);
        }

        mDbvScanner.setStatusText("");
        mBtnCheck.setOnClickListener(v -> mOrderCenter.queryPelvatixPayResult(5, 2000));

        // Arms the first decode. Frames are read only after startScan resumes the camera view.
        startDecode();
    }

    private void startDecode() {
        mDbvScanner.decodeSingle(mDecodeSuccessListener);
    }

    /**
     * The spinner is hidden by the OP_PELVATIX_PAY_QUERY_QR_CODE result event, and the code itself
     * arrives as OcQueryQrCodeResultEvent and goes to renderQrCode.
     */
    private void updateQrCode() {
        showQrCodeLoading(true);
        mOrderCenter.queryQrCode(mChannel);
    }

    /**
     * Encodes the text as a QR code 250 dp square in pixels. If encoding fails an error is shown
     * and the image stays empty, since loading already cleared it.
     */
    private void renderQrCode(String qrCodeTxt) {
        BarcodeEncoder encoder = new BarcodeEncoder();
        try {
            BitMatrix bitMatrix = encoder.encode(qrCodeTxt, BarcodeFormat.QR_CODE, (int) ViewUtil.dpToPx(250), (int) ViewUtil.dpToPx(250));
            Bitmap bitmap = encoder.createBitmap(bitMatrix);
            mIvQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            Log.e(LOG_TAG, "buildQrCodeImage(): Decode failed", e);
            ViewUtil.showError(getContext(), R.string.msg_pelvatix_encode_failed);
        }
    }

    /**
     * Starting a load clears the old image, so a code from a previous channel is never shown under
     * the spinner.
     */
    public void showQrCodeLoading(boolean isLoading) {
        if (isLoading) {
            mPbQrCodeLoading.setVisibility(VISIBLE);
            mIvQrCode.setImageDrawable(null);
        } else {
            mPbQrCodeLoading.setVisibility(GONE);
        }
    }

    /**
     * The camera is paused first so no scan can start a payment while the customer is shown a
     * code. Push handling is enabled last, after the code request is sent.
     */
    public void showQrCodePage() {
        stopScan();
        mVgQrCodeContainer.setVisibility(VISIBLE);
        updateQrCode();
        mProcessOrderPaidPush = true;
    }

    /**
     * INVISIBLE keeps the container's layout space while hiding it. Paid pushes are ignored again,
     * because scanned payments are confirmed through the apply result.
     */
    public void showScannerPage() {
        mVgQrCodeContainer.setVisibility(INVISIBLE);
        startScan();
        mProcessOrderPaidPush = false;
    }

    public void startScan() {
        mDbvScanner.resume();
    }

    public void stopScan() {
        mDbvScanner.pause();
    }

    /**
     * Called for both camera decodes and scan-gun input. The current channel and the front printer
     * setting are sent with the auth code.
     */
    public void onScanSuccess(String authCode) {
        mOrderCenter.applyPelvatixPay(mChannel, PrintManager.getInstance().isFrontPrinterEnabled(), authCode);
    }

    public interface PelvatixPayResultListener {
        void onPelvatixPaySuccess();
    }

    /**
     * Forwards only complete decodes; possible result points are ignored.
     */
    private class DecodeSuccessListener implements BarcodeCallback {
        @Override
        public void barcodeResult(BarcodeResult result) {
            onScanSuccess(result.getText());
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    }
}
