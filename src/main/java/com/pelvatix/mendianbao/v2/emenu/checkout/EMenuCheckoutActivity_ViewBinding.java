/*
 * Connects EMenuCheckoutActivity's annotated fields to views in its layout, routes back-button
 * clicks to onBackClick, and undoes all of this in unbind. Every lookup is a required one, so a
 * missing id or a view of the wrong type fails during construction, and the error message names
 * the field.
 */
package com.pelvatix.mendianbao.v2.emenu.checkout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuCheckoutActivity_ViewBinding implements Unbinder {
  private EMenuCheckoutActivity target;

  private View backButtonView;

  @UiThread
  public EMenuCheckoutActivity_ViewBinding(EMenuCheckoutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuCheckoutActivity_ViewBinding(final EMenuCheckoutActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_emenu_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_header_back, "field 'mBtnBack' and method 'onBackClick'");
    target.mBtnBack = Utils.castView(view, R.id.btn_emenu_header_back, "field 'mBtnBack'", ImageButton.class);
    // The same view is stored so that unbind can detach its listener.
    backButtonView = view;
    // The debouncing listener drops repeat clicks until the main thread has handled the first, so
    // a fast double tap does not run onBackClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBackClick();
      }
    });
    target.mBtnCart = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_cart, "field 'mBtnCart'", ImageButton.class);
    target.mBtnSearch = Utils.findRequiredViewAsType(source, R.id.btn_emenu_header_search, "field 'mBtnSearch'", ImageButton.class);
    target.mRvFood = Utils.findRequiredViewAsType(source, R.id.rv_emenu_checkout_food, "field 'mRvFood'", RecyclerView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_order_total, "field 'mTvTotal'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_order_remark, "field 'mTvRemark'", TextView.class);
    target.mCheckoutId = Utils.findRequiredViewAsType(source, R.id.tv_emenu_checkout_id, "field 'mCheckoutId'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EMenuCheckoutActivity target = this.target;
    // A second call throws; clearing target first marks the binding as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBtnBack = null;
    target.mBtnCart = null;
    target.mBtnSearch = null;
    target.mRvFood = null;
    target.mTvTotal = null;
    target.mTvRemark = null;
    target.mCheckoutId = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
