/*
 * Binds the voucher picker activity: both recycler views are looked up as required views, and the
 * content view gets a debouncing click listener calling onClicked, which finishes the screen.
 * unbind clears the two fields and the listener and may run only once.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class VoucherSelectedActivity_ViewBinding implements Unbinder {
    private VoucherSelectedActivity target;

    /**
     * Held so unbind can remove the listener from the same view it was set on.
     */
    private View view2131296638;

    @UiThread
    public VoucherSelectedActivity_ViewBinding(VoucherSelectedActivity target) {
        // Uses the window's decor view as the root, so it only finds the views once setContentView
        // has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VoucherSelectedActivity_ViewBinding(final VoucherSelectedActivity target, View source) {
        this.target = target;

        View view;
        target.recycler_view_group = Utils.findRequiredViewAsType(source, R.id.recycler_view_group, "field 'recycler_view_group'", RecyclerView.class);
        target.recycler_view_item = Utils.findRequiredViewAsType(source, R.id.recycler_view_item, "field 'recycler_view_item'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.content, "method 'onClicked'");
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VoucherSelectedActivity target = this.target;
        // Throws on a repeat call instead of clearing references that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view_group = null;
        target.recycler_view_item = null;

        view2131296638.setOnClickListener(null);
        view2131296638 = null;
    }
}
