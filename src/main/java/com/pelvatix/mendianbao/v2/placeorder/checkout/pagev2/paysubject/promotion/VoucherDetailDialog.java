/*
 * Shows one promotion's voucher group in a dialog, lets the user pick how many vouchers to use,
 * and applies that count to the order through the OrderSession. The constructor captures the
 * session, the promotion and the order's unpaid amount. onCreate inflates the layout, binds the
 * views, then init reads the voucher group, sets the picker range and renders the first count.
 * Every picker change re-renders the face value and used amount. A confirm click validates the
 * count and runs the voucher call behind a loading dialog; on success it passes the new order to
 * the listener and closes.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.promotion;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.util.ValueUtil;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;

import java.math.BigDecimal;

/**
 * 消费券，对话框
 */
public class VoucherDetailDialog extends Dialog {
    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 常量
    //////////////////////////////////////////////////////////////////////////////////////////////////

    private static final String LOG_TAG = "VoucherDetailDialog";

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 参数
    //////////////////////////////////////////////////////////////////////////////////////////////////

    // 订单会话
    private final OrderSession mOrderSession;
    // 营销
    private final ExecuteV2Model mPromotion;
    // 未付款金额
    private final BigDecimal mUnpaid;
    // 消费券组
    private ExecuteV2Model.Promotion.VouchGroup mVoucher;
    // 加载对话框
    private final LoadingDialog mLoading;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 组件
    //////////////////////////////////////////////////////////////////////////////////////////////////

    @BindView(R.id.mdbui_btn_partial_dialog_header_positive)
    Button mBtnPositive;
    /**
     * Shows the promotion name, set in init.
     */
    @BindView(R.id.mdbui_tv_partial_dialog_header_title)
    TextView mTvTitle;
    /**
     * Shows the voucher total after ValueUtil.min has been applied to it and the group's
     * deductible amount.
     */
    @BindView(R.id.tv_checkout_promotion_voucher_used)
    TextView mTvUsed;
    /**
     * Shows the face value, the voucher value times the picked count.
     */
    @BindView(R.id.tv_checkout_promotion_voucher_value)
    TextView mTvValue;
    /**
     * Limited in init to 1 through the group's max use count; validateInput reads its value back
     * when confirming.
     */
    @BindView(R.id.npv_checkout_promotion_voucher_number)
    NumberPickerView mNpvNumber;
    /**
     * Bound as a TextView and filled in init with HTML text built from the max-use-count caption.
     */
    @BindView(R.id.btn_checkout_promotion_voucher_max_number)
    TextView mTvMaxNumber;


    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 监听器
    //////////////////////////////////////////////////////////////////////////////////////////////////

    // 消费券应用监听器
    private OnVoucherApplyListener mListener;
    // 营销
    private ExecuteV2Model.Promotion mPromotionItem;

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 系统回调
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public VoucherDetailDialog(@NonNull final Context context,
                               final OrderSession orderSession,
                               final ExecuteV2Model promotion) {
        super(context, R.style.common_dialog);
        mOrderSession = orderSession;
        mPromotion = promotion;
        // The unpaid amount is read once here, so later order changes do not update it; the
        // session must be non-null when the dialog is constructed.
        mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
        mLoading = new LoadingDialog(context);
        // Touches outside the window do not close the dialog; in this class it closes through
        // onCancelClick, after a successful apply, or from init when no voucher group exists.
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which searches the window's decor view.
        // init must follow the bind because it uses the bound fields.
        setContentView(R.layout.diaog_checkout_promotion_voucher_detail);
        ButterKnife.bind(this);
        init();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 点击事件
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 确认
     */
    @OnClick(R.id.btn_checkout_promotion_voucher_confirm)
    void onConfirmClick() {
        // Null means a toast has already explained the rejection, so nothing else happens.
        final BigDecimal number = validateInput();
        if (number != null) {
            // Shown before the asynchronous call and dismissed in both callbacks.
            mLoading.show();
            // The count has passed the integer check, so intValue drops no fraction.
            mOrderSession.executePromotionVoucherV2(mPromotion, number.intValue(),
                    new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(final OrderModel order) {
                            mLoading.dismiss();
                            // The listener gets the updated order before this dialog closes; with
                            // no listener the dialog only closes.
                            if (mListener != null) {
                                mListener.onVoucherApplied(order);
                            }
                            dismiss();
                        }

                        @Override
                        public void onError(final Throwable throwable) {
                            // On failure the dialog stays open with the same count, so the user
                            // can change it or confirm again.
                            mLoading.dismiss();
                            ErrorUtil.handle(getContext(), throwable);
                        }
                    });
        }
    }

    /**
     * 取消
     */
    @OnClick(R.id.mdbui_btn_partial_dialog_header_negative)
    void onCancelClick() {
        dismiss();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 工具方法
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 设置监听器
     */
    public void setOnVoucherApplyListener(final OnVoucherApplyListener listener) {
        // Replaces any earlier listener; with null, a successful apply only closes the dialog.
        mListener = listener;
    }

    /**
     * 初始化
     */
    private void init() {
        // The shared header's positive button is hidden, and INVISIBLE keeps its layout space;
        // confirming goes through the separate confirm button.
        mBtnPositive.setVisibility(View.INVISIBLE);
        // Without a promotion or voucher group the dialog closes at once and mVoucher stays null,
        // and renderVoucher and validateInput both need it set.
        if (mPromotion.getPromotion() != null
                && mPromotion.getPromotion().getVouchGroup() != null) {
            mPromotionItem = mPromotion.getPromotion();
            mVoucher = mPromotionItem.getVouchGroup();
            // For example, a max use count of 3 allows the counts 1, 2 or 3.
            mNpvNumber.setRange(BigDecimal.ONE, new BigDecimal(mVoucher.getMaxUseCount()));
            // Each picker change re-renders both amounts.
            mNpvNumber.setOnNumberChangeListener(this::renderVoucher);
            mTvTitle.setText(mPromotionItem.getPromotionName());
            final String format = getContext().getString(R.string.caption_checkout_voucher_max_number);
            final String maxNumber = String.format(format, mVoucher.getMaxUseCount());
            ViewUtil.renderHtml(mTvMaxNumber, maxNumber);
            // Starts from a count of one, which also sets the picker to that value.
            renderVoucher(BigDecimal.ONE);
        } else {
            dismiss();
        }
    }

    /**
     * 展示消费券明细
     */
    private void renderVoucher(final BigDecimal number) {
        mNpvNumber.setValue(number);

        // Face value is the voucher value times the count, e.g. value 20 and count 3 give 60.
        BigDecimal value = mVoucher.getVoucherValue()
                .multiply(number);
        mTvValue.setText(ValueUtil.stripTrailingZeros(value));
        // The used amount comes from ValueUtil.min applied to that total and the group's
        // deductible amount, so it can differ from the face value shown above.
        value = ValueUtil.min(value, mVoucher.getDeductibleAmount());
        mTvUsed.setText(ValueUtil.stripTrailingZeros(value));
    }

    /**
     * 校验输入
     *
     * @return 校验通过时返回消费券数目，否则返回null对象
     */
    private BigDecimal validateInput() {
        try {
            // getValueExact can throw NumberFormatException for picker text it cannot parse; the
            // catch below handles it.
            final BigDecimal number = mNpvNumber.getValueExact();
            // The checks run in order: negative, above max, non-integer. Each shows its own toast
            // and returns null; e.g. with max 3, a count of 5 fails the second check and 2.5 fails
            // the third.
            if (number.compareTo(BigDecimal.ZERO) < 0) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_invalid_number_input);
                return null;
            }
            if (number.compareTo(new BigDecimal(mVoucher.getMaxUseCount())) > 0) {
                ToastUtil.showNegativeIconToast(getContext(),
                        R.string.msg_checkout_voucher_exceed_max_number);
                return null;
            }
            if (!ValueUtil.isIntegerValue(number)) {
                ToastUtil.showNegativeIconToast(getContext(), R.string.msg_require_integer_input);
                return null;
            }
            return number;
        } catch (NumberFormatException e) {
            ToastUtil.showNegativeIconToast(getContext(), R.string.msg_invalid_number_input);
            return null;
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // 内部类
    //////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 消费券应用监听器
     */
    public interface OnVoucherApplyListener {
        /**
         * Receives the order returned by the session after the voucher count is applied.
         */
        void onVoucherApplied(OrderModel order);
    }
}
