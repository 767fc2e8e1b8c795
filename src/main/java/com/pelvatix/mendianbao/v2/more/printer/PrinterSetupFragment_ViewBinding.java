/*
 * Connects a PrinterSetupFragment to the views of its printer setup screen. The constructor looks
 * up each view under the given root and writes it into the matching fragment field, then wires the
 * failed-tasks button to onFrontFailedClick. The fragment and that one clicked view are kept so
 * that unbind can later null every bound field and detach the listener. Construction must come
 * before unbind, and unbind may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.more.printer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.notificationbadge.NotificationBadge;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class PrinterSetupFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private PrinterSetupFragment target;

  /**
   * The failed-tasks button, kept only so unbind can remove its click listener.
   */
  private View view2131296468;

  @UiThread
  public PrinterSetupFragment_ViewBinding(final PrinterSetupFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing under source or the view is not of the stated class,
    // and the quoted text names the field in that error.
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_more_printer_setup_container, "field 'mLlContainer'", LinearLayout.class);
    target.mViewHeader = Utils.findRequiredView(source, R.id.view_more_printer_setup_header, "field 'mViewHeader'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSwFrontEnabled = Utils.findRequiredViewAsType(source, R.id.sw_more_printer_front_enabled, "field 'mSwFrontEnabled'", Switch.class);
    target.mSingleFrontPrinter = Utils.findRequiredViewAsType(source, R.id.single_more_printer_front, "field 'mSingleFrontPrinter'", SingleSelectToggleGroup.class);
    target.mPivPos = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_pos, "field 'mPivPos'", PrinterItemView.class);
    target.mPivNetwork = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_network, "field 'mPivNetwork'", PrinterItemView.class);
    target.mPivBluetooth = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_bluetooth, "field 'mPivBluetooth'", PrinterItemView.class);
    target.mPivUSB = Utils.findRequiredViewAsType(source, R.id.piv_more_printer_usb, "field 'mPivUSB'", PrinterItemView.class);
    target.mRvKitchenPrinter = Utils.findRequiredViewAsType(source, R.id.rv_more_printer_server_list, "field 'mRvKitchenPrinter'", RecyclerView.class);
    target.mNbFailedCount = Utils.findRequiredViewAsType(source, R.id.nb_more_printer_failed_count, "field 'mNbFailedCount'", NotificationBadge.class);
    // Found once as a plain View so the same instance can be cast into mBtnFailed and also receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btn_more_printer_front_failed, "field 'mBtnFailed' and method 'onFrontFailedClick'");
    target.mBtnFailed = Utils.castView(view, R.id.btn_more_printer_front_failed, "field 'mBtnFailed'", ImageButton.class);
    view2131296468 = view;
    // The debouncing listener filters out repeated clicks delivered in one burst, so a quick
    // series of taps reaches onFrontFailedClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrontFailedClick();
      }
    });
    target.mLlAutoPrint = Utils.findRequiredViewAsType(source, R.id.ll_more_printer_recv_order_auto_print, "field 'mLlAutoPrint'", LinearLayout.class);
    target.mSwAutoPrint = Utils.findRequiredViewAsType(source, R.id.sw_more_printer_recv_order_auto_print, "field 'mSwAutoPrint'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PrinterSetupFragment target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of touching views
    // that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlContainer = null;
    target.mViewHeader = null;
    target.mTvTitle = null;
    target.mSwFrontEnabled = null;
    target.mSingleFrontPrinter = null;
    target.mPivPos = null;
    target.mPivNetwork = null;
    target.mPivBluetooth = null;
    target.mPivUSB = null;
    target.mRvKitchenPrinter = null;
    target.mNbFailedCount = null;
    target.mBtnFailed = null;
    target.mLlAutoPrint = null;
    target.mSwAutoPrint = null;

    // Removing the listener drops the anonymous class's captured reference to the fragment, so
    // this view no longer keeps it reachable.
    view2131296468.setOnClickListener(null);
    view2131296468 = null;
  }
}
