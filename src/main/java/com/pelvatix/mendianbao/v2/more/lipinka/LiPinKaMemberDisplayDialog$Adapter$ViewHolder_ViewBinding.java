/*
 * Connects each member-card row's views to its ViewHolder fields and sends taps on the row to the
 * holder's onItemClick. The constructor looks up every required view under the row's root by id
 * and casts it to the field's type. It keeps the row container so that unbind can detach its click
 * listener. unbind may run only once, because it clears the target reference that it checks first.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class LiPinKaMemberDisplayDialog$Adapter$ViewHolder_ViewBinding implements Unbinder {
  private LiPinKaMemberDisplayDialog.Adapter.ViewHolder target;

  /**
   * Holds the row container that got the click listener, so unbind can still reach it after the
   * holder's fields are nulled.
   */
  private View view2131297436;

  @UiThread
  public LiPinKaMemberDisplayDialog$Adapter$ViewHolder_ViewBinding(
      final LiPinKaMemberDisplayDialog.Adapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardLevel = Utils.findRequiredViewAsType(source, R.id.tv_card_level, "field 'tvCardLevel'", TextView.class);
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number, "field 'tvCardNumber'", TextView.class);
    target.tvCardIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_card_introduce, "field 'tvCardIntroduce'", TextView.class);
    target.tvCardBalance = Utils.findRequiredViewAsType(source, R.id.tv_card_balance, "field 'tvCardBalance'", TextView.class);
    target.tvCardPoint = Utils.findRequiredViewAsType(source, R.id.tv_card_point, "field 'tvCardPoint'", TextView.class);
    target.tvCardBalanceCanUse = Utils.findRequiredViewAsType(source, R.id.tv_card_balance_can_use, "field 'tvCardBalanceCanUse'", TextView.class);
    // One lookup serves both the relItem field and the click handler, so the description names
    // both for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.rel_item, "field 'relItem' and method 'onItemClick'");
    target.relItem = Utils.castView(view, R.id.rel_item, "field 'relItem'", RelativeLayout.class);
    view2131297436 = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap on a row reports
    // the selection once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onItemClick();
      }
    });
    target.linPoint = Utils.findRequiredViewAsType(source, R.id.lin_point, "field 'linPoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiPinKaMemberDisplayDialog.Adapter.ViewHolder target = this.target;
    // Clearing target on the next line makes any second unbind fail here instead of nulling fields
    // on a holder that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvCardLevel = null;
    target.tvCardNumber = null;
    target.tvCardIntroduce = null;
    target.tvCardBalance = null;
    target.tvCardPoint = null;
    target.tvCardBalanceCanUse = null;
    target.relItem = null;
    target.linPoint = null;

    // Removing the listener drops the anonymous listener's hold on the released holder.
    view2131297436.setOnClickListener(null);
    view2131297436 = null;
  }
}
