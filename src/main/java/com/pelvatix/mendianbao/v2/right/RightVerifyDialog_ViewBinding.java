/*
 * Binds RightVerifyDialog's title, positive button and both text fields to views found by id, and
 * wires the positive and negative header buttons to onclickedRight and onCancelClick through
 * DebouncingOnClickListener, which ignores a repeat click arriving before the first has been
 * handled. unbind runs once: it nulls the four dialog fields and detaches both listeners, and a
 * second call throws.
 */
package com.pelvatix.mendianbao.v2.right;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class RightVerifyDialog_ViewBinding implements Unbinder {
  private RightVerifyDialog target;

  private View view2131296392;

  private View view2131296391;

  @UiThread
  public RightVerifyDialog_ViewBinding(RightVerifyDialog target) {
    // Searches the window's decor view, so it must run after setContentView; a missing id makes
    // findRequiredView throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RightVerifyDialog_ViewBinding(final RightVerifyDialog target, View source) {
    this.target = target;

    View view;
    target.tv_dialog_header_title = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'tv_dialog_header_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive' and method 'onclickedRight'");
    target.btn_dialog_header_positive = Utils.castView(view, R.id.btn_dialog_header_positive, "field 'btn_dialog_header_positive'", Button.class);
    // Held so unbind can detach the positive button's listener.
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclickedRight();
      }
    });
    target.et_dialog_login_username = Utils.findRequiredViewAsType(source, R.id.et_dialog_login_username, "field 'et_dialog_login_username'", EditText.class);
    target.et_dialog_login_password = Utils.findRequiredViewAsType(source, R.id.et_dialog_login_password, "field 'et_dialog_login_password'", EditText.class);
    // The cancel button is looked up only to hook its click; the dialog keeps no field for it.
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
    RightVerifyDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat unbind hits the check above.
    this.target = null;

    target.tv_dialog_header_title = null;
    target.btn_dialog_header_positive = null;
    target.et_dialog_login_username = null;
    target.et_dialog_login_password = null;

    view2131296392.setOnClickListener(null);
    view2131296392 = null;
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
  }
}
