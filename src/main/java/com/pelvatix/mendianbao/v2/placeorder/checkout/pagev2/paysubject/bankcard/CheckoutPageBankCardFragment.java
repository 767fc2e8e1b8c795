/*
 * Lets the user pay part or all of the order's unpaid amount by bank card through a number pad.
 * renderOrder reads the unpaid amount from the shared OrderSession, shows it and presets the pad.
 * The pad listener clamps typed input to that amount and, on confirm, asks the session to set this
 * pay subject's payment, then re-renders and tells the host the order changed. onOrderChanged
 * re-renders when another part of checkout changes the order.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.bankcard;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.common.ui.util.ToastUtil;
import com.pelvatix.mendianbao.common.ui.view.numberpad.NumberPad;
import com.pelvatix.mendianbao.mdbcore.domain.interactor.order.OnResultListener;
import com.pelvatix.mendianbao.mdbcore.domain.model.base.PaySubjectModel;
import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.presenter.util.ErrorUtil;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.BasePaySubjectFragment;

import java.math.BigDecimal;

public class CheckoutPageBankCardFragment extends BasePaySubjectFragment {

    private static final String LOG_TAG = CheckoutPageBankCardFragment.class.getSimpleName();

    @BindView(R.id.tv_checkout_page_bank_card_unpaid) TextView mTvUnpaid;
    @BindView(R.id.tv_checkout_page_bank_card_input) TextView mTvInput;
    @BindView(R.id.np_checkout_page_bank_card_pad) NumberPad mNpPad;

    /**
     * Latest unpaid amount from renderOrder; both pad callbacks clamp against it.
     */
    private BigDecimal mUnpaid = BigDecimal.ZERO;

    public CheckoutPageBankCardFragment() {
    }

    /**
     * Use this factory so the pay subject lands in the arguments that onCreate reads.
     */
    public static CheckoutPageBankCardFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageBankCardFragment f = new CheckoutPageBankCardFragment();
        f.putPaySubject(paySubject);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout_page_bank_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs once the view exists, because init sets up and fills the pad and labels.
        init();
    }

    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");

        renderOrder();
    }

    private void init() {
        initView();
        renderOrder();
    }

    private void initView() {
        mNpPad.setOnInputListener(new NumberPad.OnInputListener() {
            @Override public void onConfirmed(BigDecimal value) {
                // Pays at most the unpaid amount: unpaid 50 and input 80 give 50, while unpaid 0
                // gives 0 and only shows a toast.
                BigDecimal pay = ValueUtil.min(mUnpaid, value);
                Log.v(LOG_TAG, "onConfirmed(): mUnpaid = " + mUnpaid + ", input = " + value + ", pay = " + pay);
                if (pay.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(),
                            R.string.msg_checkout_cash_unpaid_is_zero);
                    return;
                }

                showLoading();
                // The loading indicator is hidden on both success and error. On success the unpaid
                // amount is re-read before the host is notified.
                mOrderProvider.getOrderSession().updatePaySet(
                        mPaySubject, pay, new OnResultListener<OrderModel>() {
                            @Override public void onSuccess(OrderModel data) {
                                hideLoading();
                                renderOrder();
                                notifyOrderChanged();
                            }

                            @Override public void onError(Throwable throwable) {
                                hideLoading();
                                ErrorUtil.handle(getContext(), throwable);
                            }
                        });
            }

            @Override public void onChanged(String input) {
                Log.v(LOG_TAG, "onChanged(): input = " + input);

                BigDecimal value = mNpPad.getValue();
                // Input below the unpaid amount is shown as typed. Otherwise the pad is reset to
                // the unpaid amount, e.g. unpaid 50 and input 70 reset it to 50 and show the
                // clamped value.
                if (value.compareTo(mUnpaid) < 0) { // input < unpaid
                    mTvInput.setText(input);
                } else { // input >= unpaid
                    BigDecimal max = ValueUtil.min(value, mUnpaid);
                    mNpPad.setValue(max, false);
                    mTvInput.setText(ValueUtil.stripTrailingZeros(max));
                }
            }
        });
    }

    private void renderOrder() {
        // Reads from the session cached at attach and presets the pad to the full unpaid amount,
        // so confirming without typing pays everything left.
        mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
        mTvUnpaid.setText(ValueUtil.formatPrice(mUnpaid));
        mNpPad.setValue(mUnpaid);

        Log.v(LOG_TAG, "renderOrder(): mUnpaid = " + mUnpaid + ", " +
                mUnpaid.stripTrailingZeros().toPlainString());
    }
}
