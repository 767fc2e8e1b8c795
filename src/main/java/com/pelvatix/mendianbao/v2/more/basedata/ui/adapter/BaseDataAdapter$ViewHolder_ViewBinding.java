/*
 * Wires the adapter's row holder to its views. The constructor looks up five views in the row
 * layout by id and stores them in the holder's fields, and unbind clears those fields again.
 * unbind may run only once per binding, because the first call drops the target reference.
 */
package com.pelvatix.mendianbao.v2.more.basedata.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public final class BaseDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BaseDataAdapter.ViewHolder target;

  @UiThread
  public BaseDataAdapter$ViewHolder_ViewBinding(BaseDataAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row lacks the id or the view
    // has another type.
    target.llDateList = Utils.findRequiredViewAsType(source, R.id.ll_date_list, "field 'llDateList'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_more_base_data_type, "field 'mTvType'", TextView.class);
    target.mTvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_more_base_data_update, "field 'mTvUpdate'", TextView.class);
    target.mTvLocalUpdate = Utils.findRequiredViewAsType(source, R.id.tv_more_base_data_local_update, "field 'mTvLocalUpdate'", TextView.class);
    target.mBtnUpdatePrintTemp = Utils.findRequiredViewAsType(source, R.id.btn_update_print_temp, "field 'mBtnUpdatePrintTemp'", Button.class);
  }

  @Override
  public void unbind() {
    BaseDataAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDateList = null;
    target.mTvType = null;
    target.mTvUpdate = null;
    target.mTvLocalUpdate = null;
    target.mBtnUpdatePrintTemp = null;
  }
}
