/*
 * Wires ChangePasswordDialog's annotated fields and click methods to the views of its layout, and
 * undoes that wiring in unbind. The constructor looks up the title and the three edit texts by id,
 * and it fails if any is missing or has the wrong type. It attaches ButterKnife
 * DebouncingOnClickListeners to the header's negative and positive buttons, which call
 * onCancelClick and onConfirmClick. Both buttons are kept in fields so that unbind can detach
 * their listeners.
 */
package com.pelvatix.mendianbao.v2.home.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class ChangePasswordDialog_ViewBinding implements Unbinder {
  private ChangePasswordDialog target;

  private View view2131296391;

  private View view2131296392;

  @UiThread
  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target) {
    // Searches the dialog window's decor view, so setContentView must already have run;
    // ButterKnife.bind in onCreate meets this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordDialog_ViewBinding(final ChangePasswordDialog target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the exception thrown when the id is missing or the view is
    // not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mEtOld = Utils.findRequiredViewAsType(source, R.id.et_change_password_old, "field 'mEtOld'", EditText.class);
    target.mEtNew = Utils.findRequiredViewAsType(source, R.id.et_change_password_new, "field 'mEtNew'", EditText.class);
    target.mEtConfirm = Utils.findRequiredViewAsType(source, R.id.et_change_password_confirm, "field 'mEtConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_positive, "method 'onConfirmClick'");
    view2131296392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // Unbinding is allowed once: target is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtOld = null;
    target.mEtNew = null;
    target.mEtConfirm = null;

    // Detaching the listeners drops the buttons' references, through the anonymous listeners, to
    // the dialog.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
