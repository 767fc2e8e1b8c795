/*
 * Shows a dialog where the user enters how much of one payment to refund, capped at a maximum
 * worked out from the order's pay list. The constructor stores the order and the payment. onCreate
 * binds the views, then initView computes the cap and fills the labels and number pad, and
 * initListener wires the cancel button and the pad. On confirm the amount is checked against zero
 * and the cap and passed to the registered OnRefundListener as either a full or a partial refund,
 * so setOnRefundListener must be called before the user confirms for anything to happen.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.partrefund;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.v2.R;

import java.math.BigDecimal;

public class PartRefundDialog extends Dialog {
    @BindView(R.id.tv_max_refund_price)
    TextView tv_max_refund_price;
    @BindView(R.id.tv_cpc_input)
    TextView tv_cpc_input;
    @BindView(R.id.npv_cpc_pad)
    NumberPad numberPad;
    @BindView(R.id.header_pofs_title)
    RelativeLayout rl_top;
    private TextView tv_title;
    private Button btn_cancel, btn_sure;
    private OrderModel mOrderModel = null;
    private OrderPayModel mOrderPayModel = null;
    /**
     * Maximum refundable amount. It stays zero when no payment model was given, because initView
     * returns before computing it.
     */
    private BigDecimal canRefundAmount = BigDecimal.ZERO;
    private OnRefundListener mOnRefundListener = null;
    /**
     * Stays true until some pay entry is found to be refunded by this payment; only while it is
     * true can an input equal to the cap count as a full refund.
     */
    private boolean canAllRefund = true;

    public PartRefundDialog(Context context, OrderModel orderModel, OrderPayModel payModel) {
        super(context, R.style.common_dialog);
        mOrderModel = orderModel;
        mOrderPayModel = payModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it. initView must run before initListener because it finds the cancel button that the
        // listener uses.
        setContentView(R.layout.dialog_part_refund_input);
        this.setCanceledOnTouchOutside(false);
        ButterKnife.bind(this);
        initView();
        initListener();
    }

    private void initView() {
        tv_title = rl_top.findViewById(R.id.tv_dialog_header_title);
        btn_sure = rl_top.findViewById(R.id.btn_dialog_header_positive);
        btn_cancel = rl_top.findViewById(R.id.btn_dialog_header_negative);
        tv_title.setText(getContext().getString(R.string.caption_checkout_part_refund));
        // Only the negative header button is used; confirmation comes from the number pad.
        btn_sure.setVisibility(View.GONE);

        if (mOrderPayModel == null) return;

        // Starts from this payment's debit amount and adds the debit amount of every pay entry
        // whose refundBy contains this payment's ID, e.g. 100 plus one matching entry of 20 gives
        // 120. An empty payment ID skips all entries.
        canRefundAmount = mOrderPayModel.getDebitAmount();
        for (int i = 0; i < mOrderModel.getPayList().size(); i++) {
            if (!mOrderPayModel.getPaymentID().isEmpty() && mOrderModel.getPayList().get(i).getRefundBy().contains(mOrderPayModel.getPaymentID())) {
                canRefundAmount = canRefundAmount.add(mOrderModel.getPayList().get(i).getDebitAmount());
                canAllRefund = false;
            }
        }
        tv_max_refund_price.setText(canRefundAmount.toPlainString());
        tv_cpc_input.setText(canRefundAmount.toPlainString());
        // Pre-fills the pad with the full cap, so confirming without typing asks for the maximum.
        numberPad.setValue(canRefundAmount);
    }

    private void initListener() {
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PartRefundDialog.this.dismiss();
            }
        });
        numberPad.setOnInputListener(new NumberPad.OnInputListener() {
            @Override
            public void onConfirmed(BigDecimal decimal) {
                // Zero and amounts over the cap only show a toast; no branch here dismisses the
                // dialog.
                if (decimal.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string
                            .m_checkout_part_refund_input_amount_is_zero);
                    return;
                } else if (decimal.compareTo(canRefundAmount) > 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string
                            .m_checkout_part_refund_input_amount_is_error);
                    return;
                } else if (decimal.compareTo(canRefundAmount) == 0 && canAllRefund) {
                    if (mOnRefundListener == null) return;
                    mOnRefundListener.onAllRefund();
                } else {
                    if (mOnRefundListener == null) return;
                    mOnRefundListener.onPartRefund(decimal);
                }

            }

            @Override
            public void onChanged(String input) {
                tv_cpc_input.setText(input);
                BigDecimal inputValue = new BigDecimal(input);
                // Clamps typed values above the cap: with a cap of 50, typing 60 resets the pad to
                // 50 and shows 50.
                if (inputValue.compareTo(canRefundAmount) > 0) {
                    numberPad.setValue(canRefundAmount);
                    tv_cpc_input.setText(canRefundAmount.toPlainString());
                } else {
                    tv_cpc_input.setText(input);
                }
            }
        });
    }

    public void setOnRefundListener(OnRefundListener listener) {
        mOnRefundListener = listener;
    }

    public interface OnRefundListener {
        void onAllRefund();

        void onPartRefund(BigDecimal inputValue);
    }
}
