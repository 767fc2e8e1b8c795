/*
 * Connects the cart fragment to its layout. The constructor looks up five display views into
 * fields on the target fragment, and attaches debounced click listeners to five buttons that call
 * the fragment's handlers. It keeps each button in a field so that unbind can detach the listeners
 * later. unbind clears those button fields and the fragment's view fields, and it may run only
 * once per binding.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuCartFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared at the start of unbind, so a null value here means the
   * bindings are already released.
   */
  private EMenuCartFragment target;

  /**
   * Each of these button fields holds one clickable view found in the constructor, so unbind can
   * remove its listener without searching the layout again.
   */
  private View view2131296400;

  private View view2131296399;

  private View view2131296402;

  private View view2131296405;

  private View view2131296401;

  @UiThread
  public EMenuCartFragment_ViewBinding(final EMenuCartFragment target, View source) {
    this.target = target;

    View view;
    // Utils.findRequiredViewAsType throws when the id is missing or the view has a different type,
    // and the quoted text names the field in that error; a layout change that drops any of these
    // ids fails here, at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_title, "field 'mTvTitle'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_order_total, "field 'mTvTotal'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_order_remark, "field 'mTvRemark'", TextView.class);
    target.mRvFoodList = Utils.findRequiredViewAsType(source, R.id.rv_emenu_cart_food, "field 'mRvFoodList'", RecyclerView.class);
    target.mTvVipTotal = Utils.findRequiredViewAsType(source, R.id.tv_emenu_cart_vip_total, "field 'mTvVipTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_cart_clear, "method 'onClearClick'");
    view2131296400 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap on clear calls
    // onClearClick once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_cart_back, "method 'onBackClick'");
    view2131296399 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // The continue-order button calls the same onBackClick handler as the back button, so both
    // buttons behave identically.
    view = Utils.findRequiredView(source, R.id.btn_emenu_cart_continue_order, "method 'onBackClick'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_cart_order_remark, "method 'onRemarkClick'");
    view2131296405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemarkClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_cart_confirm, "method 'onConfirmClick'");
    view2131296401 = view;
    // The confirm handler, like every handler here, is called on the fragment captured as the
    // final constructor parameter, not through the target field, so it keeps working until unbind
    // removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuCartFragment target = this.target;
    // A second unbind call finds target already null and throws, so callers must pair one unbind
    // with each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call fails fast at the check
    // above instead of dereferencing views that are already null.
    this.target = null;

    target.mTvTitle = null;
    target.mTvTotal = null;
    target.mTvRemark = null;
    target.mRvFoodList = null;
    target.mTvVipTotal = null;

    // Listeners are removed before the field is dropped, because each anonymous listener refers to
    // the fragment and would otherwise keep it reachable from the view.
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296399.setOnClickListener(null);
    view2131296399 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131296405.setOnClickListener(null);
    view2131296405 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
