/*
 * Binds a kitchen printer row's views onto its KitchenPrinterAdapter.ViewHolder and sends three
 * button clicks to the holder's handlers. The constructor looks up each view in the row layout and
 * stores it in the holder's fields. For the config, test and failed buttons it also keeps the view
 * in a private field and installs a debouncing click listener that calls onConfigClick,
 * onTestClick or onFailedClick. unbind undoes this once: it nulls the holder fields and removes
 * the listeners, and a second call throws.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.notificationbadge.NotificationBadge;

public class KitchenPrinterAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private KitchenPrinterAdapter.ViewHolder target;

  /**
   * Config button, kept so unbind can remove its click listener.
   */
  private View view2131296447;

  /**
   * Failed-tasks button, kept so unbind can remove its click listener.
   */
  private View view2131296448;

  /**
   * Test button, kept so unbind can remove its click listener.
   */
  private View view2131296449;

  @UiThread
  public KitchenPrinterAdapter$ViewHolder_ViewBinding(
      final KitchenPrinterAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_item_kitchen_printer_name, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_kitchen_printer_address, "field 'mTvAddress'", TextView.class);
    // The description string goes into the error raised when the row layout lacks this id. The
    // view is looked up untyped first so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.btn_item_kitchen_printer_config, "field 'mBtnConfig' and method 'onConfigClick'");
    target.mBtnConfig = Utils.castView(view, R.id.btn_item_kitchen_printer_config, "field 'mBtnConfig'", Button.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_kitchen_printer_test, "field 'mBtnTest' and method 'onTestClick'");
    target.mBtnTest = Utils.castView(view, R.id.btn_item_kitchen_printer_test, "field 'mBtnTest'", Button.class);
    view2131296449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTestClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_item_kitchen_printer_failed, "field 'mBtnFailed' and method 'onFailedClick'");
    target.mBtnFailed = Utils.castView(view, R.id.btn_item_kitchen_printer_failed, "field 'mBtnFailed'", ImageButton.class);
    view2131296448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFailedClick();
      }
    });
    // The badge has no click handler, so no private field is kept for it.
    target.mNbFailedCount = Utils.findRequiredViewAsType(source, R.id.nb_item_kitchen_printer_failed_count, "field 'mNbFailedCount'", NotificationBadge.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KitchenPrinterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before touching the views leaves the binding marked as cleared even if a
    // step below fails.
    this.target = null;

    target.mTvName = null;
    target.mTvAddress = null;
    target.mBtnConfig = null;
    target.mBtnTest = null;
    target.mBtnFailed = null;
    target.mNbFailedCount = null;

    // Removing the listeners drops the anonymous classes' references to the holder, so the
    // detached row no longer calls into it.
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296448.setOnClickListener(null);
    view2131296448 = null;
  }
}
