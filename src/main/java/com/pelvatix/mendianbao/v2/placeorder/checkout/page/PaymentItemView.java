/*
 * A FrameLayout row that shows one payment's subject name and formatted debit amount, with a
 * remove button it can show or hide. render stores the payment and fills the views. Tapping remove
 * passes that stored payment to the registered listener, but only when both the listener and the
 * payment are set.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvatix.mendianbao.mdbcore.domain.model.order.common.OrderPayModel;
import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.base.ui.misc.ValueUtil;

public class PaymentItemView extends FrameLayout {

  private TextView mTvName;

  private TextView mTvAmount;

  private Button mBtnRemove;

  private OnRemoveListener mListener;

  private OrderPayModel mPayment;

  public PaymentItemView(Context context) {
    this(context, null);
  }

  public PaymentItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Inflating with attachToRoot set to true adds the layout as children of this frame, so the
    // lookups below search those children.
    final View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
      R.layout.view_checkout_page_payment_item, this, true);
    mTvName = (TextView) view.findViewById(R.id.tv_checkout_page_payment_name);

    mTvAmount = (TextView) view.findViewById(R.id.tv_checkout_page_payment_amount);

    mBtnRemove = (Button) view.findViewById(R.id.btn_checkout_page_payment_remove);

    init();
  }

  private void init() {
    mBtnRemove.setOnClickListener(v -> {
      // Taps that come before render or before a listener is registered are dropped without error.
      if (mListener != null && mPayment != null) {
        mListener.onRemove(mPayment);
      }
    });
  }

  public void render(OrderPayModel payment) {
    render(payment, true);
  }

  /**
   * payment must not be null, because its getters are called directly; passing false for
   * showRemove uses GONE, so the button takes up no space.
   */
  public void render(OrderPayModel payment, boolean showRemove) {
    this.mPayment = payment;
    mTvName.setText(mPayment.getPaySubjectName());
    mTvAmount.setText(ValueUtil.formatPrice(mPayment.getDebitAmount()));
    mBtnRemove.setVisibility(showRemove ? VISIBLE : GONE);
  }

  public void setOnRemoveListener(OnRemoveListener listener) {
    this.mListener = listener;
  }

  /**
   * Receives the exact payment most recently passed to render.
   */
  public interface OnRemoveListener {
    void onRemove(OrderPayModel payment);
  }
}
