/*
 * Connects the dialog's list, title and positive button fields to its layout, and routes the
 * header's negative button to onNegativeClick. unbind nulls those fields and detaches the click
 * listener.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.dialog.promotion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PromotionSelectDialog_ViewBinding implements Unbinder {
  private PromotionSelectDialog target;

  private View viewNegative;

  @UiThread
  public PromotionSelectDialog_ViewBinding(PromotionSelectDialog target) {
    // Without an explicit root, views are searched in the dialog window's decor view, so the
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromotionSelectDialog_ViewBinding(final PromotionSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mRvPromotionList = Utils.findRequiredViewAsType(source, R.id.rv_promotion_list, "field 'mRvPromotionList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mdbui_tv_partial_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.mdbui_btn_partial_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_negative, "method 'onNegativeClick'");
    viewNegative = view;
    // DebouncingOnClickListener suppresses rapid repeated taps on the negative button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNegativeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionSelectDialog target = this.target;
    // Nulling target on the first unbind makes any later call throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvPromotionList = null;
    target.mTvTitle = null;
    target.mBtnPositive = null;

    // The button is kept in viewNegative only so that its listener, which refers to the dialog,
    // can be removed here.
    viewNegative.setOnClickListener(null);
    viewNegative = null;
  }
}
