/*
 * Binds the seven view fields of a CardTypeAdapter.ViewHolder from its item view and sends clicks
 * on the item container to the holder's onItemClick. Only the container gets a listener. Its view
 * is kept so unbind can detach that listener after nulling the holder's fields.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public final class CardTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CardTypeAdapter.ViewHolder target;

  private View relItemView;

  @UiThread
  public CardTypeAdapter$ViewHolder_ViewBinding(final CardTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws during binding, naming the field and method,
    // so the item layout must hold all seven ids.
    view = Utils.findRequiredView(source, R.id.rel_item, "field 'relItem' and method 'onItemClick'");
    target.relItem = Utils.castView(view, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
    relItemView = view;
    // The debouncing listener ignores taps that arrive before the previous click is handled, so a
    // fast double tap runs onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemClick();
      }
    });
    target.vipLevelImageView = Utils.findRequiredViewAsType(source, R.id.vip_level_imageView, "field 'vipLevelImageView'", ImageView.class);
    target.vipLevelNameTextView = Utils.findRequiredViewAsType(source, R.id.vip_level_name_textView, "field 'vipLevelNameTextView'", TextView.class);
    target.vipLevelDefaultTextView = Utils.findRequiredViewAsType(source, R.id.vip_level_default_textView, "field 'vipLevelDefaultTextView'", TextView.class);
    target.vipPriceTextView = Utils.findRequiredViewAsType(source, R.id.vip_price_textView, "field 'vipPriceTextView'", TextView.class);
    target.discountTextView = Utils.findRequiredViewAsType(source, R.id.discount_textView, "field 'discountTextView'", TextView.class);
    target.pointRateTextView = Utils.findRequiredViewAsType(source, R.id.point_rate_textView, "field 'pointRateTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    CardTypeAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relItem = null;
    target.vipLevelImageView = null;
    target.vipLevelNameTextView = null;
    target.vipLevelDefaultTextView = null;
    target.vipPriceTextView = null;
    target.discountTextView = null;
    target.pointRateTextView = null;

    // Detaching the listener stops the view from keeping the holder reachable through the
    // anonymous class.
    relItemView.setOnClickListener(null);
    relItemView = null;
  }
}
