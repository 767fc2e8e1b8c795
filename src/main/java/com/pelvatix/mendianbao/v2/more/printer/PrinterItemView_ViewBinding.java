/*
 * Binds PrinterItemView's child views into its fields and connects the setup and test buttons to
 * its onSetupClick and onTestClick. Construction looks up each required view under a source root
 * and installs debouncing click listeners. unbind nulls the fields and removes the listeners, and
 * it may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PrinterItemView_ViewBinding implements Unbinder {
  private PrinterItemView target;

  /**
   * Setup button, kept so unbind can remove its listener.
   */
  private View view2131296469;

  /**
   * Test button, kept so unbind can remove its listener.
   */
  private View view2131296470;

  @UiThread
  public PrinterItemView_ViewBinding(PrinterItemView target) {
    // Uses the view as both the binding target and the root to search for child views.
    this(target, target);
  }

  @UiThread
  public PrinterItemView_ViewBinding(final PrinterItemView target, View source) {
    this.target = target;

    View view;
    // Each lookup fails, naming the field from its description, if the id is absent, so a layout
    // missing any of these six ids cannot be bound.
    target.mIvCheck = Utils.findRequiredViewAsType(source, R.id.iv_more_printer_item_check, "field 'mIvCheck'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_more_printer_item_name, "field 'mTvName'", TextView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_more_printer_item_info, "field 'mTvInfo'", TextView.class);
    target.mTvConnected = Utils.findRequiredViewAsType(source, R.id.tv_more_printer_item_connected, "field 'mTvConnected'", TextView.class);
    // Looked up untyped first so the one instance is cast into mBtnSetup and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_more_printer_item_setup, "field 'mBtnSetup' and method 'onSetupClick'");
    target.mBtnSetup = Utils.castView(view, R.id.btn_more_printer_item_setup, "field 'mBtnSetup'", Button.class);
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSetupClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_printer_item_test, "field 'mBtnTest' and method 'onTestClick'");
    target.mBtnTest = Utils.castView(view, R.id.btn_more_printer_item_test, "field 'mBtnTest'", Button.class);
    view2131296470 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterItemView target = this.target;
    // A second unbind on the same binding throws; PrinterItemView avoids this by nulling its
    // unbinder after use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheck = null;
    target.mTvName = null;
    target.mTvInfo = null;
    target.mTvConnected = null;
    target.mBtnSetup = null;
    target.mBtnTest = null;

    // Removing the listeners stops the buttons from calling back into the detached view.
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
    view2131296470.setOnClickListener(null);
    view2131296470 = null;
  }
}
