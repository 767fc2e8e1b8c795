/*
 * Shows the QR-code payment page for one channel and opens a QrCodeDisplayDialog on the order
 * session inherited from BasePaySubjectFragment. The channel comes from the arguments bundle
 * written by newInstance and is read in onCreate. Once the view exists, init sets the channel's
 * info text and opens the dialog at once; each query click opens a fresh dialog. Dialog results
 * become inherited notifications: a successful scan reports checkout, while manual and
 * order-changed results report an order change. No dialog opens when the unpaid amount is zero or
 * below.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.qrcode;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;

/**
 * 结账页面，扫码界面
 */

public class CheckoutPageQrCodeFragment extends BasePaySubjectFragment {
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 常量
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private static final String LOG_TAG = "CheckoutPageQrCodeFragment";
    /**
     * Bundle key written by newInstance and read in onCreate.
     */
    private static final String ARG_CHANNEL = "arg_channel";

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 组件
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.tv_checkout_page_qr_code_info)
    TextView mTvInfo;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 参数
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private String mChannel;
    private EventBus mEventBus;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 静态方法
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public static CheckoutPageQrCodeFragment newInstance(final String channel) {
        // The channel must be non-null, because initView calls equals on it.
        final CheckoutPageQrCodeFragment fragment = new CheckoutPageQrCodeFragment();
        final Bundle args = new Bundle();
        args.putString(CheckoutPageQrCodeFragment.ARG_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 系统回调
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment created without arguments fails here, before any view is built.
        if (getArguments() == null) {
            throw new RuntimeException("Must provide Channel.");
        }
        mChannel = getArguments().getString(CheckoutPageQrCodeFragment.ARG_CHANNEL);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        // attachToRoot is false; the fragment machinery adds the returned view to the parent.
        return inflater.inflate(R.layout.fragment_checkout_page_qr_code, parent, false);
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init opens the payment dialog, so showing this page starts the payment prompt right
        // away.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only when a bus is set and this fragment is registered on it.
        if (mEventBus != null && mEventBus.isRegistered(this)) {
            mEventBus.unregister(this);
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 点击事件
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 点击查询
     */
    @OnClick(R.id.btn_checkout_page_qr_code_query)
    void onQueryClick() {
        // Reopens the dialog, subject to the same unpaid-amount check.
        showQrCodeDialog();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 工具方法
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 初始化
     */
    private void init() {
        initView();
        showQrCodeDialog();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Any other channel value leaves the info text as the layout defines it.
        if (mChannel.equals("ALIPAY")) {
            mTvInfo.setText(R.string.caption_checkout_qr_code_alipay_info);
        } else if (mChannel.equals("WECHAT")) {
            mTvInfo.setText(R.string.caption_checkout_qr_code_wechat_info);
        }
    }

    /**
     * 显示扫码对话框
     */
    private void showQrCodeDialog() {
        //如果未付款余额为0，则弹出提示
        if (mOrderSession != null && mOrderSession.getOrder().getUnpaidAmount().compareTo(BigDecimal.ZERO) <= 0) {
            // A zero or negative unpaid amount shows the toast and returns without a dialog; with
            // a null session the check is skipped and the dialog still opens.
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cash_unpaid_is_zero);
            return;
        }
        // A new dialog and listener are built on every call.
        final QrCodeDisplayDialog dialog =
                new QrCodeDisplayDialog(getContext(), mOrderSession, mChannel);
        dialog.setOnScanResultListener(new QrCodeDisplayDialog.OnScanResultListener() {
            @Override
            public void onSuccess(final OrderModel order) {
                // A successful scan notifies that the order is checked out.
                notifyOrderCheckedOut();
            }

            @Override
            public void onManual(final OrderModel order) {
                // Manual handling and order changes both notify only an order change.
                notifyOrderChanged();
            }

            @Override
            public void onOrderChanged(final OrderModel order) {
                notifyOrderChanged();
            }
        });
        dialog.show();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 外部方法
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    public void onOrderChanged() {

    }


}
