/*
 * Shows a payment QR code for one channel and finishes checkout once the order is fully paid. On
 * activity creation it asks the host's order session for a QR code and shows it through a
 * QrCodeAdapter. It also prints any order returned with the code, then reloads the order and
 * checks out straight away if nothing is unpaid. After that it reacts to push events from the bus.
 * An order-paid push for this order queries the pay result, and a pay-add push reloads the order
 * and applies the same zero-unpaid checkout. Success paths post GoHomeEvent(true), while a failed
 * QR query posts ReSelectorPaymentEvent. The host activity must implement OrderDataSource.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.qrcode;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.fragment.SupportRecyclerViewBaseFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.OrderDataSource;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.GoHomeEvent;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

public class QRCodeFragment extends SupportRecyclerViewBaseFragment {

    private static final String TAG = "QRCodeFragment";

    public static final String BUNDLE_KEY_CHANNEL = "channel";

    /**
     * The host activity, cast in onAttach; every order-session call in this fragment goes through
     * it.
     */
    private OrderDataSource mDataSource;

    /**
     * Read from the fragment arguments in analysisArguments. It stays null when there are no
     * arguments.
     */
    private String mChannel;

    private QrCodeAdapter mAdapter;

    /**
     * Storing the channel in the arguments Bundle lets Android restore it if the fragment is
     * recreated.
     */
    public static QRCodeFragment newInstance(String channel) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_CHANNEL, channel);

        QRCodeFragment qrCodeFragment = new QRCodeFragment();
        qrCodeFragment.setArguments(bundle);
        return qrCodeFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fails fast with a RuntimeException, naming the host, if the hosting context cannot
        // supply an order session.
        if (!(context instanceof OrderDataSource)) {
            throw new RuntimeException(context.toString() + " must implement OrderDataSource.");
        }
        mDataSource = (OrderDataSource) context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Loading stays visible until the QR query reports success or error.
        showLoading();
        mDataSource.getOrderSession().queryQrCode(mChannel, new OnResultListener<QrCodeModel>() {
            @Override
            public void onSuccess(QrCodeModel qrCode) {
                hideLoading();

                // The adapter is only created and added once the QR code arrives, so the list is
                // empty while loading. updateQrCode runs before addAdapterList so the first bind
                // already has the model.
                mAdapter = new QrCodeAdapter.Builder(getContext()).build();
                mAdapter.updateQrCode(qrCode);

                addAdapterList(mAdapter);

                //打印订单
                if (null != qrCode.getOrder()) {
                    // Printing happens before the reload below and does not wait for it.
                    PrintManager.getInstance().printOrder(qrCode.getOrder()); //打印
                }

                //已经支付，直接结账
                mDataSource.getOrderSession().load(qrCode.getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                    // Handles the reloaded order, keyed by the QR model's order key and the
                    // current print way.
                    @Override
                    public void onSuccess(OrderModel order) {
                        hideLoading();
                        // compareTo ignores BigDecimal scale, so an unpaid amount of 0.00 counts
                        // as zero here where equals would not. With 0.01 unpaid, nothing happens
                        // and the screen keeps showing the QR code until a push arrives.
                        if (order.getOrderStatus() != Const.Order.OrderStatus.COMPLETED && order.getUnpaidAmount().compareTo(BigDecimal.ZERO) == 0) {
                            // 未结账 && 消费总额 - 支付总额 = 0
                            mDataSource.getOrderSession().checkout(new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel order) {
                                    // This checkout path shows the toast but does not print; the
                                    // order was already printed when the QR code arrived.
                                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                                    EventBus.getDefault().post(new GoHomeEvent(true));
                                }

                                @Override
                                public void onError(Throwable t) {
                                    EMenuErrorUtil.handle(getContext(), t);
                                }
                            }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideLoading();
                        EMenuErrorUtil.handle(getContext(), t);
                    }
                });
            }

            @Override
            public void onError(Throwable t) {
                hideLoading();
                EMenuErrorUtil.handle(getContext(), t);
                // A failed QR query sends the user back to choose a payment method.
                EventBus.getDefault().post(new ReSelectorPaymentEvent());
            }
        });
    }

    @Override
    protected void analysisArguments(@NonNull Bundle bundle) {
        super.analysisArguments(bundle);
        if (getArguments() != null) {
            mChannel = getArguments().getString(BUNDLE_KEY_CHANNEL);
        }
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    protected void handleEventBus(Object event) {
        super.handleEventBus(event);

        // Push events arrive through the base class's handleEventBus.
        if (event instanceof OrderPaidPush) {
            final OrderPaidPush push = (OrderPaidPush) event;
            // Ignores pushes for any order other than the one currently in the session.
            if (push.getMsgData().getOrderKey().equals(mDataSource.getOrderSession().getOrder().getSaasOrderKey())) {
                // Unpaid pushes are dropped. For paid ones, the session is asked for the actual
                // pay result with the arguments 5 and 2000.
                if (push.isPaid()) {
                    // 查询支付状态，获取实际的支付结果
                    mDataSource.getOrderSession().queryPelvatixPayResult(5, 2000, new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel order) {
                            // Checks the key again against the order returned by the query, so a
                            // result for a different order shows nothing.
                            if (push.getMsgData().getOrderKey().equals(order.getSaasOrderKey())) {
                                ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                                // Prints unless the push's event text is exactly "NONE"; the toast
                                // and navigation happen either way.
                                if (!push.getMsgEvent().equals("NONE")) {
                                    PrintManager.getInstance().printOrder(order); //打印
                                }
                                EventBus.getDefault().post(new GoHomeEvent(true));
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            EMenuErrorUtil.handle(getContext(), t);
                        }
                    });
                }
            }
        }

        // A PayAddPush for this order reloads it and checks out when the status is not 40 and
        // nothing is unpaid.
        if (event instanceof PayAddPush) {
            PayAddPush push = (PayAddPush) event;
            if (push.getMsgData().getOrderKey().equals(mDataSource.getOrderSession().getOrder().getSaasOrderKey())) {
                // Reloads using the session's own order key, which equals the push key after the
                // check above.
                mDataSource.getOrderSession().load(mDataSource.getOrderSession().getOrder().getSaasOrderKey(), PrintManager.getInstance().getPrintWay(), new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel order) {
                        // Uses the same zero-unpaid rule as the first load, so 0.00 unpaid with a
                        // status other than COMPLETED leads to checkout.
                        if (order.getOrderStatus() != Const.Order.OrderStatus.COMPLETED && order.getUnpaidAmount().compareTo(BigDecimal.ZERO) == 0) {
                            mDataSource.getOrderSession().checkout(new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel order) {
                                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                                    // Unlike the checkout after the QR query, this path prints the
                                    // checked-out order.
                                    PrintManager.getInstance().printOrder(order);
                                    EventBus.getDefault().post(new GoHomeEvent(true));
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // Errors on this path go to ErrorUtil rather than
                                    // EMenuErrorUtil.
                                    ErrorUtil.handle(getContext(), t);
                                }
                            }, PrintManager.getInstance().isFrontPrinterEnabled(), false, App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ErrorUtil.handle(getContext(), t);
                    }
                });
            }
        }
    }
}
