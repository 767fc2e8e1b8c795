/*
 * Runs a checkout page that takes a payment code and charges it against the current order. Codes
 * come from the camera through single decodes on the scanner view, or from a hardware scan gun fed
 * by the view's key events; both paths end in onScanSuccess. The channel decides the next step. A
 * disabled channel shows an error, a WeChat code may first trigger a member lookup whose outcome
 * comes back as an EventBus event, and otherwise the code goes to the order session and a checking
 * dialog follows. The camera flags must be set before init runs, because the layout and the decode
 * calls read them.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.google.zxing.ResultPoint;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderRequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.base.GetPaySubjectListUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.CacheParam;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.util.QrCodeUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;
import com.pelvatix.mendianbao.v2.placeorder.checkout.scannerv2.CameraProvider;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatCheckoutCodeErrorEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcQueryWeChatCheckoutCodeResultEvent;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.model.OcConst;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutPagePelvatixFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = CheckoutPagePelvatixFragment.class.getSimpleName();
    /**
     * These three flags start false and are set to true only by PaySubjectObserver, so any code
     * scanned before the pay-subject list arrives is refused.
     */
    private boolean mAllowWechat;
    private boolean mAllowAplipay;
    private boolean mAllowUnionpay;
    /**
     * Both camera flags are read once in onViewCreated. Granting permission later does not change
     * them while this view exists.
     */
    private boolean mCameraExistence;
    private boolean mCameraPermissionGranted;

    @BindView(R.id.vg_checkout_page_pelvatix_container)
    ViewGroup mVgContainer;
    @BindView(R.id.tv_checkout_page_pelvatix_unpaid)
    TextView mTvUnpaid;
    @BindView(R.id.dbv_checkout_page_pelvatix_scanner)
    DecoratedBarcodeView mDbvScanner;
    @BindView(R.id.lin_normal)
    LinearLayout mNormailLinearLayout;
    @BindView(R.id.lin_no_camera)
    LinearLayout mNoCameraLinearLayout;
    @BindView(R.id.lin_no_permission)
    LinearLayout mNoPermissionLinearLayout;


    /**
     * The same callback is passed to each decodeSingle call, and each decode delivers at most one
     * result.
     */
    private DecodeSuccessListener mDecodeSuccessListener = new DecodeSuccessListener();
    private ScanGun mScanGun = new ScanGun();
    private GetPaySubjectListUseCase mGetPaySubjectListUseCase;
    private OrderCenter mOrderCenter = OrderCenter.getInstance();

    /**
     * Stores the pay subject through the base class before returning the new fragment.
     */
    public static CheckoutPagePelvatixFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPagePelvatixFragment fragment = new CheckoutPagePelvatixFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_page_pelvatix, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view has to hold focus so that key events from a hardware scan gun reach the
        // listener. Returning false lets other handlers see the keys as well.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener((v, keyCode, event) -> {
            Log.v(LOG_TAG, "setOnKeyListener(): keyCode = " + keyCode);
            mScanGun.dispatchKeyEvent(event);
            return false;
        });
        // These flags are set before init, because initView and decodeNext branch on them.
        mCameraExistence = CameraProvider.hasCamera();
        mCameraPermissionGranted = ViewUtil.checkCameraPermission(getContext());
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the listener stops the scan gun from calling into the fragment after it is
        // destroyed. The use case is then disposed and the fragment leaves the event bus.
        mScanGun.setOnScanSuccessListener(null);
        mGetPaySubjectListUseCase.dispose();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");
        renderOrder();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v(LOG_TAG, "onResume()");
        // The scanner is resumed and paused only when permission is held, which matches
        // decodeNext.
        if (mCameraPermissionGranted) {
            mDbvScanner.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.v(LOG_TAG, "onPause()");
        if (mCameraPermissionGranted) {
            mDbvScanner.pause();
        }
    }

    private void init() {
        // The isRegistered check keeps a repeated init from registering twice, since EventBus
        // rejects a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Any earlier subscription is disposed before the field is replaced, so only the latest
        // observer updates the allow flags.
        if (mGetPaySubjectListUseCase != null) {
            mGetPaySubjectListUseCase.dispose();
        }
        mGetPaySubjectListUseCase = App.getMdbService().create(GetPaySubjectListUseCase.class);
        mGetPaySubjectListUseCase.execute(new PaySubjectObserver(), CacheParam.USE_CACHE);
        initView();
        initScanGun();
        renderOrder();
        // Arms the first camera decode. Later decodes are re-armed only from dialog dismissals and
        // error handling.
        decodeNext();
    }

    /**
     * Runs on the main thread. A member-query result only hides the loading view. A query error
     * falls back to paying directly with the auth code carried by the event, and the channel is
     * worked out from that code again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OcQueryWeChatCheckoutCodeResultEvent) {
            hideLoading();
        } else if (event instanceof OcQueryWeChatCheckoutCodeErrorEvent) {
            hideLoading();
            String authCode = ((OcQueryWeChatCheckoutCodeErrorEvent) event).getAuthCode();
            weChatPay(QrCodeUtil.getChannel(authCode), authCode);
        }
    }

    /**
     * Exactly one of the three layouts is shown: normal when a camera exists and permission is
     * held, no-permission when a camera exists without permission, and no-camera otherwise.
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
        mDbvScanner.setStatusText("");


    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(result -> {
            Log.v(LOG_TAG, "onSuccess(): result = " + result);
            onScanSuccess(result);
        });
    }

    /**
     * Any failure while reading the order or its unpaid amount is logged, and the text is left as
     * it was.
     */
    private void renderOrder() {
        try {
            BigDecimal unpaid = mOrderSession.getOrder().getUnpaidAmount();
            mTvUnpaid.setText(ValueUtil.formatPrice(unpaid));
        } catch (Exception e) {
            Log.v(LOG_TAG, "renderOrder(): failed = " + e.getMessage());
        }
    }

    /**
     * decodeSingle delivers one result, so every path after a scan that wants another scan must
     * call this again.
     */
    final void decodeNext() {
        if (mCameraPermissionGranted) {
            mDbvScanner.decodeSingle(mDecodeSuccessListener);
        }
    }

    /**
     * True only when the shop's payment-code member query is enabled and the order has no card
     * number, either null or empty.
     */
    private boolean isGetByWeChatPayCode() {
        return App.getMdbConfig().getShopParam().isPaymentCodeQueryVip() &&
                (mOrderSession.getOrder().getCardNo() == null || mOrderSession.getOrder().getCardNo().isEmpty());
    }

    /**
     * Worked example: take a code that QrCodeUtil maps to "WECHAT", with mAllowWechat true, the
     * member query enabled and an empty card number. Loading is shown and the order center is
     * asked for the member, and the outcome arrives through onMessageEvent. If the card number
     * were set, the code would go straight to weChatPay.
     */
    private void onScanSuccess(String authCode) {
        String channel = QrCodeUtil.getChannel(authCode);
        if (channel.equals("ALIPAY") && !mAllowAplipay) {
            Dialog dialog = new ErrorDialog.Builder(getContext())
                    .setTitle(R.string.caption_common_error)
                    .setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "支付宝支付"))
                    .create();
            // Dismissing the refusal dialog re-arms the camera so the customer can present another
            // code.
            dialog.setOnDismissListener(dialogInterface -> decodeNext());
            dialog.show();
        } else if (channel.equals("WECHAT") && !mAllowWechat) {
            Dialog dialog = new ErrorDialog.Builder(getContext())
                    .setTitle(R.string.caption_common_error)
                    .setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "微信支付"))
                    .create();
            dialog.setOnDismissListener(dialogInterface -> decodeNext());
            dialog.show();
        } else if (channel.equals("UNIONPAY") && !mAllowUnionpay) {
            Dialog dialog = new ErrorDialog.Builder(getContext())
                    .setTitle(R.string.caption_common_error)
                    .setMessage(String.format(App.getContext().getString(R.string.caption_checkout_page_paysubject_active), "哗啦啦银联"))
                    .create();
            dialog.setOnDismissListener(dialogInterface -> decodeNext());
            dialog.show();
        } else {
            if (isGetByWeChatPayCode() && channel.equals("WECHAT")) {
                showLoading();
                mOrderCenter.getByWeChatPayCode(authCode, PrintManager.getInstance().isFrontPrinterEnabled(), OcConst.OP_WECHAT_CHECKOUT_REQUEST_MEMBER);

            } else {
                // The code is submitted for whatever channel was detected, Alipay and UnionPay
                // included.
                weChatPay(channel, authCode);
            }
        }
    }

    private void weChatPay(String channel, String authCode) {
        mOrderSession.applyPelvatixPay(
                channel, authCode,
                PrintManager.getInstance().isFrontPrinterEnabled(),
                new OnResultListener<QrCodeModel>() {


                    @Override
                    public void onSuccess(QrCodeModel result) {
                        // The checking dialog confirms the payment outcome. A receipt prints only
                        // when the result carries an order.
                        showScanCheckDialog(channel);
                        if (result.getOrder() != null)
                            PrintManager.getInstance().printOrder(result.getOrder());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request can still carry an order, and that order is printed
                        // before the error is shown.
                        if (e instanceof OrderRequestFailedException) {

                            OrderModel order = ((OrderRequestFailedException) e).getOrder();
                            if (order != null)
                                PrintManager.getInstance().printOrder(order);
                        }

                        // The camera is re-armed once the error dialog is dismissed.
                        ErrorUtil.handle(getContext(), e, dialog -> decodeNext());
                    }
                }
        );
    }

    final void showScanCheckDialog(String channel) {
        // When the fragment is detached there is no context, so no dialog is shown.
        if (getContext() == null) return;
        ScanResultCheckingDialog dialog = new ScanResultCheckingDialog(
                getContext(), mOrderSession, channel);
        dialog.setOnScanResultListener(new ScanResultCheckingDialog.OnScanResultListener() {

            @Override
            public void onSuccess(OrderModel order) {
                ToastUtil.showPositiveIconToast(getContext(), R.string.msg_pelvatix_pay_success);
                renderOrder();
                notifyOrderCheckedOut();
            }

            @Override
            public void onManual(OrderModel order) {
                renderOrder();
                notifyOrderChanged();
            }
        });
        dialog.show();
    }

    /**
     * Turns the pay-subject list into the three allow flags. A subject counts only when it is
     * shown in POS, active, in the group whose name is compared, and has one of the listed names.
     * Each loop stops at the first match.
     */
    private class PaySubjectObserver extends DefaultObserver<List<PaySubjectModel>> {

        @Override
        public void onNext(List<PaySubjectModel> value) {
            super.onNext(value);

            for (int i = 0; i < value.size(); i++) {
                if (value.get(i).isShowInPos() && value.get(i).isActive() && value.get(i).getSubjectGroupName().equals("扫码支付") && (value.get(i).getSubjectName().equals("微信支付") || value.get(i).getSubjectName().equals("哗啦啦微信"))) {
                    mAllowWechat = true;
                    break;
                }
            }
            for (int i = 0; i < value.size(); i++) {
                if (value.get(i).isShowInPos() && value.get(i).isActive() && value.get(i).getSubjectGroupName().equals("扫码支付") && (value.get(i).getSubjectName().equals("支付宝支付") || value.get(i).getSubjectName().equals("哗啦啦支付宝"))) {
                    mAllowAplipay = true;
                    break;
                }
            }
            for (int i = 0; i < value.size(); i++) {
                if (value.get(i).isShowInPos() && value.get(i).isActive() && value.get(i).getSubjectGroupName().equals("扫码支付") && value.get(i).getSubjectName().equals("哗啦啦银联")) {
                    mAllowUnionpay = true;
                    break;
                }
            }
        }

        /**
         * The error is reported against the activity. The flags stay as they were, so channels not
         * yet allowed remain refused.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            ErrorUtil.handle(getActivity(), e);
        }
    }

    /**
     * Hands the decoded text to onScanSuccess. Possible result points are ignored.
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
