/*
 * Wires CheckOutPageMoreFragment's list and amount fields to views found by id in the fragment
 * layout. Save-button clicks go to onSaveClick through a debouncing listener. unbind sets both
 * fields to null, removes the save listener and throws if it is called a second time.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckOutPageMoreFragment_ViewBinding implements Unbinder {
  private CheckOutPageMoreFragment target;

  /**
   * Reference to the save button, kept so unbind can remove its listener.
   */
  private View view2131296354;

  @UiThread
  public CheckOutPageMoreFragment_ViewBinding(final CheckOutPageMoreFragment target, View source) {
    this.target = target;

    View view;
    target.mRvSubject = Utils.findRequiredViewAsType(source, R.id.rv_check_out_page_more_subject, "field 'mRvSubject'", RecyclerView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_check_out_page_more_used_amount, "field 'mEtInput'", EditText.class);
    // The description names the method; it appears in the error message if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_check_out_page_more_save, "method 'onSaveClick'");
    view2131296354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutPageMoreFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvSubject = null;
    target.mEtInput = null;

    view2131296354.setOnClickListener(null);
    view2131296354 = null;
  }
}
