/*
 * Binds the gift-card fragment's views by id and wires three buttons to its onClicked handler
 * through DebouncingOnClickListener, which ignores rapid repeat clicks. References to the
 * clickable views are kept so that unbind can remove their listeners and clear the fields.
 */
package com.pelvatix.mendianbao.v2.more.lipinka;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class LiPinKaFragment_ViewBinding implements Unbinder {
  private LiPinKaFragment target;

  /**
   * These three views are held only so that unbind can detach their click listeners; btn_right is
   * also stored on the fragment.
   */
  private View btnRightView;
  private View signalCardSaleBtnView;
  private View mutiCardSaleBtnView;

  @UiThread
  public LiPinKaFragment_ViewBinding(final LiPinKaFragment target, View source) {
    this.target = target;

    target.btn_left = Utils.findRequiredViewAsType(source, R.id.btn_left, "field 'btn_left'", Button.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // btn_right is both a bound field and a click target, so it is found untyped first, then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btn_right' and method 'onClicked'");
    target.btn_right = Utils.castView(view, R.id.btn_right, "field 'btn_right'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click passes the clicked view to onClicked, which branches on its id.
        target.onClicked(p0);
      }
    });
    target.signal_card_sale = Utils.findRequiredViewAsType(source, R.id.signal_card_sale, "field 'signal_card_sale'", TextView.class);
    target.muti_card_sale = Utils.findRequiredViewAsType(source, R.id.muti_card_sale, "field 'muti_card_sale'", TextView.class);
    target.signal_card_sale_bottom = Utils.findRequiredView(source, R.id.signal_card_sale_bottom, "field 'signal_card_sale_bottom'");
    target.muti_card_sale_bottom = Utils.findRequiredView(source, R.id.muti_card_sale_bottom, "field 'muti_card_sale_bottom'");
    target.f_scan_container = Utils.findRequiredViewAsType(source, R.id.f_scan_container, "field 'f_scan_container'", FrameLayout.class);
    // The two tab buttons have only click handlers and no field on the fragment, so they are not
    // cast.
    view = Utils.findRequiredView(source, R.id.signal_card_sale_btn, "method 'onClicked'");
    signalCardSaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.muti_card_sale_btn, "method 'onClicked'");
    mutiCardSaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiPinKaFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_left = null;
    target.tv_title = null;
    target.btn_right = null;
    target.signal_card_sale = null;
    target.muti_card_sale = null;
    target.signal_card_sale_bottom = null;
    target.muti_card_sale_bottom = null;
    target.f_scan_container = null;

    // Removing the listeners stops these views from calling into the fragment after unbind.
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    signalCardSaleBtnView.setOnClickListener(null);
    signalCardSaleBtnView = null;
    mutiCardSaleBtnView.setOnClickListener(null);
    mutiCardSaleBtnView = null;
  }
}
