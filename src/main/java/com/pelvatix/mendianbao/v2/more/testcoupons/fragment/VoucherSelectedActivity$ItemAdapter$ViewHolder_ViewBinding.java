/*
 * Binds an item row's ViewHolder: the name text goes into the holder field, while the content view
 * only receives a debouncing click listener that calls onClicked, which records the chosen voucher
 * and ends the screen. Unlike the group binding, the clicked view is not stored on the holder, so
 * unbind clears only name and the listener.
 */
package com.pelvatix.mendianbao.v2.more.testcoupons.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvatix.mendianbao.v2.R;

public class VoucherSelectedActivity$ItemAdapter$ViewHolder_ViewBinding implements Unbinder {
    private VoucherSelectedActivity.ItemAdapter.ViewHolder target;

    private View view2131296638;

    @UiThread
    public VoucherSelectedActivity$ItemAdapter$ViewHolder_ViewBinding(final VoucherSelectedActivity.ItemAdapter.ViewHolder target, View source) {
        this.target = target;

        View view;
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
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
        VoucherSelectedActivity.ItemAdapter.ViewHolder target = this.target;
        // A second unbind finds target null and throws instead of clearing the views twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;

        view2131296638.setOnClickListener(null);
        view2131296638 = null;
    }
}
