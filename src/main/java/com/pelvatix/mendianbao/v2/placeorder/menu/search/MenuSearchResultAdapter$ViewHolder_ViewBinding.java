/*
 * Connects each annotated view field of a MenuSearchResultAdapter row holder to its view inside
 * the given row, and clears those fields again on unbind. A lookup fails with the field name if a
 * required view is absent or of the wrong type.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class MenuSearchResultAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MenuSearchResultAdapter.ViewHolder target;

    @UiThread public MenuSearchResultAdapter$ViewHolder_ViewBinding(
        MenuSearchResultAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_menu_search_item_container,
            "field 'mLlContainer'", LinearLayout.class);
        target.mTvCategory =
            Utils.findRequiredViewAsType(source, R.id.tv_menu_search_item_category, "field 'mTvCategory'",
                TextView.class);
        target.mTvCode =
            Utils.findRequiredViewAsType(source, R.id.tv_menu_search_item_code, "field 'mTvCode'",
                TextView.class);
        target.mTvName =
            Utils.findRequiredViewAsType(source, R.id.tv_menu_search_item_name, "field 'mTvName'",
                TextView.class);
        target.mTvPrice =
            Utils.findRequiredViewAsType(source, R.id.tv_menu_search_item_price, "field 'mTvPrice'",
                TextView.class);
        target.mTvUnit =
            Utils.findRequiredViewAsType(source, R.id.tv_menu_search_item_unit, "field 'mTvUnit'",
                TextView.class);
        // tvVipPrice is looked up by its own id and holds the member-price line of the row.
        target.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'tvVipPrice'", TextView.class);
    }

    @CallSuper @Override public void unbind() {
        MenuSearchResultAdapter.ViewHolder target = this.target;
        // unbind() may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the row views be collected even if the holder stays referenced.
        target.mLlContainer = null;
        target.mTvCategory = null;
        target.mTvCode = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvUnit = null;
        target.tvVipPrice = null;
    }
}
