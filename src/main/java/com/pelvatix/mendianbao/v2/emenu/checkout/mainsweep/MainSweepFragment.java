/*
 * Hosts the scan-to-pay checkout screen: a non-scrolling list of title, scanner, tips and
 * payment-channel adapters, plus event-bus handling for the payment flow. A scanned code arrives
 * as a QrResultEvent and goes to the order session's applyPelvatixPay. Server pushes for the same
 * order then finish the flow: an OrderPaidPush triggers polling of the pay result, and a
 * PayAddPush triggers a reload and checkout. All session calls go through the OrderDataSource host
 * captured in onAttach. Success ends with a GoHomeEvent, while failures post MainSweepFailEvent or
 * go to EMenuErrorUtil.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.mainsweep;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.pelvatix.mendianbao.common.Const;
import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.PayAddPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.ui.fragment.SupportRecyclerViewBaseFragment;
import com.pelvatix.mendianbao.v2.emenu.checkout.OrderDataSource;
import com.pelvatix.mendianbao.v2.emenu.checkout.paymentchannel.event.GoHomeEvent;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuSettingsUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MainSweepFragment extends SupportRecyclerViewBaseFragment {

    private static final String TAG = "MainSweepFragment";

    public static MainSweepFragment newInstance() {
        MainSweepFragment fragment = new MainSweepFragment();
        return fragment;
    }

    /**
     * The hosting context, cast in onAttach. Every event handler reads the current order session
     * through it.
     */
    private OrderDataSource mDataSource;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement OrderDataSource. Any other context fails here with a
        // RuntimeException rather than later inside an event handler.
        if (context instanceof OrderDataSource) {
            mDataSource = (OrderDataSource) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OrderDataSource.");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        disableRecyclerScroll();

        addAdapterList(getAdapters());
    }

    @NonNull
    private List<DelegateAdapter.Adapter> getAdapters() {
        // Adapters are added in this order: title, scanner, tips, then the payment channel list
        // built from getChannels.
        List<DelegateAdapter.Adapter> list = new LinkedList<>();
        list.add(new MainSweepTitleAdapter.Builder(getContext()).build());
        list.add(new DecoratedBarcodeViewAdapter.Builder(getContext()).build());
        list.add(new PaymenTipsBottomAdapter.Builder(getContext()).build());
        list.add(new PaymentListBottomAdapter.Builder(getContext(), getChannels()).build());
        return list;
    }


    @NonNull
    private List<Integer> getChannels() {
        // Adds one fixed code per channel enabled in EMenuSettingsUtil, checked in the order
        // enableWechat, enableAlipay, enableYinLian. With only the last two enabled the list is
        // [101, 102]; with none enabled it is empty.
        List<Integer> channels = new ArrayList<>();

        if (EMenuSettingsUtil.enableWechat()) {
            channels.add(100);
        }
        if (EMenuSettingsUtil.enableAlipay()) {
            channels.add(101);
        }
        if (EMenuSettingsUtil.enableYinLian()) {
            channels.add(102);
        }

        return channels;
    }

    // 扫描界面无需上下滑动，因而屏蔽掉该功能
    private void disableRecyclerScroll() {
        // The listener consumes each touch on the list, so the list cannot scroll. The only
        // exception is when the view passed in has the id main_sweep_title_panel; then the touch
        // is passed on.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return v.getId() != R.id.main_sweep_title_panel;
            }
        });

        // Nested scrolling is also switched off on the layout manager.
        mVirtualLayoutManager.setNestedScrolling(false, 3);
    }

    /**
     * Reloads the order named by the push, then checks it out unless its status is 40 or some of
     * it is unpaid. Otherwise only the loading indicator is hidden.
     */
    private void intiativeCheckout(PayAddPush push) {
        mDataSource.getOrderSession().load(
                push.getMsgData().getOrderKey(),
                PrintManager.getInstance().getPrintWay(),
                new OnResultListener<OrderModel>() {
                    @Override
                    public void onSuccess(OrderModel result) {
                        // hideLoading runs first in both callbacks, so the indicator clears
                        // whether or not checkout follows.
                        hideLoading();
                        // Checkout runs only for an order that is not COMPLETED and whose unpaid
                        // amount equals zero. compareTo treats 0.00 and 0 as equal, which
                        // BigDecimal.equals would not.
                        if (result.getOrderStatus() != Const.Order.OrderStatus.COMPLETED && result.getUnpaidAmount().compareTo(BigDecimal.ZERO) == 0) {
                            // Passes the front-printer flag, false, and the shop's kitchen
                            // quick-print-after-checkout flag. Success shows a toast and posts
                            // GoHomeEvent(true); failure goes to EMenuErrorUtil.
                            mDataSource.getOrderSession().checkout(new OnResultListener<OrderModel>() {
                                @Override
                                public void onSuccess(OrderModel result) {
                                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                                    EventBus.getDefault().post(new GoHomeEvent(true));
                                }

                                @Override
                                public void onError(Throwable e) {
                                    EMenuErrorUtil.handle(getContext(), e);
                                }
                            }, PrintManager.getInstance().isFrontPrinterEnabled(), false,
                                    App.getMdbConfig().getShopParam().isKitchenPrintQuickModeAfterCheckouted());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        EMenuErrorUtil.handle(getContext(), e);
                    }
                });
    }

    @Override
    protected void handleEventBus(Object object) {
        // The base handler runs first; this one then reacts to three event types, chosen by class.
        super.handleEventBus(object);

        if (object instanceof QrResultEvent) {
            QrResultEvent event = (QrResultEvent) object;
            // Sends the scanned channel and raw code to applyPelvatixPay. On success the returned
            // order is printed only when one is present; on failure the error is re-posted as a
            // MainSweepFailEvent.
            mDataSource.getOrderSession().applyPelvatixPay(event.getChannel(), event.getResult(),
                    PrintManager.getInstance().isFrontPrinterEnabled(), new OnResultListener<QrCodeModel>() {
                        @Override
                        public void onSuccess(QrCodeModel result) {
                            if (result.getOrder() != null) {
                                PrintManager.getInstance().printOrder(result.getOrder());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            EventBus.getDefault().post(new MainSweepFailEvent(e));
                        }
                    });
        } else if (object instanceof OrderPaidPush) {
            OrderPaidPush push = (OrderPaidPush) object;

            // Pushes for other orders are ignored: the push's order key must equal the session
            // order's SaaS order key. Only a paid push triggers the result query.
            if (push.getMsgData().getOrderKey().equals(mDataSource.getOrderSession().getOrder().getSaasOrderKey())) {
                if (push.isPaid()) {
                    // On success, the handler acts only if the returned order's key still matches
                    // the push. A matching result shows a toast, prints unless the push event is
                    // NONE, and posts GoHomeEvent(true).
                    mDataSource.getOrderSession().queryPelvatixPayResult(5, 2000, new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel result) {
                            if (push.getMsgData().getOrderKey().equals(result.getSaasOrderKey())) {
                                ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                                if (!push.getMsgEvent().equals("NONE")) {
                                    PrintManager.getInstance().printOrder(result);
                                }
                                EventBus.getDefault().post(new GoHomeEvent(true));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            EventBus.getDefault().post(new MainSweepFailEvent(e));
                        }
                    });
                }
            }
        } else if (object instanceof PayAddPush) {
            PayAddPush push = (PayAddPush) object;
            // Uses the same order-key match as OrderPaidPush. A matching PayAddPush reloads the
            // order and may check it out.
            if (push.getMsgData().getOrderKey().equals(mDataSource.getOrderSession().getOrder().getSaasOrderKey())) {
                intiativeCheckout(push);
            }
        }
    }

    // Overrides super
    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }
}
