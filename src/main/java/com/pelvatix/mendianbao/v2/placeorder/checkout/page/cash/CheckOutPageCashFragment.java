/*
 * Shows the cash payment page: the unpaid amount of the shared order, the cash handed over as
 * typed on a NumberPad, and the change due. Each keypad change recomputes the pay and change texts
 * for display only. Confirming writes the paid part and a remark to OrderCenter. The total is
 * reloaded whenever an OcOrderChangedEvent arrives on the main thread, which also resets the pad
 * to the new total.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.cash;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;
import com.pelvatix.mendianbao.v2.placeorder.BaseEventFragment;
import com.pelvatix.mendianbao.v2.placeorder.BasePlaceOrderEvent;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.OrderCenter;
import com.pelvatix.mendianbao.v2.placeorder.ordercenter.event.OcOrderChangedEvent;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CheckOutPageCashFragment extends BaseEventFragment {
    private static final String LOG_TAG = CheckOutPageCashFragment.class.getSimpleName();

    @BindView(R.id.tv_check_out_page_cash_total)
    TextView mTvTotal;
    @BindView(R.id.tv_check_out_page_cash_pay)
    TextView mTvPay;
    @BindView(R.id.tv_check_out_page_cash_change)
    TextView mTvChange;
    @BindView(R.id.pad_check_out_page_cash)
    NumberPad mNumberPad;

    private OrderCenter mOrderCenter;
    /**
     * Unpaid amount last read in renderOrder; both pad callbacks compare every input against it,
     * so it must be set before the pad reports any value.
     */
    private BigDecimal mTotal;

    public CheckOutPageCashFragment() {
        this.mOrderCenter = OrderCenter.getInstance();
    }

    public static CheckOutPageCashFragment newInstance() {
        return new CheckOutPageCashFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_check_out_page_cash, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    /**
     * Only OcOrderChangedEvent triggers a re-render; other BasePlaceOrderEvent types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BasePlaceOrderEvent event) {
        if (event instanceof OcOrderChangedEvent) {
            renderOrder();
        }
    }

    /**
     * initView must run before renderOrder: setInput in renderOrder notifies the pad's listener,
     * and the pay and change texts are filled only if that listener is already set.
     */
    private void init() {
        initView();
        renderOrder();
    }

    private void initView() {
        mNumberPad.setOnInputConfirmListener(new NumberPad.OnInputListener() {
            @Override
            public void onInputChanged(BigDecimal input) {
                Log.v(LOG_TAG, "onChanged(): input = " + input.toPlainString());
                mTvPay.setText(ValueUtil.formatPrice(input));
                // Change is never negative: with a total of 85.50, typing 100 gives 14.50 and
                // typing 50 gives 0.
                BigDecimal change = input.compareTo(mTotal) > 0 ? input.subtract(mTotal) : BigDecimal.ZERO;
                mTvChange.setText(ValueUtil.formatPrice(change));
            }

            @Override
            public void onInputConfirmed(BigDecimal input) {
                // The change and the amount booked are both bounded by mTotal: with a total of
                // 85.50, giving 100 books 85.50 with change 14.50, while giving 50 books 50 with
                // change 0.
                BigDecimal change = input.compareTo(mTotal) > 0 ? input.subtract(mTotal) : BigDecimal.ZERO;
                //update view
                mTvChange.setText(ValueUtil.formatPrice(change));
                //update order
                BigDecimal pay = input.compareTo(mTotal) > 0 ? mTotal : input;
                // The remark receives total, cash given and change, in that argument order,
                // through the format of the string resource.
                String remark = String.format(
                        getString(R.string.caption_checkout_cash_remark),
                        ValueUtil.stripTrailingZeros(mTotal),
                        ValueUtil.stripTrailingZeros(input),
                        ValueUtil.stripTrailingZeros(change));
                Log.v(LOG_TAG, "onConfirmed(): " +
                        "input = " + input.toPlainString() + ", " +
                        "total = " + mTotal.toPlainString() + ", " +
                        "pay = " + pay.toPlainString() + ", " +
                        "change = " + change.toPlainString() + ", " +
                        "remark = " + remark);
                // pay never exceeds mTotal, so the cash amount recorded with OrderCenter is at
                // most the unpaid amount read at the last render.
                mOrderCenter.updateCashPaySet(pay, remark, false);
            }
        });
    }

    /**
     * Reads the unpaid amount fresh from OrderCenter and loads it into the pad, so any partial
     * entry on the pad is replaced by the new total.
     */
    private void renderOrder() {
        mTotal = mOrderCenter.getOrder().getUnpaidAmount();
        mTvTotal.setText(ValueUtil.formatPrice(mTotal));
        mNumberPad.setInput(mTotal);
    }
}
