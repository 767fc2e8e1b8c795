/*
 * Connects TableClockDialog's view fields to the views in its window and routes its two button
 * clicks to the dialog's handlers. The constructor looks up each required view by id, assigns the
 * typed fields and attaches click listeners that call onRightClicked and onLeftClicked. It keeps
 * both button views so that unbind can later detach their listeners. unbind clears the dialog's
 * fields and listeners and may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.table.tableclock;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class TableClockDialog_ViewBinding implements Unbinder {
  private TableClockDialog target;

  private View view2131296392;

  private View view2131296391;

  @UiThread
  public TableClockDialog_ViewBinding(TableClockDialog target) {
    // Uses the dialog window's decor view as the root, so this must run after setContentView or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableClockDialog_ViewBinding(final TableClockDialog target, View source) {
    this.target = target;

    View view;
    // The positive button is both a field and a click target, so it is found once and that view is
    // reused for both purposes.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive' and method 'onRightClicked'");
    target.btn_dialog_header_positive = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive'", Button.class);
    view2131296392 = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so one quick double tap does not
    // send the enter signal twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRightClicked(p0);
      }
    });
    target.tv_dialog_header_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'tv_dialog_header_title'", TextView.class);
    target.tv_message_dialog_message = Utils.findRequiredViewAsType(source, R.id.tv_message_dialog_message, "field 'tv_message_dialog_message'", TextView.class);
    // The cancel button has only a click handler and no field, so only its view is stored, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onLeftClicked'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLeftClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TableClockDialog target = this.target;
    // A second unbind throws, because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_dialog_header_positive = null;
    target.tv_dialog_header_title = null;
    target.tv_message_dialog_message = null;

    // Removing the listeners stops the views from keeping the dialog reachable through the
    // anonymous click classes.
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
