/*
 * Lets the cashier pay part or all of an order's unpaid amount with an "other" pay subject, keyed
 * on a number pad. renderOrder resets the pad, reloads mUnpaid and fills both text fields. It runs
 * on view creation, on onOrderChanged, and after each successful update. onChanged keeps the entry
 * from exceeding mUnpaid. onConfirmed applies min(unpaid, value) to the order session's pay set,
 * refuses zero, then re-renders and calls notifyOrderChanged.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2.paysubject.other;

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

public class CheckoutPageOtherFragment extends BasePaySubjectFragment {
  private static final String LOG_TAG = "CheckoutPageOtherFragment";

  @BindView(R.id.tv_checkout_page_other_unpaid)
  TextView mTvUnpaid;
  @BindView(R.id.tv_checkout_page_other_input)
  TextView mTvInput;
  @BindView(R.id.np_checkout_page_other_pad)
  NumberPad mNpPad;

  /**
   * Stays zero until renderOrder reads the order, so a confirm before that would be refused as a
   * zero amount.
   */
  private BigDecimal mUnpaid = BigDecimal.ZERO;

  public static CheckoutPageOtherFragment newInstance(PaySubjectModel paySubject) {
    CheckoutPageOtherFragment fragment = new CheckoutPageOtherFragment();
    fragment.putPaySubject(paySubject);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_checkout_page_other, container, false);
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // init touches the bound views, so it must run after super.onViewCreated has bound them.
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
      @Override
      public void onConfirmed(BigDecimal value) {
        // a zero pad value falls back to the amount shown in the input field
        if (value.compareTo(BigDecimal.ZERO) == 0 && !value.equals(mTvInput.getText())) {
            // renderOrder leaves the pad at zero while putting the unpaid amount in the input
            // text. Confirming without typing therefore pays in full; for example, with unpaid
            // 58.5 the value becomes 58.5.
            value = new BigDecimal(mTvInput.getText().toString());
        }
        // Caps the payment at what is owed; for example, unpaid 30 with value 50 pays 30.
        BigDecimal amount = ValueUtil.min(mUnpaid, value);
        Log.v(LOG_TAG, "onConfirmed(): mUnpaid = " + mUnpaid + ", input = " + value + ", pay = " + amount);
        // A zero result means nothing is unpaid or nothing was entered, so no update is sent.
        if (amount.compareTo(BigDecimal.ZERO) == 0) {
          ToastUtil.showNegativeIconToast(getContext(), R.string.msg_checkout_cash_unpaid_is_zero);
          return;
        }

        // The loading indicator stays up until one of the two callbacks hides it.
        showLoading();
        mOrderProvider.getOrderSession().updatePaySet(mPaySubject, amount, new OnResultListener<OrderModel>() {
          @Override
          public void onSuccess(OrderModel order) {
            hideLoading();

            renderOrder();
            notifyOrderChanged();
          }

          @Override
          public void onError(Throwable throwable) {
            hideLoading();

            ErrorUtil.handle(getContext(), throwable);
          }
        });
      }

      @Override
      public void onChanged(String input) {
        Log.v(LOG_TAG, "onChanged(): input = " + input);

        // if current input is less than mUnpaid, display raw input
        BigDecimal value = mNpPad.getValue();
        if (value.compareTo(mUnpaid) < 0) {
          mTvInput.setText(input);
          return;
        }

        // else, set to mUnpaid
        BigDecimal amount = ValueUtil.min(value, mUnpaid);
        // Worked case: with unpaid 30 and 45 typed, the pad is set back to 30 and the text shows
        // "30".
        mNpPad.setValue(amount, false);
        mTvInput.setText(ValueUtil.stripTrailingZeros(amount));
      }
    });
  }

  private void renderOrder() {
    // Resetting the pad before reading the unpaid amount keeps the zero-pad fallback in
    // onConfirmed pointing at the fresh unpaid value.
    mNpPad.setValue(BigDecimal.ZERO);

    mUnpaid = mOrderSession.getOrder().getUnpaidAmount();
    mTvUnpaid.setText(ValueUtil.formatPrice(mUnpaid));
    mTvInput.setText(ValueUtil.stripTrailingZeros(mUnpaid));

    Log.v(LOG_TAG, "renderOrder(): mUnpaid = " + mUnpaid + ", " + mUnpaid.stripTrailingZeros().toPlainString());
  }
}
