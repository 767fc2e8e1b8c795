/*
 * Assigns the pay-subject row holder's name TextView from the item view by id, and fails if it is
 * missing or is not a TextView. unbind clears it, and it throws IllegalStateException if called a
 * second time, because the target has already been set to null.
 */
package com.pelvatix.mendianbao.v2.placeorder.checkout.page.more;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class CheckOutPagePaySubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CheckOutPagePaySubjectAdapter.ViewHolder target;

  @UiThread
  public CheckOutPagePaySubjectAdapter$ViewHolder_ViewBinding(CheckOutPagePaySubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_check_out_page_subject_name, "field 'mTvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckOutPagePaySubjectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
  }
}
