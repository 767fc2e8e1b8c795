/*
 * Shows a QR code for paying an order through one channel and waits for a paid push to finish. The
 * channel string travels through the fragment arguments to onCreate. When the view is created, the
 * fragment registers for events, asks the order session for the QR code, and shows the payable
 * amount and the encoded image. A matching OrderPaidPush, delivered on the main thread, makes the
 * session query the payment result; the fragment then prints and returns to the entrance. The host
 * must provide the order session and navigation.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout.method;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.core.websocket.model.responsev2.OrderPaidPush;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.QrCodeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.fragment.BaseFragment;
import com.pelvatix.mendianbao.v2.base.ui.misc.QrCodecUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.emenu.checkout.EMenuCheckoutNavigator;
import com.pelvatix.mendianbao.v2.emenu.checkout.OrderDataSource;
import com.pelvatix.mendianbao.v2.emenu.misc.EMenuErrorUtil;
import com.pelvatix.mendianbao.v2.more.printer.manager.PrintManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EMenuQrCodeFragment extends BaseFragment {

    private static final String LOG_TAG = EMenuQrCodeFragment.class.getSimpleName();

    private static final String ARG_CHANNEL = "channel";

    @BindView(R.id.tv_emenu_checkout_qr_code_unpaid_label)
    TextView mTvLabel;

    @BindView(R.id.tv_emenu_checkout_qr_code_unpaid)
    TextView mTvUnpaid;

    @BindView(R.id.iv_emenu_checkout_qr_code)
    ImageView mIvQrCode;

    private String mChannel;

    private OrderDataSource mDataSource;
    private EMenuCheckoutNavigator mNavigator;

    /**
     * The channel goes through arguments rather than a field, so the system can restore it when it
     * recreates the fragment.
     */
    public static EMenuQrCodeFragment newInstance(String channel) {
        EMenuQrCodeFragment fragment = new EMenuQrCodeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (!(context instanceof OrderDataSource)) {
            throw new RuntimeException(context.toString()
                    + " must implement OrderDataSource.");
        }
        mDataSource = (OrderDataSource) context;

        if (!(context instanceof EMenuCheckoutNavigator)) {
            throw new RuntimeException(context.toString()
                    + " must implement EMenuCheckoutNavigator.");
        }
        mNavigator = (EMenuCheckoutNavigator) context;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments, mChannel stays null and is passed to queryQrCode as it is.
            mChannel = getArguments().getString(ARG_CHANNEL);
            Log.v(LOG_TAG, "onCreate(): mMethod = " + mChannel);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_emenu_checkout_qr_code, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, before onDetach nulls mDataSource, so the push handler never runs
        // without a data source.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDataSource = null;
        mNavigator = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(OrderPaidPush orderPaidPush) {
        OrderSession orderSession = mDataSource.getOrderSession();
        // Only a push that carries this session's order key and is also marked paid starts the
        // result query; the push's key is the receiver of equals, so it must be non-null.
        if (orderPaidPush.getMsgData().getOrderKey()
                .equals(orderSession.getOrder().getSaasOrderKey())
                &&
                orderPaidPush.isPaid()) {
            // No loading is shown for this query, so neither callback hides it; on success the
            // fragment shows a toast and prints but posts no render event.
            orderSession.queryPelvatixPayResult(5, 2000, new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel model) {
                    ToastUtil.showPositiveIconToast(getContext(), R.string.msg_oc_check_out_success);
                    PrintManager.getInstance().printOrder(model);
                    // The query can finish after onDetach has nulled mNavigator; this check skips
                    // navigation in that case.
                    if (mNavigator != null) {
                        mNavigator.showEntrance(true);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    EMenuErrorUtil.handle(getContext(), e);
                }
            });
        }
    }

    private void init() {
        // Registration is guarded because init runs on every view creation while unregistration
        // happens only in onDestroy, and EventBus throws when the same subscriber is registered
        // twice.
        initEventBus();
        showLoading();
        // Loading stays up until this query answers; on success the unpaid label appears with the
        // formatted payable amount and the QR image encoded from the returned text.
        mDataSource.getOrderSession().queryQrCode(mChannel, new OnResultListener<QrCodeModel>() {
            @Override
            public void onSuccess(QrCodeModel model) {
                hideLoading();
                mTvLabel.setVisibility(View.VISIBLE);
                mTvUnpaid.setText(ValueUtil.formatPrice(model.getPayableAmount()));
                mIvQrCode.setImageBitmap(QrCodecUtil.encode(model.getQrCodeTxt()));
            }

            @Override
            public void onError(Throwable e) {
                hideLoading();
                EMenuErrorUtil.handle(getContext(), e);
            }
        });
    }

    private void initEventBus() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

}
