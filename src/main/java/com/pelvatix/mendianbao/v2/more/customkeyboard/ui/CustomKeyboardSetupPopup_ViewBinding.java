/*
 * Binds CustomKeyboardSetupPopup to its content view. It finds the back and save buttons, the
 * title and both grids by id and stores them in the popup's fields. Clicks on the two buttons go
 * through a debouncing listener to onViewClicked. unbind clears those fields and listeners, and it
 * throws if called a second time.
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

public class CustomKeyboardSetupPopup_ViewBinding implements Unbinder {
  private CustomKeyboardSetupPopup target;

  /**
   * Kept so unbind can remove the listeners attached here.
   */
  private View btnLeftView;

  private View btnRightView;

  @UiThread
  public CustomKeyboardSetupPopup_ViewBinding(final CustomKeyboardSetupPopup target, View source) {
    this.target = target;

    View view;
    // Throws with this description if btn_left is missing from the layout; castView throws if the
    // view is not a Button.
    view = Utils.findRequiredView(source, R.id.btn_left, "field 'btnLeft' and method 'onViewClicked'");
    target.btnLeft = Utils.castView(view, R.id.btn_left, "field 'btnLeft'", Button.class);
    btnLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onViewClicked'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grids are only looked up here; their adapters and layout managers are set later in
    // initView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rcvCustomKeyboard = Utils.findRequiredViewAsType(source, R.id.rcv_custom_keyboard, "field 'rcvCustomKeyboard'", RecyclerView.class);
    target.rcvAlternative = Utils.findRequiredViewAsType(source, R.id.rcv_alternative, "field 'rcvAlternative'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomKeyboardSetupPopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of reaching
    // the nulled views.
    this.target = null;

    target.btnLeft = null;
    target.btnRight = null;
    target.tvTitle = null;
    target.rcvCustomKeyboard = null;
    target.rcvAlternative = null;

    btnLeftView.setOnClickListener(null);
    btnLeftView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
  }
}
