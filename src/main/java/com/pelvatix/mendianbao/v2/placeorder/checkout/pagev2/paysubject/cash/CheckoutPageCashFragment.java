/*
 * Cash payment page for checkout: it shows the order's unpaid amount, takes the tendered amount on
 * a number pad, shows the change while typing, and on confirm records the payment for this pay
 * subject in the order session. renderOrder is the single refresh point. It is called at view
 * creation, after a successful payment and whenever the order changes elsewhere, and it resets the
 * pad, reloads mUnpaid and prefills the input with that amount. mUnpaid is shared by the change
 * preview and the confirm path.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.cash;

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

public class CheckoutPageCashFragment extends BasePaySubjectFragment {
    private static final String LOG_TAG = CheckoutPageCashFragment.class.getSimpleName();

    /**
     * Creates the page for one pay subject, which is handed to the base class through
     * putPaySubject.
     */
    public static CheckoutPageCashFragment newInstance(PaySubjectModel paySubject) {
        CheckoutPageCashFragment fragment = new CheckoutPageCashFragment();
        fragment.putPaySubject(paySubject);
        return fragment;
    }

    @BindView(R.id.tv_checkout_page_cash_unpaid)
    TextView mTvUnpaid;
    @BindView(R.id.tv_checkout_page_cash_change)
    TextView mTvChange;
    @BindView(R.id.tv_checkout_page_cash_input)
    TextView mTvInput;
    @BindView(R.id.np_checkout_page_cash_pad)
    NumberPad mNpPad;

    /**
     * Unpaid amount last read by renderOrder; it stays zero until an order session is present, so
     * until then the change preview treats the whole input as change.
     */
    private BigDecimal mUnpaid = BigDecimal.ZERO;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View v = inflater.inflate(R.layout.fragment_checkout_page_cash, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Init views
        init();
    }

    /**
     * Re-renders on every outside order change, which also discards any amount typed but not yet
     * confirmed.
     */
    @Override
    public void onOrderChanged() {
        Log.v(LOG_TAG, "onOrderChanged()");

        // Display order
        renderOrder();
    }

    private void init() {
        initView();
        renderOrder();
    }

    private void initView() {
        mNpPad.setOnInputListener(new NumberPad.OnInputListener() {
            @Override
            public void onConfirmed(BigDecimal value) {
                // 键盘输入为0时以显示的实收金额为准
                if (value.compareTo(BigDecimal.ZERO) == 0 && !value.equals(mTvInput.getText())
                        && mTvInput.getText().length() > 0) {
                    // Example: after renderOrder the pad is zero and the input holds the unpaid
                    // amount, say 35.5; confirming with nothing typed reads zero, so the shown
                    // 35.5 is parsed and used. Text that is not a plain number would make this
                    // constructor throw.
                    value = new BigDecimal(mTvInput.getText().toString());
                }

                BigDecimal pay = ValueUtil.min(mUnpaid, value);

                Log.v(LOG_TAG, "onConfirmed(): mUnpaid = " + mUnpaid + ", input = " + value + ", pay = " + pay);

                // A zero result only shows a toast; no update is sent.
                if (pay.compareTo(BigDecimal.ZERO) == 0) {
                    ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cash_unpaid_is_zero);
                } else {
                    showLoading();
                    // The loading indicator stays up until one of the callbacks runs. On success
                    // the page re-renders before notifyOrderChanged, so it already reflects the
                    // new unpaid amount.
                    mOrderProvider.getOrderSession().updatePaySet(mPaySubject, pay, new OnResultListener<OrderModel>() {
                        @Override
                        public void onSuccess(OrderModel data) {
                            hideLoading();
                            renderOrder();
                            notifyOrderChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoading();
                            ErrorUtil.handle(getContext(), e);
                        }
                    });
                }
            }

            @Override
            public void onChanged(String value) {
                // Change is computed from the pad's numeric value, while the raw string is what
                // gets displayed. Example: unpaid 35.5 and input 50 give change 14.5; input 20
                // gives 0, never a negative amount.
                BigDecimal input = mNpPad.getValue();
                BigDecimal cash = BigDecimal.ZERO;

                if (input.compareTo(mUnpaid) > 0) {
                    cash = input.subtract(mUnpaid);
                }

                mTvInput.setText(value);
                mTvChange.setText(ValueUtil.formatPrice(cash));
            }
        });
    }

    private void renderOrder() {
        // Guards calls made while the pad is not bound.
        if (mNpPad != null) {
            mNpPad.setValue(BigDecimal.ZERO);
        }

        // Without a session the labels and mUnpaid keep their previous values.
        if (mOrderSession != null) {
            mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
            mTvUnpaid.setText(ValueUtil.formatPrice(mUnpaid));
            // Prefilling the input with the unpaid amount lets a confirm with no typing pay in
            // full.
            mTvInput.setText(ValueUtil.stripTrailingZeros(mUnpaid));
            mTvChange.setText(ValueUtil.stripTrailingZeros(BigDecimal.ZERO));
            Log.v(LOG_TAG, "renderOrder(): mUnpaid = " + mUnpaid + ", " + mUnpaid.stripTrailingZeros().toPlainString());
        }
    }
}
