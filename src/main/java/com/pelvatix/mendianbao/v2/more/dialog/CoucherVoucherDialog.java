/*
 * Dialog that redeems a voucher code against the current order. A code can be typed on the
 * on-screen number pad or into the text field, or read by a barcode scanner whose key events
 * arrive through that field. The query button or the pad's confirm key sends the code and the
 * order key to the prepare-consume use case. A successful lookup shows the voucher panel, limits
 * the count picker and enables the confirm button. Confirm then verifies the code for the chosen
 * count, applies the voucher through the order session, passes the updated order to the listener
 * and closes the dialog.
 */
package com.pelvatix.mendianbao.v2.more.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.DefaultObserver;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.PrepareConsumeUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.basic.promotion.ThirdPartyVerifyUseCase;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OrderSession;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.PrepareConsumeModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.group.ThirdPartyVerifyModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.promotionv2.ExecuteV2Model;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.app.App;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.dialog.LoadingDialog;
import com.pelvatix.mendianbao.v2.base.ui.dialog.MessageDialog;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ViewUtil;
import com.pelvatix.mendianbao.v2.base.ui.view.numberpicker.NumberPickerView;
import com.pelvatix.mendianbao.v2.placeorder.misc.ScanGun;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.List;

public class CoucherVoucherDialog extends Dialog {
    /**
     * Read once from OrderCenter when the dialog is built. When it is null, the query and confirm
     * actions return without a message.
     */
    private OrderModel order;
    private String promotionName;
    private ExecuteV2Model promotion;
    private OrderSession mOrderSession;
    private PrepareConsumeUseCase mPrepareConsumeUseCase;
    private ThirdPartyVerifyUseCase mThirdPartyVerifyUseCase;
    private final LoadingDialog mLoadingDialog;
    private ScanGun mScanGun = new ScanGun();
    private OnVoucherListener mListener;
    /**
     * Last count picked on the number picker. It stays null until the picker reports a change, and
     * onConfirm then falls back to one.
     */
    private BigDecimal voucherCount;
    @BindView(R.id.tv_dialog_header_title)
    TextView mTvTitle;
    @BindView(R.id.btn_dialog_header_negative)
    Button btnBack;
    @BindView(R.id.btn_dialog_header_positive)
    Button btnPositive;
    @BindView(R.id.et_voucher_coupon)
    EditText etVoucherCoupon;
    @BindView(R.id.np_voucher_coupons_pad)
    NumberPad npVoucherCouponsPad;
    @BindView(R.id.tv_voucher_query)
    TextView tvVoucherQuery;
    @BindView(R.id.npv_modify_voucher_number)
    NumberPickerView npVoucherNumber;
    @BindView(R.id.tv_voucher_info)
    TextView tvVoucherInfo;
    @BindView(R.id.voucher_value)
    TextView tvVoucherValue;
    @BindView(R.id.tv_deduction_value)
    TextView tvDeductionValue;
    @BindView(R.id.ll_voucher)
    LinearLayout llVoucher;
    @BindView(R.id.tv_deal_title)
    TextView tvDealTitle;
    @BindView(R.id.tv_can_use)
    TextView tvCanUse;

    /**
     * The order is captured and both use cases are created here rather than in onCreate, so
     * dismiss can dispose the use cases however the dialog is closed.
     */
    public CoucherVoucherDialog(Context context, String promotionName, ExecuteV2Model promotion, OrderSession mOrderSession) {
        super(context, R.style.common_dialog);
        setCanceledOnTouchOutside(true);
        this.promotionName = promotionName;
        this.promotion = promotion;
        this.mOrderSession = mOrderSession;
        this.order = OrderCenter.getInstance().getOrder();
        mLoadingDialog = new LoadingDialog(context);
        mPrepareConsumeUseCase = App.getMdbService().create(PrepareConsumeUseCase.class);
        mThirdPartyVerifyUseCase = App.getMdbService().create(ThirdPartyVerifyUseCase.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_voucher_coupons);
        ButterKnife.bind(this);
        // The field takes focus as soon as the dialog opens, so scanner key events reach its key
        // listener without a tap.
        etVoucherCoupon.setFocusableInTouchMode(true);
        etVoucherCoupon.requestFocus();
        // Every key event is copied to the scan gun. Returning false lets the EditText still
        // handle the key itself.
        etVoucherCoupon.setOnKeyListener((v, keyCode, event) -> {
            mScanGun.dispatchKeyEvent(event);
            return false;
        });
        init();
    }

    private void init() {
        initPad();
        initScanGun();
        disableShowSoftInput();
        // The voucher panel stays hidden and confirm stays disabled until a lookup succeeds.
        llVoucher.setVisibility(View.GONE);

        mTvTitle.setText(promotionName);
        btnPositive.setEnabled(false);

        // Each picker change stores the count for confirm and recomputes the displayed totals for
        // that count.
        npVoucherNumber.setOnNumberChangeListener(new NumberPickerView.OnNumberChangeListener() {
            @Override
            public void onNumberChanged(BigDecimal value) {
                voucherCount = value;
                npVoucherNumber.setValue(value);
                renderVoucher(value, order);
            }
        });
    }

    private void initScanGun() {
        mScanGun.setOnScanSuccessListener(barcode -> CoucherVoucherDialog.this.onScanSuccess(barcode));
    }

    /**
     * A scanned code replaces the field and pad contents, then runs the same lookup as the query
     * button, so no extra tap is needed.
     */
    private void onScanSuccess(String barcode) {
        etVoucherCoupon.setText("");
        etVoucherCoupon.setText(barcode);
        npVoucherCouponsPad.setValue(barcode);
        onQueryClick();
    }

    /**
     * Shows the value of one voucher, that value times the count, and the deduction capped at the
     * unpaid amount. For example, a voucher worth 50 with a count of 3 and 120.5 unpaid gives a
     * total of 150 and a deduction of 120, because both amounts are cut to int before the smaller
     * is taken.
     */
    private void renderVoucher(BigDecimal count, OrderModel order) {
        // With no promotion or no voucher group, nothing is rewritten and the earlier text stays.
        if (promotion != null && promotion.getPromotion().getVouchGroup() != null) {
            BigDecimal voucherValue = promotion.getPromotion().getVouchGroup().getVoucherValue();
            BigDecimal value = voucherValue.multiply(count);
            tvVoucherValue.setText(ValueUtil.getCurrencySymbol() + String.format(getContext().getString(R.string.caption_order_voucher_default), String.valueOf(value)));
            tvVoucherInfo.setText(ValueUtil.getCurrencySymbol() + String.format(getContext().getString(R.string.caption_order_voucher_default), String.valueOf(voucherValue)));
            if (order != null) {
                BigDecimal unpaidAmount = order.getUnpaidAmount();
                int notNeedPay = getNotNeedPay(value.intValue(), unpaidAmount.intValue());
                tvDeductionValue.setText(ValueUtil.getCurrencySymbol() + String.format(getContext().getString(R.string.caption_order_voucher_default), String.valueOf(notNeedPay)));
            }
        }
    }

    /**
     * Turning focus off also stops pad input from reaching the field, because onChanged only
     * copies into the field while it is focused.
     */
    public void requestFo(boolean isRequest) {
        if(isRequest){
            etVoucherCoupon.setFocusableInTouchMode(true);
            etVoucherCoupon.requestFocus(); //获取焦点 光标出现
        }else{
            etVoucherCoupon.setFocusableInTouchMode(false);
            etVoucherCoupon.clearFocus();
        }
    }

    private void initPad() {
        // Raw mode passes the typed digits as a string. Codes are limited to 30 characters.
        npVoucherCouponsPad.setRaw(true);
        npVoucherCouponsPad.setValue("");
        npVoucherCouponsPad.setMaxLength(30);
        npVoucherCouponsPad.setmOnRawInputListener(new NumberPad.OnRawInputListener() {
            @Override
            public void onConfirmed(String rawInput) {
                // The pad's confirm key runs the same lookup as the query button.
                if (order == null) {
                    return;
                }
                if (!validate()) {
                    return;
                }

                mPrepareConsumeUseCase.execute(new PrepareConsumeObserver(),
                        PrepareConsumeUseCase.Params.forMeituanTuanGou(getEditText(), order.getSaasOrderKey()));
            }

            @Override
            public void onChanged(String rawInput) {
                if (!etVoucherCoupon.isFocused()) {
                    return;
                }
                etVoucherCoupon.setText(rawInput);
                // Keeps the caret after the last character, so the field always shows the end of
                // the code.
                etVoucherCoupon.setSelection(getEditText().length());
            }
        });
    }

    public void setOnVoucherListener(OnVoucherListener pOnVoucherListener) {
        mListener = pOnVoucherListener;
    }

    /**
     * Called once a voucher has been applied, with the order returned by the order session.
     */
    public interface OnVoucherListener {
        void onVoucherApplied(OrderModel pOrder);
    }

    private String getEditText() {
        return etVoucherCoupon.getText().toString();
    }

    /**
     * Stops the soft keyboard from opening when the field is focused, since input comes from the
     * pad or the scanner.
     */
    private void disableShowSoftInput() {
        // On API 10 and lower the input type is cleared instead, because that setter is not public
        // there.
        if (Build.VERSION.SDK_INT <= 10) {
            etVoucherCoupon.setInputType(InputType.TYPE_NULL);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                // If reflection fails, the stack trace is only printed and the keyboard may still
                // appear on focus.
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(etVoucherCoupon, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bound to the query text view and also called directly after a scan.
     */
    @OnClick({R.id.tv_voucher_query})
    void onQueryClick() {
        if (order == null) {
            return;
        }
        if (!validate()) {
            return;
        }
        mPrepareConsumeUseCase.execute(new CoucherVoucherDialog.PrepareConsumeObserver(),
                PrepareConsumeUseCase.Params.forMeituanTuanGou(getEditText(), order.getSaasOrderKey()));
    }

    @OnClick({R.id.btn_dialog_header_negative})
    void onCancelClick() {
        dismiss();
    }

    @OnClick({R.id.btn_dialog_header_positive})
    void onConfirmClick() {
        onConfirm();
    }

    private void onConfirm() {
        // If the picker was never touched, one voucher is assumed, matching the picker's starting
        // value.
        if(voucherCount == null) {
            voucherCount = BigDecimal.ONE;
        }
        if (order == null) {
            return;
        }
        if (!validate()) {
            return;
        }
        // The count is sent as its int value, and the same value is later used to apply the
        // voucher locally.
        mThirdPartyVerifyUseCase.execute(new CoucherVoucherDialog.ThirdPartyVerifyObserver(),
                ThirdPartyVerifyUseCase.Params.forMeituanTuanGou(getEditText(), order.getSaasOrderKey(), voucherCount.intValue()));
    }

    /**
     * Only an empty field is rejected. In that case a message dialog is shown and the caller
     * stops.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(getEditText())) {
            showMessage(R.string.caption_common_error, R.string.msg_voucher_please_input_coupons);
            return false;
        }
        return true;
    }

    public void showMessage(int captionId, int msgId) {
        new MessageDialog.Builder(getContext()).setTitle(captionId).setMessage(msgId).show();
    }

    /**
     * Detaches the scanner callback and disposes both use cases, so no late result updates a
     * closed dialog.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        mScanGun.setOnScanSuccessListener(null);
        mPrepareConsumeUseCase.dispose();
        mThirdPartyVerifyUseCase.dispose();
    }

    /**
     * Handles the code lookup: it shows loading while the lookup runs, then either reveals the
     * deal or reports the error.
     */
    private class PrepareConsumeObserver extends DefaultObserver<PrepareConsumeModel> {
        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        @Override
        public void onNext(PrepareConsumeModel model) {
            super.onNext(model);
            llVoucher.setVisibility(View.VISIBLE);
            initDealInfo(model);
            // Confirm becomes usable only after a lookup succeeds.
            btnPositive.setEnabled(true);
            mLoadingDialog.dismiss();
            requestFo(true);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            requestFo(true);
            // A failed lookup hides the deal panel before the error is shown.
            llVoucher.setVisibility(View.GONE);
            ErrorUtil.handle(getContext(), e);
        }
    }

    /**
     * Fills the panel from the lookup. The picker cannot be typed into and runs from 1 up to the
     * smaller of the promotion's maximum use count and the count the lookup returned.
     */
    private void initDealInfo(PrepareConsumeModel pModel) {

        if (promotion == null || promotion.getPromotion().getVouchGroup() == null) {
            llVoucher.setVisibility(View.GONE);
        } else {
            int maxUseCount = promotion.getPromotion().getVouchGroup().getMaxUseCount();

            tvDealTitle.setText(pModel.getDealTitle());
            int count = getVoucherCount(maxUseCount, pModel.getCount());

            npVoucherNumber.setCanNotInput();
            npVoucherNumber.setRange(BigDecimal.ONE, BigDecimal.valueOf(count));
            String useText = String.format(App.getContext().getString(R.string.caption_voucher_max_number), count);
            ViewUtil.renderHtml(tvCanUse, useText);
            // Totals start at a count of one, the bottom of the new range.
            renderVoucher(BigDecimal.ONE, order);
        }
    }

    /**
     * Returns the smaller amount, so the deduction never exceeds what is still unpaid. For
     * example, (150, 120) returns 120.
     */
    private int getNotNeedPay(int value, int unpaidAmount) {
        return value >= unpaidAmount ? unpaidAmount : value;
    }

    /**
     * Returns the smaller count. For example, with a maximum of 5 and 3 returned, the picker
     * allows 1 to 3.
     */
    private int getVoucherCount(int maxUseCount, int count) {
        return maxUseCount >= count ? count : maxUseCount;
    }

    /**
     * 核销上传
     */
    private class ThirdPartyVerifyObserver extends DefaultObserver<List<ThirdPartyVerifyModel>> {

        @Override
        protected void onStart() {
            super.onStart();
            mLoadingDialog.show();
        }

        /**
         * Verification succeeded, so the voucher is now applied to the order through the session
         * with the same count. Only that second success closes the dialog. Loading stays shown
         * until one of its callbacks runs.
         */
        @Override
        public void onNext(List<ThirdPartyVerifyModel> thirdPartyVerifyModels) {
            super.onNext(thirdPartyVerifyModels);
            mLoadingDialog.show();
            mOrderSession.executePromotionVoucherV2(promotion, voucherCount.intValue(), new OnResultListener<OrderModel>() {
                @Override
                public void onSuccess(OrderModel order) {
                    mLoadingDialog.dismiss();
                    if (mListener != null) {
                        mListener.onVoucherApplied(order);
                    }
                    mLoadingDialog.dismiss();
                    requestFo(true);
                    dismiss();
                }

                @Override
                public void onError(Throwable e) {
                    mLoadingDialog.dismiss();
                    requestFo(true);
                    ErrorUtil.handle(getContext(), e);
                }
            });
        }

        /**
         * A failed verification leaves the dialog open with the code still entered, so it can be
         * retried.
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
            mLoadingDialog.dismiss();
            requestFo(true);
            ErrorUtil.handle(getContext(), e);
        }
    }
}
