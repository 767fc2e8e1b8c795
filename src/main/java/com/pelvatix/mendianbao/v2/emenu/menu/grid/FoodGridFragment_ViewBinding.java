/*
 * Connects FoodGridFragment's view fields and click handlers to the views under a given root, and
 * disconnects them again. The constructor looks up five views into the fragment's fields. It also
 * sets click listeners on the back, cart and confirm buttons, keeping those button views in its
 * own fields; both the cart and confirm buttons call onCartClick. unbind clears the fragment's
 * fields, removes the listeners and drops its own references. It can run once: a second call finds
 * target null and throws IllegalStateException.
 */
package com.pelvatix.mendianbao.v2.emenu.menu.grid;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;
import com.nex3z.togglebuttongroup.SingleSelectToggleGroup;

public class FoodGridFragment_ViewBinding implements Unbinder {
    private FoodGridFragment target;

    private View view2131296418;
    private View view2131296420;
    private View view2131296417;

    @UiThread
    public FoodGridFragment_ViewBinding(final FoodGridFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field when the id is missing from source
        // or the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_emenu_header_title, "field 'mTvTitle'", TextView.class);
        target.mRvMenu = Utils.findRequiredViewAsType(source, R.id.rv_emenu_grid, "field 'mRvMenu'", RecyclerView.class);
        target.mScgCategory = Utils.findRequiredViewAsType(source, R.id.scg_emenu_grid_category, "field 'mScgCategory'", SingleSelectToggleGroup.class);
        target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_emenu_grid_total, "field 'mTvTotal'", TextView.class);
        target.mSvCategory = Utils.findRequiredViewAsType(source, R.id.sv_emenu_grid_category, "field 'mSvCategory'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_emenu_header_back, "method 'onBackClick'");
        view2131296418 = view;
        // A debouncing listener drops clicks that come too quickly after one already being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_emenu_header_cart, "method 'onCartClick'");
        view2131296420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCartClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_emenu_grid_confirm, "method 'onCartClick'");
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCartClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FoodGridFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the other fields, so any later unbind call hits the check above.
        this.target = null;

        target.mTvTitle = null;
        target.mRvMenu = null;
        target.mScgCategory = null;
        target.mTvTotal = null;
        target.mSvCategory = null;

        // Removing the listeners keeps the button views from calling back into a fragment whose
        // views are gone.
        view2131296418.setOnClickListener(null);
        view2131296418 = null;
        view2131296420.setOnClickListener(null);
        view2131296420 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;
    }
}
