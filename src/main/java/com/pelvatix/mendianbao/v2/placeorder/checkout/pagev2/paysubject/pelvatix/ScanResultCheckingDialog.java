/*
 * A modal dialog that confirms whether a scan-to-pay order has been paid, or lets staff record the
 * payment by hand. When it is created it registers with the default EventBus and runs an initial
 * pay-result query. Until that query ends in an error, OrderPaidPush events are ignored; after
 * that, a matching push or a tap on the check area starts a new query, and mChecking keeps to one
 * query at a time. A PayAddPush for the same order reloads the order and checks it out. The manual
 * page records the unpaid amount against a fixed pay subject. Success paths report through
 * OnScanResultListener and call dismiss, which unregisters from the bus.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderNotPaidException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanResultCheckingDialog extends Dialog {
    private static final String LOG_TAG = "ScanResultCheckingDialog";

    /**
     * Fixed pay subjects built in the static block below. onManualConfirm picks one by channel,
     * and any channel outside the first two switch cases gets the third.
     */
    private static final PaySubjectModel sWechatManualRecord;
    private static final PaySubjectModel sAlipayManualRecord;
    private static final  PaySubjectModel sUnionPayManualRecord ;

    /**
     * Assigned by the binding class during ButterKnife.bind in onCreate, so they are null before
     * the dialog is created.
     */
    @BindView(R.id.tv_checkout_page_scan_manual_message) TextView mTvManualMessage;
    @BindView(R.id.vg_checkout_page_scan_manual_page) ViewGroup mVgManualConfirmPage;
    @BindView(R.id.iv_checkout_page_scan_manual) ImageView mIvManual;

    private EventBus mEventBus;
    private LoadingDialog mLoadingDialog;

    private final OrderSession mOrderSession;
    private final Context mContext;
    private final String mChannel;
    private OnScanResultListener mListener;
    /**
     * Set only once the initial query has ended in an error. Before that, paid pushes are dropped
     * so they cannot race the initial check.
     */
    private boolean mReceivePush = false;
    /**
     * True while a pay-result query is in flight. CheckResultListener clears it in onError, while
     * onSuccess dismisses the dialog instead.
     */
    private boolean mChecking = false;

    /**
     * Stores its arguments only; views, the loading dialog, bus registration and the initial query
     * all wait for onCreate. Touches outside the dialog do not close it.
     */
    public ScanResultCheckingDialog(Context context, OrderSession orderSession, String channel) {
        super(context, R.style.common_dialog);
        setCanceledOnTouchOutside(false);

        mContext = context;
        mOrderSession = orderSession;
        mChannel = channel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_checkout_page_scan_result_checking);
        ButterKnife.bind(this);

        // showLoading and hideLoading use this instance, so both need onCreate to have run first.
        mLoadingDialog = new LoadingDialog(mContext);

        init();
    }

    @Override
    public void dismiss() {
        // Stops pushes reaching this dialog after it closes. It relies on initEventBus having set
        // mEventBus in onCreate.
        mEventBus.unregister(this);
        super.dismiss();
    }

    /**
     * MAIN thread mode delivers on the main thread, so the handler can touch views and show
     * dialogs. It receives every posted object, filters by type, then by this order's key.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof OrderPaidPush) {
            Log.v(LOG_TAG, "onMessageEvent(): push = " + this + object);

            OrderPaidPush push = (OrderPaidPush) object;
            // Pushes are only honoured once the initial check has finished and no other check is running
            if (mReceivePush
                    && push.getMsgData().getOrderKey().equals(mOrderSession.getOrder().getSaasOrderKey())
                    && push.isPaid()
                    && !mChecking) {

                // Set before the query starts, so a second push arriving while it runs fails the
                // !mChecking test and is dropped.
                mChecking = true;
                showLoading();
                mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());
            }
        } else if (object instanceof PayAddPush) {
            Log.v(LOG_TAG, "onMessageEvent(): push = " + this + object);

            PayAddPush push = (PayAddPush) object;
            // Unlike the paid push, this path checks neither mReceivePush nor mChecking; it only
            // requires the order key to match.
            if (push.getMsgData().getOrderKey().equals(mOrderSession.getOrder().getSaasOrderKey())) {
                showLoading();
                mOrderSession.load(mOrderSession.getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel data) {
                        // A completed order whose isFjz() is false just hides loading and leaves
                        // the dialog open. Every other case goes on to checkout.
                        if (data.getOrderStatus() == Const.Order.OrderStatus.COMPLETED && !mOrderSession.isFjz()) {
                            hideLoading();
                            return;
                        }
                        mOrderSession.checkout(new OnResultListener<OrderModel>() {
                                    @Override
                                    public void onSuccess(OrderModel data) {
                                        hideLoading();
                                        // This path prints the checked-out order itself;
                                        // CheckResultListener's success path prints nothing.
                                        PrintManager.getInstance().printOrder(data);
                                        if (null != mListener) {
                                            mListener.onSuccess(data);
                                        }
                                        dismiss();
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        hideLoading();
                                        ErrorUtil.handle(getContext(), t);
                                    }
                                }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted()
                        );
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        ErrorUtil.handle(getContext(), t);
                    }
                });
            }
        }
    }

    @OnClick(R.id.vg_checkout_page_scan_result_check)
    void onCheckClick() {
        if (!mChecking) {
            mChecking = true;
            showLoading();
            mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());
        }
    }

    @OnClick(R.id.vg_checkout_page_scan_result_manual)
    void onManualClick() {
        mVgManualConfirmPage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.vg_checkout_page_scan_result_cancel)
    void onCancelClick() {
        dismiss();
    }

    @OnClick(R.id.btn_checkout_page_scan_manual_confirm)
    void onManualConfirm() {
        PaySubjectModel paySubject;
        // A Java string switch throws NullPointerException on a null channel, so mChannel must be
        // non-null here.
        switch (mChannel) {
            case "WECHAT":
                paySubject = sWechatManualRecord;
                break;
            case "ALIPAY":
                paySubject = sAlipayManualRecord;
                break;
            default:
                paySubject = sUnionPayManualRecord;
        }

        showLoading();
        // Records the current order's whole unpaid amount under the chosen subject. On failure the
        // error is shown and the manual page stays open for another try.
        mOrderSession.updatePaySet(paySubject, mOrderSession.getOrder().getUnpaidAmount(), new ManualRecordListener());
    }

    @OnClick(R.id.btn_checkout_page_scan_check_manual_cancel)
    void onManualCancel() {
        // INVISIBLE hides the manual page but keeps its layout space.
        mVgManualConfirmPage.setVisibility(View.INVISIBLE);
    }

    private void showLoading() {
        mLoadingDialog.show();;
    }

    private void hideLoading() {
        mLoadingDialog.dismiss();
    }

    private void init() {
        initView();
        initEventBus();

        // Set before the initial query, so check taps and paid pushes are refused until that query
        // finishes.
        mChecking = true;
        mOrderSession.queryPelvatixPayResult(5, 2000, new InitialCheckResultListener());
    }

    private void initView() {
        ViewUtil.renderHtml(mTvManualMessage, mContext.getString(R.string.msg_checkout_scan_result_manual_confirm));
        // This switch has no default, so an unlisted channel keeps whatever image the layout
        // supplies.
        switch (mChannel) {
            case "WECHAT":
                mIvManual.setImageResource(R.drawable.bg_checkout_scan_check_manual_wechat);
                break;
            case "ALIPAY":
                mIvManual.setImageResource(R.drawable.bg_checkout_scan_check_manual_alipay);
                break;
            case "UNIONPAY":
                mIvManual.setImageResource(R.drawable.bg_checkout_scan_check_manual_wechat);
                break;
        }
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    public void setOnScanResultListener(OnScanResultListener value) {
        mListener = value;
    }

    /**
     * Used only for the first query, which runs without showing the loading dialog. A not-paid
     * result is expected here and is just logged. Any other error goes through the normal error
     * handling. Either way, further checks and paid pushes are then allowed.
     */
    private class InitialCheckResultListener extends CheckResultListener {
        @Override
        public void onError(Throwable t) {
            if (t instanceof OrderNotPaidException) {
                Log.v(LOG_TAG, "onError(): Order is not paid during initial check");
            } else {
                super.onError(t);
            }

            mChecking = false;
            mReceivePush = true;
        }
    }

    /**
     * Shared result handler for queries started by a tap or by a paid push.
     */
    private class CheckResultListener implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel data) {
            hideLoading();

            if (null != mListener) {
                mListener.onSuccess(data);
            }

            dismiss();
        }

        @Override
        public void onError(Throwable t) {
            hideLoading();

            if (t instanceof OrderNotPaidException) {
                Log.v(LOG_TAG, "onError(): Order is not paid during initial check");

                // A single-button message. The checking dialog stays open, so the user can check
                // again or record the payment by hand.
                new ErrorDialog.Builder(getContext())
                        .setMessage(R.string.msg_checkout_scan_order_not_paid)
                        .setCancelBtnVisible(false)
                        .show();
            } else {
                ErrorUtil.handle(mContext, t);
            }
            mChecking = false;
        }
    }

    /**
     * Handles the result of the manual pay-subject update started by onManualConfirm.
     */
    private class ManualRecordListener implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel data) {
            hideLoading();

            if (null != mListener) {
                // Reported through onManual rather than onSuccess, so the caller can tell a
                // hand-recorded payment from a confirmed one.
                mListener.onManual(data);
            }

            dismiss();
        }

        @Override
        public void onError(Throwable t) {
            hideLoading();
            ErrorUtil.handle(mContext, t);
        }
    }

    /**
     * onSuccess fires when a query confirms payment or a PayAddPush checkout completes; onManual
     * fires after a manual record succeeds.
     */
    public interface OnScanResultListener {
        void onSuccess(OrderModel order);
        void onManual(OrderModel order);
    }

    static {

        // The three subjects share the category key and group name and differ only in key, code
        // and name.
        sWechatManualRecord = new PaySubjectModel();
        sWechatManualRecord.setSubjectKey("ps_11311057");
        sWechatManualRecord.setSubjectCode("11311057");
        sWechatManualRecord.setSubjectName("微信手动补录");
        sWechatManualRecord.setSubjectCategoryKey("scanCardPay");
        sWechatManualRecord.setSubjectGroupName("扫码支付");

        sAlipayManualRecord = new PaySubjectModel();
        sAlipayManualRecord.setSubjectKey("ps_11311058");
        sAlipayManualRecord.setSubjectCode("11311058");
        sAlipayManualRecord.setSubjectName("支付宝手动补录");
        sAlipayManualRecord.setSubjectCategoryKey("scanCardPay");
        sAlipayManualRecord.setSubjectGroupName("扫码支付");

        sUnionPayManualRecord = new PaySubjectModel();
        sUnionPayManualRecord.setSubjectKey("ps_11311060");
        sUnionPayManualRecord.setSubjectCode("11311060");
        sUnionPayManualRecord.setSubjectName("示例银联手动补录");
        sUnionPayManualRecord.setSubjectCategoryKey("scanCardPay");
        sUnionPayManualRecord.setSubjectGroupName("扫码支付");
    }
}
