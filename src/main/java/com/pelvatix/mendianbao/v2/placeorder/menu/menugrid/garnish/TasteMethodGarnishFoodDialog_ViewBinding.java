/*
 * Links the dialog's fields to views found by id in a source view and sends taps on the two header
 * buttons to onCancel and onConfirm. The one-argument constructor uses the dialog window's decor
 * view as the source, so the content view must already be set. unbind clears every field and both
 * click listeners, and it may run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.garnish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelvatix.mendianbao.v2.R;

public class TasteMethodGarnishFoodDialog_ViewBinding implements Unbinder {
  private TasteMethodGarnishFoodDialog target;

  /**
   * Kept so that unbind can detach the cancel button's click listener.
   */
  private View view2131296391;

  /**
   * Kept so that unbind can detach the confirm button's click listener.
   */
  private View view2131296392;

  @UiThread
  public TasteMethodGarnishFoodDialog_ViewBinding(TasteMethodGarnishFoodDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TasteMethodGarnishFoodDialog_ViewBinding(final TasteMethodGarnishFoodDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout without either header button
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "field 'mBtnCancel' and method 'onCancel'");
    target.mBtnCancel = Utils.castView(view, R.id.btn_dialog_header_negative, "field 'mBtnCancel'", Button.class);
    view2131296391 = view;
    // DebouncingOnClickListener ignores taps that follow too closely, which limits repeated calls
    // to onCancel.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'mBtnConfirm' and method 'onConfirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'mBtnConfirm'", Button.class);
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    // Each remaining field is looked up and cast in one step; mLinTasteMethodGroupList is not
    // bound here.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvName'", TextView.class);
    target.mIvImage = Utils.findRequiredViewAsType(source, R.id.iv_emenu_modify_food_image, "field 'mIvImage'", SimpleDraweeView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.load_garnishs, "field 'mProgressBar'", ProgressBar.class);
    target.mGarnishRecyclerView = Utils.findRequiredViewAsType(source, R.id.garnishs, "field 'mGarnishRecyclerView'", RecyclerView.class);
    target.relGarnishs = Utils.findRequiredViewAsType(source, R.id.rel_garnishs, "field 'relGarnishs'", RelativeLayout.class);
    target.mTvSelectionVegetablesLabel = Utils.findRequiredViewAsType(source, R.id.tv_selection_vegetables_label, "field 'mTvSelectionVegetablesLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TasteMethodGarnishFoodDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnConfirm = null;
    target.mTvName = null;
    target.mIvImage = null;
    target.mProgressBar = null;
    target.mGarnishRecyclerView = null;
    target.relGarnishs = null;
    target.mTvSelectionVegetablesLabel = null;

    // Removing the listeners stops the released buttons from calling back into the dialog.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
