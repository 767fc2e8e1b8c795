/*
 * Wires each view field of a FoodSetDetailAdapter.ViewHolder to its child view inside the row
 * layout, and later clears those fields again. The constructor must run with the row's root view
 * as source, and unbind may be called only once per binding.
 */
package com.pelvatix.mendianbao.v2.placeorder.menu.menugrid.foodset;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class FoodSetDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled; unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private FoodSetDetailAdapter.ViewHolder target;

    @UiThread
    public FoodSetDetailAdapter$ViewHolder_ViewBinding(FoodSetDetailAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife throws if the id is missing or the view has another type; the quoted field
        // name only goes into that error message.
        target.mClContainer = Utils.findRequiredViewAsType(source, R.id.cl_food_set_detail_container, "field 'mClContainer'", ConstraintLayout.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_food_set_detail_name, "field 'mTvName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_food_set_detail_price, "field 'mTvPrice'", TextView.class);
        target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tv_food_set_detail_unit, "field 'mTvUnit'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodSetDetailAdapter.ViewHolder target = this.target;
        // A repeated unbind fails loudly here instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the detached views be collected even while the holder itself
        // stays referenced.
        target.mClContainer = null;
        target.mTvName = null;
        target.mTvPrice = null;
        target.mTvUnit = null;
    }
}
