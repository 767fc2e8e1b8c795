/*
 * Binds UnitSelectDialog's positive button, title and unit grid from its view tree, and routes
 * clicks on the negative header button to onCancelClick. The one-argument constructor searches the
 * dialog window's decor view, so it works only after the content view is set. unbind clears the
 * fields and the click listener and may run only once.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.unitselect;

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

public class UnitSelectDialog_ViewBinding implements Unbinder {
  private UnitSelectDialog target;

  /**
   * Kept so unbind can detach the click listener it installed.
   */
  private View btnNegativeView;

  @UiThread
  public UnitSelectDialog_ViewBinding(UnitSelectDialog target) {
    // Searches the whole window, which includes the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnitSelectDialog_ViewBinding(final UnitSelectDialog target, View source) {
    this.target = target;

    View view;
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mRvUnit = Utils.findRequiredViewAsType(source, R.id.rv_place_order_unit_select, "field 'mRvUnit'", RecyclerView.class);
    // Throws, naming the onCancelClick method, if the layout lacks the negative button.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    btnNegativeView = view;
    // The debouncing wrapper filters rapid repeat clicks, so one double tap does not call
    // onCancelClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitSelectDialog target = this.target;
    // A second unbind fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnPositive = null;
    target.mTvTitle = null;
    target.mRvUnit = null;

    // Removing the listener stops the button from keeping the dialog reachable after unbinding.
    btnNegativeView.setOnClickListener(null);
    btnNegativeView = null;
  }
}
