/*
 * Connects the order remark dialog to its views. It fills the dialog's title, input and
 * note-container fields, and it attaches debounced listeners that call the cancel and confirm
 * handlers. unbind reverses this and throws if it is called a second time.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class EMenuOrderRemarkDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private EMenuOrderRemarkDialog target;

  /**
   * The two button fields hold the cancel and confirm buttons so unbind can detach their
   * listeners.
   */
  private View view2131296428;

  private View view2131296429;

  @UiThread
  public EMenuOrderRemarkDialog_ViewBinding(EMenuOrderRemarkDialog target) {
    // Searches for views under the dialog window's decor view, so it has to run after the dialog's
    // layout is set; the dialog calls ButterKnife.bind(this) only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EMenuOrderRemarkDialog_ViewBinding(final EMenuOrderRemarkDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_emenu_order_remark_input, "field 'mEtInput'", EditText.class);
    // Each lookup throws if the id is absent or has a different type, so a layout missing the note
    // container fails during binding, not on the first note.
    target.mVgNoteContainer = Utils.findRequiredViewAsType(source, R.id.vg_emenu_order_remark_note_container, "field 'mVgNoteContainer'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_remark_cancel, "method 'onCancelClick'");
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_remark_confirm, "method 'onConfirmClick'");
    view2131296429 = view;
    // The debouncing listener keeps a fast double tap on confirm from running onConfirmClick
    // twice.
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
    EMenuOrderRemarkDialog target = this.target;
    // Checking target first makes unbind usable only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtInput = null;
    target.mVgNoteContainer = null;

    // The listeners are detached before the references are dropped, because each one holds the
    // dialog and would keep it reachable through the button.
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
    view2131296429.setOnClickListener(null);
    view2131296429 = null;
  }
}
