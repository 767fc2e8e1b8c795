/*
 * Binds RightRequestDialog's title, message and positive-button fields to views found by id, and
 * wires both header buttons to the dialog's click methods through ButterKnife's
 * DebouncingOnClickListener, which drops a repeat click arriving before the first has been
 * handled. unbind reverses this once: it nulls the dialog fields and detaches both listeners.
 */
package com.pelvatix.mendianbao.v2.right;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class RightRequestDialog_ViewBinding implements Unbinder {
  private RightRequestDialog target;

  private View view2131296392;

  private View view2131296391;

  @UiThread
  public RightRequestDialog_ViewBinding(RightRequestDialog target) {
    // Looks views up from the window's decor view, so the content view must already be set;
    // findRequiredView throws if any id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightRequestDialog_ViewBinding(final RightRequestDialog target, View source) {
    this.target = target;

    View view;
    target.tv_dialog_header_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'tv_dialog_header_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive' and method 'onclickedRight'");
    target.btn_dialog_header_positive = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive'", Button.class);
    // Kept so unbind can remove this button's listener later.
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickedRight();
      }
    });
    target.tv_message_dialog_message = Utils.findRequiredViewAsType(source, R.id.tv_message_dialog_message, "field 'tv_message_dialog_message'", TextView.class);
    // The negative button has no field on the dialog; only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RightRequestDialog target = this.target;
    // A second unbind call fails here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_dialog_header_title = null;
    target.btn_dialog_header_positive = null;
    target.tv_message_dialog_message = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
