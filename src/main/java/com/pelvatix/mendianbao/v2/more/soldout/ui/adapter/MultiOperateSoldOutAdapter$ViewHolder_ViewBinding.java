/*
 * Connects a MultiOperateSoldOutAdapter row holder to its layout. After the base binding fills the
 * shared views, the constructor looks up the select check box and the three sold-out buttons and
 * stores them on the holder. It then routes each button's click to the holder's matching handler
 * through a debouncing listener. Each button view is also kept in a field of its own so that
 * unbind can later detach its listener. unbind clears this class's fields before calling
 * super.unbind, and a second call throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.more.soldout.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

/**
 * Binds the MultiOperateSoldOutAdapter row: the shared columns through the base binding, then its own views and
 * clicks.
 */
public class MultiOperateSoldOutAdapter$ViewHolder_ViewBinding extends BaseSoldOutAdapter$SoldOutViewHolder_ViewBinding {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private MultiOperateSoldOutAdapter.ViewHolder target;

  /**
   * Kept only so unbind can remove this button's click listener; the next two fields serve the
   * same purpose.
   */
  private View viewBtnSetSoldOut;

  private View viewBtnModifySoldOut;

  private View viewBtnCancelSoldOut;

  @UiThread
  public MultiOperateSoldOutAdapter$ViewHolder_ViewBinding(final MultiOperateSoldOutAdapter.ViewHolder target, View source) {
    // The base binding runs first, so the shared row views are on the holder before this class
    // adds its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not a
    // CheckBox; the quoted text only names the field in that error.
    target.mChkSelect = Utils.findRequiredViewAsType(source, R.id.chk_select, "field 'mChkSelect'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_set_sold_out, "field 'mBtnSetSoldOut' and method 'onSetSoldOutClick'");
    target.mBtnSetSoldOut = Utils.castView(view, R.id.btn_set_sold_out, "field 'mBtnSetSoldOut'", Button.class);
    viewBtnSetSoldOut = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap fires the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetSoldOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_modify_sold_out, "field 'mBtnModifySoldOut' and method 'onModifySoldOutClick'");
    target.mBtnModifySoldOut = Utils.castView(view, R.id.btn_modify_sold_out, "field 'mBtnModifySoldOut'", Button.class);
    viewBtnModifySoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onModifySoldOutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel_sold_out, "field 'mBtnCancelSoldOut' and method 'onCancelSoldOutClick'");
    target.mBtnCancelSoldOut = Utils.castView(view, R.id.btn_cancel_sold_out, "field 'mBtnCancelSoldOut'", Button.class);
    viewBtnCancelSoldOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelSoldOutClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultiOperateSoldOutAdapter.ViewHolder target = this.target;
    // A second call finds target null and fails here instead of touching views that were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChkSelect = null;
    target.mBtnSetSoldOut = null;
    target.mBtnModifySoldOut = null;
    target.mBtnCancelSoldOut = null;

    // The anonymous listeners capture the holder, so removing them stops the views from keeping it
    // reachable.
    viewBtnSetSoldOut.setOnClickListener(null);
    viewBtnSetSoldOut = null;
    viewBtnModifySoldOut.setOnClickListener(null);
    viewBtnModifySoldOut = null;
    viewBtnCancelSoldOut.setOnClickListener(null);
    viewBtnCancelSoldOut = null;

    // The base views are cleared last, the reverse of the constructor, which bound them first.
    super.unbind();
  }
}
