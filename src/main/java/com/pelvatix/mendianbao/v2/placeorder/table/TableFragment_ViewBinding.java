/*
 * Binds three views from a layout to TableFragment fields when constructed, and clears them in
 * unbind, which may run only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.table;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.table.tablegrid.TableGrid;

public class TableFragment_ViewBinding implements Unbinder {
  private TableFragment target;

  @UiThread
  public TableFragment_ViewBinding(TableFragment target, View source) {
    this.target = target;

    // Butter Knife throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.fl_table_container, "field 'mContainer'", FrameLayout.class);
    target.mTableGrid = Utils.findRequiredViewAsType(source, R.id.table_grid, "field 'mTableGrid'", TableGrid.class);
    target.mViewPopupAnchor = Utils.findRequiredView(source, R.id.view_table_popup_anchor, "field 'mViewPopupAnchor'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TableFragment target = this.target;
    // The first unbind nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContainer = null;
    target.mTableGrid = null;
    target.mViewPopupAnchor = null;
  }
}
