/*
 * Connects OrderRemarkDialog's annotated fields and click methods to views in its layout, and
 * undoes that on unbind. The one-argument constructor searches the dialog window's decor view. The
 * two-argument constructor assigns the three view fields, then attaches debounced click listeners
 * to the header's negative and positive buttons, keeping each button so unbind can detach it.
 * unbind may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.ordernavi.orderremark;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.flowlayout.FlowLayout;

public class OrderRemarkDialog_ViewBinding implements Unbinder {
  private OrderRemarkDialog target;

  private View view2131296391;

  private View view2131296392;

  @UiThread
  public OrderRemarkDialog_ViewBinding(OrderRemarkDialog target) {
    // The window's decor view is the search root, so the dialog's content view must already be
    // set, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderRemarkDialog_ViewBinding(final OrderRemarkDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has a different type, and names
    // the field in its message.
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_order_remark_reason, "field 'mEtRemark'", EditText.class);
    target.mFlNoteContainer = Utils.findRequiredViewAsType(source, R.id.fl_order_remark_note_container, "field 'mFlNoteContainer'", FlowLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_header_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_header_negative, "method 'onCancelClick'");
    view2131296391 = view;
    // The debouncing listener ignores further clicks until its re-enable post runs on the main
    // thread, so a fast double tap cannot confirm or cancel twice.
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
    OrderRemarkDialog target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtRemark = null;
    target.mFlNoteContainer = null;
    target.mTvTitle = null;

    // Removing the listeners drops the buttons' references to the dialog through the anonymous
    // click handlers.
    view2131296391.setOnClickListener(null);
    view2131296391 = null;
    view2131296392.setOnClickListener(null);
    view2131296392 = null;
  }
}
