/*
 * Binds a SingleOperateSoldOutAdapter row holder. After the base binding fills the shared views,
 * it finds the Set Sold Out button, stores it on the holder and sends its debounced clicks to
 * onSetSoldOutClick. unbind clears that field and the listener before calling super.unbind, and
 * throws if it is called twice.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Binds the SingleOperateSoldOutAdapter row: the shared columns through the base binding, then its own views and
 * clicks.
 */
public class SingleOperateSoldOutAdapter$ViewHolder_ViewBinding extends BaseSoldOutAdapter$SoldOutViewHolder_ViewBinding {
  private SingleOperateSoldOutAdapter.ViewHolder target;

  /**
   * Held only so unbind can remove the button's click listener, which captures the holder.
   */
  private View viewBtnSetSoldOut;

  @UiThread
  public SingleOperateSoldOutAdapter$ViewHolder_ViewBinding(final SingleOperateSoldOutAdapter.ViewHolder target, View source) {
    // The shared views must be bound before this class's own button.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_set_sold_out, "field 'mBtnSetSoldOut' and method 'onSetSoldOutClick'");
    target.mBtnSetSoldOut = Utils.castView(view, R.id.btn_set_sold_out, "field 'mBtnSetSoldOut'", Button.class);
    viewBtnSetSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetSoldOutClick();
      }
    });
  }

  @Override
  public void unbind() {
    SingleOperateSoldOutAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSetSoldOut = null;

    viewBtnSetSoldOut.setOnClickListener(null);
    viewBtnSetSoldOut = null;

    super.unbind();
  }
}
