/*
 * Sets the popup's view fields and button clicks from its content view, as ButterKnife.bind does
 * for this target. Both buttons forward to onViewClicked through a DebouncingOnClickListener. The
 * two button views are kept so that unbind can clear the fields and remove the listeners; a second
 * unbind throws.
 */
package com.pelvatix.mendianbao.v2.more.customkeyboard.ui;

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

public class CustomCheckoutKeyboardSetupPopup_ViewBinding implements Unbinder {
  private CustomCheckoutKeyboardSetupPopup target;

  /**
   * Kept only so unbind can remove the click listeners set on these views.
   */
  private View leftButtonView;
  private View rightButtonView;

  @UiThread public CustomCheckoutKeyboardSetupPopup_ViewBinding(CustomCheckoutKeyboardSetupPopup target, View source) {
    this.target = target;

    // findRequiredView throws with this description if the layout has no view with this id.
    View leftView = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(leftView, R.id.btn_left, "field 'btnLeft'", Button.class);
    leftButtonView = leftView;
    // Both buttons share onViewClicked, which switches on the view id.
    leftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    View rightView = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(rightView, R.id.btn_right, "field 'btnRight'", Button.class);
    rightButtonView = rightView;
    rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining fields are looked up and cast in one step, with no click wiring.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvCustomKeyboard = Utils.findRequiredViewAsType(source, R.id.rcv_custom_keyboard, "field 'rcvCustomKeyboard'", RecyclerView.class);
    target.rcvAlternative = Utils.findRequiredViewAsType(source, R.id.rcv_alternative, "field 'rcvAlternative'", RecyclerView.class);
  }

  @Override
  @CallSuper public void unbind() {
    CustomCheckoutKeyboardSetupPopup target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.rcvCustomKeyboard = null;
    target.rcvAlternative = null;

    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
