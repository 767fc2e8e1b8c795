/*
 * Connects the popup's header button, title, both lists, confirm button and info text to their
 * layout views. It also routes the confirm button and the negative header button to onConfirmClick
 * and onCancelClick. unbind nulls every bound field and removes both click listeners, and a second
 * unbind throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.placeorder.promotion.foodselect;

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

public class PromotionFoodSelectPopup_ViewBinding implements Unbinder {
  private PromotionFoodSelectPopup target;

  private View viewConfirm;

  private View viewNegative;

  @UiThread
  public PromotionFoodSelectPopup_ViewBinding(final PromotionFoodSelectPopup target, View source) {
    this.target = target;

    View view;
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.mdbui_btn_partial_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mdbui_tv_partial_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mRvSelected = Utils.findRequiredViewAsType(source, R.id.rv_promotion_food_select_selected_list, "field 'mRvSelected'", RecyclerView.class);
    target.mRvCandidate = Utils.findRequiredViewAsType(source, R.id.rv_promotion_food_select_candidate_list, "field 'mRvCandidate'", RecyclerView.class);
    // The confirm view is both a field and a click target, so it is looked up once and then cast;
    // if it is missing, the error message names both uses.
    view = Utils.findRequiredView(source, R.id.btn_promotion_food_select_confirm, "field 'mBtnConfirm' and method 'onConfirmClick'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_promotion_food_select_confirm, "field 'mBtnConfirm'", Button.class);
    // The two clickable views are held here only so that unbind can detach their listeners, which
    // refer to the popup.
    viewConfirm = view;
    // Debouncing suppresses rapid repeated taps, which helps keep a double tap from pruning and
    // reporting the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_promotion_food_select_info, "field 'mTvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mdbui_btn_partial_dialog_header_negative, "method 'onCancelClick'");
    viewNegative = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionFoodSelectPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPositive = null;
    target.mTvTitle = null;
    target.mRvSelected = null;
    target.mRvCandidate = null;
    target.mBtnConfirm = null;
    target.mTvInfo = null;

    // Clearing the listeners removes the views' references to the popup; the fields were already
    // nulled above.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewNegative.setOnClickListener(null);
    viewNegative = null;
  }
}
