/*
 * Connects a MemberVoucherCardListAdapter.ViewHolder to its row layout. Eight TextViews are looked
 * up and assigned, and the rel_item view gets a click listener that forwards to the holder's
 * onItemClick. unbind clears the fields, removes that listener and drops the stored view, and it
 * may run only once.
 */
package com.pelvatix.mendianbao.v2.member.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public final class MemberVoucherCardListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MemberVoucherCardListAdapter.ViewHolder target;

  /**
   * Kept so that unbind can detach the click listener set on it.
   */
  private View relItemView;

  @UiThread
  public MemberVoucherCardListAdapter$ViewHolder_ViewBinding(
      final MemberVoucherCardListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_card_introduce, "field 'tvCardIntroduce'", TextView.class);
    target.tvCardTypeName = Utils.findRequiredViewAsType(source, R.id.tv_card_type_name, "field 'tvCardTypeName'", TextView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.tvCardPoint = Utils.findRequiredViewAsType(source, R.id.tv_card_point, "field 'tvCardPoint'", TextView.class);
    target.tvCardBalanceCanUse = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_can_use, "field 'tvCardBalanceCanUse'", TextView.class);
    // findRequiredView throws, naming onItemClick in its message, if the layout has no rel_item
    // view.
    view = Utils.findRequiredView(source, R.id.rel_item, "method 'onItemClick'");
    relItemView = view;
    // DebouncingOnClickListener passes a click on to doClick only when no other click has just
    // been handled, so rapid repeated taps trigger onItemClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is declared final so this listener can capture it. The listener calls onItemClick
        // on the holder captured at bind time.
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    MemberVoucherCardListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvCardNumber = null;
    target.tvCardIntroduce = null;
    target.tvCardTypeName = null;
    target.tvCardLevel = null;
    target.tvCardBalance = null;
    target.tvCardPoint = null;
    target.tvCardBalanceCanUse = null;

    // Detaching the listener ends the view's reference to the listener and, through it, to the
    // holder. Only after that is the field nulled.
    relItemView.setOnClickListener(null);
    relItemView = null;
  }
}
