/*
 * Connects OpenTableDialog's title, number field and number grid to their views, and sends taps on
 * its cancel and confirm buttons to onCancelClick and onConfirmClick. unbind() clears the fields
 * and detaches both click listeners.
 */
package com.pelvatix.mendianbao.v2.emenu.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class OpenTableDialog_ViewBinding implements Unbinder {
  private OpenTableDialog target;

  private View view2131296424;

  private View view2131296425;

  @UiThread
  public OpenTableDialog_ViewBinding(OpenTableDialog target) {
    // Uses the window's decor view as the search root, so it works only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenTableDialog_ViewBinding(final OpenTableDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field in
    // the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    target.mEtNumber = Utils.findRequiredViewAsType(source, R.id.et_emenu_open_table_number, "field 'mEtNumber'", EditText.class);
    target.mGlNumbers = Utils.findRequiredViewAsType(source, R.id.gl_emenu_open_table_number, "field 'mGlNumbers'", GridLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_emenu_open_table_cancel, "method 'onCancelClick'");
    // Kept so unbind can remove the click listener.
    view2131296424 = view;
    // ButterKnife's debouncing listener suppresses a rapid repeat tap, so confirm does not fire
    // twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_emenu_open_table_confirm, "method 'onConfirmClick'");
    view2131296425 = view;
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
    OpenTableDialog target = this.target;
    // Unbinding is allowed once; a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mEtNumber = null;
    target.mGlNumbers = null;

    view2131296424.setOnClickListener(null);
    view2131296424 = null;
    view2131296425.setOnClickListener(null);
    view2131296425 = null;
  }
}
