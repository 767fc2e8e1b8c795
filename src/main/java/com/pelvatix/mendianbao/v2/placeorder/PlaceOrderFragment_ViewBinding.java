/*
 * Connects eight views of a place-order layout to the fields of a PlaceOrderFragment and later
 * clears them. The constructor looks up each view by id under the given source view and stores it
 * in the matching fragment field; it fails if a view is absent or of the wrong type. unbind must
 * then be called exactly once, after which the fragment no longer holds references to those views.
 */
package com.pelvatix.mendianbao.v2.placeorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.pelvatix.mendianbao.v2.placeorder.buttonpad.ButtonPad;
import com.pelvatix.mendianbao.v2.placeorder.checkout.panel.CheckOutPanel;
import com.pelvatix.mendianbao.v2.placeorder.flavor.FlavorView;
import com.pelvatix.mendianbao.v2.placeorder.orderdetail.OrderDetail;
import com.pelvatix.mendianbao.v2.placeorder.ordernavi.OrderNavi;

public class PlaceOrderFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; null afterwards marks the bindings as cleared.
     */
    private PlaceOrderFragment target;

    @UiThread
    public PlaceOrderFragment_ViewBinding(PlaceOrderFragment target, View source) {
        this.target = target;

        // Each lookup must find the id under source and be castable to the named class; the quoted
        // field text goes into the error when it is not.
        target.mOrderDetail = Utils.findRequiredViewAsType(source, R.id.view_place_order_order_detail, "field 'mOrderDetail'", OrderDetail.class);
        target.mButtonPad = Utils.findRequiredViewAsType(source, R.id.view_place_order_button_pad, "field 'mButtonPad'", ButtonPad.class);
        target.mFlavorView = Utils.findRequiredViewAsType(source, R.id.view_place_order_flavor_panel, "field 'mFlavorView'", FlavorView.class);
        target.mCheckOutPanel = Utils.findRequiredViewAsType(source, R.id.view_place_order_check_out_panel, "field 'mCheckOutPanel'", CheckOutPanel.class);
        target.mOrderNavi = Utils.findRequiredViewAsType(source, R.id.view_place_order_order_control, "field 'mOrderNavi'", OrderNavi.class);
        target.mMenuContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_menu, "field 'mMenuContainer'", ViewGroup.class);
        target.mTableContainer = Utils.findRequiredViewAsType(source, R.id.fl_container_table, "field 'mTableContainer'", ViewGroup.class);
        target.mVgScannerAnchor = Utils.findRequiredViewAsType(source, R.id.fl_anchor_scanner, "field 'mVgScannerAnchor'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceOrderFragment target = this.target;
        // A second call throws instead of doing nothing, because the first call already set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mOrderDetail = null;
        target.mButtonPad = null;
        target.mFlavorView = null;
        target.mCheckOutPanel = null;
        target.mOrderNavi = null;
        target.mMenuContainer = null;
        target.mTableContainer = null;
        target.mVgScannerAnchor = null;
    }
}
