/*
 * Binds the menu grid view into MenuFragment and clears it again on unbind. The constructor fails
 * if the layout lacks R.id.menu_grid.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.MenuGrid;

public class MenuFragment_ViewBinding implements Unbinder {
    private MenuFragment target;

    @UiThread
    public MenuFragment_ViewBinding(MenuFragment target, View source) {
        this.target = target;

        target.mMenuGrid = Utils.findRequiredViewAsType(source, R.id.menu_grid, "field 'mMenuGrid'", MenuGrid.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuFragment target = this.target;
        // A second unbind throws, because the target reference is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the field releases the view, and later use of mMenuGrid must handle null, as
        // refreshMenuGrid does.
        target.mMenuGrid = null;
    }
}
