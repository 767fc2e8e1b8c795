/*
 * Binds the six views of a payment list row to PaymentAdapter.ViewHolder and routes taps on the
 * delete button to the holder's onDeleteClick. The delete view is kept in viewDelete so that
 * unbind can detach its click listener as well as clear the fields.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.pagev2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentAdapter.ViewHolder target;

  private View viewDelete;

  @UiThread
  public PaymentAdapter$ViewHolder_ViewBinding(final PaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_page_pay_list_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_page_pay_list_price, "field 'mTvPrice'", TextView.class);
    target.mCardNo = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_page_pay_list_card_no, "field 'mCardNo'", TextView.class);
    target.mTvCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_checkout_page_pay_list_category, "field 'mTvCategory'", TextView.class);
    target.mIvCategory = Utils.findRequiredViewAsType(source, R.id.iv_item_checkout_page_pay_list_category, "field 'mIvCategory'", ImageView.class);
    // The view is first looked up untyped so the same reference can be cast into mDelButton and
    // also given the click listener. findRequiredView throws if the id is missing, and castView
    // throws if the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.btn_item_checkout_page_pay_list_delete, "field 'mDelButton' and method 'onDeleteClick'");
    target.mDelButton = Utils.castView(view, R.id.btn_item_checkout_page_pay_list_delete, "field 'mDelButton'", ImageButton.class);
    viewDelete = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
    // been handled, so a quick double tap does not call onDeleteClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mCardNo = null;
    target.mTvCategory = null;
    target.mIvCategory = null;
    target.mDelButton = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
