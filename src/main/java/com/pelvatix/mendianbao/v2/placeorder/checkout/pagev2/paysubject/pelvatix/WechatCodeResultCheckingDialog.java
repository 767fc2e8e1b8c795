/*
 * A dialog that confirms a WeChat code payment on the session's current order and checks the order
 * out once it is paid. On creation it registers on the default EventBus and starts a pay-result
 * query through the OrderSession. If that query succeeds, the listener gets onSuccess and the
 * dialog closes. If it fails, the dialog starts accepting pushes and reloads the order so the
 * order center and the listener's onFail see the change. Later pushes either rerun the query or
 * reload the order and check it out, and two flags keep queries and checkouts from overlapping.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.pelvatix;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.MessageWechatCodePayPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.domain.exception.OrderNotPaidException;
import com.pelvatix.mendianbao.mdbcore.domain.exception.RequestFailedException;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.ErrorDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WechatCodeResultCheckingDialog extends Dialog {

    private final static String LOG_TAG = WechatCodeResultCheckingDialog.class.getSimpleName();

    private final Context mContext;
    /**
     * Every query, load and checkout goes through this session, and pushes are matched against its
     * order's SaaS order key.
     */
    private final OrderSession mOrderSession;


    /**
     * Created in onCreate, so showLoading and hideLoading only work after the dialog has been
     * shown once.
     */
    private LoadingDialog mLoadingDialog;

    /**
     * Set only in init, so dismiss needs onCreate to have run first; otherwise this field is still
     * null.
     */
    private EventBus mEventBus;

    /**
     * Optional; every call site checks for null before calling it.
     */
    private OnScanResultListener mListener;

    //-----------------------------------------------------------------
    //设置接收推送websocket的开关,默认关闭
    private boolean mReceivePush = false;

    //设置是否在检查websocket的推送,默认没有
    private boolean mChecking = false;

    /**
     * Guards checkout: it is cleared just before checkout starts and set again only when checkout
     * fails, so a second push cannot start a second checkout while one is in flight or after one
     * has succeeded.
     */
    private boolean mCanJz = true;

    public WechatCodeResultCheckingDialog(Context context, OrderSession orderSession) {
        super(context, R.style.common_dialog);

        // The dialog can only be closed through its buttons or a successful result, not by a tap
        // outside it.
        setCanceledOnTouchOutside(false);

        mContext = context;

        mOrderSession = orderSession;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_checkout_page_wechat_result_checking);

        // Wires the check and cancel views to onCheckClick and onCancelClick; it must come after
        // setContentView because it looks the views up in the window.
        ButterKnife.bind(this);
        mLoadingDialog = new LoadingDialog(mContext);
        init();
    }

    @Override
    public void dismiss() {
        // Unregisters so the bus stops delivering pushes to a closed dialog.
        mEventBus.unregister(this);
        super.dismiss();
    }

    /**
     * Subscribing to Object means every event posted on the default bus arrives here on the main
     * thread, and the instanceof chain picks the three push types this dialog handles.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Object object) {
        if (object instanceof OrderPaidPush) {
            Log.i(LOG_TAG, "onMessageEvent(): push OrderPaidPush");
            OrderPaidPush orderPaidPush = ((OrderPaidPush) object);

            // Stays closed until the initial query has failed, so a paid push arriving during that
            // first query does not start a second one.
            if (!mReceivePush) {
                return;
            }

            //only handle pushes for the current order
            if (!orderPaidPush.getMsgData().getOrderKey().equals(mOrderSession.getOrder().getSaasOrderKey())) {
                return;
            }

            //if paid or not
            if (!orderPaidPush.isPaid()) {
                return;
            }

            // Skips the push while a query started by the check button or another push is still
            // running.
            if (mChecking) {
                return;
            }

            mChecking = true;
            showLoading();
            //querying the pelvatix result
            mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());

        } else if(object instanceof PayAddPush){
            Log.i(LOG_TAG, "onMessageEvent(): push PayAddPush");
            String key = ((PayAddPush) object).getMsgData().getOrderKey();
            if (!key.equals(mOrderSession.getOrder().getSaasOrderKey())) {
                return;
            }
            showLoading();
            // Reloads the order first so the decision below uses a fresh status and unpaid amount,
            // not the session's cached copy.
            mOrderSession.load(mOrderSession.getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel model) {
                    // Status 40, an unpaid remainder or a checkout already in flight ends here, with
                    // only the loading dialog hidden.
                    if (model.getOrderStatus()==Const.Order.OrderStatus.COMPLETED||model.getUnpaidAmount().compareTo(BigDecimal.ZERO)!=0||!mCanJz){
                        hideLoading();
                        return;
                    }
                    mCanJz = false;

                    // On success the order is printed, the listener is told and the dialog closes;
                    // the first flag is the front-printer setting and the last is the shop's quick
                    // kitchen-print option.
                    mOrderSession.checkout(new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel model) {
                            hideLoading();
                            PrintManager.getInstance().printOrder(model);
                            if (mListener != null) {
                                mListener.onSuccess(model);
                            }
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            // Allows a later push to try the checkout again.
                            mCanJz = true;
                            if (e instanceof RequestFailedException){
                                String code = ((RequestFailedException) e).getCode();
                                Log.v("CheckingDialog error", e.getMessage());
                                // A failure with this one code is only logged, while any other
                                // failure is shown through ErrorUtil.
                                if (!code.equals("0101020133")){
                                    ErrorUtil.handle(getContext(), e);
                                }
                            }else {
                                ErrorUtil.handle(getContext(), e);
                            }
                        }
                    }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());

                }

                @Override
                public void onError(Throwable e) {
                    hideLoading();
                    ErrorUtil.handle(getContext(), e);
                }
            });
        }else if (object instanceof MessageWechatCodePayPush) {
            MessageWechatCodePayPush messageWechatCodePayPush = ((MessageWechatCodePayPush) object);
            Log.i(LOG_TAG, "onMessageEvent(): push"+messageWechatCodePayPush.getMsgData()+"label = "+messageWechatCodePayPush.getMsgData().getLabel());
            // Only an autoPayFinish message for this order leads to a reload; other labels or
            // orders are ignored without showing loading.
            if (messageWechatCodePayPush.getMsgData().getSaasOrderkey().equals(mOrderSession.getOrder().getSaasOrderKey())&&messageWechatCodePayPush.getMsgData().getLabel().equals("autoPayFinish")){
                showLoading();
                mOrderSession.load(mOrderSession.getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel model) {
                        // Uses the same gate as the PayAddPush branch, so only a non-completed
                        // order with a zero unpaid amount is checked out.
                        if (model.getOrderStatus()==Const.Order.OrderStatus.COMPLETED||model.getUnpaidAmount().compareTo(BigDecimal.ZERO)!=0||!mCanJz){
                            hideLoading();
                            return;
                        }
                        mCanJz = false;

                        mOrderSession.checkout(new OnResultListener<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel model) {
                                hideLoading();
                                PrintManager.getInstance().printOrder(model);
                                if (mListener != null) {
                                    mListener.onSuccess(model);
                                }
                                dismiss();

                            }

                            @Override
                            public void onError(Throwable e) {
                                hideLoading();
                                mCanJz = true;
                                if (e instanceof RequestFailedException){
                                    String code = ((RequestFailedException) e).getCode();
                                    Log.v("CheckingDialog error", e.getMessage());
                                    if (!code.equals("0101020133")){
                                        ErrorUtil.handle(getContext(), e);
                                    }
                                }else {
                                    ErrorUtil.handle(getContext(), e);
                                }
                            }
                        }, PrintManager.getInstance().isFrontPrinterEnabled(), false,
                                App.getMdbConfig().
                                        getShopParam().isKitchenPrintQuickModeAfterCheckouted());

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        ErrorUtil.handle(getContext(), e);
                    }
                });
            }
        }
    }

    @OnClick(R.id.vg_checkout_page_scan_result_check)
    void onCheckClick() {
        // Ignores taps while a query is running, so repeated taps do not stack queries.
        if (mChecking) {
            return;
        }

        mChecking = true;
        showLoading();
        //querying the pelvatix result
        mOrderSession.queryPelvatixPayResult(5, 2000, new CheckResultListener());
    }

    @OnClick(R.id.vg_checkout_page_scan_result_cancel)
    void onCancelClick() {
        // Closing here calls neither listener method.
        dismiss();
    }

    private void showLoading() {
        mLoadingDialog.show();
    }

    private void hideLoading() {
        mLoadingDialog.dismiss();
    }

    private void init() {
        initEventBus();

        // Marks a query as running so the check button is blocked until this first query's
        // listener clears the flag.
        mChecking = true;
        //querying the pelvatix result
        mOrderSession.queryPelvatixPayResult(5, 2000, new InitialCheckResultListener());
    }

    private void initEventBus() {
        mEventBus = EventBus.getDefault();
        mEventBus.register(this);
    }

    public void setOnScanResultListener(OnScanResultListener listener) {
        mListener = listener;
    }
    //------------------------------------------------------------------

    public interface OnScanResultListener {
        /**
         * 支付成功
         */
        void onSuccess(OrderModel model);

        /**
         * 支付失败或取消支付:不checkout
         */
        void onFail();
    }

    /**
     * Handles the result of the first query after the dialog opens. On an unpaid order it only
     * logs, instead of showing the error dialog the parent class would show. Any other error goes
     * to the parent, which hides loading, shows the error and clears mChecking. Either way it then
     * opens the push gate and reloads the order to refresh the order center and report onFail.
     */
    private class InitialCheckResultListener extends CheckResultListener {
        @Override
        public void onError(Throwable e) {
            if (e instanceof OrderNotPaidException) {
                Log.v(LOG_TAG, "onError(): Order is not paid during initial check");
            } else {
                super.onError(e);
            }

            //failed
            mChecking = false;

            //开启websocket接收的开关
            mReceivePush = true;

            //支付失败或取消支付不Checkout,但是要把订单中心的状态改掉
            mOrderSession.load(mOrderSession.
                    getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel model) {
                    // Updates the order center's current order from the reloaded data before the
                    // listener's onFail runs.
                    OrderCenter.getInstance().updateCurrentOrderStatus();
                    if (mListener != null) {
                        mListener.onFail();
                    }
                    hideLoading();
                }

                @Override
                public void onError(Throwable e) {
                    ErrorUtil.handle(getContext(), e);
                    hideLoading();
                }
            });


        }
    }

    /**
     * Result handler for manual and push-started queries. On success it passes the order to the
     * listener and closes the dialog. On failure an unpaid order gets a message dialog with no
     * cancel button, and other errors go to ErrorUtil. The failure path clears mChecking so the
     * user can tap check again.
     */
    private class CheckResultListener implements OnResultListener<OrderModel> {
        @Override
        public void onSuccess(OrderModel model) {

            hideLoading();
            if (mListener != null) {
                mListener.onSuccess(model);
            }
            dismiss();
        }

        @Override
        public void onError(Throwable e) {
            hideLoading();
            if (e instanceof OrderNotPaidException) {
                Log.v(LOG_TAG, "onError(): Order is not paid during initial check");

                new ErrorDialog.Builder(getContext())
                        .setMessage(R.string.msg_checkout_scan_order_not_paid)
                        .setCancelBtnVisible(false)
                        .show();
            } else {
                ErrorUtil.handle(mContext, e);
            }

            //failed
            mChecking = false;
        }
    }
}
