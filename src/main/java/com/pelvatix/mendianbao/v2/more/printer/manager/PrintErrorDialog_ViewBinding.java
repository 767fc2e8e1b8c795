/*
 * Binds a PrintErrorDialog's header, message and button views into its fields and routes clicks on
 * the configure, dispose and retry buttons to onConfigClick, onDisposeClick and onRetryClick. The
 * three clicked views are kept so that unbind can detach their listeners after nulling the fields.
 * A binding can be unbound only once.
 */
package com.pelvatix.mendianbao.v2.more.printer.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class PrintErrorDialog_ViewBinding implements Unbinder {
  private PrintErrorDialog target;

  private View view2131296512;

  private View view2131296513;

  private View view2131296514;

  @UiThread
  public PrintErrorDialog_ViewBinding(PrintErrorDialog target) {
    // Uses the dialog window's decor view as root, so the content view must already be set, as it
    // is in onCreate after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrintErrorDialog_ViewBinding(final PrintErrorDialog target, View source) {
    this.target = target;

    View view;
    target.mBtnNegative = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_negative, "field 'mBtnNegative'", Button.class);
    target.mBtnPositive = Utils.findRequiredViewAsType(source, R.id.btn_dialog_header_positive, "field 'mBtnPositive'", Button.class);
    // The config button is both a field and a click target, so it is found once, cast, and reused
    // for the listener.
    view = Utils.findRequiredView(source, R.id.btn_print_error_config, "field 'mBtnConfig' and method 'onConfigClick'");
    target.mBtnConfig = Utils.castView(view, R.id.btn_print_error_config, "field 'mBtnConfig'", Button.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfigClick();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_print_error_message, "field 'mTvMessage'", TextView.class);
    // The dispose and retry buttons have no fields; the stored views exist only so that unbind can
    // remove their listeners.
    view = Utils.findRequiredView(source, R.id.btn_print_error_dispose, "method 'onDisposeClick'");
    view2131296513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDisposeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_print_error_retry, "method 'onRetryClick'");
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrintErrorDialog target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnNegative = null;
    target.mBtnPositive = null;
    target.mBtnConfig = null;
    target.mTvTitle = null;
    target.mTvMessage = null;

    // Clearing each listener releases the reference that the anonymous listeners hold to the
    // dialog.
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
  }
}
